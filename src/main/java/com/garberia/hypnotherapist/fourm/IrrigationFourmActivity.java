/*
 * Lists one forum section's threads in pages, with up to three pinned threads in a list header, on
 * top of the list and load-more controls inherited from BaseForumActivity. initViews reads the
 * section from the RecommendInfo extra, creates the handler and requests page 1 straight away,
 * then wires the page listener, list, title bar and header. onPageLoaded merges loadedPosts into
 * posts by loadMode, and updateHeader fills the pinned rows from topPosts. Results from the thread
 * detail screen either replace the selected post or reload from page 1. A photo downloader is
 * created with the data and released on pause and destroy.
 */
package com.garberia.hypnotherapist.fourm;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.garberia.hypnotherapist.R;
import com.garberia.hypnotherapist.fourm.adapter.IrrigationPostAdapter;
import com.garberia.hypnotherapist.fourm.model.ForumPost;
import com.garberia.hypnotherapist.fourm.model.RecommendInfo;
import com.garberia.hypnotherapist.util.TitleBarUtil;
import com.garberia.hypnotherapist.util.photo.DiskLruCachePhotoDownloadUtil;
import com.garberia.hypnotherapist.util.remote.BbsServiceJsonUtil;

import java.util.ArrayList;

public class IrrigationFourmActivity extends BaseForumActivity implements
		OnClickListener {

	/**
	 * Section id taken from the RecommendInfo extra; it stays 0 if the extra cannot be read.
	 */
	int forumType;
	RecommendInfo recommendInfo;
	/**
	 * Created in initData. Its disk cache is closed in onPause, and its tasks are cancelled in
	 * both onPause and onDestroy.
	 */
	DiskLruCachePhotoDownloadUtil photoDownloader;
	IrrigationPostAdapter adapter;
	private Handler handler;
	private Intent intent;
	private Bundle bundle;
	private ForumPost forumPost;
	private BbsServiceJsonUtil forumApi;
	private LayoutInflater inflater;
	ListView listView;
	private View headerView;
	private TextView titleTop1;
	private TextView titleTop2;
	private TextView titleTop3;
	String tag = "IrrigationFourmActivity";
	ArrayList<ForumPost> loadedPosts = new ArrayList<ForumPost>();
	ArrayList<ForumPost> topPosts = new ArrayList<ForumPost>();
	ArrayList<ForumPost> posts = new ArrayList<ForumPost>();
	private LinearLayout top1Layout;
	private LinearLayout top2Layout;
	private LinearLayout top3Layout;
	private LinearLayout areaLayout;
	private PageListener pageListener = new IrrigationForumViewListener(this);

	int page = 1;
	private int pageSize = 10;
	/**
	 * With this default of 10, which equals one page, the first loaded page counts as the last.
	 */
	int totalCount = 10;
	/**
	 * Row of posts that a resultCode 1 result overwrites.
	 */
	int selectedIndex = 0;
	/**
	 * 1 means replace the rows, 2 means append the loaded page.
	 */
	int loadMode = 1;

	@Override
	protected void initViews() {
		super.initViews();
		inflater = LayoutInflater.from(context);
		initData();
		initHandler();
		// Page 1 is requested as soon as the handler exists, before the page listener, list and
		// header are set up.
		requestPage();
		setPageListener(pageListener);
		initListView();
		initTitleBar();
		initHeader();
	}

	@Override
	protected void onResume() {
		super.onResume();

	}

	@Override
	protected void onPause() {
		super.onPause();
		photoDownloader.closeDiskCache();
		photoDownloader.cancelAllTasks();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		photoDownloader.cancelAllTasks();
	}

	@Override
	protected void initHandler() {
		super.initHandler();
		handler = new IrrigationHandler(this);
	}

	@Override
	protected void initTitleBar() {
		// The title always comes from the recommendInfo read in initData.
		TitleBarUtil.setTitle(activity, recommendInfo.getTitle());
		TitleBarUtil.getLeftButton(activity, R.drawable.title_back)
				.setOnClickListener(new IrrigationCloseListener(this));
		TitleBarUtil.getRightButton(activity, R.drawable.fourm_newtopic)
				.setOnClickListener(new IrrigationSendPostListener(this));
		findViewById(R.id.titlebar).setBackgroundColor(getResources().getColor(R.color.bg_title_blue));
	}

	private void initHeader() {
		headerView = inflater.inflate(
				R.layout.forum_post_listview_stick_header, null);
		titleTop1 = (TextView) headerView
				.findViewById(R.id.forum_post_listview_header_tv_title_top1);
		titleTop2 = (TextView) headerView
				.findViewById(R.id.forum_post_listview_header_tv_title_top2);
		titleTop3 = (TextView) headerView
				.findViewById(R.id.forum_post_listview_header_tv_title_top3);
		// 置顶帖子模块 层
		top1Layout = (LinearLayout) headerView
				.findViewById(R.id.forum_post_listview_header_ll_top1);
		top2Layout = (LinearLayout) headerView
				.findViewById(R.id.forum_post_listview_header_ll_top2);
		top3Layout = (LinearLayout) headerView
				.findViewById(R.id.forum_post_listview_header_ll_top3);
		// 置顶帖子之后分隔区域
		areaLayout = (LinearLayout) headerView
				.findViewById(R.id.forum_post_listview_header_ll_area);
		// 置顶贴子监听
		top1Layout.setOnClickListener(this);
		// Clicks on all three pinned rows go to onClick, keyed by view id.
		top2Layout.setOnClickListener(this);
		top3Layout.setOnClickListener(this);
	}

	@Override
	protected void initData() {
		super.initData();

		try {

			// Any failure while reading or logging the extra is printed and leaves forumType at 0.
			recommendInfo = (RecommendInfo) getIntent().getSerializableExtra(
					"data");
			Log.v(tag, "dto::" + recommendInfo.toString());
			forumType = recommendInfo.getId();
		} catch (Exception e) {
			e.printStackTrace();
		}

		// Created after the try block, so it exists even when reading the extra fails.
		photoDownloader = new DiskLruCachePhotoDownloadUtil(context);
		forumApi = new BbsServiceJsonUtil();
	}
	
	/**
	 * Shows as many pinned rows as topPosts holds, capped at three, after calling stopRefresh. An
	 * empty list leaves the rows as they were, and the separator area goes to setHeaderArea in
	 * every case.
	 */
	protected void updateHeader() {
		stopRefresh();
		if(topPosts.size()>0) {
			
			if(topPosts.size()==1) {
				top1Layout.setVisibility(View.VISIBLE);
				top2Layout.setVisibility(View.GONE);
				top3Layout.setVisibility(View.GONE);
				titleTop1.setText(topPosts.get(0).getTitle());
			}else if(topPosts.size()==2) {
				top1Layout.setVisibility(View.VISIBLE);
				top2Layout.setVisibility(View.VISIBLE);
				top3Layout.setVisibility(View.GONE);
				titleTop1.setText(topPosts.get(0).getTitle());
				titleTop2.setText(topPosts.get(1).getTitle());
			}else if(topPosts.size()>2) {
				top1Layout.setVisibility(View.VISIBLE);
				top2Layout.setVisibility(View.VISIBLE);
				top3Layout.setVisibility(View.VISIBLE);
				titleTop1.setText(topPosts.get(0).getTitle());
				titleTop2.setText(topPosts.get(1).getTitle());
				titleTop3.setText(topPosts.get(2).getTitle());
			}
		}
		setHeaderArea(areaLayout);
	}
	
	/**
	 * Example with pageSize 10 and totalCount 35: page 3 reaches 30, which is below 35, so
	 * load-more stays on. Page 4 reaches 40 and hides it.
	 */
	public void onPageLoaded() {
		if(loadMode==1) {
			// Only a first-page or reset load clears earlier rows.
			posts.clear();
		}
		for (int i = 0; i < loadedPosts.size(); i++) {
			posts.add(loadedPosts.get(i));
		}
		adapter.setItems(posts);
		if (totalCount <= page * pageSize) {
			 hideLoadMore();
		} else {
			setLoadMoreEnabled(true);
		}
	}
	/**
	 * Switches to append mode and the next page before requesting. resetAndLoad returns to replace
	 * mode at page 1.
	 */
	protected void loadNextPage() { 
		loadMode = 2;
		page++;
		requestPage();
	}
	
	protected void resetAndLoad() {
		loadMode = 1;
		page = 1;
		requestPage();
	}


	public void requestPage() {
		forumApi.getBbsThreadsByForumId(context, handler, forumType, page,pageSize);
	}

	@Override
	public void onClick(View v) {
		// The tapped pinned row picks index 0, 1 or 2 of topPosts. Other ids start nothing, and no
		// result is requested.
		intent = new Intent(context, ForumThreadDetailActivity.class);
		switch (v.getId()) {
		case R.id.forum_post_listview_header_ll_top1:
			forumPost = topPosts.get(0);
			bundle = new Bundle();
			bundle.putSerializable("post", forumPost);
			intent.putExtras(bundle);
			startActivity(intent);
			overridePendingTransition(R.anim.in_righttoleft,
					R.anim.out_righttoleft);
			break;
		case R.id.forum_post_listview_header_ll_top2:
			forumPost = topPosts.get(1);
			bundle = new Bundle();
			bundle.putSerializable("post", forumPost);
			intent.putExtras(bundle);
			startActivity(intent);
			overridePendingTransition(R.anim.in_righttoleft,
					R.anim.out_righttoleft);
			break;
		case R.id.forum_post_listview_header_ll_top3:
			forumPost = topPosts.get(2);
			bundle = new Bundle();
			bundle.putSerializable("post", forumPost);
			intent.putExtras(bundle);
			startActivity(intent);
			overridePendingTransition(R.anim.in_righttoleft,
					R.anim.out_righttoleft);
			break;

		default:
			break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Keyed on resultCode. Code 1 swaps the post at selectedIndex for the returned forumPost
		// when any posts are loaded; code 2 reloads page 1.
		switch (resultCode) {
		case 1: // 更新选中的帖子
			Bundle bundle = data.getExtras();
			ForumPost post = (ForumPost) bundle.getSerializable("forumPost");
			if (posts != null && posts.size() > 0) {
				posts.set(selectedIndex, post);
				adapter.updateItem(post, selectedIndex);
			}

			break;
		case 2: // 刷新第一页
			Log.v("HuaShanFourmActivity", "ccccccc");
			resetAndLoad();
			break;
		default:
			break;
		}
	}

}
