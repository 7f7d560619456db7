/*
 * Opens the post editor when a user is signed in and the login screen otherwise, both with a
 * right-to-left slide animation.
 */
package com.garberia.hypnotherapist.fourm;

import android.content.Intent;
import android.view.View;

import com.garberia.hypnotherapist.R;
import com.garberia.hypnotherapist.login.LoginActivity;

class ForumPostButtonListener implements View.OnClickListener {
    final SleepWellSecretForumActivity activity;

    ForumPostButtonListener(SleepWellSecretForumActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent;
        // Only a user id above 0 counts as signed in, and the editor is then given the extra type
        // 3.
        if (activity.userSession.getUserId() > 0) {
            intent = new Intent(activity, SendPostMainActivity.class);
            intent.putExtra("type", 3);
        } else {
            intent = new Intent(activity, LoginActivity.class);
        }
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.in_righttoleft, R.anim.out_righttoleft);
    }
}
