/*
 * Adapts a view click on the positive button into the builder's DialogInterface listener, passing
 * the dialog and BUTTON_POSITIVE.
 */
package com.garberia.testsnore.util.dialog;

import android.content.DialogInterface;
import android.view.View;

import com.garberia.testsnore.util.dialog.MyDialog.Builder;

class PositiveClickListener implements android.view.View.OnClickListener{
	final Builder builder;
	private final MyDialog dialog;
	
	PositiveClickListener(Builder builder, MyDialog dialog) {
		this.builder = builder;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		// The listener is read from the builder at click time, so it reflects the latest
		// setPositiveButton call.
		builder.positiveListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
	}

}
