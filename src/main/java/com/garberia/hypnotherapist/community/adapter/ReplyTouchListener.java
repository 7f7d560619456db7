/*
 * Posts MSG_TOUCH_REPLY with a screen Y position on every touch event it sees, since no action
 * type is filtered. Returning false leaves the event unconsumed, so the reply click still fires.
 */
package com.garberia.hypnotherapist.community.adapter;

import android.os.Message;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.garberia.hypnotherapist.util.photo.ScreenUtil;

class ReplyTouchListener implements View.OnTouchListener {
    final CommentAdapter adapter;

    private final TextView replyView;

    ReplyTouchListener(CommentAdapter aaapter, TextView mment) {
        adapter = aaapter;
        replyView = mment;
    }
    public boolean onTouch(View v, MotionEvent event) {
        Log.e("tkz","能获取到触摸事件？？？"+event.getRawY()+"::还有内部的坐标是::"+event.getY());
        Message msg = Message.obtain();
        msg.what = CommentAdapter.MSG_TOUCH_REPLY;
        //屏幕的原始Y坐标+控件高度+ 50dp - 事件内部触摸点Y坐标
        msg.obj = (int) (event.getRawY() + replyView.getHeight() + (ScreenUtil.dpToPx(adapter.context, 50) - event.getY()));
        adapter.handler.sendMessage(msg);
        return false;
    }
}
