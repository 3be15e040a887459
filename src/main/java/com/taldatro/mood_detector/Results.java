/*
 * Shows a randomly chosen mood result and offers ways to share it or to leave. onCreate draws one
 * index from 0 to 10, shows the image at that index, and keeps the index in randInt. The
 * share-mood click later reads the description, the name and the resultUri entry at that same
 * index. Ads are set up before the views are wired. The share and more-apps buttons launch outside
 * activities, and the back key goes to MoodDetector instead of the previous screen.
 */
package com.taldatro.mood_detector;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.mobclix.android.sdk.MobclixAdView;
import com.mobclix.android.sdk.MobclixAdViewListener;
import com.mobclix.android.sdk.MobclixFullScreenAdView;
import com.mobclix.android.sdk.MobclixMMABannerXLAdView;

import java.util.Random;

public class Results extends Activity implements View.OnClickListener {
	/**
	 * Replaced by a new instance on every share-mood click; null until the first one.
	 */
	UpdateMoodOnFb mFacebook;
	private ImageButton buttonShare = null;
	private Button buttonMorefreeApps = null;
	private Button buttonInfo = null;
	private TextView txtResults = null;
	private TextView txtResults1 = null;
	/**
	 * resultDescription, resultName, resultUri and resultimage are all read with the same index, so
	 * entry n in each must describe the same mood. Keep them in the same order and length.
	 */
	private String resultDescription[] = {
			" Oh! Looks like you've lot of energy today, chill out and calm down!",
			"You really are in a good mood today! Looks like you have achieved something good. ",
			"Woah! There's got to be a special someone who makes you so happy todday! Who is he/she?",
			"Everything seems to be going your way right now. Ride that high!",
			"Do you have some really good plans this evening? Your mood shows you can't wait!",
			"Wow, you are one chilled out person today. Keep the good mood....",
			"Signs show that you're REALLY mad at someone or something? What's happened??",
			"Oh no. Don't be sad. Find someone and give them a hug...",
			"Er, big exam coming up? There are signs that you're feeling anxious today. Talk about it and you might start feeling better.",
			"You're in a strange mood today. For some reason you can't seem to concentrate on anything.",
			"Hmm- your mood is almost impossible to read right now. One moment happy, the next sad. I give up!" };
	private String resultName[] = { "Aggressive ", "Bright", "In Love",
			"Happy", "Excited", "Relaxed", "Angry", "Sad", "Worried",
			"Restless", "Mixed emotions" };
	private String resultUri[] = { "Aggressive ", "Bright", "In Love",
			"Happy", "Excited", "Relaxed", "Angry", "Sad", "Worried",
			"Restless", "Mixed emotions" };
	private int resultimage[] = { R.drawable.mood1, R.drawable.mood2,
			R.drawable.mood3, R.drawable.mood4, R.drawable.mood5,
			R.drawable.mood6, R.drawable.mood7, R.drawable.mood8,
			R.drawable.mood9, R.drawable.mood10, R.drawable.mood11 };
	private Random rand;
	/**
	 * Set once in onCreate and read later by the share-mood click, so the image shown and the mood
	 * shared always come from the same entry.
	 */
	int randInt;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_LEFT_ICON);
		setContentView(R.layout.results);
		getWindow().setFeatureDrawableResource(Window.FEATURE_LEFT_ICON,
				R.drawable.fingerprint_button_alert);
		setMobClixEvents();

		// The bound passed to nextInt must equal the arrays' length of 11, or an index could run
		// past their ends; nextInt(12), for example, could yield 11. Each new instance of this
		// screen draws a new index.
		rand = new Random();
		// Generate Random number between 0 and 10
		randInt = rand.nextInt(11);
		buttonShare = (ImageButton) findViewById(R.id.ibtn_share);
		// Builds a plain-text send intent and wraps it in a chooser so the user picks the target
		// app; the drawn mood is not part of this text.
		buttonShare.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				Intent i = new Intent(android.content.Intent.ACTION_SEND);
				i.setType("text/plain");
				i.putExtra(android.content.Intent.EXTRA_SUBJECT,
						"Awesome Android App");
				i.putExtra(
						android.content.Intent.EXTRA_TEXT,
						"I found this cool app on android market Mood Detctor"
								+ "https://market.android.com/details?id=com.taldatro.mood_detector");
				startActivity(Intent.createChooser(i, "Share via"));
			}
		});
		buttonMorefreeApps = (Button) findViewById(R.id.ibtn_morefreeapps);
		buttonMorefreeApps.setOnClickListener(this);
		ImageView res = (ImageView) findViewById(R.id.rsltimg);
		// Picks the drawable for the drawn index: randInt 0 shows mood1 and randInt 10 shows
		// mood11.
		res.setImageResource(resultimage[randInt]);
		/**
		 * called facebook shareing dialog on button click
		 */
		findViewById(R.id.sharemood).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// These are static fields, so they are set on the class before the new
				// UpdateMoodOnFb is built and postNow runs; they keep the values from the most
				// recent click.
				UpdateMoodOnFb.rsltdescription = resultDescription[randInt];
				UpdateMoodOnFb.rsltname = resultName[randInt];
				UpdateMoodOnFb.rsltimageUrl = resultUri[randInt];
				// A new instance is built on each click and replaces any earlier one held in
				// mFacebook.
				mFacebook = new UpdateMoodOnFb("YOUR_FACEBOOK_APP_ID", Results.this);
				mFacebook
						.postNow("I found this cool app on android market"
								+ "Bra Scanner Pro.Its a really "
								+ "awesome app, you can download it for free at:"
								+ "https://market.android.com/details?id=com.taldatro.mood_detector");
			}
		});
	}

	/**
	 * Method called for initializing MobClic....
	 */
	private void setMobClixEvents() {
		final MobclixFullScreenAdView fsAdView = new MobclixFullScreenAdView(
				this);
		// The full-screen ad is requested each time this screen is created, separately from the
		// banner set up below.
		fsAdView.requestAndDisplayAd();
		// The cast requires banner_adview1 in the results layout to be this banner type; any other
		// view type throws ClassCastException during onCreate.
		final MobclixMMABannerXLAdView myadview = (MobclixMMABannerXLAdView) findViewById(R.id.banner_adview1);
		myadview.addMobclixAdViewListener(new MobclixAdViewListener() {

			@Override
			public void onAdClick(MobclixAdView arg0) {

			}

			@Override
			public void onCustomAdTouchThrough(MobclixAdView arg0, String arg1) {

			}

			@Override
			public boolean onOpenAllocationLoad(MobclixAdView arg0, int arg1) {
				return false;
			}

			@Override
			public void onSuccessfulLoad(MobclixAdView arg0) {
				// This is the only place that makes the banner visible, so it is shown only after
				// an ad loads; a failed load leaves its visibility unchanged.
				myadview.setVisibility(View.VISIBLE);
			}

			@Override
			public void onFailedLoad(MobclixAdView arg0, int arg1) {

			}

			@Override
			public String keywords() {
				return null;
			}

			@Override
			public String query() {
				return null;
			}

		});
	}

	/**
	 * button onclick handler
	 */
	public void onClick(View v) {
		// Only the more-apps button registers this listener, so any other id matches no case and
		// does nothing.
		switch (v.getId()) {
		case R.id.ibtn_morefreeapps: {
			Intent goToMarket = new Intent(
					Intent.ACTION_VIEW,
					Uri.parse("https://market.android.com/search?q=taldatro&so=1&c=apps"));
			startActivity(goToMarket);
			break;
		}
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The superclass result is discarded: this method returns true only for the back key and
		// false for every other key.
		super.onKeyDown(keyCode, event);
		boolean ret = false;
		switch (keyCode) {

		case KeyEvent.KEYCODE_BACK:

			// Back starts MoodDetector and finishes this screen, so this results screen leaves the
			// stack and MoodDetector is shown as a new activity.
			Intent mainpg = new Intent(this, MoodDetector.class);
			startActivity(mainpg);
			finish();
			ret = true;

			break;

		}
		return ret;
	}

}
