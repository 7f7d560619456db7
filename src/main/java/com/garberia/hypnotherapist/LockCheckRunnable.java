/*
 * When run, calls the lock activity's showEquipmentPanel and holds no state besides the activity.
 */
package com.garberia.hypnotherapist;

class LockCheckRunnable implements Runnable {
    final LockActivity_new activity;

    LockCheckRunnable(LockActivity_new activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.showEquipmentPanel();
    }

}
