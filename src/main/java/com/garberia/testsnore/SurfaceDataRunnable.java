/*
 * Thread body started from SurfaceDataCallback that calls drawGrid with the temperature canvas,
 * surface view and holder, passing 0 where SurfaceRunnable passes 1.
 */
package com.garberia.testsnore;

class SurfaceDataRunnable implements Runnable {

    final SurfaceDataCallback callback;

    SurfaceDataRunnable(SurfaceDataCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        this.callback.activity.drawGrid(this.callback.activity.tempCanvas, this.callback.activity.tempSurfaceView, this.callback.activity.tempHolder, 0);
    }
}
