/*
 * Fetches one forum thread by id through GetThreadInfoById and hands a fully built ForumPost to a
 * Handler as code 6016. The reply's data object is mapped field by field onto the post, followed
 * by its optional picture, audio, mix-audio and sleep lists. A nonzero err_code is forwarded with
 * the server msg. A null reply, a JSON failure or an out-of-memory error inside the try all send
 * 2000, so the handler gets one message unless an exception escapes outside that try.
 */
package com.garberia.hypnotherapist.util.remote;

import android.content.Context;
import android.os.Handler;
import android.util.Log;

import com.garberia.hypnotherapist.fourm.model.ForumMixAudioInfo;
import com.garberia.hypnotherapist.fourm.model.ForumPost;
import com.garberia.hypnotherapist.fourm.model.PostAudioInfo;
import com.garberia.hypnotherapist.fourm.model.PostImageInfo;
import com.garberia.hypnotherapist.fourm.model.PostSleepInfo;
import com.garberia.hypnotherapist.util.common.AppConstants;
import com.garberia.hypnotherapist.util.config.Config;
import com.garberia.hypnotherapist.util.asynctask.WebServiceClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class ThreadInfoTask implements Runnable {
    final BbsServiceJsonUtil service;
    private final Context context;
    /**
     * Id of the requested thread, sent as thread_id; the post's id is taken from the server's
     * data.id, not from this field.
     */
    private final int threadId;
    private final Handler handler;

    ThreadInfoTask(BbsServiceJsonUtil service, Context context, int threadId, Handler handler) {
        this.service = service;
        this.context = context;
        this.threadId = threadId;
        this.handler = handler;
    }

    @Override
    public void run() {
        // Writes the shared config field on the service. Only the member id is sent, with no
        // client key, unlike the other requests in these files.
        service.config = ((Config) context.getApplicationContext());
        Map<String, Object> paramsMap = new HashMap<String, Object>();
        paramsMap.put("app_id", AppConstants.APP_ID);
        paramsMap.put("member_id", service.config.getMemberId());
        paramsMap.put("thread_id", threadId);
        String jsonStr = WebServiceClient.requestServer("GetThreadInfoById", service.wrapDataJson(paramsMap));
        Log.d("LoadBBSServiceJsonUtil", "GetThreadInfoById::" + jsonStr);
        if (jsonStr != null) {
            try {
                // err_code and msg must both be present; a reply without msg fails parsing even
                // when err_code is 0.
                JSONObject jsObj = new JSONObject(jsonStr);
                int err_code = jsObj.getInt("err_code");
                String msg = jsObj.getString("msg");
                if (err_code == 0) {
                    JSONObject data = jsObj.getJSONObject("data");
                    ForumPost forumPost = new ForumPost();
                    // The core fields below are required: any missing key throws JSONException,
                    // and the whole thread is reported as 2000.
                    forumPost.setId(data.getInt("id"));
                    forumPost.setForumId(data.getInt("forum_id"));
                    forumPost.setRecommendType(data.getInt("recommend_type"));
                    forumPost.setMemberId(data.getInt("member_id"));
                    forumPost.setUserName(data.getString("user_name"));
                    forumPost.setUserAvatar(data.getString("user_avatar"));
                    forumPost.setUserLevel(data.getInt("user_level"));
                    // is_official and is_great_masterl are tolerated when absent or malformed; the
                    // exception is printed and the field keeps its ForumPost default.
                    try {
                        forumPost.setOfficial(data.getBoolean("is_official"));
                    } catch (Exception e2) {
                        e2.printStackTrace();
                    }
                    try {
                        forumPost.setGreatMaster(data.getBoolean("is_great_masterl"));
                    } catch (Exception e2) {
                        e2.printStackTrace();
                    }
                    forumPost.setTitle(data.getString("title"));
                    forumPost.setContent(data.getString("content"));
                    forumPost.setLike(data.getBoolean("is_like"));
                    forumPost.setLikeCount(data.getInt("like_count"));
                    // Share and view counts are read only here; the review listing in
                    // MyReviewsTask does not set them.
                    forumPost.setShareCount(data.getInt("share_count"));
                    forumPost.setViewCount(data.getInt("view_count"));
                    forumPost.setReviewCount(data.getInt("review_count"));
                    forumPost.setCreatedDate(data.getString("created_date"));
                    // Each media array must be present, though it may be empty. An empty array
                    // leaves the list unset on the post instead of setting an empty list.
                    JSONArray pics = data.getJSONArray("pics");
                    if (pics != null && pics.length() > 0) {
                        List forumPostImageInfos = new ArrayList();
                        for (int i = 0; i < pics.length(); i++) {
                            JSONObject imgObj = pics.getJSONObject(i);
                            PostImageInfo postImageInfo = new PostImageInfo();
                            postImageInfo.setUrl(imgObj.getString("url"));
                            // A missing icon_preview becomes an empty string, so image entries
                            // built here never leave it unset.
                            if (imgObj.has("icon_preview")) {
                                postImageInfo.setIconPreview(imgObj.getString("icon_preview"));
                            } else {
                                postImageInfo.setIconPreview("");
                            }
                            forumPostImageInfos.add(postImageInfo);
                        }
                        forumPost.setImageInfos(forumPostImageInfos);
                    }
                    // Audio entries require all five keys; type is kept as the raw integer from
                    // the server.
                    JSONArray audios = data.getJSONArray("audios");
                    if (audios != null && audios.length() > 0) {
                        List forumPostAudioInfos = new ArrayList();
                        for (int i = 0; i < audios.length(); i++) {
                            JSONObject audioObj = audios.getJSONObject(i);
                            PostAudioInfo postAudioInfo = new PostAudioInfo();
                            postAudioInfo.setAudioId(audioObj.getInt("audio_id"));
                            postAudioInfo.setType(audioObj.getInt("type"));
                            postAudioInfo.setName(audioObj.getString("name"));
                            postAudioInfo.setIcon(audioObj.getString("icon"));
                            postAudioInfo.setUrl(audioObj.getString("url"));
                            forumPostAudioInfos.add(postAudioInfo);
                        }
                        forumPost.setAudioInfos(forumPostAudioInfos);
                    }
                    // Mix-audio entries read more keys than in MyReviewsTask. icon_preview and
                    // is_buy are filled here with defaults, while id, pay_type, price, bbt_name,
                    // title, icon, config and preview_audio stay required.
                    JSONArray mixAudios = data.getJSONArray("mixAudios");
                    if (mixAudios != null && mixAudios.length() > 0) {
                        List forumMixAudioInfos = new ArrayList();
                        for (int i = 0; i < mixAudios.length(); i++) {
                            JSONObject audioObj = mixAudios.getJSONObject(i);
                            ForumMixAudioInfo forumMixAudioInfo = new ForumMixAudioInfo();
                            forumMixAudioInfo.setId(audioObj.getInt("id"));
                            forumMixAudioInfo.setPayType(audioObj.getInt("pay_type"));
                            forumMixAudioInfo.setPrice(audioObj.getInt("price"));
                            forumMixAudioInfo.setBbtName(audioObj.getString("bbt_name"));
                            forumMixAudioInfo.setTitle(audioObj.getString("title"));
                            forumMixAudioInfo.setIcon(audioObj.getString("icon"));
                            if (audioObj.has("icon_preview")) {
                                forumMixAudioInfo.setIconPreview(audioObj.getString("icon_preview"));
                            } else {
                                forumMixAudioInfo.setIconPreview("");
                            }
                            forumMixAudioInfo.setConfig(audioObj.getString("config"));
                            // is_buy defaults to false when absent. A present value that is
                            // neither a boolean nor a "true"/"false" string still throws and fails
                            // the whole thread.
                            if (audioObj.has("is_buy")) {
                                forumMixAudioInfo.setBuy(audioObj.getBoolean("is_buy"));
                            } else {
                                forumMixAudioInfo.setBuy(false);
                            }
                            // preview_audio is required, so an entry lacking it fails the whole
                            // thread even after is_buy fell back to false.
                            forumMixAudioInfo.setPreviewAudio(audioObj.getString("preview_audio"));
                            forumMixAudioInfos.add(forumMixAudioInfo);
                        }
                        forumPost.setMixAudioInfos(forumMixAudioInfos);
                    }
                    JSONArray sleeps = data.getJSONArray("sleeps");
                    if (sleeps != null && sleeps.length() > 0) {
                        // Sleep entries here carry title and content besides score and url, and
                        // all four are required.
                        List<PostSleepInfo> postSleepInfos = new ArrayList();
                        for (int k = 0; k < sleeps.length(); k++) {
                            JSONObject sleepObj = sleeps.getJSONObject(k);
                            PostSleepInfo postSleepInfo = new PostSleepInfo();
                            postSleepInfo.setScore(sleepObj.getInt("score"));
                            postSleepInfo.setTitle(sleepObj.getString("title"));
                            postSleepInfo.setContent(sleepObj.getString("content"));
                            postSleepInfo.setUrl(sleepObj.getString("url"));
                            postSleepInfos.add(postSleepInfo);
                        }
                        forumPost.setSleepInfos(postSleepInfos);
                    }
                    // 6016 carries the single ForumPost object, not a list.
                    service.sendMessage(handler, 6016, forumPost);
                } else {
                    service.sendMessage(handler, err_code, msg);
                }
            } catch (OutOfMemoryError e22) {
                e22.printStackTrace();
                System.gc();
                service.sendMessage(handler, 2000, null);
            } catch (JSONException e33) {
                e33.printStackTrace();
                service.sendMessage(handler, 2000, null);
                Log.e("LoadBBSServiceJsonUtil", "GetThreadInfoById-json-发现异常");
            }
        } else {
            // A null reply is reported with the same 2000 code as parse and memory errors, so the
            // handler cannot tell these cases apart.
            service.sendMessage(handler, 2000, null);
        }
    }
}
