/*
 * Calls handleUnlock on the activity that owns the given countdown timer, reached through the
 * timer's outer field.
 */
package com.garberia.hypnotherapist;

class LockClockRunnable implements Runnable {
    final LockActivity_new.UnlockCountDownTimer timer;

    LockClockRunnable(LockActivity_new.UnlockCountDownTimer timer) {
        this.timer = timer;
    }

    @Override
    public void run() {
        timer.outer.handleUnlock();
    }
}
