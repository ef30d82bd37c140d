package com.startapp.android.publish;

import android.content.Context;

/**
 * Stand-in for the StartApp interstitial ad of the StartApp ad SDK, which is not built here. It
 * holds only the members the game calls; with no ad network it shows and loads nothing.
 */
public class StartAppAd {
	public StartAppAd(Context context) {
	}

	public void loadAd() {
	}

	public boolean showAd() {
		return false;
	}

	public void onPause() {
	}

	public void onResume() {
	}
}
