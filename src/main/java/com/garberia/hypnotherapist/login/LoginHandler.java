/*
 * Turns status codes posted to the login activity's handler into UI outcomes. Code 0 shows a
 * success title, and 1.5 seconds later a LoginFinishTask closes the screen; 6001 likewise
 * schedules a StartUserEditTask. The negative codes show or hide the QQ and bottom layouts, pass a
 * WXLoginUserEntity to the activity, or show specific failure toasts. MSG_RESUME_QQ_LOGIN queues a
 * NetworkCheckTask. Any other code, 2000 included, shows a failure title and a toast with the text
 * ErrorMessages gives for that code.
 */
package com.garberia.hypnotherapist.login;

import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;

import com.garberia.hypnotherapist.R;
import com.garberia.hypnotherapist.util.dialog.LoadingDialog;
import com.garberia.hypnotherapist.util.entity.WXLoginUserEntity;
import com.garberia.hypnotherapist.util.remote.ErrorMessages;
import com.garberia.hypnotherapist.util.toast.ToastUtil;

class LoginHandler extends Handler {
    final LoginActivity activity;

    LoginHandler(LoginActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        Log.v("login", "errorcode::" + msg.what);
        // The default label sits among the cases, but a switch only reaches it when no case
        // matches, so its position changes nothing.
        switch (msg.what) {
            case 0: // 服务器返回了结果
                LoadingDialog.showTitleThenDismiss(R.string.login_success);
                // The 1500 ms delay keeps the screen open that long after the success title
                // appears.
                postDelayed(new LoginFinishTask(this), 1500);
                break;
            case 2000:
                LoadingDialog.showTitleThenDismiss(R.string.login_failed);
                ToastUtil.show2(activity.context, ErrorMessages.getErrorMessage(activity.context, msg.what));
                break;
            default:
                LoadingDialog.showTitleThenDismiss(R.string.login_failed);
                ToastUtil.show2(activity.context, ErrorMessages.getErrorMessage(activity.context, msg.what));
                break;
            case 6001: // 用户可填写用户信息
                LoadingDialog.showTitleThenDismiss(R.string.useredit_useredit_tips);
                postDelayed(new StartUserEditTask(this), 1500);
                break;
            case -20:
                activity.qqLoginLayout.setVisibility(View.VISIBLE);
                activity.bottomLayout.setVisibility(View.VISIBLE);
                break;
            case -21:
                // A payload of another type fails this cast; a null payload passes it and then
                // fails at toString on the next line.
                WXLoginUserEntity entity = (WXLoginUserEntity) msg.obj;
                Log.v("WXLOGIN_SUCCESS", "entity::" + entity.toString());
                activity.handleServerResponse(entity);
                break;
            case -10:
                activity.qqLoginLayout.setVisibility(View.GONE);
                activity.bottomLayout.setVisibility(View.GONE);
                break;
            case -22:
                LoadingDialog.showTitleThenDismiss(R.string.login_failed);
                ToastUtil.showResource(activity.context, R.string.toast_login_failed);
                break;
            case -23:
                LoadingDialog.showTitleThenDismiss(R.string.login_failed);
                ToastUtil.showResource(activity.context, R.string.toast_login_wx_unexist);
                break;
            case LoginActivity.MSG_RESUME_QQ_LOGIN:
                // Even with a zero delay, the check runs on a later pass of the message queue, not
                // inside this handleMessage call.
                postDelayed(new NetworkCheckTask(this), 0);
                break;
        }
    }
}
