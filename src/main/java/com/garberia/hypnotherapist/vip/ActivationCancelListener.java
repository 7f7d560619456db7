/*
 * Click listener that marks the owning activation screen with transition type 2 and then closes
 * it.
 */
package com.garberia.hypnotherapist.vip;

import android.view.View;

class ActivationCancelListener implements View.OnClickListener {
	final ActivationActivity activity;
	ActivationCancelListener(ActivationActivity activity)
	{
		this.activity=activity;
	}
	@Override
	public void onClick(android.view.View v) {
		activity.transitionType = 2;
		activity.finish();
	} 
	

}
