package com.startapp.android.publish;

import android.content.Context;

/**
 * Stand-in for the StartApp ad SDK's entry point, which is not built here. With no ad network,
 * init registers nothing.
 */
public class StartAppSDK {
	public static void init(Context context, String appId, boolean returnAds) {
	}
}
