/*
 * Opens DetailsActivity for the tapped row of the homepage post list. The ForumThread is passed as
 * the serializable "dto" extra.
 */
package com.garberia.hypnotherapist.message;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.garberia.hypnotherapist.community.DetailsActivity;
import com.garberia.hypnotherapist.community.entity.ForumThread;

class HomepageItemClickListener implements AdapterView.OnItemClickListener {
    final PersonalHomepageActivity activity;

    HomepageItemClickListener(PersonalHomepageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // List positions are one ahead of adapter indexes. Position 0, and any tap before the
        // adapter exists, opens nothing.
        if (activity.adapter != null && position - 1 >= 0 && activity.adapter.getItem(position - 1) != null) {
            activity.adapter.getItem(position - 1);
            Bundle bundle = new Bundle();
            bundle.putSerializable("dto", (ForumThread) activity.adapter.getItem(position - 1));
            Intent intent = new Intent(activity.homepageContext, DetailsActivity.class);
            intent.putExtras(bundle);
            activity.startActivity(intent);
        }
    }
}
