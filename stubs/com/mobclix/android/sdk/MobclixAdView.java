/*
 * Stand-in for the Mobclix ad service (com.mobclix.android.sdk), which can't be had here: no
 * network and no real ads. The banner serves a placeholder and tells each listener that it loaded.
 */
package com.mobclix.android.sdk;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class MobclixAdView extends TextView {

	public MobclixAdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void addMobclixAdViewListener(final MobclixAdViewListener listener) {
		// Runs once the view is attached, as a served ad would arrive after layout.
		post(new Runnable() {
			public void run() {
				setText("Ad");
				setTextColor(0xFF000000);
				setBackgroundColor(0xFFFFE082);
				listener.onSuccessfulLoad(MobclixAdView.this);
			}
		});
	}
}
