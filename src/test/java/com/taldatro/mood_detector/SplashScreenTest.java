/*
 * Checks that the manifest's launcher activity is SplashScreen, that it shows its version text
 * view, and that it then starts MoodDetector by itself and finishes.
 */
package com.taldatro.mood_detector;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenTest {

	@Test
	public void launcherShowsTheSplashThenHandsOverToMoodDetector() throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		assertEquals(SplashScreen.class.getName(), launch.getComponent().getClassName());

		SplashScreen splash = Robolectric.buildActivity(SplashScreen.class, launch).setup().get();
		assertNotNull(splash.findViewById(R.id.txt_version));

		// The hand-over is not immediate, so the main looper is polled for up to 10 s.
		Intent next = Host.nextStartedActivity(splash);
		assertEquals(MoodDetector.class.getName(), next.getComponent().getClassName());
		assertTrue(splash.isFinishing());
	}
}
