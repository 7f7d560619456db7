/*
 * Click listener that closes the gold mall screen it was created with.
 */
package com.garberia.hypnotherapist.vip;

import android.view.View;

class GoldMallCloseListener implements View.OnClickListener {
	final GoldMallActivity activity;
	
	GoldMallCloseListener(GoldMallActivity activity)
	{
		this.activity=activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
