/*
 * Loads one page of a forum's threads via GetBBSThreadsByForumId and reports the count, pinned
 * posts and regular posts to the Handler as separate messages. The member id is added only when
 * the user is logged in, and no client key is sent. Both the stick and threads arrays are turned
 * into ForumPost lists by BbsServiceJsonUtil.parseForumPosts.
 */
package com.garberia.hypnotherapist.util.remote;

import android.content.Context;
import android.os.Handler;
import android.util.Log;

import com.garberia.hypnotherapist.fourm.model.ForumPost;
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
 * 获取论坛帖子
 */
class GetThreadsByForumIdTask implements Runnable {

    private final BbsServiceJsonUtil service;
    private final Context context;
    private final int forumId;
    private final int pageIndex;
    private final int pageSize;
    private final Handler handler;

    GetThreadsByForumIdTask(BbsServiceJsonUtil service, Context context, int forumId, int pageIndex, int pageSize, Handler handler) {
        this.service = service;
        this.context = context;
        this.forumId = forumId;
        this.pageIndex = pageIndex;
        this.pageSize = pageSize;
        this.handler = handler;
    }

    @Override
    public void run() {

        service.config = (Config) context.getApplicationContext();
        HashMap<String, Object> param = new HashMap<>();
        param.put("app_id", AppConstants.appId);
        param.put("forum_id", forumId);
        // Guests omit member_id entirely, so the config's member id is read only for logged-in
        // users.
        if (AppPreferences.isLoggedIn(context)) {
            param.put("member_id", service.config.getMemberId());
        }
        param.put("page_index", pageIndex);
        param.put("page_size", pageSize);

        String resultJson = WebServiceClient.requestServer("GetBBSThreadsByForumId",
                service.wrapDataJson(param));
        Log.d("LoadBBSServiceJsonUtil", "GetBBSThreadsByForumId::" + resultJson);
        List<ForumPost> threadsList = new ArrayList<>();
        List<ForumPost> top3List = new ArrayList<>();
        if (resultJson != null) {
            try {
                JSONObject jo = new JSONObject(resultJson);
                int errCode = jo.getInt("err_code");
                String msg = jo.getString("msg");
                if (errCode == 0) {
                    JSONObject data = jo.getJSONObject("data");
                    System.out.println("TTTTT" + data.getInt("total_number"));
                    // A zero total sends 33303 with no obj in place of 10102; otherwise 10102
                    // carries the total as an Integer. For example, total_number 0 gives 33303,
                    // and 25 gives 10102 with 25.
                    if (data.getInt("total_number") == 0) {
                        System.out.println("TTTTTYes");
                        service.sendMessage(handler, 33303, null);
                    } else {
                        System.out.println("TTTTTNo");
                        service.sendMessage(handler, 10102, Integer.valueOf(data.getInt("total_number")));
                    }

                    // stick and threads are both optional and checked with has; each is sent only
                    // when present and non-empty, stick as 6013 before threads as 6007.
                    if (data.has("stick")) {
                        Log.v("LoadBBSServiceJsonUtil", "stick");
                        JSONArray stick = data.getJSONArray("stick");
                        if (stick != null && stick.length() > 0) {
                            // top3List holds whatever parseForumPosts returns for stick; no limit
                            // on its size is applied here.
                            top3List.addAll(BbsServiceJsonUtil.parseForumPosts(stick));
                            service.sendMessage(handler, 6013, top3List);
                        }
                    }
                    if (data.has("threads")) {
                        Log.v("LoadBBSServiceJsonUtil", "threads");
                        JSONArray threads = data.getJSONArray("threads");
                        if (threads != null && threads.length() > 0) {
                            threadsList.addAll(BbsServiceJsonUtil.parseForumPosts(threads));
                            // If parsing threads fails after stick was sent, the handler has
                            // already received 10102 or 33303 and 6013 before the 2000 error.
                            service.sendMessage(handler, 6007, threadsList);
                        }
                    }
                } else {
                    // With a non-zero err_code nothing from data is read, so only the server code
                    // and msg reach the handler.
                    service.sendMessage(handler, errCode, msg);
                }
            } catch (OutOfMemoryError e) {
                e.printStackTrace();
                System.gc();
                service.sendMessage(handler, 2000, null);
            } catch (JSONException e) {
                e.printStackTrace();
                service.sendMessage(handler, 2000, null);
                Log.e("LoadBBSServiceJsonUtil", "GetBBSThreadsByForumId-json-发现异常");
            }
        } else {
            service.sendMessage(handler, 2000, null);
        }
    }
}
