/*
 * Shows sleep-monitor records in an expandable list. Groups are time labels, and children are
 * sleep records. Group N's children are stored in the map under the string key `"" + N` (`"0"`,
 * `"1"`, ...), and its label is `mTimeString[N]`. The map and the array are therefore parallel by
 * index. The group count is the map size, so the keys are expected to run from `"0"` to `"size-1"`
 * and the label array must be at least that long. Each child row shows the record's start date,
 * its in-bed time split into two parts, and its sleep score.
 */
package com.garberia.hypnotherapist.fourm.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.garberia.hypnotherapist.R;
import com.garberia.hypnotherapist.fourm.util.TimeFormat;
import com.garberia.hypnotherapist.util.entity.Medix_Pub_Sync_Sleep;

import java.util.ArrayList;
import java.util.HashMap;

public class SelectMonitorAdapter extends BaseExpandableListAdapter {
	private String TAG = "aTest::Adapter::selectMonitor";
	private LayoutInflater mLayoutInflater;
	private HashMap<String, ArrayList<Medix_Pub_Sync_Sleep>> mHashMap;
	private String[] mTimeString;
	/**
	 * Replaced in the constructor by a pattern that uses the localized day word.
	 */
	private String formatString = "dd日 HH:mm";
	
	public SelectMonitorAdapter(Context context, HashMap<String, ArrayList<Medix_Pub_Sync_Sleep>> aHashMap, String[] timeString) {
		mLayoutInflater = LayoutInflater.from(context);
		mHashMap = aHashMap;
		mTimeString = timeString;
		formatString="dd"+context.getString(R.string.nounce_day)+" HH:mm";
	}

	@Override
	public int getGroupCount() {
		// Uses the map size as the group count, so every index up to `size-1` is used to look up
		// both a key and a label.
		return mHashMap.size();
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		// A group index with no map entry has 0 children instead of throwing.
		if (mHashMap.get(""+groupPosition) != null) {
			return mHashMap.get(""+groupPosition).size();
		}
		
		return 0;
	}

	@Override
	public Object getGroup(int groupPosition) {
		return null;
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		return null;
	}

	@Override
	public long getGroupId(int groupPosition) {
		return 0;
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return 0;
	}

	@Override
	public boolean hasStableIds() {
		return false;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
		GroupViewHolder mGroupViewHolder;
		
		if (convertView == null) {
			mGroupViewHolder = new GroupViewHolder();
			convertView = mLayoutInflater.inflate(R.layout.elv_post_monitor_group_item_layout, null);
			mGroupViewHolder.monthTextView = (TextView) convertView.findViewById(R.id.tv_select_monitor_month);
			
			convertView.setTag(mGroupViewHolder);
		}else {
			mGroupViewHolder = (GroupViewHolder) convertView.getTag();
		}
		
		// A null or empty label shows the literal text "null".
		if (mTimeString[groupPosition] != null && !mTimeString[groupPosition].equals("")) {
			mGroupViewHolder.monthTextView.setText(mTimeString[groupPosition]);
		}else {
			mGroupViewHolder.monthTextView.setText("null");
		}
		
		
		return convertView;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
		// A fresh holder is created on every call. When a row is recycled, it is replaced by the
		// holder stored in that row's tag.
		ChildViewHolder mChildViewHolder = new ChildViewHolder();
		
		if (convertView == null) {
			convertView = mLayoutInflater.inflate(R.layout.elv_post_monitor_child_item_layout, null);
			mChildViewHolder.dateView = (TextView) convertView.findViewById(R.id.tv_select_monitor_time);
			mChildViewHolder.periodViewH = (TextView) convertView.findViewById(R.id.tv_select_monitor_period_h);
			mChildViewHolder.periodViewM = (TextView) convertView.findViewById(R.id.tv_select_monitor_period_m);
			mChildViewHolder.perView = (TextView) convertView.findViewById(R.id.tv_select_monitor_percentage);
			
			convertView.setTag(mChildViewHolder);
		}else {
			mChildViewHolder = (ChildViewHolder) convertView.getTag();
		}
		
		Medix_Pub_Sync_Sleep dto = null;
		
		// The record is left null when the group key is missing. In that case the texts are not
		// touched, and a recycled row keeps its previous values.
		if (this.mHashMap.get(""+groupPosition) != null) {
			ArrayList<Medix_Pub_Sync_Sleep> children = this.mHashMap.get(""+groupPosition);
			if (children != null) {
				dto = children.get(childPosition);
			}
		}
		
		if (dto != null) {
			// The in-bed time is split by `TimeFormat.devideDateStrings`, and its first two
			// entries fill the two period views.
			String[] periodStrings = TimeFormat.devideDateStrings(dto.getInBedTime());
			mChildViewHolder.dateView.setText(""+TimeFormat.toFormatString(dto.getStartDate(), "dd日 HH:mm"));
			mChildViewHolder.periodViewH.setText(periodStrings[0]);
			mChildViewHolder.periodViewM.setText(periodStrings[1]);
			// `""+` converts the score to a string. `setText(int)` would read it as a resource id.
			mChildViewHolder.perView.setText(""+dto.getSleepScore());
		}
		
		return convertView;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		// Returning true lets taps on child rows reach the list's child-click listener.
		return true;
	}
	
	class GroupViewHolder{
		TextView monthTextView;
	}
	
	class ChildViewHolder{
		TextView dateView;
		TextView periodViewH;
		TextView periodViewM;
		TextView perView;
	}

}
