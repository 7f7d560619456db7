/*
 * Shows the user's gold balance and a paged, pull-to-refresh list of gold records, with buttons to
 * the recharge and how-to-earn screens. Each request calls ForumService.loadThreads with the page
 * index, the page size and the handler made in initHandler. loadMode tells refreshList whether the
 * rows in records replace the displayed list (refresh) or are added to its end (load more).
 * refreshList builds the adapter the first time and afterwards passes it the updated list, then
 * turns further paging on or off from totalCount.
 */
package com.garberia.hypnotherapist.vip;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.TextView;

import com.garberia.hypnotherapist.R;
import com.garberia.hypnotherapist.adapter.GoldListAdapter;
import com.garberia.hypnotherapist.util.TitleBarUtil;
import com.garberia.hypnotherapist.util.family.GoldDetail;
import com.garberia.hypnotherapist.util.data.AppPreferences;
import com.garberia.hypnotherapist.util.data.DateUtil;
import com.garberia.hypnotherapist.util.myactivity.BaseActivity;
import com.garberia.hypnotherapist.util.omeview.Chat_ListView;
import com.garberia.hypnotherapist.util.omeview.Chat_ListView.OnLoadListener;
import com.garberia.hypnotherapist.util.remote.ForumService;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class MyGoldActivity extends BaseActivity implements OnClickListener,
		OnLoadListener {
	/**
	 * These are the rows from the latest request; refreshList copies them into displayedRecords,
	 * the list the adapter shows.
	 */
	List<GoldDetail> records = new ArrayList<GoldDetail>();
	private List<GoldDetail> displayedRecords = new ArrayList<GoldDetail>();

	/**
	 * With the start value 20 and pageIndex 1, the paging check 20 < 1*20 is false, so load-more
	 * stays enabled for the first page.
	 */
	int totalCount = 20;
	int pageIndex = 1;
	private int pageSize = 20;
	// 1: refresh, 2: load more
	int loadMode = 0;

	private GoldListAdapter adapter;
	private Chat_ListView recordList;
	private ForumService recordLoader;
	private TextView goldTextView;
	private boolean firstLoad = true;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature must run before setContentView, or the platform rejects it.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_my_gold);
		initTitle();
		initOptions();
		// initHandler runs before initData because initData passes messageHandler to the first
		// request.
		initHandler();
		initViews();
		initData();

		MobclickAgent.onEvent(context, "GOLD_ENTER");
	}

	@Override
	protected void initHandler() {
		super.initHandler();
		messageHandler = new MyGoldHandler(this);
	}

	@Override
	public void finish() {
		super.finish();
		// The list footer is hidden as the screen closes, so no load-more footer is left showing.
		recordList.hideFooter();
	}

	final void refreshList() {
		// In refresh mode the displayed rows are cleared first; in load-more mode, or on the first
		// load with mode 0, the new rows are added after the existing ones.
		if (loadMode == 1) {
			displayedRecords.clear();
		}
		for (int i = 0; i < records.size(); i++) {
			displayedRecords.add(records.get(i));
		}
		// The first call creates the adapter and attaches it to the list; later calls only give it
		// the updated list.
		if (firstLoad) {
			adapter = new GoldListAdapter(context, displayedRecords);
			recordList.setAdapter(adapter);
			firstLoad = false;
		} else {
			adapter.setRecords(displayedRecords);
		}
		// Example with totalCount 35 and pageSize 20: on page 1, 35 < 20 is false, so paging stays
		// on; on page 2, 35 < 40 is true, so pull-to-load is turned off and the footer hidden.
		if (totalCount < pageIndex * pageSize) {
			recordList.setPullLoadEnable(false);
			recordList.hideFooter();
		} else {
			recordList.setPullLoadEnable(true);
		}
	}

	@Override
	protected void initTitle() {
		TitleBarUtil.setTitleRes(this, R.string.my_gold_title);
		TitleBarUtil.setLeftImageButton(this, R.drawable.title_back)
				.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						finish();
						overridePendingTransition(R.anim.in_lefttoright,
								R.anim.out_lefttoright);
					}
				});
		// The title bar gets the blue title colour from resources.
		findViewById(R.id.titlebar).setBackgroundColor(
				getResources().getColor(R.color.bg_title_blue));
	}

	@Override
	protected void initOptions() {
		records = new ArrayList<GoldDetail>();
		recordLoader = new ForumService();
	}

	@Override
	protected void initViews() {
		recordList = (Chat_ListView) findViewById(R.id.active_record_list);
		recordList.setPullLoadEnable(true);
		recordList.setXListViewListener(this);

		findViewById(R.id.go_to_recharge).setOnClickListener(this);
		findViewById(R.id.how_make_gold).setOnClickListener(this);
		goldTextView = (TextView) findViewById(R.id.how_much_gold);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The balance is read from preferences on every resume, so a change made on the recharge
		// screen shows when the user comes back.
		goldTextView.setText(new StringBuilder().append(
				AppPreferences.getGold(context)).toString());
	}

	@Override
	protected void initData() {
		// The loading state is shown before the first page is requested.
		setLoadingState(1, null);
		recordLoader.loadThreads(context, messageHandler, pageIndex, pageSize);
	}

	final void onLoadFinished() {
		// Both indicators are stopped because either a refresh or a load-more may be the one
		// finishing.
		recordList.stopRefresh();
		recordList.stopLoadMore();
		recordList.setRefreshTime(DateUtil.getDateFormat().format(
				new Date(System.currentTimeMillis())));
	}

	/**
	 * 停留在页面时，刷新页面
	 */
	@Override
	public void onRefresh() {
		loadMode = 1;
		// A refresh drops the buffered rows and starts again at page 1.
		records.clear();
		pageIndex = 1;
		recordLoader.loadThreads(context, messageHandler, pageIndex, pageSize);
	}

	@Override
	public void onLoadMore() {
		loadMode = 2;
		// The index goes up before the request, so a pull after page 1 asks for page 2.
		pageIndex++;
		recordLoader.loadThreads(context, messageHandler, pageIndex, pageSize);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.go_to_recharge:// 跳转到充值：
			startActivity(new Intent(context, GoldRechargeActivity.class));
			overridePendingTransition(R.anim.in_righttoleft,
					R.anim.out_righttoleft);
			break;
		case R.id.how_make_gold:// 如何赚金币
			startActivity(new Intent(context, MyNewMissionInfoActivity.class));
			overridePendingTransition(R.anim.in_righttoleft,
					R.anim.out_righttoleft);
			break;
		}

	}
}
