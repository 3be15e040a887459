/*
 * Tests the Results screen. The mood image must match randInt, and every mood index must appear
 * across builds. The share, more-apps and share-mood buttons must start the expected chooser,
 * market search and Facebook feed dialog, and the back key must return to a new scan screen while
 * Results finishes.
 */
package com.taldatro.mood_detector;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import java.util.HashSet;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ResultsTest {

	/** The moods as Results names them; mood image n + 1 shows mood n. */
	private static final String[] MOODS = { "Aggressive ", "Bright", "In Love", "Happy", "Excited",
			"Relaxed", "Angry", "Sad", "Worried", "Restless", "Mixed emotions" };

	private Results results;

	@Before
	public void openResults() {
		results = Robolectric.buildActivity(Results.class).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void eachPickedMoodShowsItsOwnImage() {
		Set<Integer> seen = new HashSet<Integer>();
		// randInt is chosen at random, so screens are built until all eleven indices have been
		// seen, capped at 300 builds to bound the test.
		for (int i = 0; i < 300 && seen.size() < MOODS.length; i++) {
			Results shown = Robolectric.buildActivity(Results.class).setup().get();
			ImageView image = (ImageView) shown.findViewById(R.id.rsltimg);
			// The id of the resource the drawable was made from; for example, randInt 4 must give
			// the entry name mood5.
			int resId = shadowOf(image.getDrawable()).getCreatedFromResId();
			assertEquals("mood" + (shown.randInt + 1), shown.getResources().getResourceEntryName(resId));
			seen.add(shown.randInt);
		}
		// Every index from 0 to 10 appeared, so no mood goes unpicked.
		assertEquals(MOODS.length, seen.size());
	}

	@Test
	public void shareStartsTheShareViaChooser() {
		results.findViewById(R.id.ibtn_share).performClick();
		Intent chooser = shadowOf(results).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		assertEquals("Share via", chooser.getStringExtra(Intent.EXTRA_TITLE));
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("text/plain", send.getType());
		assertEquals("Awesome Android App", send.getStringExtra(Intent.EXTRA_SUBJECT));
		assertTrue(send.getStringExtra(Intent.EXTRA_TEXT)
				.endsWith("market.android.com/details?id=" + results.getPackageName()));
	}

	@Test
	public void moreFreeAppsOpensTheMarketSearch() {
		results.findViewById(R.id.ibtn_morefreeapps).performClick();
		Intent view = shadowOf(results).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals("https://market.android.com/search?q=taldatro&so=1&c=apps", view.getDataString());
	}

	@Test
	public void shareMoodPostsTheShownMoodToFacebook() {
		// The banner became visible once its load listener ran.
		assertEquals(View.VISIBLE, results.findViewById(R.id.banner_adview1).getVisibility());
		results.findViewById(R.id.sharemood).performClick();
		Intent view = shadowOf(results).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		Uri dialog = view.getData();
		assertEquals("/dialog/feed", dialog.getPath());
		// Name and picture come from the static fields that UpdateMoodOnFb passes on, and both
		// must equal the shown mood's name.
		assertEquals(MOODS[results.randInt], dialog.getQueryParameter("name"));
		assertEquals(MOODS[results.randInt], dialog.getQueryParameter("picture"));
		assertTrue(dialog.getQueryParameter("description").length() > 0);
		assertTrue(dialog.getQueryParameter("message").contains("download it for free"));
		// UpdateOnFb uses the fbLink string as both the link and the redirect_uri.
		assertEquals(results.getString(R.string.fbLink), dialog.getQueryParameter("redirect_uri"));
	}

	@Test
	public void backOpensAFreshScanScreen() {
		// A single key-down event is enough to start MoodDetector.
		results.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		Intent next = shadowOf(results).getNextStartedActivity();
		assertEquals(MoodDetector.class.getName(), next.getComponent().getClassName());
		assertTrue(results.isFinishing());
	}
}
