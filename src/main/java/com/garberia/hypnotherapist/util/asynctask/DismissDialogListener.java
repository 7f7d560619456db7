/*
 * Button listener that cancels the dialog on click, ignoring which button was pressed.
 */
package com.garberia.hypnotherapist.util.asynctask;

import android.content.DialogInterface;

class DismissDialogListener implements DialogInterface.OnClickListener {
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
	}
}
