/*
 * Confirm button of the address form's quit dialog: it dismisses the dialog first and then
 * finishes the activity, leaving the unsaved edits unwritten.
 */
package com.garberia.hypnotherapist.vip.mall;

import android.content.DialogInterface;

class QuitConfirmListener implements DialogInterface.OnClickListener {

	QuitConfirmListener(AddAddressActivity activity) {
    	this.activity=activity;
    };

	@Override
	public void onClick(DialogInterface dialog, int which) {
        activity.quitDialog.dismiss();
        activity.finish();
    }
    
    final AddAddressActivity activity;
    
	
}
