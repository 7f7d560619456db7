/*
 * Feeds a list view with one row per TaskProgress, each row showing a name, gold and experience
 * figures and two strips of small icons: up to 10 gold and up to 20 experience. getView inflates
 * or reuses a row and its cached holder, fills in the text, shows or hides the second experience
 * row, then calls updateRewardIcons. That method runs three passes in a fixed order: hide and
 * clear every icon, make the first goldTimes and expTimes icons visible, then give the completed
 * ones a filled background. The backing list is held by reference and read again on each getView
 * call.
 */
package com.garberia.hypnotherapist.vip.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garberia.hypnotherapist.R;
import com.garberia.hypnotherapist.util.family.TaskProgress;

import java.util.List;

/** 
 * @Description 日常任务页面的adapter
 */
public class DailyMissionAdapter extends BaseAdapter {

	private Context context;
	private LayoutInflater inflater;
	/**
	 * Layout ids of the 20 experience icons; index i is bound to holder.expIcons[i], so this array
	 * must not be longer than the holder's 20 slots.
	 */
	private int[] expIconIds;
	/**
	 * Layout ids of the 10 gold icons, bound by index into holder.goldIcons, which has exactly 10
	 * slots.
	 */
	private int[] goldIconIds;

	private List<TaskProgress> dailyItems;

	/**
	 * Swaps the backing list without notifying the view; the caller must call notifyDataSetChanged
	 * before the list shows the new rows.
	 */
	public void setDailyItems(List<TaskProgress> dailyItems) {
		this.dailyItems = dailyItems;
	}

	public DailyMissionAdapter(Context context, List<TaskProgress> dailyItems) {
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
		this.dailyItems = dailyItems;

		// The list must be non-null here, since its size is read straight away.
		Log.e("aTest", "activeGolds.size::" + dailyItems.size());
		Log.e("aTest", "activeGolds::" + dailyItems.toString());

	}

	@Override
	public int getCount() {
		// The row count comes from the current list, and getView indexes that same list by
		// position.
		return dailyItems.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	/*
	 * 使用ViewHolder复用已有的布局，并显示每个日常任务的数据
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		DailyMissionHolder holder;
		if (convertView == null) {
			// The holder built below is cached on this new view, so reused rows skip every
			// findViewById lookup.
			convertView = inflater.inflate(R.layout.elistview_mymission_child_layout, null);
			holder = new DailyMissionHolder();
			// 找到日常任务子项布局的控件
			holder.nameText = (TextView) convertView.findViewById(R.id.tv_daily_mission_name);

			holder.goldText = (TextView) convertView.findViewById(R.id.tv_daily_mission_gold);
			holder.expText = (TextView) convertView.findViewById(R.id.tv_daily_mission_ex);
			holder.expIconLayout = (LinearLayout) convertView.findViewById(R.id.ll_my_mission_ex_icon_bot);
			// 绑定10个金币图标
			for (int i = 0; i < goldIconIds.length; i++) {
				holder.goldIcons[i] = (ImageView) convertView.findViewById(goldIconIds[i]);
			}
			// 绑定20个经验图标
			for (int i = 0; i < expIconIds.length; i++) {
				holder.expIcons[i] = (ImageView) convertView.findViewById(expIconIds[i]);
			}

			// Stored as the tag so the else branch can recover it when the list hands this view
			// back as convertView.
			convertView.setTag(holder);

		} else {
			holder = (DailyMissionHolder) convertView.getTag();
		}
		// 将position对应的数据放到item中相应的控件上
		TaskProgress process = dailyItems.get(position);

		holder.nameText.setText(process.getName() + "");

		// Appending "" makes a String, so setText shows the number rather than treating an int as
		// a resource id.
		holder.goldText.setText(process.getGold() + "");

		holder.expText.setText(process.getExp() + "");
		// 判断是否需要隐藏经验余下的行；
		if (!(process.getExpTimes() + "").equals("")) {
			// expTimes above 10 opens the bottom icon layout and 10 or less closes it; e.g. 12
			// shows it, while 10 or 8 leaves only the first row.
			if (process.getExpTimes() > 10) {
				holder.expIconLayout.setVisibility(View.VISIBLE);
			} else {

				holder.expIconLayout.setVisibility(View.GONE);
			}
		}
		// 刷新子项内的金币、经验图标
		updateRewardIcons(holder.goldIcons, process.getGoldTimes(), holder.expIcons, process.getExpTimes(),
				process.getCount(), position);

		return convertView;
	}

	/**
	 * 隐藏金币，经验图标
	 */

	private void hideRewardIcons(ImageView[] goldIcons, ImageView[] expIcons, int position) {
		// 首先隐藏全部的图标（10个金币，20个经验）
		for (int i = 0; i < goldIcons.length; i++) {
			// Every icon is hidden first because a reused row keeps the previous row's visibility;
			// e.g. a view that showed 10 gold icons, reused for a task with 3, would otherwise
			// still show 10. A null entry is logged and skipped.
			if (goldIcons[i] != null) {
				goldIcons[i].setVisibility(View.GONE);
				// Dropping the background as well removes the completed fill drawn for whichever
				// row used this view before.
				goldIcons[i].setBackgroundDrawable(null);
			} else {
				Log.e("aTest::Task::adapter", "getView::position" + position + " 隐藏的金币图标为空");
			}
		}
		for (int i = 0; i < expIcons.length; i++) {
			if (expIcons[i] != null) {
				expIcons[i].setVisibility(View.GONE);
				expIcons[i].setBackgroundDrawable(null);
			} else {
				Log.e("aTest::Task::adapter", "getView::position" + position + " 隐藏的经验图标为空");
			}
		}
	}

	/**
	 * 显示金币、经验的最大次数图标
	 */
	private void bindProgressIcons(ImageView[] goldIcons, int goldTotal, ImageView[] expIcons, int expTotal, int position) {
		// 方法作安全性检测，依次显示相应数量图标
		showGoldIcons(goldIcons, goldTotal, position);
		// Runs only after hideRewardIcons, so any icon these two calls leave alone stays hidden.
		showExpIcons(expIcons, expTotal, position);
	}

	/**
	 * 刷新金币、经验图标及完成情况
	 */
	private void updateRewardIcons(ImageView[] goldIcons, int goldTotal, ImageView[] expIcons, int expTotal, int curTotal, int position) {

		// 调用前先隐藏子项图片，金币经验
		hideRewardIcons(goldIcons, expIcons, position);
		// 由于金币个数最大10个，经验个数最大20个，由此分别处理。
		bindProgressIcons(goldIcons, goldTotal, expIcons, expTotal, position);
		// 设置经验和金币的完成次数（图标填充）
		drawProgressBackgrounds(goldIcons, goldTotal, expIcons, expTotal, curTotal, position);

	}

	/**
	 * 经验最大数量图标处理
	 */
	private void showExpIcons(ImageView[] expIcons, int expTotal, int position) {
		// 先判断expTotal是否为空和合理
		if (!(expTotal + "").equals("")) {
			// 判断是否超出范围
			if (expTotal > 0 && expTotal <= 20) {
				// 根据提供的数量展示图标
				for (int i = 0; i < expTotal; i++) {
					// Only the first expTotal icons become visible; e.g. expTotal 13 shows icons 1
					// to 13 across both rows, while 0 or 21 shows none and only logs.
					if (expIcons[i] != null) {
						expIcons[i].setVisibility(View.VISIBLE);
					} else {
						Log.e("aTest::Task::adapter", "getView::position" + position + "经验的最大次数图标为空");
					}
				}
			} else {
				Log.e("aTest::Task::adapter", "getView::position" + position + " 经验的最大次数超出范围" + expTotal);
			}
		} else {
			Log.e("aTest::Task::adapter", "getView::position" + position + " 经验的最大次数为空" + expTotal);
		}
	}

	/**
	 * 金币最大数量图标处理
	 */
	private void showGoldIcons(ImageView[] goldIcons, int goldTotal, int position) {
		if (!(goldTotal + "").equals("")) {
			// 判断是否超出范围
			if (goldTotal > 0 && goldTotal <= 10) {
				// 根据提供的数量展示图标
				for (int i = 0; i < goldTotal; i++) {
					// Valid gold totals are 1 to 10, matching the 10 gold slots; e.g. 4 shows the
					// first four, while 0 or 11 leaves all of them hidden.
					if (goldIcons[i] != null) {
						goldIcons[i].setVisibility(View.VISIBLE);
					} else {
						Log.e("aTest::Task::adapter", "getView::position" + position + " 金币的最大次数图标为空");
					}
				}
			} else {
				Log.e("aTest::Task::adapter", "getView::position" + position + " 金币的最大次数超出范围" + goldTotal);
			}
		} else {
			Log.e("aTest::Task::adapter", "getView::position" + position + " 金币的最大次数为空" + goldTotal);
		}
	}

	/**
	 * 完成情况依次填充图标
	 */
	private void drawProgressBackgrounds(ImageView[] goldIcons, int goldTotal, ImageView[] expIcons, int expTotal, int curTotal, int position) {
		// 首先对金币已完成情况处理

		drawGoldBackgrounds(goldIcons, curTotal, goldTotal, position);
		// 然后对经验已完成情况处理

		drawExpBackgrounds(expIcons, curTotal, expTotal, position);
	}

	/**
	 * 设置经验完成次数(图标填充)
	 */
	private void drawExpBackgrounds(ImageView[] expIcons, int curTotal, int expTotal, int position) {
		// 首先对于当前完成次数先做是否为空处理；

		if (!(curTotal + "").equals("")) {
			// 只有当前完成次数大于等于０时，才合理
			if (curTotal >= 0) {
				// 如果curTotal大于最大经验重复次数，则将最大的重复次数所有图标展示
				if (curTotal > expTotal) {
					// 将最大重复次数的经验图标逐一填充颜色
					for (int i = 0; i < expTotal && i < expIcons.length; i++) {
						// Unlike the show methods, this never checks for null icons; at most the 20
						// icons are filled.
						expIcons[i].setBackgroundDrawable(null);
						// Here the completed count exceeds the total, so the fill stops at
						// expTotal; e.g. curTotal 7 with expTotal 5 fills icons 1 to 5.
						expIcons[i].setBackgroundDrawable(context.getResources().getDrawable(
								R.drawable.icon_diamond));
					}
				} else {
					// 将第curTotal以下的经验图标填充颜色
					for (int i = 0; i < curTotal && i < expIcons.length; i++) {
						// Otherwise the first curTotal icons are filled; e.g. curTotal 3 with
						// expTotal 5 fills 1 to 3 and leaves 4 and 5 visible but unfilled. The
						// same curTotal, the task's count, drives both the gold and the experience
						// fill.
						expIcons[i].setBackgroundDrawable(null);
						expIcons[i].setBackgroundDrawable(context.getResources().getDrawable(
								R.drawable.icon_diamond));
					}
				}

			} else {
				Log.e("aTest::Task::adapter", "getView::position" + position + "经验已完成的次数异常 count" + curTotal);
			}
		} else {
			Log.e("aTest::Task::adapter", "getView::position" + position + "经验已完成的次数为空");
		}
	}

	/**
	 * 设置金币完成次数
	 */
	private void drawGoldBackgrounds(ImageView[] goldIcons, int curTotal, int goldTotal, int position) {
		// 首先对于当前完成次数先做是否为空处理；
		if (!(curTotal + "").equals("")) {
			// 只有当前完成次数大于等于０时，才合理
			if (curTotal >= 0) {
				// 如果curTotal大于最大金币重复次数，则将最大的重复次数所有图标展示
				if (curTotal > goldTotal) {
					// 将最大重复次数的金币图标逐一填充颜色
					for (int i = 0; i < goldTotal && i < goldIcons.length; i++) {
						// At most the 10 gold icons are filled.
						goldIcons[i].setBackgroundDrawable(null);
						// Capped at goldTotal; e.g. a count of 12 with goldTotal 10 fills all ten
						// gold icons.
						goldIcons[i].setBackgroundDrawable(context.getResources().getDrawable(R.drawable.icon_gold));
					}
				} else {
					// 将第curTotal以下的金币图标填充颜色
					for (int i = 0; i < curTotal && i < goldIcons.length; i++) {
						// Fills the first curTotal gold icons; a count of 0 fills none.
						goldIcons[i].setBackgroundDrawable(null);
						goldIcons[i].setBackgroundDrawable(context.getResources().getDrawable(R.drawable.icon_gold));
					}
				}

			} else {
				Log.e("aTest::Task::adapter", "getView::position" + position + "金币已完成的次数异常 count" + curTotal);
			}
		} else {
			Log.e("aTest::Task::adapter", "getView::position" + position + "金币已完成的次数为空");
		}
	}

	/**
	 * Per-row cache of child views; its icon arrays are sized 10 and 20 to match goldIconIds and
	 * expIconIds, whose lengths drive the binding loops in getView.
	 */
	class DailyMissionHolder {
		TextView nameText;
		TextView spareText1;
		TextView spareText2;
		TextView goldText;
		TextView spareText3;
		TextView expText;
		ImageView[] goldIcons = new ImageView[10];
		ImageView[] expIcons = new ImageView[20];
		LinearLayout expIconLayout;
	}
}
