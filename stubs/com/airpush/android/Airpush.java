/*
 * Stand-in for the Airpush ad service (com.airpush.android), which can't be had here: the
 * constructor does nothing more.
 */
package com.airpush.android;

import android.content.Context;

public class Airpush {

	public Airpush(Context context, String appId, String apiKey) {
	}
}
