/*
 * Hooks into the temperature surface's lifecycle. Creation starts a SurfaceDataRunnable that draws
 * the grid, and destruction logs and then clears the running flag.
 */
package com.garberia.testsnore;

import android.util.Log;
import android.view.SurfaceHolder;

import com.garberia.testsnore.util.thread.TaskExecutor;

class SurfaceDataCallback implements SurfaceHolder.Callback {
    final SnoreDataAct activity;

    SurfaceDataCallback(SnoreDataAct activity) {
        this.activity = activity;
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        TaskExecutor.startThread(new SurfaceDataRunnable(this));
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        Log.e("muk", "毁灭我了>>>>>.");
        // This is the same flag SurfaceCallback clears, so destroying this surface also stops the
        // breath waveform redraws and the gated text updates.
        this.activity.running = false;
    }
}
