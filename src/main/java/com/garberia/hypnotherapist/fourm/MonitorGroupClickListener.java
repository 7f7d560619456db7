/*
 * Group-click handler that returns true for every group. This consumes each tap, so touching a
 * group does not expand or collapse it.
 */
package com.garberia.hypnotherapist.fourm;

import android.view.View;
import android.widget.ExpandableListView;

class MonitorGroupClickListener implements ExpandableListView.OnGroupClickListener {
	final SelectMonitorActivity owner;

	MonitorGroupClickListener(SelectMonitorActivity activity) {
		this.owner = activity;
	}

	@Override
	public boolean onGroupClick(ExpandableListView parent, View v,
			int groupPosition, long id) {
		return true;
	}
}
