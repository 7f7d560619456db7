/*
 * Applies the comment reply screen's request results to the UI, keyed by message code. Success
 * codes update shared activity state: the reply list, the like count and state, the ownership flag
 * and resultCode. Unmatched codes fall through to a toast built from the error message lookup.
 */
package com.garberia.hypnotherapist.community;

import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;

import com.garberia.hypnotherapist.community.entity.Review;
import com.garberia.hypnotherapist.community.entity.Subreview;
import com.garberia.hypnotherapist.util.data.AppPreferences;
import com.garberia.hypnotherapist.util.remote.ErrorMessages;
import com.garberia.hypnotherapist.util.toast.ToastUtil;

import java.util.ArrayList;

/**
 * @ClassName: CommentsReplyHandler
 * @Description: 回复评论的Activity的Handler对象
 */
class CommentsReplyHandler extends Handler {

	final CommentsReplyActivity activity;

	CommentsReplyHandler(CommentsReplyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void dispatchMessage(Message msg) {
		// The switch runs after super.dispatchMessage, so it sees every message. That includes
		// messages that carry a posted Runnable such as CommentsReplyFinishRunnable; these reach
		// the switch after the Runnable runs, with what equal to 0.
		super.dispatchMessage(msg);
		switch (msg.what) {
		case 6010: // 回复评论 回复二级的评论
			Log.e("tkz", "newSubreviews::" + activity.newReply.toString());
			// Appends the activity's newReply locally instead of reloading the list, so newReply
			// must already hold the sent reply when 6010 arrives.
			activity.replyAdapter.addItem(activity.newReply);
			activity.resultCode = 1;
			break;
		case 0:
			activity.actionButton.setVisibility(View.VISIBLE);
			activity.showLoadState(0, null, null);
			break;
		case 10102:
			break;
		case 190: // 评论已被删除
			activity.showLoadState(2, "评论已被删除", null);
			break;
		case 243: // 话题已被删除
			activity.showLoadState(2, "话题已被删除", null);
			break;
		case 201511: // 点赞 成功

			activity.resultCode = 1;
			activity.comment.setLike(true);
			// The count is adjusted locally by one, for example 4 becomes 5, and the view shows
			// the new number without a reload.
			activity.comment.setLikeCount(activity.comment.getLikeCount() + 1);
			activity.praiseView.setSelected(true);
			activity.praiseView.setText(activity.comment.getLikeCount() + "");
			break;
		case 201512: // 取消点赞 已经赞过 成功

			activity.resultCode = 1;
			activity.praiseView.setSelected(false);
			// This mirrors the like case in reverse, for example 5 becomes 4, and the selected
			// state is cleared before the text is updated.
			activity.comment.setLikeCount(activity.comment.getLikeCount() - 1);
			activity.comment.setLike(false);
			activity.praiseView.setText(activity.comment.getLikeCount() + "");
			break;
		case 201513: // 删除 话题 成功
			// Finishing is delayed by 1000 ms through CommentsReplyFinishRunnable, which sets
			// resultCode to 2 first.
			postDelayed(new CommentsReplyFinishRunnable(this), 1000);
			break;
		case 201517: // 二级评论 列表数据获取成功
			// msg.obj must be a Review here. Its subreviews replace the reply list, and null
			// becomes an empty list so later code can use it without null checks.
			activity.comment = (Review) msg.obj;
			activity.replies = activity.comment.getSubreviews();
			if (activity.replies == null) {
				activity.replies = new ArrayList<Subreview>();
			}
			// Ownership is switched on when the ids match and left unchanged otherwise;
			// CommentsReplyConfirmListener reads it to choose between delete and report.
			if (activity.comment.getMemberId() == AppPreferences
					.getMemberId(activity.context)) {
				activity.isOwner = true;
			}
			activity.bindData();
			break;
		default:
			// Any other code becomes a toast from ErrorMessages, which gets msg.what and msg.obj
			// as a string, or null when obj is absent.
			String obj = null;
			if (msg.obj != null) {
				obj = String.valueOf(msg.obj);
			}
			String text = ErrorMessages.getErrorMessageOrDefault(
					activity.context, msg.what, obj);
			ToastUtil.show2(activity.context, text);
			break;
		}
	}
}
