/*
 * Handles the report button on a comment row. It first requires login, then opens a
 * ThreadActionPopup at the bottom centre of the activity window. Only when the adapter's thread
 * has the role "admin" is the popup built with createForReview, from the thread, the review, the
 * handler and 1. Every other case uses createForThread with a null thread and the review: no
 * thread, a null role, or any other role.
 */
package com.garberia.hypnotherapist.community.adapter;

import android.app.Activity;
import android.util.Log;
import android.view.Gravity;
import android.view.View;

import com.garberia.hypnotherapist.community.entity.Review;
import com.garberia.hypnotherapist.community.popup.ThreadActionPopup;

class ManageClickListener implements View.OnClickListener {

    final CommentAdapter adapter;

    /**
     * Despite its name, this holds the Review the row was bound to.
     */
    private final Review thread;

    ManageClickListener(CommentAdapter adapter, Review thrd) {
        this.adapter = adapter;
        thread = thrd;
    }
    @Override
    public void onClick(View v) {
        if (adapter.checkLogin()) {
            if (adapter.thread != null) {
                Log.e("tkz", "mBBSThread不为空::" + adapter.thread.toString());
                if (adapter.thread.getRole() != null) {
                    Log.e("tkz", "mBBSThread.getRole()不为空::");
                    //管理员
                    if (adapter.thread.getRole().equals("admin")) {
                        Log.e("tkz", "mBBSThread.getRole()是管理员::");
                        ThreadActionPopup actionPopup = ThreadActionPopup.createForReview(adapter.context, adapter.thread, thread, adapter.handler,
                                1);
                        // The context is cast to Activity to reach the window's decor view; the
                        // adapter must be built with an Activity context.
                        actionPopup.showAtLocation(((Activity) adapter.context).getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER, 0, 0);
                        //圈主
                    } else {
                        ThreadActionPopup actionPopup = ThreadActionPopup.createForThread(adapter.context, null, thread, adapter.handler);
                        actionPopup.showAtLocation(((Activity) adapter.context).getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER, 0, 0);
                    }
                    //普通用户
                } else {
                    ThreadActionPopup actionPopup = ThreadActionPopup.createForThread(adapter.context, null, thread, adapter.handler);
                    actionPopup.showAtLocation(((Activity) adapter.context).getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER, 0, 0);
                }
            } else {
                ThreadActionPopup actionPopup = ThreadActionPopup.createForThread(adapter.context, null, thread, adapter.handler);
                actionPopup.showAtLocation(((Activity) adapter.context).getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER, 0, 0);
            }
        }
    }
}
