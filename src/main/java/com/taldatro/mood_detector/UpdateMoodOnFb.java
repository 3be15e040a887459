package com.taldatro.mood_detector;

import android.app.Activity;

/**
 * Posts the mood that Results set in rsltname, rsltdescription and rsltimageUrl to the user's
 * Facebook wall.
 */
public class UpdateMoodOnFb extends UpdateOnFb {

	static String rsltname;
	static String rsltdescription;
	static String rsltimageUrl;

	public UpdateMoodOnFb(String appId, Activity activity) {
		super(appId, activity);
	}

	@Override
	public void postNow(String message) {
		postNow(message, rsltname, rsltdescription, rsltimageUrl);
	}
}
