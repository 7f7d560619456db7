/*
 * Returns the tapped child of the owner's expandable list to the calling activity. A non-null
 * child goes into the result bundle with a position label. The result is set to RESULT_OK and the
 * owner finishes.
 */
package com.garberia.hypnotherapist.fourm;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ExpandableListView;

import com.garberia.hypnotherapist.R;

class MonitorChildClickListener implements ExpandableListView.OnChildClickListener {
	final SelectMonitorActivity owner;

	MonitorChildClickListener(SelectMonitorActivity activity) {
		this.owner = activity;
	}

	@Override
	public boolean onChildClick(ExpandableListView parent, View v,
			int groupPosition, int childPosition, long id) {
		Intent intent = new Intent();
		Bundle bundle = new Bundle();
		// A null child still returns RESULT_OK, but with an empty bundle.
		if (owner.getChild(groupPosition, childPosition) != null) {
			bundle.putSerializable("Medix_Pub_Sync_Sleep",
					owner.getChild(groupPosition, childPosition));
			Log.e(owner.logTag, String.format(owner.getResources().getString(R.string.about_by), "position" + groupPosition + " " + childPosition));
			// The label is built from both positions. For example, group 1, child 3 gives
			// "position1 3".
			bundle.putString("MonitorName", "position" + groupPosition + " " + childPosition);
		}
		intent.putExtras(bundle);
		// Returning true consumes the click.
		owner.setResult(Activity.RESULT_OK, intent);
		owner.finish();
		owner.exitMode = 2;
		return true;
	}
}
