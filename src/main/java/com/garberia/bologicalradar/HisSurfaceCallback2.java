/*
 * Watches the replay surface, and only its destruction has an effect: it clears running, which
 * stops HisListHandler from drawing or updating views after the surface is gone.
 */
package com.garberia.bologicalradar;

import android.util.Log;
import android.view.SurfaceHolder;

class HisSurfaceCallback2 implements SurfaceHolder.Callback {

	HisListShowView historyView = null;

	HisSurfaceCallback2(HisListShowView historyView) {
		this.historyView = historyView;
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width,
			int height) {
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		Log.e("mul", "销毁。。。。。。。。。。。");
		this.historyView.running = false;
	}

}
