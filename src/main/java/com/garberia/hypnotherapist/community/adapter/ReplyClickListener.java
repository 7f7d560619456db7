/*
 * Posts MSG_REPLY with the clicked Review as msg.obj to the adapter's handler, leaving the reply
 * input to the screen that owns the handler.
 */
package com.garberia.hypnotherapist.community.adapter;

import android.os.Message;
import android.util.Log;
import android.view.View;

import com.garberia.hypnotherapist.community.entity.Review;

class ReplyClickListener implements View.OnClickListener {
    final CommentAdapter adapter;

    private final Review comment;

    ReplyClickListener(CommentAdapter aapter, Review cment) {
        adapter = aapter;
        comment = cment;
    }
    public void onClick(View v) {
        Log.e("listview","回复：：：");
        // Message.obtain takes a message from the system pool instead of allocating one.
        Message msg = Message.obtain();
        msg.what = CommentAdapter.MSG_REPLY;
        msg.obj = comment;
        adapter.handler.sendMessage(msg);
    }
}
