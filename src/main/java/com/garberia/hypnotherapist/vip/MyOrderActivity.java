/*
 * Paged list of MallOrder entries in a pull-to-refresh list view. Each request goes through
 * ForumService.loadReviews with the current page number and page size, and results arrive at
 * MyOrderHandler. Refresh restarts at page 1 with loadType 2, and load-more advances the page with
 * loadType 1. refreshAdapter copies the accumulated orders into the displayed list. It creates the
 * adapter on the first non-empty load and updates it afterwards; while nothing has loaded, it
 * shows an empty layout with a button to the mall.
 */
package com.garberia.hypnotherapist.vip;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garberia.hypnotherapist.R;
import com.garberia.hypnotherapist.util.TitleBarUtil;
import com.garberia.hypnotherapist.util.data.DateUtil;
import com.garberia.hypnotherapist.util.myactivity.BaseActivity;
import com.garberia.hypnotherapist.util.remote.ForumService;
import com.garberia.hypnotherapist.util.omeview.Chat_ListView;
import com.garberia.hypnotherapist.util.omeview.Chat_ListView.OnLoadListener;
import com.garberia.hypnotherapist.vip.mall.entity.MallOrder;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class MyOrderActivity extends BaseActivity implements OnLoadListener {
    Chat_ListView listView;
    com.garberia.hypnotherapist.vip.adapter.MyOrderAdapter adapter;
	@SuppressLint("SimpleDateFormat")
    List<MallOrder> orders = new ArrayList<MallOrder>();
	private ForumService orderLoader;
	int pageSize = 10;
	int pageNumber = 1;
	int totalCount, offset=0;
	/**
	 * Stays true until a load yields at least one order; while it is true, refreshAdapter builds a
	 * new adapter instead of updating one.
	 */
	private boolean firstLoad=true;
	/**
	 * 1 for load-more and 2 for refresh, passed as-is to adapter.updateOrders.
	 */
	int loadType = 1;
	/**
	 * List handed to the adapter; refreshAdapter refills it in place rather than replacing it.
	 */
	List<MallOrder> visibleOrders = new ArrayList<MallOrder>();
	private LinearLayout emptyLayout;
	private Button goToMallButton;
	TextView errorText;
	
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate( savedInstanceState );
    setContentView(R.layout.activity_my_order);
		initData();
		initTitle();
		// initHandler runs before loadData, which hands messageHandler to the loader.
		initHandler();
		initViews();
		loadData();
    }

	@Override
	protected void initData() {
		orders = new ArrayList<MallOrder>();
		orderLoader = new ForumService();
	}
	
	final void refreshAdapter(){
		visibleOrders.clear();

		for (int i = 0; i < orders.size(); i++) {
			visibleOrders.add(orders.get(i));
		}

		
		// Once the adapter exists, a status array is rebuilt with the same indexes as
		// visibleOrders. For example, orders with statuses 1 and 3 give allId {1, 3}.
		if (!firstLoad) {
			// 刷新或加载更多后刷新
			int size = visibleOrders.size();
			int[] allId = new int[size];
			for (int j = 0; j < size; j++) {
				allId[j] = visibleOrders.get(j).getStatus();
			}
			adapter.updateOrders(visibleOrders, loadType, allId);

			return;
		}
		// An empty first result leaves firstLoad true, so a later non-empty load still creates the
		// adapter. The !firstLoad branch above therefore runs only after adapter is set.
		if (orders.size() > 0) {
			emptyLayout.setVisibility(View.GONE);
			firstLoad = false;
			int size = visibleOrders.size();
			int[] allId = new int[size];
			for (int j = 0; j < size; j++) {
				allId[j] = visibleOrders.get(j).getStatus();
			}
			adapter = new com.garberia.hypnotherapist.vip.adapter.MyOrderAdapter(context, visibleOrders, allId);
			listView.setAdapter(adapter);

		} else {
			emptyLayout.setVisibility(View.VISIBLE);
			goToMallButton.setVisibility(View.VISIBLE);
			errorText.setVisibility(View.GONE);
			listView.setVisibility(View.GONE);
		}
	}

	@Override
	protected void initViews() {
		errorText = (TextView) findViewById(R.id.error_describe);
		emptyLayout = (LinearLayout) findViewById(R.id.empty_json_error);
		goToMallButton = (Button) findViewById(R.id.btn_go2mall);
		goToMallButton.setOnClickListener(new MyOrderGoldMallListener(this));
		listView = (Chat_ListView) findViewById(R.id.order_list);
		listView.setDivider(null);
		listView.setPullLoadEnable(true);
		// Routes pull gestures on the list to onRefresh and onLoadMore below.
		listView.setXListViewListener(this);
		
		listView.setOnItemClickListener(new MyOrderItemClickListener(this));
		setLoadingState(1, null);
	}

	@Override
	protected void initHandler() {
		super.initHandler();
	    this.messageHandler = new MyOrderHandler(this);
	    this.config.setListHandler(messageHandler);
	}

	@Override
	public void finish() {
		super.finish();
		// Pull-to-load is switched off on the list once the activity has been told to finish.
		listView.setPullLoadEnable(false);
	}

	@Override
	protected void initTitle() {
		super.initTitle();
		TitleBarUtil.setTitle(this, R.string.my_order);
		TitleBarUtil.setLeftButton(this,R.drawable.title_back).setOnClickListener(new MyOrderBackClickListener(this));
		findViewById(R.id.titlebar).setBackgroundColor(getResources().getColor(R.color.bg_title_blue));
	}
	protected void loadData(){
		orderLoader.loadReviews(context, messageHandler, pageNumber, pageSize);
	}
	
	/**
	 * Stops both list indicators and stamps the current time, formatted by DateUtil, as the last
	 * refresh time.
	 */
	final void finishLoading() {
		Log.v("MyOrderActivity", "onLoad");
        listView.stopRefresh(); // 刷新停止
        listView.stopLoadMore(); // 加载更多停止
        String mDateTime = DateUtil.getDateFormat().format(new Date(System.currentTimeMillis())); // 刷新成功时间
        listView.setRefreshTime(mDateTime); // 设置刷新成功时间
	}

	@Override
	public void onRefresh() {
		// Clearing orders and resetting pageNumber to 1 makes the reload start from an empty list
		// at the first page.
		orders.clear();
		loadType = 2;
		pageNumber = 1;
		orderLoader.loadReviews(context, messageHandler, pageNumber, pageSize);
	}

	@Override
	public void onLoadMore() {
		
		loadType = 1;
		// pageNumber is incremented before the request, so the first load-more asks for page 2.
		pageNumber++;
        orderLoader.loadReviews(context, messageHandler, pageNumber, pageSize);
	}
    

}
