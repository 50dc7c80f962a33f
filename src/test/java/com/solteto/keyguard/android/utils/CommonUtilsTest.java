/*
 * Unit tests under Robolectric pin down the results of CommonUtils: size, time and colour text,
 * in-place ordering of recording files, stream copying and MediaStore path lookup. They also cover
 * density and display maths, storage state and sizes, the save folder choice and packing numbers
 * into bytes, low byte first. Each test sets its inputs through Robolectric's shadows and
 * providers and asserts exact values, so the expected numbers record how each conversion rounds
 * and formats. Shadow state set in one test, such as the storage state or display rotation, is
 * reset by the runner before the next.
 */
package com.solteto.keyguard.android.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Point;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.Surface;

import java.io.ByteArrayInputStream;
import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDisplay;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowStatFs;

@RunWith(RobolectricTestRunner.class)
public class CommonUtilsTest {
	
	/**
	 * The application context serves calls that need a Context but no Activity, such as the media
	 * provider and shared preferences.
	 */
	private final Context context = RuntimeEnvironment.getApplication();
	
	@Test
	public void sizeText() {
		assertEquals("0Bytes", CommonUtils.makeFileSize(0));
		assertEquals("500Bytes", CommonUtils.makeFileSize(500));
		// 1536 / 1024 = 1.5, so makeFileSize keeps one decimal place above a kilobyte, while
		// values below it stay in whole bytes with no space before the unit.
		assertEquals("1.5KB", CommonUtils.makeFileSize(1536));
		
		// formatSize works differently: below 1024 it groups digits with a comma, and 2048 gives a
		// whole 2KB with no decimal.
		assertEquals("1,023", CommonUtils.formatSize(1023));
		assertEquals("2KB", CommonUtils.formatSize(2048));
		// 5 × 1024 × 1024 = 5,242,880 bytes, given as 5MB.
		assertEquals("5MB", CommonUtils.formatSize(5L * 1024 * 1024));
	}
	
	@Test
	public void playTime() {
		// 3723000 ms = 3600000 + 120000 + 3000, so hours, minutes and seconds are each 1, 2 and 3,
		// padded to two digits; zero gives all zeros.
		assertEquals("01:02:03", CommonUtils.makePlayTime(3723000));
		assertEquals("00:00:00", CommonUtils.makePlayTime(0));
	}
	
	/**
	 * Turns the sorted array back into names so assertArrayEquals can check the order.
	 */
	private static String[] names(File[] files) {
		String[] names = new String[files.length];
		for(int index = 0; index < files.length; index ++) names[index] = files[index].getName();
		return names;
	}
	
	@Test
	public void recordingOrder() {
		File[] files = { new File("20131201_101500.amr"), new File("20131130_235959.mp4"), new File("20131201_090000.wav") };
		// The array is sorted in place; the mixed extensions do not upset the order of the digit
		// stamps.
		CommonUtils.makeAscending(files);
		assertArrayEquals(new String[] { "20131130_235959.mp4", "20131201_090000.wav", "20131201_101500.amr" }, names(files));
		// The same array is re-sorted into the reverse order, so no fresh input is needed.
		CommonUtils.makeDescending(files);
		assertArrayEquals(new String[] { "20131201_101500.amr", "20131201_090000.wav", "20131130_235959.mp4" }, names(files));
		
		// memo.amr has no digit stamp yet is expected first; plain string order would put it last,
		// since '2' sorts before 'm'.
		File[] withMemo = { new File("memo.amr"), new File("20131201_101500.amr"), new File("20131130_235959.mp4") };
		CommonUtils.makeAscending(withMemo);
		assertArrayEquals(new String[] { "memo.amr", "20131130_235959.mp4", "20131201_101500.amr" }, names(withMemo));
	}
	
	@Test
	public void colorText() {
		// The alpha byte is dropped and red, green and blue come out as six upper-case hex digits,
		// keeping leading zeros as in #000080.
		assertEquals("#FF0000", CommonUtils.colorToHexString(0xFFFF0000));
		assertEquals("#000080", CommonUtils.colorToHexString(0xFF000080));
	}
	
	@Test
	public void streamBytes() {
		byte[] data = new byte[2500];
		// Each byte is its index cast to byte, wrapping past 127, so a lost, repeated or reordered
		// chunk changes the array.
		for(int index = 0; index < data.length; index ++) data[index] = (byte) index;
		assertArrayEquals(data, CommonUtils.streamToBytes(new ByteArrayInputStream(data)));
		// An empty stream yields an empty array, not null.
		assertEquals(0, CommonUtils.streamToBytes(new ByteArrayInputStream(new byte[0])).length);
	}
	
	@Test
	public void mediaPaths() {
		// Each item goes to its own MediaStore collection, so each get*Path is checked against its
		// own table.
		Uri image = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, media("photo.jpg", "image/jpeg"));
		Uri video = context.getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, media("clip.mp4", "video/mp4"));
		Uri audio = context.getContentResolver().insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, media("song.mp3", "audio/mpeg"));
		
		// The provider fills _data with a file under its folder, named after the display name.
		assertTrue(CommonUtils.getImagePath(context, image).contains("/Pictures/photo"));
		assertTrue(CommonUtils.getVideoPath(context, video).contains("/Movies/clip"));
		assertTrue(CommonUtils.getAudioPath(context, audio).contains("/Music/song"));
		// A URI that no provider serves gives null rather than an exception.
		assertNull(CommonUtils.getImagePath(context, Uri.parse("content://no.such.provider/1")));
		
		// A query with no rows gives null.
		assertNull(CommonUtils.getImagePath(context, ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 999)));
		assertNull(CommonUtils.getVideoPath(context, ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, 999)));
		assertNull(CommonUtils.getAudioPath(context, ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, 999)));
	}
	
	private static ContentValues media(String name, String mimeType) {
		ContentValues values = new ContentValues();
		values.put(MediaStore.MediaColumns.DISPLAY_NAME, name);
		values.put(MediaStore.MediaColumns.MIME_TYPE, mimeType);
		return values;
	}
	
	@Test
	@Config(qualifiers = "w320dp-h480dp-hdpi")
	public void screenMetrics() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
		
		// hdpi is density 1.5, so 25 dp is 37.5 px, expected as 38: the conversion rounds rather
		// than truncates.
		assertEquals(38, CommonUtils.getDpToPix(activity, 25));
		// Back the other way, 38 / 1.5 = 25.33, expected as 25.
		assertEquals(25, CommonUtils.getPxToDp(activity, 38));
		// The status bar height is expected as 38 px, the same as 25 dp at this density.
		assertEquals(38, CommonUtils.getStatusBarHeight(activity));
		assertEquals(new Point(metrics.widthPixels, metrics.heightPixels), CommonUtils.getDisplaySize(activity));
		// 320 × 480 dp at density 1.5 gives 480 × 720 px; at the same density the 56 dp action bar
		// checked next is 56 × 1.5 = 84 px.
		assertEquals(new Point(480, 720), CommonUtils.getDisplaySize(activity.getWindowManager().getDefaultDisplay()));
		
		// The host draws no status bar, so the title bar is the default theme's 56dp action bar.
		assertEquals(84, CommonUtils.getTitleBarHeight(activity));
		
		// Rotation comes back in degrees: ROTATION_0 gives 0 and, after the display is turned,
		// ROTATION_90 gives 90 without rebuilding the activity.
		assertEquals(0, CommonUtils.getRotation(activity));
		shadowOf(ShadowDisplay.getDefaultDisplay()).setRotation(Surface.ROTATION_90);
		assertEquals(90, CommonUtils.getRotation(activity));
	}
	
	@Test
	public void storageState() {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		// isStorage(true) is expected true when mounted but false when read-only, while
		// isStorage(false) accepts read-only and rejects removed.
		assertTrue(CommonUtils.isStorage(true));
		assertTrue(CommonUtils.isMounted());
		
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED_READ_ONLY);
		assertTrue(CommonUtils.isStorage(false));
		assertFalse(CommonUtils.isStorage(true));
		// isMounted counts a read-only mount as not mounted.
		assertFalse(CommonUtils.isMounted());
		
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
		assertFalse(CommonUtils.isStorage(false));
		assertFalse(CommonUtils.isMounted());
		// With the card removed, both external size getters return -1 rather than a size.
		assertEquals(-1, CommonUtils.getTotalExternalMemorySize());
		assertEquals(-1, CommonUtils.getExternalMemorySize());
	}
	
	@Test
	public void storageSizes() {
		// A million 4096-byte blocks is past int's range, so the product must be taken in long.
		ShadowStatFs.registerStats(Environment.getDataDirectory(), 1000000, 300000, 200000);
		// ShadowStatFs reports 4096-byte blocks; the total uses the block count, 1000000 here.
		assertEquals(4096L * 1000000, CommonUtils.getTotalInternalMemorySize());
		// The available size uses the last argument, 200000 available blocks, not the 300000 free
		// blocks.
		assertEquals(4096L * 200000, CommonUtils.getInternalMemorySize());
		
		// The mounted state is set first; with the card removed, storageState expects -1 from
		// these getters.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 5000, 3000, 2000);
		assertEquals(4096L * 5000, CommonUtils.getTotalExternalMemorySize());
		assertEquals(4096L * 2000, CommonUtils.getExternalMemorySize());
	}
	
	@Test
	public void saveFolderIsPicturesWithoutCard() {
		String pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath();
		// getExtPath is handed the settings preferences and reads the external key from them.
		SharedPreferences preferences = context.getSharedPreferences("settings", Context.MODE_PRIVATE);
		assertEquals(pictures, CommonUtils.getExtPath(preferences));
		
		// Even with external set to true the answer stays the public Pictures folder in this
		// setup, so the flag alone does not move it.
		preferences.edit().putBoolean("external", true).commit();
		assertEquals(pictures, CommonUtils.getExtPath(preferences));
	}
	
	@Test
	public void byteOrder() {
		byte[] buf = new byte[7];
		// The low byte 0x78 lands at the offset, so the int is written low byte first across bytes
		// 2 to 5.
		CommonUtils.Int2Byte(0x12345678, buf, 2);
		assertEquals(0x78, buf[2]);
		assertEquals(0x12345678, CommonUtils.Byte2Int(buf, 2));
		// A negative value checks that the sign survives; offset 3 uses bytes 3 to 6, the last
		// four of the seven.
		CommonUtils.Int2Byte(-123456789, buf, 3);
		assertEquals(-123456789, CommonUtils.Byte2Int(buf, 3));
		
		CommonUtils.Short2Byte((short) -2, buf, 1);
		assertEquals((short) -2, CommonUtils.Byte2Short(buf, 1));
		CommonUtils.Short2Byte((short) 0x1234, buf, 5);
		// The short is also written low byte first: 0x34 at offset 5, and 0x12 in byte 6, the
		// last.
		assertEquals(0x34, buf[5]);
		assertEquals((short) 0x1234, CommonUtils.Byte2Short(buf, 5));
		
		// Three bytes cannot hold an int at 0, which needs four, or a short at 2, which needs
		// bytes 2 and 3. The writers leave the array unchanged and the readers return 0 rather
		// than throwing.
		byte[] tooShort = { 1, 2, 3 };
		CommonUtils.Int2Byte(-1, tooShort, 0);
		CommonUtils.Short2Byte((short) -1, tooShort, 2);
		assertArrayEquals(new byte[] { 1, 2, 3 }, tooShort);
		assertEquals(0, CommonUtils.Byte2Int(tooShort, 0));
		assertEquals(0, CommonUtils.Byte2Short(tooShort, 2));
	}
	
	@Test
	public void sdkChecks() {
		// The SDK level the runner uses is expected to reach every named release, so each check
		// returns true.
		assertTrue(CommonUtils.hasFroyo() && CommonUtils.hasGingerbread() && CommonUtils.hasGingerbreadMr1()
				&& CommonUtils.hasHoneycomb() && CommonUtils.hasHoneycombMr1() && CommonUtils.hasHoneycombMr2()
				&& CommonUtils.hasJellyBean() && CommonUtils.hasJellyBeanMr1() && CommonUtils.hasJellyBeanMr2()
				&& CommonUtils.hasKitKat());
	}
}
