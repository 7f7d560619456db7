/*
 * Lists the threads of one forum section page by page, with up to three pinned threads in a list
 * header, using the refresh and load-more controls inherited from BaseForumActivity. initViews
 * reads the section from the RecommendInfo extra, then wires the handler, page listener, list,
 * title bar and header. After that, requestPage fetches page 1 through BbsServiceJsonUtil.
 * onPageLoaded merges loadedPosts into posts according to loadMode and page, and updateHeader
 * fills the pinned rows from topPosts. Results from the thread detail screen either replace the
 * selected post or reload from page 1.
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
import com.garberia.hypnotherapist.fourm.adapter.HuaShanAdapter;
import com.garberia.hypnotherapist.fourm.model.ForumPost;
import com.garberia.hypnotherapist.fourm.model.RecommendInfo;
import com.garberia.hypnotherapist.util.TitleBarUtil;
import com.garberia.hypnotherapist.util.asynctask.NetworkUtil;
import com.garberia.hypnotherapist.util.remote.BbsServiceJsonUtil;

import java.util.ArrayList;

/**华山论剑界面*/
public class HuaShanForumActivity extends BaseForumActivity implements
	OnClickListener{

	RecommendInfo recommendInfo;
	HuaShanAdapter adapter;
	Handler handler;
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
	private String tag = "HuaShanForumActivity";
	ArrayList<ForumPost> loadedPosts = new ArrayList<ForumPost>();
	ArrayList<ForumPost> topPosts = new ArrayList<ForumPost>();
	ArrayList<ForumPost> posts = new ArrayList<ForumPost>();
	/**
	 * Section id sent with each request. It stays 2 when the data extra is missing or unreadable.
	 */
	private int forumType = 2;
	int page = 1;
	private LinearLayout top1Layout;
	private LinearLayout top2Layout;
	private LinearLayout top3Layout;
	private LinearLayout areaLayout;
	private int pageSize = 10;
	/**
	 * With this default of 10, which equals one page, the first page is treated as the last.
	 */
	int totalCount = 10;
	/**
	 * Position in posts that a resultCode 1 result replaces.
	 */
	int selectedIndex = 0;
	/**
	 * 1 replaces posts with the loaded page; 2 appends it.
	 */
	int loadMode = 1;

	private PageListener pageListener = new HuaShanForumViewListener(this);

	@Override
	protected void initViews() {
		super.initViews();
		inflater = LayoutInflater.from(context);
		initData();
		initHandler();
		setPageListener(pageListener);
		initListView();
		initTitleBar();
		initHeader();
		// Page 1 is requested only after the handler, list and header exist.
		requestPage();

	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void initHandler() {
		super.initHandler();
		handler = new HuaShanForumHandler(this);
	}

	@Override
	protected void initTitleBar() {
		// The section title is used only when the network is available and the extra was read.
		// Otherwise the fixed fourm_section_2 string is shown.
		if (NetworkUtil.isNetworkAvailable(context) && recommendInfo != null) {
			TitleBarUtil.setTitle(activity, recommendInfo.getTitle());
		} else {
			TitleBarUtil.setTitle(activity, R.string.fourm_section_2);
		}
		TitleBarUtil.getLeftButton(activity, R.drawable.title_back)
				.setOnClickListener(new HuaShanCloseClickListener(this));
		TitleBarUtil.getRightButton(activity, R.drawable.fourm_newtopic)
				.setOnClickListener(new HuaShanSendPostClickListener(this));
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
		// All three pinned rows send clicks to onClick, which tells them apart by view id.
		top2Layout.setOnClickListener(this);
		top3Layout.setOnClickListener(this);
	}

	@Override
	protected void initData() {
		super.initData();
		try {

			// A missing extra leaves recommendInfo null, so toString throws. The catch then keeps
			// forumType at its default of 2.
			recommendInfo = (RecommendInfo) getIntent().getSerializableExtra(
					"data");
			Log.v(tag, "dto::" + recommendInfo.toString());

			forumType = recommendInfo.getId();
		} catch (Exception e) {
			e.printStackTrace();
		}

		forumApi = new BbsServiceJsonUtil();
	}
	
	/**
	 * Calls stopRefresh first. With no pinned posts, the rows keep their current visibility; with
	 * more than three, only the first three appear. setHeaderArea runs in every case.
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
	 * Example with pageSize 10 and totalCount 25: page 2 ends at 20, which is below 25, so
	 * load-more stays on. Page 3 ends at 30, which is at least 25, so it is hidden.
	 */
	public void onPageLoaded() {
		if(loadMode==1) {
			// Mode 1 discards earlier rows; mode 2 keeps them and appends the new page.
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
	 * page is advanced before the request, so onPageLoaded checks the page just asked for.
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
		// Each pinned row opens the thread detail screen for the topPosts entry at the same
		// position. It is started without a request code, so no result comes back from it.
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
		// Switches on resultCode, not requestCode. Code 1 carries a ForumPost under forumPost that
		// replaces the row at selectedIndex; code 2 reloads from page 1.
		switch (resultCode) {
		case 1: // 更新选中的帖子
			Bundle bundle = data.getExtras();
			ForumPost post = (ForumPost) bundle.getSerializable("forumPost");
			// The replacement is skipped when no posts are loaded.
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
