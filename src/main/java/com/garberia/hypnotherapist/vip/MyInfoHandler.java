/*
 * Handler that shows the outcome of a MyInfoActivity save: code 0 shows the submitted title and
 * closes the screen once that dialog is dismissed; any other code shows the not-submitted title
 * plus an error toast.
 */
package com.garberia.hypnotherapist.vip;

import android.os.Handler;
import android.os.Message;

import com.garberia.hypnotherapist.R;
import com.garberia.hypnotherapist.util.dialog.LoadingDialog;
import com.garberia.hypnotherapist.util.remote.ErrorMessages;
import com.garberia.hypnotherapist.util.toast.ToastUtil;

class MyInfoHandler extends Handler {

    final MyInfoActivity activity;

    MyInfoHandler(MyInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        String errorMessage;

        switch (msg.what) {
            case 0:
                LoadingDialog.showTitleThenDismiss(R.string.more_user_management_add_tip_submited);
                // The dismiss listener goes on the shared static LoadingDialog.dialog after
                // showTitleThenDismiss, so the activity finishes when that dialog goes away.
                LoadingDialog.dialog.setOnDismissListener(new MyInfoDismissListener(this));
                break;
            case 2000:
                LoadingDialog.showTitleThenDismiss(R.string.more_user_management_add_tip_no_submited);
                // Code 2000 looks up its message with no server text.
                errorMessage = ErrorMessages.getErrorMessage(activity.context, msg.what);
                ToastUtil.show2(activity.context, errorMessage);
                break;
            default:
                // Other codes pass msg.obj as the values string, or null when obj is absent.
                String values = null;
                if (msg.obj != null) {
                    values = String.valueOf(msg.obj);
                }
                errorMessage = ErrorMessages.getErrorMessageOrDefault(activity.context, msg.what, values);
                LoadingDialog.showTitleThenDismiss(R.string.more_user_management_add_tip_no_submited);
                ToastUtil.show2(activity.context, errorMessage);
                break;
        }
    }
}
