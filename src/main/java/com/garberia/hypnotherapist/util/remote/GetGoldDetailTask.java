/*
 * Fetches one page of the current member's gold history and delivers it to a Handler. run() sets
 * api.config from the application context and sends the page index and size to GetGoldDetail. On
 * success it sends two messages in order: 10102 with the total count as a string, then either 0
 * with the parsed list or 2000 with the server msg. Failures map to the reply's err_code, to 1 for
 * unparsable JSON, or to 10041 for a null reply.
 */
package com.garberia.hypnotherapist.util.remote;

import android.content.Context;
import android.os.Handler;

import com.garberia.hypnotherapist.util.common.AppConstants;
import com.garberia.hypnotherapist.util.config.Config;
import com.garberia.hypnotherapist.util.family.GoldDetail;
import com.garberia.hypnotherapist.util.asynctask.WebServiceClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class GetGoldDetailTask implements Runnable {
	private final Context	context;
	private final Handler	handler;
	private final int		pageIndex;
	private final int		pageSize;
	final ForumService		api;
	
	GetGoldDetailTask(ForumService api, Context _context, int _pageIndex,
			int _pageSize, Handler _handler) {
		this.api = api;
		context = _context;
		pageIndex = _pageIndex;
		pageSize = _pageSize;
		handler = _handler;
	}
	
	@Override
	public void run() {
		HashMap<String, Object> params = new HashMap<String, Object>();
		api.config = (Config) context.getApplicationContext();
		params.put("app_id", AppConstants.APP_ID);
		params.put("member_id", api.config.getMemberId());
		params.put("client_key", api.config.getClientKey());
		params.put("page_index", pageIndex);
		params.put("page_size", pageSize);
		// only the keys are logged, the client key stays out of the log
		System.out.println("PARAMS=" + params.keySet().toString());
		
		String resultStr = WebServiceClient.requestServer("GetGoldDetail",
				new ForumService().wrapDataJson(params));
		List<GoldDetail> goldDetails = new ArrayList<GoldDetail>();
		if (resultStr != null) {
			System.out.println("resultStr =" + resultStr);
			try {
				JSONObject jsonRet = new JSONObject(resultStr);
				int ret = jsonRet.getInt("ret");
				int err_code = jsonRet.getInt("err_code");
				String msg = jsonRet.getString("msg");
				// Both ret and err_code must be 0. A reply with err_code 0 and a non-zero ret
				// falls to the else branch, so the handler receives code 0 with the msg String as
				// payload.
				if (err_code == 0 && ret == 0) {
					JSONObject obj = jsonRet.getJSONObject("data");
					// The total is sent before the entries are parsed, so a malformed entry later
					// gives the handler 10102 followed by 1.
					api.sendMessage(handler, 10102, String
									.valueOf(obj.getInt("total_number")));
					JSONArray data = obj.getJSONArray("gold_detail");
					// An empty gold_detail array yields 2000 with msg instead of an empty list; a
					// missing key makes getJSONArray throw, which becomes code 1.
					if (data != null && data.length() > 0) {
						for (int i = 0; i < data.length(); i++) {
							JSONObject goldDetailObj = data.getJSONObject(i);
							GoldDetail goldDetail = new GoldDetail();
							goldDetail.setName(goldDetailObj.getString("name"));
							goldDetail.setCreatedDate(goldDetailObj
									.getString("created_date"));
							goldDetail.setGold(goldDetailObj.getInt("gold"));
							// Entries whose gold is 0 are dropped. With golds 5, 0 and -2 the list
							// holds two items, and if every entry is 0 the handler still gets code
							// 0 with an empty list.
							if (goldDetail.getGold() != 0) {
								goldDetails.add(goldDetail);
							}
						}
						api.sendMessage(handler, 0, goldDetails);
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
