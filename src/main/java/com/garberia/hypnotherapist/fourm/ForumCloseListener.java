/*
 * Closes the forum screen on click, setting the activity's exitMode to 2 before calling finish.
 */
package com.garberia.hypnotherapist.fourm;

import android.view.View;

class ForumCloseListener implements View.OnClickListener {
    final SleepWellSecretForumActivity activity;

    ForumCloseListener(SleepWellSecretForumActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.exitMode = 2;
        activity.finish();
    }
}
