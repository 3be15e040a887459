/*
 * Tests the scan screen's fingerprint button with real elapsed time. A 3.6 s hold shows the
 * analysing dialog, then starts Results, finishes the scan screen and closes the dialog. Lifting
 * at once shows a rescan toast, hides the scan bar and starts nothing, and a full hold after that
 * still reaches Results.
 */
package com.taldatro.mood_detector;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MoodDetectorTest {

	private MoodDetector activity;
	private View button;

	@Before
	public void openScanScreen() {
		Host.registerSound();
		activity = Robolectric.buildActivity(MoodDetector.class).setup().get();
		// Idling runs work posted during setup, such as the banner's load callback, before the
		// tests check anything.
		shadowOf(Looper.getMainLooper()).idle();
		button = activity.findViewById(R.id.btn_fingerprint);
	}

	private void touch(int action) {
		// MotionEvent.obtain takes down time, event time, action, x, y and meta state, all zero
		// here except the action.
		button.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 0, 0, 0));
	}

	private void holdAndExpectResults(long millis) throws Exception {
		touch(MotionEvent.ACTION_DOWN);
		// The hold is real time: 3600 ms is just over the three and a half seconds that the test
		// name gives.
		Thread.sleep(millis);
		touch(MotionEvent.ACTION_UP);
		ProgressDialog analysing = (ProgressDialog) ShadowDialog.getLatestDialog();
		assertEquals("Analysing your mood...", shadowOf(analysing).getMessage().toString());

		// Results opens only after the analysis, so this polls for up to 10 s.
		Intent next = Host.nextStartedActivity(activity);
		assertEquals(Results.class.getName(), next.getComponent().getClassName());
		assertTrue(activity.isFinishing());
		assertFalse(analysing.isShowing());
	}

	@Test
	public void holdOfThreeAndAHalfSecondsOpensResults() throws Exception {
		// The ad stand-in's banner loaded, and the app's listener showed it.
		assertEquals(View.VISIBLE, activity.findViewById(R.id.banner_adview1).getVisibility());
		holdAndExpectResults(3600);
	}

	@Test
	public void earlyLiftAsksForARescanAndANewHoldScans() throws Exception {
		touch(MotionEvent.ACTION_DOWN);
		touch(MotionEvent.ACTION_UP);
		assertEquals("Premature removal, please rescan.", ShadowToast.getTextOfLatestToast());
		assertEquals(View.GONE, activity.findViewById(R.id.imageview_scanbar).getVisibility());
		// Null means the early lift started no activity.
		assertEquals(null, shadowOf(activity).getNextStartedActivity());

		holdAndExpectResults(3600);
	}
}
