/*
 * Surface lifecycle callback for the temperature chart of HisListShowView. On creation it draws
 * primaryValues and secondaryValues as chart 0 when drawOnCreate is set. On destruction it clears
 * the same drawing flag the breathing callback uses, so losing either surface stops the gated
 * updates for both.
 */
package com.garberia.testsnore;

import android.util.Log;
import android.view.SurfaceHolder;

class HisListTempSurfaceCallback implements SurfaceHolder.Callback
{
	final HisListShowView activity;

	HisListTempSurfaceCallback(HisListShowView showView)
	{
		this.activity = showView;
	}

	@Override
	public void surfaceChanged(SurfaceHolder arg0, int arg1, int arg2, int arg3)
	{
	}
	
	@Override
	public void surfaceCreated(SurfaceHolder arg0)
	{
		if (this.activity.drawOnCreate)
		{
			this.activity.drawCurves(this.activity.temperatureCanvas,
					this.activity.primaryValues, this.activity.secondaryValues, this.activity.temperatureView, this.activity.temperatureHolder, 0);
		}
	}
	
	@Override
	public void surfaceDestroyed(SurfaceHolder arg0)
	{
		Log.e("mul", "销毁。。。。。。。。。。。");
		this.activity.drawing = false;
	}
}
