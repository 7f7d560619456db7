/*
 * Forwards a click on the dialog's positive button to the Builder's positiveListener, passing the
 * dialog as the DialogInterface together with BUTTON_POSITIVE.
 */
package com.garberia.bologicalradar.util.dialog;

import android.content.DialogInterface;
import android.view.View;

class PositiveClickListener implements View.OnClickListener {
	private final MyDialog dialog;
	final MyDialog.Builder builder;

	PositiveClickListener(MyDialog.Builder builder, MyDialog dialog) {
		this.builder = builder;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		// The listener is read at click time, so a later setPositiveButton on the same builder
		// changes what runs.
		builder.positiveListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
	}

}
