/*
 * Static helpers for an Android app, grouped by task. The first is an asynchronous store version
 * check: it uses getAndroidId and getVersionName and, when the versions differ, shows a prompt
 * through DialogUtils. Other methods format byte counts, durations and colors, order files by the
 * digits in their names, and resolve media paths from content URIs. Others convert between screen
 * sizes, densities and rotations, report storage space and mount state, search for a removable
 * storage path, pack shorts and ints into byte arrays little-endian, and test SDK levels. The
 * class keeps no static state besides constants and the extPath list that getExtPath reads, while
 * getExtPath depends on hasGingerbread and the external size methods on isStorage.
 */
package com.solteto.keyguard.android.utils;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Point;
import android.graphics.Rect;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.provider.MediaStore.Images.Media;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Surface;
import android.view.Window;
import android.view.WindowManager;

import com.solteto.android.keyguard.R;
import com.gc.android.market.api.MarketSession;
import com.gc.android.market.api.MarketSession.Callback;
import com.gc.android.market.api.model.Market.AppsRequest;
import com.gc.android.market.api.model.Market.AppsResponse;
import com.gc.android.market.api.model.Market.ResponseContext;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.text.DecimalFormat;

public class CommonUtils {
	
	/**
	 * Content provider queried by getAndroidId; with ID_KEY as the selection argument it yields a
	 * row whose second column holds the device id as a decimal string.
	 */
	private static final Uri URI = Uri.parse("content://com.google.android.gsf.gservices");
	private static final String ID_KEY = "android_id";

	/** 마켓에서 업데이트 여부 확인 **/
	public static void checkUpdate(final Activity activity) throws NoSuchMethodException {
		
		// Network work runs in doInBackground off the UI thread, and the dialog is shown in
		// onPostExecute on the UI thread; the two steps share the hasUpdate flag. The installed
		// package name serves both as the store query and as the id in the details link.
		new AsyncTask<Void, Void, Void>() {
			
			final String query = activity.getPackageName();
			// Set before the request and cleared by the result callback; doInBackground polls it
			// to wait for the asynchronous reply.
			boolean isRunning;
			boolean hasUpdate;
			
			@Override
			protected Void doInBackground(Void... params) {
				
				isRunning = true;
				
				try {
					
					// 보유중인 정품 구글계정 & 비밀번호
					MarketSession session = new MarketSession();
					session.login("YOUR_MARKET_ACCOUNT", "YOUR_MARKET_PASSWORD");
					
					// Device id from getAndroidId; it may be null when the provider gives no
					// usable row.
					String android_id = getAndroidId(activity);
					session.getContext().setAndroidId(android_id);
					
					// Searches by package name and asks for up to 10 entries, but only the first
					// entry is read.
					AppsRequest appsRequest = AppsRequest.newBuilder().setQuery(query)
							.setStartIndex(0).setEntriesCount(10).setWithExtendedInfo(true).build();
					
					session.append(appsRequest, new Callback<AppsResponse>() {
						@Override
						public void onResult(ResponseContext responseContext, AppsResponse response) {
							
							String applicVersionName = getVersionName(activity);
							String marketVersionName = response.getApp(0).getVersion();
							
							if(applicVersionName != null && marketVersionName != null) {
								// Any difference in version name counts as an update, whether the
								// store version is higher or lower: installed 1.2 against store
								// 1.3 or 1.1 both set hasUpdate.
								if(!applicVersionName.equals(marketVersionName)) {
									hasUpdate = true;
								}
							}
							
							isRunning = false;
						}
					});
					
					// Sends the queued request; the reply arrives through the callback, hence the
					// polling loop below.
					session.flush();
					
					// Checks once per second until the callback clears isRunning; an exception
					// before this point skips the wait and leaves hasUpdate false.
					while(isRunning) {
						try {
							Thread.sleep(1000);
						} catch (InterruptedException e) {
							e.printStackTrace();
						}
					}

				} catch(ExceptionInInitializerError e) {
					e.printStackTrace();
				} catch(Exception e) {
					e.printStackTrace();
				}
				
				return null;
			}
			
			@Override
			protected void onPostExecute(Void result) {
				
				// Runs on the UI thread after doInBackground returns; no prompt is shown when the
				// versions match or either name is null.
				if(hasUpdate) {
					DialogUtils.showMsg(activity, R.string.popup_msg_update, new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
							// Opens the store details page for this package through an ACTION_VIEW
							// intent.
							Uri uri = Uri.parse("market://details?id=" + query);
							Intent intent = new Intent(Intent.ACTION_VIEW, uri);
							activity.startActivity(intent);
						}
					});
				}
				
				this.cancel(true);
				super.onPostExecute(result);
			}	
			
		}.execute();
	}
	
	/** GSF 고유값 recv**/
	public static String getAndroidId(Context context) {
		
		// Stays null unless the cursor exists, has a first row and at least two columns, and
		// column 1 parses as a long; for example "255" becomes "ff", and negative values come out
		// in two's-complement hex.
		String result = null;
		
		String[] params = { ID_KEY };
		Cursor cursor = context.getContentResolver().query(URI, null, null, params, null);
		
		if(cursor != null && cursor.moveToFirst() && cursor.getColumnCount() >= 2) {
			try {
				result = Long.toHexString(Long.parseLong(cursor.getString(1)));
			} catch(NumberFormatException e) {}
		}
		// Closed on every path that reaches here, including the NumberFormatException case.
		if(cursor != null) cursor.close();
		
		return result;
	}
	
	/** 설치된 버전 이름 **/
	public static String getVersionName(Context context) {
		// Stays null when the package manager cannot find this package name; checkUpdate then
		// shows no prompt.
		String result = null;
		try {
			PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
			result = packageInfo.versionName;
		} catch (PackageManager.NameNotFoundException e) {}
		
		return result; 
	}
	
	/** 바이트를 Bytes, KB, MB, GB, TB로 포멧 **/
	public static String makeFileSize(long bytes) {
		
		// Zero and negative inputs return this string unchanged.
		String result = "0Bytes";
		
		if(bytes > 0) {
			
			final String[] units = { "Bytes", "KB", "MB", "GB", "TB" };
			// Counts the whole 1024 steps in bytes and uses that count to index units: 1536 gives
			// log10(1536)/log10(1024) ≈ 1.06, truncated to 1, so 1536/1024 = 1.5 formats as
			// "1.5KB", while 1023 gives 0 and "1,023Bytes". The units array ends at TB, index 4.
			int digitGroups = (int) (Math.log10(bytes) / Math.log10(1024));
			result = new StringBuilder(new DecimalFormat("#,##0.#").format(bytes / Math.pow(1024, digitGroups))).append(units[digitGroups]).toString();
		}
		return result;
	}
	
	/** 밀리세컨드를 시간 02:22:22 형식으로 포멧 **/
	public static String makePlayTime(long time) {
		
		String result = "";
		
		if(time > 0) {
			
			final String[] units = { "", ":", ":" };
			// Milliseconds become whole seconds, so any input under 1000 ms also yields
			// "00:00:00".
			time = time / 1000;
			
			// Each pass takes off the lowest base-60 field and puts it in front: 3723000 ms is
			// 3723 s, giving "03", then "02:03", then "01:02:03".
			for(int index = 0; index < units.length; index ++) {
				final int value = (int) (time % 60);
				time = (int) (time / 60);
				result = new StringBuilder(String.format("%02d%s", value, units[index])).append(result).toString();
			}
		} else {
			result = "00:00:00";
		}
		
		return result;
	}
	
	/** 파일 오름차순 대입 **/
	public static void makeAscending(File files[]) {
		
		// Exchange sort in place: each pair (index1, index2) is compared and swapped so the
		// smallest key settles at index1. The key is the file name with dots, underscores and the
		// amr, mp4 and wav extensions removed, read as a BigDecimal, so "12_34.amr" becomes 1234.
		for(int index1 = 0; index1 < files.length-1; index1 ++) {
			for(int index2 = index1+1; index2 < files.length; index2 ++) {
				
				// When either name does not parse as a number, that pair stays as it is and the
				// loop goes on.
				try {
					BigDecimal firstNumber = new BigDecimal(files[index1].getName().replace(".", "").replace("_", "").replace("amr", "").replace("mp4", "").replace("wav", ""));
					BigDecimal secondNumber = new BigDecimal(files[index2].getName().replace(".", "").replace("_", "").replace("amr", "").replace("mp4", "").replace("wav", ""));
					
					if(firstNumber.compareTo(secondNumber) > 0) {
						File tmp = files[index1];
						files[index1] = files[index2];
						files[index2] = tmp;					
					} 
				} catch(NumberFormatException e) {}
			}
		}
	}
	
	/** 파일 내림차순  **/
	public static void makeDescending(File files[]) {
		
		// Same key and loop as makeAscending with the comparison reversed; pairs with equal keys
		// are swapped as well.
		for(int index1 = 0; index1 < files.length-1; index1 ++) {
			for(int index2 = index1+1; index2 < files.length; index2 ++) {
				
				try {
					BigDecimal firstNumber = new BigDecimal(files[index1].getName().replace(".", "").replace("_", "").replace("amr", "").replace("mp4", "").replace("wav", ""));
					BigDecimal secondNumber = new BigDecimal(files[index2].getName().replace(".", "").replace("_", "").replace("amr", "").replace("mp4", "").replace("wav", ""));
					
					if(firstNumber.compareTo(secondNumber) <= 0) {
						File tmp = files[index1];
						files[index1] = files[index2];
						files[index2] = tmp;					
					} 
				} catch(NumberFormatException e) {}
			}
		}
	}
	
	/** int형 색상값을 16진수 문자열로 **/
	public static String colorToHexString(int color) {
		
		// Clears the alpha byte so only the 24 RGB bits are printed, e.g. 0xFF336699 gives
		// "#336699".
		color = color &~ 0xFF000000;
		return String.format("#%06X", color);
	}
	
	/**
	 * Reads is to its end in 1024-byte chunks and returns everything read. An IOException ends the
	 * read early and returns the bytes gathered so far. The stream is not closed here, so the
	 * caller keeps ownership of it.
	 */
	public static byte[] streamToBytes(InputStream is) {
		
		ByteArrayOutputStream _BAO = new ByteArrayOutputStream();
		
		try {
			
			byte[] _PartialData = new byte[1024];
			int i = 0;
			
			// read returns -1 at end of stream; a zero-length read writes nothing and loops again.
			while((i = is.read(_PartialData)) >= 0) {
				_BAO.write(_PartialData, 0, i);
			}
		} catch (IOException _IOE) {}

		return _BAO.toByteArray();
	}
	
	public static String getImagePath(Context context, Uri uri) {
		
		String _MediaPath = null;
			
		// Media.DATA is the shared "_data" column, so the same query serves image, video and audio
		// URIs. A null or empty cursor gives null.
		String[] _Column = { Media.DATA };		
		Cursor _Cursor = context.getContentResolver().query(uri, _Column, null, null, null);
		
		if(_Cursor != null) {
			// getColumnIndexOrThrow throws IllegalArgumentException if the provider lacks the
			// column; only the first row is read.
			int _ColumnIndex = _Cursor.getColumnIndexOrThrow(Media.DATA);
			if(_Cursor.moveToFirst()) _MediaPath = _Cursor.getString(_ColumnIndex);
			_Cursor.close();
		}
				
		return _MediaPath;
	}
	
	/**
	 * Same query and column as getImagePath, applied to a video URI.
	 */
	public static String getVideoPath(Context context, Uri uri) {
		
		String _MediaPath = null;
			
		String[] _Column = { Media.DATA };		
		Cursor _Cursor = context.getContentResolver().query(uri, _Column, null, null, null);
		
		if(_Cursor != null) {
			int _ColumnIndex = _Cursor.getColumnIndexOrThrow(Media.DATA);
			if(_Cursor.moveToFirst()) _MediaPath = _Cursor.getString(_ColumnIndex);
			_Cursor.close();
		}
		
		return _MediaPath;
	}
	
	/**
	 * Same query and column as getImagePath, applied to an audio URI.
	 */
	public static String getAudioPath(Context context, Uri uri) {
		
		String _MediaPath = null;
			
		String[] _Column = { Media.DATA };		
		Cursor _Cursor = context.getContentResolver().query(uri, _Column, null, null, null);
		
		if(_Cursor != null) {
			int _ColumnIndex = _Cursor.getColumnIndexOrThrow(Media.DATA);
			if(_Cursor.moveToFirst()) _MediaPath = _Cursor.getString(_ColumnIndex);
			_Cursor.close();
		}
		
		return _MediaPath;
	}
	
	/**
	 * Requires an Activity as context. The top of the visible display frame is taken as the status
	 * bar height and subtracted from the content view's top, leaving the title bar height; both
	 * values depend on the window having been laid out.
	 */
	public static int getTitleBarHeight(Context context)
	{
		Rect _Rect = new Rect();
		Window _Window = ((Activity) context).getWindow();
		_Window.getDecorView().getWindowVisibleDisplayFrame(_Rect);
		
		int _StatusBarHeight = _Rect.top;
		int _ContentViewTop = _Window.findViewById(Window.ID_ANDROID_CONTENT).getTop();
		int _TitleBarHeight = _ContentViewTop - _StatusBarHeight;

		return _TitleBarHeight;
	}
	
	/**
	 * Requires an Activity as context and returns a fixed 25 dp converted by getDpToPix, e.g. 50
	 * px at density 2.0.
	 */
	public static int getStatusBarHeight(Context context)
	{
		Rect _Rect = new Rect();
		Window _Window = ((Activity) context).getWindow();
		_Window.getDecorView().getWindowVisibleDisplayFrame(_Rect);

		return getDpToPix(context, 25);
	}
	
	/**
	 * Requires an Activity as context; reports the default display's metrics in pixels.
	 */
	public static Point getDisplaySize(Context context)
	{
		Point _Size = new Point();
		
		DisplayMetrics _Metrics = new DisplayMetrics();
		Activity _Activity = (Activity) context;
		_Activity.getWindowManager().getDefaultDisplay().getMetrics(_Metrics);
		
		_Size.x = _Metrics.widthPixels;
        _Size.y = _Metrics.heightPixels;
        
        return _Size;
	}
	
	/**
	 * Display.getSize arrives at API level 13; on older systems the call raises NoSuchMethodError,
	 * and the deprecated getWidth and getHeight fill in the point instead.
	 */
	@TargetApi(Build.VERSION_CODES.HONEYCOMB_MR2)
	public static Point getDisplaySize(Display display)
	{
		Point _Size = new Point();
		
		try
		{
			display.getSize(_Size);
		} catch(NoSuchMethodError _NSM)
		{
			_Size.x = display.getWidth();
			_Size.y = display.getHeight();
		}
		
		return _Size;
	}
	
	/**
	 * Divides by density and truncates, e.g. 100 px at density 1.5 gives 66 dp.
	 */
	public static int getPxToDp(Context context, int pix) {
		final float scale = context.getResources().getDisplayMetrics().density;
		return (int)(pix / scale);
	}

	/**
	 * Multiplies by density and rounds half up, e.g. 25 dp at density 1.5 is 37.5 + 0.5, giving 38
	 * px.
	 */
	public static int getDpToPix(Context context, double dp) {
		final float scale = context.getResources().getDisplayMetrics().density;
		return (int)(dp * scale + 0.5);
	}
	
	/**
	 * Maps the default display's Surface rotation constant to degrees; any other value gives 0.
	 */
	public static int getRotation(Context context)
	{
		int _Rot = 0;
		switch(((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getOrientation())
		{
		case Surface.ROTATION_0 : _Rot = 0; break;
		case Surface.ROTATION_90 : _Rot = 90; break;
		case Surface.ROTATION_180 : _Rot = 180; break;
		case Surface.ROTATION_270 : _Rot = 270; break;
		default : _Rot = 0; break;
		}
		
		return _Rot;
	}
	
	/**
	 * Total bytes of the data partition as block count times block size, multiplied as longs so
	 * large volumes do not overflow int.
	 */
	@SuppressWarnings("deprecation")
	public static long getTotalInternalMemorySize() {
		
		File path = Environment.getDataDirectory();
	    StatFs stat = new StatFs(path.getPath());
	        
	    long blockSize = stat.getBlockSize();
	    long totalBlocks = stat.getBlockCount();
	        
	    return totalBlocks * blockSize;
	}
	
	/**
	 * Bytes on the data partition available to the app, as available blocks times block size.
	 */
	@SuppressWarnings("deprecation")
	public static long getInternalMemorySize() {
		
		File path = Environment.getDataDirectory();
	    StatFs stat = new StatFs(path.getPath());
	        
	    long blockSize = stat.getBlockSize();
	    long availableBlocks = stat.getAvailableBlocks();
	        
	    return availableBlocks * blockSize;
	}
	
	/**
	 * Returns -1 unless isStorage(true) reports a writable mount; otherwise the total bytes of the
	 * external storage directory.
	 */
	@SuppressWarnings("deprecation")
	public static long getTotalExternalMemorySize() {
		
		long result = -1;
		
		if(isStorage(true)) {
			
			File path = Environment.getExternalStorageDirectory();
		    StatFs stat = new StatFs(path.getPath());
		        
		    long blockSize = stat.getBlockSize();
		    long totalBlocks = stat.getBlockCount();
		    
		    result = totalBlocks * blockSize;
		}
	        
	    return result;
	}
	
	/**
	 * Like getTotalExternalMemorySize but counts available blocks; -1 again means not mounted
	 * writable.
	 */
	@SuppressWarnings("deprecation")
	public static long getExternalMemorySize() {
		
		long result = -1;
		
		if(isStorage(true)) {
			
			File path = Environment.getExternalStorageDirectory();
		    StatFs stat = new StatFs(path.getPath());
		        
		    long blockSize = stat.getBlockSize();
		    long availableBlocks = stat.getAvailableBlocks();
		    
		    result = availableBlocks * blockSize;
		}
	        
	    return result;
	}
	
	/**
	 * Divides by 1024 at most twice with integer truncation, then inserts a comma every three
	 * digits from the right. For example, 1000 stays "1,000" with no suffix, 1047552 is 1023 KB
	 * and gives "1,023KB", and 5000000 becomes 4882, then 4, giving "4MB".
	 */
	public static String formatSize(long _FileSize) {
		
        String suffix = null;
        long _Size = _FileSize;

        if (_Size >= 1024) {
            
            suffix = "KB";
            _Size /= 1024;
            
            if (_Size >= 1024) {
                suffix = "MB";
                _Size /= 1024;
            }
        }

        StringBuilder resultBuffer = new StringBuilder(Long.toString(_Size));

        // Starts three digits from the end and steps left by three, so numbers of three digits or
        // fewer get no comma.
        int commaOffset = resultBuffer.length() - 3;
        
        while (commaOffset > 0) {
            resultBuffer.insert(commaOffset, ',');
            commaOffset -= 3;
        }

        if (suffix != null) resultBuffer.append(suffix);
        
        return resultBuffer.toString();
    }
	
	/**
	 * A writable mount always passes; a read-only mount passes only when requireWriteAccess is
	 * false; every other state fails.
	 */
	public static boolean isStorage(boolean requireWriteAccess) {

        String state = Environment.getExternalStorageState();

        if (Environment.MEDIA_MOUNTED.equals(state)) {
            return true;
        } else if (!requireWriteAccess && Environment.MEDIA_MOUNTED_READ_ONLY.equals(state)) {
            return true;
        }
        
        return false;
    }
	
	/**
	 * Same test as isStorage(true).
	 */
	public static boolean isMounted(){
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
	}
	
	// candidate external storage locations; the last entry is the default external storage directory
    @SuppressLint("SdCardPath")
    public static final String[] extPath = new String[] {
        "/mnt/sdcard/external SD",
        "/mnt/sdcard/external_sd",
        "/mnt/sdcard-ext",
        "/mnt/sdcard/_ExternalSD",
        "/mnt/external1",
        "/mnt/extSdCard",
        "/mnt/external_sd",
        "/mnt/ext_card",
        "/storage/external_SD",
        "/storage/sdcard1",
        Environment.getExternalStorageDirectory().getAbsolutePath()
    };

    /**
     * Searches only when the "external" preference is true, trying each existing candidate except
     * the last entry. It strips the final segment of every candidate from the path and probes by
     * renaming the directory to a folder under what remains. A successful rename is undone and the
     * search moves on. A failed rename selects the candidate, provided that on API 9 and later it
     * reports nonzero total space. With no match, the public Pictures directory is returned.
     */
    @TargetApi(Build.VERSION_CODES.GINGERBREAD)
    public static String getExtPath(SharedPreferences preferences) {
        
        if(preferences.getBoolean("external", false)){
            for (int i = 0; i < extPath.length - 1; i++) {
                File f = new File(extPath[i]);
                if (f.exists()) {
                    String newPath = f.getAbsolutePath();
                    for (int j = 0; j < extPath.length - 1; j++) {
                        int index = extPath[j].lastIndexOf("/");
                        newPath = newPath.replace(extPath[j].substring(index), "");
                    }
                    File f2 = new File(newPath + "/SmartApps_SD");
                    if (f.renameTo(f2))
                        f2.renameTo(f); // renamable folder: restore it and keep looking
                    else if (hasGingerbread()) {
                        if (f.getTotalSpace() > 0) {
                           return extPath[i];
                        }
                    } else return extPath[i];
                }
            }
        }
        return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath();
    }
	
	/**
	 * Reads two bytes at offset as a little-endian value, e.g. {0x34, 0x12} gives 0x1234. Each
	 * byte is first lifted to 0..255; sums above 0x7FFF wrap through the compound assignment, so
	 * {0xFF, 0xFF} gives -1. A null or too-short buffer gives 0.
	 */
	public static short Byte2Short(byte[] buf, int offset)
	{
		short _Data = 0;
		
		if(buf != null && buf.length >= offset+2)
		{
			// 저장단위 1Byte
			_Data += (buf[offset+0] < 0 ? buf[offset+0] + 256 : buf[offset+0]) + 0x0000;
			_Data += (buf[offset+1] < 0 ? buf[offset+1] + 256 : buf[offset+1]) * 0x0100;
		}

		return _Data;
	}
	
	/**
	 * Writes the low byte at offset and the high byte after it, the inverse of Byte2Short; a null
	 * or too-short buffer is left untouched.
	 */
	public static void Short2Byte(short _Data, byte[] buf, int offset)
	{
		if(buf != null && buf.length >= offset+2)
		{
			// 저장단위 1Byte
			buf[offset+0] = (byte) (_Data >> 0x00);
			buf[offset+1] = (byte) (_Data >> 0x08);
		}
	}
	
	/**
	 * Little-endian four-byte read. The top byte times 0x01000000 overflows into the sign bit, so
	 * {0, 0, 0, 0x80} gives Integer.MIN_VALUE. A null or too-short buffer gives 0.
	 */
	public static int Byte2Int(byte[] buf, int offset)
	{
		int _Data = 0;

		if(buf != null && buf.length >= offset+4)
		{
			// 저장단위 1Byte
			_Data += (buf[offset+0] < 0 ? buf[offset+0] + 256 : buf[offset+0]) + 0x00000000;
			_Data += (buf[offset+1] < 0 ? buf[offset+1] + 256 : buf[offset+1]) * 0x00000100;
			_Data += (buf[offset+2] < 0 ? buf[offset+2] + 256 : buf[offset+2]) * 0x00010000;
			_Data += (buf[offset+3] < 0 ? buf[offset+3] + 256 : buf[offset+3]) * 0x01000000;
		}

		return _Data;
	}
	
	/**
	 * Inverse of Byte2Int: lowest byte first, each shift keeping one byte through the narrowing
	 * cast.
	 */
	public static void Int2Byte(int _Data, byte[] buf, int offset)
	{
		if(buf != null && buf.length >= offset+4)
		{
			// 저장단위 1Byte
			buf[offset+0] = (byte) (_Data >> 0x00);
			buf[offset+1] = (byte) (_Data >> 0x08);
			buf[offset+2] = (byte) (_Data >> 0x10);
			buf[offset+3] = (byte) (_Data >> 0x18);
		}
	}
	
	public static boolean hasFroyo() {
        // Can use static final constants like FROYO, declared in later versions
        // of the OS since they are inlined at compile time. This is guaranteed behavior.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO;
    }

    /**
     * Each of these checks is true when the running SDK level is at or above the named release, so
     * a newer device passes every older check.
     */
    public static boolean hasGingerbread() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD;
    }

    public static boolean hasGingerbreadMr1() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD_MR1;
    }

    public static boolean hasHoneycomb() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB;
    }

    public static boolean hasHoneycombMr1() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR1;
    }

    public static boolean hasHoneycombMr2() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2;
    }

    public static boolean hasJellyBean() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN;
    }
    
    public static boolean hasJellyBeanMr1() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1;
    }
    
    public static boolean hasJellyBeanMr2() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2;
    }
    
    public static boolean hasKitKat() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
    }
}
