/*
 * Action sheet for a long-pressed thread or review: it offers delete or report, mode 1 adds
 * delete-and-blacklist, and mode 2 also adds essence and recommend toggles. A factory first writes
 * the target, handler and mode into static fields, then the private constructor reads them while
 * it sets up the window and buttons. Each action click starts a background task on RequestType's
 * shared executor with the stored handler, which receives the result, and then closes the popup.
 */
package com.garberia.hypnotherapist.community.popup;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.garberia.hypnotherapist.R;
import com.garberia.hypnotherapist.community.entity.ForumThread;
import com.garberia.hypnotherapist.community.entity.Review;
import com.garberia.hypnotherapist.community.task.BlacklistTask;
import com.garberia.hypnotherapist.community.task.ReviewDeleteTask;
import com.garberia.hypnotherapist.community.task.ThreadDeleteTask;
import com.garberia.hypnotherapist.community.task.ThreadOperationTask;
import com.garberia.hypnotherapist.community.task.ThreadReportTask;
import com.garberia.hypnotherapist.util.data.AppPreferences;
import com.garberia.hypnotherapist.util.asynctask.RequestType;

public class ThreadActionPopup extends PopupWindow implements View.OnClickListener{
	/**
	 * Package-visible so PopupTouchListener can find the delete button's position.
	 */
	View contentView;
	private TextView deleteButton;
	private TextView deleteBlackButton;
	private TextView essenceButton;
	private TextView recommendButton;
	private View lineDelete;
	private View lineEssence;
	private View lineRecommend;
	
	/**
	 * These static fields are shared by every instance and overwritten by each factory call, so an
	 * older popup still on screen acts on the newest target.
	 */
	private static ThreadActionPopup instance;
	private static Handler handler;
	private static ForumThread thread;
	private static Review review;
	/**
	 * Recomputed in setupWindow only when a thread or review is set; with both null it keeps its
	 * last value.
	 */
	private static boolean isOwner=false;
	private static int mode=0;
	private static int reviewId=0;
	private static Context appContext;
	
	/**
	 * Mode 0 with reviewId 0: a non-null review still decides ownership and, for an owner, is the
	 * item deleted.
	 */
	public static ThreadActionPopup createForThread(Context context, ForumThread t,Review r, Handler h){
		appContext=context;
		thread=t;
		review=r;
		handler=h;
		mode=0;
		reviewId=0;
		instance=new ThreadActionPopup(context);
		return instance;
	}
	
	/**
	 * The review is cleared here, so one left from an earlier popup does not affect ownership or
	 * the delete action.
	 */
	public static ThreadActionPopup createForThreadMark(Context context, ForumThread t, Handler h,int mode){
		appContext=context;
		thread=t;
		review=null;
		ThreadActionPopup.mode=mode;
		handler=h;
		reviewId=0;
		instance=new ThreadActionPopup(context);
		return instance;
	}
	
	/**
	 * The review must be non-null since its id is read at once; a positive id makes the delete
	 * actions target the review instead of the thread.
	 */
	public static ThreadActionPopup createForReview(Context context, ForumThread t, Review r, Handler h,int mode){
		appContext=context;
		thread=t;
		ThreadActionPopup.mode=mode;
		handler=h;
		review=r;
		reviewId=review.getId();
		instance=new ThreadActionPopup(context);
		return instance;
	}
	
	private ThreadActionPopup(Context context){
		super(context);
		if(contentView ==null){
			LayoutInflater layoutInflater=(LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			this.contentView = layoutInflater.inflate(R.layout.preport_delete_pop, null);
		}
		// setupWindow must run after setContentView because it attaches the touch listener to
		// contentView, and bindViews after setupWindow because its labels depend on isOwner.
		setContentView(contentView);
		setupWindow();
		bindViews();
		setupHook();
	}
	
	private void setupHook(){
		
	}
	
	private void setupWindow(){
		Log.v("tkz", " getMemberId(context)::"+ AppPreferences.getMemberId(appContext));
		if(thread!=null){
			Log.v("tkz", "mBBSThread.getMember_id()::"+thread.getMemberId());
			if(thread.getMemberId()== AppPreferences.getMemberId(appContext)){
				isOwner = true;
			}else{
				isOwner = false;
			}
		}
		// The review check runs second, so a review decides ownership even inside the user's own
		// thread: own thread with someone else's review gives false.
		if(review!=null){
			Log.v("tkz", "mReview.getMember_id()::"+review.getMemberId());
			if(review.getMemberId()== AppPreferences.getMemberId(appContext)){
				isOwner = true;
			}else{
				isOwner = false;
			}
		}
		
		this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		this.setFocusable(true);
		this.setBackgroundDrawable(new ColorDrawable(0xB0000000));
		contentView.setOnTouchListener(new PopupTouchListener(this));
	}

	private void bindViews(){
		View cancleButton = contentView.findViewById(R.id.cancle);
		cancleButton.setOnClickListener(this);
		deleteButton =(TextView) contentView.findViewById(R.id.preport_delete);
		lineDelete =contentView.findViewById(R.id.line);
		deleteBlackButton =(TextView) contentView.findViewById(R.id.preport_delete_and_black);
		// An owner gets the delete label, anyone else the report label; modes 1 and 2 overwrite it
		// below.
		if(isOwner==true){//长按的是自己发的话
			deleteButton.setText(R.string.to_delete);
		}else{
			deleteButton.setText(R.string.to_report);
		}
		deleteButton.setOnClickListener(this);
		if(mode==1){
			deleteBlackButton.setVisibility(View.VISIBLE);
			lineDelete.setVisibility(View.VISIBLE);
			deleteBlackButton.setText("删除并拉黑用户");
			deleteBlackButton.setOnClickListener(this);
			deleteButton.setText("只删除不拉黑");
		}else{
			// In mode 2 this branch hides the delete-and-blacklist row first and the mode 2 block
			// below shows it again, so the two blocks must stay in this order.
			lineDelete.setVisibility(View.GONE);
			deleteBlackButton.setVisibility(View.GONE);
		}
		
		essenceButton =(TextView) contentView.findViewById(R.id.essence);
		recommendButton =(TextView) contentView.findViewById(R.id.recommend);
		lineEssence =contentView.findViewById(R.id.line_essence);
		lineRecommend =contentView.findViewById(R.id.line_recommend);
		if(mode==2){
			deleteBlackButton.setVisibility(View.VISIBLE);
			lineDelete.setVisibility(View.VISIBLE);
			essenceButton.setVisibility(View.VISIBLE);
			recommendButton.setVisibility(View.VISIBLE);
			lineEssence.setVisibility(View.VISIBLE);
			lineRecommend.setVisibility(View.VISIBLE);
			deleteBlackButton.setText("删除并拉黑用户");
			deleteBlackButton.setOnClickListener(this);
			deleteButton.setText("只删除不拉黑");
			if(thread!=null){
				if(thread.isExtractive()){
					essenceButton.setText("取消精华");
				}else{
					essenceButton.setText("话题加精");
				}
				// A recommend type of 2 or 3 counts as already recommended; onClick uses the same
				// test to pick the request.
				if(thread.getRecommendType()==2||thread.getRecommendType()==3){
					recommendButton.setText("取消推荐");
				}else{
					recommendButton.setText("话题推荐");
				}
			}
			essenceButton.setOnClickListener(this);
			recommendButton.setOnClickListener(this);
		}else{
			essenceButton.setVisibility(View.GONE);
			recommendButton.setVisibility(View.GONE);
			lineEssence.setVisibility(View.GONE);
			lineRecommend.setVisibility(View.GONE);
		}
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.cancle:
			dismiss();
			break;
		case R.id.preport_delete_and_black://删除并拉黑
			// The blacklisted user is the review author when a review id is set, otherwise the
			// thread author; the block request and the delete request are both started without
			// waiting, each reporting to the handler.
			int userId=0;
			if(reviewId>0){//删除评论时
				userId=review.getMemberId();
			}else{//删除话题
				userId=thread.getMemberId();
			}
			new BlacklistTask(appContext, thread.getId(), userId, handler).executeOnExecutor(RequestType.threadPoolExecutor);
			String threadOrReviewDel="";//取决于删除的是话题还是评论
			if(reviewId>0){//删除评论
				threadOrReviewDel="DeleteReview";
			}else{//删除话题
				threadOrReviewDel="D";
			}
			new ThreadOperationTask(appContext, thread, threadOrReviewDel, reviewId, handler).executeOnExecutor(RequestType.threadPoolExecutor);
			dismiss();
			break;
		case R.id.preport_delete://删除或举报
			// Modes 1 and 2 always go to the operation task, whatever the ownership; otherwise an
			// owner deletes the review if one is set, else the thread, and anyone else sends a
			// report. An owner with neither set starts nothing.
			if(mode==1||mode==2){
				String deleteOrReview="";
				if(reviewId>0){//删除评论
					deleteOrReview="DeleteReview";
				}else{//删除话题
					deleteOrReview="D";
				}
				new ThreadOperationTask(appContext, thread, deleteOrReview, reviewId, handler).executeOnExecutor(RequestType.threadPoolExecutor);
			}else if(isOwner){//删除自己发的
				if(review==null&&thread!=null){//删话题
					new ThreadDeleteTask(appContext, thread,handler).executeOnExecutor(RequestType.threadPoolExecutor);
				}
				if(review!=null){//删评论
					new ReviewDeleteTask(appContext, review,handler).executeOnExecutor(RequestType.threadPoolExecutor);
				}
			}else{
				new ThreadReportTask(appContext, thread,review,handler).executeOnExecutor(RequestType.threadPoolExecutor);
			}
			dismiss();
			break;
		case R.id.essence:
			// The same request is sent whatever the current state; the label set in bindViews only
			// reflects whether the thread is already marked.
			new ThreadOperationTask(appContext, thread, "J", handler).executeOnExecutor(RequestType.threadPoolExecutor);
			dismiss();
			break;
		case R.id.recommend:
			// Matches the label test in bindViews: types 2 and 3 send M, any other type sends T.
			if(thread.getRecommendType()==2||thread.getRecommendType()==3){
				new ThreadOperationTask(appContext, thread, "M", handler).executeOnExecutor(RequestType.threadPoolExecutor);
			}else{
				new ThreadOperationTask(appContext, thread, "T", handler).executeOnExecutor(RequestType.threadPoolExecutor);
			}
			dismiss();
			break;
		default:
			break;
		}
	}
}
