/*
 * Loads one page of the member's reviews from GetBBSMyReviews and reports them to a Handler
 * through the shared BbsServiceJsonUtil. Each entry pairs the review's own content and date with
 * the full thread it was written on, and both are stored on a single ForumPost. A successful,
 * non-empty reply produces two messages in order: 10102 with the total as a string, then code 0
 * with the list of ForumPost objects. A nonzero err_code is forwarded with the server msg. A null
 * reply or a JSON failure sends 2000, and an out-of-memory error sends nothing.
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

class MyReviewsTask implements Runnable {
    final BbsServiceJsonUtil service;
    private final Context context;
    /**
     * Page number and size are passed to the server unchanged; no range check is made here, so the
     * server decides what an out-of-range page returns.
     */
    private final int pageIndex;
    private final int pageSize;
    private final Handler handler;

    MyReviewsTask(BbsServiceJsonUtil service, Context context, int pageIndex, int pageSize, Handler handler) {
        this.service = service;
        this.context = context;
        this.pageIndex = pageIndex;
        this.pageSize = pageSize;
        this.handler = handler;
    }

    @Override
    public void run() {
        // Writes the shared config field on the service before reading member id and client key
        // from it; the application context must be a Config.
        service.config = ((Config) context.getApplicationContext());
        Map<String, Object> paramsMap = new HashMap<String, Object>();
        paramsMap.put("app_id", AppConstants.APP_ID);
        paramsMap.put("member_id", service.config.getMemberId());
        paramsMap.put("client_key", service.config.getClientKey());
        paramsMap.put("page_index", pageIndex);
        paramsMap.put("page_size", pageSize);
        String jsonStr = WebServiceClient.requestServer("GetBBSMyReviews", service.wrapDataJson(paramsMap));
        Log.d("GetBBSMyThreads", "GetBBSMyReviews::" + jsonStr);
        // The list is created before the request and filled only on the success path; it is sent
        // only when the threads array is non-empty.
        List forumPosts = new ArrayList();
        if (jsonStr != null) {
            try {
                JSONObject jsObj = new JSONObject(jsonStr);
                int err_code = jsObj.getInt("err_code");
                String msg = jsObj.getString("msg");
                if (err_code == 0) {
                    JSONObject jsonObject = jsObj.getJSONObject("data");
                    // total_number is read as an int and sent as its decimal string; for example,
                    // 37 becomes "37".
                    int count = jsonObject.getInt("total_number");
                    // The total is sent before the threads are parsed. A caller can receive 10102
                    // and then nothing more if the page is empty, or 2000 if parsing fails.
                    service.sendMessage(handler, 10102, String.valueOf(count));
                    JSONArray threads = jsonObject.getJSONArray("threads");
                    if (threads != null && threads.length() > 0) {
                        for (int i = 0; i < threads.length(); i++) {
                            JSONObject jsonObject2 = threads.getJSONObject(i);
                            ForumPost forumPost = new ForumPost();
                            // The outer object's content and created_date belong to the review
                            // itself and go into the review fields. The thread's own content and
                            // date are read further down from the nested thread object.
                            forumPost.setReviewContent(jsonObject2.getString("content"));
                            forumPost.setReviewCreatedDate(jsonObject2.getString("created_date"));
                            JSONObject jsonObject31 = jsonObject2.getJSONObject("thread");
                            Log.v("test", "yige ::" + jsonObject31.toString());
                            int threadId = jsonObject31.getInt("id");
                            forumPost.setId(threadId);
                            forumPost.setForumId(jsonObject31.getInt("forum_id"));
                            forumPost.setRecommendType(jsonObject31.getInt("recommend_type"));
                            forumPost.setMemberId(jsonObject31.getInt("member_id"));
                            forumPost.setUserName(jsonObject31.getString("user_name"));
                            forumPost.setUserAvatar(jsonObject31.getString("user_avatar"));
                            forumPost.setUserLevel(jsonObject31.getInt("user_level"));
                            // is_official and is_great_masterl are optional: a missing or
                            // non-boolean value only prints a stack trace and leaves the ForumPost
                            // field at its default.
                            try {
                                forumPost.setOfficial(jsonObject31.getBoolean("is_official"));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            try {
                                forumPost.setGreatMaster(jsonObject31.getBoolean("is_great_masterl"));
                            } catch (Exception e3) {
                                e3.printStackTrace();
                            }
                            forumPost.setTitle(jsonObject31.getString("title"));
                            forumPost.setContent(jsonObject31.getString("content"));
                            // From here on every key is required. A missing is_like, count, date
                            // or media array throws JSONException, and the whole page is reported
                            // as 2000 even if earlier threads parsed.
                            forumPost.setLike(jsonObject31.getBoolean("is_like"));
                            forumPost.setLikeCount(jsonObject31.getInt("like_count"));
                            forumPost.setReviewCount(jsonObject31.getInt("review_count"));
                            forumPost.setCreatedDate(jsonObject31.getString("created_date"));
                            JSONArray iiJ = jsonObject31.getJSONArray("pics");
                            // Image, audio, mix-audio and sleep lists are set on the post only
                            // when non-empty. A post with no pictures keeps whatever imageInfos
                            // value ForumPost starts with, rather than an empty list.
                            if (iiJ != null && iiJ.length() > 0) {
                                List imageInfos = new ArrayList();
                                for (int k = 0; k < iiJ.length(); k++) {
                                    JSONObject imageInfoJson = iiJ.getJSONObject(k);
                                    PostImageInfo imageInfo = new PostImageInfo();
                                    imageInfo.setUrl(imageInfoJson.getString("url"));
                                    // Here icon_preview is required, while ThreadInfoTask falls
                                    // back to an empty string when it is absent.
                                    imageInfo.setIconPreview(imageInfoJson.getString("icon_preview"));
                                    imageInfos.add(imageInfo);
                                }
                                forumPost.setImageInfos(imageInfos);
                            }
                            JSONArray audioInfoJson = jsonObject31.getJSONArray("audios");
                            if (audioInfoJson != null && audioInfoJson.length() > 0) {
                                List audioInfos = new ArrayList();
                                for (int l = 0; l < audioInfoJson.length(); l++) {
                                    JSONObject audioInfo = audioInfoJson.getJSONObject(l);
                                    PostAudioInfo audioOInfo = new PostAudioInfo();
                                    audioOInfo.setAudioId(audioInfo.getInt("audio_id"));
                                    audioOInfo.setType(audioInfo.getInt("type"));
                                    audioOInfo.setName(audioInfo.getString("name"));
                                    audioOInfo.setIcon(audioInfo.getString("icon"));
                                    audioOInfo.setUrl(audioInfo.getString("url"));
                                    audioInfos.add(audioOInfo);
                                }
                                forumPost.setAudioInfos(audioInfos);
                            }
                            JSONArray mixAudioInfoJson = jsonObject31.getJSONArray("mixAudios");
                            if (mixAudioInfoJson != null && mixAudioInfoJson.length() > 0) {
                                List forumMixAudioInfos = new ArrayList();
                                for (int m = 0; m < mixAudioInfoJson.length(); m++) {
                                    JSONObject mixAudioInfo = mixAudioInfoJson.getJSONObject(m);
                                    ForumMixAudioInfo mixAudioO = new ForumMixAudioInfo();
                                    mixAudioO.setId(mixAudioInfo.getInt("id"));
                                    mixAudioO.setPayType(mixAudioInfo.getInt("pay_type"));
                                    mixAudioO.setPrice(mixAudioInfo.getInt("price"));
                                    mixAudioO.setBbtName(mixAudioInfo.getString("bbt_name"));
                                    mixAudioO.setTitle(mixAudioInfo.getString("title"));
                                    mixAudioO.setIcon(mixAudioInfo.getString("icon"));
                                    // Mix-audio entries in this listing read no icon_preview or
                                    // is_buy, so those fields keep their ForumMixAudioInfo
                                    // defaults.
                                    mixAudioO.setConfig(mixAudioInfo.getString("config"));
                                    mixAudioO.setPreviewAudio(mixAudioInfo.getString("preview_audio"));
                                    forumMixAudioInfos.add(mixAudioO);
                                }
                                forumPost.setMixAudioInfos(forumMixAudioInfos);
                            }
                            JSONArray sleepInfoJson = jsonObject31.getJSONArray("sleeps");
                            if (sleepInfoJson != null && sleepInfoJson.length() > 0) {
                                List sleepInfo = new ArrayList();
                                for (int n = 0; n < sleepInfoJson.length(); n++) {
                                    JSONObject sleepJson = sleepInfoJson.getJSONObject(n);
                                    PostSleepInfo sleepO = new PostSleepInfo();
                                    // Only score and url are read for sleep entries in this
                                    // listing; title and content are left unset.
                                    sleepO.setScore(sleepJson.getInt("score"));
                                    sleepO.setUrl(sleepJson.getString("url"));
                                    sleepInfo.add(sleepO);
                                }
                                forumPost.setSleepInfos(sleepInfo);
                            }
                            Log.v("test", "forumPost::" + forumPost.toString());
                            forumPosts.add(forumPost);
                        }
                        // Code 0 is the success code for the list, so the handler must tell it
                        // apart from a server err_code, which this task forwards only when
                        // nonzero.
                        service.sendMessage(handler, 0, forumPosts);
                        return;
                    }
                    return;
                }
                // Reached only for a nonzero err_code, since every success path returns above.
                service.sendMessage(handler, err_code, msg);
            } catch (OutOfMemoryError e4) {
                e4.printStackTrace();
                System.gc();
            } catch (JSONException e5) {
                e5.printStackTrace();
                Log.e("LoadBBSServiceJsonUtil", "GetBBSMyReviews-json-发现异常");
                service.sendMessage(handler, 2000, null);
            }
        } else {
            service.sendMessage(handler, 2000, null);
        }
    }
}
