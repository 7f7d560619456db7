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
import com.garberia.hypnotherapist.fourm.adapter.IrrigationPostAdapter;
import com.garberia.hypnotherapist.fourm.model.ForumPost;
import com.garberia.hypnotherapist.fourm.model.RecommendInfo;
import com.garberia.hypnotherapist.util.TitleBarUtil;
import com.garberia.hypnotherapist.util.asynctask.NetworkUtil;
import com.garberia.hypnotherapist.util.photo.DiskLruCachePhotoDownloadUtil;
import com.garberia.hypnotherapist.util.remote.BbsServiceJsonUtil;

import java.util.ArrayList;

/**
 * 安眠秘籍Activity
 */
public class SleepWellSecretForumActivity extends BaseForumActivity implements View.OnClickListener {
	/**
	 * Shows one forum section as a paged list. init reads the section from the intent, sets up the
	 * handler, page callbacks, views, title bar and pinned-post header, then requests page 1
	 * through BbsServiceJsonUtil with results sent to the handler. onPostsLoaded merges
	 * threadPosts into displayedPosts and decides whether more pages remain. pageIndex and
	 * loadMode are shared by the paging methods and onPostsLoaded, so both must be set before each
	 * request.
	 */
	private String logTag = "SleepWellSecretForumActivity";
	
	/**
	 * Every request in loadPosts passes this handler, so it must exist before the first load.
	 */
	Handler handler;
	
	private LinearLayout headerLayout1;
	private LinearLayout headerLayout2;
	private LinearLayout headerLayout3;
	private LinearLayout headerAreaLayout;//头部讨论区部分布局list
	
	ListView listView;
	IrrigationPostAdapter postAdapter;
	private View headerView;
	private TextView headerTitle1;
	private TextView headerTitle2;
	private TextView headerTitle3;
	
	private LayoutInflater inflater;
	DiskLruCachePhotoDownloadUtil photoDownloader;
	private BbsServiceJsonUtil postLoader;//论坛帖子获取工具类
	
	private ForumPost selectedPost;
	private Intent intent;
	private Bundle bundle;
	
	/**
	 * Holds the latest page only; onPostsLoaded copies it into displayedPosts, which the adapter
	 * shows.
	 */
	ArrayList<ForumPost> threadPosts = new ArrayList<ForumPost>();//接收的数据
	ArrayList<ForumPost> stickPosts = new ArrayList<ForumPost>();// 置顶帖子数据
	ArrayList<ForumPost> displayedPosts = new ArrayList<ForumPost>();// 展示的数据
	
	/**
	 * Defaults to 3 and is replaced by the section id from the intent when that can be read.
	 */
	private int forumType = 3; // 讨论区ID
	RecommendInfo section; //进入该讨论区所传入的参数
	
	private BaseForumActivity.PageListener viewCallback = new SleepWellForumCallback(this);//回调函数
	
	/**
	 * pageIndex * pageSize is the count requested so far, and onPostsLoaded compares it with
	 * totalCount.
	 */
	int pageIndex = 1;
	private int pageSize = 10;// 加载时默认的条目数
	/**
	 * Because this starts at 10, the first page alone (1 * 10 = 10) counts as the last page until
	 * a real total replaces this value.
	 */
	int totalCount = 10;// 默认的条目总数
	/**
	 * Position in displayedPosts that onActivityResult overwrites when the detail screen returns
	 * an edited post.
	 */
	int editIndex = 0;
	int loadMode = 1;// 1,刷新界面，2，加载更多
	
	@Override
	protected void init() {
		// Order matters here: initData must set section and postLoader before initTitleBar reads
		// section and loadPosts uses postLoader, and the handler must exist before the first
		// request.
		super.init();
		
		photoDownloader = new DiskLruCachePhotoDownloadUtil(context);//初始化下载工具
		inflater = LayoutInflater.from(context);
		
		initData();// 获取传入的数据
		initHandler();
		setPageListener(viewCallback);
		initViews();
		initTitleBar();
		initStickHeader();
		loadPosts();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Pending image work is closed and cancelled on every pause, not only on destroy.
		photoDownloader.closeDiskCache();//关闭缓存对图片进行加载操作
		photoDownloader.cancelAllTasks();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		//释放内存
		photoDownloader.cancelAllTasks();
	}
	
	@Override
	protected void initHandler() {
		super.initHandler();
		handler = new SleepWellForumHandler(this);//自定义Handler，在自定义SleepWellForumHandler里面进行操作
	}
	
	/**
	 * 初始titlebar布局
	 */
	@Override
	protected void initTitleBar() {
		// Online, the title comes from the section passed in; offline, the bundled string is used.
		if(NetworkUtil.isNetworkAvailable(context)) {
			TitleBarUtil.setTitle(activity, section.getTitle());
		} else {
			TitleBarUtil.setTitle(activity, R.string.fourm_section_3);
		}
		TitleBarUtil.setLeftButton(activity, R.drawable.title_back).setOnClickListener(new ForumCloseListener(this));
		TitleBarUtil.setRightButton(activity, R.drawable.fourm_newtopic).setOnClickListener(new ForumPostButtonListener(this));
		findViewById(R.id.titlebar).setBackgroundColor(getResources().getColor(R.color.bg_title_blue));
	}
	
	/**
	 * 初始化置顶帖子头部
	 */
	private void initStickHeader() {
		// The header view is inflated but not attached here. Its rows are kept so
		// updateStickHeader can show up to three pinned posts, and each row's click goes to
		// onClick.
		headerView = inflater.inflate(R.layout.forum_post_listview_stick_header, null);
		headerTitle1 = (TextView) headerView.findViewById(R.id.forum_post_listview_header_tv_title_top1);
		headerTitle2 = (TextView) headerView.findViewById(R.id.forum_post_listview_header_tv_title_top2);
		headerTitle3 = (TextView) headerView.findViewById(R.id.forum_post_listview_header_tv_title_top3);
		headerLayout1 = (LinearLayout) headerView.findViewById(R.id.forum_post_listview_header_ll_top1);
		headerLayout2 = (LinearLayout) headerView.findViewById(R.id.forum_post_listview_header_ll_top2);
		headerLayout3 = (LinearLayout) headerView.findViewById(R.id.forum_post_listview_header_ll_top3);
		headerAreaLayout = (LinearLayout) headerView.findViewById(R.id.forum_post_listview_header_ll_area);
		headerLayout1.setOnClickListener(this);
		headerLayout2.setOnClickListener(this);
		headerLayout3.setOnClickListener(this);
	}
	
	@Override
    protected void initData() {
    	super.initData();
    	try {
    		// If the extra is missing or of another type, toString or the cast throws. The catch
    		// then leaves forumType at 3, and postLoader is still created after the try.
    		section = (RecommendInfo) getIntent().getSerializableExtra("data");
    		Log.v(logTag, "dto::" + section.toString());
    		forumType = section.getId();
    	} catch (Exception e) {
    		e.printStackTrace();
    	}
        postLoader = new BbsServiceJsonUtil();
    }
	
	/**
	 * 更新置顶帖子
	 */
	protected void updateStickHeader() {
		// Only the first three stickPosts are shown; for example, with 2 posts rows 1 and 2 are
		// visible and row 3 is gone. With no posts, the rows keep their previous visibility.
		prepareHeader();
		if(stickPosts.size() > 0) {//置顶帖子大小需要进行判断，是否含有，置顶帖子头部是否显示等等
			
			if(stickPosts.size() == 1) {
				headerLayout1.setVisibility(View.VISIBLE);
				headerLayout2.setVisibility(View.GONE);
				headerLayout3.setVisibility(View.GONE);
				
				headerTitle1.setText(stickPosts.get(0).getTitle());
			}
			else if(stickPosts.size() == 2) {
				headerLayout1.setVisibility(View.VISIBLE);
				headerLayout2.setVisibility(View.VISIBLE);
				headerLayout3.setVisibility(View.GONE);
				
				headerTitle1.setText(stickPosts.get(0).getTitle());
				headerTitle2.setText(stickPosts.get(1).getTitle());
			}
			else if(stickPosts.size() > 2) {
				headerLayout1.setVisibility(View.VISIBLE);
				headerLayout2.setVisibility(View.VISIBLE);
				headerLayout3.setVisibility(View.VISIBLE);
				
				headerTitle1.setText(stickPosts.get(0).getTitle());
				headerTitle2.setText(stickPosts.get(1).getTitle());
				headerTitle3.setText(stickPosts.get(2).getTitle());
			}
		}
		addHeaderArea(headerAreaLayout);
	}
	
	/**
	 * A refresh (loadMode 1) clears the shown list first, and load-more appends. For example, with
	 * pageSize 10 and totalCount 25, after page 2 the check 25 > 20 keeps load-more enabled; after
	 * page 3, 25 <= 30 calls onAllLoaded.
	 */
	public void onPostsLoaded() {
		if(loadMode == 1) {
			displayedPosts.clear();
		}
		for (int i = 0; i < threadPosts.size(); i++) {
			displayedPosts.add(threadPosts.get(i));
		}
		postAdapter.setPosts(displayedPosts);
		if(totalCount <= pageIndex * pageSize) {
			onAllLoaded();
		} else {
			setLoadMoreEnabled(true);
		}
	}
	
	/**
	 * loadMode 2 makes onPostsLoaded append, and pageIndex is advanced before the request so that
	 * it names the page being asked for.
	 */
	protected void loadNextPage() {
        loadMode = 2;
        pageIndex += 1;
        loadPosts();
    }
	
	/**
	 * Returning to page 1 in mode 1 makes onPostsLoaded replace the list instead of appending to
	 * it.
	 */
	protected void reloadFirstPage() {
		loadMode = 1;
		pageIndex = 1;
		loadPosts();
	}
	
	/**
	 * 加载安眠论坛帖子
	 */
	public void loadPosts() {
		postLoader.getBbsThreadsByForumId(context, handler, forumType, pageIndex, pageSize);
	}
	
	@Override
	public void onClick(View v) {
		// Pinned rows open their post with startActivity rather than for a result, so unlike list
		// rows they send nothing back to onActivityResult.
		intent = new Intent(context, ForumThreadDetailActivity.class);
		switch (v.getId()) {
		case R.id.forum_post_listview_header_ll_top1://置顶帖子1
			selectedPost = stickPosts.get(0);
			bundle = new Bundle();
			bundle.putSerializable("post", selectedPost);
			intent.putExtras(bundle);
			
			startActivity(intent);
			overridePendingTransition(R.anim.in_righttoleft, R.anim.out_righttoleft);
			break;
			
		case R.id.forum_post_listview_header_ll_top2://置顶帖子2
			selectedPost = stickPosts.get(1);
			bundle = new Bundle();
			bundle.putSerializable("post", selectedPost);
			intent.putExtras(bundle);
			
			startActivity(intent);
			overridePendingTransition(R.anim.in_righttoleft, R.anim.out_righttoleft);
			break;
			
		case R.id.forum_post_listview_header_ll_top3://置顶帖子3
			selectedPost = stickPosts.get(2);
			bundle = new Bundle();
			bundle.putSerializable("post", selectedPost);
			intent.putExtras(bundle);
			
			startActivity(intent);
			overridePendingTransition(R.anim.in_righttoleft, R.anim.out_righttoleft);
			break;
		default:break;
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		Log.v("HuaShanFourmActivity", "resultCode::" + resultCode);
		Log.v("HuaShanFourmActivity", "requestCode::" + requestCode);
		
		// Only the result code is checked. Result 1 carries an edited post in the forumPost extra,
		// which replaces the entry at editIndex when the list is non-empty; result 2 reloads from
		// page 1.
		switch (resultCode) {
		case 1:
			ForumPost post = (ForumPost) data.getExtras().getSerializable("forumPost");
			if(displayedPosts != null && displayedPosts.size() > 0) {
				displayedPosts.set(editIndex, post);
				postAdapter.replacePost(post, editIndex);
			}
			break;
		case 2:
			Log.v("HuaShanFourmActivity", "ccccccc");
			reloadFirstPage();
			break;
		default:
			break;
		}
	}
}
