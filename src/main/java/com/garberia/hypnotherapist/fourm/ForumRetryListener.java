/*
 * Hides the retry layout, shows the content again and repeats the request chosen by retryMode. A
 * value of 1 resends refresh code 0, 2 resends load-more code 1, and any other value only restores
 * the views.
 */
package com.garberia.hypnotherapist.fourm;

import android.view.View;

class ForumRetryListener implements View.OnClickListener {
    final BaseForumActivity activity;

    ForumRetryListener(BaseForumActivity baseforumactivity) {
        activity = baseforumactivity;
    }

    @Override
    public void onClick(View view) {
        activity.retryLayout.setVisibility(View.GONE);
        activity.contentView.setVisibility(View.VISIBLE);
        if (activity.retryMode == 1)
            activity.handler.sendEmptyMessage(0);
        else if (activity.retryMode == 2)
            activity.handler.sendEmptyMessage(1);
    }
}
