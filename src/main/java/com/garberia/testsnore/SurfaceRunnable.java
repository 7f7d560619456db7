/*
 * Thread body started from SurfaceCallback that calls drawGrid with the breath canvas, surface
 * view and holder, and 1 as the last argument.
 */
package com.garberia.testsnore;

class SurfaceRunnable implements Runnable {

    final SurfaceCallback callback;

    SurfaceRunnable(SurfaceCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        this.callback.activity.drawGrid(this.callback.activity.breathCanvas, this.callback.activity.breathSurfaceView, this.callback.activity.breathHolder, 1);
    }
}
