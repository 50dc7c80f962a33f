/*
 * Shows each DialogUtils dialog on a Robolectric activity and reads back the latest AlertDialog's
 * title, message, button labels and visibility. One listener records the which value it receives
 * in clicked. A test clicks a button or list item, then asserts what reached the listener. Button
 * clicks reach the listener through the main looper, so they are followed by idling it.
 */
package com.solteto.keyguard.android.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;

import com.solteto.android.keyguard.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class DialogUtilsTest {
	
	private Activity activity;
	/**
	 * -100 matches no button constant (-1, -2, -3) and no list index, so a listener that never
	 * fired shows up in the asserts.
	 */
	private int clicked = -100;
	private final DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
		@Override
		public void onClick(DialogInterface dialog, int which) {
			clicked = which;
		}
	};
	
	@Before
	public void setUp() {
		activity = Robolectric.buildActivity(Activity.class).setup().get();
	}
	
	@Test
	public void showDialogWithoutListenerShowsOkAlone() {
		DialogUtils.showDialog(activity, R.string.popup_title_noti, R.string.popup_msg_update);
		
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Notice", shadowOf(dialog).getTitle().toString());
		assertEquals("A new version is available. Update now?", shadowOf(dialog).getMessage().toString());
		assertEquals("OK", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
		// With no listener the negative button is GONE, leaving OK alone.
		assertEquals(View.GONE, dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getVisibility());
	}
	
	private void click(AlertDialog dialog, int button) {
		dialog.getButton(button).performClick();
		// The dialog passes the button click to its listener through a main-thread message, so
		// clicked changes only after the looper is idled.
		shadowOf(Looper.getMainLooper()).idle();
	}
	
	@Test
	public void showMsgAsksYesOrNoAndIsNotCancelable() {
		DialogUtils.showMsg(activity, R.string.popup_msg_update, listener);
		
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Notice", shadowOf(dialog).getTitle().toString());
		assertEquals("A new version is available. Update now?", shadowOf(dialog).getMessage().toString());
		// Back and outside touches cannot close this dialog; only its No and Yes buttons are
		// offered.
		assertFalse(shadowOf(dialog).isCancelable());
		assertEquals("No", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
		assertEquals("Yes", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
		click(dialog, DialogInterface.BUTTON_POSITIVE);
		assertEquals(DialogInterface.BUTTON_POSITIVE, clicked);
	}
	
	@Test
	public void showDialogWithOkListenerAddsCancel() {
		// Adding a listener to the title-and-message form brings a visible Cancel beside the
		// positive button, where showMsg labels it No.
		DialogUtils.showDialog(activity, R.string.popup_title_noti, R.string.popup_msg_update, listener);
		
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Cancel", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
		assertEquals(View.VISIBLE, dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getVisibility());
		click(dialog, DialogInterface.BUTTON_POSITIVE);
		assertEquals(DialogInterface.BUTTON_POSITIVE, clicked);
	}
	
	@Test
	public void choiceDialogListsItemsAndGivesPickedIndex() {
		// The arguments are the item array, the title, the pre-checked index 2 and the listener;
		// phoneTypes is a framework array, so the test needs no resource of its own.
		DialogUtils.showDialog(activity, android.R.array.phoneTypes, R.string.popup_title_noti, 2, listener);
		
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Notice", shadowOf(dialog).getTitle().toString());
		CharSequence[] items = activity.getResources().getTextArray(android.R.array.phoneTypes);
		assertEquals(items.length, dialog.getListView().getCount());
		assertEquals(items[1], dialog.getListView().getItemAtPosition(1));
		assertEquals(2, dialog.getListView().getCheckedItemPosition());
		assertEquals("Cancel", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
		// An item click gives the listener the item's index, 1, rather than a button constant, and
		// needs no looper idle before the assert.
		shadowOf(dialog).clickOnItem(1);
		assertEquals(1, clicked);
	}
}
