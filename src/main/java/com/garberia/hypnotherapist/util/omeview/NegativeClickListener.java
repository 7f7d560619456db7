/*
 * Forwards a view click to the builder's negativeButtonClickListener with the dialog and
 * BUTTON_NEGATIVE; the field is read at click time, so a listener set later is still used.
 */
package com.garberia.hypnotherapist.util.omeview;

import com.garberia.hypnotherapist.util.dialog.MyDialog;
import android.content.DialogInterface;
import android.view.View;

/**
 * 取消按钮点击监听器
 */
class NegativeClickListener implements View.OnClickListener {
	private final MyDialog dialog;
	final MyDialog.Builder builder;
	NegativeClickListener(MyDialog.Builder builder, MyDialog dialog) {
		this.builder = builder;
		this.dialog = dialog;
	}
	
	@Override
	public void onClick(View v) {
		builder.negativeButtonClickListener.onClick(dialog,
				DialogInterface.BUTTON_NEGATIVE);
	}
	
}
