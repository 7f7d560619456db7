package com.garberia.hypnotherapist.vip.mall;

import android.content.DialogInterface;

class QuitCancelListener  implements DialogInterface.OnClickListener{

	QuitCancelListener(AddAddressActivity b) {
		a=b;
	}
	
    @Override
    public void onClick(DialogInterface dialog, int which) {
        a.quitDialog.dismiss();
    }
    
    final AddAddressActivity a;
}
