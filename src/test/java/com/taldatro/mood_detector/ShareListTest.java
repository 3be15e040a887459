/*
 * Opens ShareList as a user would, through the scan screen's Share menu item, building the screen
 * from the recorded intent so it gets the same extras. The tests then check the mail and share
 * buttons' choosers and their subjects and text, that back finishes the screen, and that Facebook
 * opens the feed dialog with the app's own name and message.
 */
package com.taldatro.mood_detector;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;

@RunWith(RobolectricTestRunner.class)
public class ShareListTest {

	private ShareList share;

	@Before
	public void openFromTheScanScreenMenu() {
		Host.registerSound();
		MoodDetector detector = Robolectric.buildActivity(MoodDetector.class).setup().get();
		RoboMenu menu = new RoboMenu(detector);
		detector.onCreateOptionsMenu(menu);
		detector.onOptionsItemSelected(menu.findMenuItem("Share"));
		Intent open = shadowOf(detector).getNextStartedActivity();
		assertEquals(ShareList.class.getName(), open.getComponent().getClassName());
		share = Robolectric.buildActivity(ShareList.class, open).setup().get();
	}

	/**
	 * Clicks button, asserts that a chooser with the given title started, and returns the
	 * ACTION_SEND intent wrapped inside it for the caller to check.
	 */
	private Intent chooserOf(int button, String title) {
		share.findViewById(button).performClick();
		Intent chooser = shadowOf(share).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		assertEquals(title, chooser.getStringExtra(Intent.EXTRA_TITLE));
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		return send;
	}

	@Test
	public void mailShareAndBackButtons() {
		Intent mail = chooserOf(R.id.bgmail, "Send mail...");
		assertEquals("message/rfc822", mail.getType());
		assertEquals("Mood Detector", mail.getStringExtra(Intent.EXTRA_SUBJECT));

		Intent promo = chooserOf(R.id.bshare, "Share via");
		assertEquals(share.getString(R.string.promomailsubject), promo.getStringExtra(Intent.EXTRA_SUBJECT));
		assertEquals(share.getString(R.string.promomailbody), promo.getStringExtra(Intent.EXTRA_TEXT));

		share.findViewById(R.id.bback).performClick();
		assertTrue(share.isFinishing());
	}

	@Test
	public void facebookOpensTheFeedDialogWithTheAppsPost() {
		share.findViewById(R.id.bfacebook).performClick();
		Intent view = shadowOf(share).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		Uri dialog = view.getData();
		// Clearing the query leaves the scheme, host and path, which must equal UpdateOnFb's base
		// address.
		assertEquals("https://www.facebook.com/dialog/feed", dialog.buildUpon().clearQuery().build().toString());
		// The app id that ShareList hands to UpdateOnFb arrives unchanged in the dialog.
		assertEquals("YOUR_FACEBOOK_APP_ID", dialog.getQueryParameter("app_id"));
		// The name is the app's own fbName string, so this post goes through the one-argument
		// postNow.
		assertEquals(share.getString(R.string.fbName), dialog.getQueryParameter("name"));
		assertTrue(dialog.getQueryParameter("message").startsWith("I found this cool app"));
	}
}
