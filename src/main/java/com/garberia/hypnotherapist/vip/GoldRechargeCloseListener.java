/*
 * Click listener that closes the gold recharge screen passed to its constructor, with no other
 * effect.
 */
package com.garberia.hypnotherapist.vip;

import android.view.View;

class GoldRechargeCloseListener implements View.OnClickListener {
	final GoldRechargeActivity activity;
	GoldRechargeCloseListener(GoldRechargeActivity activity)
	{
		this.activity=activity;
	}
    @Override
    public void onClick(View v) { 
        activity.finish();
    }
}
