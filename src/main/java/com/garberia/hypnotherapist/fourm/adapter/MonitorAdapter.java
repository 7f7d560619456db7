/*
 * Feeds an expandable list of sleep monitoring records grouped by month. Group headers come from a
 * title array indexed by group position. Each group's records come from a map keyed by that
 * position as a decimal string ("0", "1", ...). The group count is the map's size, so the keys
 * must run from "0" to size-1 and the title array must be at least that long. Child rows show the
 * record time with a day-of-month pattern, the period split into two parts, and the percentage.
 */
package com.garberia.hypnotherapist.fourm.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.garberia.hypnotherapist.R;
import com.garberia.hypnotherapist.fourm.util.DateUtil;
import com.garberia.hypnotherapist.util.family.SleepRecord;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 选择监测记录的 adapter
 */
public class MonitorAdapter extends BaseExpandableListAdapter {
	private String logTag = "aTest::Adapter::selectMonitor";
	private LayoutInflater inflater; // Activity的布局加载类
	/**
	 * Keys are group positions written as strings, for example "2" for the third group.
	 */
	private HashMap<String, ArrayList<SleepRecord>> groupChildren;  // group的孩子们
	private String[] groupTitles;  // group标题
	/**
	 * 构造函数
	 * @param context
	 * @param children  每个group的孩子们
	 * @param groups  group的标题
	 */
	public MonitorAdapter(Context context,
			HashMap<String, ArrayList<SleepRecord>> children, String[] groups) {
		super();
		inflater = LayoutInflater.from(context);
		this.groupChildren = children;
		this.groupTitles = groups;
		// This replaces the field's initial pattern. Field initializers run before this body even
		// though the field is declared further down.
		dateFormat = "dd"+context.getString(R.string.nounce_day)+" HH:mm";
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		return null;
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return 0;
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		// A group with no map entry reports 0 children.
		return groupChildren.get("" + groupPosition) != null ? groupChildren
				.get("" + groupPosition).size() : 0;
	}

	/**
	 * 获取子view
	 */
	@Override
	public View getChildView(int groupPosition, int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {
		// When convertView is recycled, this new holder is discarded in favour of the stored one.
		ChildViewHolder holder = new ChildViewHolder();// 定义holder

		if (convertView == null) {
			convertView = inflater.inflate(
					R.layout.elv_post_monitor_child_item_layout, null);// 加载布局

			// 取holder的view
			holder.timeView = (TextView) convertView.findViewById(R.id.tv_select_monitor_time);
			holder.periodHourView = (TextView) convertView
					.findViewById(R.id.tv_select_monitor_period_h);
			holder.periodMinuteView = (TextView) convertView
					.findViewById(R.id.tv_select_monitor_period_m);
			holder.percentageView = (TextView) convertView
					.findViewById(R.id.tv_select_monitor_percentage);
			convertView.setTag(holder);
		} else {
			holder = (ChildViewHolder) convertView.getTag();
		}
		SleepRecord sr = null;
		ArrayList<SleepRecord> records;
		if (groupChildren.get("" + groupPosition) != null) {
			records = groupChildren.get("" + groupPosition);
			if (records != null) {
				// childPosition must be below the list size reported by getChildrenCount,
				// otherwise get throws.
				sr = records.get(childPosition);
			}
		}
		if(sr!=null){
			// getPeriod must be an integer string, or Integer.parseInt throws
			// NumberFormatException. Element 0 of the result goes to the hour view and element 1
			// to the minute view.
			String[] hm = DateUtil.toMinuteSecondParts(Integer.parseInt(sr.getPeriod()));
			holder.timeView.setText(""+DateUtil.reformatDateTime(sr.getTime(), dateFormat));
			holder.periodHourView.setText( hm[0]);
			holder.periodMinuteView.setText( hm[1]);
			holder.percentageView.setText( "" + sr.getPercentage());
		}

		return convertView;
	}

	@Override
	public boolean hasStableIds() {
		return false;
	}

	@Override
	public Object getGroup(int groupPosition) {
		return null;
	}

	@Override
	public int getGroupCount() {
		// A map with keys "0" and "1" gives 2 groups.
		return groupChildren.size();
	}

	@Override
	public long getGroupId(int groupPosition) {
		return 0;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {
		// A null or empty title is shown as the literal text "null".
		GroupViewHolder holder = null;

		if (convertView == null) {
			holder = new GroupViewHolder();// 创建一个Holder
			convertView = inflater.inflate(
					R.layout.elv_post_monitor_group_item_layout, null);// 填充View资源
			holder.monthView = (TextView)convertView.findViewById(R.id.tv_select_monitor_month);// 获取月份title
			convertView.setTag(holder);// 存入holder
		} else {
			holder = (GroupViewHolder) convertView.getTag();// 取出holder
		}

		// 设置月份title
		if(groupTitles[groupPosition] ==null || groupTitles[groupPosition].equals("") )
			holder.monthView.setText("null");
		else 
			holder.monthView.setText(groupTitles[groupPosition]);
		return convertView;
	}
	
	// 显示时间的格式
	private String dateFormat = "dd日 HH:mm";


	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		// Returning true lets child click callbacks fire.
		return true;
	}
	
	/**
	 *  组Holder类<br>
	 *  存放每个Group的title
	 */
	class GroupViewHolder {
		TextView monthView;
	}
	/**
	 * 子Holder类<br>
     * 存放：<br>
	 *  每个Child的时间<br>
	 *  每个Child时长的小时<br>
	 *  每个Child时长的分钟<br>
	 *  每个Child的百分比<br>
	 */
	class ChildViewHolder {
		TextView timeView;
		TextView periodHourView;
		TextView periodMinuteView;
		TextView percentageView;
	}
}
