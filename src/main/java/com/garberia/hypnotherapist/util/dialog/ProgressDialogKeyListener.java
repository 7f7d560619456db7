/*
 * Key listener for MyProgressBarDialog: returning true marks back as handled, so Dialog skips its
 * default cancel. Every other key returns false and is processed as usual.
 */
package com.garberia.hypnotherapist.util.dialog;

import android.content.DialogInterface;
import android.view.KeyEvent;

class ProgressDialogKeyListener implements DialogInterface.OnKeyListener{
	final MyProgressBarDialog dialog;
	
	ProgressDialogKeyListener(MyProgressBarDialog dialog){
		this.dialog = dialog;
	}
	
	@Override
	public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event){
		// Consume the back key so the dialog stays open
		return keyCode == KeyEvent.KEYCODE_BACK ? true : false;
	}

}
