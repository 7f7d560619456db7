/*
 * Reloads a tapped date group from the database. Returning false lets ExpandableListView still
 * expand or collapse the group.
 */
package com.garberia.hypnotherapist.mix2;

import android.view.View;
import android.widget.ExpandableListView;

class GroupClickListener implements ExpandableListView.OnGroupClickListener {

    final SleepHistoryFragment fragment;

    GroupClickListener(SleepHistoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
        fragment.reloadGroup(groupPosition);
        return false;
    }
}
