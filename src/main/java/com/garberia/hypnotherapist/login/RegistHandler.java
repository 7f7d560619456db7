/*
 * Receives result codes as msg.what and updates the screen on the handler's thread. One instance
 * serves either the phone flow (RegistActivity) or the e-mail flow (Regist4ENActivity), and the
 * constructor that ran decides the branch: the e-mail constructor leaves activity null and sets
 * emailActivity. In the phone flow, 0 moves on to the password screen, 6000 starts the resend
 * countdown, 25 shows a login dialog, and any other code shows its ErrorMessages text and
 * re-enables the code button.
 */
package com.garberia.hypnotherapist.login;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.garberia.hypnotherapist.R;
import com.garberia.hypnotherapist.util.dialog.LoadingDialog;
import com.garberia.hypnotherapist.util.remote.ErrorMessages;
import com.garberia.hypnotherapist.util.toast.ToastUtil;
import com.umeng.analytics.MobclickAgent;

class RegistHandler extends Handler {
    final RegistActivity activity;
    Regist4ENActivity emailActivity;

    RegistHandler(RegistActivity activity) {
        this.activity = activity;
    }

    /** For the e-mail registration: 0 registered (a dialog says so), any other code shows its text. */
    RegistHandler(Regist4ENActivity activity) {
        this.activity = null;
        this.emailActivity = activity;
    }

    @Override
    public void handleMessage(Message msg) {

        Log.v("RegistActivity", "msg.what::" + msg.what);
        // Tested first so the e-mail flow never reaches the switch below, which reads activity and
        // would throw NullPointerException on its null value.
        if (emailActivity != null) {
            LoadingDialog.dismissProgress();
            if (msg.what == 0) {
                emailActivity.showSuccessDialog();
            } else {
                ToastUtil.show2(emailActivity.context, ErrorMessages.getErrorMessage(emailActivity.context, msg.what));
            }
            return;
        }
        switch (msg.what) {
            case 0: {// 注册没有错误
                LoadingDialog.dismissProgress();
                // Posted rather than run inline, so the screen switch happens after this message
                // has been fully handled.
                post(new OpenSetPswRunnable(this));
            }
            break;
            case 25: {
                LoadingDialog.dismissProgress();
                // Restores the enabled look that RegistGetIdentifyClickListener removed when the
                // code was requested.
                activity.getIdentifyButton.setEnabled(true);
                activity.getIdentifyButton.setBackgroundResource(R.drawable.btn_findpsw_style);
                activity.getIdentifyButton.setTextColor(activity.getResources().getColorStateList(R.drawable.btn_text_drawable));
                activity.showLoginDialog(activity.context, R.string.user_error_verify_phone_regesited_error);
            }
            break;
            case 6000: {
                MobclickAgent.onEvent(activity.context, "REG_VERIFY");
                activity.resendTimer.start();// 验证码已发送，开始计时重发
                LoadingDialog.dismissProgress();// 提示验证码已发送
                ToastUtil.showResource(activity.context, R.string.findpsw_sending_identify);
            }
            break;
            default:
                LoadingDialog.dismissProgress();
                activity.getIdentifyButton.setEnabled(true);
                activity.getIdentifyButton.setBackgroundResource(R.drawable.btn_findpsw_style);
                activity.getIdentifyButton.setTextColor(activity.getResources().getColorStateList(R.drawable.btn_text_drawable));
                ToastUtil.show2(activity.context,
                        ErrorMessages.getErrorMessage(activity.context, msg.what));
                break;
        }
    }
}
