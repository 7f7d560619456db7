/*
 * Loads one page of forums for the find-more list, keeping the page counter on the activity so
 * each call fetches the next page. A refresh (position 0) starts again from page 1.
 */
package com.garberia.hypnotherapist.community;

import com.garberia.hypnotherapist.community.entity.DataJson;
import com.garberia.hypnotherapist.community.entity.ForumInfo;
import com.garberia.hypnotherapist.community.request.BBSForumsRequest;
import com.garberia.hypnotherapist.util.omeview.xlist.BaseListView;

import java.util.HashMap;
import java.util.List;

/**
 * @ClassName: FindMoreListLoader
 * @Description: 发现更多奥秘的数据加载器
 */
class FindMoreListLoader extends BaseListView.DataLoader<ForumInfo> {

	final FindMoreActivity activity;

	FindMoreListLoader(FindMoreActivity activity) {
		this.activity = activity;
	}

	@SuppressWarnings("unchecked")
	@Override
	public HashMap<String, Object> loadData(int position, int page,
			List<ForumInfo> data) throws Exception {
		if (position == 0) {
			activity.page = 1;
		}
		
		DataJson dataJson = new DataJson(activity.context, activity.page, 0);
		HashMap<String, Object> params = dataJson.toParams();
		HashMap<String, Object> result = new BBSForumsRequest(activity.context,
				"GetBBSForums", params, activity.callback).getResultMap();
		// "page" is stored before the increment; for example, loading page 2 with results reports
		// 2 while the activity moves on to 3.
		result.put("page", activity.page);
		List<ForumInfo> dtos = (List<ForumInfo>) result.get("list");
		// An empty page leaves the counter unchanged, so the next call asks for the same page.
		if (dtos.size() > 0) {
			activity.page++;
		}
		return result;
	}
}
