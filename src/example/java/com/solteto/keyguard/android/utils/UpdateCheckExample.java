/*
 * Runs CommonUtils.checkUpdate once on a Robolectric activity and prints what it produced: the
 * installed version, the update dialog's message if one showed, and two formatted values. The
 * content resolver answers the gservices URI with an android_id row. The check's background task
 * waits on a paused executor until runAll. Idling the main looper then delivers its result, so any
 * dialog exists before it is read. With no market.catalog property set, MarketSession loads an
 * empty listing and finds no app for the query.
 */
package com.solteto.keyguard.android.utils;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.net.Uri;
import android.os.Looper;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.fakes.RoboCursor;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/** An app's screen using the library: run it with the README's example command. **/
@RunWith(RobolectricTestRunner.class)
public class UpdateCheckExample {
	
	@Test
	public void run() throws Exception {
		
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		
		// The device's GSF row, as the Android host would answer it.
		RoboCursor gsf = new RoboCursor();
		gsf.setColumnNames(Arrays.asList("key", "value"));
		gsf.setResults(new Object[][] { { "android_id", "1234567890" } });
		// CommonUtils.getAndroidId reads the key and value columns of this row; UpdateCheckTest
		// shows 1234567890 coming back as the hex 499602d2.
		shadowOf(activity.getContentResolver()).setCursor(Uri.parse("content://com.google.android.gsf.gservices"), gsf);
		
		PausedExecutorService executor = new PausedExecutorService();
		// AsyncTask work now goes to this executor, which holds it until runAll, so the check's
		// background step runs at a known point.
		ShadowPausedAsyncTask.overrideExecutor(executor);
		CommonUtils.checkUpdate(activity);
		executor.runAll();
		// The task's result is handled on the main thread, where any dialog is built; reading the
		// latest dialog before idling would miss it.
		shadowOf(Looper.getMainLooper()).idle();
		
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		System.out.println("installed version: " + CommonUtils.getVersionName(activity));
		System.out.println("update dialog: " + (dialog == null ? "none showed" : shadowOf(dialog).getMessage()));
		// 3723000 ms is one hour, two minutes and three seconds, printed as 01:02:03.
		System.out.println("makePlayTime(3723000): " + CommonUtils.makePlayTime(3723000));
		System.out.println("makeFileSize(1536): " + CommonUtils.makeFileSize(1536));
	}
}
