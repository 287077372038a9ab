/*
 * Each test starts a DmServer and sets the country to the UK, then builds DiagSendActivity from an
 * intent that carries the diagnosis bytes and a model number. ok and readAndAgree drive the form,
 * and server.calls shows whether anything was sent. The checks report in a fixed order: policy
 * read, agreement, number present, digits only, network, and last the diagnosis data.
 */
package com.lg.apps.lglaundrydiagnosis.global;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import stubs.dm.DmServer;

/**
 * Sending a diagnosis to the call centre: DiagSendActivity's checks and the privacy policy page.
 * The send itself runs from a real diagnosis in AudibleDiagnosisTest.
 */
@RunWith(RobolectricTestRunner.class)
public class DiagSendTest {
	static final byte[] DIAGNOSIS = { 0x05, (byte) 0xFF, 0x20, 0x0A };

	DmServer server;

	@Before
	public void start() throws Exception {
		server = new DmServer().start();
		CountryData.getInstance().setCountry(CountryData.UK);
	}

	@After
	public void stop() {
		server.stop();
	}

	/** Opened as SmartDiagnosis's send button opens it. */
	static DiagSendActivity open(byte[] data) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), DiagSendActivity.class)
				.putExtra("diag_result_data", data).putExtra("diag_result_model", 33);
		return Robolectric.buildActivity(DiagSendActivity.class, intent).setup().get();
	}

	/** Presses OK with the given number, then reads and closes the message shown. */
	static String ok(DiagSendActivity send, String number) {
		((EditText) send.findViewById(R.id.diagSendPopup_mobileExmpleEditText)).setText(number);
		send.findViewById(R.id.diagSendPopupbtn_ok).performClick();
		// Every failed check shows an alert, and the assertion fails if the latest alert is not
		// showing.
		AlertDialog shown = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(shown.isShowing());
		String message = shadowOf(shown).getMessage().toString();
		// The positive button closes the alert, and idling runs whatever that posts before the
		// next press.
		shown.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		return message;
	}

	static void readAndAgree(DiagSendActivity send) {
		send.findViewById(R.id.diagSendPopup_policy_btn).performClick();
		// The policy button opens PrivatePolicy; taking the started intent also removes it from
		// the queue.
		assertEquals(PrivatePolicy.class.getName(),
				shadowOf(send).getNextStartedActivity().getComponent().getClassName());
		((CheckBox) send.findViewById(R.id.diagSendPopup_policycheckBox)).setChecked(true);
	}

	@Test
	public void eachCheckInTurnShowsItsMessageAndSendsNothing() {
		DiagSendActivity send = open(DIAGNOSIS);
		// a message closed with Back does not hide the next one
		send.findViewById(R.id.diagSendPopupbtn_ok).performClick();
		// A dialog closed with Back rather than OK must not stop the next OK from showing its
		// message.
		ShadowAlertDialog.getLatestAlertDialog().onBackPressed();
		assertEquals(send.getString(R.string.diag_send_dont_read_policy), ok(send, "5550123"));
		// Opening the policy counts as reading it, but not as agreeing to it.
		send.findViewById(R.id.diagSendPopup_policy_btn).performClick();
		assertEquals(send.getString(R.string.diag_send_dont_agree), ok(send, "5550123"));
		((CheckBox) send.findViewById(R.id.diagSendPopup_policycheckBox)).setChecked(true);
		assertEquals(send.getString(R.string.diag_send_dont_input_mobile), ok(send, ""));
		assertEquals(send.getString(R.string.diag_send_dont_mobile_include_symbols), ok(send, "555-0123"));
		// A plus sign counts as a symbol too, so the number must be digits only.
		assertEquals(send.getString(R.string.diag_send_dont_mobile_include_symbols), ok(send, "+445550123"));
		ConnectivityManager cm = (ConnectivityManager) send.getSystemService(Context.CONNECTIVITY_SERVICE);
		// With no active network, every form check passes and the network message shows, yet
		// nothing reaches the server.
		shadowOf(cm).setActiveNetworkInfo(null);
		assertEquals(send.getString(R.string.diag_network_err), ok(send, "5550123"));
		assertTrue(server.calls.isEmpty());

		send.findViewById(R.id.diagSendPopupbtn_cancel).performClick();
		// Cancel finishes the activity.
		assertTrue(send.isFinishing());
	}

	@Test
	public void theDiagnosisDataCheckComesLast() {
		DiagSendActivity empty = open(new byte[0]);
		readAndAgree(empty);
		// With everything else valid, the empty data is the only failing check, which shows that
		// it is checked last.
		assertEquals(empty.getString(R.string.diag_send_diagdata_empty), ok(empty, "5550123"));
		assertTrue(server.calls.isEmpty());
	}

	@Test
	public void thePolicyPageLoadsTheCountrysUrl() {
		// Country 74 loads the us page, Czech the ca_en page and the UK the global page, each read
		// when PrivatePolicy is built.
		CountryData.getInstance().setCountry(74);
		assertEquals("https://m.appmaker.example/us/privacy", policyUrl());
		CountryData.getInstance().setCountry(CountryData.Czech);
		assertEquals("https://m.appmaker.example/ca_en/privacy", policyUrl());
		CountryData.getInstance().setCountry(CountryData.UK);
		assertEquals("https://www.appmaker.example/global/privacy", policyUrl());
	}

	static String policyUrl() {
		PrivatePolicy policy = Robolectric.buildActivity(PrivatePolicy.class).setup().get();
		// The URL that the policy page's WebView loaded last.
		return shadowOf((WebView) policy.findViewById(R.id.bodywebview)).getLastLoadedUrl();
	}
}
