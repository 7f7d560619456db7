package com.garberia.bologicalradar;

import android.util.Log;
import android.view.SurfaceHolder;

/**
 * Description: SurfaceView的回调监听
 */

class HisSurfaceCallback implements SurfaceHolder.Callback {

	/**
	 * The history activity whose surface state this callback updates.
	 */
	final HisListShowView historyView;

	HisSurfaceCallback(HisListShowView historyView) {
		this.historyView = historyView;
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width,
			int height) {
	}

	@Override
	public void surfaceCreated(final SurfaceHolder holder) {
		// Creating the surface only logs the state when ready is set. It does not redraw
		// anything.
		if (historyView.ready) {
			Log.e("mul", "loadView。。。。。isOver。。。。。。");
		}
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		Log.e("mul", "\u9500\u6bc1\u3002\u3002\u3002\u3002\u3002\u3002\u3002\u3002\u3002\u3002\u3002");
		// Clearing running tells the history activity that the surface is gone and must not
		// be drawn on.
		historyView.running = false;
	}
}
