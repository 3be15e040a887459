/*
 * Stand-in for the Mobclix ad service (com.mobclix.android.sdk): the full-screen ad request
 * shows nothing and returns.
 */
package com.mobclix.android.sdk;

import android.app.Activity;

public class MobclixFullScreenAdView {

	public MobclixFullScreenAdView(Activity activity) {
	}

	public void requestAndDisplayAd() {
	}
}
