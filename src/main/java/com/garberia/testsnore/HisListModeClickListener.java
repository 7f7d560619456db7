/*
 * Click handler that flips silent mode on the draw thread each time and sets the button to one of
 * two fixed labels, chosen by the new state.
 */
package com.garberia.testsnore;

import android.view.View;

class HisListModeClickListener implements View.OnClickListener
{
	final HisListShowView activity;

	HisListModeClickListener(HisListShowView showView)
	{
		this.activity = showView;
	}

	@Override
	public void onClick(View arg0)
	{
		if (this.activity.drawThread.isSilentMode())
		{
			this.activity.drawThread.setSilentMode(false);
			this.activity.calcButton.setText("速算");
		}
		else
		{
			this.activity.drawThread.setSilentMode(true);
			this.activity.calcButton.setText("画图");
		}
	}

}
