/*
 * Fetches one page of like messages through the GetLikeMessages action, in the same way as the
 * comment and notice loaders. The request is built from the activity's context, page field and
 * callback. The page field is reset on position 0 and bumped only after a page that returns items.
 */
package com.garberia.hypnotherapist.message;

import com.garberia.hypnotherapist.community.entity.DataJson;
import com.garberia.hypnotherapist.message.entity.LikeMessage;
import com.garberia.hypnotherapist.message.request.LikeMessageRequest;
import com.garberia.hypnotherapist.util.omeview.xlist.BaseListView;

import java.util.HashMap;
import java.util.List;

/**
 * Loads the pages of the likes given to the member's reviews, newest first.
 */
class PraiseListLoader extends BaseListView.DataLoader<LikeMessage> {
	final SystemActivity activity;

	PraiseListLoader(SystemActivity activity) {
		this.activity = activity;
	}

	@Override
	public HashMap<String, Object> loadData(int position, int pageSize, List<LikeMessage> data) throws Exception {
		// Restarting at page 1 keeps a refresh from carrying on from the page number left by
		// earlier scrolling.
		if (position == 0) {
			activity.page = 1;
		}
		DataJson dataJson = new DataJson(activity.context, activity.page, 0);
		HashMap<String, Object> map = new LikeMessageRequest(activity.context, "GetLikeMessages", dataJson.toParams(), activity.callback).getResultMap();
		if (((List<?>) map.get("list")).size() > 0) {
			activity.page++;
		}
		return map;
	}
}
