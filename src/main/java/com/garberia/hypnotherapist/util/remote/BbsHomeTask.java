/*
 * Fetches the forum home page data from the GetBBSHomeInfo server call on whichever thread runs
 * it, and reports the outcome to a Handler through the shared BbsServiceJsonUtil. The reply's data
 * object is first cached raw in preferences. Its ad list and recommended-forum list are then
 * turned into DTO lists and sent together as one map under code 6005. A nonzero err_code is
 * forwarded as the message code with the server msg, and a null reply sends 2000. JSON failures
 * and out-of-memory errors are only logged and send nothing, so the handler may never hear back.
 */
package com.garberia.hypnotherapist.util.remote;

import android.content.Context;
import android.os.Handler;
import android.util.Log;

import com.garberia.hypnotherapist.fourm.model.BbsHomeADInfoDTO;
import com.garberia.hypnotherapist.fourm.model.BbsHomeRecommendInfoDTO;
import com.garberia.hypnotherapist.util.common.AppConstants;
import com.garberia.hypnotherapist.util.config.Config;
import com.garberia.hypnotherapist.util.data.AppPreferences;
import com.garberia.hypnotherapist.util.asynctask.WebServiceClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class BbsHomeTask implements Runnable {
    final BbsServiceJsonUtil service;
    private final Context context;
    private final Handler handler;

    BbsHomeTask(BbsServiceJsonUtil service, Context context, Handler handler) {
        this.service = service;
        this.context = context;
        this.handler = handler;
    }

    @Override
    public void run() {
        // Stores the application Config on the shared service field before reading from it. The
        // cast requires the application object to be a Config; otherwise run fails with
        // ClassCastException before any request is made.
        service.config = ((Config) context.getApplicationContext());
        Map<String, Object> paramsMap = new HashMap<String, Object>();
        paramsMap.put("app_id", AppConstants.APP_ID);
        paramsMap.put("member_id", service.config.getMemberId());
        paramsMap.put("client_key", service.config.getClientKey());
        String jsonStr = WebServiceClient.requestServer("GetBBSHomeInfo", service.wrapDataJson(paramsMap));
        Log.d("LoadBBSServiceJsonUtil", "GetBBSHomeInfo::" + jsonStr);
        if (jsonStr != null) {
            try {
                JSONObject jsObj = new JSONObject(jsonStr);
                int err_code = jsObj.getInt("err_code");
                String msg = jsObj.getString("msg");
                if (err_code == 0) {
                    JSONObject data = jsObj.getJSONObject("data");
                    // The raw data is cached before the lists are parsed. A reply whose ad or
                    // forum entries fail to parse therefore still updates the cache, even though
                    // no message is sent.
                    AppPreferences.setTemp4BBSInfo(context, data.toString());
                    List bbsHomeADInfoDTOs = new ArrayList();
                    // getJSONArray throws JSONException when the key is absent, which aborts the
                    // whole parse; an empty array just yields an empty list.
                    JSONArray adInfos = data.getJSONArray("ad");
                    Log.d("LoadBBSServiceJsonUtil", "ad::" + adInfos);
                    if (adInfos != null && adInfos.length() > 0) {
                        for (int i = 0; i < adInfos.length(); i++) {
                            JSONObject adInfo = adInfos.getJSONObject(i);
                            BbsHomeADInfoDTO bbsHomeADInfoDTO = new BbsHomeADInfoDTO();
                            bbsHomeADInfoDTO.setId(adInfo.getInt("id"));
                            bbsHomeADInfoDTO.setTitle(adInfo.getString("title"));
                            bbsHomeADInfoDTO.setImgUrl(adInfo.getString("img_url"));
                            bbsHomeADInfoDTO.setUrl(adInfo.getString("url"));
                            bbsHomeADInfoDTOs.add(bbsHomeADInfoDTO);
                        }
                    }
                    List bbsHomeRecommendInfoDTOs = new ArrayList();
                    JSONArray recommandInfos = data.getJSONArray("recommend_forums");
                    Log.d("LoadBBSServiceJsonUtil", "recommend_forums::" + recommandInfos);
                    if (recommandInfos != null && recommandInfos.length() > 0) {
                        for (int i = 0; i < recommandInfos.length(); i++) {
                            JSONObject recommandInfo = recommandInfos.getJSONObject(i);
                            BbsHomeRecommendInfoDTO bbsHomeRecommendInfoDTO = new BbsHomeRecommendInfoDTO();
                            bbsHomeRecommendInfoDTO.setId(recommandInfo.getInt("id"));
                            bbsHomeRecommendInfoDTO.setTitle(recommandInfo.getString("title"));
                            bbsHomeRecommendInfoDTO.setHeadBgUrl(recommandInfo.getString("head_bg_url"));
                            bbsHomeRecommendInfoDTO.setImgUrl(recommandInfo.getString("img_url"));
                            // getBoolean accepts a JSON boolean or the strings "true"/"false"; any
                            // other value throws, and the whole reply is dropped.
                            bbsHomeRecommendInfoDTO.setRecommend(recommandInfo.getBoolean("is_recommend"));
                            bbsHomeRecommendInfoDTO.setSubtitle(recommandInfo.getString("subtitle"));
                            bbsHomeRecommendInfoDTOs.add(bbsHomeRecommendInfoDTO);
                        }
                    }
                    // Both lists go into one raw map under these key names, so the receiving
                    // handler must read them with the same keys and cast them back to the DTO
                    // lists.
                    Map map = new HashMap();
                    map.put("bbsHomeADInfoDTOs", bbsHomeADInfoDTOs);
                    map.put("bbsHomeRecommendInfoDTOs", bbsHomeRecommendInfoDTOs);
                    service.sendMessage(handler, 6005, map);
                } else {
                    service.sendMessage(handler, err_code, msg);
                }
            } catch (OutOfMemoryError e) {
                e.printStackTrace();
                System.gc();
            } catch (JSONException e2) {
                e2.printStackTrace();
                Log.e("LoadBBSServiceJsonUtil", "GetBBSHomeInfo-json-发现异常");
            }
        } else {
            service.sendMessage(handler, 2000, null);
        }
    }
}
