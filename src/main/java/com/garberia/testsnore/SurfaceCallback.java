/*
 * Hooks into the breath surface's lifecycle. Creation starts a SurfaceRunnable thread that draws
 * the grid, and destruction clears the activity's running flag.
 */
package com.garberia.testsnore;

import android.view.SurfaceHolder;

import com.garberia.testsnore.util.thread.TaskExecutor;

class SurfaceCallback implements SurfaceHolder.Callback {
    final SnoreDataAct activity;

    SurfaceCallback(SnoreDataAct activity) {
        this.activity = activity;
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // The grid is drawn on a new thread, so surfaceCreated returns without waiting for drawing
        // to finish.
        TaskExecutor.startThread(new SurfaceRunnable(this));
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // running gates the waveform drawing and most text updates in SnoreDataHandler.
        this.activity.running = false;
    }
}
