/*
 * Handles ChooseMusicActivity's messages: 2023 closes the screen, and 2024 shows the message
 * object's text as a toast.
 */
package com.garberia.hypnotherapist.mix;

import android.os.Handler;
import android.os.Message;

import com.garberia.hypnotherapist.util.toast.ToastUtil;

class ChooseMusicHandler extends Handler {

    final ChooseMusicActivity activity;

    ChooseMusicHandler(ChooseMusicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
        case 2023:
            this.activity.finish();
            break;
        case 2024: // --提示语
            // msg.obj must be non-null here, because toString is called on it without a check.
            ToastUtil.show(this.activity.context,
                    msg.obj.toString());
            break;
        default:
            break;
        }
    }
}
