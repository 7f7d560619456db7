/*
 * Positive-button handler for a delete confirmation dialog. It starts a DeleteMessageTask for the
 * conversation partner in the activity's userId, then dismisses the dialog.
 */
package com.garberia.hypnotherapist.message;

import android.content.Context;
import android.content.DialogInterface;

import com.garberia.hypnotherapist.message.task.DeleteMessageTask;
import com.garberia.hypnotherapist.util.asynctask.RequestType;

class DeleteConfirmListener implements DialogInterface.OnClickListener {
    final PrivateLetterActivity activity;
    private final Context context;

    DeleteConfirmListener(PrivateLetterActivity activity, Context context) {
        this.activity = activity;
        this.context = context;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The task runs on the shared single-thread executor, so it runs in turn with other
        // requests submitted there. Its handler argument is null.
        new DeleteMessageTask(context, activity.userId, null).executeOnExecutor(RequestType.singleThreadExecutor);
        dialog.dismiss();
    }
}
