/*
 * Applies main-thread messages to SystemActivity. Two cases carry scroll offsets for restoring the
 * list position, 6010 reports a successful reply, and 20151106 carries the LikeMessage to reply to
 * and opens the reply box.
 */
package com.garberia.hypnotherapist.message;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.garberia.hypnotherapist.message.entity.LikeMessage;
import com.garberia.hypnotherapist.util.toast.ToastUtil;

class SystemHandler extends Handler {
    final SystemActivity activity;

    SystemHandler(SystemActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 20151107:
                activity.savedOffset = (Integer) msg.obj;
                break;
            case 20151108:
                activity.currentOffset = (Integer) msg.obj;
                // Scrolls by the saved offset minus the current one over 100 ms; for example,
                // saved 300 and current 120 scroll by 180 pixels. Resetting savedOffset makes each
                // saved value apply once.
                if (activity.savedOffset != 0) {
                    activity.listView.smoothScrollBy(Math.round(activity.savedOffset - activity.currentOffset), 100);
                    activity.savedOffset = 0;
                }
                break;
            case 6010://发送回复成功
                ToastUtil.showCenteredWithProgress(activity.context, "回复成功");
                activity.hideCommentBox();
                activity.commentInput.setText("");
                break;
            case 20151106:
                Log.e("tkz1", "REPLEY::回复，弹出键盘：：：");
                activity.replyTarget = (LikeMessage) msg.obj;
                activity.showCommentBox();
                break;
        }
    }
}
