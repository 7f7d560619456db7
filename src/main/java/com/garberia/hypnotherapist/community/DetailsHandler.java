/*
 * Turns result codes in Message.what into updates of DetailsActivity: load-state pages, the
 * comment list, like counts, the reply input and list scrolling. Each case reads msg.obj as the
 * type its code expects (Review, ForumThread, Integer or a numeric value). It writes straight into
 * the activity's package-visible fields and views, so these messages must arrive after the
 * activity has built those views. Unknown codes fall through to the empty default and are ignored.
 */
package com.garberia.hypnotherapist.community;

import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.garberia.hypnotherapist.community.adapter.CommentAdapter;
import com.garberia.hypnotherapist.community.entity.ForumThread;
import com.garberia.hypnotherapist.community.entity.Review;
import com.garberia.hypnotherapist.community.entity.Subreview;
import com.garberia.hypnotherapist.community.pictures.util.PictureHolder;
import com.garberia.hypnotherapist.login.dao.FamilyIfcImpl;
import com.garberia.hypnotherapist.util.family.Family;
import com.garberia.hypnotherapist.util.family.UserInfo;

import java.util.ArrayList;
import java.util.List;

class DetailsHandler extends Handler{
	final DetailsActivity activity;
	DetailsHandler(DetailsActivity activity){
		this.activity=activity;
	}
	
	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			ManageDetailActivityFailerHandler(msg);
			break;
		case 243:
			activity.showLoadState(2, "话题已被删除", null);
			break;
		// With comments already listed, a no-network message only shows a toast so the list stays
		// visible; with no adapter or an empty list, the whole page switches to the error state
		// that asks for a tap to reload.
		case 3000:
			Log.v("tkz1", "没有网络：：：");
			if(activity.commentAdapter!=null){
				if(activity.commentAdapter.getList().size()>0){
					Toast.makeText(activity.context, "没有网络连接", Toast.LENGTH_LONG).show();
				}else{
					activity.showLoadState(2, "网络君出了点问题", "请轻触屏幕重新加载");
				}
			}else{
				activity.showLoadState(2, "网络君出了点问题", "请轻触屏幕重新加载");
			}
			
			break;
		case 6009://评论成功
			ManageReplyDetailsSuccessHandler(msg);
			break;
		case 6010://回复成功
			ManageReplySuccessHandler(msg);
			break;
		case 6014:
			activity.handleEmptyReplies();
			break;
		case 10102:
			ManageReviewNumberHandler(msg);
			break;
		case 201511:
			ManagePraiseAddSuccessHandler(msg);
			break;
		case 201512:
			ManagePraiseDelSuccessHandler(msg);
			break;
		case 201513:
			ManageRemoveReviewHandler(msg);
			break;
		case 201514:
			ManageRefreshThreadHandler(msg);
			break;
		case CommentAdapter.MSG_REPLY:
			ManageDetailActivityHandler(msg);
			break;
		case CommentAdapter.MSG_TOUCH_REPLY:
			activity.scrollStartY=(Integer) msg.obj;
			break;
		// The touch-reply and 20151108 messages form a pair: the first stores a start Y, the
		// second an end Y, and the list scrolls by their difference over 100 ms, e.g. start 900
		// and end 400 scroll by 500. Resetting the start to 0 makes a later end message without a
		// new start do nothing.
		case 20151108:
			activity.scrollEndY=(Integer) msg.obj;
			if(activity.scrollStartY!=0){
				activity.listView.smoothScrollBy(Math.round(activity.scrollStartY-activity.scrollEndY), 100);
				activity.scrollStartY=0;
			}
			break;
		case 20151110:
			activity.thread=(ForumThread)msg.obj;
			activity.bindThread(activity.thread,false);
			break;
		case 20151111:
			ManageDeleteMixSuccess(msg);
			break;
		case 20151112:
			ManageDeleteReViewSuccess(msg);
			break;
		default:
			break;
		}
	}
	
	//回复评论时弹出键盘
	private void ManageDetailActivityHandler(Message msg) {
		// commentMode 1 and replyTarget mark the next submission as a reply to this review;
		// ManageReplySuccessHandler later reads replyTarget.
		activity.commentMode=1;
		Log.e("tkz1", "REPLEY::回复，弹出键盘：：：");
		activity.replyTarget=(Review)msg.obj;
		activity.likeLayout.setVisibility(View.GONE);
		activity.showCommentInput();
	}
	
	private void ManageDetailActivityFailerHandler(Message msg) {
		activity.moreButton.setVisibility(View.VISIBLE);
		activity.landlordButton.setVisibility(View.VISIBLE);
		activity.showLoadState(0,null,null);
	}
	
	private void ManageReviewNumberHandler(final Message msg){
		activity.reviewProgress.setVisibility(View.GONE);
		// String.valueOf lets msg.obj be an Integer or a String; a non-numeric value throws
		// NumberFormatException. A count of 0 shows the empty-list sofa placeholder.
		activity.reviewCount=Integer.parseInt(String.valueOf(msg.obj));		
		if(activity.reviewCount==0){
			activity.setSofaVisible(true);
		}else{
			activity.setSofaVisible(false);
		}
	}
	
	/**
	 * Unlike 20151110, this path copies authorRole into the new thread and gives it to the adapter
	 * before rebinding, so the rows and the header use the same thread object.
	 */
	private void ManageRefreshThreadHandler(Message msg) {
		activity.thread=(ForumThread)msg.obj;	
		activity.thread.setRole(activity.authorRole);
		if(activity.commentAdapter!=null){
			activity.commentAdapter.setThread(activity.thread);
		}
		activity.bindThread(activity.thread,false);
	}
	
	/**
	 * Needs replyTarget set by an earlier reply message and replyEntity holding the sent
	 * sub-review. The sub-review is appended locally, creating the list when it is null, and only
	 * the adapter row whose id matches is refreshed; if none matches the list is left as is.
	 */
	private void ManageReplySuccessHandler(Message msg) {
		activity.hideCommentInput();
		activity.commentEdit.setText("");
		List<Subreview> reviewList=activity.replyTarget.getSubreviews();
		if(reviewList==null){
			reviewList=new ArrayList<Subreview>();
		}
		reviewList.add(activity.replyEntity);
		activity.replyTarget.setSubreviews(reviewList);
		List<Review> list=activity.commentAdapter.getList();
		if(list!=null){
			int size=list.size();
			for(int i=0;i<size;i++){
					Review temp=list.get(i);
					if(temp.getId()==activity.replyTarget.getId()){
						activity.commentAdapter.updateItem(activity.replyTarget,i);
						break;
					}
			}
		}
	}
	
	/**
	 * Clears the input and the shared selected-image list so the next comment starts empty, then
	 * appends the returned review and hides the sofa.
	 */
	private void ManageReplyDetailsSuccessHandler(Message msg) {
		Review review=(Review)msg.obj;
		activity.commentEdit.setText("");
		PictureHolder.selectedImages=new ArrayList<>();
		activity.commentAdapter.addItem(review);
		activity.setSofaVisible(false);
	}
	
	private void ManageRemoveReviewHandler(Message msg) {
		Review review=(Review)msg.obj;
		// The shown count is one less than the thread's stored count, e.g. 5 becomes 评论：4; this
		// code does not change the thread object itself.
		activity.commentNumView.setText("评论："+(activity.thread.getReviewCount()-1));
		activity.commentAdapter.removeItem(review);
		activity.setSofaVisible(activity.commentAdapter.getCount()<=0);
	}
	
	private void ManageDeleteReViewSuccess(Message msg){
		Log.e("tkz", "ManageDeleteReViewSuccess::20151112");
		// msg.obj must be an Integer review id; the count text below follows the same one-less
		// rule as ManageRemoveReviewHandler.
		int reviewId_delete=(Integer) msg.obj;
		activity.commentNumView.setText("评论："+(activity.thread.getReviewCount()-1));
		List<Review> list=activity.commentAdapter.getList();
		if(list!=null){
			int size=list.size();
			// The size is read once before the loop, so the loop stops at the first removal, which
			// shortens the list; review ids are unique.
			for(int i=0;i<size;i++){
				if(reviewId_delete==list.get(i).getId()){
					activity.commentAdapter.removeItem(i);
					activity.setSofaVisible(activity.commentAdapter.getCount()<=0);
					break;
				}
			}
		}
	}

	private void ManageDeleteMixSuccess(Message msg) {
		activity.thread=(ForumThread) msg.obj;
		// resultCode 2 is stored on the activity, and the landlord and more buttons are hidden
		// since the page now shows the deleted-topic state.
		activity.resultCode=2;
		activity.showLoadState(2, "话题已被删除",null);
		activity.landlordButton.setVisibility(View.GONE);
		activity.moreButton.setVisibility(View.GONE);
	}
	
	private void ManagePraiseAddSuccessHandler(Message msg) {
		activity.thread.setLike(true);
		activity.likeButton.setSelected(true);
		// The liker entry is built from the first stored family member; with no family data an
		// empty UserInfo is added. The like count then rises by one, e.g. 4 becomes 5人点赞.
		UserInfo userInfo=new UserInfo();
		List<Family> familyList=new FamilyIfcImpl(activity.context).getFamilyList();
		if(familyList!=null&&familyList.size()>0){
			Family family=familyList.get(0);
			userInfo.setUserId(family.getMemberId());
			userInfo.setUserName(family.getName());
			userInfo.setAvatar(family.getAvatar());
		}
		
		activity.photosAdapter.addItem(userInfo);
		activity.thread.setLikeCount(activity.thread.getLikeCount()+1);
		activity.praiseView.setText(activity.thread.getLikeCount()+"人点赞");
	}

	private void ManagePraiseDelSuccessHandler(Message msg) {
		activity.likeButton.setSelected(false);
		activity.thread.setLike(false);
		activity.thread.setLikeCount(activity.thread.getLikeCount()-1);
		activity.praiseView.setText(activity.thread.getLikeCount()+"人点赞");
		// Builds the same first-family-member UserInfo as the add path so photosAdapter.removeUser
		// gets the current user; the count drops by one first, e.g. 5 becomes 4人点赞.
		UserInfo userInfo=new UserInfo();
		List<Family> familyList=new FamilyIfcImpl(activity.context).getFamilyList();
		if(familyList!=null&&familyList.size()>0){
			Family family=familyList.get(0);
			userInfo.setUserId(family.getMemberId());
			userInfo.setUserName(family.getName());
			userInfo.setAvatar(family.getAvatar());
		}
		activity.photosAdapter.removeUser(userInfo);
	}
	
}
