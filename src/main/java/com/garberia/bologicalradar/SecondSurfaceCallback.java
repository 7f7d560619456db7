/*
 * Surface callback for the breathing surface. When the surface is created it draws the grid with
 * index 1 on a worker thread. When it is destroyed it clears the same drawing flag the first
 * surface uses, so losing either surface stops all of MainHandler's drawing-gated updates.
 */
package com.garberia.bologicalradar;

import android.view.SurfaceHolder;

import com.garberia.bologicalradar.util.thread.ThreadStarter;

class SecondSurfaceCallback implements SurfaceHolder.Callback {

	final BologicalRadarMain mainActivity;

	SecondSurfaceCallback(BologicalRadarMain mainActivity) {
		this.mainActivity = mainActivity;
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
	}

	@Override
	public void surfaceCreated(final SurfaceHolder holder) {
		// 绘制第二个坐标
		ThreadStarter.start(new SecondSurfaceTask(this));
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		mainActivity.drawing = false;
	}
}
