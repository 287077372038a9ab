/*
 * Robolectric tests drive the diagnosis menu, its settings and guide screens, a language notice,
 * the back-key flow and a push launch through real activity lifecycles. Each test writes the
 * "country" preference first, then clicks views and reads the next started intent from the
 * activity's shadow. Robolectric only records that intent, so `follow` builds the target activity
 * itself from it. The main looper is idled after clicks so that work posted by a click has run
 * before anything is asserted. Preferences, popups and dialogs are read back through the shared
 * application, so the order of steps within a test matters.
 */
package com.lg.apps.lglaundrydiagnosis.global;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lg.apps.lglaundry.SmartDiagnosis;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** Settings, user guide, language notice, navigation and exit, push launch. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

	/**
	 * The single application of the test; preferences written and system services fetched here are
	 * the ones the activities under test see.
	 */
	static Application context() {
		return RuntimeEnvironment.getApplication();
	}

	static SmartDiagnosis mainMenu(int country) {
		// commit() rather than apply() writes synchronously, so the activity built on the next
		// line already finds the chosen country.
		context().getSharedPreferences("country", Context.MODE_PRIVATE).edit().putInt("country", country).commit();
		return Robolectric.buildActivity(SmartDiagnosis.class).setup().get();
	}

	/** Clicks the view and returns the activity it starts, built and running. */
	static <T extends Activity> T follow(Activity from, View view, Class<T> expected) {
		view.performClick();
		// Runs the tasks the click posted to the main looper before the started intent is read.
		shadowOf(Looper.getMainLooper()).idle();
		// getNextStartedActivity removes the intent it returns from the shadow's queue, and the
		// following line throws NullPointerException if the click started nothing.
		Intent next = shadowOf(from).getNextStartedActivity();
		assertEquals(expected.getName(), next.getComponent().getClassName());
		// Built from the same intent, so its extras and flags reach the new activity.
		return Robolectric.buildActivity(expected, next).setup().get();
	}

	static String text(Activity activity, int id) {
		// Throws ClassCastException if the id belongs to a view that is not a TextView.
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void settingsShowTheVersionsAndTheLicenceAndChangeTheCountry() {
		SmartDiagnosis main = mainMenu(CountryData.UK);
		SmartDiagnosisSetting settings = follow(main, main.findViewById(R.id.btnSetting), SmartDiagnosisSetting.class);
		assertEquals("Version 1.0", text(settings, R.id.smartdiagnosis_setting_appversion_value));
		assertEquals("1.0", text(settings, R.id.diagnosis_core_version_value));

		settings.findViewById(R.id.LicenseInfoContents).performClick();
		// The most recently shown AlertDialog, here the licence dialog opened by the click above.
		AlertDialog licence = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Open source licences", shadowOf(licence).getTitle());
		licence.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		assertFalse(licence.isShowing());

		settings.findViewById(R.id.smartdiagnosis_setting_TextView_Country_setting_info).performClick();
		Dialog countries = ShadowDialog.getLatestDialog();
		((ListView) countries.findViewById(R.id.listView1)).performItemClick(null, CountryData.Japan, 0);
		countries.findViewById(R.id.btn_ok).performClick();
		idle();
		// The -1 default tells a missing entry apart from any stored country.
		assertEquals(CountryData.Japan, context().getSharedPreferences("country", Context.MODE_PRIVATE).getInt("country", -1));

		// Japan has top loaders only
		main = follow(settings, settings.findViewById(R.id.smartdiagnosis_setting_btnTitleHome), SmartDiagnosis.class);
		main.findViewById(R.id.btnAudibleDiagnosis).performClick();
		// Audible diagnosis first shows a popup, and only its OK button leads on to the loader
		// choice checked below.
		shadowOf(context()).getLatestPopupWindow().getContentView().findViewById(R.id.btn_ok).performClick();
		idle();
		assertEquals(View.VISIBLE, main.findViewById(R.id.btnTopLoader).getVisibility());
		assertEquals(View.GONE, main.findViewById(R.id.btnFrontLoader).getVisibility());
		assertEquals(View.GONE, main.findViewById(R.id.btnDryer).getVisibility());
	}

	@Test
	public void theUserGuideListsItsTopicsAndOpensTheirTextAndTheDemo() {
		SmartDiagnosis main = mainMenu(CountryData.UK);
		UserGuide guide = follow(main, main.findViewById(R.id.btnTitleMissed), UserGuide.class);
		ListView topics = guide.findViewById(R.id.List);
		// The topic list is expected to hold exactly eight rows.
		assertEquals(8, topics.getAdapter().getCount());
		assertEquals("Diagnosis guide", text(guide, R.id.txtTitle));

		// Position 2 shows the topic's name and text inside the same activity instead of starting
		// another one.
		topics.performItemClick(null, 2, 2);
		assertEquals("Placing the phone", text(guide, R.id.UserGuideName));
		assertEquals("Hold the phone with its microphone close to the appliance.", text(guide, R.id.UserGuideContents));
		guide.onBackPressed();
		// Looked up again after back, so the check reads the list now on screen rather than the
		// earlier reference.
		topics = guide.findViewById(R.id.List);
		assertEquals(8, topics.getAdapter().getCount());

		// Unlike position 2, position 5 starts a separate demo activity.
		topics.performItemClick(null, 5, 5);
		Intent demo = shadowOf(guide).getNextStartedActivity();
		assertEquals(UserGuideSmartDiagnosisDemo.class.getName(), demo.getComponent().getClassName());
		UserGuideSmartDiagnosisDemo page = Robolectric.buildActivity(UserGuideSmartDiagnosisDemo.class, demo).setup().get();
		assertEquals("Diagnosis guide", text(page, R.id.txtTitle));
		follow(page, page.findViewById(R.id.btnTitleHome), SmartDiagnosis.class);
		// Going home from the demo page also finishes it.
		assertTrue(page.isFinishing());
	}

	@Test
	public void anUnsupportedLanguageIsNoticedOnce() {
		// Switches the resource configuration to French before the menu is built, the case the
		// test expects to raise the notice.
		RuntimeEnvironment.setQualifiers("fr");
		mainMenu(CountryData.France);
		idle();
		PopupWindow notice = shadowOf(context()).getLatestPopupWindow();
		assertTrue(notice.isShowing());
		notice.getContentView().findViewById(R.id.btn_ok).performClick();
		assertFalse(notice.isShowing());

		// A second menu instance is built for the same country and language.
		mainMenu(CountryData.France);
		idle();
		// The latest popup is still the first notice, so the second build showed none; the "once"
		// is remembered outside the activity instance.
		assertEquals(notice, shadowOf(context()).getLatestPopupWindow());
	}

	@Test
	public void homeReturnsToTheMenuAndBackWalksThePagesToTheExitQuestion() {
		SmartDiagnosis main = mainMenu(CountryData.UK);
		// Back on the pre-diagnosis popup closes it, and Audible diagnosis opens it again
		main.findViewById(R.id.btnAudibleDiagnosis).performClick();
		idle();
		PopupWindow before = shadowOf(context()).getLatestPopupWindow();
		// Key events go to the popup's own root view, because a PopupWindow's content sits in a
		// separate window from the activity.
		View popupRoot = before.getContentView().getRootView();
		// Both DOWN and UP are sent, as a real back press would be.
		popupRoot.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		popupRoot.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		assertFalse(before.isShowing());
		main.findViewById(R.id.btnAudibleDiagnosis).performClick();
		assertTrue(shadowOf(context()).getLatestPopupWindow().isShowing());
		shadowOf(context()).getLatestPopupWindow().getContentView().findViewById(R.id.btn_ok).performClick();
		// After the popup's OK, the front loader button moves the menu on to its next page.
		main.findViewById(R.id.btnFrontLoader).performClick();
		idle();
		View guidePage = main.findViewById(R.id.MainFrame);

		main.findViewById(R.id.btnTitleHome).performClick();
		// The home button restarts SmartDiagnosis itself.
		Intent home = shadowOf(main).getNextStartedActivity();
		assertEquals(SmartDiagnosis.class.getName(), home.getComponent().getClassName());
		// Only the CLEAR_TOP bit is checked; other flags on the intent may also be set.
		assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);

		// Each back press steps one page toward the menu: front loader page, then loader choice,
		// then the first menu.
		main.onBackPressed();
		assertTrue(main.findViewById(R.id.btnFrontLoader).isShown());
		main.onBackPressed();
		assertTrue(main.findViewById(R.id.btnAudibleDiagnosis).isShown());
		// Back on the first menu asks the exit question instead of leaving.
		main.onBackPressed();

		// the exit question answers "Yes" with its negative button
		AlertDialog exit = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Exit the app?", shadowOf(exit).getMessage());
		// The positive button carries the "No" label, so clicking it must leave the activity
		// running.
		assertEquals("No", exit.getButton(DialogInterface.BUTTON_POSITIVE).getText());
		exit.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		assertFalse(main.isFinishing());
		main.onBackPressed();
		exit = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Yes", exit.getButton(DialogInterface.BUTTON_NEGATIVE).getText());
		// The negative button, labelled "Yes", is the one that finishes the menu.
		exit.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		idle();
		assertTrue(main.isFinishing());
	}

	@Test
	public void aPushLaunchRecordsItsMessageAndGoesOnToTheMenu() {
		// Written directly because this path starts at Intro rather than through mainMenu.
		context().getSharedPreferences("country", Context.MODE_PRIVATE).edit().putInt("country", CountryData.UK).commit();
		NotificationManager notices = (NotificationManager) context().getSystemService(Context.NOTIFICATION_SERVICE);
		// A notification with id 6000 is posted beforehand so the test can check that the push
		// launch removes it.
		notices.notify(6000, new Notification());

		// The push extras that Intro reads on launch.
		Intent push = new Intent(context(), Intro.class).putExtra("PushMsgType", "0100").putExtra("PushMsgDev", "201")
				.putExtra("PushMsgErrCode", "OE").putExtra("PushMsgTm_h", "1").putExtra("PushMsgTm_m", "20");
		Intro intro = launch(push);
		// After the launch the stored NEW_DATA entry reads "OLD".
		assertEquals("OLD", context().getSharedPreferences("LaundryPushSettings", Context.MODE_PRIVATE).getString("NEW_DATA", null));
		// The launch removed notification 6000.
		assertNull(shadowOf(notices).getNotification(6000));
		assertTrue(intro.isFinishing());

		// a later launch reads the stored message, not the extras, which here name no type
		launch(new Intent(context(), Intro.class).putExtra("PushMsgDev", "202"));
		// the main menu opens with the stored device flag set
		context().getSharedPreferences("LaundryPushSettings", Context.MODE_PRIVATE).edit().putBoolean("DeiviceID", true).commit();
		// With the stored DeiviceID flag set, the first menu page still shows Audible diagnosis.
		assertTrue(mainMenu(CountryData.UK).findViewById(R.id.btnAudibleDiagnosis).isShown());
	}

	static Intro launch(Intent intent) {
		// Window focus is given after setup because Intro waits for it before going on.
		Intro intro = Robolectric.buildActivity(Intro.class, intent).setup().windowFocusChanged(true).get();
		// Advances the paused main looper's clock by three seconds so tasks posted with a delay up
		// to that run.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		// Fails unless Intro has started SmartDiagnosis within those three seconds.
		assertEquals(SmartDiagnosis.class.getName(), shadowOf(intro).getNextStartedActivity().getComponent().getClassName());
		return intro;
	}
}
