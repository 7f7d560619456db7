/*
 * Collects the query parameters for community server requests and turns them into a map in
 * toParams. Each constructor first reads the member id and client key through loadConfig, then
 * stores the fields for one kind of request. The set methods add fields after construction. Most
 * optional fields start at -1 or null, and toParams only sends a field that passes its own check,
 * so an unset field is simply absent from the map.
 */
package com.garberia.hypnotherapist.community.entity;

import android.content.Context;

import com.garberia.hypnotherapist.util.common.AppConstants;
import com.garberia.hypnotherapist.util.config.Config;

import java.util.HashMap;

/**
 * 参数封装类
 */
public class DataJson {

	/**
	 * appId and pageSize come from AppConstants, and pageSize has no setter here, so page_size is
	 * always that constant whenever it is positive.
	 */
	private int appId = AppConstants.APP_ID; // 应用Id
	private int memberId; // 会员Id
	private String clientKey; // token
	private int pageSize = AppConstants.PAGE_SIZE; // 每页的返回数据数量
	private int pageIndex; // 第几页
	/**
	 * For the int fields from here down, -1 marks "not set". The cutoff toParams applies differs
	 * per field: some accept 0 and some need a value above 0.
	 */
	private int type = -1; // 类型
	private int navigationBarId = -1; // 板块id
	private int searchType = -1; // 搜索类型
	private int forumId = -1; // 交流圈id
	private String time; // 时间
	private boolean isHistory = false; // 是否是历史数据
	private int threadId = -1; // 帖子id
	private boolean isViewOwner = false; // 是否只查看楼主
	private boolean isDesc = false; // 是否按时间倒序
	private int reviewsId = -1; // 评论id
	private int targetMemberId = -1; // 对方的memberId
	private int reviewId = -1; //评论id
	private String content; //评论或者帖子的内容
	private String pics = null; //评论或者帖子的图片地址
	private int memberIdParam = -1; //MemberId参数,可以为空
	private int subreviewId = -1; //子评论的Id
	private int toMemberId =-1; //目标会员的memberid
	private String manage = null; //权限
	
	
	/**
	 * Every constructor needs a Context whose application object is a Config. loadConfig casts it,
	 * so any other application class raises ClassCastException.
	 */
	public DataJson(Context context) {
		super();
		this.loadConfig(context);
	}

	public DataJson(Context context, int threadId) {
		super();
		this.loadConfig(context);
		this.threadId = threadId;
	}

	public DataJson(Context context, int pageIndex, int type) {
		super();
		this.loadConfig(context);
		this.pageIndex = pageIndex;
		this.type = type;
	}

	// search 参数不参与请求
	public DataJson(Context context, int pageIndex, int navigationBarId, String search) {
		super();
		this.loadConfig(context);
		this.pageIndex = pageIndex;
		this.navigationBarId = navigationBarId;
	}

	public DataJson(Context context, int pageIndex, int searchType, int forumId) {
		super();
		this.loadConfig(context);
		this.pageIndex = pageIndex;
		this.searchType = searchType;
		this.forumId = forumId;
	}

	public DataJson(Context context, String time) {
		super();
		this.loadConfig(context);
		this.time = time;
	}

	public DataJson(Context context, String time, boolean isHistory) {
		super();
		this.loadConfig(context);
		this.time = time;
		this.isHistory = isHistory;
	}

	/**
	 * With pageIndex 0 no page_index is sent, but searchType 0 and reviewsId 0 are sent, because
	 * those two only need to be above -1.
	 */
	public DataJson(Context context, int threadId, int pageIndex,
			boolean isDesc, int reviewsId , int searchType, boolean isViewOwner) {
		super();
		this.loadConfig(context);
		this.threadId = threadId;
		this.pageIndex = pageIndex;
		this.isDesc = isDesc;
		this.reviewsId = reviewsId;
		this.searchType = searchType;
		this.isViewOwner = isViewOwner;
	}

	/**
	 * Setters only overwrite the fields they name. Values left by the constructor or by earlier
	 * setters stay and are sent as well.
	 */
	public void setThreadReviews(int threadId, int reviewsId) {
		this.threadId = threadId;
		this.reviewsId = reviewsId;
	}

	public void setManage(int threadId, int reviewId, String manage) {
		this.threadId = threadId;
		this.reviewId = reviewId;
		this.manage = manage;
	}

	public void setTimeHistory(int targetMemberId, String time,boolean isHistory) {
		this.targetMemberId = targetMemberId;
		this.time = time;
		this.isHistory = isHistory;
	}

	public void setThreadReview(int threadId, int reviewId) {
		this.threadId = threadId;
		this.reviewId = reviewId;
	}

	public void setReplyList( int threadId,int reviewId,int subreviewId ,int searchType,int pageIndex) {
		this.threadId = threadId;
		this.reviewId = reviewId;
		this.subreviewId = subreviewId;
		this.searchType = searchType;
		this.pageIndex = pageIndex;
	}

	public void setPageTarget(int  pageIndex,int target) {
		this.pageIndex = pageIndex;
		this.targetMemberId = target;
	}


	public void setTargetMemberId(int  target) {
		this.targetMemberId = target;
	}

	public void setContentTarget(String content , int target) {
		this.content = content;
		this.targetMemberId = target;
	}
	
	public void setConfig(int type){
		this.type = type;
	}
	
	public void setConfi(int threadId,int reviewId,int target,String content){
		this.threadId = threadId;
		this.reviewId = reviewId;
		this.targetMemberId = target;
		this.content = content;
	}
		
	/**
	 * The second argument is stored in toMemberId and goes out as to_member_id, not as type.
	 */
	public void setForumMemeber(int forumId,int type){
		this.forumId = forumId;
		this.toMemberId = type;
	}
	
	public void setForumId(int forumId){
		this.forumId = forumId;
	}
	
	public void setConfig(int thred,String content ,String pics){
		this.threadId = thred;
		this.pics = pics;
		this.content = content;
	}
	
	/**
	 * This is separate from memberId: it is sent under the key memberId only when positive, while
	 * member_id always carries the value from loadConfig.
	 */
	public void setMember(int memberId){
		this.memberIdParam = memberId;
	}

	/**
	 * memberId comes from getChannelId and clientKey from getImei of the application Config. Both
	 * are read once, when the object is built, so later changes to Config do not reach an existing
	 * instance.
	 */
	private void loadConfig(Context ctx) {

		Config config = (Config) ctx.getApplicationContext();

		this.memberId = config.getChannelId();

		this.clientKey = config.getImei();
	}

	/**
	 * Builds a new map on every call. app_id, member_id, client_key and the three booleans are
	 * always present; every other key depends on its check. For example, new DataJson(ctx, 0, 0)
	 * yields type=0 but no page_index, because type is sent when above -1 and page_index only when
	 * above 0.
	 */
	public HashMap<String, Object> toParams() {
		HashMap<String, Object> params = new HashMap<String, Object>();
		
		params.put("app_id", appId);

		params.put("member_id", memberId);

		params.put("client_key", clientKey);

		if (pageSize > 0) {
			params.put("page_size", pageSize);
		}

		if (pageIndex > 0) {
			params.put("page_index", pageIndex);
		}

		if (type > -1) {
			params.put("type", type);
		}

		if (navigationBarId > 0) {
			params.put("navigation_bar_id", navigationBarId);
		}

		if (searchType > -1) {
			params.put("search_type", searchType);
		}

		if (forumId > 0) {
			params.put("forum_id", forumId);
		}

		if (time != null) {
			params.put("time", time);
		}

		// Booleans are put even when false, so each request carries an explicit value for them.
		params.put("is_history", isHistory);

		// thread_id and reviews_id accept 0, while review_id and target_member_id below need a
		// value greater than 0.
		if (threadId > -1) {
			params.put("thread_id", threadId);
		}

		params.put("is_view_owner", isViewOwner);

		params.put("is_desc", isDesc);

		if (reviewsId > -1) {
			params.put("reviews_id", reviewsId);
		}

		if (reviewId > 0) {
			params.put("review_id", reviewId);
		}

		if (targetMemberId > 0) {
			params.put("target_member_id", targetMemberId);
		}
		
		if (content != null) {
			params.put("content", content);
		}
		
		if (pics != null) {
			params.put("pics", pics);
		}
		
		if (memberIdParam > 0) {
			params.put("memberId", memberIdParam);
		}
		
		// subreview_id and to_member_id are sent for any value of 0 or more.
		if (subreviewId >=0) {
			params.put("subreview_id", subreviewId);
		}
		
		if (toMemberId >= 0) {
			params.put("to_member_id", toMemberId);
		}
		
		if (manage != null) {
			params.put("manage", manage);
		}
		
		return params;
	}

}
