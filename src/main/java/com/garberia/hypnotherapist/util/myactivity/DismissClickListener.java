/*
 * Dialog button listener for BaseActivity's message dialog. A click only dismisses the dialog that
 * received it.
 */
package com.garberia.hypnotherapist.util.myactivity;

import android.content.DialogInterface;

class DismissClickListener implements DialogInterface.OnClickListener{
	
	final BaseActivity activity;
	
	DismissClickListener(BaseActivity a){
		activity = a;
	}

	@Override
	public void onClick(DialogInterface arg0, int arg1) {
		arg0.dismiss();
	}

}
