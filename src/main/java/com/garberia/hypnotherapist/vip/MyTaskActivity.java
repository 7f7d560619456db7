package com.garberia.hypnotherapist.vip;

import android.os.Bundle;
import android.util.Log;
import android.view.Window;

import com.garberia.hypnotherapist.R;
import com.garberia.hypnotherapist.util.TitleBarUtil;
import com.garberia.hypnotherapist.util.data.DateUtil;
import com.garberia.hypnotherapist.util.family.TaskProgress;
import com.garberia.hypnotherapist.util.myactivity.BaseActivity;
import com.garberia.hypnotherapist.util.remote.ForumService;
import com.garberia.hypnotherapist.util.omeview.Chat_ListView;
import com.garberia.hypnotherapist.util.omeview.Chat_ListView.OnLoadListener;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 任务进度界面
 * 
 */
public class MyTaskActivity extends BaseActivity implements OnLoadListener {
	
	private Chat_ListView listView;
	private com.garberia.hypnotherapist.vip.adapter.TaskAdapter adapter;
	List<TaskProgress> tasks = new ArrayList<TaskProgress>();
	private ForumService loader;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	    // requestWindowFeature has to come before setContentView; Android throws if a window
	    // feature is requested after content is added.
	    requestWindowFeature(Window.FEATURE_NO_TITLE);
	    setContentView(R.layout.activity_my_task);
	    initTitle();
	    // The handler exists before loadData sends the request with messageHandler.
	    initHandler();
	    initData();
	    initViews();
	    loadData();
		// UMeng 事件分析
	    com.umeng.analytics.MobclickAgent.onEvent(context, "TASK_ENTER");
	}
	
	@Override
	protected void initHandler() {
		super.initHandler();
	    this.messageHandler = new MyTaskHandler(this);
	}
	
	@Override
	public void finish() {
		super.finish();
		listView.setPullLoadEnable(false);
	}
	
	@Override
	protected void initTitle() {
		TitleBarUtil.setTitle(this, R.string.my_mission);
		TitleBarUtil.setLeftButton(this,R.drawable.title_back).setOnClickListener(new MyTaskCloseClickListener(this));
		TitleBarUtil.setRightButton(this, R.drawable.btn_info_normal).setOnClickListener(new MyTaskNewMissionClickListener(this));
	}
	
	@Override
	protected void initData() {
		tasks = new ArrayList<TaskProgress>();
		loader = new ForumService();
	}
	
	@Override
	protected void initViews() {
		listView = (Chat_ListView) findViewById(R.id.active_record_list);
		listView.setPullLoadEnable(true);
		listView.setXListViewListener(this);
	}

	/**
	 * Fetches the task progress through ForumService.loadBbsState, which takes no page arguments,
	 * with MyTaskHandler as the receiver.
	 */
	protected void loadData(){
		setLoadingState(1, null);
		loader.loadBbsState(context, messageHandler);
	}
	
	final void showTasks() {
		Log.e("test", "loadListViewDate");
		Log.e("test", tasks.toString());
		// A new adapter is built on each call, so it shows whatever list tasks points to at that
		// moment.
		adapter = new com.garberia.hypnotherapist.vip.adapter.TaskAdapter(context, tasks);
		listView.setAdapter(adapter);
		// With no page arguments there is nothing more to fetch, so load-more is switched off and
		// its footer hidden.
		listView.setPullLoadEnable(false);
		listView.hideFooter();
	}
	
    
    final void finishLoading() {
        listView.stopRefresh(); // 刷新停止
        listView.stopLoadMore(); // 加载更多停止
        String mDateTime = DateUtil.getDateFormat().format(new Date(System.currentTimeMillis())); // 刷新成功时间
        listView.setRefreshTime(mDateTime); // 设置刷新成功时间
    }
    
	@Override
	public void onRefresh() {
		// A new list is assigned rather than the old one cleared, so an adapter already showing
		// the old list keeps it until showTasks runs again.
		tasks = new ArrayList<TaskProgress>();
		loader.loadBbsState(context, messageHandler);
	}

	@Override
	public void onLoadMore() {
		// Load-more fetches nothing: it redisplays the current tasks and stops the indicators.
		showTasks();
		finishLoading();
	}
	
	

}
