/*
 * Sends one email without blocking the UI. send() shows a modal progress dialog that cannot be
 * cancelled, then starts a thread running run(). run() builds a GMailSender from the stored sender
 * and password and passes it the subject, body, sender and destination. The result comes back to
 * the UI thread as a Handler message: 0 for success and 1 for any exception. Callers set the body
 * and waiting text before send(), because the worker thread reads the fields after it starts.
 */
package com.taldatro.mood_detector;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

public class MailSender implements Runnable{


	Activity mActivity;
	String mSubject;
	String mBody;
	String destn;
	String sender;
	String senderpasswd;
	String waitingText;
	public MailSender(Activity mActivity) {
		super();
		this.mActivity = mActivity;
		
		// Subject, destination and sender address come from string resources, while body and
		// waiting text stay empty until a caller sets them.
		this.mSubject = mActivity.getString(R.string.feedbackmailsubject);
		this.mBody = "";
		this.waitingText = "";
		this.destn = mActivity.getString(R.string.feedbackmaildestn);
		this.sender = mActivity.getString(R.string.feedbackmailsender); 
		// The password is a setting on the running machine, never part of the app.
		this.senderpasswd = System.getProperty("mail.smtp.password");
	}
	public void setmActivity(Activity mActivity) {
		this.mActivity = mActivity;
	}
	public void setmSubject(String mSubject) {
		this.mSubject = mSubject;
	}
	public void setWaitingText(String waitingText) {
		this.waitingText = waitingText;
	}
	public void setmBody(String mBody) {
		this.mBody = mBody;
	}
	public void setSender(String sender) {
		this.sender = sender;
	}
	public void setDestn(String destn) {
		this.destn = destn;
	}
	public void setSenderpasswd(String senderpasswd) {
		this.senderpasswd = senderpasswd;
	}

	private ProgressDialog pd;



	void send(){
		
		// pd is assigned before the thread starts, so by the time the handler runs there is a
		// dialog to dismiss.
		pd = ProgressDialog.show(mActivity, null, waitingText, true, false);
		Thread thread = new Thread(this);
		
		thread.start();
	}
	/**
	 * Replaces the subject and body, then sends exactly as send() does.
	 */
	void send(String s,String e){
	
		mSubject = s;
		mBody = e;
		pd = ProgressDialog.show(mActivity, null, waitingText, true, false);
		Thread thread = new Thread(this);
		
		thread.start();
	}

	public void run() {
		try {
			
			Log.d("test",mSubject+mBody+sender+destn);
			GMailSender gMsender = new GMailSender(sender,senderpasswd);

			gMsender.sendMail(mSubject, mBody, sender, destn);
			handler.sendEmptyMessage(0);

		} catch (Exception e) {
			// Every exception, from building the sender or from sending, is reported the same way
			// as message 1.
			Log.e("SendMail", e.getMessage(), e);
			handler.sendEmptyMessage(1);
		}
	}

	// On failure, falls back to the user's own mail app
	private Handler handler = new Handler() {
		// The Handler is built without a Looper, so it binds to the thread that constructs this
		// MailSender. That must be the UI thread, because this method dismisses pd and starts an
		// activity.
		public void handleMessage(Message msg) {
			pd.dismiss();
			if (msg.what != 0){
				Toast.makeText(mActivity.getApplicationContext(), "Error occured in sending .", Toast.LENGTH_SHORT).show();
				Intent email = new Intent(Intent.ACTION_SEND);
				email.putExtra(Intent.EXTRA_EMAIL, new String[]{destn});                
				email.putExtra(Intent.EXTRA_TEXT, mBody);
				email.putExtra(Intent.EXTRA_SUBJECT, mSubject);
				// The message/rfc822 type narrows the chooser to apps that handle email.
				email.setType("message/rfc822");
				mActivity.startActivity(email);
				
			}

		}};
}
