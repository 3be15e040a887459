/*
 * Shows an untitled info dialog with two actions. Its feedback button opens the FeedbackSender
 * screen, and a tap anywhere on the background opens a store search through an ACTION_VIEW intent.
 * Both click handlers start activities through mActivity, which only the Activity constructor
 * sets, so only a dialog built that way can run them.
 */
package com.taldatro.mood_detector;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

public class InfoDialog extends Dialog {
	
	Activity mActivity;

	public InfoDialog(Context context, boolean cancelable,
			DialogInterface.OnCancelListener cancelListener) {
		super(context, cancelable, cancelListener);
	}

	public InfoDialog(Context context, int theme) {
		super(context, theme);
	}

	public InfoDialog(Context context) {
		super(context);
	}
	
	

	public InfoDialog(Activity context) {
		super(context);
		mActivity = context;
		
	}



	public void show() {
		
		// requestWindowFeature must run before setContentView, or the window throws, so the
		// content is set here in show() after it.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		
		setContentView(R.layout.info);
		
		ImageButton feedbackBtn= (ImageButton) findViewById(R.id.btnSubmitFeedback);
		
		feedbackBtn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				// The intent takes its context from the clicked view, but the activity is started
				// from the owning Activity.
				mActivity.startActivity(new Intent(v.getContext(), FeedbackSender.class));
				
			}
		});
		
		RelativeLayout backGrnd = (RelativeLayout)findViewById(R.id.info_root);
		
		backGrnd.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent goToMarket = new Intent(Intent.ACTION_VIEW)
			    .setData(Uri.parse("market://search?q=pub:examplepublisher"));
			mActivity.startActivity(goToMarket);
				
			}
		});
		
		setCancelable(true);
		// This method replaces Dialog.show(), so the dialog appears only through this super call
		// after the views and listeners are set up.
		super.show();
		
	}

}
