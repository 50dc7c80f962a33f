/*
 * Drives CommonUtils.checkUpdate end to end. A RoboCursor answers the gservices URI with an
 * android_id row, and a temporary properties file named by the market.catalog property lists
 * versions by package for MarketSession to read. A paused executor runs the check's background
 * task at a known point, and after the main looper is idled the latest AlertDialog shows whether
 * an update was offered. The property is cleared after each test so one listing cannot leak into
 * the next.
 */
package com.solteto.keyguard.android.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.fakes.RoboCursor;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class UpdateCheckTest {
	
	private Activity activity;
	
	@Before
	public void setUp() {
		activity = Robolectric.buildActivity(Activity.class).setup().get();
	}
	
	@After
	public void tearDown() {
		System.clearProperty("market.catalog");
	}
	
	/**
	 * Puts value in the android_id row; getAndroidId reads it as a decimal number.
	 */
	private void giveAndroidId(String value) {
		RoboCursor cursor = new RoboCursor();
		cursor.setColumnNames(Arrays.asList("key", "value"));
		cursor.setResults(new Object[][] { { "android_id", value } });
		shadowOf(activity.getContentResolver()).setCursor(Uri.parse("content://com.google.android.gsf.gservices"), cursor);
	}
	
	/** Lists the catalogue, runs checkUpdate to its end and gives the dialog it showed, if any. **/
	private AlertDialog checkUpdate(String catalog) throws Exception {
		// Each call writes a fresh file, and MarketSession reloads the listing on every flush, so
		// a second check in one test sees only its own listing.
		File file = File.createTempFile("catalog", ".properties");
		Files.write(file.toPath(), catalog.getBytes("UTF-8"));
		System.setProperty("market.catalog", file.getPath());
		
		PausedExecutorService executor = new PausedExecutorService();
		ShadowPausedAsyncTask.overrideExecutor(executor);
		CommonUtils.checkUpdate(activity);
		// runAll returns how many tasks it ran, so 1 shows that checkUpdate queued exactly one
		// background task.
		assertEquals(1, executor.runAll());
		shadowOf(Looper.getMainLooper()).idle();
		return ShadowAlertDialog.getLatestAlertDialog();
	}
	
	@Test
	public void otherListedVersionOffersUpdateThatOpensStore() throws Exception {
		giveAndroidId("1234567890");
		AlertDialog dialog = checkUpdate("com.solteto.android.keyguard=1.1\n");
		
		assertEquals("Notice", shadowOf(dialog).getTitle().toString());
		assertEquals("A new version is available. Update now?", shadowOf(dialog).getMessage().toString());
		assertEquals("No", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
		assertEquals("Yes", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		// Yes starts an ACTION_VIEW intent for the store's details page of the app's own package.
		assertEquals(Uri.parse("market://details?id=com.solteto.android.keyguard"), intent.getData());
	}
	
	@Test
	public void sameVersionNoListingOrNoGsfShowsNothing() throws Exception {
		giveAndroidId("1234567890");
		// The manifest version is 1.0, so an equal listing offers nothing, and a listing only for
		// another package gives the app's query no match.
		assertNull(checkUpdate("com.solteto.android.keyguard=1.0\n"));
		assertNull(checkUpdate("com.example.other=2.0\n"));
		
		// With the gservices query answering null there is no android_id, and no dialog appears
		// even though 1.1 is listed.
		shadowOf(activity.getContentResolver()).setCursor(Uri.parse("content://com.google.android.gsf.gservices"), null);
		assertNull(checkUpdate("com.solteto.android.keyguard=1.1\n"));
	}
	
	@Test
	public void androidIdIsGsfDecimalAsHex() {
		giveAndroidId("1234567890");
		// 1234567890 is 0x499602d2: the decimal text is parsed and written as lower-case hex.
		assertEquals("499602d2", CommonUtils.getAndroidId(activity));
		
		giveAndroidId("not a number");
		// Text that does not parse as a number gives null rather than an exception.
		assertNull(CommonUtils.getAndroidId(activity));
	}
	
	@Test
	public void versionNameIsManifests() {
		assertEquals("1.0", CommonUtils.getVersionName(activity));
	}
}
