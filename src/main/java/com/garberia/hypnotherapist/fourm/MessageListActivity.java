/*
 * Shows two switchable lists for the current user: one of forum threads, fetched with the first
 * stored family, and one of forum messages. Each list has its own view, post list, page counter
 * and first-load flag. The two-element tabSelected array is read by every loading, refresh and
 * adapter method to choose which set applies. Requests go through bbsService, and their results
 * come back to the handler objects created in initHandlers. Those handlers must exist before
 * loadData sends the first request. onActivityResult writes an edited post back into the lists.
 */
package com.garberia.hypnotherapist.fourm;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garberia.hypnotherapist.R;
import com.garberia.hypnotherapist.fourm.adapter.MyFbTieAdapter;
import com.garberia.hypnotherapist.fourm.adapter.MyTieAdapter;
import com.garberia.hypnotherapist.fourm.model.ForumPost;
import com.garberia.hypnotherapist.login.dao.FamilyDao;
import com.garberia.hypnotherapist.login.dao.FamilyIfcImpl;
import com.garberia.hypnotherapist.util.TitleBarUtil;
import com.garberia.hypnotherapist.util.dialog.MyDialog;
import com.garberia.hypnotherapist.util.family.Family;
import com.garberia.hypnotherapist.util.myactivity.BaseActivity;
import com.garberia.hypnotherapist.util.omeview.Chat_ListView;
import com.garberia.hypnotherapist.util.remote.BbsServiceJsonUtil;
import com.umeng.analytics.MobclickAgent;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class MessageListActivity extends BaseActivity implements View.OnClickListener, Chat_ListView.OnLoadListener{
	Chat_ListView messageListView;
	Chat_ListView messageListView2;
	MyTieAdapter messageAdapter;
	MyFbTieAdapter messageAdapter2;
	Handler listHandler;
	/**
	 * Backing list for the threads tab; posts2 is the backing list for the messages tab.
	 */
	List<ForumPost> posts = new ArrayList<ForumPost>();
	List<ForumPost> posts2 = new ArrayList<ForumPost>();
	List<ForumPost> pendingPosts = new ArrayList<ForumPost>();
	TextView errorDescribe;
	LinearLayout emptyErrorLayout;
	RelativeLayout contentLayout;
	
	/**
	 * When countA or countB is 0, onClick hides the error text, the empty-error layout and the
	 * content layout instead of showing the content.
	 */
	int countB=10;
	
	private Button[] titleButtons;
	
	
	String currentUserId;
	/**
	 * Paging for the threads tab starts at page 1, with 10 items per request.
	 */
	int pageA=1,pageSizeA=10,countA=10;
	private Handler otherHandler;
	
	
	private Family currentFamily;
	private FamilyDao familyDao;
	
	/**
	 * Stays true until refreshAdapter first attaches an adapter to the threads list; onClick
	 * reloads a tab only while its flag is still true.
	 */
	private boolean firstLoadA=true;
	private boolean firstLoadB=true;
	
	int pageB=1;
	
	int pageSizeB=10;
	
	/**
	 * Pattern for the last-refresh label that stopRefresh sets, including its trailing spaces.
	 */
	private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy年MM月dd日   HH:mm:ss    ");
	
    /**
     * Index 0 is the threads tab and index 1 is the messages tab; the title-button cases in
     * onClick set one to true and the other to false.
     */
    private boolean[] tabSelected = {true, false};//tab选中状态
    
    BbsServiceJsonUtil bbsService;
    
    /**
     * Position in posts that onActivityResult overwrites with the returned post.
     */
    int editPosition = 0;
    int loadModeA = 0;//正在刷新状态 1 刷新  2加载任务
    int loadModeB = 0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_lsit);
        // Handlers are created first because loadPosts passes handler or otherHandler to the
        // service on the very first request.
        initHandlers();
        initData();
        initView();
        initTitleBar();
        // tabSelected starts as {true, false}, so the first request is for page 1 of the threads
        // tab.
        loadData();
    }
	/**加载数据**/
    @Override
    protected void initData() {
    	super.initData();
    	bbsService = new BbsServiceJsonUtil();
    	try {
    		// The first family returned becomes currentFamily; if the list is empty or the lookup
    		// throws, currentFamily stays null and is still passed to getBbsMyThreads.
    		familyDao =new FamilyIfcImpl(context);
    		List<Family> list=    familyDao.getAll();
    		
    		if ( list  !=null && list.size() > 0) {
    			currentFamily =  list.get(0);
    		}
    	} catch (Exception e) {
    		e.printStackTrace();
    	}
    		// Sits outside the try block, so the analytics event is sent even when the family
    		// lookup fails.
    		MobclickAgent.onEvent(context, "FOURM_MSG");
    	
    }
    
	 /**关闭activity**/
    @Override
    public void finish() {
    	super.finish();
    	// isPulling is static on Chat_ListView, so closing this screen resets the pull state
    	// shared by every list of that type.
    	Chat_ListView.isPulling=false;
    	Chat_ListView.isPulling=false;
    }
    /**初始化控件**/
	@Override
	protected void initView() {
		super.initView();
		contentLayout = (RelativeLayout) findViewById(R.id.my_re);
		errorDescribe = (TextView) findViewById(R.id.error_describe);
		emptyErrorLayout = (LinearLayout) findViewById(R.id.empty_json_error);
		messageListView = (Chat_ListView) findViewById(R.id.message_lv);
		messageListView.setDivider(null);
		messageListView.setPullLoadEnable(true);
		messageListView.setXListViewListener(this);
		messageListView.setOnItemClickListener(new MessageItemClickListener(this));
		messageListView.setOnItemLongClickListener(new MessageItemLongClickListener(this));
		
		messageListView2 = (Chat_ListView) findViewById(R.id.message_lv2);
		// The messages list stays hidden until its title button is tapped; both lists use this
		// activity as their load listener, so onRefresh and onLoadMore branch on tabSelected.
		messageListView2.setVisibility(View.GONE);
		messageListView2.setDivider(null);
		messageListView2.setPullLoadEnable(true);
		messageListView2.setXListViewListener(this);
		messageListView2.setOnItemClickListener(new ThreadItemClickListener(this));
		showLoading(1, null);
	}
	 /**
	     * 加载数据
	     */
	@Override
	protected void loadData() {
		super.loadData();
		loadPosts(pageA, pageSizeA);
	}
	@Override
    protected void initTitleBar() {
        super.initTitleBar();
        // The center buttons at index 0 and 1 act as the two tabs; the first is preselected to
        // match tabSelected.
        titleButtons = TitleBarUtil.getCenterButtons(this);
        titleButtons[0].setOnClickListener(this);
        titleButtons[1].setOnClickListener(this);
        titleButtons[0].setSelected(true);
        // 添加返回按钮
        TitleBarUtil.addLeftButton(this, R.drawable.title_back)
                .setOnClickListener(new MessageCloseListener(this));
        findViewById(R.id.titlebar).setBackgroundColor(getResources().getColor(R.color.bg_title_blue));
    }
	@Override
	protected void initHandlers() {
		super.initHandlers();
		handler=new MessageListHandler(MessageListActivity.this);;
		// loadPosts hands handler to thread requests and otherHandler to message requests.
		otherHandler = new ReplyListHandler(MessageListActivity.this);
		listHandler = new DeleteResultHandler(MessageListActivity.this);
	}
	/**
	 * The first non-empty result for a tab creates its adapter and attaches it to the list; later
	 * results reuse that adapter through setItems. An empty list changes nothing, so items already
	 * shown stay on screen.
	 */
	final void refreshAdapter() {
        if (tabSelected[0]) {
        	if (posts.size() > 0) {
        		if(firstLoadA){
        			messageAdapter = new MyTieAdapter(context, posts);
             	   	messageListView.setAdapter(messageAdapter);
             	   	firstLoadA = false;
        		}else{
        			messageAdapter.setItems(posts);
        		}
        	}
        } else {
        	if (posts2.size() > 0) {
        		if (firstLoadB) {
        			messageAdapter2 = new MyFbTieAdapter(context, posts2);
        			// Clears the shared pull flag before the messages adapter is first attached.
        			Chat_ListView.isPulling = false;
        			messageListView2.setAdapter(messageAdapter2);
        			firstLoadB = false;
        		}else{
        			messageAdapter2.setItems(posts2);
        		}
        	}    
        }
    }
	/**
	 * Ends both the pull-down and the load-more animations on the visible list only, then stamps
	 * the current time in dateFormat.
	 */
	final void stopRefresh() {
        if (tabSelected[0]) {
            messageListView.stopRefresh();
            messageListView.stopLoadMore();
            messageListView.setRefreshTime(dateFormat.format(new Date( System.currentTimeMillis())));
        } else {
        	messageListView2.stopRefresh();
            messageListView2.stopLoadMore();
            messageListView2.setRefreshTime(dateFormat.format(new Date( System.currentTimeMillis())));
        }
    }
	@Override
	public void onRefresh() {
		if (tabSelected[0]) {
			loadModeA =1;
			messageListView.setPullLoadEnable(true);
			pageA=1;
			loadPosts(pageA, pageSizeA);
		}else {
			loadModeB =1;
			messageListView2.setPullLoadEnable(true);
			pageB=1;
			loadPosts(pageB, pageSizeB);
		}
	}
	@Override
	public void onLoadMore() {
		if (tabSelected[0]) {
			loadModeA =2;
			pageA++;
			loadPosts(pageA,pageSizeA);
			Log.v("test", "第一个上拉");
		}else {
			loadModeB =2;
			pageB++;
			loadPosts(pageB,pageSizeB);
			Log.v("test", "第二个上拉");
		}
	}
	 /**
     * 从服务器中分批拉取信息
     * @param pageNum
     * @param pageSize
     */
	 private void loadPosts(int pageNum, int pageSize) {
	    if (tabSelected[0]) {
	    	bbsService.getBbsMyThreads(context, handler, pageNum, pageSize,currentFamily);//pageNum第几页 ,pageSize表示第页加载多少项
	    }
	    else {
	    	Log.v("test","我的哦消息");
	    	bbsService.getBbsMyMessages(context, otherHandler, pageNum, pageSize);
	    }
	 }
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			// A tap on the error area retries the selected tab only while that tab has never
			// received data.
			case R.id.empty_json_error:
				if (tabSelected[0]) {
					if (firstLoadA) {
						loadPosts(pageA, pageSizeA);
						showLoading(1, null);
						messageListView.setVisibility(View.VISIBLE);
						if(countA == 0){
							errorDescribe.setVisibility(View.GONE);
							emptyErrorLayout.setVisibility(View.GONE);
							contentLayout.setVisibility(View.GONE);
						}else{
							messageListView2.setVisibility(View.GONE);
							contentLayout.setVisibility(View.VISIBLE);
						}
					}  
				}else{
					if (firstLoadB) {
						loadPosts(pageB, pageSizeB);
						showLoading(1, null);
					}
					messageListView2.setVisibility(View.VISIBLE);
					if(countB == 0){
						errorDescribe.setVisibility(View.GONE);
						emptyErrorLayout.setVisibility(View.GONE);
						contentLayout.setVisibility(View.GONE);
					}else{
						messageListView.setVisibility(View.GONE);
						contentLayout.setVisibility(View.VISIBLE);
					}
				}
				// Detaches this listener from the error layout, so later taps on it are ignored.
				emptyErrorLayout.setOnClickListener(null);
				break;
			case R.id.title_button_center1:
				// Does nothing if the tab is already selected; on the first visit it also requests
				// page 1 and shows the loading state.
				if (!tabSelected[0]) {
					tabSelected[0] = true;
					tabSelected[1] = false;
					titleButtons[0].setSelected(true);
					titleButtons[1].setSelected(false);
					if (firstLoadA) {
						loadPosts(pageA, pageSizeA);
						showLoading(1, null);
					}
					messageListView.setVisibility(View.VISIBLE);
					if (countB == 0) {
						errorDescribe.setVisibility(View.GONE);
						emptyErrorLayout.setVisibility(View.GONE);
						contentLayout.setVisibility(View.GONE);
					}else{
						messageListView2.setVisibility(View.GONE);
						contentLayout.setVisibility(View.VISIBLE);
					}
				}	
				break;	
			case R.id.title_button_center2:
				if (!tabSelected[1]) {
					tabSelected[1] = true;
					tabSelected[0] = false;
					titleButtons[1].setSelected(true);
					titleButtons[0].setSelected(false);
					if (firstLoadB) {
						loadPosts(pageB, pageSizeB);
						showLoading(1, null);
					}
					messageListView2.setVisibility(View.VISIBLE);
					if (countA == 0) {
						errorDescribe.setVisibility(View.GONE);
						emptyErrorLayout.setVisibility(View.GONE);
						contentLayout.setVisibility(View.GONE);
					}else{
						messageListView.setVisibility(View.GONE);
						contentLayout.setVisibility(View.VISIBLE);
					}
				}
				break;	
			default:
				break;
		}
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);
		ForumPost  post=null;
		// Only result code 1 is handled; it expects a serialized ForumPost under "forumPost".
		switch (resultCode) {
			case 1:
				Bundle extras = intent.getExtras();
				post = (ForumPost) extras.getSerializable("forumPost");
				if (tabSelected[0]) {		
					if (posts != null && posts.size() >0) {
						// An out-of-range editPosition or a missing adapter throws here and is
						// caught, which leaves the lists partly updated.
						try {
							posts.set(editPosition, post);
							messageAdapter.updateItem(post, editPosition);
							if (post.getMcontent() == null) {
								Log.v("test","没有评论：：");
							}else{
								Log.v("test"," 有评论：：");
								// A post with content is also put at the front of the messages
								// list, but only if that list already holds items.
								if (posts2.size() > 0) {
									posts2.add(0, post);
									messageAdapter2.refreshItem(post, editPosition);
								}
							}
						} catch (Exception e) {
							e.printStackTrace();
						}  	
					}
				}else {
					Log.v("haah","跑一次：：");
					// On the messages tab, a post whose content is null or equal to currentUserId
					// ends the method without changing either list.
					if (post.getMcontent() == null || post.getMcontent().equals(currentUserId)) {
						return;
					}else{
						posts2.add(0, post);
						messageAdapter2.refreshItem(post, editPosition);
					}
				}
				break;
			default:
				break;
		}
	}
	/**
     * 显示删除弹窗
     */
	final void showDeleteDialog(final ForumPost post) {
        MyDialog.Builder builder = new MyDialog.Builder(context);
        builder.setMessage(R.string.dialog_tips_delete_post);
        builder.setNegativeButton(R.string.btn_cancel, new DismissDialogListener(MessageListActivity.this));
        builder.setPositiveButton(R.string.btn_delete, new DeleteConfirmListener(MessageListActivity.this, post));
        builder.create().show();
    }
}
