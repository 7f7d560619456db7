/*
 * Makes the neutral button a two-state switch kept in builder.neutralIdle, relabelling it on each
 * click and then forwarding BUTTON_NEUTRAL to the builder's neutral listener.
 */
package com.garberia.hypnotherapist.util.dialog;

import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;

import com.garberia.hypnotherapist.R;

class CustomNeutralListener implements android.view.View.OnClickListener{

	final MyDialog.Builder builder;
	private final MyDialog dialog;
	
	CustomNeutralListener(MyDialog.Builder builder,MyDialog dialog){
		this.builder = builder;
		this.dialog = dialog;
	}
	
	@Override
	public void onClick(View v) {
		
		// Toggle the neutral button label between "stop" and its original text
		if(builder.neutralIdle){
			// layout is read through the Builder class, not this builder, so the button comes from
			// whatever view that shared field currently holds.
			Button button1 = (Button) MyDialog.Builder.layout.findViewById(R.id.neutralButton);
			button1.setText("停止");
			builder.neutralIdle = false;
		}else{
			Button button1 = (Button) MyDialog.Builder.layout.findViewById(R.id.neutralButton);
			button1.setText(builder.neutralButtonText);
			builder.neutralIdle = true;
			
		}
		
		builder.neutralButtonClickListener.onClick(dialog, DialogInterface.BUTTON_NEUTRAL);
		

	}

}
