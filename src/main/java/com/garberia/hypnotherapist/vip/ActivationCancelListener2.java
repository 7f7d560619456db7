/*
 * Click handler that cancels the activity's open dialog and then schedules a
 * FinishActivityRunnable.
 */
package com.garberia.hypnotherapist.vip;

import android.view.View;

class ActivationCancelListener2 implements View.OnClickListener {

    final ActivationActivity activity;

    ActivationCancelListener2(ActivationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {


        // With no dialog the click does nothing; the runnable is posted 500 ms after the cancel.
        if (activity.dialog != null) {
            activity.dialog.cancel();
            activity.messageHandler.postDelayed(new FinishActivityRunnable(this), 500);
        }

    }
}
