/*
 * Group-click listener that swallows each group tap without doing anything else.
 */
package com.garberia.hypnotherapist.vip;

import android.view.View;
import android.widget.ExpandableListView;

class MyMissionGroupNoopListener implements ExpandableListView.OnGroupClickListener {
    final MyMissionActivity activity;

    MyMissionGroupNoopListener(MyMissionActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onGroupClick(ExpandableListView arg0, View view, int position,
                                long id) {
        // With true returned, ExpandableListView skips its default expand and collapse on group
        // taps.
        return true;
    }
}
