package com.garberia.hypnotherapist.vip.mall;

import android.view.View;

class BackClickListener implements View.OnClickListener {
    BackClickListener(AddAddressActivity b) {
    	a=b;
    };

	@Override
	public void onClick(View v) {
        if (a.isModified()) {
        	a.showQuitDialog();
        } else {
        	a.finish();
        }
	}
	
	final AddAddressActivity a;
}
