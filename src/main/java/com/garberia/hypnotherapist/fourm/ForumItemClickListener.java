/*
 * Opens the detail screen for a tapped forum post. The post goes in as a serializable extra named
 * post, and ForumThreadDetailActivity is started for a result with request code 1 and a
 * right-to-left slide.
 */
package com.garberia.hypnotherapist.fourm;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.garberia.hypnotherapist.R;
import com.garberia.hypnotherapist.fourm.model.ForumPost;

class ForumItemClickListener implements AdapterView.OnItemClickListener {
    final SleepWellForumCallback parent;

    ForumItemClickListener(SleepWellForumCallback sleepwellforumcallback) {
        parent = sleepwellforumcallback;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterview, View view, int i, long l) {
        ForumPost forumpost;
        // Position 0 is the list header
        if (i <= 0 || i > parent.activity.displayedPosts.size())
            return;
        // Positions are shifted by one for the header, so position 3 maps to displayedPosts index
        // 2. Positions above the list size are ignored. editIndex stores the same index on the
        // activity.
        forumpost = parent.activity.displayedPosts.get(i - 1);
        parent.activity.editIndex = i - 1;
        Intent intent = new Intent(parent.activity.context, ForumThreadDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("post", forumpost);
        intent.putExtras(bundle);
        parent.activity.startActivityForResult(intent, 1);
        parent.activity.overridePendingTransition(R.anim.in_righttoleft, R.anim.out_righttoleft);
    }
}
