/*
 * Robolectric tests with native graphics check Intro's two launch paths: a first run with no
 * stored country, and a later run with one. Each test builds Intro, gives it window focus and
 * advances the main looper three seconds so its delayed work runs, then reads the country dialog
 * or the next started intent from Robolectric's shadows. Every screen reached is drawn into a
 * bitmap and written as a PNG.
 */
package com.lg.apps.lglaundrydiagnosis.global;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import com.lg.apps.lglaundry.SmartDiagnosis;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * Starting the app. Run on its own (README), it is also the app's start command: it writes a PNG of
 * each screen it reaches under target/screens.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {

	static void screenshot(View view, String name) throws Exception {
		// The bitmap takes the view's laid-out size; a view with width or height 0 makes
		// createBitmap throw IllegalArgumentException.
		Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
		view.draw(new Canvas(bitmap));
		// The relative path resolves against the working directory of the test JVM.
		File file = new File("target/screens/" + name + ".png");
		// Creates the directory when it is missing; the result is ignored, since an existing
		// directory returns false.
		file.getParentFile().mkdirs();
		try (FileOutputStream out = new FileOutputStream(file)) {
			// PNG is lossless, so the quality argument of 100 has no effect.
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("screen: " + file.getPath());
	}

	@Test
	public void firstRunAsksForTheCountryThenOpensTheMainMenu() throws Exception {
		// No country is written first, so Intro finds none stored.
		ActivityController<Intro> intro = Robolectric.buildActivity(Intro.class).setup();
		intro.windowFocusChanged(true);
		// Taken before the looper advances, so it shows the intro screen before the country dialog
		// appears.
		screenshot(intro.get().getWindow().getDecorView(), "1-intro");
		// The country dialog appears only once the looper clock has moved on.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));

		Dialog popup = ShadowDialog.getLatestDialog();
		assertTrue(popup instanceof SelectCountryPopup && popup.isShowing());
		ListView list = popup.findViewById(R.id.listView1);
		// Position and id both equal CountryData.UK, because the list position is used as the
		// country code.
		list.performItemClick(null, CountryData.UK, CountryData.UK);
		screenshot(popup.getWindow().getDecorView(), "2-country");
		popup.findViewById(R.id.btn_ok).performClick();
		// Runs the work posted by OK: saving the country and starting the menu.
		shadowOf(Looper.getMainLooper()).idle();

		assertEquals(CountryData.UK, RuntimeEnvironment.getApplication()
				.getSharedPreferences("country", Context.MODE_PRIVATE).getInt("country", -1));
		Intent next = shadowOf(intro.get()).getNextStartedActivity();
		assertEquals(SmartDiagnosis.class.getName(), next.getComponent().getClassName());
		// Intro finishes itself once it has started the menu.
		assertTrue(intro.get().isFinishing());

		SmartDiagnosis main = Robolectric.buildActivity(SmartDiagnosis.class, next).setup().get();
		View menu = main.findViewById(R.id.MainFrame);
		screenshot(main.getWindow().getDecorView(), "3-main-menu");
		assertNotNull(menu.findViewById(R.id.btnAudibleDiagnosis));
		assertNotNull(menu.findViewById(R.id.btnWifiDiagnosis));
		assertNotNull(menu.findViewById(R.id.btnSetting));
	}

	@Test
	public void laterRunsGoStraightToTheMainMenu() throws Exception {
		RuntimeEnvironment.getApplication().getSharedPreferences("country", Context.MODE_PRIVATE).edit()
				.putInt("country", CountryData.Mexico).commit();
		ActivityController<Intro> intro = Robolectric.buildActivity(Intro.class).setup();
		intro.windowFocusChanged(true);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));

		// No dialog was shown during this run, so a stored country skips the question.
		assertEquals(null, ShadowDialog.getLatestDialog());
		Intent next = shadowOf(intro.get()).getNextStartedActivity();
		assertEquals(SmartDiagnosis.class.getName(), next.getComponent().getClassName());
		// The CountryData singleton holds the stored country once Intro has run.
		assertEquals(CountryData.Mexico, CountryData.getInstance().getCountry());
		screenshot(Robolectric.buildActivity(SmartDiagnosis.class, next).setup().get().getWindow().getDecorView(),
				"4-main-menu-again");
	}
}
