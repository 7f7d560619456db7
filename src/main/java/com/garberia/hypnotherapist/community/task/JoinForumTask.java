/*
 * Joins a forum, mirroring ExitForumTask. doWork sends AddMyForum with the forum id and, on
 * success only, marks the forum joined, sets the join flag on matching entries of the cached
 * recommended list and puts the forum first in the cached list of the user's own forums. onSuccess
 * switches the button text to the exit label, or shows the error text.
 */
package com.garberia.hypnotherapist.community.task;

import android.content.Context;
import android.os.Handler;
import android.widget.TextView;
import android.widget.Toast;

import com.garberia.hypnotherapist.R;
import com.garberia.hypnotherapist.community.entity.DataJson;
import com.garberia.hypnotherapist.community.entity.ForumInfo;
import com.garberia.hypnotherapist.community.request.JoinForumRequest;
import com.garberia.hypnotherapist.util.asynctask.CallbackTask;
import com.garberia.hypnotherapist.util.data.AppPreferences;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * ====加入板块
 * 
 */
public class JoinForumTask extends CallbackTask {
	private String errorMessage;

	boolean joinSucceeded = false;
	JoinForumRequest request;

	Handler handler;
	ForumInfo forum;
	TextView forumView;

	public JoinForumTask(Context context, ForumInfo forum, TextView forumView,
			Handler handler) {
		super(context, true, context.getResources().getString(
				R.string.joining_comm));
		this.forum = forum;// forum对象
		this.forumView = forumView;
		this.handler = handler;
	}

	@Override
	protected void doWork() throws Exception {
		String method = "AddMyForum";
		DataJson dataJson = new DataJson(context, -1, -1, forum.getId());
		request = new JoinForumRequest(context, method, dataJson.toParams(),
				handler);
		errorMessage = request.getErrorMessage();

		if (request.isFinished()) {
			forum.setJoin(true);

			try {
				List<ForumInfo> infos1 = new ArrayList<ForumInfo>();
				List<ForumInfo> infos2 = new ArrayList<ForumInfo>();

				JSONArray jsonArray1 = new JSONArray(
						AppPreferences.getRecommendedCircle(context));
				if (jsonArray1 != null && jsonArray1.length() > 0) {
					for (int i = 0; i < jsonArray1.length(); i++) {
						infos1.add(ForumInfo.fromJson(jsonArray1.getJSONObject(i)));
					}
				}

				for (ForumInfo i : infos1) {
					if (i.getId() == forum.getId()) {
						i.setJoin(true);
					}
				}
				// The joined forum goes in ahead of the stored entries, so cached ids 3 and 9
				// become 7, 3, 9 after joining 7; an entry with the same id already stored is not
				// removed and would then appear twice.
				infos2.add(forum);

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
				for (ForumInfo i : infos2) {
					newJsonArray2.put(ForumInfo.toJson(i));
				}
				AppPreferences.setMyCircle(context, newJsonArray2.toString());

			} catch (JSONException e) {
				e.printStackTrace();
			}

		}

	}

	@Override
	protected void onSuccess() {
		// Reads the request field assigned in doWork rather than a stored flag.
		if (request.isFinished()) {
			forumView.setText(R.string.topic_exit);
			forumView.setSelected(false);
		} else {
			if (errorMessage != null) {
				Toast.makeText(context, errorMessage, Toast.LENGTH_LONG).show();
			}
		}
	}

}
