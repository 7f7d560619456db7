/*
 * Opens the sleep report for a tapped history row. It passes the child's label from
 * fragment.historyAdapter to MonitorResultReportActivity as "result", with "wakeup" false, and
 * slides the screen in from the right.
 */
package com.garberia.hypnotherapist.mix2;

import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;

import com.garberia.hypnotherapist.R;
import com.garberia.hypnotherapist.monitoring.MonitorResultReportActivity;

class ChildClickListener implements ExpandableListView.OnChildClickListener {
    final SleepHistoryFragment fragment;

    ChildClickListener(SleepHistoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
        fragment.historyAdapter.getChildLabel(groupPosition, childPosition);

        Intent intent = new Intent(fragment.activity, MonitorResultReportActivity.class);
        intent.putExtra("result", fragment.historyAdapter.getChildLabel(groupPosition, childPosition));
        intent.putExtra("wakeup", false);
        fragment.activity.startActivity(intent);
        fragment.activity.overridePendingTransition(R.anim.in_righttoleft, R.anim.out_righttoleft);
        // Returning false reports the click to the list as not handled.
        return false;
    }
}
