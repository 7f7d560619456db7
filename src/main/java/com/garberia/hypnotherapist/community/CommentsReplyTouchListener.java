/*
 * Touch listener for the reply list that calls hideInput on every touch event. It returns false so
 * the list still receives the event and scrolls or clicks as usual.
 */
package com.garberia.hypnotherapist.community;

import android.view.MotionEvent;
import android.view.View;

/**
 * @ClassName: CommentsReplyTouchListener
 * @Description: 评论回复Activity中 listview的触屏事件
 */
class CommentsReplyTouchListener implements View.OnTouchListener {

    final CommentsReplyActivity activity;

    CommentsReplyTouchListener(CommentsReplyActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        activity.hideInput();
        return false;
    }

}
