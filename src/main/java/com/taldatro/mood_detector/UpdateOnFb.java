package com.taldatro.mood_detector;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

/**
 * Posts to the user's Facebook wall through Facebook's feed dialog, opened in the browser.
 */
public class UpdateOnFb {

	String mAppId;
	Activity mActivity;

	public UpdateOnFb(String appId, Activity activity) {
		mAppId = appId;
		mActivity = activity;
	}

	/**
	 * Posts message with the app's own name, description and picture.
	 */
	public void postNow(String message) {
		postNow(message, mActivity.getString(R.string.fbName),
				mActivity.getString(R.string.fbDescription),
				mActivity.getString(R.string.fbImageUrl));
	}

	void postNow(String message, String name, String description, String picture) {
		String link = mActivity.getString(R.string.fbLink);
		Uri dialog = Uri.parse("https://www.facebook.com/dialog/feed").buildUpon()
				.appendQueryParameter("app_id", mAppId)
				.appendQueryParameter("link", link)
				.appendQueryParameter("name", name)
				.appendQueryParameter("description", description)
				.appendQueryParameter("picture", picture)
				.appendQueryParameter("message", message)
				.appendQueryParameter("redirect_uri", link)
				.build();
		mActivity.startActivity(new Intent(Intent.ACTION_VIEW, dialog));
	}
}
