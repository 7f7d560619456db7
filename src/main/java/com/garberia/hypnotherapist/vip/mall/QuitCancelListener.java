/*
 * Cancel button of the address form's quit dialog: it dismisses the activity's quitDialog, not the
 * passed dialog, and keeps the user on the form.
 */
package com.garberia.hypnotherapist.vip.mall;

import android.content.DialogInterface;

class QuitCancelListener  implements DialogInterface.OnClickListener{

	QuitCancelListener(AddAddressActivity activity) {
		this.activity=activity;
	}
	
    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.quitDialog.dismiss();
    }
    
    final AddAddressActivity activity;
}
