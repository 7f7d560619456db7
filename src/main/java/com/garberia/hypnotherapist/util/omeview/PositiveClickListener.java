/*
 * Forwards a view click to the builder's positiveButtonClickListener with the dialog and
 * BUTTON_POSITIVE; the field is read at click time, so a listener set later is still used.
 */
package com.garberia.hypnotherapist.util.omeview;

import com.garberia.hypnotherapist.util.dialog.MyDialog;
import android.content.DialogInterface;
import android.view.View;

/**
 * 确定按钮点击监听器
 */
class PositiveClickListener implements View.OnClickListener {	
	private final MyDialog dialog;
	final MyDialog.Builder builder;
	
	PositiveClickListener(MyDialog.Builder builder, MyDialog dialog) {
		this.builder = builder;this.dialog = dialog;
	}
	
	@Override
	public void onClick(View v) {
		builder.positiveButtonClickListener.onClick(dialog,
				DialogInterface.BUTTON_POSITIVE);
	}
	
}
