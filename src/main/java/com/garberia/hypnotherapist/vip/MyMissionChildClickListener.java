/*
 * Child-click listener for the mission list that shows a long toast naming the group and child
 * positions, e.g. "click group::1  childPosition2".
 */
package com.garberia.hypnotherapist.vip;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.Toast;

class MyMissionChildClickListener implements ExpandableListView.OnChildClickListener {

    final MyMissionActivity activity;

    MyMissionChildClickListener(MyMissionActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition,
                                int childPosition, long id) {
        Toast.makeText(activity.context, "click group::" + groupPosition + "  childPosition" + childPosition, Toast.LENGTH_LONG).show();
        // Returning true marks the click as handled.
        return true;
    }
}
