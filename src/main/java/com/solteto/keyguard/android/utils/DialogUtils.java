/*
 * Builds and shows alert dialogs from string resource ids, taking titles and button labels from
 * the app's resources. showMsg gives a non-cancelable yes/no prompt whose no button just closes
 * it. The shorter showDialog overloads pass null listeners down to the five-argument form, and the
 * last overload shows a single-choice list. Each method shows its dialog at once and returns
 * nothing.
 */
package com.solteto.keyguard.android.utils;

import android.app.AlertDialog;
import android.app.AlertDialog.Builder;
import android.content.Context;
import android.content.DialogInterface.OnClickListener;

import com.solteto.android.keyguard.R;

public class DialogUtils {
	
	/** 메시지 출력 **/
	public static void showMsg(Context context, int msgId, OnClickListener onClickPositiveButton) {
		
		AlertDialog.Builder alert = new AlertDialog.Builder(context);
		alert.setTitle(R.string.popup_title_noti);
		alert.setMessage(msgId);
		alert.setCancelable(false);
		alert.setNegativeButton(R.string.btn_name_no, null);
		alert.setPositiveButton(R.string.btn_name_yes, onClickPositiveButton);
		alert.show();
	}
	
	public static void showDialog(Context context, int titleId, int messageId) {
		showDialog(context, titleId, messageId, null, null);
	}
	
	public static void showDialog(Context context, int titleId, int messageId, OnClickListener onClickOkListener) {
		showDialog(context, titleId, messageId, onClickOkListener, null);
	}
	
	/**
	 * The cancel button is added only when an OK listener is given, so the three-argument form
	 * shows OK alone.
	 */
	public static void showDialog(Context context, int titleId, int messageId, OnClickListener onClickOkListener, OnClickListener onClickCancelListener) {
		
		Builder builder = new Builder(context);
		builder.setTitle(titleId);
		builder.setMessage(messageId);
		builder.setPositiveButton(R.string.btn_name_ok, onClickOkListener);
		if(onClickOkListener != null) builder.setNegativeButton(R.string.btn_name_cancel, onClickCancelListener);
		builder.show();
	}
	
	/**
	 * Takes itemsId before titleId, unlike the other overloads. Picking an item calls
	 * onClickOkListener with its index; the only button is Cancel.
	 */
	public static void showDialog(Context context, int itemsId, int titleId, int checkedItem, OnClickListener onClickOkListener) {
		
		Builder builder = new Builder(context);
		builder.setTitle(titleId);
		builder.setSingleChoiceItems(itemsId, checkedItem, onClickOkListener);
		builder.setNegativeButton(R.string.btn_name_cancel, null);
		builder.show();
	}
}
