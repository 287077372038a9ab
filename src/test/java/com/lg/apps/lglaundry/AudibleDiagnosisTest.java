/*
 * Drives SmartDiagnosis under Robolectric through the audible diagnosis. A synthesized tone signal
 * is fed to the shadowed microphone, the test walks the pages with clicks and Back presses, and it
 * checks the result list, symptom detail and cycle options against the page number the activity
 * keeps in pageNow. The helpers share the app field, which open sets. record and diagnose expect
 * the app on the main menu (page 0) or the appliance choice (page 1), and leaveResult returns it
 * to the appliance choice so the next diagnosis can follow. The microphone source set by play
 * stays in place until tearDown clears it.
 */
package com.lg.apps.lglaundry;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lg.apps.lglaundrydiagnosis.global.CountryData;
import com.lg.apps.lglaundrydiagnosis.global.DiagSendActivity;
import com.lg.apps.lglaundrydiagnosis.global.R;

import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowAudioRecord;

import stubs.dm.DmServer;

@RunWith(RobolectricTestRunner.class)
public class AudibleDiagnosisTest {
	/**
	 * The activity under test, set by open and read by every helper; its pageNow field tells which
	 * page is shown.
	 */
	SmartDiagnosis app;

	/** Plays the signal to the microphone at its real pace, then silence. */
	static void play(short[] signal) {
		// A one-element array, so the anonymous source can advance the read position it keeps
		// across calls.
		final int[] pos = { 0 };
		ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
			@Override
			public int readInShortArray(short[] data, int offset, int size, boolean blocking) {
				// Copies the next samples of the signal and pads with zeros once the signal is
				// used up, so a recording that runs longer hears silence rather than failing.
				for (int i = 0; i < size; i++)
					data[offset + i] = pos[0] < signal.length ? signal[pos[0]++] : 0;
				try {
					// At 8000 samples per second, size / 8 is the number of milliseconds the
					// samples take to play; a read of 800 samples sleeps 100 ms, so the app's
					// countdown and the signal stay in step.
					Thread.sleep(size / 8);
				} catch (InterruptedException e) {
				}
				// Always reports a full read, including after the signal is exhausted.
				return size;
			}
		});
	}

	void waitFor(BooleanSupplier done, int seconds) throws InterruptedException {
		// Polls 20 times per second and idles the main looper each time so posted work and UI
		// updates run; a limit of 20 seconds allows 400 polls of 50 ms.
		for (int i = 0; i < seconds * 20 && !done.getAsBoolean(); i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(50);
		}
		// Fails the test if the condition still does not hold when the time is up.
		assertTrue(done.getAsBoolean());
	}

	void click(int id) {
		app.findViewById(id).performClick();
		// Runs what the click posted to the main thread before the caller reads the screen.
		shadowOf(Looper.getMainLooper()).idle();
	}

	String text(int id) {
		return ((TextView) app.findViewById(id)).getText().toString();
	}

	PopupWindow popup() {
		// The most recent popup of the application, or null if none was shown.
		return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
	}

	/** Stores the country as the country choice does. */
	static void setCountry(int country) {
		// commit writes synchronously, so an activity built right after already sees the country.
		RuntimeEnvironment.getApplication().getSharedPreferences("country", Context.MODE_PRIVATE).edit()
				.putInt("country", country).commit();
	}

	void open(int country) {
		setCountry(country);
		app = Robolectric.buildActivity(SmartDiagnosis.class).setup().get();
	}

	/** From the main menu or the appliance choice through the guide to the result list. */
	void diagnose(int appliance, short[] signal) throws InterruptedException {
		record(appliance, signal);
		// Page 111 is the result list; the 20 s limit covers the signal played at real pace plus
		// the decoding.
		waitFor(() -> app.pageNow == 111, 20);
	}

	/** From the main menu or the appliance choice through the guide to the recording page. */
	void record(int appliance, short[] signal) {
		// The source is set first so that the recording started by the last Next click already
		// reads this signal.
		play(signal);
		// From the main menu, the audible diagnosis button opens a popup whose OK leads to the
		// appliance choice; when starting from the appliance choice this step is skipped.
		if (app.pageNow == 0) {
			click(R.id.btnAudibleDiagnosis);
			popup().getContentView().findViewById(R.id.btn_ok).performClick();
			shadowOf(Looper.getMainLooper()).idle();
		}
		// Checks that the current country offers this appliance before clicking it.
		assertEquals(View.VISIBLE, app.findViewById(appliance).getVisibility());
		click(appliance);
		// Three Next clicks pass the guide pages and reach recording page 50.
		for (int step = 0; step < 3; step++)
			click(R.id.next);
		assertEquals(50, app.pageNow);
	}

	ListView list() {
		return (ListView) app.findViewById(R.id.List);
	}

	String row(int pos) {
		return (String) list().getAdapter().getItem(pos);
	}

	void openRow(int pos) {
		// Clicks the row without a view, using its position as the id as well; the detail page is
		// 4.
		list().performItemClick(null, pos, pos);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(4, app.pageNow);
	}

	/** Back from the cycle options to the detail, the list, and out of the result to the appliance choice. */
	void leaveResult() {
		// From the cycle options (page 10) two Backs are needed: one to the detail and one to the
		// list.
		if (app.pageNow == 10) {
			app.onBackPressed();
			assertEquals(4, app.pageNow);
			app.onBackPressed();
		}
		assertEquals(111, app.pageNow);
		app.onBackPressed();
		// Back on the result list asks before leaving, and the negative button is the one that
		// leaves, to the appliance choice at page 1.
		assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(1, app.pageNow);
	}

	PopupWindow retryPopup() throws InterruptedException {
		// Waits up to 50 s, which covers the 40 s countdown of a silent recording, for a showing
		// popup that holds a retry button.
		waitFor(() -> popup() != null && popup().isShowing()
				&& popup().getContentView().findViewById(R.id.ButtonRetry) != null, 50);
		return popup();
	}

	@After
	public void tearDown() {
		// Removes the microphone source so the next test does not read this test's signal.
		ShadowAudioRecord.clearSource();
	}

	@Test
	public void eachApplianceOfTheCountryIsDiagnosedByEar() throws Exception {
		// With Australia stored, diagnoses each appliance the country offers in each signal format
		// in turn, leaving the result between runs so the next record starts from the appliance
		// choice.
		open(CountryData.Australia);

		// Front loader, BFSK: result codes 3 and 12; wash index 3, soil 1, 4 x 10 degrees, chime 3, 55 cycles
		diagnose(R.id.btnFrontLoader, ToneSignal.bfsk(ToneSignal.bfskFrame(0, new int[] { 3, 12 },
				new int[] { 0, 3, 1, 4, 3, 55 })));
		// Both codes of the BFSK frame become rows, in frame order.
		assertEquals(2, list().getAdapter().getCount());
		assertEquals("Front loader symptom 3", row(0));
		assertEquals("Front loader symptom 12", row(1));
		openRow(1);
		assertEquals("Front loader symptom 12", text(R.id.txtproblem));
		assertEquals("How front loader symptom 12 shows.", text(R.id.txtDetailSymptom));
		assertEquals("Cause of front loader symptom 12.", text(R.id.txtCause));
		assertEquals("Solution for front loader symptom 12.", text(R.id.txtSolution));
		assertEquals("555-0101", text(R.id.TextView05_4));
		click(R.id.btnCycleView);
		assertEquals(10, app.pageNow);
		assertEquals("Bulky", text(R.id.TxtParValue02));
		assertEquals("Normal", text(R.id.TxtParValue03));
		assertEquals("40", text(R.id.TxtParValue04));
		assertEquals("High", text(R.id.TxtParValue05));
		assertEquals("55", text(R.id.TxtParValue06));
		// Back from the cycle options keeps the chosen symptom's detail
		app.onBackPressed();
		assertEquals("Cause of front loader symptom 12.", text(R.id.txtCause));
		// The second Back reaches the list, which is where leaveResult expects to start.
		app.onBackPressed();
		leaveResult();

		// Front loader, QFSKVer3: product 515 sends no status, so the row that held the chime stays hidden
		diagnose(R.id.btnFrontLoader, ToneSignal.qfskVer3(ToneSignal.ver3Frame(515, new int[] { 1 }, 1, 1, 1, 0, 1)));
		openRow(0);
		click(R.id.btnCycleView);
		assertEquals(View.GONE, app.findViewById(R.id.LinPar05).getVisibility());
		leaveResult();

		// Front loader, QFSK, in Brazil: product 517, counter 3; then the country is set to Australia again
		setCountry(CountryData.BRAZIL);
		diagnose(R.id.btnFrontLoader, ToneSignal.qfsk(ToneSignal.qfskFrame(517, 1, 1, 1, 1, 0, 3)));
		openRow(0);
		// In Brazil the detail hides the number that is shown for Australia.
		assertEquals(View.GONE, app.findViewById(R.id.TextView05_4).getVisibility());
		click(R.id.btnCycleView);
		assertEquals("60-79", text(R.id.TxtParValue04));
		setCountry(CountryData.Australia);
		app.onBackPressed();
		// After the stored country is set back to Australia, Back to the detail shows the number
		// again.
		assertTrue(app.findViewById(R.id.TextView05_4).isShown());
		assertEquals("555-0101", text(R.id.TextView05_4));
		app.onBackPressed();
		leaveResult();

		// Top loader, QFSK: product 508, code 5; course 2, temperature 2, spin 4, counter 1
		diagnose(R.id.btnTopLoader, ToneSignal.qfsk(ToneSignal.qfskFrame(508, 5, 2, 2, 4, 0, 1)));
		// Code 5 of product 508 is listed as that product's symptom 3, so the row text depends on
		// the product and not only on the raw code.
		assertEquals("Top loader 508 symptom 3", row(0));
		openRow(0);
		assertEquals("Solution for top loader 508 symptom 3.", text(R.id.txtSolution));
		click(R.id.btnCycleView);
		assertEquals("Bulky", text(R.id.TxtParValue01));
		assertEquals("Warm", text(R.id.TxtParValue02));
		assertEquals("Extra High", text(R.id.TxtParValue03));
		assertEquals("20-39", text(R.id.TxtParValue04));
		leaveResult();

		// Dryer, QFSKVer3: product 509, codes 2 and 5 (a service call); course 4, dry level 3, temperature 1, counter 2
		diagnose(R.id.btnDryer, ToneSignal.qfskVer3(ToneSignal.ver3Frame(509, new int[] { 2, 5 }, 4, 3, 1, 0, 2)));
		assertEquals("Dryer symptom 2", row(0));
		// Code 5 of product 509 is a service call, which gets its own title rather than a symptom
		// title.
		assertEquals("Service call needed", row(1));
		openRow(1);
		assertEquals("Please call the service centre.", text(R.id.txtSolution));
		// A service call shows only a solution, with no cause.
		assertEquals(View.GONE, app.findViewById(R.id.txtCause).getVisibility());
		click(R.id.btnCycleView);
		assertEquals("Towels", text(R.id.TxtParValue01));
		assertEquals("More", text(R.id.TxtParValue02));
		assertEquals("Low", text(R.id.TxtParValue03));
		assertEquals("40-59", text(R.id.TxtParValue04));
		leaveResult();

		// Dishwasher, BFSK: code 9; cycle 1, 30 cycles run. Its cycle page hides row 1.
		diagnose(R.id.btnDishWasher, ToneSignal.bfsk(ToneSignal.bfskFrame(4, new int[] { 9 }, new int[] { 1, 30 })));
		openRow(0);
		click(R.id.btnCycleView);
		// On the dishwasher's cycle page the first value row is hidden, and the run count of 30
		// lands in the second row.
		assertEquals(View.GONE, app.findViewById(R.id.TxtParValue01).getVisibility());
		assertEquals("30", text(R.id.TxtParValue02));
		leaveResult();

		// Dishwasher, QFSKVer3: product 516, codes 1 and 7; course 1, upper rack, counter 5
		diagnose(R.id.btnDishWasher, ToneSignal.qfskVer3(ToneSignal.ver3Frame(516, new int[] { 1, 7 }, 1, 1, 0, 0, 5)));
		assertEquals("Dishwasher 516 symptom 6", row(1));
		openRow(1);
		assertEquals("Cause of dishwasher 516 symptom 6.", text(R.id.txtCause));
		click(R.id.btnCycleView);
		assertEquals("Heavy", text(R.id.TxtParValue01));
		// After the BFSK dishwasher hid row 1, this product shows it again, so each result sets
		// that row's visibility afresh.
		assertTrue(app.findViewById(R.id.TxtParName01).isShown());
		assertTrue(app.findViewById(R.id.TxtParValue01).isShown());
		assertEquals("Upper rack", text(R.id.TxtParValue02));
		assertEquals("100 or more", text(R.id.TxtParValue03));
	}

	@Test
	public void aSignalThatFailsItsCheckOrSilenceOffersARetry() throws Exception {
		// Uses the UK, which offers no top loaders.
		open(CountryData.UK);
		byte[] frame = ToneSignal.bfskFrame(0, new int[] { 7 }, new int[0]);
		// Raising the last byte breaks the checksum that seal wrote, so the frame is rejected and
		// a retry is offered.
		frame[59]++;
		record(R.id.btnFrontLoader, ToneSignal.bfsk(frame));
		// The retry popup appears while the app is still on the recording page.
		PopupWindow retry = retryPopup();

		// The valid frame is queued before Retry is pressed so the new recording hears it.
		play(ToneSignal.bfsk(ToneSignal.bfskFrame(0, new int[] { 7 }, new int[0])));
		retry.getContentView().findViewById(R.id.ButtonRetry).performClick();
		waitFor(() -> app.pageNow == 111, 20);
		assertEquals("Front loader symptom 7", row(0));
		// the question to leave the result, closed with Back, comes again on the next Back
		app.onBackPressed();
		// Closes the leave question with Back; leaveResult's own Back must then bring the question
		// up again.
		ShadowAlertDialog.getLatestAlertDialog().onBackPressed();
		leaveResult();
		// the United Kingdom has no top loaders
		assertEquals(View.GONE, app.findViewById(R.id.btnTopLoader).getVisibility());

		// nothing but silence until the 40 s countdown has run out
		record(R.id.btnFrontLoader, new short[0]);
		// An empty signal gives only silence, and retryPopup's 50 s wait covers the countdown.
		retry = retryPopup();
		retry.getContentView().findViewById(R.id.ButtonCancel).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// Cancel on the retry popup returns to the appliance choice.
		assertEquals(1, app.pageNow);
	}

	@Test
	public void aResultIsSentToTheCallCentreWhichIsThenDialled() throws Exception {
		// The DmServer records the call-centre request so its fields and the diagnosis bytes can
		// be checked.
		DmServer server = new DmServer().start();
		try {
			open(CountryData.UK);
			byte[] frame = ToneSignal.qfskFrame(514, 3, 1, 2, 3, 0, 4);
			diagnose(R.id.btnFrontLoader, ToneSignal.qfsk(frame));
			openRow(0);
			click(R.id.excute_diag_send_btn);
			// The send button starts DiagSendActivity, and the test builds that activity from the
			// same intent.
			Intent intent = shadowOf(app).getNextStartedActivity();
			DiagSendActivity send = Robolectric.buildActivity(DiagSendActivity.class, intent).setup().get();

			// Reads the policy, agrees and enters a number, which together pass the checks covered
			// by DiagSendTest.
			send.findViewById(R.id.diagSendPopup_policy_btn).performClick();
			((CheckBox) send.findViewById(R.id.diagSendPopup_policycheckBox)).setChecked(true);
			((EditText) send.findViewById(R.id.diagSendPopup_mobileExmpleEditText)).setText("5550123");
			send.findViewById(R.id.diagSendPopupbtn_ok).performClick();
			Intent[] dial = new Intent[1];
			// getNextStartedActivity takes intents off the queue one at a time, so the dial intent
			// is kept once seen and other intents, such as the policy page, are passed over.
			waitFor(() -> {
				Intent next = shadowOf(send).getNextStartedActivity();
				if (next != null && Intent.ACTION_DIAL.equals(next.getAction()))
					dial[0] = next;
				return dial[0] != null;
			}, 10);
			assertEquals("tel:5550171", dial[0].getData().toString());

			Map<String, String> call = server.calls.get(0);
			assertEquals("5550123", call.get("mobileNumber"));
			assertEquals("514", call.get("modelName"));
			assertEquals("GB", call.get("countryCode"));
			// The server received the frame bytes exactly as built, with the UK sent as GB and
			// product 514 as the model name.
			assertArrayEquals(frame, server.diagBytes);
		} finally {
			server.stop();
		}
	}
}
