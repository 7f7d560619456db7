/*
 * Handles a back click on the address form: if the activity reports unsaved changes it shows the
 * quit dialog, otherwise it closes at once.
 */
package com.garberia.hypnotherapist.vip.mall;

import android.view.View;

class BackClickListener implements View.OnClickListener {
    BackClickListener(AddAddressActivity activity) {
    	this.activity=activity;
    };

	@Override
	public void onClick(View v) {
        if (activity.isModified()) {
        	activity.showQuitDialog();
        } else {
        	activity.finish();
        }
	}
	
	final AddAddressActivity activity;
}
