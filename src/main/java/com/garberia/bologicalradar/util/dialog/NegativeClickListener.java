/*
 * Forwards a click on the dialog's negative button to the Builder's negativeListener, passing the
 * dialog as the DialogInterface together with BUTTON_NEGATIVE.
 */
package com.garberia.bologicalradar.util.dialog;

import android.content.DialogInterface;
import android.view.View;

class NegativeClickListener implements View.OnClickListener {
	private final MyDialog dialog;
	final MyDialog.Builder builder;

	NegativeClickListener(MyDialog.Builder builder, MyDialog dialog) {
		this.builder = builder;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		// The listener is read at click time, so a later setNegativeButton on the same builder
		// changes what runs.
		builder.negativeListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
	}

}
