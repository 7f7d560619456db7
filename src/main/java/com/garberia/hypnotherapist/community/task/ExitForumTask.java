/*
 * Leaves a forum and keeps two cached forum lists in AppPreferences in step. doWork sends
 * DeleteMyForum with the forum id; on success it rewrites the recommended list with that forum's
 * join flag cleared and the user's own list without it. onSuccess reads the same request again to
 * switch the button text to the join label, or shows the error text.
 */
package com.garberia.hypnotherapist.community.task;

import android.content.Context;
import android.os.Handler;
import android.widget.TextView;
import android.widget.Toast;

import com.garberia.hypnotherapist.R;
import com.garberia.hypnotherapist.community.entity.DataJson;
import com.garberia.hypnotherapist.community.entity.ForumInfo;
import com.garberia.hypnotherapist.community.request.QuitForumRequest;
import com.garberia.hypnotherapist.util.asynctask.CallbackTask;
import com.garberia.hypnotherapist.util.data.AppPreferences;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * ====退出板块
 * 
 */
public class ExitForumTask extends CallbackTask {

	boolean exited = false;
	private String errorMessage;
	Handler handler;
	ForumInfo forum;
	TextView forumView;
	QuitForumRequest request;

	public ExitForumTask(Context context, ForumInfo forum, TextView forumView,
			Handler handler) {
		super(context, true, context.getResources().getString(
				R.string.exiting_comm));
		this.forum = forum;
		this.forumView = forumView;
		this.handler = handler;
	}

	@Override
	protected void doWork() throws Exception {
		String method = "DeleteMyForum";
		DataJson dataJson = new DataJson(context, -1, -1, forum.getId());
		request = new QuitForumRequest(context, method, dataJson.toParams(),
				handler);
		errorMessage = request.getErrorMessage();

		// This runs before the outcome is checked, so the passed-in forum is marked as not joined
		// even when the request fails.
		forum.setJoin(false);
		boolean finished = request.isFinished();

		if (finished) {
			try {
				List<ForumInfo> infos1 = new ArrayList<ForumInfo>();
				List<ForumInfo> infos2 = new ArrayList<ForumInfo>();

				JSONArray jsonArray1 = new JSONArray(
						AppPreferences.getRecommendedCircle(context));

				if (jsonArray1 != null && jsonArray1.length() > 0) {
					for (int i = 0; i < jsonArray1.length(); i++) {
						infos1.add(ForumInfo.fromJson(jsonArray1
								.getJSONObject(i)));
					}
				}

				// Entries are matched by id; every match is kept but flagged as not joined.
				for (ForumInfo i : infos1) {
					if (i.getId() == forum.getId()) {
						i.setJoin(false);
					}
				}

				JSONArray jsonArray2 = new JSONArray(
						AppPreferences.getMyCircle(context));
				if (jsonArray2 != null && jsonArray2.length() > 0) {
					for (int i = 0; i < jsonArray2.length(); i++) {
						infos2.add(ForumInfo.fromJson(jsonArray2
								.getJSONObject(i)));
					}
				}

				JSONArray newJsonArray1 = new JSONArray();
				for (ForumInfo i : infos1) {
					newJsonArray1.put(ForumInfo.toJson(i));
				}
				AppPreferences.setRecommendedCircle(context,
						newJsonArray1.toString());

				JSONArray newJsonArray2 = new JSONArray();
				// Matching entries are dropped here: a cached list with ids 3, 7 and 9 becomes 3
				// and 9 when leaving forum 7.
				for (ForumInfo i : infos2) {
					if (i.getId() != forum.getId()) {
						newJsonArray2.put(ForumInfo.toJson(i));
					}
				}
				AppPreferences.setMyCircle(context, newJsonArray2.toString());

			} catch (JSONException e) {
				e.printStackTrace();
			}

		}

	}

	@Override
	protected void onSuccess() {
		// request is the field set in doWork, so this must run after doWork has assigned it.
		if (request.isFinished()) {
			forumView.setText(R.string.topic_join);
			forumView.setSelected(true);
		} else {
			if (errorMessage != null) {
				Toast.makeText(context, errorMessage, Toast.LENGTH_LONG).show();
			}
		}
	}

}
