/*
 * Stand-in for the Mobclix ad service (com.mobclix.android.sdk): the banner that the layouts
 * inflate; it serves MobclixAdView's placeholder.
 */
package com.mobclix.android.sdk;

import android.content.Context;
import android.util.AttributeSet;

public class MobclixMMABannerXLAdView extends MobclixAdView {

	public MobclixMMABannerXLAdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
