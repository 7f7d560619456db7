/*
 * Group-click listener that consumes every group click on the mission list.
 */
package com.garberia.hypnotherapist.vip;

import android.view.View;
import android.widget.ExpandableListView;

class MyMissionGroupClickListener implements ExpandableListView.OnGroupClickListener {

    final MyMissionActivity activity;

    MyMissionGroupClickListener(MyMissionActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onGroupClick(ExpandableListView arg0, View view, int position,
                                long id) {
        // Returning true tells ExpandableListView the click is handled, so groups never expand or
        // collapse when tapped.
        return true;
    }

}
