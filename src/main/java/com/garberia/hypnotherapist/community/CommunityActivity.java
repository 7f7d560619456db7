/*
 * Builds the community home screen: a thread list whose header rows hold an ad carousel, the
 * user's joined forums, the recommended forums and a navigation indicator, which is mirrored by a
 * second indicator pinned at the top. onCreate starts the thread list on tab 1 and fetches the
 * home data in the background. HomeInfoTask replaces the three header lists and refreshSections
 * redraws them. onResume re-reads the cached JSON in AppPreferences and rebuilds only those
 * sections whose stored string differs from the one it last parsed. It also reloads everything
 * when the login state no longer matches the one recorded in initData.
 */
package com.garberia.hypnotherapist.community;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.garberia.hypnotherapist.R;
import com.garberia.hypnotherapist.community.adapter.CommunityAdapter;
import com.garberia.hypnotherapist.community.adapter.PostListAdapter;
import com.garberia.hypnotherapist.community.adapter.ViewFlowAdImageAdapter;
import com.garberia.hypnotherapist.community.entity.Ad;
import com.garberia.hypnotherapist.community.entity.DataJson;
import com.garberia.hypnotherapist.community.entity.ForumHome;
import com.garberia.hypnotherapist.community.entity.ForumInfo;
import com.garberia.hypnotherapist.community.entity.ForumThread;
import com.garberia.hypnotherapist.community.request.HomePageRequest;
import com.garberia.hypnotherapist.community.task.CheckNewMessageTask;
import com.garberia.hypnotherapist.community.task.LoadNavigationBarTask;
import com.garberia.hypnotherapist.util.TitleBarUtil;
import com.garberia.hypnotherapist.util.data.AppPreferences;
import com.garberia.hypnotherapist.util.myactivity.JsonBaseActivity;
import com.garberia.hypnotherapist.util.asynctask.CallbackTask;
import com.garberia.hypnotherapist.util.asynctask.RequestType;
import com.garberia.hypnotherapist.util.omeview.ListViewForScrollView;
import com.garberia.hypnotherapist.util.omeview.SimpleViewPagerIndicator;
import com.garberia.hypnotherapist.util.omeview.viewflow.ViewFlow;
import com.garberia.hypnotherapist.util.omeview.xlist.BaseListView;
import com.garberia.hypnotherapist.util.photo.ScreenUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class CommunityActivity extends JsonBaseActivity<ForumThread> {

	private ViewFlow adViewFlow;
	CommunityAdapter myForumsAdapter;
	CommunityAdapter recommendForumsAdapter;
	private TextView recommendForumsText, loadAllMyForumsText;
	private TextView clickToLoginText, clickDescriptionText;
	private ListViewForScrollView myForumsList;
	private ListViewForScrollView recommendForumsList;
	private ViewFlowAdImageAdapter adAdapter;
	private SimpleViewPagerIndicator topIndicator,headerIndicator;
	private List<Ad> adList = new ArrayList<Ad>();
	ProgressBar headerProgressBar;
	private List<ForumInfo> recommendList = new ArrayList<ForumInfo>();
	private List<ForumInfo> myForumList = new ArrayList<ForumInfo>();
	int selectedPosition = -1;
	private String[] navTitles;
	/**
	 * Login state captured in initData; onResume compares it with the current member id to detect
	 * a switch of account.
	 */
	private boolean hasLoggedIn = false;
	View allShowView;
	private ProgressBar loadingProgressBar;
	private LinearLayout invisLayout;
	private LinearLayout noCircleLayout;
    private LinearLayout emptyErrorLayout;
	private View errorImage;
	private TextView errorDescribeText;
	private View recommendForumsLine;
	ImageButton messageButton;
	/**
	 * The last JSON strings parsed from AppPreferences, compared with equals so that an unchanged
	 * cache is not parsed or redrawn again.
	 */
	private String cachedMyForumsJson, cachedAdJson, cachedRecommendJson;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fragment_community);
		// The order matters: initHandler must run before initViews, which hands the handler to the
		// indicators, and loadPage needs the list and header views that initViews creates.
		initData();
		initHandler();
		initTitleBar();
		initViews();
		
		loadPage(1);
		loadHomeData();
	}

	@Override
	protected void initData() {
		super.initData();
		// A member id above zero counts as logged in.
		hasLoggedIn = AppPreferences.getMemberId(context) > 0;
	}

	@Override
	protected void initHandler() {
		super.initHandler();
		handler = new CommunityHandler(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		
		if (hasLoggedIn != (AppPreferences.getMemberId(context) > 0))// 在此判断用户身份是否有更改，如果有更改则重新加载社区页面
		{
			// Clearing the cached circle JSON makes both getters return null below, so lists
			// belonging to the previous identity are not redrawn from the cache.
			AppPreferences.setMyCircle(context, null);
			AppPreferences.setRecommendedCircle(context, null);
			loadHomeData();
		}
		// Navigation titles stored from the server take precedence over the bundled condition_name
		// array.
		if (AppPreferences.getBBSHomeNavigationBar(context) != null)
			navTitles = AppPreferences.getBBSHomeNavigationBar(context);
		else {
			navTitles = getResources().getStringArray(R.array.condition_name);
		}
		// Titles are replaced only when they differ, and each indicator is then given the other so
		// the pinned bar and the list header stay paired.
		if (!Arrays.equals(topIndicator.getTitles(), navTitles)) {
			topIndicator.setTitles(navTitles);
			headerIndicator.setTitles(navTitles);
			topIndicator.setSimpleViewPagerIndicator(headerIndicator);
			headerIndicator.setSimpleViewPagerIndicator(topIndicator);
		}
		try {
			// The ad string is cached before parsing. An empty array leaves the previous adList
			// untouched, and refreshSections skips an empty list, so the carousel keeps its old
			// ads.
			if (AppPreferences.getForumAdvertising(context) != null && !AppPreferences.getForumAdvertising(context).equals(cachedAdJson)) {
				cachedAdJson = AppPreferences.getForumAdvertising(context);
				JSONArray j = new JSONArray(cachedAdJson);
				if (j != null && j.length() > 0) {
					adList = new ArrayList<Ad>();
					for (int i = 0; i < j.length(); i++) {
						Ad ad = Ad.fromJson(j.getJSONObject(i));
						adList.add(ad);
					}
				}
				refreshSections(true, false, false);
			}
			if (AppPreferences.getRecommendedCircle(context) != null && !AppPreferences.getRecommendedCircle(context).equals(cachedRecommendJson)) {
				cachedRecommendJson = AppPreferences.getRecommendedCircle(context);
				JSONArray j = new JSONArray(cachedRecommendJson);
				// Unlike the ad block, this list is reset even for an empty array, so a stored
				// "[]" hides the recommended section.
				recommendList = new ArrayList<ForumInfo>();
				if (j != null && j.length() > 0) {
					for (int i = 0; i < j.length(); i++) {
						ForumInfo info = ForumInfo.fromJson(j.getJSONObject(i));
						recommendList.add(info);
					}
				}
				refreshSections(false, false, true);
			}
			if (AppPreferences.getMyCircle(context) != null && !AppPreferences.getMyCircle(context).equals(cachedMyForumsJson)) {
				cachedMyForumsJson = AppPreferences.getMyCircle(context);
				JSONArray j = new JSONArray(cachedMyForumsJson);
				myForumList = new ArrayList<ForumInfo>();
				if (j != null && j.length() > 0) {
					for (int i = 0; i < j.length(); i++) {
						ForumInfo info = ForumInfo.fromJson(j.getJSONObject(i));
						myForumList.add(info);
					}
				}
				refreshSections(false, true, false);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}

		// Unread-message checks run only for a logged-in member and update messageButton.
		if (AppPreferences.getMemberId(context) > 0) {
			new CheckNewMessageTask(context, messageButton, callback).executeOnExecutor(RequestType.threadPoolExecutor);
		}
	}

	/**
	 * Fetches GetBBSHomeInfo in doWork and copies its three lists into the activity. onSuccess
	 * then redraws every section. When the request yields no data item, the lists keep their
	 * current contents.
	 */
	class HomeInfoTask extends CallbackTask {

		protected HomeInfoTask(Context context) {
			super(context, false);
		}

		@Override
		protected void doWork() throws Exception {
			HomePageRequest request = new HomePageRequest(
					CommunityActivity.this.context, "GetBBSHomeInfo",
					new DataJson(CommunityActivity.this.context).toParams(), CommunityActivity.this.callback);
			if (request.getDataItem() != null) {
				adList = ((ForumHome) request.getDataItem()).getSections();
				recommendList = ((ForumHome) request.getDataItem()).getRecommendForums();
				myForumList = ((ForumHome) request.getDataItem()).getJoinedForums();
			}
		}

		@Override
		protected void onSuccess() {
			refreshSections(true, true, true);
		}
	}

	/**
	 * Each flag selects one section to rebuild, so onResume can redraw only the parts whose cache
	 * changed.
	 */
	private void refreshSections(boolean isAdRefresh, boolean isMyCircleRefresh, boolean isRecommendRefresh) {
		if (adList.size() > 0 && isAdRefresh) {
			Log.e("tkz","更新广告：：");
			// The side buffer is set to the ad count. The timer is stopped before any restart so
			// that a new adapter never runs with two timers.
			adViewFlow.setmSideBuffer(adList.size());
			adAdapter = new ViewFlowAdImageAdapter(context, adList, imageOptions, imageLoader);
			adViewFlow.setAdapter(adAdapter);
			adViewFlow.stopAutoFlowTimer();
			if (adViewFlow.isAutoFlow()) {
				adViewFlow.startAutoFlowTimer();
			}
		}
		if (isMyCircleRefresh) {
			Log.e("tkz","更新我的圈子：：");
            if (myForumList.size() > 0) {
                myForumsAdapter = new CommunityAdapter(context, imageOptions, imageLoader, callback, false, false);
                myForumsAdapter.setData(myForumList);
                myForumsAdapter.setShowAll(false);
                myForumsList.setAdapter(myForumsAdapter);

                noCircleLayout.setVisibility(View.GONE);
                myForumsList.setVisibility(View.VISIBLE);
				// The adapter starts collapsed, and the "load all" link appears only when there is
				// something hidden: with 5 forums it shows, with 3 it does not.
				if (myForumList.size() > 3) {
					loadAllMyForumsText.setVisibility(View.VISIBLE);
				} else {
					loadAllMyForumsText.setVisibility(View.GONE);
				}
			} else {
				if (AppPreferences.getMemberId(context) < 1) {// check it if you haven't logged in yet.
					// Both empty cases show noCircleLayout. They differ only in their texts, which
					// invite a guest to log in and a member to browse circles.
					noCircleLayout.setVisibility(View.VISIBLE);
					clickToLoginText.setText(R.string.click_here_to_login);
					clickDescriptionText.setText(R.string.check_my_circle);
					myForumsList.setVisibility(View.GONE);// Don't show if you haven't logged in yet.
					loadAllMyForumsText.setVisibility(View.GONE);
				} else {
					noCircleLayout.setVisibility(View.VISIBLE);
					clickToLoginText.setText(R.string.click_here_to_check);
					clickDescriptionText.setText(R.string.circles_of_interest);
					myForumsList.setVisibility(View.GONE);
					loadAllMyForumsText.setVisibility(View.GONE);
				}

			}
		}
		if (isRecommendRefresh) {// 去掉已经加入的圈子
			Log.e("tkz","更新推荐的圈子：：");
			int size = recommendList.size();
			// After a removal, i and size are both decremented so the element that shifted into
			// slot i is checked too. For example, [joined, joined, open] removes index 0 twice and
			// keeps only "open". This changes recommendList itself.
			for (int i = 0; i < size; i++) {
				if (recommendList.get(i).isJoin()) {
					recommendList.remove(i);
					i--;
					size--;
				}
			}
			if (recommendList.size() > 0) {
				recommendForumsText.setVisibility(View.VISIBLE);
				recommendForumsList.setVisibility(View.VISIBLE);
				// The adapter is created once and reused afterwards. setAdapter is still called
				// every time so the list rebinds to the new data.
				if (recommendForumsAdapter == null) {
					recommendForumsAdapter = new CommunityAdapter(context, imageOptions, imageLoader, callback);
					recommendForumsAdapter.setData(recommendList);
				} else {
					recommendForumsAdapter.setData(recommendList);
				}
				recommendForumsList.setAdapter(recommendForumsAdapter);

			} else {
				recommendForumsText.setVisibility(View.GONE);
				recommendForumsList.setVisibility(View.GONE);
			}
		}
	}

	public void loadHomeData()// 从服务器获取最新的参数设置
	{
		// The navigation-bar task and the home-info task are queued on the shared pool
		// independently, so either one may finish first.
		new LoadNavigationBarTask(context, callback, navTitles, topIndicator,headerIndicator).executeOnExecutor(RequestType.threadPoolExecutor);
		Log.e(className,"GetBBSHomeNavigationBar::");
		new HomeInfoTask(context).executeOnExecutor(RequestType.threadPoolExecutor);
		Log.e(className,"GetBBSHomeInfoTask::");
	}

	@Override
	protected void initViews() {
		topIndicator = (SimpleViewPagerIndicator) findViewById(R.id.id_stickynavlayout_indicator);
		topIndicator.setHandler(handler);
		invisLayout = (LinearLayout) findViewById(R.id.invis);
	 emptyErrorLayout = (LinearLayout) findViewById(R.id.empty_json_error);

	 // The list and the error views are assigned before super.initViews runs its base setup.
	 // initHeaderViews needs listView, so it must come after.
	 listView = (BaseListView) findViewById(R.id.communtiy_listview);
	 loadingProgressBar = (ProgressBar) findViewById(R.id.loading);
	 errorImage = findViewById(R.id.error_image);
	 errorDescribeText = (TextView) findViewById(R.id.error_describe);
		super.initViews();
		showLoadState(1,null,null);
		initHeaderViews();
		listView.setIndicator(invisLayout);
	}

	private void initHeaderViews() {
		// Adds two non-selectable headers: the first holds the carousel and the forum lists, the
		// second holds the loading bar, a filler view and the inner indicator.
		View header = getLayoutInflater().inflate(R.layout.community_header, null);
		recommendForumsLine = header.findViewById(R.id.recommend_forums_line);
		recommendForumsText = (TextView) header.findViewById(R.id.recommend_forums_tv);
		noCircleLayout = (LinearLayout) header.findViewById(R.id.no_circle_lin);
		noCircleLayout.setOnClickListener(this);
		clickToLoginText = (TextView) header.findViewById(R.id.click_to_login);
		clickDescriptionText = (TextView) header.findViewById(R.id.click_description);
		loadAllMyForumsText = (TextView) header.findViewById(R.id.load_all_myforums);
		myForumsList = (ListViewForScrollView) header.findViewById(R.id.my_forums);
		recommendForumsList = (ListViewForScrollView) header.findViewById(R.id.recommend_forums);
		loadAllMyForumsText.setOnClickListener(this);
		adViewFlow = (ViewFlow) header.findViewById(R.id.counter_attack_viewflow);
		header.findViewById(R.id.find_more).setOnClickListener(this);
		listView.addHeaderView(header, null, false);
		View  invisHeader = getLayoutInflater().inflate(R.layout.community_invis, null);
		headerProgressBar = (ProgressBar) invisHeader.findViewById(R.id.loading_progressbar);
		allShowView =invisHeader.findViewById(R.id.all_show);
		headerProgressBar.setVisibility(View.VISIBLE);
		LinearLayout.LayoutParams  layoutParams = (android.widget.LinearLayout.LayoutParams) allShowView.getLayoutParams();
		// fill the rest of the screen below the header and the title bar
		layoutParams.height =(int) (ScreenUtil.getScreenHeight(this)-ScreenUtil.dpToPx(context, 283.0F)-TitleBarUtil.getTitleBarHeight(this));
		allShowView.setLayoutParams(layoutParams);
		headerIndicator = (SimpleViewPagerIndicator) invisHeader.findViewById(R.id.id_stickynavlayout_indicator);
		headerIndicator.setHandler(handler);
		listView.addHeaderView(invisHeader, null, false);
		// Joined forums and recommended forums use different item-click listeners.
		myForumsList.setOnItemClickListener(new CommunityNavigationClickListener(this));
		recommendForumsList.setOnItemClickListener(new CommunityForumClickListener(this));

	}

	@Override
	protected void initTitleBar() {
		super.initTitleBar();
		TitleBarUtil.setTitle(activity, R.string.community);
		TitleBarUtil.setBackButton(activity, R.drawable.back_comm).setOnClickListener(new CommunityBackClickListener(this));
		// 消息图标
		messageButton = TitleBarUtil.setMessageButton(activity, R.drawable.message_note);
		messageButton.setOnClickListener(new CommunityMessageClickListener(this));
		findViewById(R.id.titlebar).setBackgroundColor(getResources().getColor(R.color.title_bar_comm));

	}

	// ////////////////////////////////////////////////////////////////////////////////////
	// 列表
	// ////////////////////////////////////////////////////////////////////////////////////
	protected void loadPage(int NavNo) {
		super.initList();
		CommunityNavigationLoader loader = new CommunityNavigationLoader(this, NavNo);
		if (!listView.getDataFactory()) {// first load
			listAdapter = new PostListAdapter(this, true, imageLoader, imageOptions);
			listView.setup(loader, listAdapter);
		} else {
			headerProgressBar.setVisibility(View.VISIBLE);
			allShowView.setVisibility(View.VISIBLE);
			listView.resetLoader(loader);
			listAdapter.refresh();
		}
		listView.setHandler(handler);
		listView.setItemListener(new CommunityThreadClickListener(this));
		listView.setToastIfEmpty(false);
		listView.setPullLoadEnable(false);
		listView.startLoading();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.no_circle_lin:
			// Opening FindMoreActivity from the empty-circle prompt requires a login, while the
			// find_more button opens it without that check.
			if (checkLogin()) {
				startActivityForResult(new Intent(context, FindMoreActivity.class), 0);
			}
			break;
		case R.id.load_all_myforums:
			// myForumsAdapter is non-null here because the link is made visible only after that
			// adapter has been created.
			myForumsAdapter.setShowAll(true);
			loadAllMyForumsText.setVisibility(View.GONE);
			break;
		case R.id.find_more:
			startActivityForResult(new Intent(context, FindMoreActivity.class), 0);
			break;
		default:
			break;
		}
	}

}
