/*
 * Shows one forum's thread list, with up to three pinned posts in a header above it. The forum id
 * comes from a RecommendInfo extra named "data" and falls back to 1. loadPosts requests page
 * pageNo for that forum, and loadHandler receives the result. onLoadSuccess merges newPosts into
 * allPosts according to loadMode and decides whether load-more stays available. updateHeader fills
 * the pinned slots from topPosts. init has to run initData before initTitleBar, because the title
 * depends on forumDto.
 */
package com.garberia.hypnotherapist.fourm;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.garberia.hypnotherapist.R;
import com.garberia.hypnotherapist.fourm.adapter.MixIslandAdapter;
import com.garberia.hypnotherapist.fourm.model.ForumPost;
import com.garberia.hypnotherapist.fourm.model.RecommendInfo;
import com.garberia.hypnotherapist.util.TitleBarUtil;
import com.garberia.hypnotherapist.util.asynctask.NetworkUtil;
import com.garberia.hypnotherapist.util.photo.DiskLruCachePhotoDownloadUtil;
import com.garberia.hypnotherapist.util.remote.BbsServiceJsonUtil;

import java.util.ArrayList;

/**
 *	混岛展示列表 
 *
 */
public class MixIslandForumActivity extends BaseForumActivity implements View.OnClickListener{
	
	
	private String logTag = "MixIslandForumActivity";
	
	private Intent detailIntent;
	private Bundle detailBundle;

	private ForumPost selectedPost;
	
	private BbsServiceJsonUtil postLoader;
	Handler loadHandler;
	DiskLruCachePhotoDownloadUtil photoDownloader;
	
	
	private LayoutInflater inflater; 
	// STICKY
	private View headerView;
	private TextView titleTop1;
	private TextView titleTop2;
	private TextView titleTop3;
	private LinearLayout topLayout1;
	private LinearLayout topLayout2;
	private LinearLayout topLayout3;
	private LinearLayout areaLayout;
	
	
	ListView listView;
	MixIslandAdapter threadAdapter;
	
	/**
	 * newPosts holds the latest page and topPosts the pinned posts. allPosts is the accumulated
	 * list given to the adapter.
	 */
	ArrayList<ForumPost> newPosts = new ArrayList<ForumPost>();
	ArrayList<ForumPost> topPosts  = new ArrayList<ForumPost>();
	ArrayList<ForumPost> allPosts  = new ArrayList<ForumPost>();
	
	RecommendInfo forumDto;
	/**
	 * Registered through setPageListener during init.
	 */
	private BaseForumActivity.PageListener listener2 = new ForumCallbackImpl(this);
	
	/**
	 * Used when the "data" extra is missing or unreadable.
	 */
	private int forumId = 1;
	
	int pageNo = 1;
	private int pageSize = 10;
	/**
	 * Compared with pageNo * pageSize in onLoadSuccess to decide whether more pages exist.
	 */
	int totalCount = 10;
	
	/**
	 * Index in allPosts that a result with code 1 replaces.
	 */
	int editPosition = 0;
	
	//设置为 1 时刷新  为2 时加载更多
	int loadMode = 1;
	
	@Override
	protected void init() {
		// Order matters: initData sets forumDto and postLoader, initHandler creates loadHandler,
		// and only then does loadPosts send the request.
		super.init();
		inflater = LayoutInflater.from(context);
		initData();
		photoDownloader = new DiskLruCachePhotoDownloadUtil(context);
		initHandler();
		setPageListener(listener2);
		initForumViews();
		initTitleBar();
		initHeader();//加载头部内容
		loadPosts(); //加载数据
	}
	@Override
	protected void onResume() {
		super.onResume();
	}
	@Override
	protected void onPause() {
		super.onPause();
		// On pause, pending downloads are cancelled and the disk cache is closed; onDestroy
		// cancels downloads again but does not close the cache.
		photoDownloader.cancelAllTasks();
		photoDownloader.closeDiskCache();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		photoDownloader.cancelAllTasks();
	}
	@Override
	protected void initHandler() {
		super.initHandler();
		loadHandler = new LoadResultHandler(MixIslandForumActivity.this);
	}
	@Override
	protected void initTitleBar() {
		// Without a network connection or forum data, the fixed string resource is used as the
		// title.
		if (NetworkUtil.isNetworkAvailable(context) && forumDto != null) {
			// With a network connection and a forumDto, the title comes from forumDto.
			TitleBarUtil.setTitleText(activity, forumDto.getTitle());
		} else {
			TitleBarUtil.setTitleResource(activity,R.string.fourm_section_1);
		}
		TitleBarUtil.addLeftButton(activity, R.drawable.title_back)
				.setOnClickListener(new BackClickListener(MixIslandForumActivity.this));
		TitleBarUtil.addRightButton(activity, R.drawable.fourm_newtopic)
				.setOnClickListener(new NewTopicClickListener(MixIslandForumActivity.this));
		findViewById(R.id.titlebar).setBackgroundColor(getResources().getColor(R.color.bg_title_blue));
	}
	private void initHeader() {//加载头部内容
		// Inflated without a parent; each of the three pinned slots opens its post through
		// onClick.
		headerView = inflater.inflate(R.layout.forum_post_listview_stick_header, null);
		titleTop1 = (TextView) headerView.findViewById(R.id.forum_post_listview_header_tv_title_top1);
		titleTop2 = (TextView) headerView.findViewById(R.id.forum_post_listview_header_tv_title_top2);
		titleTop3 = (TextView) headerView.findViewById(R.id.forum_post_listview_header_tv_title_top3);
		topLayout1 = (LinearLayout) headerView.findViewById(R.id.forum_post_listview_header_ll_top1);
		topLayout2 = (LinearLayout) headerView.findViewById(R.id.forum_post_listview_header_ll_top2);
		topLayout3 = (LinearLayout) headerView.findViewById(R.id.forum_post_listview_header_ll_top3);
		areaLayout = (LinearLayout) headerView.findViewById(R.id.forum_post_listview_header_ll_area);
		
		topLayout1.setOnClickListener(this);
		topLayout2.setOnClickListener(this);
		topLayout3.setOnClickListener(this);
	}
	@Override
	protected void initData() {
		super.initData();
		try {
			forumDto = (RecommendInfo) getIntent().getSerializableExtra("data");
			// A missing extra makes forumDto null, so toString throws here; the exception is
			// caught and forumId keeps its default of 1.
			Log.v(logTag, "dto::"+ forumDto.toString());
			forumId = forumDto.getId();
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Created outside the try block, so the loader exists even when the extra is missing.
		postLoader = new BbsServiceJsonUtil();
	}
	/**
	 * 填充头部内容
	 */
	protected void updateHeader() {
			// The header shows as many slots as there are pinned posts, up to three. For example,
			// five pinned posts show only the first three; with none, the header is hidden.
			// addHeaderArea runs in every case.
			stopRefresh();
		
		if (topPosts.size() > 0) {
			headerView.setVisibility(View.VISIBLE);
			
			if (topPosts.size() == 1) {
				topLayout1.setVisibility(View.VISIBLE);
				topLayout2.setVisibility(View.GONE);
				topLayout3.setVisibility(View.GONE);
				titleTop1.setText(topPosts.get(0).getTitle());
			} else if (topPosts.size() == 2) {
				topLayout1.setVisibility(View.VISIBLE);
				topLayout2.setVisibility(View.VISIBLE);
				topLayout3.setVisibility(View.GONE);
				titleTop1.setText(topPosts.get(0).getTitle());
				titleTop2.setText(topPosts.get(1).getTitle());
			} else if (topPosts.size() > 2) {
				topLayout1.setVisibility(View.VISIBLE);
				topLayout2.setVisibility(View.VISIBLE);
				topLayout3.setVisibility(View.VISIBLE);
				titleTop1.setText(topPosts.get(0).getTitle());
				titleTop2.setText(topPosts.get(1).getTitle());
				titleTop3.setText(topPosts.get(2).getTitle());
			}
		} else {
			headerView.setVisibility(View.GONE);
		}
		
		addHeaderArea(areaLayout);
	}
	
	/**
	 * Mode 1 replaces allPosts and mode 2 appends to it. With totalCount 25 and pageSize 10, page
	 * 2 gives 20 < 25, so load-more stays enabled; page 3 gives 30 >= 25, so it is hidden.
	 */
	public void onLoadSuccess() {
		if (loadMode == 1 ) {
			allPosts.clear();
		}
		for (int i = 0; i < newPosts.size(); i++) {
			allPosts.add(newPosts.get(i));
		}
		threadAdapter.setItems(allPosts);
		if (totalCount <= pageNo * pageSize) {
			hideLoadMore();// 隐藏加载更多
		} else {
			setLoadMoreEnabled(true);
		}
	}
	
	/**
	 * pageNo is incremented before the request, so the request goes out for the next page.
	 */
	protected void loadNextPage() {
		loadMode = 2;
		pageNo++; // 页码自增
		loadPosts();
	}
	/**
	 * 刷新并加载第一页数据
	 */
	protected void reloadFirstPage() {
		loadMode = 1;
		pageNo = 1;
		loadPosts();
	}
	public void loadPosts() {
		postLoader.getBbsThreadsByForumId(context, loadHandler, forumId, pageNo, pageSize);
	}
	
	@Override
	public void onClick(View v) {
		// The intent is built on every click; each header slot sends its matching pinned post
		// under "post". Slot n reads topPosts index n-1, which updateHeader shows only when that
		// many pinned posts exist.
		detailIntent = new Intent(context, ForumThreadDetailActivity.class);
		switch(v.getId()) {
		case R.id.forum_post_listview_header_ll_top1:
			selectedPost = topPosts.get(0);
			detailBundle = new Bundle();
			detailBundle.putSerializable("post", selectedPost);
			detailIntent.putExtras(detailBundle);
			startActivity(detailIntent);
			overridePendingTransition(R.anim.in_righttoleft,R.anim.out_righttoleft);
			break;
		case R.id.forum_post_listview_header_ll_top2:
			selectedPost = topPosts.get(1);
			detailBundle = new Bundle();
			detailBundle.putSerializable("post", selectedPost);
			detailIntent.putExtras(detailBundle);
			startActivity(detailIntent);
			overridePendingTransition(R.anim.in_righttoleft,R.anim.out_righttoleft);
			break;
		case R.id.forum_post_listview_header_ll_top3:
			selectedPost = topPosts.get(2);
			detailBundle = new Bundle();
			detailBundle.putSerializable("post", selectedPost);
			detailIntent.putExtras(detailBundle);
			startActivity(detailIntent);
			overridePendingTransition(R.anim.in_righttoleft,R.anim.out_righttoleft);
			break;
		}
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);
		// Code 1 replaces the post at editPosition in both the list and the adapter; code 2
		// reloads page 1 in refresh mode.
		switch (resultCode) {
		case 1:
			Bundle extras = intent.getExtras();
			ForumPost post = (ForumPost) extras.getSerializable("forumPost");
			if (allPosts != null && allPosts.size() > 0) {
				allPosts.set(editPosition, post); // 刷新原始post
				threadAdapter.updateItem(post, editPosition); // 刷新底层适配器
			}
			break;
		case 2:
			Log.v("HuaShanFourmActivity", "ccccccc");
			reloadFirstPage();
			break;
		}
	}
}
