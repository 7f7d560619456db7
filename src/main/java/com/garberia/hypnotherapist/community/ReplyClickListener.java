/*
 * Opens CommentsReplyActivity for a tapped review, passing the review, thread author id, role,
 * thread and flag 1, and waits for its result under request code 2; null reviews are ignored.
 */
package com.garberia.hypnotherapist.community;

import android.content.Intent;
import android.os.Bundle;

import com.garberia.hypnotherapist.community.entity.Review;
import com.garberia.hypnotherapist.util.omeview.xlist.BaseListView;

class ReplyClickListener extends BaseListView.ItemClickListener<Review>{
	final DetailsActivity activity;
	
	ReplyClickListener(DetailsActivity activity){
		this.activity=activity;
	}
	@Override
	public void onItemClick(Review review, int position) {
		if(review!=null){
			Intent intent=new Intent(activity,CommentsReplyActivity.class);
			Bundle bundle=new Bundle();
			bundle.putSerializable("comment", review);
			bundle.putInt("forumPost_memberId", activity.thread.getMemberId());
			bundle.putInt("flag", 1);
			bundle.putString("role", activity.authorRole);
			bundle.putSerializable("dto", activity.thread);
			intent.putExtras(bundle);
			// editPosition is the tapped list position minus two, e.g. position 5 is stored as 3,
			// kept on the activity for when the reply screen returns.
			activity.editPosition=position-2;
			activity.startActivityForResult(intent, 2);
			
		}
	}

}
