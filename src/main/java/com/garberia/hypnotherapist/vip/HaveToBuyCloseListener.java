/*
 * Click listener that closes the HaveToBuyActivity it holds.
 */
package com.garberia.hypnotherapist.vip;

import android.view.View;

class HaveToBuyCloseListener implements View.OnClickListener {
	final HaveToBuyActivity activity;
	HaveToBuyCloseListener(HaveToBuyActivity activity)
	{
		this.activity=activity;
	}
	@Override
	public void onClick(View v) {
		activity.finish();
	}

	 
}
