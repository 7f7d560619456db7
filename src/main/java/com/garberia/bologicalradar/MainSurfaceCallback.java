/*
 * Surface callback for the first waveform surface. When the surface is created it draws the grid
 * on a worker thread through ThreadStarter. When the surface is destroyed it clears the activity's
 * drawing flag, which stops MainHandler's updates.
 */
package com.garberia.bologicalradar;

import android.util.Log;
import android.view.SurfaceHolder;

import com.garberia.bologicalradar.util.thread.ThreadStarter;

class MainSurfaceCallback implements SurfaceHolder.Callback {

	final BologicalRadarMain mainActivity;

	MainSurfaceCallback(BologicalRadarMain mainActivity) {
		this.mainActivity = mainActivity;
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width,
			int height) {
	}

	@Override
	public void surfaceCreated(final SurfaceHolder holder) {
		// 绘制坐标
		ThreadStarter.start(new MainSurfaceTask(this));
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		Log.e("muk", "毁灭我了>>>>>.");
		mainActivity.drawing = false;
	}
}
