/*
 * Loads one page of threads for a fixed navigation bar id into the community list, keeping the
 * page counter on the activity so each call asks for the next page.
 */
package com.garberia.hypnotherapist.community;

import com.garberia.hypnotherapist.community.entity.DataJson;
import com.garberia.hypnotherapist.community.entity.ForumThread;
import com.garberia.hypnotherapist.community.request.BBSNavigationThreadsRequest;
import com.garberia.hypnotherapist.util.omeview.xlist.BaseListView;

import java.util.HashMap;
import java.util.List;

/**
 * @ClassName: CommunityNavigationLoader
 * @Description: 社区Activity头部导航数据加载器
 */
class CommunityNavigationLoader extends BaseListView.DataLoader<ForumThread> {

	/**
	 * Navigation bar whose threads this loader fetches; it is fixed at construction.
	 */
	private final int navigationBarId;
	final CommunityActivity activity;

	CommunityNavigationLoader(CommunityActivity activity, int navigationBarId) {
		this.activity = activity;
		this.navigationBarId = navigationBarId;
	}

	@SuppressWarnings("unchecked")
	@Override
	public HashMap<String, Object> loadData(int position, int page,
			List<ForumThread> data) throws Exception {
		// 重置页码
		if (position == 0) {
			activity.page = 1;
		}

		DataJson json = new DataJson(activity.context, activity.page,
				navigationBarId, null);
		HashMap<String, Object> params = json.toParams();

		HashMap<String, Object> result = new BBSNavigationThreadsRequest(activity.context,
				"GetBBSThreadByNavigationBarId", params,
				activity.handler).getResultMap();
		// Message 1 makes the handler hide the header progress bar and the all-show view on the UI
		// thread once the request has returned.
		activity.handler.sendEmptyMessage(1);
		// The counter advances only when threads came back; for example, page 3 with 20 threads
		// stores 4. An empty page leaves the counter as it is, so the next call asks for the same
		// page again.
		List<ForumThread> dtos = (List<ForumThread>) result.get("list");
		if (dtos.size() > 0) {
			activity.page++;
		}

		// "page" holds the counter after the increment, unlike FindMoreListLoader, which stores it
		// before.
		result.put("page", activity.page);
		return result;
	}

}
