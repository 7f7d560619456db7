/*
 * Consumes every group header click without acting on it. Because of this, the groups that
 * AboutFAQActivity expands at start can't be collapsed by tapping their headers.
 */
package com.garberia.hypnotherapist.more;

import android.view.View;
import android.widget.ExpandableListView;

class AboutFAQGroupClickListener implements ExpandableListView.OnGroupClickListener {
	final AboutFAQActivity activity;

	/**
	 *创建一个实例
	 *
	 */
	AboutFAQGroupClickListener(AboutFAQActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onGroupClick(ExpandableListView parent, View v,
								int groupPosition, long id) {

		/**
		 * groupPosition 被点击的组位置
		 *
		 * id 被点击组的ID
		 */

		return true;
	}
}
