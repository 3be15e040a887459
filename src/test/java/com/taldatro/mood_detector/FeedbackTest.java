/*
 * Tests the feedback flow that starts at the scan screen's info dialog. Before each test a
 * GreenMail SMTP server starts on a free port, and system properties point GMailSender at it in
 * place of Gmail; then the info dialog is opened through the options menu. sendFeedback fills and
 * submits the FeedbackSender form. When the server accepts the login, exactly one mail must arrive
 * with the configured subject, sender, recipient and body. When it refuses the login, the same
 * content must go out as an ACTION_SEND intent and no mail is delivered.
 */
package com.taldatro.mood_detector;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.Spinner;

import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.GreenMailUtil;
import com.icegreen.greenmail.util.ServerSetupTest;

import jakarta.mail.internet.MimeMessage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {

	/**
	 * The text the form builds from the name, email, spinner choice and experience entered in
	 * sendFeedback, spacing and line breaks included; the mail and the fallback intent must both
	 * match it exactly.
	 */
	private static final String BODY = "Ann  ( ann@example.org ) \n Feedback Type : Praise\n Spot on.";

	private GreenMail server;
	private MoodDetector detector;
	private Dialog info;

	@Before
	public void openInfoDialogAndMailServer() {
		// dynamicPort lets the system choose a free port, which is read back below for
		// mail.smtp.port.
		server = new GreenMail(ServerSetupTest.SMTP.dynamicPort());
		server.start();
		// GMailSender reads these two properties when it is constructed, so they must be set
		// before the activity can build a sender.
		System.setProperty("mail.smtp.host", "127.0.0.1");
		System.setProperty("mail.smtp.port", String.valueOf(server.getSmtp().getPort()));
		System.setProperty("mail.smtp.password", "set-on-this-machine");

		// Must run before the scan screen is built, because that screen loads its scan sound.
		Host.registerSound();
		detector = Robolectric.buildActivity(MoodDetector.class).setup().get();
		RoboMenu menu = new RoboMenu(detector);
		detector.onCreateOptionsMenu(menu);
		detector.onOptionsItemSelected(menu.findMenuItem("Info"));
		// The dialog that choosing the menu item titled Info just showed.
		info = ShadowDialog.getLatestDialog();
	}

	@After
	public void stopMailServer() {
		// Cleared so that later tests in the same JVM fall back to the default host and port.
		System.clearProperty("mail.smtp.host");
		System.clearProperty("mail.smtp.port");
		System.clearProperty("mail.smtp.password");
		server.stop();
	}

	/** Fills and sends the form that the info dialog's feedback button opens. */
	private FeedbackSender sendFeedback() {
		info.findViewById(R.id.btnSubmitFeedback).performClick();
		// Robolectric only records the started intent, so the form is built from that intent to
		// get the same extras.
		Intent open = shadowOf(detector).getNextStartedActivity();
		assertEquals(FeedbackSender.class.getName(), open.getComponent().getClassName());
		FeedbackSender form = Robolectric.buildActivity(FeedbackSender.class, open).setup().get();
		((EditText) form.findViewById(R.id.senderName)).setText("Ann");
		((EditText) form.findViewById(R.id.senderEmail)).setText("ann@example.org");
		((Spinner) form.findViewById(R.id.senderRating)).setSelection(2);
		((EditText) form.findViewById(R.id.senderExperience)).setText("Spot on.");
		form.findViewById(R.id.sendStory).performClick();
		return form;
	}

	@Test
	public void infoDialogTapOpensThePublisherSearch() {
		info.findViewById(R.id.info_root).performClick();
		Intent view = shadowOf(detector).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals("market://search?q=pub:examplepublisher", view.getDataString());
	}

	@Test
	public void feedbackIsMailedOnce() throws Exception {
		// The login name is the configured sender address, and the password matches the property
		// set in setup, so the login succeeds.
		server.setUser(detector.getString(R.string.feedbackmailsender),
				detector.getString(R.string.feedbackmailsender), "set-on-this-machine");
		sendFeedback();
		Dialog uploading = ShadowDialog.getLatestDialog();
		assertEquals("Uploading your feedback", shadowOf((android.app.ProgressDialog) uploading).getMessage().toString());

		// Waits up to 10 s for one mail, then idles the main looper in 50 ms steps, up to 5 s,
		// until the uploading dialog is dismissed.
		server.waitForIncomingEmail(10000, 1);
		for (int i = 0; i < 100 && uploading.isShowing(); i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertFalse(uploading.isShowing());
		MimeMessage[] mails = server.getReceivedMessages();
		assertEquals(1, mails.length);
		assertEquals(detector.getString(R.string.feedbackmailsubject), mails[0].getSubject());
		assertEquals(detector.getString(R.string.feedbackmailsender), mails[0].getFrom()[0].toString());
		assertEquals(detector.getString(R.string.feedbackmaildestn), mails[0].getAllRecipients()[0].toString());
		// The body comes back with CRLF line ends, as SMTP sends them; they are turned into \n to
		// compare with BODY.
		assertEquals(BODY, GreenMailUtil.getBody(mails[0]).replace("\r\n", "\n"));
	}

	@Test
	public void refusedLoginFallsBackToTheMailApp() throws Exception {
		// The password differs from the property value, so the server refuses the login and the
		// send fails.
		server.setUser(detector.getString(R.string.feedbackmailsender),
				detector.getString(R.string.feedbackmailsender), "another-password");
		FeedbackSender form = sendFeedback();

		// The fallback starts only after the failed attempt, so the main looper is polled for up
		// to 10 s.
		Intent email = Host.nextStartedActivity(form);
		assertEquals("Error occured in sending .", ShadowToast.getTextOfLatestToast());
		assertEquals(Intent.ACTION_SEND, email.getAction());
		assertEquals("message/rfc822", email.getType());
		assertArrayEquals(new String[] { detector.getString(R.string.feedbackmaildestn) },
				email.getStringArrayExtra(Intent.EXTRA_EMAIL));
		assertEquals(detector.getString(R.string.feedbackmailsubject), email.getStringExtra(Intent.EXTRA_SUBJECT));
		assertEquals(BODY, email.getStringExtra(Intent.EXTRA_TEXT));
		assertEquals(0, server.getReceivedMessages().length);
	}
}
