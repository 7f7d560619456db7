/*
 * Runnable that draws the grid on the first surface using the activity's temp canvas, surface and
 * holder, with index 0, the same index MainHandler draws values with.
 */
package com.garberia.bologicalradar;

class MainSurfaceTask implements Runnable {

	final MainSurfaceCallback surfaceCallback;

	MainSurfaceTask(MainSurfaceCallback surfaceCallback) {
		this.surfaceCallback = surfaceCallback;
	}

	@Override
	public void run() {
		surfaceCallback.mainActivity.drawGrid(
				surfaceCallback.mainActivity.tempCanvas,
				surfaceCallback.mainActivity.tempSurface,
				surfaceCallback.mainActivity.tempHolder, 0);
	}

}
