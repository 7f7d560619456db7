/*
 * Likes a whole thread: doWork sends AddLikeThread with the thread id and stores the outcome and
 * error text, which onSuccess then reads, so it relies on doWork having run first.
 */
package com.garberia.hypnotherapist.community.task;

import android.content.Context;
import android.os.Handler;
import android.util.Log;
import android.widget.Toast;

import com.garberia.hypnotherapist.community.entity.DataJson;
import com.garberia.hypnotherapist.community.request.SuccessFlagRequest;
import com.garberia.hypnotherapist.util.asynctask.CallbackTask;

/**
 * ====为帖子点个赞
 */
public class AddLikeThreadTask extends CallbackTask {
    private int threadId;
    private Handler handler;
    boolean likeSucceeded = false;
    private String errorMessage = null;

    public AddLikeThreadTask(Context context, int threadId,
                             Handler handler) {
        super(context, false);
        this.handler = handler;
        this.threadId = threadId;

    }

    @Override
    protected void doWork() throws Exception {
        DataJson dataJson = new DataJson(context, threadId);

        SuccessFlagRequest request = new SuccessFlagRequest(context, "AddLikeThread",
                dataJson.toParams(), handler);

        likeSucceeded = request.isFinished();
        errorMessage = request.getErrorMessage();

    }

    @Override
    protected void onSuccess() {
        if (likeSucceeded) {
            Log.v("tkz",
                    "点击点赞按钮：：AddLikeThreadTask");
            // No null check here, so the handler passed in must be non-null whenever the like
            // succeeds; 201511 is the same code PraiseTask sends.
            handler.sendEmptyMessage(201511);

        } else {
            // A failure with no error text shows nothing.
            if (errorMessage != null) {
                Toast.makeText(context, errorMessage, Toast.LENGTH_LONG)
                        .show();
            }
        }

    }

}
