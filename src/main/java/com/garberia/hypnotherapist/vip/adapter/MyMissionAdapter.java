/*
 * Feeds a two-group expandable list. Group 0 lists six missions whose names come from the
 * mission_list string array and whose gold, experience and icon counts come from fixed arrays set
 * in the constructor. Group 1 shows seven children from a static layout with no data bound. The
 * constructor fills the fixed arrays first, then loadMissionData copies them into the per-mission
 * arrays that getChildView reads by child position. Group headers and group-0 rows are inflated
 * anew on each call and do not reuse convertView.
 */
package com.garberia.hypnotherapist.vip.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.garberia.hypnotherapist.R;

/** 
 * @Description 我的任务页面的Adapter
 */
public class MyMissionAdapter extends BaseExpandableListAdapter {
	private int groupCount = 2;
	/**
	 * Sized from groupCount, which works because field initializers run in textual order and
	 * groupCount is assigned on the line above.
	 */
	private int[] childCounts = new int[groupCount];
	private int[] expIconIds;
	private int[] goldIconIds;
	// 模拟的金币、经验奖励数
	private int[] goldTimes;
	private int[] expTimes;
	// 模拟的金币、经验图标数量
	private int[] goldIconTotals;
	private int[] expIconTotals;
	// 每个任务显示的金币、经验图标数量
	private int[] goldIconCounts;
	private int[] expIconCounts;
	// 第二组的子项数
	private int secondGroupChildCount = 7;
	// 任务的数量
	private int missionCount = 6;
	private String[] missionTitles;
	private String[] missionNames;
	private int[] missionGoldRewards;
	private int[] missionExpCounts;
	private String[] reservedTitles;
	// 预留的数组
	private int[] reservedValues1;
	private int[] reservedValues2;
	private int[] reservedCounts;

	private Context context;
	private LayoutInflater inflater;

	public MyMissionAdapter(Context context) {
		missionTitles = new String[missionCount];
		// Reward values shown as text, with index i belonging to mission i; a 0 in goldTimes makes
		// that row show the my_mission_null string instead of a number.
		goldTimes = new int[] { 5, 2, 2, 10, 0, 0 };
		expTimes = new int[] { 2, 2, 1, 10, 1, 2 };
		// Icon counts per mission: gold must stay at most 10 and experience at most 20, the sizes
		// of the holder arrays that getChildView loops over.
		goldIconTotals = new int[] { 4, 5, 5, 1, 0, 0 };
		expIconTotals = new int[] { 10, 5, 10, 1, 20, 10 };

		missionGoldRewards = new int[missionCount];
		missionExpCounts = new int[missionCount];
		goldIconCounts = new int[missionCount];
		expIconCounts = new int[missionCount];
		reservedTitles = new String[10];
		reservedCounts = new int[10];

		expIconIds = new int[] { R.id.iv_daily_mission_icon_ex_01, R.id.iv_daily_mission_icon_ex_02,
				R.id.iv_daily_mission_icon_ex_03, R.id.iv_daily_mission_icon_ex_04, R.id.iv_daily_mission_icon_ex_05,
				R.id.iv_daily_mission_icon_ex_06, R.id.iv_daily_mission_icon_ex_07, R.id.iv_daily_mission_icon_ex_08,
				R.id.iv_daily_mission_icon_ex_09, R.id.iv_daily_mission_icon_ex_10, R.id.iv_daily_mission_icon_ex_11,
				R.id.iv_daily_mission_icon_ex_12, R.id.iv_daily_mission_icon_ex_13, R.id.iv_daily_mission_icon_ex_14,
				R.id.iv_daily_mission_icon_ex_15, R.id.iv_daily_mission_icon_ex_16, R.id.iv_daily_mission_icon_ex_17,
				R.id.iv_daily_mission_icon_ex_18, R.id.iv_daily_mission_icon_ex_19, R.id.iv_daily_mission_icon_ex_20 };
		goldIconIds = new int[] { R.id.iv_daily_mission_icon_gold_01, R.id.iv_daily_mission_icon_gold_02,
				R.id.iv_daily_mission_icon_gold_03, R.id.iv_daily_mission_icon_gold_04, R.id.iv_daily_mission_icon_gold_05,
				R.id.iv_daily_mission_icon_gold_06, R.id.iv_daily_mission_icon_gold_07, R.id.iv_daily_mission_icon_gold_08,
				R.id.iv_daily_mission_icon_gold_09, R.id.iv_daily_mission_icon_gold_10 };

		this.context = context;
		inflater = LayoutInflater.from(context);

		// 读取任务列表数据
		loadMissionData();
	}

	/*
	 * 读取任务名称，并填充模拟的奖励数据
	 */
	private void loadMissionData() {

		// The string array must hold exactly missionCount (6) names; any other length skips the
		// whole copy, leaving titles null and every count 0, so rows show no name, the
		// my_mission_null gold text and no icons.
		missionNames = context.getResources().getStringArray(R.array.mission_list);

		// Set before the copy so getChildrenCount has its values whether or not the copy below
		// succeeds.
		childCounts[0] = missionCount;
		childCounts[1] = secondGroupChildCount;

		try {
			if (missionNames.length == goldTimes.length && goldTimes.length == expTimes.length
					&& expTimes.length == missionCount) {
				for (int i = 0; i < missionCount; i++) {
					missionTitles[i] = missionNames[i];
					missionGoldRewards[i] = goldTimes[i];
					missionExpCounts[i] = expTimes[i];

					goldIconCounts[i] = goldIconTotals[i];
					expIconCounts[i] = expIconTotals[i];
				}
			} else {
				Log.e("aTest::init", "长度不相等，无法模拟数据");
			}
		} catch (Exception e) {
		}

	}

	@Override
	public int getGroupCount() {
		return groupCount;
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		// groupPosition is 0 or 1, the only indexes of childCounts.
		return childCounts[groupPosition];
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
		View view = null;
		// Group 0 and group 1 get different header layouts; nothing is bound to either.
		if (groupPosition == 0) {
			view = inflater.inflate(R.layout.elistview_mymission_group_layout, null);
		} else {
			view = inflater.inflate(R.layout.elistview_mymission_group_layout2, null);
		}
		return view;
	}

	/*
	 * 第一组每次新建子项布局并显示任务数据，其他组使用固定布局
	 */
	@Override
	public View getChildView(int groupPosition, final int childPosition, boolean isLastChild, View convertView,
			ViewGroup parent) {

		View childView = null;
		MissionHolder holder = null;

		// Each group-0 row gets a new view and holder, so no state from an earlier row can carry
		// over, at the cost of a full inflate and lookup on every call.
		if (groupPosition == 0) {
			holder = new MissionHolder();
			childView = inflater.inflate(R.layout.elistview_mymission_child_layout, null);
			// 找到任务子项布局的控件
			holder.nameText = (TextView) childView.findViewById(R.id.tv_daily_mission_name);

			holder.goldText = (TextView) childView.findViewById(R.id.tv_daily_mission_gold);
			holder.goldUnitText = (TextView) childView.findViewById(R.id.tv_daily_mission_gold_unit);

			holder.expText = (TextView) childView.findViewById(R.id.tv_daily_mission_ex);
			holder.expIconLayout = (LinearLayout) childView.findViewById(R.id.ll_my_mission_ex_icon_bot);
			// 绑定10个金币图标
			for (int i = 0; i < goldIconIds.length; i++) {
				holder.goldIcons[i] = (ImageView) childView.findViewById(goldIconIds[i]);
			}
			// 绑定20个经验图标
			for (int i = 0; i < expIconIds.length; i++) {
				holder.expIcons[i] = (ImageView) childView.findViewById(expIconIds[i]);
			}

			childView.setTag(holder);
			// 设置任务名
			if (groupPosition == 0 && missionTitles[childPosition] != null && !missionTitles[childPosition].equals("")) {
				holder.nameText.setText(missionTitles[childPosition]);
			} else {
				Log.d("aTest::Daily", "getChildView name is null");
			}

			// 设置金币数
			if (groupPosition == 0 && !(missionGoldRewards[childPosition] + "").equals("")) {
				// A zero reward, as at child positions 4 and 5, shows the my_mission_null string
				// and makes the unit INVISIBLE, which keeps its space in the row, unlike GONE.
				if (groupPosition == 0 && missionGoldRewards[childPosition] == 0) {
					// 设置金币奖励为0时的文字
					holder.goldText.setText(context.getResources().getString(R.string.my_mission_null));
					// 将金币的单位隐藏
					holder.goldUnitText.setVisibility(View.INVISIBLE);
				} else {
					holder.goldText.setText(missionGoldRewards[childPosition] + "");
				}

			} else {
				Log.d("aTest::Daily", "getChildView gold Times is null");
			}
			// 设置经验数值
			if (groupPosition == 0 && !(missionExpCounts[childPosition] + "").equals("")) {
				holder.expText.setText(missionExpCounts[childPosition] + "");
			} else {
				Log.d("aTest::Daily", "getChildView ex Times is null");
			}
			// 设置金币数量图标，首先做安全性检测，再依次显示相应数量图标
			if (groupPosition == 0 && !(goldIconCounts[childPosition] + "").equals("") && holder.goldIcons[childPosition] != null) {
				// 首先隐藏全部的图标（10个）
				for (int i = 0; i < goldIconIds.length; i++) {
					// All ten gold icons are hidden before the first goldIconCounts of them are
					// shown; e.g. child 1 has 5, so icons 1 to 5 appear.
					holder.goldIcons[i].setVisibility(View.GONE);
				}
				// 然后再根据数量一一显示
				for (int i = 0; i < goldIconCounts[childPosition]; i++) {
					holder.goldIcons[i].setVisibility(View.VISIBLE);
				}
			} else {
				Log.e("aTest::Daily", "金币图标数量无法赋值");
			}
			// 设置经验数量图标
			if (groupPosition == 0 && !(expIconCounts[childPosition] + "").equals("") && holder.expIcons[childPosition] != null) {
				// 首先隐藏全部的图标（20个）
				for (int i = 0; i < expIconIds.length; i++) {
					// All twenty experience icons start hidden, and then only the count for this
					// mission is shown.
					holder.expIcons[i].setVisibility(View.GONE);
				}
				// 然后再根据数量显示
				if (expIconCounts[childPosition] > 10) {
					// 超过了10个，则分两行显示
					holder.expIconLayout.setVisibility(View.VISIBLE);
					// More than 10 experience icons need the bottom layout; e.g. child 4 has 20,
					// so the bottom layout opens and all 20 icons show.
					for (int i = 0; i < expIconCounts[childPosition]; i++) {
						holder.expIcons[i].setVisibility(View.VISIBLE);
					}
				} else {
					// 不超过10个则只需要第一行
					holder.expIconLayout.setVisibility(View.GONE);
					// Child 0 has exactly 10, which fits the first row, so the bottom layout stays
					// hidden.
					for (int i = 0; i < expIconCounts[childPosition]; i++) {
						holder.expIcons[i].setVisibility(View.VISIBLE);
					}
				}

			} else {
				Log.e("aTest::Daily", "金币图标数量无法赋值");
			}
		} else {
			// Group 1 rows use a fixed layout with no data, so childPosition has no effect here.
			childView = inflater.inflate(R.layout.elistview_mymission_child_layout2, null);

		}

		return childView;

	}

	class EmptyHolder {

	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		// Every child in both groups can be selected.
		return true;
	}

	private void showToast(String str) {
		Toast.makeText(context, str, Toast.LENGTH_SHORT).show();
	}

	/**
	 * Views of one group-0 row, looked up once per getChildView call and attached as the view's
	 * tag.
	 */
	class MissionHolder {
		TextView nameText;
		TextView goldText;
		TextView goldUnitText;
		TextView expText;
		ImageView[] goldIcons = new ImageView[10];
		ImageView[] expIcons = new ImageView[20];
		LinearLayout expIconLayout;
	}
}
