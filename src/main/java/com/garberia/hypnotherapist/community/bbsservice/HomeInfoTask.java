/*
 * Runs the GetBBSHomeInfo request off the caller's thread. It sends the app id, the channel id as
 * member_id and the IMEI as client_key, packed by BbsServiceUtil.buildDataJsonParams. The raw data
 * object is saved to preferences, then its ad and recommend_forums arrays become AdInfo and
 * RecommendInfo lists. Results reach the caller only through the handler, and the task writes the
 * shared config field on the BbsServiceUtil it was given.
 */
package com.garberia.hypnotherapist.community.bbsservice;

import android.content.Context;
import android.os.Handler;
import android.util.Log;

import com.garberia.hypnotherapist.fourm.model.AdInfo;
import com.garberia.hypnotherapist.fourm.model.RecommendInfo;
import com.garberia.hypnotherapist.util.common.AppConstants;
import com.garberia.hypnotherapist.util.config.Config;
import com.garberia.hypnotherapist.util.data.AppPreferences;
import com.garberia.hypnotherapist.util.asynctask.WebServiceClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Background job for loadBbsHomeInfo. It reports code 6005 with a map of ad and recommended-forum
 * lists, the server err_code with its msg, or 2000 when there is no usable reply.
 */
class HomeInfoTask implements Runnable {
	private final Context context;
	private final Handler handler;
	final BbsServiceUtil serviceUtil;

	HomeInfoTask(BbsServiceUtil serviceUtil, Context context, Handler handler) {
		this.serviceUtil = serviceUtil;
		this.context = context;
		this.handler = handler;
	}

	@Override
	public void run() {
		// The application object must be a Config; a ClassCastException here is not caught and
		// ends the task without any message.
		serviceUtil.config = ((Config) this.context.getApplicationContext());
		String responseResult = null;
		HashMap params = new HashMap();
		params.put("app_id", AppConstants.APP_ID);
		params.put("member_id", serviceUtil.config.getChannelId());
		params.put("client_key", serviceUtil.config.getImei());
		responseResult = WebServiceClient.requestServer("GetBBSHomeInfo",
				serviceUtil.buildDataJsonParams(params));
		
		Log.d("LoadBBSServiceJsonUtil", "GetBBSHomeInfo::" + responseResult);
		if (responseResult != null)
			try {
				JSONObject resultObject = new JSONObject(responseResult);
				int result = resultObject.getInt("err_code");
				String msg = resultObject.getString("msg");
				if (result == 0) {
					JSONObject data = resultObject.getJSONObject("data");
					// The data object is cached before the lists are parsed, so it is stored even
					// when a later field is missing and 2000 is posted.
					AppPreferences.setTemp4BBSInfo(this.context,data.toString());
					
					List advertList = new ArrayList();
					// Both arrays are required, since getJSONArray throws on a missing key and
					// that gives 2000. An empty array just yields an empty list, and 6005 is still
					// posted.
					JSONArray ad = data.getJSONArray("ad");
					Log.d("LoadBBSServiceJsonUtil", "ad::" + ad);
					if ((ad != null) && (ad.length() > 0)) {
						for (int i = 0; i < ad.length(); i++) {
							// Every ad needs id, title, img_url and url; one missing field fails
							// the whole reply, so no partial list is sent.
							JSONObject adInfo = ad.getJSONObject(i);
							AdInfo info = new AdInfo();
							info.setId(adInfo.getInt("id"));
							info.setTitle(adInfo.getString("title"));
							info.setImgUrl(adInfo.getString("img_url"));
							info.setUrl(adInfo.getString("url"));
							advertList.add(info);
						}
					}
					
					List recommendList = new ArrayList();
					JSONArray recommend_forums = data.getJSONArray("recommend_forums");
					Log.d("LoadBBSServiceJsonUtil", "recommend_forums::" + recommend_forums);
	                if ((recommend_forums != null) && (recommend_forums.length() > 0)) {
	                	for (int i = 0; i < recommend_forums.length(); i++) {
	                		JSONObject recommend_forum = recommend_forums.getJSONObject(i);
	                		RecommendInfo info = new RecommendInfo();
	                		info.setId(recommend_forum.getInt("id"));
	                		info.setTitle(recommend_forum.getString("title"));
	                		info.setHeadBgUrl(recommend_forum.getString("head_bg_url"));
	                		info.setImgUrl(recommend_forum.getString("img_url"));
	                		// is_recommend must be a JSON boolean or the string true or false;
	                		// anything else throws and gives 2000.
	                		info.setRecommend(recommend_forum.getBoolean("is_recommend"));
	                		info.setSubtitle(recommend_forum.getString("subtitle"));
	                		recommendList.add(info);
	                	}
	                }
					HashMap resultMap = new HashMap();
					resultMap.put("bbsHomeADInfoDTOs", advertList);
					resultMap.put("bbsHomeRecommendInfoDTOs", recommendList);
					serviceUtil.postResult(this.handler, 6005, resultMap);
				} else {
					serviceUtil.postResult(this.handler, result, msg);
				}
			} catch (OutOfMemoryError e) {
				e.printStackTrace();
				System.gc();
				// Both failure paths post 2000, so a waiting handler always gets an answer, unlike
				// the loaders in BaseBbsLoader.
				serviceUtil.postResult(this.handler, 2000, null);
			} catch (JSONException e) {
				e.printStackTrace();
				Log.e("LoadBBSServiceJsonUtil", "GetBBSHomeInfo-json-发现异常");
				serviceUtil.postResult(this.handler, 2000, null);
			}
		else
			serviceUtil.postResult(this.handler, 2000, null);
	}
}
