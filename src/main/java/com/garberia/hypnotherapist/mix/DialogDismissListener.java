/*
 * Dialog button handler that only dismisses the dialog it belongs to, whichever button was
 * pressed.
 */
package com.garberia.hypnotherapist.mix;

import android.content.DialogInterface;

class DialogDismissListener implements
android.content.DialogInterface.OnClickListener {
	final CustomMixActivity activity;
	DialogDismissListener(CustomMixActivity activity) {
		super();
		this.activity = activity;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}

}
