/*
 * Runs the fingerprint-scan screen. Holding the button starts a looping scan sound and a chain of
 * four scan-bar slides; releasing it measures how long the finger stayed down. A hold shorter than
 * 3500 ms counts as premature removal: a toast appears and the bar and player are reset. A longer
 * hold runs MoodAnalysis, which shows a progress dialog for about four seconds, then opens Results
 * and finishes this activity. onTouch and the animation listeners share touchDownDate,
 * animationTime, mp and imageScanBar, and the options menu leads to ShareList or InfoDialog.
 */
package com.taldatro.mood_detector;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.mobclix.android.sdk.MobclixAdView;
import com.mobclix.android.sdk.MobclixAdViewListener;
import com.mobclix.android.sdk.MobclixFullScreenAdView;
import com.mobclix.android.sdk.MobclixMMABannerXLAdView;

import java.util.Date;

public class MoodDetector extends Activity implements View.OnClickListener , View.OnTouchListener{

	private RelativeLayout relativeLayout = null;
	private float screenWidth;
	private float screenHeight;
	private TranslateAnimation slide;
	private TranslateAnimation slideDown;
	private TranslateAnimation  slide2;
	private TranslateAnimation slideDown2;
	private MediaPlayer mp;
	private MoodAnalysis asyncTask;
	private Button buttonFingerPrint;
	private ImageButton imageScanBar;
	/**
	 * Holds the milliseconds from touchDownDate to the latest check. For example, a touch at t and
	 * a release at t+4200 give 4200, which passes the 3500 threshold.
	 */
	private Long animationTime;
	/**
	 * Stays null until the first ACTION_DOWN, yet ACTION_UP, ACTION_CANCEL and the last slide's
	 * end all subtract it.
	 */
	private Date touchDownDate;
	
	
	/// Global Attributes
	int countup = 0;
	boolean isDown=false;
	boolean isUp=false;
	/// Worker method
	void onPrematureRemoval() {
		
		// A stopped MediaPlayer cannot start again without being prepared, so the old player is
		// released and a fresh one is created, ready for the next touch's mp.start().
		Context context = getApplicationContext();
		CharSequence text = "Premature removal, please rescan.";
		int duration =  Toast.LENGTH_SHORT;

		Toast toast = Toast.makeText(context, text, duration);
		toast.show();
		imageScanBar.setVisibility(View.GONE);
		imageScanBar.setAlpha(0);
		mp.release();
		mp = MediaPlayer.create(getApplicationContext(), R.raw.scan);

	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
	
		  // The left icon feature must be requested before setContentView, and its drawable can
		  // only be set afterwards, so these three calls keep this order.
		  requestWindowFeature(Window.FEATURE_LEFT_ICON);
		  
		setContentView(R.layout.mood_detector);
		
		getWindow().setFeatureDrawableResource(Window.FEATURE_LEFT_ICON,R.drawable.fingerprint_button_alert);
		
		
		// Created once per activity; it runs when a hold passes the threshold, and its completion
		// finishes this activity.
		asyncTask=new MoodAnalysis();
		
		setMobClixEvents();

		// Get Screen size & Initialise Slide animations
		//
		DisplayMetrics displaymetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);    
		screenHeight = displaymetrics.heightPixels;
		screenWidth = displaymetrics.widthPixels;

		// Initialise Sound
		// 
		mp = MediaPlayer.create(getApplicationContext(), R.raw.scan);
		System.out.println(screenHeight+ "   "+screenWidth);

		// Offsets in pixels from the bar's laid-out position. On an 800 px tall screen, slide runs
		// from +133.3 to -100 and slideDown runs back from -100 to +133.3; slide2 and slideDown2
		// repeat that pair.
		slide = new TranslateAnimation(0.0f, 0.0f, screenHeight / 6 , (-screenHeight / 8 ));//fromXValue, toXValue, fromYValue, toYValue
		slideDown = new TranslateAnimation(0.0f, 0.0f, -(screenHeight / 8) , screenHeight / 6);
		slide2 = new TranslateAnimation(0.0f, 0.0f, screenHeight / 6 , (-screenHeight / 8 ));//fromXValue, toXValue, fromYValue, toYValue
		slideDown2 = new TranslateAnimation(0.0f, 0.0f, -(screenHeight / 8) , screenHeight / 6);

		// Get Scan Bat Imageview
		//
		imageScanBar = (ImageButton) findViewById(R.id.imageview_scanbar);

		// Get Fingerprint Button
		//
		buttonFingerPrint = (Button) findViewById(R.id.btn_fingerprint);
		buttonFingerPrint.setOnClickListener(this);
		buttonFingerPrint.setOnTouchListener(this);


		// Scan bar animation initialization

		slide.setAnimationListener(new Animation.AnimationListener() {

			public void onAnimationStart(Animation animation) {
			}

			public void onAnimationRepeat(Animation animation) {
			}

			// Each slide's end starts the next: slide, slideDown, slide2, then slideDown2. Each
			// lasts 1000 ms with fillAfter, so the bar stays where the last one stopped, and the
			// full sweep takes about 4000 ms.
			public void onAnimationEnd(Animation animation) {
				imageScanBar.setVisibility(View.VISIBLE);
				slideDown.setDuration(1000);
				slideDown.setFillAfter(true);
				imageScanBar.startAnimation(slideDown);

			}
		});

		// Scan bar animation Goes Down
		slideDown.setAnimationListener(new Animation.AnimationListener() {
			public void onAnimationStart(Animation animation) {
			}

			public void onAnimationRepeat(Animation animation) {
			}

			public void onAnimationEnd(Animation animation) {

				imageScanBar.setVisibility(View.VISIBLE);
				imageScanBar.setFocusable(true);
				slide2.setDuration(1000);
				slide2.setFillAfter(true);
				imageScanBar.startAnimation(slide2);
			}
		});	

		


		// Scan bar goes up again
		slide2.setAnimationListener(new Animation.AnimationListener() {

			public void onAnimationStart(Animation animation) {
			}

			public void onAnimationRepeat(Animation animation) {
			}

			public void onAnimationEnd(Animation animation) {
				imageScanBar.setVisibility(View.VISIBLE);
				imageScanBar.setFocusable(true);
				slideDown2.setDuration(1000);
				slideDown2.setFillAfter(true);
				imageScanBar.startAnimation(slideDown2);

			}
		});

		
		slideDown2.setAnimationListener(new Animation.AnimationListener() {

			public void onAnimationStart(Animation animation) {
			}

			public void onAnimationRepeat(Animation animation) {
			}

			public void onAnimationEnd(Animation animation) {
			
				// Closes the sweep about 4000 ms after it began. It stops the looping sound if it
				// is still playing and applies the same 3500 ms test as ACTION_UP.
				imageScanBar.setAlpha(0);
				if (mp.isPlaying())
				{
					mp.stop();
				}
				

				Date date = new Date();
				// touchDownDate is set on ACTION_DOWN, so this is the time since the touch
				// began.
				animationTime = date.getTime()-touchDownDate.getTime();

				if(animationTime<3500)
				{
					onPrematureRemoval();	
				}
				else
				{
					imageScanBar.setAlpha(0);
				}
			}
		});
	
	}

	public void onClick(View view) {

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// create() gives null when the sound can't be opened.
		if (mp != null) {
			mp.release();
		}
	}

	// The menu is the way to the share screen and the info dialog.
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Item ids 1 and 2 must match the cases in onOptionsItemSelected.
		menu.add(Menu.NONE, 1, Menu.NONE, "Share").setIcon(R.drawable.share);
		menu.add(Menu.NONE, 2, Menu.NONE, "Info").setIcon(R.drawable.info);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case 1:
			startActivity(new Intent(this, ShareList.class));
			return true;
		case 2:
			new InfoDialog(this).show();
			return true;
		}
		// Any other item gets the default handling.
		return super.onOptionsItemSelected(item);
	}



	
	/**
	 * The int overload of setAlpha on ImageView is deprecated, which this annotation covers.
	 */
	@SuppressWarnings("deprecation")
	public boolean onTouch(View view, MotionEvent pEvent) {

		// Every touch event, including the release, first makes the bar opaque and draws it above
		// its siblings.
		imageScanBar.setAlpha(255);
		imageScanBar.bringToFront();

		switch (pEvent.getAction()) {

		case MotionEvent.ACTION_DOWN:
			isDown =true;isUp = false;
			
			imageScanBar.setVisibility(View.VISIBLE);
			imageScanBar.setFocusable(true);
			slide.setDuration(1000);
			slide.setFillAfter(true);
			imageScanBar.startAnimation(slide);
			// touchDownDate is the start of the hold that every later elapsed-time check measures
			// from.
			touchDownDate = new Date();

			for(int c = 0;c<2;c++)
			{
				// Do unimportant shit
			}
			// The sound loops until ACTION_UP, ACTION_CANCEL or the end of the sweep stops it.
			mp.start();
			mp.setLooping(true);
			System.out.println("MoodDetector.onTouch()  Animation END here");
			// The bar is hidden right after its slide starts, and each slide listener sets it
			// VISIBLE again when its step ends.
			imageScanBar.setVisibility(View.INVISIBLE);
			System.out.println("Action Down");
			Date date = new Date();
			// Taken right after touchDownDate, so this value is near 0; ACTION_UP computes it
			// again.
			animationTime = date.getTime()-touchDownDate.getTime();
			// Returning false lets the Button's own touch handling run. Because the button is
			// clickable it takes the gesture, so UP or CANCEL still reach this listener.
			return false;
		// CANCEL is handled the same as UP, so a gesture taken away from the button also ends the
		// scan.
		case MotionEvent.ACTION_CANCEL:
		case MotionEvent.ACTION_UP:
			isUp = true;
			// This puts the player in its stopped state. The premature path replaces it with a
			// fresh player, and the other path leads to finish().
			mp.stop();
			System.out.println("Action Up");
			imageScanBar.setAlpha(0);
			Date date2 = new Date();
			animationTime = date2.getTime()-touchDownDate.getTime();
			System.out.println(animationTime);
			imageScanBar.setVisibility(View.INVISIBLE);
			if (mp.isPlaying())
			{
				mp.stop();
			}

			// For example, a 2000 ms hold shows the toast and resets, while a 4200 ms hold starts
			// the analysis.
			if(animationTime<3500)
			{
				onPrematureRemoval();
			}
			else
			{
				imageScanBar.setAlpha(0);
				// Starts MoodAnalysis: the progress dialog, a wait of about 4000 ms off the UI
				// thread, then the Results screen.
				asyncTask.execute();
			}

			break;
		}					
		return false;
	}

	private void setMobClixEvents() {

		// The full-screen ad is requested and displayed at once, during onCreate.
		MobclixFullScreenAdView fsAdView = new MobclixFullScreenAdView(this);	    
		fsAdView.requestAndDisplayAd();
		// The banner becomes visible only when a load succeeds; every other callback does nothing
		// or returns null or false.
		final MobclixMMABannerXLAdView myadview = (MobclixMMABannerXLAdView)findViewById(R.id.banner_adview1);
		myadview.addMobclixAdViewListener(new MobclixAdViewListener() {

			public String query() {

				return null;
			}

			public void onSuccessfulLoad(MobclixAdView arg0) {
				myadview.setVisibility(View.VISIBLE);
			}

			public boolean onOpenAllocationLoad(MobclixAdView arg0,
					int arg1) {
				return false;
			}

			public void onFailedLoad(MobclixAdView arg0, int arg1) {

			}

			public void onCustomAdTouchThrough(MobclixAdView arg0,
					String arg1) {

			}

			public void onAdClick(MobclixAdView arg0) {

			}

			public String keywords() {
				return null;
			}
		});

	}


	private class MoodAnalysis extends AsyncTask<Void, Void, Void> {  
		/**
		 * Bound to the activity when onCreate creates the task.
		 */
		private final ProgressDialog dialog = new ProgressDialog(MoodDetector.this);

		@Override
		protected void onPreExecute() {

			dialog.setMessage("Analysing your mood...");
			// Cannot be cancelled, so Back does not close it during the wait.
			dialog.setCancelable(false);
			dialog.show();
		};
		@Override  
		protected Void doInBackground(Void... params) {
			imageScanBar.setAlpha(0);
	     	// This thread only sleeps 4000 ms in 100 ms steps; doInBackground waits for it, so
	     	// onPostExecute runs after the analysis time.
	     	Thread t = new Thread() {
		
			int wait = 0;
			public void run() {
				try {
					super.run();
					while (wait < 4000) {
						sleep(100);
						wait += 100;
					}
				} catch (Exception e) {
					System.out.println("EXc=" + e);
				}
				
			}
			
		
		};
		t.start();	
			try {
				// join blocks the background thread until the sleeping thread ends, so
				// doInBackground returns after about 4000 ms.
				t.join();
			} catch (InterruptedException e) {
				System.out.println("EXc=" + e);
			}
			
			
			
			
			return null;  
		}  

		@Override  
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);  

			imageScanBar.setAlpha(0);
			
			// Results opens and this activity finishes, so going back from Results does not return
			// to the scan screen.
			MoodDetector.this.startActivity(new Intent(MoodDetector.this,Results.class));
			MoodDetector.this.finish();
			dialog.dismiss();
		}
	}  	
}
