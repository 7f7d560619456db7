package com.garberia.hypnotherapist.vip.mall;

import android.content.DialogInterface;

class QuitConfirmListener implements DialogInterface.OnClickListener {

	QuitConfirmListener(AddAddressActivity b) {
    	a=b;
    };

	@Override
	public void onClick(DialogInterface dialog, int which) {
        a.quitDialog.dismiss();
        a.finish();
    }
    
    final AddAddressActivity a;
    
	
}
