/*
 * Backs a two-level expandable list of sleep records: each group is one date string, and each
 * child is one record whose time, score, duration and label sit at the same index in four parallel
 * per-group arrays. Only the group given to the constructor starts with real rows; setGroupData
 * fills other groups later, and removeChild deletes one record, dropping its group once empty. The
 * view methods read these arrays and format dates, minutes and scores, reusing rows through the
 * holder classes.
 */
package com.garberia.hypnotherapist.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.garberia.hypnotherapist.R;
import com.garberia.hypnotherapist.util.TextUtil;
import com.garberia.hypnotherapist.util.config.Config;

public class SleepHistoryAdapter extends BaseExpandableListAdapter {
	/**
	 * Its length is the group count, and the first dimension of every child array must match it.
	 */
	private String[] groupDates;
	private LayoutInflater inflater;
	/**
	 * For group g and child c, index [g][c] in the times, scores, durations and labels arrays
	 * describes one record, so a group's four rows must keep equal lengths.
	 */
	private String[][] childTimes;
	private int[][] childScores;
	private int[][] childDurations;
	private String[][] childLabels;
	private int initialGroup;
	private Context context;
	private final String TAG = "MyExpandableListAdapter";

	/**
	 * Every group starts with a one-element row of defaults (null time and label, zero score and
	 * duration), so it reports one child; only the row at group is replaced. With three dates and
	 * group 1, groups 0 and 2 each show one default child until setGroupData supplies theirs.
	 */
	public SleepHistoryAdapter(Context context, String[] time, int[] score, int[] duration, String[] date, String[] label, int group) {
		this.context = context;
		inflater = LayoutInflater.from(context);
		childTimes = new String[date.length][1];
		childScores = new int[date.length][1];
		childDurations = new int[date.length][1];
		childLabels = new String[date.length][1];

		childTimes[group] = time;
		childScores[group] = score;
		childDurations[group] = duration;
		childLabels[group] = label;
		initialGroup = group;
		groupDates = date;
	}

	@Override
	public int getGroupCount() {
		return groupDates.length;
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		// The count comes from the times row alone, so the other three rows must be at least as
		// long.
		return childTimes[groupPosition].length;
	}

	@Override
	public Object getGroup(int groupPosition) {
		return childTimes[groupPosition];
	}

	private String getGroupDate(int groupPosition) {
		return groupDates[groupPosition];
	}

	/**
	 * Rebuilds the group's rows one element shorter, skipping childPosition and shifting later
	 * entries down, e.g. labels [a, b, c] with childPosition 1 become [a, c]. Both positions must
	 * be valid indexes into the current arrays.
	 */
	public void removeChild(Config mConfig, int groupPosition, int childPosition) {
		String[] time = new String[childLabels[groupPosition].length - 1];
		int[] score = new int[childLabels[groupPosition].length - 1];
		int[] duration = new int[childLabels[groupPosition].length - 1];
		String[] label = new String[childLabels[groupPosition].length - 1];

		for (int i = 0; i < childLabels[groupPosition].length; i++) {
			if (i < childPosition) {
				label[i] = childLabels[groupPosition][i];
				time[i] = childTimes[groupPosition][i];
				score[i] = childScores[groupPosition][i];
				duration[i] = childDurations[groupPosition][i];
			} else if (i > childPosition) {
				label[i - 1] = childLabels[groupPosition][i];
				time[i - 1] = childTimes[groupPosition][i];
				score[i - 1] = childScores[groupPosition][i];
				duration[i - 1] = childDurations[groupPosition][i];
			}
		}
		this.childLabels[groupPosition] = label;
		childTimes[groupPosition] = time;
		childScores[groupPosition] = score;
		childDurations[groupPosition] = duration;

		// The group has no children left, so the group itself is removed
		if (label.length == 0) {
			// The same skip-and-shift copy one level up: dates [d0, d1, d2] with groupPosition 1
			// become [d0, d2], and the rows follow.
			String[] groupDate = new String[groupDates.length - 1];
			String[][] times = new String[groupDate.length][1];
			int[][] scores = new int[groupDate.length][1];
			int[][] durations = new int[groupDate.length][1];
			String[][] labels = new String[groupDate.length][1];

			// Loops over the old group count, the new length plus one, so the last old group is
			// copied too.
			for (int i = 0; i < groupDate.length + 1; i++) {
				if (i < groupPosition) {
					groupDate[i] = groupDates[i];
					times[i] = childTimes[i];
					scores[i] = childScores[i];
					durations[i] = childDurations[i];
					labels[i] = childLabels[i];
				} else if (i > groupPosition) {
					groupDate[i - 1] = groupDates[i];
					times[i - 1] = childTimes[i];
					scores[i - 1] = childScores[i];
					durations[i - 1] = childDurations[i];
					labels[i - 1] = childLabels[i];
				}
			}
			this.groupDates = groupDate;
			childTimes = times;
			childScores = scores;
			childDurations = durations;
			childLabels = labels;
		}

		// With no groups left, the Config is asked to send its refresh messages before the list is
		// notified.
		if (groupDates.length == 0)
			mConfig.sendRefreshMessages();
			
		notifyDataSetChanged();
	}

	/**
	 * The four arrays should have equal lengths, since the child count comes from time while the
	 * views index the others by the same position.
	 */
	public void setGroupData(Context context, String[] time, int[] score, int[] duration, String[] label, int groupPosition) {
		childTimes[groupPosition] = time;
		childScores[groupPosition] = score;
		childDurations[groupPosition] = duration;
		childLabels[groupPosition] = label;
		notifyDataSetChanged();
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		// The score comes back boxed; getChildView parses it again through toString.
		return childScores[groupPosition][childPosition];
	}

	private int getChildScore(int groupPosition, int childPosition) {
		return childScores[groupPosition][childPosition];
	}

	public int getChildDuration(int groupPosition, int childPosition) {
		return childDurations[groupPosition][childPosition];
	}

	public String getChildTime(int groupPosition, int childPosition) {
		return childTimes[groupPosition][childPosition];
	}

	public String getChildLabel(int groupPosition, int childPosition) {
		return childLabels[groupPosition][childPosition];
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	@Override
	public boolean hasStableIds() {
		return true;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpand, View convertView, ViewGroup parent) {
		GroupViewHolder holder;
		if (null == convertView) {
			holder = new GroupViewHolder();
			convertView = inflater.inflate(R.layout.history_group, null);
			holder.dateText = ((TextView) convertView.findViewById(R.id.my_group_tv_date));
			convertView.setTag(holder);
		} else {
			holder = (GroupViewHolder) convertView.getTag();
		}
		String date = getGroupDate(groupPosition);
		holder.dateText.setText(formatYearMonth(date));

		// Group rows carry -10000 under the my_group tag while child rows carry their group
		// position, which tells the two kinds apart.
		convertView.setTag(R.id.my_group, Integer.valueOf(-10000));
		return convertView;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {

		ChildViewHolder holder;
		if (null == convertView) {
			holder = new ChildViewHolder();
			convertView = inflater.inflate(R.layout.history_child, null);
			holder.scoreText = ((TextView) convertView.findViewById(R.id.sleepefficiency));
			holder.hoursText = ((TextView) convertView.findViewById(R.id.inbedtime_num_h));
			holder.hoursUnitText = ((TextView) convertView.findViewById(R.id.inbedtime_unit_h));
			holder.minutesText = ((TextView) convertView.findViewById(R.id.inbedtime_num_min));
			holder.minutesUnitText = ((TextView) convertView.findViewById(R.id.inbedtime_unit_min));
			holder.scoreUnitText = ((TextView) convertView.findViewById(R.id.sleepefficiency_unit_precent));
			holder.dividerView = convertView.findViewById(R.id.line2);
			holder.timeText = ((TextView) convertView.findViewById(R.id.time));
			convertView.setTag(holder);
		} else {
			holder = (ChildViewHolder) convertView.getTag();
		}

		// Scores above 100 display as 0; the number fills the second of five slots given to
		// TextUtil.buildStyledText, e.g. 105 shows "0" and 87 shows "87".
		String[] score = Integer.parseInt(this.getChild(groupPosition, childPosition).toString()) > 100 ? new String[] { "", "0", "", "", "" }
				: new String[] { "", getChild(groupPosition, childPosition).toString(), "", "", "" };

		holder.scoreText.setText(TextUtil.buildStyledText(score));
		String[] raw = { "", "", "%", "", "" };

		holder.scoreUnitText.setText(TextUtil.buildStyledText(raw));
		// The check uses the raw score: 55 gets the wake_up_sleep_state color, while 60 or more,
		// including 105, gets textWhite.
		if (Integer.parseInt(getChild(groupPosition, childPosition).toString()) < 60) {
			holder.scoreText.setTextColor((context.getResources().getColor(R.color.wake_up_sleep_state)));
			holder.scoreUnitText.setTextColor(context.getResources().getColor(R.color.wake_up_sleep_state));
		} else {
			holder.scoreText.setTextColor((context.getResources().getColor(R.color.textWhite)));
			holder.scoreUnitText.setTextColor(context.getResources().getColor(R.color.wake_up_sleep_state_unit));
		}

		// Duration is in minutes, e.g. 125 shows hours 2 and minutes 05, each in its own slot.
		String[] raw1 = { "", "" + formatHours(getChildDuration(groupPosition, childPosition)), "", "", "" };
		holder.hoursText.setText(TextUtil.buildStyledText(raw1));
		String[] raw2 = { "", "", "h", "", "" };
		holder.hoursUnitText.setText(TextUtil.buildStyledText(raw2));
		String[] raw3 = { "", "", "", formatMinutes(getChildDuration(groupPosition, childPosition)), "" };
		holder.minutesText.setText(TextUtil.buildStyledText(raw3));
		String[] raw4 = { "", "", "", "", "min" };
		holder.minutesUnitText.setText(TextUtil.buildStyledText(raw4));

		holder.timeText.setText(formatDayTime(getChildTime(groupPosition, childPosition)));

		if (isLastChild) {

			holder.dividerView.setVisibility(View.GONE);
		} else {

			holder.dividerView.setVisibility(View.VISIBLE);
		}

		// Group and child positions are stored as tags so code holding a row view can map it back
		// to its record.
		convertView.setTag(R.id.my_group, Integer.valueOf(groupPosition));
		convertView.setTag(R.id.line2, Integer.valueOf(childPosition));

		return convertView;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}

	private String formatDuration(int minute) {
		return minute / 60 + "h" + minute % 60 + "min";
	}

	/**
	 * Whole hours, truncated: 59 gives "0", 125 gives "2".
	 */
	private String formatHours(int minute) {
		return "" + minute / 60;
	}

	/**
	 * Minutes past the hour padded to two digits: 125 gives "05".
	 */
	private String formatMinutes(int minute) {
		String minutes = String.valueOf(minute % 60);
		if (minutes.length() == 1) {
			minutes = "0" + minutes;
		}
		return minutes;
	}

	/**
	 * Joins characters 8–9 and 11–15 around the nounce_day string; a null or shorter string prints
	 * the trace and yields null, which goes to setText.
	 */
	private String formatDayTime(String timeString) {
		String time = null;
		try {
			time = timeString.substring(8, 10) + context.getString(R.string.nounce_day) + timeString.substring(11, 16);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return time;
	}

	/**
	 * Uses characters 0–3 and 5–6, each followed by the year or month word; null or shorter input
	 * prints the trace and returns null.
	 */
	private String formatYearMonth(String timeString) {
		try {
			String time = timeString.substring(0, 4) + context.getString(R.string.nounce_year) + timeString.substring(5, 7) + context.getString(R.string.nounce_month);
			return time;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	private class ChildViewHolder {
		private TextView scoreText;
		private TextView hoursText;
		private TextView hoursUnitText;
		private TextView minutesText;
		private TextView minutesUnitText;
		private TextView scoreUnitText;
		private TextView timeText;
		private TextView extraText;
		View dividerView, placeholderView;
	}

	private class GroupViewHolder {
		private TextView dateText;
	}

}
