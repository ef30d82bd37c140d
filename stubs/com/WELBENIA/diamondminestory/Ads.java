package com.WELBENIA.diamondminestory;

import android.graphics.Bitmap;

/**
 * Stand-in for the game's ad client, which fetches banner images from an ad server that is not
 * run here. It holds the device facts MainActivity fills in and the banner fields MainActivity
 * reads. With no ad server no image arrives, so the banner keeps its built-in image and a tap
 * opens Defaultdata.defaultUrl.
 */
public class Ads {
	static String IMEI, sImei, sImsi, sAndroidId, sMac, sPackegName, sUa, sW, sH;
	static Bitmap bottomImage, bottomImpImage, bottomBcnImage;
	static String bottomAdsClickUrl;

	// The real client polls its server on a timer; here there is no server to poll.
	public void startTimer() {
	}

	public void stopTimer() {
	}
}
