/*
 * Shows one forum: a header with its icon, title, subtitle, join/exit button and top posts, above
 * a thread list that the title-bar tabs reload. The forum either arrives as a serialized "dto"
 * extra and is shown at once, or is fetched by ForumLoadTask from an "id" extra, with results
 * going to PostListHandler while an activity-level loading panel is shown. Posts edited, deleted
 * or created in child screens come back through onActivityResult and patch the current adapter in
 * place. finish hands the forum back to the caller as result 1.
 */
package com.garberia.hypnotherapist.community;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.imageaware.ImageViewAware;
import com.garberia.hypnotherapist.R;
import com.garberia.hypnotherapist.community.adapter.PostListAdapter;
import com.garberia.hypnotherapist.community.adapter.TopPostAdapter;
import com.garberia.hypnotherapist.community.entity.ForumInfo;
import com.garberia.hypnotherapist.community.entity.ForumThread;
import com.garberia.hypnotherapist.community.request.BBSThreadsRequest;
import com.garberia.hypnotherapist.community.task.ExitForumTask;
import com.garberia.hypnotherapist.community.task.ForumLoadTask;
import com.garberia.hypnotherapist.community.task.JoinForumTask;
import com.garberia.hypnotherapist.fourm.SendPostMainActivity;
import com.garberia.hypnotherapist.util.TitleBarUtil;
import com.garberia.hypnotherapist.util.myactivity.JsonBaseActivity;
import com.garberia.hypnotherapist.util.asynctask.RequestType;
import com.garberia.hypnotherapist.util.omeview.ListViewForScrollView;
import com.garberia.hypnotherapist.util.omeview.OvalHollowImageView;
import com.garberia.hypnotherapist.util.omeview.xlist.BaseListView;
import com.garberia.hypnotherapist.util.photo.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

public class PostListActivity extends JsonBaseActivity<ForumThread> {

	private TextView[] tabs;

	private OvalHollowImageView iconView;
	private TextView titleView, describeView, joinExit;
	private View headerView;
	private ListViewForScrollView topPostsList;
	
	private PostListAdapter postAdapter;
	
	List<ForumThread> posts = new ArrayList<ForumThread>();
	TopPostAdapter topPostAdapter;
	
	ForumInfo forum;
	private int forumId = 0;
	/**
	 * Becomes 1 once the header has been filled from a forum; while it is 0, a tap on the error
	 * panel retries loadForum.
	 */
	private int headerLoaded = 0;
	protected View owlsCry;
	private View titleBar;
	private TextView headerErrorDescribe, headerErrorDescribe2;
	private LinearLayout headerEmptyJsonError;
	private View headerOwlsCry;
	private ProgressBar headerLoading;
	protected TextView errorDescribe;
	protected TextView errorDescribe2;
	protected ProgressBar loading;
	protected LinearLayout emptyJsonError;
	/**
	 * Nothing in this class changes it, and value 1 makes finish return the forum.
	 */
	private int page = 1;
	String nickname = "";
	/**
	 * New posts from result code 3 are inserted only while this is 0.
	 */
	private int loadFlag = 0;
	BBSThreadsRequest bbsThreadsRequest;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_postlist);
		
		// Extras must be read before the views are set up, since loadForum, reached through
		// initListView, branches on whether a forum arrived.
		loadIntentExtras();
		initHandler();
		initViews();
		initListView();
	}

	@Override
	protected void loadIntentExtras() {
		super.loadIntentExtras();
		Bundle args = getIntent().getExtras();
		// A missing "id" gives -1, which selects the serialized forum below; any id of 0 or more
		// leaves forum null, so it is fetched by id.
		forumId = args.getInt("id", -1);
		
		if (forumId < 0) {
			forum = (ForumInfo) args.getSerializable("dto");
		}
	}

	@Override
	protected void initViews() {
		super.initViews();
		titleBar = findViewById(R.id.titlebar);
		tabs = TitleBarUtil.getTabs(titleBar);
		for (TextView t : tabs) {
			t.setOnClickListener(this);
		}

		TitleBarUtil.getBackButton(titleBar, R.drawable.back_comm).setOnClickListener(this);
		TitleBarUtil.getRightButton(titleBar, R.drawable.post_comm).setOnClickListener(this);
		View view =findViewById(R.id.titlebar);
		view.setBackgroundColor(getResources().getColor(R.color.title_bar_comm));
	}

	@Override
	protected void initListView() {
		listView = (BaseListView) findViewById(R.id.listview);
		// The activity-level error panel starts hidden; only showState shows it, and showState
		// does nothing until loadForum has bound the other error views.
		findViewById(R.id.empty_json_error).setVisibility(View.GONE);
		emptyJsonError = (LinearLayout)findViewById(R.id.empty_json_error);//获取无网络连接界面
		initHeader();
	}

	private void initHeader() {

		headerView = getLayoutInflater().inflate(R.layout.post_list_header, null);
		headerErrorDescribe = (TextView) (headerView.findViewById(R.id.error_describe));
		headerErrorDescribe2 = (TextView) headerView.findViewById(R.id.error_describe2);
		headerEmptyJsonError = (LinearLayout) headerView.findViewById(R.id.empty_json_error);
		headerOwlsCry = headerView.findViewById(R.id.owls_cry);
		headerLoading = (ProgressBar)headerView.findViewById(R.id.loading);
		LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) headerEmptyJsonError.getLayoutParams();
		// The header's error panel is sized to the screen height less 160 dp; on a 1920 px screen
		// where 160 dp is 480 px, it is 1440 px tall.
		params.height = (int) ScreenUtil.getScreenHeight(this) - ScreenUtil.dpToPx(context , 160.0F);
		headerEmptyJsonError.setLayoutParams(params);
		iconView = (OvalHollowImageView) headerView.findViewById(R.id.icon);
		titleView = (TextView) headerView.findViewById(R.id.title);
		describeView = (TextView) headerView.findViewById(R.id.describe);

		joinExit = (TextView) headerView.findViewById(R.id.jion_exit);

		topPostsList = (ListViewForScrollView) headerView.findViewById(R.id.top_posts);

		// The handler is created before loadForum because the forum-loading task is handed it.
		handler = new PostListHandler(this);
		loadForum();
	}

	final void loadForum() {

		if (forum != null) {
			// Marks the header as filled, so later error-panel taps no longer reload the forum.
			headerLoaded = 1;
			titleView.setText(forum.getTitle());
			describeView.setText(forum.getSubtitle());
			imageLoader.displayImage(forum.getImgUrl(), new ImageViewAware(iconView, false), imageOptions);

			// The join/exit listener is attached only in this branch, and forum is never reset to
			// null, so the join/exit case in onClick can rely on a forum.
			joinExit.setOnClickListener(this);
			updateJoinButton(forum.isJoin());

			topPostAdapter = new TopPostAdapter(context);
			// The top-post adapter shares this activity's posts list.
			topPostAdapter.setData(posts);
			topPostsList.setAdapter(topPostAdapter);
			topPostsList.setOnItemClickListener(new PostListForumClickListener(this));

			listView.addHeaderView(headerView, null, false);
			showLoadState(1 , null , null);
			loadPosts(0);
		} else {
			// Without a forum, the data is fetched on the shared thread pool and delivered to the
			// handler; the activity-level error views are then bound and switched to the loading
			// state.
			new ForumLoadTask(context, forumId, handler).executeOnExecutor(RequestType.threadPoolExecutor, new Void[0]);
			errorDescribe = (TextView) findViewById(R.id.error_describe);
			errorDescribe2 = (TextView) findViewById(R.id.error_describe2);
			owlsCry = findViewById(R.id.owls_cry);
			loading = (ProgressBar)findViewById(R.id.loading);
			showState(1 , null , null);
		}
	}
//设置是否加入讨论组，是则显示退出
	private void updateJoinButton(boolean isJoin) {
		if (isJoin) {
			joinExit.setText(R.string.topic_exit);
			joinExit.setSelected(false);
		} else {
			joinExit.setText(R.string.topic_join);
			joinExit.setSelected(true);
		}
	}

	/**
	 * Each call builds a new loader for the given loader code and a new adapter, then starts
	 * loading from the beginning. Pull-to-load-more is off, and an empty result shows no toast.
	 */
	protected void loadPosts(int tab) {
		super.initData();
		PostListThreadLoader dataLoader = new PostListThreadLoader(this, tab);
		postAdapter = new PostListAdapter(this, false, imageLoader, imageOptions);
		listView.setup(dataLoader, postAdapter);
		listView.setItemListener(new PostListThreadClickListener(this));
		listView.setToastIfEmpty(false);
		listView.setPullLoadEnable(false);
		listView.startLoading();
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.all:
			showLoadState(1 , null , null);
			selectTab(0);
			break;

		case R.id.hot:
			showLoadState(1 , null , null);
			selectTab(1);
			break;

		case R.id.essence:
			showLoadState(1 , null , null);
			selectTab(2);
			break;

		case R.id.jion_exit:
			// Both actions need a login; the task is chosen from the forum's current join state.
			if (checkLogin()) {
				if (!forum.isJoin()) {
					new JoinForumTask(context, forum, joinExit, callback).execute();
				} else {
					new ExitForumTask(context, forum, joinExit, callback).execute();
				}
			}
			break;

		case R.id.title_ib_right:
			if (checkLogin()) {
				// If the forum has not loaded yet, a ForumInfo carrying only the id is built so
				// the compose screen can still open.
				if (forum == null) {
					forum = new ForumInfo();
					forum.setId(forumId);
				}

				// Forums 1 and 2 open SendPostMainActivity with the id as "type"; every other
				// forum opens SendPostActivity with the forum as "dto". Both use request code 2,
				// and their result codes are handled in onActivityResult.
				boolean isAdvancedType = forum.getId() == 1 || forum.getId() == 2;
				if (isAdvancedType) {
					Intent intent = new Intent(context, SendPostMainActivity.class);
					intent.putExtra("type", forum.getId());
					startActivityForResult(intent, 2);
				} else {
					Intent intent = new Intent(context, SendPostActivity.class);
					Bundle args = new Bundle();
					args.putSerializable("dto", forum);
					intent.putExtras(args);
					startActivityForResult(intent, 2);
				}
			}
			break;
		case R.id.empty_json_error:
			// Retries only while the header is unfilled; after that a panel click does nothing.
			if(headerLoaded == 0){
				loadForum();
			}
			break;
		case R.id.title_ib_left:
			finish();
			break;
		default:
			break;
		}
	}

	private void selectTab(int tab) {

		for (TextView t : tabs) {
			t.setSelected(false);
		}
		// tabs must follow the all, hot, essence order used in onClick for the highlight to match
		// the tapped tab.
		tabs[tab].setSelected(true);

		loadPosts(tab);
		// The tab index is turned into a loader code: all 0 gives 0, hot 1 gives 3, essence 2
		// gives 2.
		if(tab == 0){
			this.loadPosts(0);
		}
		if(tab == 1){
			this.loadPosts(3);
		}
		if(tab == 2){
			this.loadPosts(2);
		}
	}

	@Override
	public void finish() {
		// The forum goes back as "dto" with result code 1.
		switch (page) {
		case 1:
			Intent intent = new Intent();
			Bundle args = new Bundle();
			args.putSerializable("dto", forum);
			intent.putExtras(args);
			setResult(1, intent);
			break;
		}
		super.finish();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		Log.d("tkz1", "onActivityResult::" + resultCode);
		// Result 1 carries an edited post and 2 a deleted one. Both are matched by id against the
		// adapter's current list, and only the first match is updated or removed; if no loaded
		// post has that id, nothing changes.
		if (resultCode == 2 | resultCode == 1) {
			ForumThread post = (ForumThread) data.getExtras().getSerializable("dto");
			if (null != post) {
				int count = postAdapter.getList().size();
				for (int i = 0; i < count; i++) {
					if (post.getId() == ((ForumThread) postAdapter.getList().get(i)).getId()) {// 获取当前筛选帖子中相应id的index
						if (resultCode == 1) {
							postAdapter.updateItem(post, i);	//更新当前帖子的数据
						}else if (resultCode == 2) {
							postAdapter.removeItem(i);	//删除该帖子
						}
						break;
					}
				}
			}
		} else if(resultCode == 3) {
			// Result 3 carries a new post, which goes to the top of the list; an anonymous post
			// gets the fixed anonymous label as its user name.
			if(loadFlag == 0){
				ForumThread post = (ForumThread) data.getExtras()
						.getSerializable("dto");// 获取帖子信息
				if (null != post && postAdapter != null) {
					post.setRole(nickname);
					if (post.isAnonymity()) {
						post.setUserName("匿名");
					}
					postAdapter.insertItem(post, 0);	//插入新帖子
				}
			}
		}
	}

	protected void showState(int state, String describe, String describe2) {
		// These views are bound only when the forum is fetched by id, so on the "dto" path this
		// method does nothing.
		if (emptyJsonError == null || loading == null || errorDescribe == null
				|| errorDescribe2 == null || owlsCry == null) {
			return;
		}

		// State 0 hides the panel and 1 shows the spinner alone. State 2 shows the error image
		// with whichever texts are given and makes the panel clickable for a retry. Other values
		// change nothing.
		switch (state) {
		case 0:
			emptyJsonError.setVisibility(View.GONE);
			break;
		case 1:
			emptyJsonError.setVisibility(View.VISIBLE);
			loading.setVisibility(View.VISIBLE);
			errorDescribe.setVisibility(View.GONE);
			errorDescribe2.setVisibility(View.GONE);
			owlsCry.setVisibility(View.GONE);
			break;
		case 2:
			emptyJsonError.setOnClickListener(this);
			emptyJsonError.setVisibility(View.VISIBLE);
			owlsCry.setVisibility(View.VISIBLE);
			loading.setVisibility(View.GONE);
			if (describe != null) {
				errorDescribe.setText(describe);
				errorDescribe.setVisibility(View.VISIBLE);
			} else {
				errorDescribe.setVisibility(View.GONE);
			}
			if (describe2 != null) {
				errorDescribe2.setText(describe2);
				errorDescribe2.setVisibility(View.VISIBLE);
			} else {
				errorDescribe2.setVisibility(View.GONE);
			}
			break;
		}
	}
}
