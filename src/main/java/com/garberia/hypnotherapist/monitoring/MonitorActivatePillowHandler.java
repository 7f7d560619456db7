/*
 * Receives the activation result and reports it through reportActivation with the device type and
 * a success flag. Code 0 shows a success title and schedules MonitorActivatePillowFinishRunnable.
 * Code 2000 and every other code report failure, may show a message, and dismiss the progress
 * dialog.
 */
package com.garberia.hypnotherapist.monitoring;

import android.os.Handler;
import android.os.Message;

import com.garberia.hypnotherapist.R;
import com.garberia.hypnotherapist.util.dialog.LoadingDialog;
import com.garberia.hypnotherapist.util.dowmmusic.entity.DownloadState;
import com.garberia.hypnotherapist.util.remote.ErrorMessages;

/** Handler for MonitorActivatePillow — handles success, system error and other results of the activation. */
class MonitorActivatePillowHandler extends Handler {
    final MonitorActivatePillow activity;

    MonitorActivatePillowHandler(MonitorActivatePillow activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0: {
                activity.reportActivation(activity.deviceType, true);
                LoadingDialog.showTitleThenDismiss(R.string.bone_activate_success_title);
                // The finish runnable is posted on this same handler with a 500 ms delay, so it
                // runs on the handler's thread half a second after the success title is shown.
                postDelayed(new MonitorActivatePillowFinishRunnable(this), 500L);
                break;
            }
            // Code 2000 shows the text that ErrorMessages gives for 2000 and ignores msg.obj.
            case 2000:
                activity.reportActivation(activity.deviceType, false);
                DownloadState.showMessage(activity.context,
                    ErrorMessages.getErrorMessage(activity.context, 2000));
                LoadingDialog.dismissProgress();
                break;
            default:
                activity.reportActivation(activity.deviceType, false);
                // For other codes a message is shown only when msg.obj carries one. With a null
                // obj, failure is still reported and the dialog is dismissed without any text.
                if (msg.obj != null) {
                    DownloadState.showMessage(activity.context, msg.obj.toString());
                }
                LoadingDialog.dismissProgress();
        }
    }
}
