package com.garberia.hypnotherapist;

class LockClockRunnable implements Runnable {
    final LockActivity_new.UnlockCountDownTimer handler;

    LockClockRunnable(LockActivity_new.UnlockCountDownTimer handler) {
        this.handler = handler;
    }

    @Override
    public void run() {
        // Called from the countdown timer to run the outer activity's unlock.
        handler.outer.handleUnlock();
    }
}
