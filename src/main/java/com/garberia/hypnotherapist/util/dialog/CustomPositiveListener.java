/*
 * Routes a positive-button click to the builder's positiveButtonClickListener with this dialog and
 * BUTTON_POSITIVE, as a stock dialog button would; that listener must be non-null when the click
 * arrives.
 */
package com.garberia.hypnotherapist.util.dialog;

import android.content.DialogInterface;
import android.view.View;

class CustomPositiveListener implements View.OnClickListener{
	final MyDialog.Builder builder;
	private final MyDialog dialog;
	
	CustomPositiveListener(MyDialog.Builder builder,MyDialog dialog){
		this.builder = builder;
		this.dialog = dialog;
	}
	
	@Override
	public void onClick(View v) {
		builder.positiveButtonClickListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
	}

}
