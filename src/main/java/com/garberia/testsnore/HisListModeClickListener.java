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
		// Toggles the draw thread between drawing mode and the fast calculation mode. The label
		// names the mode that is now active.
		if (this.activity.drawThread.isDrawing())
		{
			this.activity.drawThread.setDrawing(false);
			this.activity.modeButton.setText("速算");
		}
		else
		{
			this.activity.drawThread.setDrawing(true);
			this.activity.modeButton.setText("画图");
		}
	}

}
