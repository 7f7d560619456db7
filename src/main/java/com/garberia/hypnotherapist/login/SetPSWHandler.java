/*
 * Reacts on the handler's thread to the result codes delivered to it after the registration
 * request. Code 0 logs an analytics event, pushes the current activity onto ActivityStack, shows a
 * success title and runs ToLoginRunnable 1.5 seconds later. Code 25 pops back to MainActivity and
 * shows a login dialog. Any other code shows the failure title plus the ErrorMessages text for
 * that code.
 */
package com.garberia.hypnotherapist.login;

import android.os.Handler;
import android.os.Message;

import com.garberia.hypnotherapist.MainActivity;
import com.garberia.hypnotherapist.R;
import com.garberia.hypnotherapist.util.dialog.LoadingDialog;
import com.garberia.hypnotherapist.util.myactivity.ActivityStack;
import com.garberia.hypnotherapist.util.remote.ErrorMessages;
import com.garberia.hypnotherapist.util.toast.ToastUtil;
import com.umeng.analytics.MobclickAgent;

class SetPSWHandler extends Handler {
    final SetPSWActivity activity;

    SetPSWHandler(SetPSWActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 0: {
                // 注册成功
                MobclickAgent.onEvent(activity.context, "REG_SETPWD");
                ActivityStack.getInstance();
                ActivityStack.pushActivity(activity.currentActivity);
                LoadingDialog.showTitleThenDismiss(R.string.register_regist_succed);
                // ToLoginRunnable runs 1500 ms later on this handler's thread, after the success
                // title has been shown.
                postDelayed(new ToLoginRunnable(this), 1500);
            }
            break;
            case 25: {
                LoadingDialog.dismissProgress();
                ActivityStack.getInstance().popUntil(MainActivity.class);
                activity.showLoginDialog(activity.context, R.string.user_error_verify_phone_regesited_error);
            }
            break;
            // 2000 is the code SetPSWSaveTask sends for a null reply, bad JSON or an exception; it
            // is handled the same way as the default branch.
            case 2000: {
                LoadingDialog.showTitleThenDismiss(
                        R.string.register_regist_failed);
                ToastUtil.show2(activity.context,
                        ErrorMessages.getErrorMessage(activity.context, msg.what));
            }
            break;
            default:
                LoadingDialog.showTitleThenDismiss(
                        R.string.register_regist_failed);
                ToastUtil.show2(activity.context,
                        ErrorMessages.getErrorMessage(activity.context, msg.what));
                break;
        }
    }
}
