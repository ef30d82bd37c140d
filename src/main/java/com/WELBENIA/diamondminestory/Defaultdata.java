package com.WELBENIA.diamondminestory;

/**
 * Store pages the game opens: the publisher's page (More games and the bottom banner) and this
 * app's own page (Rate App).
 */
public class Defaultdata {
	public static final String defaultUrl = "https://play.google.com/store/apps/developer?id=WELBENIA";
	public static final String RateUrl = "https://play.google.com/store/apps/details?id=com.WELBENIA.diamondminestory";
}
