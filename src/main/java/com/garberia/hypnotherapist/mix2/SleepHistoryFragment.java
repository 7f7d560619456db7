/*
 * Shows the member's sleep history as date groups with one row per recorded sleep, or a no-record
 * layout when logged out, and starts a sync when data may be stale. onCreateView and onResume run
 * the base-class steps in order, then loadView fills the list from MendaleSleepAllIfcImpl. The
 * first group's rows are loaded up front, and other groups are loaded on tap through reloadGroup.
 * selectedGroup, selectedChild and referenceDate are shared with the listener classes in this
 * package, and one HistoryHandler receives every config message.
 */
package com.garberia.hypnotherapist.mix2;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garberia.hypnotherapist.R;
import com.garberia.hypnotherapist.adapter.SleepHistoryAdapter;
import com.garberia.hypnotherapist.monitoring.MonitorMainActivity_new;
import com.garberia.hypnotherapist.util.dao.ifcImpl.MendaleSleepAllIfcImpl;
import com.garberia.hypnotherapist.util.data.AppPreferences;
import com.garberia.hypnotherapist.util.dialog.MyDialog;
import com.garberia.hypnotherapist.util.family.SleepRecord;
import com.garberia.hypnotherapist.util.asynctask.NetworkUtil;
import com.garberia.hypnotherapist.util.remote.SyncUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * 睡眠历史记录
 */
public class SleepHistoryFragment extends BaseFragment implements View.OnClickListener {
    private final String tag = "HistoryFragment";
    public View rootView;
    /**
     * 无记录页面
     */
    public LinearLayout noRecordLayout;
    /**
     * 睡眠监测布局
     */
    public LinearLayout monitorLayout;

    // 界面数据
    public Button startButton;
    public Button fragmentStartButton;
    public TextView titleView;
    /**
     * listview
     */
    private ExpandableListView expandableList;
    private SleepRecord sleepRecord;
    /**
     * 组信息
     */
    private String[] groupDates;
    /**
     * 子控件信息
     */
    private String[] names;
    private int[] ratings;
    private int[] durations;
    private String[] notes;
    /**
     * Created only by showRecords when the member has records; the row listeners and reloadGroup
     * read it afterwards.
     */
    SleepHistoryAdapter historyAdapter;
    /**
     * Set by ItemLongClickListener on long press and read by DeleteConfirmListener when deletion
     * is confirmed.
     */
    int selectedGroup;
    int selectedChild;
    MendaleSleepAllIfcImpl sleepDao;
    // 刷新
    long lastRefreshTime = 0;
    /**
     * Written by DeleteConfirmListener with the start date of the record at
     * SleepStatisticsActivity.sleepIndex.
     */
    String referenceDate;
    // 多设备同步
    private long lastRecordTime = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // These lifecycle steps run in a fixed order: init builds the DAO, initHandler creates the
        // handler, initView finds the views, and loadView needs both views and DAO before it
        // fills the list.
        super.onCreate(savedInstanceState);
        rootView = inflater.inflate(R.layout.sleep_monitor_history_list, container, false);
        init();
        initTitle();
        initHandler();
        initView();
        loadView();
        // A sync is requested on every view creation, without the ten-minute check used in
        // onResume.
        requestUpdate();
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // init runs first so lastRefreshTime is the current time when compared.
        init();
        // Example: a stored time 11 minutes back gives 660000 ms, over 600000, so a sync starts; 5
        // minutes back does not.
        if (isTimeExpired(lastRefreshTime, lastRecordTime)) {
            requestUpdate();
        }
    }

    @Override
    protected void init() {
        // 刷新时更新数据
        super.init();
        lastRefreshTime = System.currentTimeMillis();
        // Read before the expiry check in onResume(), which compares it with the time just stored.
        lastRecordTime = AppPreferences.getSyncLastTime(context);
        // A new DAO is built on every init, so onResume replaces the one from onCreateView.
        sleepDao = new MendaleSleepAllIfcImpl(context);
    }

    @Override
    protected void initTitle() {
        super.initTitle();
    }

    @Override
    protected void initView() {
        super.initView();
        // find view
        noRecordLayout = (LinearLayout) rootView.findViewById(R.id.no_recored_lin);
        monitorLayout = (LinearLayout) rootView.findViewById(R.id.sleep_monitor_layout);
        startButton = (Button) rootView.findViewById(R.id.sleep_monitor_start);
        titleView = (TextView) rootView.findViewById(R.id.sleep_monitor_title_tv);
        expandableList = (ExpandableListView) rootView.findViewById(R.id.list);
        fragmentStartButton = (Button) rootView.findViewById(R.id.fragment_monitor_start_btn);
    }

    @Override
    protected void loadView() {
        super.loadView();
        // 加载数据
        if (AppPreferences.isLoggedIn(context)) {
            showRecords();
        } else {
            noRecordLayout.setVisibility(View.VISIBLE);
            monitorLayout.setVisibility(View.GONE);
        }
        // 事件监听
        startButton.setOnClickListener(this);
        fragmentStartButton.setOnClickListener(this);
        expandableList.setOnGroupClickListener(new GroupClickListener(this));
        expandableList.setOnChildClickListener(new ChildClickListener(this));
        expandableList.setOnItemLongClickListener(new ItemLongClickListener(this));
    }

    @Override
    protected void initHandler() {
        super.initHandler();
        // 初始化 handler
        this.handler = new HistoryHandler(this);
        // 注册handler
        config.setResultHandler(handler);
        config.setErrorHandler(handler);
        config.setCallbackHandler(handler);
    }

    @Override
    public void onClick(View v) {
        // Both start buttons open the same monitor screen.
        switch (v.getId()) {
            case R.id.sleep_monitor_start:
            case R.id.fragment_monitor_start_btn:
                Intent monitorIntent = new Intent(activity, MonitorMainActivity_new.class);
                startActivity(monitorIntent);
                activity.overridePendingTransition(R.anim.in_righttoleft, R.anim.out_righttoleft);
                break;
        }
    }

    /**
     * Gives the adapter every date group but only the rows of group 0, then expands that group. It
     * does nothing when countSleeps is 0.
     */
    private void showRecords() {
        if (sleepDao.countSleeps(config.getMemberId()) > 0) {
            // 显示有睡眠记录的布局
            noRecordLayout.setVisibility(View.GONE);
            monitorLayout.setVisibility(View.VISIBLE);
            titleView.setText(R.string.FragmentE_title);
            // 获取组名称
            ArrayList<SleepRecord> js = new ArrayList<SleepRecord>();
            js = sleepDao.findStartDates(config.getMemberId());
            // 获取组数量
            int count = js.size();
            // Index i is the group position, in the order findStartDates returns the dates.
            groupDates = new String[count];
            // 给睡眠日期赋值
            for (int i = 0; i < count; i++) {
                sleepRecord = new SleepRecord();
                sleepRecord = js.get(i);
                groupDates[i] = sleepRecord.getCreatedDate();
            }
            // 获取子控件数量
            ArrayList<SleepRecord> js_son = new ArrayList<SleepRecord>();
            js_son = sleepDao.findSleepsByDate(groupDates[0], config.getMemberId());
            int count_son = js_son.size();
            names = new String[count_son];
            notes = new String[count_son];
            ratings = new int[count_son];
            durations = new int[count_son];
            for (int j = 0; j < count_son; j++) {
                sleepRecord = new SleepRecord();
                sleepRecord = js_son.get(j);
                // The four arrays are parallel at index j: start date as name, score, in-bed time,
                // and sleep id as note.
                names[j] = sleepRecord.getStartDate();
                ratings[j] = sleepRecord.getSleepScore();
                durations[j] = sleepRecord.getInBedTime();
                notes[j] = sleepRecord.getSleepId();
            }
            // 列表
            historyAdapter = new SleepHistoryAdapter(context, names, ratings, durations, groupDates, notes, 0);
            expandableList.setAdapter(historyAdapter);
            expandableList.setGroupIndicator(null);
            expandableList.expandGroup(0);
        }
    }

    /**
     * 重新加载某一组数据
     */
    void reloadGroup(int groupPosition) {
        // Dates are reread on each call, so groupPosition indexes the current database order. Any
        // exception, including a position past the new list, is printed and leaves the adapter as
        // it was.
        try {
            // 获取组名称
            ArrayList<SleepRecord> js = new ArrayList<SleepRecord>();
            js = sleepDao.findStartDates(config.getMemberId());
            // 获取组数量
            int count = js.size();
            groupDates = new String[count];
            // 给睡眠日期赋值
            for (int i = 0; i < count; i++) {
                sleepRecord = new SleepRecord();
                sleepRecord = js.get(i);
                groupDates[i] = sleepRecord.getCreatedDate();
            }
            // 获取子控件数量
            ArrayList<SleepRecord> js_son = new ArrayList<SleepRecord>();
            js_son = sleepDao.findSleepsByDate(groupDates[groupPosition], config.getMemberId());
            int count_son = js_son.size();
            names = new String[count_son];
            ratings = new int[count_son];
            durations = new int[count_son];
            notes = new String[count_son];
            for (int j = 0; j < count_son; j++) {
                sleepRecord = new SleepRecord();
                sleepRecord = js_son.get(j);
                names[j] = sleepRecord.getStartDate();
                ratings[j] = sleepRecord.getSleepScore();
                durations[j] = sleepRecord.getInBedTime();
                notes[j] = sleepRecord.getSleepId();
            }
            // An empty result leaves the group's previous rows in the adapter.
            if (count_son != 0) {
                historyAdapter.setGroupData(context, names, ratings, durations, notes, groupPosition);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns true only when the first argument parses to a strictly later minute than the second;
     * equal minutes or a parse failure give false.
     */
    public boolean isAfter(String referenceDate, String childDate) {
        boolean after = false;
        // The pattern uses 24-hour HH, matching the stored timestamps.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        try {
            // Parsing stops after the minutes, so two values in the same minute compare equal.
            Date ref = simpleDateFormat.parse(referenceDate);
            Date child = simpleDateFormat.parse(childDate);
            if (ref.getTime() > child.getTime()) {
                after = true;
            } else if (ref.getTime() < child.getTime()) {
                after = false;
            } else {
                after = false;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return after;
    }

    /**
     * 弹出删除对话框
     */
    final void showDeleteDialog() {
        // Cancel runs DismissListener. OK runs DeleteConfirmListener on the selectedGroup and
        // selectedChild set before this call.
        MyDialog.Builder builder = new MyDialog.Builder(context);
        builder.setMessage(R.string.sure_to_delete);
        builder.setNegativeButton(R.string.btn_cancel, new DismissListener(this));
        builder.setPositiveButton(R.string.btn_ok, new DeleteConfirmListener(this));
        builder.create().show();
    }

    @Override
    public boolean isTimeExpired(long timeCurrent, long timeLast) {
        // 600000 ms. Example: timeCurrent 1000000 and timeLast 300000 differ by 700000, giving
        // true; a gap of exactly 600000 gives false.
        long TEN_MINUTES = 10 * 60 * 1000;
        if ((timeCurrent - timeLast) > TEN_MINUTES)
            return true;
        return false;
    }

    @Override
    public void requestUpdate() {
        // Without both login and a network, no sync starts and the list keeps its current data.
        if (AppPreferences.isLoggedIn(context) && NetworkUtil.isNetworkAvailable(context)) {
            SyncUtil.startSync(context, handler);
        }
    }
}
