/*
 * Loads one page of a forum's threads for the post list. On the first page of forumId 0, it also
 * publishes the pinned posts to the header through handler message 0. It shares pageIndex, posts,
 * nickname and the current request with the activity.
 */
package com.garberia.hypnotherapist.community;

import com.garberia.hypnotherapist.community.entity.DataJson;
import com.garberia.hypnotherapist.community.entity.ForumThread;
import com.garberia.hypnotherapist.community.request.BBSThreadsRequest;
import com.garberia.hypnotherapist.util.omeview.xlist.BaseListView;

import java.util.HashMap;
import java.util.List;

/**
 * @ClassName: PostListThreadLoader
 * @Description: 板块帖子的列表数据加载器
 */
class PostListThreadLoader extends BaseListView.DataLoader<ForumThread> {

	final PostListActivity activity;
	private final int forumId;

	PostListThreadLoader(PostListActivity activity, int forumId) {
		this.activity = activity;
		this.forumId = forumId;
	}

	@SuppressWarnings("unchecked")
	@Override
	public HashMap<String, Object> loadData(int position, int page,
			List<ForumThread> data) throws Exception {
		if (position == 0) {
			activity.pageIndex = 1;
		}

		// activity.forum must be set before loading; PostListHandler sets it before calling
		// loadForum.
		DataJson value = new DataJson(activity.context, activity.pageIndex,
				forumId, activity.forum.getId());
		HashMap<String, Object> params = value.toParams();
		activity.bbsThreadsRequest = new BBSThreadsRequest(activity.context,
				"GetBBSThreadsByForumId", params,
				activity.callback);
		HashMap<String, Object> result = activity.bbsThreadsRequest.getResultMap();

		// Only the first page with forumId 0 replaces posts with the "stick" list; page 2 leaves
		// the earlier posts as they were.
		if (activity.pageIndex == 1 && forumId == 0) {
			activity.posts = (List<ForumThread>) result.get("stick");
			activity.handler.sendEmptyMessage(0);
		}
		// "page" is stored before the increment, as in FindMoreListLoader, and the counter only
		// advances when "list" is not empty.
		result.put("page", activity.pageIndex);
		List<ForumThread> dtos = (List<ForumThread>) result.get("list");
		if (dtos.size() > 0) {
			activity.pageIndex++;
		}

		// nickname takes the result's "role" entry, which must be a String or null.
		activity.nickname = (String) result.get("role");
		return result;
	}

}
