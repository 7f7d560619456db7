/*
 * Delayed shuffle that ChangeMixHandler posts for code 1000004. When it runs, it vibrates for 200
 * ms, drops queued shuffle messages, then resets and randomly refills the mix.
 */
package com.garberia.hypnotherapist.mix;

class DelayedVibrateRunnable implements Runnable {

    final ChangeMixHandler owner;

    DelayedVibrateRunnable(ChangeMixHandler handler) {
        this.owner = handler;
    }

    @Override
    public void run() {
        this.owner.activity.isShaking = false;
        this.owner.activity.vibrator.vibrate(200);
        this.owner.removeMessages(1000003);
        this.owner.removeMessages(1000004);
        this.owner.activity.resetMix();
        this.owner.activity.randomSelect();
    }
}
