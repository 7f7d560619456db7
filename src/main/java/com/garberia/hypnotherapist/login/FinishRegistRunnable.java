/*
 * Closes the activity held by a ChangePasswordHandler, setting its transitionType to 2 before
 * calling finish.
 */
package com.garberia.hypnotherapist.login;

class FinishRegistRunnable implements Runnable {
    final ChangePasswordHandler holder;

    FinishRegistRunnable(ChangePasswordHandler holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        holder.activity.transitionType = 2;
        holder.activity.finish();
    }
}
