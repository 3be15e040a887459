/*
 * Collects a name, email address, feedback type and free text from the feedback form and sends
 * them as one message body through MailSender. MailSender shows a progress dialog while it sends
 * on a background thread.
 */
package com.taldatro.mood_detector;

import android.app.Activity;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

public class FeedbackSender  extends Activity {


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mailfeedback);

		EditText experienceDescription = (EditText)findViewById(R.id.senderExperience);
		experienceDescription.setText(" Your feedback here..");

		Button btn =(Button)findViewById(R.id.sendStory);
		btn.setOnClickListener(new View.OnClickListener(){

			public void onClick(View v) {

				String senderName = ((EditText)findViewById(R.id.senderName)).getText().toString();
				String senderEmail = ((EditText)findViewById(R.id.senderEmail)).getText().toString();
				String senderExperience = ((EditText)findViewById(R.id.senderExperience)).getText().toString();
				
				// The spinner's selected position is used as an index into this resource array, so
				// the array needs an entry for every spinner position.
				TypedArray spinnerListValues = getResources().obtainTypedArray(R.array.feedbacktypelist);
				
				
				Spinner feedbackType = ((Spinner)findViewById(R.id.senderRating)); 
				String message = senderName + "  ( " + senderEmail + " )" + 
						" \n Feedback Type : " + spinnerListValues.getString(feedbackType.getSelectedItemPosition())
						 + "\n " + senderExperience ;
				// The string has already been copied out, and a TypedArray must not be read after
				// recycle().
				spinnerListValues.recycle();
				 MailSender sender = new MailSender(FeedbackSender.this);
				 sender.setmBody(message);
					sender.setWaitingText("Uploading your feedback");
				 sender.send();

			}
		});		

	}



}
