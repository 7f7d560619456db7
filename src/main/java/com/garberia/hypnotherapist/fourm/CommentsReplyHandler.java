/*
 * Handles the outcome of sending a comment reply. Code 6010 adds the new comment to the activity's
 * list and closes the screen. Any other code is shown as a toast with an error text.
 */
package com.garberia.hypnotherapist.fourm;

import android.os.Handler;
import android.os.Message;

import com.garberia.hypnotherapist.util.remote.ErrorMessages;
import com.garberia.hypnotherapist.util.toast.ToastUtil;

class CommentsReplyHandler extends Handler {
    final CommentsReplyActivity activity;

    CommentsReplyHandler(CommentsReplyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void dispatchMessage(Message message) {
        // Because dispatchMessage is overridden, super still runs handleMessage or a posted
        // callback before the switch below.
        super.dispatchMessage(message);
        switch (message.what) {
            case 6010:
                activity.comments.add(activity.newComment);
                activity.finish();
                break;
            default: {
                // The server text, when present, is passed with the code so ErrorMessages can pick
                // the text to show.
                String serverMessage = message.obj != null ? String.valueOf(message.obj) : null;
                String errorText = ErrorMessages.getErrorMessageOrDefault(activity.context, message.what, serverMessage);
                ToastUtil.show2(activity.context, errorText);
                break;
            }
        }
    }
}
