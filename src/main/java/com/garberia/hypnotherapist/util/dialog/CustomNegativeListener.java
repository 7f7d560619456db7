/*
 * Routes a negative-button click to the builder's negativeButtonClickListener with this dialog and
 * BUTTON_NEGATIVE, as a stock dialog button would; that listener must be non-null when the click
 * arrives.
 */
package com.garberia.hypnotherapist.util.dialog;

import android.content.DialogInterface;
import android.view.View;

class CustomNegativeListener implements View.OnClickListener{
	final MyDialog.Builder builder;
	private final MyDialog dialog;
	
	CustomNegativeListener(MyDialog.Builder builder,MyDialog dialog){
		this.builder = builder;
		this.dialog = dialog;
	}
	
	@Override
	public void onClick(View v) {
		
		builder.negativeButtonClickListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
	}

}
