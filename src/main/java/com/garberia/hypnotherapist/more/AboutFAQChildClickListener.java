/*
 * Opens the tapped FAQ entry in KnowledgeContentActivity and passes the entity under the "entity"
 * extra, which that activity reads back with getSerializableExtra.
 */
package com.garberia.hypnotherapist.more;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;

import com.garberia.hypnotherapist.R;

import java.io.Serializable;

class AboutFAQChildClickListener implements ExpandableListView.OnChildClickListener {
	final AboutFAQActivity activity;

	/**
	 *创建一个实例
	 *
	 */
	AboutFAQChildClickListener(AboutFAQActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onChildClick(ExpandableListView parent, View v, int groupPosition,
			int childPosition, long id) {

		Bundle bundle = new Bundle();
		Intent intent = new Intent(activity,
				KnowledgeContentActivity.class);
		// The cast only works if the stored KnowledgeEntity is Serializable; if it isn't, a
		// ClassCastException is thrown here.
		intent.putExtra("entity", (Serializable) activity.groupData.get(groupPosition).get(childPosition));
		activity.startActivity(intent);
		activity.overridePendingTransition(R.anim.in_righttoleft, R.anim.out_righttoleft);
		// Returning true reports the child click as handled.
		return true;
	}
}
