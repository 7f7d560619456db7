/*
 * Binds a list of TaskProgress rows to a list view. Each row shows a name, a gold figure and an
 * experience figure, plus up to 10 gold slots and 20 experience slots. getView reuses rows through
 * a ViewHolder that caches the text views and both slot arrays. setIcon then runs three steps in
 * order: hide every slot and clear its background, show as many slots as the task's maximum, and
 * give the first completed slots a gold or diamond background. Hiding first matters because
 * recycled rows still carry the visibility and backgrounds of the task they showed before.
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

public class TaskAdapter extends BaseAdapter{
	private Context context;
	/** 用于加载列表项布局 */
	private LayoutInflater inflater;
	/**
	 * The adapter keeps the caller's list by reference and never copies it. getCount and getView
	 * read from it directly.
	 */
	private List<TaskProgress> activeGolds;
	/**
	 * 金币和钻石的图标id
	 */
	private int[] exViewResID = new int[]{
			R.id.iv_daily_mission_icon_ex_01,R.id.iv_daily_mission_icon_ex_02,R.id.iv_daily_mission_icon_ex_03,
			R.id.iv_daily_mission_icon_ex_04,R.id.iv_daily_mission_icon_ex_05,R.id.iv_daily_mission_icon_ex_06,
			R.id.iv_daily_mission_icon_ex_07,R.id.iv_daily_mission_icon_ex_08,R.id.iv_daily_mission_icon_ex_09,
			R.id.iv_daily_mission_icon_ex_10,R.id.iv_daily_mission_icon_ex_11,R.id.iv_daily_mission_icon_ex_12,
			R.id.iv_daily_mission_icon_ex_13,R.id.iv_daily_mission_icon_ex_14,R.id.iv_daily_mission_icon_ex_15,
			R.id.iv_daily_mission_icon_ex_16,R.id.iv_daily_mission_icon_ex_17,R.id.iv_daily_mission_icon_ex_18,
			R.id.iv_daily_mission_icon_ex_19,R.id.iv_daily_mission_icon_ex_20,
	};
	/**
	 * Index i of this array fills ViewHolder.goldImageViews[i]. Its ten ids must match that
	 * array's size of 10, just as exViewResID's twenty ids match the size of exImageViews.
	 */
	private int[] goldViewResID = new int[]{
			R.id.iv_daily_mission_icon_gold_01,R.id.iv_daily_mission_icon_gold_02,R.id.iv_daily_mission_icon_gold_03,
			R.id.iv_daily_mission_icon_gold_04,R.id.iv_daily_mission_icon_gold_05,R.id.iv_daily_mission_icon_gold_06,
			R.id.iv_daily_mission_icon_gold_07,R.id.iv_daily_mission_icon_gold_08,R.id.iv_daily_mission_icon_gold_09,
			R.id.iv_daily_mission_icon_gold_10,
	};
	
	
	/**
	 * 
	 * @param context 
	 * @param activeGolds 任务列表
	 */
	public TaskAdapter(Context context,List<TaskProgress> activeGolds){
		this.context = context;
		inflater = LayoutInflater.from(context);
		this.activeGolds = activeGolds;
		// The list is dereferenced here, so a null list throws at construction.
		Log.e("aTest", "activeGolds.size::"+activeGolds.size());
		Log.e("aTest", "activeGolds::"+activeGolds.toString());
		
	}
	
	/**
	 * @param activeGolds 任务列表
	 */
	public void update(List<TaskProgress> activeGolds){
		// Only the reference is swapped. The row views refresh only when notifyDataSetChanged is
		// called on the adapter.
		this.activeGolds = activeGolds;
	}


	@Override
	public int getCount() {
		return activeGolds.size();
	}


	@Override
	public Object getItem(int position) {
		// getItem returns null and getItemId returns 0 for every position, so rows cannot be
		// identified through the adapter.
		return null;
	}


	@Override
	public long getItemId(int position) {
		return 0;
	}


	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;
		if (null == convertView) {
			// The row is inflated with a null parent, so it is not attached to the list during
			// inflation.
			convertView = inflater.inflate(R.layout.elistview_mymission_child_layout, null);
			viewHolder = new ViewHolder();
			viewHolder.name = (TextView) convertView.findViewById(R.id.tv_daily_mission_name);
			viewHolder.goldTimes = (TextView) convertView.findViewById(R.id.tv_daily_mission_gold);
			viewHolder.expTimes = (TextView) convertView.findViewById(R.id.tv_daily_mission_ex);
			viewHolder.ll_item_layout = (LinearLayout) convertView.findViewById(R.id.ll_my_mission_ex_icon_bot);
			// A slot whose id is absent from the layout stays null. The hide and show methods
			// check for null and log, while the marking loops in setCountGold and setCountEx do
			// not check.
			for (int i = 0; i < goldViewResID.length; i++) {
				viewHolder.goldImageViews[i] = (ImageView) convertView.findViewById(goldViewResID[i]);
			}
			for (int i = 0; i < exViewResID.length; i++) {
				viewHolder.exImageViews[i] = (ImageView) convertView.findViewById(exViewResID[i]);
			}
			// The tag carries the holder, so a recycled row skips every findViewById lookup.
			convertView.setTag(viewHolder);
		}else {
			viewHolder = (ViewHolder) convertView.getTag();
		}

		// The position indexes the list directly and must be below getCount.
		TaskProgress activeGold = activeGolds.get(position);
		viewHolder.name.setText(activeGold.getName()+"");
		viewHolder.goldTimes.setText(activeGold.getGold()+"");
		viewHolder.expTimes.setText(activeGold.getExp()+"");
		if (!(activeGold.getExpTimes()+"").equals("")) {
			// The row layout for slots 11 to 20 is shown only when the experience maximum exceeds
			// 10. For example, expTimes 12 shows it and expTimes 10 hides it.
			if (activeGold.getExpTimes()>10) {
				viewHolder.ll_item_layout.setVisibility(View.VISIBLE);
			}else {
				viewHolder.ll_item_layout.setVisibility(View.GONE);
			}
		}
		//根据后台数据显示任务图标和完成次数
		setIcon(viewHolder.goldImageViews, activeGold.getGoldTimes(), viewHolder.exImageViews, 
			activeGold.getExpTimes(), activeGold.getCount(),position);
	return convertView;
	}
	

	/**
	 * 显示每项任务的钻石和金币显示
	 * @param goldImageViews 金币图标数组
	 * @param goldTimes 金币最大次数
	 * @param exImageViews 钻石图标数组
	 * @param exTimes 钻石最大次数
	 * @param count 完成次数情况
	 * @param position 数据源的下标
	 */
	private void setIcon(ImageView[] goldImageViews,int goldTimes,ImageView[] exImageViews,
			int exTimes,int count,int position) {
		/**
		 * 先全部隐藏，然后再按照后台数据显示图标
		 */
		setHideIcon(goldImageViews, exImageViews,position);
		
		// This must run after setHideIcon, which resets every slot to GONE, so only the first
		// goldTimes and exTimes slots become visible.
		setDisplayIcon(goldImageViews, goldTimes, exImageViews, exTimes,position);
		
		// Marking runs last and sets backgrounds only, so it never changes which slots are
		// visible.
		setCount(goldImageViews, goldTimes, exImageViews, exTimes, count,position);
	}
	
	

	/**
	 * 隐藏掉所有的金币和钻石图标
	 * @param goldImageViews 金币图标数组
	 * @param exImageViews 钻石图标数组
	 * @param position 数据源的下标
	 */
	private void setHideIcon(ImageView[] goldImageViews,ImageView[] exImageViews,int position) {
		// Hides every icon slot and clears its completed background; a missing view is logged
		// instead of failing.
		for (int i = 0; i < goldImageViews.length; i++) {
			if (goldImageViews[i] != null) {
				goldImageViews[i].setVisibility(View.GONE);
				goldImageViews[i].setBackgroundDrawable(null);
			}else {
				Log.e("aTest::Task::adapter", "getView::position" + position + " 隐藏的金币图标为空");
			}
		}
		for (int i = 0; i < exImageViews.length; i++) {
			if (exImageViews[i] != null) {
				exImageViews[i].setVisibility(View.GONE);
				exImageViews[i].setBackgroundDrawable(null);
			}else {
				Log.e("aTest::Task::adapter", "getView::position" + position + " 隐藏的经验图标为空");
			}
		}
	}
	

	
	/**
	 * 
	 * @param goldImageViews 金币图标数组
	 * @param goldTimes 金币最大次数
	 * @param exImageViews 钻石图标数组
	 * @param exTimes 钻石最大次数
	 * @param position 数据源的下标
	 */
	private void setDisplayIcon(ImageView[] goldImageViews,int goldTimes,ImageView[] exImageViews,
			int exTimes,int position) {
		//显示金币图标数量
		setGoldIcon(goldImageViews, goldTimes,position);
		//显示钻石图标数量
		setExIcon(exImageViews, exTimes,position);
		
	}

	/**
	 * 显示钻石图标数量
	 * @param exImageViews 钻石图标数组
	 * @param exTimes 钻石最大次数
	 * @param position 数据源的下标
	 */
	private void setExIcon(ImageView[] exImageViews,int exTimes,int position) {
		if((exTimes+"").equals("")){
			Log.e("aTest::Task::adapter", "getView::position" + position + " 经验的最大次数为空"+exTimes);
		}else {
			// Only maximums from 1 to 20 show slots. For example, exTimes 5 makes slots 0 to 4
			// visible. A value of 0, a negative value or one above 20 only logs, and every slot
			// stays hidden.
			if(exTimes>0&&exTimes<=20){
				for(int i = 0;i<exTimes;i++){
					if (exImageViews[i] != null) {
						exImageViews[i].setVisibility(View.VISIBLE);							
					}else {
						Log.e("aTest::Task::adapter", "getView::position" + position + "经验的最大次数图标为空");
					}
				}
			}else {
				Log.e("aTest::Task::adapter", "getView::position" + position + " 经验的最大次数超出范围"+exTimes);
			}
		}
	}

	/**
	 * 显示金币图标数量
	 * @param goldImageViews 金币图标数组
	 * @param goldTimes 金币最大次数
	 * @param position 数据源的下标
	 */
	private void setGoldIcon(ImageView[] goldImageViews,int goldTimes,int position) {
		if((goldTimes+"").equals("")){
			Log.e("aTest::Task::adapter", "getView::position" + position + " 金币的最大次数为空"+goldTimes);
		}else {
			// Gold accepts 1 to 10. For example, goldTimes 3 shows slots 0 to 2. Any other value
			// logs and leaves all gold slots hidden.
			if(goldTimes>0&&goldTimes<=10){
				for(int i = 0;i<goldTimes;i++){
					if (goldImageViews[i] != null) {
						goldImageViews[i].setVisibility(View.VISIBLE);							
					}else {
						Log.e("aTest::Task::adapter", "getView::position" + position + " 金币的最大次数图标为空");
					}
				}
			}else {
				Log.e("aTest::Task::adapter", "getView::position" + position + " 金币的最大次数超出范围"+goldTimes);
			}
		}
	}
	

	
	/**
	 * 完成的次数情况
	 * @param goldImageViews 金币图标数组
	 * @param goldTimes 金币最大次数
	 * @param exImageViews 钻石图标数组
	 * @param exTimes 钻石最大次数
	 * @param count 完成次数
	 * @param position 数据源的下标
	 */
	private void setCount(ImageView[] goldImageViews,int goldTimes,ImageView[] exImageViews,
		int exTimes,int count,int position) {
		// The same completed count drives both icon kinds, each capped by its own maximum.
		setCountGold(goldImageViews, count, goldTimes,position);
		setCountEx(exImageViews, count, exTimes,position);
		
	}
	
	/**
	 * 完成的次数情况-钻石
	 * @param exImageViews 钻石图标数组
	 * @param count 完成次数
	 * @param exTimes 钻石最大次数
	 * @param position 数据源的下标
	 */
	private void setCountEx(ImageView[] exImageViews,int count,int exTimes,int position) {
		if(!("" + count).equals("")){
			// A negative count only logs, so no diamond is marked.
			if (count >=0) {
				// The marked icons are min(count, exTimes); for example, count 7 with exTimes 5
				// marks 5 icons, at most the 20 in the array. There is no null check here.
				if (count>exTimes) {
					for (int i = 0; i < exTimes && i < exImageViews.length; i++) {
						exImageViews[i].setBackgroundDrawable(null);
						exImageViews[i].setBackgroundDrawable(context.getResources().getDrawable(R.drawable.icon_diamond));
					}
				}else {
					for (int i = 0; i < count && i < exImageViews.length; i++) {
						exImageViews[i].setBackgroundDrawable(null);
						exImageViews[i].setBackgroundDrawable(context.getResources().getDrawable(R.drawable.icon_diamond));
					}
				}
			}else {
				Log.e("aTest::Task::adapter", "getView::position" + position + "经验已完成的次数异常 count"+count);
			}
			
		}else {
			Log.e("aTest::Task::adapter", "getView::position" + position + "经验已完成的次数为空");
		}
	}
	
	/**
	 * 完成的次数情况-金币
	 * @param goldImageViews 金币图标数组
	 * @param count 完成次数
	 * @param goldTimes 金币最大次数
	 * @param position 数据源的下标
	 */
	private void setCountGold(ImageView[] goldImageViews,int count,int goldTimes,int position) {
		if(!("" + count).equals("")){
			// A negative count only logs, leaving every gold slot unmarked.
			if (count >=0) {
				// The same min rule applies: count 3 with goldTimes 10 marks 3, at most the 10 in
				// the array.
				if (count>goldTimes) {
					for (int i = 0; i < goldTimes && i < goldImageViews.length; i++) {
						goldImageViews[i].setBackgroundDrawable(null);
						goldImageViews[i].setBackgroundDrawable(context.getResources().getDrawable(R.drawable.icon_gold));
					}
				}else {
					for (int i = 0; i < count && i < goldImageViews.length; i++) {
						goldImageViews[i].setBackgroundDrawable(null);
						goldImageViews[i].setBackgroundDrawable(context.getResources().getDrawable(R.drawable.icon_gold));
					}
				}
			}else {
				Log.e("aTest::Task::adapter", "getView::position" + position + "金币已完成的次数异常 count"+count);
			}
			
		}else {
			Log.e("aTest::Task::adapter", "getView::position" + position + "金币已完成的次数为空");
		}
	}


	/**
	 * The slot arrays are sized 10 and 20 to match goldViewResID and exViewResID, and getView
	 * fills them by index.
	 */
	class ViewHolder{
		TextView name;
		TextView goldTimes;
		TextView expTimes;
		TextView gold;
		TextView exp;
		TextView count;
		ImageView[] goldImageViews = new ImageView[10];
		ImageView[] exImageViews = new ImageView[20];
		LinearLayout ll_item_layout;
		
	}
	
}
