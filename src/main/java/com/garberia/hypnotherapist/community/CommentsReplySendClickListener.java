/*
 * Send-button handler that rejects blank input with a toast and otherwise asks the activity to
 * send the comment.
 */
package com.garberia.hypnotherapist.community;

import android.view.View;

import com.garberia.hypnotherapist.util.toast.ToastUtil;

/**
 * @ClassName: CommentsReplySendClickListener
 * @Description: 评论回复发送按钮单击事件处理器
 */
class CommentsReplySendClickListener implements View.OnClickListener {

    final CommentsReplyActivity activity;

    CommentsReplySendClickListener(CommentsReplyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Trimming means input of only spaces or line breaks counts as empty; for example, "  "
        // shows the toast and sends nothing.
        if (activity.commentInput.getText().toString().trim().equals("")) {
            ToastUtil.show2(activity.context, "请您输入的内容");
        } else {
            activity.sendComment();
        }
    }

}
