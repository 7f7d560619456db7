/*
 * Feeds a ListView with the replies under one comment, building each row as one styled line: the
 * replier's name, an optional post-owner badge, an optional reply marker and target name, a colon,
 * the reply text in black, and a smaller relative time. The constructor builds the badge and
 * marker spans once, and getView appends them to each row. Tapping a row opens
 * CommentsReplyActivity for that reply.
 */
package com.garberia.hypnotherapist.fourm.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.garberia.hypnotherapist.R;
import com.garberia.hypnotherapist.fourm.CommentsReplyActivity;
import com.garberia.hypnotherapist.fourm.entity.Comment;
import com.garberia.hypnotherapist.fourm.entity.SubComment;
import com.garberia.hypnotherapist.util.data.DataCheckUtil;
import com.garberia.hypnotherapist.util.data.MyDateUtil;
import com.garberia.hypnotherapist.util.data.SharedPreferencesUtil;
import com.garberia.hypnotherapist.util.data.StringUtill;

import java.util.List;

/**
 * 评论回复列表适配器
 */
public class SubCommentAdapter extends BaseAdapter {
	private Context context;
	private LayoutInflater inflater;
	private List<SubComment> subComments;
	/**
	 * Scratch slot overwritten on every getView call, so it holds only the reply of the row bound
	 * most recently.
	 */
	private SubComment subComment;
 	private Comment comment;
	/**
	 * Member id of the post's author; any replier or target whose member id equals it gets the
	 * badge appended after their name.
	 */
	private int forumPost_memberId;
	private int comment_memberId;
	private Drawable owner;
	private SpannableString ssReply,ownerSS;
	
	public SubCommentAdapter(Context context ,List<SubComment> subComments,Comment comment,int forumPost_memberId,int comment_memberId) {
		this.context = context;
		this.inflater = LayoutInflater.from(context);
		this.subComments = subComments;
		this.comment = comment;
		this.forumPost_memberId = forumPost_memberId;
		this.comment_memberId = comment_memberId;
		// ImageSpan measures and draws from the drawable's bounds, so the badge gets explicit
		// bounds at its intrinsic size; the span then covers the single space in ownerSS.
		owner = context.getResources().getDrawable(R.drawable.forum_owner);
		owner.setBounds(0, 0, owner.getIntrinsicWidth(), owner.getIntrinsicHeight());
		ownerSS = new SpannableString(" ");
		ImageSpan ownerImageSpan = new ImageSpan(owner,ImageSpan.ALIGN_BASELINE);
		ownerSS.setSpan(ownerImageSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		ssReply = new SpannableString(context.getString(R.string.nounce_reply));
		ssReply.setSpan(new ForegroundColorSpan(Color.BLACK), 0, ssReply.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

	}
	
	@Override
	public int getCount() {
		// Shows every reply when there are fewer than five; from five on, only the first two rows
		// are built. For example, 4 replies give 4 rows and 7 replies give 2.
		return subComments.size() < 5?subComments.size():2;
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder = null;
		// Rows are recycled: a view is inflated and its TextView cached in a ViewHolder tag only
		// on first use, and recycled views reuse that cached reference.
		if (convertView== null) {
			convertView = inflater.inflate(R.layout.sub_comment_list_item, null);
			viewHolder= new ViewHolder();
			viewHolder.replyitemText = (TextView) convertView.findViewById(R.id.comments_reply_item_text);
			convertView.setTag(viewHolder);

		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		subComment = subComments.get(position);
		// Final copy captured by the click listener, so a tap sends this row's reply rather than
		// whatever the shared field holds later.
		final SubComment clickedSubComment = subComment;
		// Clears text left from a recycled row, since every step below appends.
		viewHolder.replyitemText.setText("");

		try {
			// A name that passes the phone-number check is replaced by getEncryptedPhoneNumber
			// output unless its member id matches the one stored in SharedPreferencesUtil. Any
			// exception here is printed, and the row continues without the name.
			if (DataCheckUtil.isUsernamePhoneNumber(subComment.getName()) && subComment.getMember_id() != SharedPreferencesUtil.getMemberId(context) ) {
				viewHolder.replyitemText.append(StringUtill.getEncryptedPhoneNumber(subComment.getName()));
			} else {
				viewHolder.replyitemText.append(subComment.getName());
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		if (forumPost_memberId == subComment.getMember_id()) {
			viewHolder.replyitemText.append(ownerSS);
		}

		// The marker and target name appear only when replier and target differ. For example,
		// member 7 answering member 9 shows both names; member 7 answering itself shows one.
		if (subComment.getMember_id() != subComment.getTarget_member_id()) {
			viewHolder.replyitemText.append(ssReply);
			if (DataCheckUtil.isUsernamePhoneNumber(subComment.getTarget_name()) && subComment.getTarget_member_id() != SharedPreferencesUtil.getMemberId(context)) {
				viewHolder.replyitemText.append(StringUtill.getEncryptedPhoneNumber(subComment.getTarget_name()));
			} else {
				viewHolder.replyitemText.append(subComment.getTarget_name());
			}
			if (subComment.getTarget_member_id() == forumPost_memberId) {
				viewHolder.replyitemText.append(ownerSS);
			}
		}

		viewHolder.replyitemText.append(":");

		// A trailing space is added and left outside the black span, so the colour stops before
		// the time text that follows.
		SpannableString ssContent = new SpannableString(subComment.getContent()+" ");
		ssContent.setSpan(new ForegroundColorSpan(Color.BLACK), 0, ssContent.length()-1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
		viewHolder.replyitemText.append(ssContent);

		SpannableString ssTime = new SpannableString(MyDateUtil.getTimeInterval(subComment.getDate()));
		ssTime.setSpan(new RelativeSizeSpan(0.8f), 0,ssTime.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
		viewHolder.replyitemText.append(ssTime);

		viewHolder.replyitemText.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// Extras carry the parent comment, this row's reply, the post owner's id and a
				// flag of 2. The cast below means the context must be an Activity, or the tap
				// throws ClassCastException.
				Intent intent = new Intent(context, CommentsReplyActivity.class);
				Bundle bundle = new Bundle();
				bundle.putSerializable("comment", comment);
				bundle.putSerializable("subcomment", clickedSubComment);
				bundle.putInt("forumPost_memberId", forumPost_memberId);
				bundle.putInt("flag", 2);
				intent.putExtras(bundle);
		        context.startActivity(intent);
		        ((Activity) context).overridePendingTransition(R.anim.in_righttoleft, R.anim.out_righttoleft);
			}
		});
		return convertView;
	}
	
	class ViewHolder {
		TextView replyitemText;
	}
}
