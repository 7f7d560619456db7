/*
 * Loads one page of reviews for the activity's thread through a blocking BbsRequest, using the id
 * of the last listed review as the cursor for later pages. The page counter lives on the activity
 * rather than in the loader, and the returned map carries the result list plus the updated page.
 */
package com.garberia.hypnotherapist.community;

import android.util.Log;

import com.garberia.hypnotherapist.community.entity.DataJson;
import com.garberia.hypnotherapist.community.entity.Review;
import com.garberia.hypnotherapist.community.request.BbsRequest;
import com.garberia.hypnotherapist.util.omeview.xlist.BaseListView;

import java.util.HashMap;
import java.util.List;

class ReviewListLoader extends BaseListView.DataLoader<Review>{
	final DetailsActivity activity;
	private final boolean byMember;
	private final boolean loadAll;
	
	ReviewListLoader(DetailsActivity activity, boolean byMember, boolean loadAll){
		this.activity=activity;
		this.byMember=byMember;
		this.loadAll=loadAll;
	}
	
	@Override
	public HashMap<String, Object> loadData(int page, int pageSize,
			List<Review> datas) throws Exception {
		// Page 0 is a fresh load: the counter resets and the cursor below stays 0.
		if(page==0){
			activity.page=0;
		}
		int review_id=0;
		// On later pages with reviews listed, the cursor is the id of the last row, e.g. rows with
		// ids 12, 9, 7 send 7.
		if(activity.commentAdapter!=null&&(page!=0)){
			if(activity.commentAdapter.getList().size()>0){
				review_id=activity.commentAdapter.getList().get(activity.commentAdapter.getCount()-1).getId();
			}
		}
		Log.e("tkz", "reviews_id::"+review_id);
		DataJson json = new DataJson(activity.context, activity.threadId, activity.page, byMember,review_id,0,loadAll);
		BbsRequest task=new BbsRequest(activity.context,"GetBBSReviewsByThreadId",json.toParams(),activity.handler);
		HashMap<String, Object> map=task.getResultMap();
		List<Review> reslutList=(List<Review>) map.get("list");
		// The counter advances only when reviews came back, so an empty page leaves it unchanged
		// for the next call.
		if(reslutList.size()>0){
			activity.page++;
		}
		map.put("page", activity.page);
		return map;
	}
}
