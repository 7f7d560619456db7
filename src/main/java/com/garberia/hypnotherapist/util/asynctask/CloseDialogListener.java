/*
 * Button listener whose click does nothing but cancel the dialog it belongs to.
 */
package com.garberia.hypnotherapist.util.asynctask;

import android.content.DialogInterface;

class CloseDialogListener implements DialogInterface.OnClickListener {
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
	}
}
