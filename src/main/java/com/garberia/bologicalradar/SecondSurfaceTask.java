/*
 * Runnable that draws the grid on the breathing surface using the activity's breath canvas,
 * surface and holder, with index 1, the index MainHandler's code 10 draws with.
 */
package com.garberia.bologicalradar;

class SecondSurfaceTask implements Runnable {

	final SecondSurfaceCallback surfaceCallback;

	SecondSurfaceTask(SecondSurfaceCallback surfaceCallback) {
		this.surfaceCallback = surfaceCallback;
	}

	@Override
	public void run() {
		surfaceCallback.mainActivity.drawGrid(surfaceCallback.mainActivity.breathCanvas,
				surfaceCallback.mainActivity.breathSurface, surfaceCallback.mainActivity.breathHolder, 1);
	}

}
