/*
 * Fast-forward click handler that calls cycleSpeed on the draw thread and shows the returned value
 * after the button's label.
 */
package com.garberia.testsnore;

import android.view.View;

class HisListFastForwardClickListener implements View.OnClickListener
{
	final HisListShowView activity;

	HisListFastForwardClickListener(HisListShowView showView)
	{
		this.activity = showView;
	}

	@Override
	public void onClick(View arg0)
	{
		this.activity.fastButton.setText("快进" + this.activity.drawThread.cycleSpeed());
	}
}
