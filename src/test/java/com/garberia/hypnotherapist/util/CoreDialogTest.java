package com.garberia.hypnotherapist.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garberia.hypnotherapist.R;
import com.garberia.hypnotherapist.util.dialog.MyDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The shared dialog and title bar: they show their text and their buttons call back.
 */
@RunWith(RobolectricTestRunner.class)
public class CoreDialogTest {

	private Activity screen() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		activity.setContentView(new LinearLayout(activity));
		return activity;
	}

	@Test
	public void confirmDialogShowsItsTextAndEachButtonReportsItself() {
		Activity activity = screen();
		final int[] clicked = { 0, 0 };
		new MyDialog.Builder(activity).setTitle("删除").setMessage("确定删除这条记录？")
				.setPositiveButton("确定", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						clicked[0] = which;
						dialog.dismiss();
					}
				}).setNegativeButton("取消", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						clicked[1] = which;
					}
				}).create().show();

		Dialog dialog = ShadowDialog.getLatestDialog();
		assertEquals("删除", ((TextView) dialog.findViewById(R.id.title)).getText().toString());
		assertEquals("确定删除这条记录？", ((EditText) dialog.findViewById(R.id.message)).getText().toString());
		assertEquals("确定", ((Button) dialog.findViewById(R.id.positiveButton)).getText().toString());
		dialog.findViewById(R.id.negativeButton).performClick();
		assertEquals(DialogInterface.BUTTON_NEGATIVE, clicked[1]);
		dialog.findViewById(R.id.positiveButton).performClick();
		assertEquals(DialogInterface.BUTTON_POSITIVE, clicked[0]);
		assertFalse(dialog.isShowing());
	}

	@Test
	public void nameDialogStartsWithTheSuggestedNameAndReturnsTheTypedOne() {
		Activity activity = screen();
		final MyDialog.Builder builder = new MyDialog.Builder(activity);
		final String[] saved = { null };
		builder.setTitle("保存混音").setEditText("混音_4")
				.setPositiveButton("保存", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						saved[0] = builder.getName();
					}
				});
		builder.create().show();
		Dialog dialog = ShadowDialog.getLatestDialog();
		EditText input = (EditText) dialog.findViewById(R.id.message);
		assertEquals("混音_4", input.getText().toString());
		// Without a negative listener the cancel button is hidden.
		assertEquals(View.GONE, dialog.findViewById(R.id.negativeButton).getVisibility());
		input.setText("午睡");
		dialog.findViewById(R.id.positiveButton).performClick();
		assertEquals("午睡", saved[0]);
	}

	@Test
	public void titleBarShowsTitleAndItsBackAndTextButtonsWork() {
		final Activity activity = screen();
		TextView title = TitleBarUtil.setTitle(activity, "睡眠报告");
		assertEquals("睡眠报告", title.getText().toString());
		assertTrue(activity.findViewById(R.id.titlebar).isShown());

		TitleBarUtil.showBackButton(activity).performClick();
		assertTrue(activity.isFinishing());

		// A string resource gives a text button, a drawable an image button.
		Button save = TitleBarUtil.setRightButton(activity, R.string.btn_save);
		assertEquals(activity.getString(R.string.btn_save), save.getText().toString());
		ImageButton share = TitleBarUtil.setRightButton(activity, R.drawable.title_back);
		assertEquals(View.VISIBLE, share.getVisibility());
	}
}
