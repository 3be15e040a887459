/*
 * Offers four buttons on a screen without a title bar. One posts a fixed promotional message
 * through a new UpdateOnFb, one opens an email chooser, one opens a general send chooser with text
 * from string resources, and one closes the screen. Each listener builds its own intent or poster
 * only when clicked. mActivity is set to this activity in onCreate and is used only by the mail
 * listener.
 */
package com.taldatro.mood_detector;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;

/**
 * This class helps to share respective posts on facebook, mail etc....
 */
public class ShareList extends Activity {

	Button butFbook, butMail, butshrewithfriend, butback;
	/**
	 * Set to this activity in onCreate, before any of the click listeners can run.
	 */
	Context mActivity;
	UpdateOnFb mFacebook;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.share);
		mActivity = this;

		butFbook = (Button) findViewById(R.id.bfacebook);
		butMail = (Button) findViewById(R.id.bgmail);
		butshrewithfriend = (Button) findViewById(R.id.bshare);
		butback = (Button) findViewById(R.id.bback);

		butFbook.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// A new UpdateOnFb is built on each click and replaces the previous one held in
				// mFacebook.
				mFacebook = new UpdateOnFb("YOUR_FACEBOOK_APP_ID", ShareList.this);
				mFacebook
						.postNow("I found this cool app on android market"
								+ "Bra Scanner Pro.Its a really "
								+ "awesome app, you can download it for free at:"
								+ "https://market.android.com/details?id=com.inoxapps.mooddetector.ui");
			}
		});
		butMail.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {

				Intent email = new Intent(Intent.ACTION_SEND);
				email.setType("plain/text");
				String[] send_address = new String[] { "" };
				email.putExtra(android.content.Intent.EXTRA_EMAIL, send_address);
				email.putExtra(
						android.content.Intent.EXTRA_TEXT,
						"I found this cool app on android market"
								+ "MoodDetector.Its a really "
								+ "awesome app, you can download it for free at:"
								+ "https://market.android.com/details?id=com.inoxapps.mooddetector.ui");
				email.putExtra(android.content.Intent.EXTRA_SUBJECT,
						"Mood Detector");
				// This setType call replaces the plain/text type set above, so the chooser lists
				// apps that handle message/rfc822.
				email.setType("message/rfc822");
				mActivity
						.startActivity(Intent.createChooser(email,
								"Send mail..."));

			}
		});
		butshrewithfriend.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				Intent i = new Intent(android.content.Intent.ACTION_SEND);
				i.setType("text/plain");
				i.putExtra(android.content.Intent.EXTRA_SUBJECT,
						getString(R.string.promomailsubject));
				// Subject and body come from string resources, unlike the hard-coded text used by
				// the other share buttons.
				i.putExtra(android.content.Intent.EXTRA_TEXT,
						getString(R.string.promomailbody));
				startActivity(Intent.createChooser(i, "Share via"));
			}
		});
		butback.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// Finishing returns to whichever activity started this one, if it is still in the
				// stack.
				finish();
			}
		});
	}
}
