/*
 * Loads one page of replies to the activity's current comment for the reply list, using the id of
 * the last shown reply as a cursor. It reads and advances the activity's shared page counter and
 * returns the request's result map with that counter under "page".
 */
package com.garberia.hypnotherapist.community;

import android.util.Log;

import com.garberia.hypnotherapist.community.entity.DataJson;
import com.garberia.hypnotherapist.community.entity.Subreview;
import com.garberia.hypnotherapist.community.request.BBSSubReviewsRequest;
import com.garberia.hypnotherapist.util.omeview.xlist.BaseListView;

import java.util.HashMap;
import java.util.List;

/**
 * @ClassName: CommentsReplyListLoader
 * @Description: 评论回复的数据加载器
 */
class CommentsReplyListLoader extends BaseListView.DataLoader<Subreview> {

	final CommentsReplyActivity activity;

	CommentsReplyListLoader(CommentsReplyActivity activity) {
		this.activity = activity;
	}

	@SuppressWarnings("unchecked")
	@Override
	public HashMap<String, Object> loadData(int position, int page,
			List<Subreview> data) throws Exception {
		// 重置页码
		if (position == 0) {
			activity.page = 1;
		}
		int subreviewId;
		// The cursor is 0 on a refresh (position 0), before the adapter exists, or when the
		// adapter is empty. Otherwise it is the id of the last item; for example, replies 11, 12
		// and 17 give 17.
		if (activity.replyAdapter == null || position == 0
				|| activity.replyAdapter.getList().size() <= 0) {
			subreviewId = 0;
		} else {
			subreviewId = activity.replyAdapter.getList().get(
					activity.replyAdapter.getCount() - 1).getId();
		}
		Log.e("tkz", "subreview_id::" + subreviewId);

		DataJson dataJson = new DataJson(activity.context);
		int reviewId = activity.comment.getId();
		int threadId = activity.comment.getThreadId();
		int customId = 0;
		int isAscend = 1;
		dataJson.setReplyList(threadId, reviewId, subreviewId,
				customId, isAscend);

		BBSSubReviewsRequest r = new BBSSubReviewsRequest(activity.context,
				"GetBBSSubReviewsByReviewId", dataJson.toParams(),
				activity.handler);
		HashMap<String, Object> result = r.getResultMap();

		// The result map must hold a "list". The counter only moves on when replies came back, so
		// page 1 with ten replies stores 2 under "page", and an empty page keeps 1.
		List<Subreview> subreviews = (List<Subreview>) result.get("list");

		if (subreviews.size() > 0) {
			activity.page++;
		}
		result.put("page", activity.page);
		return result;
	}
}
