/*
 * Shows the logged-in member's sleep records as an expandable list, one group per entry from
 * findDateTime and one child per record in that group, all read through the local ifc query
 * object. A background sync starts when the view is created and again on resume if more than ten
 * minutes have passed since the stored last-sync time. A single Handler takes the sync, login,
 * logout and history-change messages and reloads the list or resyncs. A long press on a record
 * asks before deleting it, then adjusts the static counters in SleepStatisticsActivity, removes
 * the row from storage and the adapter, and requests a resync.
 */
package com.garberia.hypnotherapist.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garberia.hypnotherapist.R;
import com.garberia.hypnotherapist.adapter.MyExpandableListAdapter;
import com.garberia.hypnotherapist.monitoring.MonitorMainActivity_new;
import com.garberia.hypnotherapist.monitoring.MonitorResultReportActivity;
import com.garberia.hypnotherapist.monitoring.SleepStatisticsActivity;
import com.garberia.hypnotherapist.util.dao.ifcImpl.MendaleSleepAllIfcImpl;
import com.garberia.hypnotherapist.util.data.SharedPreferencesUtil;
import com.garberia.hypnotherapist.util.dialog.MyDialog;
import com.garberia.hypnotherapist.util.entity.Medix_Pub_Sync_Sleep;
import com.garberia.hypnotherapist.util.json.HypnotistWSUtil;
import com.garberia.hypnotherapist.util.json.ReErrorCode;
import com.garberia.hypnotherapist.util.json.SyncUtil;
import com.garberia.hypnotherapist.util.toast.ToastUtil;
import com.garberia.hypnotherapist.util.web.CheckNetwork;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * Implements OnClickListener only for the two start buttons, which both open the monitoring
 * screen.
 */
public class HistoryFragment extends BaseFragment implements View.OnClickListener {
	private final String TAG = "HistoryFragment";
	public View view;
	public LinearLayout noRecoredLayout;
	public LinearLayout recoredLayout;
	public Button btnStart;
	public TextView tvTitle;
	private ExpandableListView listView;
	// 有关睡眠记录数据的数组
	private String[] Time;// 创建时间，年月
	/**
	 * These four arrays run in parallel: index i in each belongs to the same record. They hold
	 * only the records of the group last loaded, and loadList and loadGroup rebuild them together.
	 */
	private String[] startTime;// 睡眠开始时间，年月日
	private int[] SleepEfficiency;// 睡眠效率
	private int[] inBedTimeStrings;// 睡眠时长，小时
	private String[] ID;// 睡眠记录ID

	private MendaleSleepAllIfcImpl ifc;
	private MyExpandableListAdapter adapter;
	private Medix_Pub_Sync_Sleep dto;

	/**
	 * Written only in the delete confirmation, as the start time of the record at
	 * SleepStatisticsActivity.SleepID.
	 */
	private String BarChartTime;
	/**
	 * Set by the long-press listener and read later by the delete dialog, so they name the record
	 * the dialog acts on.
	 */
	private int group, child;
	/**
	 * init sets both; onResume compares them, and message 2025 stores nowTime as the new last-sync
	 * time.
	 */
	private long nowTime = 0;
	private long t1 = 0;
	public Button startMonitor;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		view = inflater.inflate(R.layout.sleep_monitor_history_list, container, false);
		// The order matters: loadView needs the views that initView finds, and Sync posts to the
		// handler that initHandler creates.
		init();
		initTitle();
		initHandler();
		initView();
		loadView();
		Sync();
		return view;
	}

	@Override
	public void onResume() {
		super.onResume();
		// Rerunning init refreshes nowTime and t1. For example, a last sync 12 minutes ago gives
		// 720000 ms, which is over 600000, so Sync runs.
		init();
		if( CompareTime(nowTime,t1)){ Sync(); }
	}

	@Override
	protected void init() {
		super.init();
		nowTime = System.currentTimeMillis();
		t1 = SharedPreferencesUtil.getSyncLastTime(context);
		ifc = new MendaleSleepAllIfcImpl(context);
	}

	@Override
	protected void initTitle() {
		super.initTitle();
	}

	@Override
	protected void initView() {
		super.initView();
		noRecoredLayout = (LinearLayout) view
				.findViewById(R.id.no_recored_lin);
		recoredLayout = (LinearLayout) view
				.findViewById(R.id.sleep_monitor_layout);
		btnStart = (Button) view.findViewById(R.id.sleep_monitor_start);
		tvTitle = (TextView) view.findViewById(R.id.sleep_monitor_title_tv);
		listView = (ExpandableListView) view.findViewById(R.id.list);
		startMonitor = (Button) view.findViewById(R.id.fragment_monitor_start_btn);
	}

	@Override
	protected void loadView() {
		super.loadView();
		// If logged in with no records, loadList changes nothing and both layouts keep their
		// current visibility.
		if (SharedPreferencesUtil.isLoginIn(context) ) {
			loadList();
		} else {
			noRecoredLayout.setVisibility(View.VISIBLE);
			recoredLayout.setVisibility(View.GONE);
		}

		btnStart.setOnClickListener(this);
		startMonitor.setOnClickListener(this);
		listView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
			// group 被单击时触发的事件
			@Override
			public boolean onGroupClick(ExpandableListView parent, View v,
					int groupPosition, long id) {
				loadGroup(groupPosition);
				// Returning false lets the list still expand or collapse after loadGroup has
				// swapped in that group's children.
				return false;
			}
		});
		listView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {

			@Override
			public boolean onChildClick(ExpandableListView parent, View v,
										int groupPosition, int childPosition, long id) {
				// The return value here is discarded; the next getID call is the one passed on.
				adapter.getID(groupPosition, childPosition);
				Intent intent = new Intent(activity,
						MonitorResultReportActivity.class);
				intent.putExtra("result", adapter.getID(groupPosition, childPosition));
				intent.putExtra("wakeup", false);
				activity.startActivity(intent);
				activity.overridePendingTransition(R.anim.in_righttoleft, R.anim.out_righttoleft);

				return false;
			}

		});

		listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
			@Override
			public boolean onItemLongClick(AdapterView<?> parent, View view,
										   int position, long id) {
				// A tag of -10000 skips the dialog. Otherwise the child index is read from the
				// R.id.line2 tag.
				int groupPosition = (Integer) view.getTag(R.id.my_group);
				if (groupPosition != -10000) {
					int childPosition = (Integer) view.getTag(R.id.line2);
					group = groupPosition;
					child = childPosition;
					showDialog();
				}
				// Returning true consumes the long press, so no click event follows it.
				return true;
			}
		});
	}


	@Override
	protected void initHandler() {
		super.initHandler();
		// Codes 2025, 2022 and 2027 reload the list; 2025 also records the sync time and 2027 also
		// fetches member audios. Codes 2026 and 2034 resync, 1, 6 and 17 go to ReErrorCode, and 18
		// shows a toast.
		handler = new Handler() {
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				switch (msg.what) {
					case 2025:
						loadView();
						SharedPreferencesUtil.setSyncLastTime(context,nowTime);
						break;
					case 2026:
						Sync();
						break;
					case 2034:
						Sync();
						break;
					case 1:
						ReErrorCode.reString(context, msg.what);
						break;
					case 17:
						ReErrorCode.reString(context, msg.what);
						break;
					case 18:
						ToastUtil.show(context, R.string.json_error_update_exception);
						break;
					case 6:
						ReErrorCode.reString(context, msg.what);
						break;
					case 2022:
						loadView();
						break;
					case 2027:
						{
							loadView();
							HypnotistWSUtil.getMemberAudios(context, handler);
						}
						break;
					default:
						break;
				}
			}
		};
		// One handler is registered for logout, login and history changes, so each of those events
		// arrives as one of the codes above.
		config.setLogoutHandler(handler);
		config.setLoginHandler(handler);
		config.setHistoryDataChangeHandler(handler);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.sleep_monitor_start:
			case  R.id.fragment_monitor_start_btn:
				startActivity(new Intent(activity, MonitorMainActivity_new.class));
				activity.overridePendingTransition(R.anim.in_righttoleft,R.anim.out_righttoleft);

				break;
			default:
				break;
		}
	}

	private void loadList() {
		// Runs only when the member has records. The first group's children are then loaded from
		// Time[0], the first entry returned by findDateTime.
		if (ifc.findTotal(config.getMemberId()) > 0) {
			noRecoredLayout.setVisibility(View.GONE);
			recoredLayout.setVisibility(View.VISIBLE);
			tvTitle.setText(R.string.FragmentE_title);
			ArrayList<Medix_Pub_Sync_Sleep> dtos = new ArrayList<Medix_Pub_Sync_Sleep>();
			dtos = ifc.findDateTime(config.getMemberId());
			int num = dtos.size();
			Time = new String[num];
			for (int i = 0; i < num; i++) {
				dto = new Medix_Pub_Sync_Sleep();
				dto = dtos.get(i);
				Time[i] = dto.getCreatedDate();
			}
			dtos = new ArrayList<Medix_Pub_Sync_Sleep>();
			int num2 = 0;
			dtos = ifc.findMonthSleep(Time[0], config.getMemberId());
			num2 = dtos.size();
			startTime = new String[num2];
			ID = new String[num2];
			SleepEfficiency = new int[num2];
			inBedTimeStrings = new int[num2];
			for (int i = 0; i < num2; i++) {
				dto = new Medix_Pub_Sync_Sleep();
				dto = dtos.get(i);
				startTime[i] = dto.getStartDate();
				SleepEfficiency[i] = dto.getSleepScore();
				inBedTimeStrings[i] = dto.getInBedTime();
				ID[i] = dto.getSleepID();
			}
			// The final 0 tells the adapter that the child arrays belong to group 0, the group
			// expanded below.
			adapter = new MyExpandableListAdapter(context, startTime,
					SleepEfficiency, inBedTimeStrings, Time, ID, 0);

			listView.setAdapter(adapter);
			listView.setGroupIndicator(null);
			listView.expandGroup(0);
		}
	}

	/**
	 * Queries the groups again and then the clicked group's records before passing them to the
	 * adapter. Any exception, such as a group index past the end of Time, is printed and the list
	 * stays unchanged.
	 */
	private void loadGroup(int groupPosition) {
		try {
			ArrayList<Medix_Pub_Sync_Sleep> dtos = new ArrayList<Medix_Pub_Sync_Sleep>();
			dtos = ifc.findDateTime(config.getMemberId());
			int num = dtos.size();
			Time = new String[num];
			for (int i = 0; i < num; i++) {
				dto = new Medix_Pub_Sync_Sleep();
				dto = dtos.get(i);
				Time[i] = dto.getCreatedDate();
			}
			dtos = new ArrayList<Medix_Pub_Sync_Sleep>();
			int num2 = 0;
			dtos = ifc.findMonthSleep(Time[groupPosition], config.getMemberId());
			num2 = dtos.size();
			startTime = new String[num2];
			SleepEfficiency = new int[num2];
			inBedTimeStrings = new int[num2];
			ID = new String[num2];
			for (int i = 0; i < num2; i++) {
				dto = new Medix_Pub_Sync_Sleep();
				dto = dtos.get(i);
				startTime[i] = dto.getStartDate();
				SleepEfficiency[i] = dto.getSleepScore();
				inBedTimeStrings[i] = dto.getInBedTime();
				ID[i] = dto.getSleepID();
			}
			// An empty group leaves the adapter showing its previous children.
			if (num2 != 0) {
				adapter.setIfc(context, startTime, SleepEfficiency,
						inBedTimeStrings, ID, groupPosition);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void showDialog() {
		MyDialog.Builder builder = new MyDialog.Builder(context);
		builder.setTitle(R.string.sure_to_delete);
		builder.setNegativeButton(R.string.btn_cancel,
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int id) {
						dialog.dismiss();
					}
				});
		builder.setPositiveButton(R.string.btn_ok,
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int id) {
						dialog.dismiss();
						// The shared counters in SleepStatisticsActivity change before the delete;
						// SleepID is lowered only when the deleted record starts after
						// BarChartTime, the start of the record at SleepID.
						SleepStatisticsActivity.total--;
						// The start time and the ID must be read before adapter.delete removes the
						// row at group and child.
						String time = adapter.getStartTime(group, child);
						BarChartTime = ifc.findID(SleepStatisticsActivity.SleepID, config.getMemberId()).getStartDate();
						if (CompareDate(time, BarChartTime)) {
							SleepStatisticsActivity.SleepID--;
						}
						ifc.deleteByID(adapter.getID(group, child),
								config.getMemberId());
						adapter.delete(config, group, child);

						// Message 2026 reaches the handler that initHandler registered, and that
						// handler calls Sync.
						config.getHistoryDataChangeHandler()
								.sendEmptyMessage(2026);

					}
				});
		builder.create().show();
	}
	
	/**
	 * Returns true only when DATE1 is strictly later than DATE2. For example, 23:05 against 23:04
	 * on the same day gives true. Equal or earlier times give false, and so does a string that
	 * fails to parse, after its stack trace is printed.
	 */
	public boolean CompareDate(String DATE1, String DATE2) {

		// The pattern uses 24-hour HH, matching the stored timestamps.
		SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm");
		try {
			Date dt1 = df.parse(DATE1);
			Date dt2 = df.parse(DATE2);
			if (dt1.getTime() > dt2.getTime()) {
				// DATE1 晚于 DATE2
				return true;
			} else if (dt1.getTime() < dt2.getTime()) {

			}
		} catch (Exception exception) {
			exception.printStackTrace();
		}
		return false;
	}

	@Override
	public boolean CompareTime(long time1, long time2) {
		long t2 = time1-time2;
		if(t2>10*60*1000){
			return  true;
		}
		return false;
	}

	@Override
	public void Sync() {
		// Without a login or a network connection nothing happens, and the last-sync time is not
		// updated.
		if(SharedPreferencesUtil.isLoginIn(context) && CheckNetwork.isNetworkAvailable(context) ){
			SyncUtil.SyncSleepThread(context, handler);
		}
	}
}
