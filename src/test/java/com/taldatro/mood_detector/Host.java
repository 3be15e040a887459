package com.taldatro.mood_detector;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * The host's part that the start and the tests share.
 */
final class Host {

	/** Robolectric plays no sound files; it needs to be told that the scan sound exists. */
	static void registerSound() {
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
	}

	/** Runs the main looper until activity starts another, for up to 10 s; null if it doesn't. */
	static Intent nextStartedActivity(Activity activity) throws InterruptedException {
		Intent next = null;
		for (int i = 0; i < 200 && next == null; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			next = shadowOf(activity).getNextStartedActivity();
			if (next == null) {
				Thread.sleep(50);
			}
		}
		return next;
	}
}
