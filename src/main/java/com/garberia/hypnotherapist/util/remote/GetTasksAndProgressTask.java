/*
 * Loads the member's task list with progress and reward figures and sends it to a Handler as
 * TaskProgress objects. run() sets api.config, posts the credentials to GetTasksAndProgress, and
 * requires both ret and err_code to be 0 before reading data.tasks. Outcomes are 0 with the list,
 * 2000 with msg for an empty array, the err_code for other replies, 1 for unparsable JSON, and
 * 10041 for a null reply. Unlike the gold and order pages, no total count message is sent first.
 */
package com.garberia.hypnotherapist.util.remote;

import android.content.Context;
import android.os.Handler;
import android.util.Log;

import com.garberia.hypnotherapist.util.common.AppConstants;
import com.garberia.hypnotherapist.util.config.Config;
import com.garberia.hypnotherapist.util.family.TaskProgress;
import com.garberia.hypnotherapist.util.asynctask.WebServiceClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class GetTasksAndProgressTask implements Runnable {
	private final Context	context;
	private final Handler	handler;
	final ForumService		api;
	
	GetTasksAndProgressTask(ForumService api, Context _context,
			Handler _handler) {
		this.api = api;
		context = _context;
		handler = _handler;
	}
	
	@Override
	public void run() {
		HashMap<String, Object> params = new HashMap<String, Object>();
		params.put("app_id", AppConstants.APP_ID);
		// api.config has to be assigned before the two getters on the next lines read the member
		// id and client key.
		api.config = (Config) context.getApplicationContext();
		params.put("member_id", api.config.getMemberId());
		params.put("client_key", api.config.getClientKey());
		// only the keys are logged, the client key stays out of the log
		Log.e("PARAMS=", params.keySet().toString());
		
		String resultStr = WebServiceClient.requestServer(
				"GetTasksAndProgress",
				new ForumService().wrapDataJson(params));
		if (resultStr != null) {
			Log.e("aTest", "resultStr : " + resultStr);
			try {
				JSONObject jsonRet = new JSONObject(resultStr);
				int ret = jsonRet.getInt("ret");
				int err_code = jsonRet.getInt("err_code");
				String msg = jsonRet.getString("msg");
				// err_code 0 with a non-zero ret reaches the else branch and sends code 0 with the
				// msg String instead of a list.
				if (err_code == 0 && ret == 0) {
					JSONObject obj = jsonRet.getJSONObject("data");
					JSONArray data = obj.getJSONArray("tasks");
					if (data != null && data.length() > 0) {
						List<TaskProgress> tasksProgress = new ArrayList<TaskProgress>();
						// All seven keys are required on every task; one missing key in any of
						// them throws, ending in code 1 with nothing of the list sent.
						for (int i = 0; i < data.length(); i++) {
							JSONObject taskObj = data.getJSONObject(i);
							TaskProgress taskProgress = new TaskProgress();
							taskProgress.setId(taskObj.getInt("id"));
							taskProgress.setName(taskObj.getString("name"));
							// The server's finished_times is stored as the progress count.
							taskProgress.setCount(taskObj.getInt("finished_times"));
							taskProgress.setExp(taskObj.getInt("exp"));
							taskProgress.setExpTimes(taskObj.getInt("exp_times"));
							taskProgress.setGold(taskObj.getInt("gold"));
							taskProgress.setGoldTimes(taskObj.getInt("gold_times"));
							tasksProgress.add(taskProgress);
						}
						api.sendMessage(handler, 0, tasksProgress);
					} else {
						api.sendMessage(handler, 2000, msg);
					}
				} else {
					api.sendMessage(handler, err_code, msg);
				}
				
			} catch (JSONException e) {
				e.printStackTrace();
				api.sendMessage(handler, 1, null);
			}
			
		} else {
			api.sendMessage(handler, 10041, null);
		}
	}
}
