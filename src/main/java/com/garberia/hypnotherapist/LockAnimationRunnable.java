/*
 * When run, starts the activity's slideOutSet animation on its equipment layout.
 */
package com.garberia.hypnotherapist;

class LockAnimationRunnable implements Runnable {
    final LockActivity_new activity;

    LockAnimationRunnable(LockActivity_new activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.equipmentLayout.startAnimation(activity.slideOutSet);
    }
}
