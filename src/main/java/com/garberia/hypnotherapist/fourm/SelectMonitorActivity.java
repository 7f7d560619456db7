/*
 * Shows saved sleep records as an expandable list, grouped by start date, with every group
 * expanded. loadData asks MendaleSleepAllIfcImpl for the start dates of the configured channel,
 * and uses each date as a group name. It then fetches that date's records as the group's children.
 * groupNames and groupChildren share their indices: position i in groupNames pairs with key "i" in
 * the map. The group and child click listeners can resolve a tapped record through getChild.
 */
package com.garberia.hypnotherapist.fourm;

import android.os.Bundle;
import android.util.Log;
import android.widget.ExpandableListView;

import com.garberia.hypnotherapist.R;
import com.garberia.hypnotherapist.fourm.adapter.MonitorAdapter;
import com.garberia.hypnotherapist.util.TitleBarUtil;
import com.garberia.hypnotherapist.util.dao.ifcImpl.MendaleSleepAllIfcImpl;
import com.garberia.hypnotherapist.util.family.SleepRecord;
import com.garberia.hypnotherapist.util.myactivity.BaseActivity;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 选择脑波作为闹钟声音的活动
 */
public class SelectMonitorActivity extends BaseActivity{

	int exitMode;

	private ExpandableListView listView;//可扩展的列表控件
	private MonitorAdapter adapter;//适配器
	private MendaleSleepAllIfcImpl dao;
	private ArrayList<SleepRecord> monitors;
	private String[] groupNames;//组
	private ArrayList<SleepRecord> children;// 子
	/**
	 * Keys are group positions written as strings ("0", "1", …), matching the indices of
	 * groupNames.
	 */
	private HashMap<String, ArrayList<SleepRecord>> groupChildren;
	String logTag = "aTest::SelectMonitorActivity";

	{
		// The instance initializer runs before the constructor body, so the map exists even when
		// loadData fails.
		groupChildren = new HashMap<String, ArrayList<SleepRecord>>();
	}

	public SelectMonitorActivity() {
		super();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_select_monitor);
		loadData();//加载数据
		initTitleBar();//初始化标题栏
		initView();//初始化控件
		
	}

	protected void loadData() {
		// Any exception is swallowed here and leaves the groups loaded so far in place. When no
		// group was loaded, initView sets no adapter and no listeners.
		try {
			dao = new MendaleSleepAllIfcImpl(context);
			 monitors = new ArrayList<SleepRecord>();
			 monitors = dao.findStartDates(config.getChannelId());
			int groupLength = monitors.size(); // 组的个数
			groupNames = new String[groupLength];
			for (int i = 0; i < groupLength; i++) {
				 SleepRecord date = new SleepRecord();
				date = monitors.get(i);
				// The record's created date serves both as the group label and as the key for
				// fetching that day's children.
				groupNames[i] = date.getCreatedDate();
				children = dao.findSleepsByDate(groupNames[i], config.getChannelId());
				groupChildren.put("" + i, children);
				
			}
		} catch (Exception x) {
		}
	}

	@Override
	protected void initTitleBar() {
		super.initTitleBar();
		TitleBarUtil.setTitle(activity, R.string.title_select_monitor);
		TitleBarUtil.setLeftImageButton(this, R.drawable.title_back).setOnClickListener(new SelectMonitorCloseListener(this));
		findViewById(R.id.title_select_monitor).setBackgroundColor(getResources().getColor(R.color.bg_title_blue));
	}

	protected void initView() {
		listView = (ExpandableListView) findViewById(R.id.elv_select_monitor);
		
		// 设置适配器
		if(groupChildren!=null&&groupChildren.size()>0){
			// The adapter receives both the map and the name array, so their positions must stay
			// aligned.
			adapter = new MonitorAdapter(context, groupChildren, groupNames);
			listView.setAdapter(adapter);
			listView.setGroupIndicator(null);
			listView.setDivider(null);
			// 展开
			for (int i = 0; i < listView.getExpandableListAdapter().getGroupCount(); i++) {
				// Expands every group at start, so all records are visible without tapping.
				listView.expandGroup(i);
			}
			listView.setOnGroupClickListener( new MonitorGroupClickListener(this) );
			listView.setOnChildClickListener( new MonitorChildClickListener(this) );
		}
	}

	/**
	 * Returns null and logs when the group key or its list is missing. A childPosition outside the
	 * list makes ArrayList.get throw IndexOutOfBoundsException.
	 */
	SleepRecord getChild(int groupPosition, int childPosition) {
		SleepRecord date = null;
		if (groupChildren.get("" + groupPosition) != null) {
			ArrayList<SleepRecord> children = groupChildren.get("" + groupPosition);
			if (children != null) {
				date = children.get(childPosition);
			} else {
				Log.e(logTag, "数据异常子:位置" + groupPosition + " " + childPosition + "为空");
			}
		} else {
			Log.e(logTag, "数据异常父:位置" + groupPosition + " 为空");
		}
		return date;
	}

}
