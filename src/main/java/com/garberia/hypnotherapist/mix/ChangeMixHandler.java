/*
 * Handles the mix screen's message codes. Two codes set the shared toast text and show it, 1000001
 * and 1000002 add or remove an item, and 1000003 resets the mix and picks items at random. Code
 * 1000004 schedules that same reset one second later through DelayedVibrateRunnable. Adding or
 * removing an item withdraws any pending reset, whether it is queued as a message or held in
 * shuffle.
 */
package com.garberia.hypnotherapist.mix;

import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;

class ChangeMixHandler extends Handler {

    final ChangeMixActivity activity;

    Runnable shuffle;

    ChangeMixHandler(ChangeMixActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
        case 1000005:
            try {
                int resid = ((Integer) msg.obj).intValue();
                this.activity.toastText.setText(this.activity.getString(resid));

                // show is only called when the toast text is not already on screen, so a toast
                // that is still visible just has its text replaced.
                if (!activity.toastText.isShown()) {
                    activity.toast.show();
                }

            } catch (Exception e) {
                // A non-Integer obj or an unknown resource id ends here, and the message is
                // dropped after the stack trace.
                e.printStackTrace();
            }
            break;
        case 1000006:
            try {
                String msgStr = (String) msg.obj;
                this.activity.toastText.setText(msgStr);

                if (!activity.toastText.isShown()) {
                    activity.toast.show();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            break;
        case 1000001:
            // Adding or removing an item cancels a pending shuffle, so a queued shuffle never runs
            // after the user changes the mix; the shake it cancels is over, so a new one is taken.
            removeMessages(1000003);
            removeMessages(1000004);
            removeCallbacks(shuffle);
            activity.isShaking = false;
            ChangeMixActivity.ItemHolder holder = (ChangeMixActivity.ItemHolder) msg.obj;
            this.activity.addSelectedItem(holder);
            break;
        case 1000002:
            // Removing an item cancels a pending shuffle the same way adding one does.
            removeMessages(1000003);
            removeMessages(1000004);
            removeCallbacks(shuffle);
            activity.isShaking = false;
            this.activity.removeSelected((ImageView) msg.obj);
            break;
        case 1000003:
            // Clearing both codes first means a reset that was requested twice, or also queued for
            // a delayed run, happens only once.
            removeMessages(1000003);
            removeMessages(1000004);
            this.activity.resetMix();
            this.activity.randomSelect();
            break;
        case 1000004:
            shuffle = new DelayedVibrateRunnable(this);
            postDelayed(shuffle, 1000);
            break;
        default:
            break;
        }
    }

}
