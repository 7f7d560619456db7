/*
 * Cancel button handler for the new-post screen; any click finishes SendPostActivity without
 * setting a result here.
 */
package com.garberia.hypnotherapist.community;

import android.view.View;

/**
 * @ClassName: SendPostCancelClickListener
 * @Description: 发布帖子Activity取消按钮单击事件处理器
 */
class SendPostCancelClickListener implements View.OnClickListener {

    final SendPostActivity activity;

    SendPostCancelClickListener(SendPostActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }

}
