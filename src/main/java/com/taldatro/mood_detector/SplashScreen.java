package com.taldatro.mood_detector;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.Window;
import android.widget.TextView;

import com.airpush.android.Airpush;

public class SplashScreen extends Activity {

	private TextView txtVersion;
	// Set once this screen is gone (back pressed, or recreated on rotation); its timer then opens
	// nothing.
	private volatile boolean destroyed = false;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_LEFT_ICON);
		setContentView(R.layout.splash);
		getWindow().setFeatureDrawableResource(Window.FEATURE_LEFT_ICON,
				R.drawable.fingerprint_button_alert);

		// Constructed only for its effect at startup; the instance is not kept.
		new Airpush(getApplicationContext(), "YOUR_AIRPUSH_APP_ID", "airpush");

		try {
			getPackageManager().getPackageInfo(getPackageName(), 0);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		Thread welcomeThread = new Thread() {
			int wait = 0;

			@Override
			public void run() {
				try {
					super.run();
					// Show the splash screen for about three seconds
					while (wait < 3000) {
						// Thirty 100 ms sleeps make up the 3000 ms wait.
						sleep(100);
						wait += 100;
					}

				} catch (Exception e) {
					System.out.println("EXc=" + e);
				} finally {
					// Placed in finally so MoodDetector still starts and the splash still closes
					// if the wait is interrupted or throws; a screen that is gone opens nothing.
					Intent intent = new Intent(SplashScreen.this,
							MoodDetector.class);
					if (!destroyed) {
						startActivity(intent);
					}
					SplashScreen.this.finish();
				}
			}
		};
		welcomeThread.start();

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		destroyed = true;
	}

}
