/*
 * Surface lifecycle callback for the breathing chart of HisListShowView. When the surface is
 * created and drawOnCreate is set, it draws the two alternate series as chart 1 at once. When the
 * surface is destroyed, it clears drawing, so HisListHandler stops its gated redraws and text
 * updates.
 */
package com.garberia.testsnore;

import android.util.Log;
import android.view.SurfaceHolder;

class HisListBreathSurfaceCallback implements SurfaceHolder.Callback
{
	final HisListShowView activity;

	HisListBreathSurfaceCallback(HisListShowView showView)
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
			this.activity.drawCurves(this.activity.breathingCanvas,
					this.activity.primaryValuesAlt, this.activity.secondaryValuesAlt, this.activity.breathingView, this.activity.breathingHolder, 1);
		}
	}
	
	@Override
	public void surfaceDestroyed(SurfaceHolder arg0)
	{
		Log.e("mul", "销毁。。。。。。。。。。。");
		this.activity.drawing = false;
	}

}
