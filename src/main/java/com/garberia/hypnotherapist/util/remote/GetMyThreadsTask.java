/*
 * Loads one page of the member's own forum threads via GetBBSMyThreads and turns each JSON thread
 * into a ForumPost with its pictures, audios, mixed audios and sleep records. The member id and
 * client key come from the application's Config; author name, avatar and level are copied from the
 * Family passed in, not from the reply. The handler first gets 10102 with the total count as a
 * String, then 0 with the parsed list when the page has any threads; a server error forwards its
 * code and msg, and a null reply sends 2000.
 */
package com.garberia.hypnotherapist.util.remote;

import android.content.Context;
import android.os.Handler;
import android.util.Log;

import com.garberia.hypnotherapist.community.entity.Audio;
import com.garberia.hypnotherapist.fourm.model.ForumPost;
import com.garberia.hypnotherapist.community.entity.MixAudio;
import com.garberia.hypnotherapist.fourm.model.Pic;
import com.garberia.hypnotherapist.fourm.model.Sleep;
import com.garberia.hypnotherapist.util.common.AppConstants;
import com.garberia.hypnotherapist.util.config.Config;
import com.garberia.hypnotherapist.util.family.Family;
import com.garberia.hypnotherapist.util.asynctask.WebServiceClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class GetMyThreadsTask implements Runnable {

    private final BbsServiceJsonUtil service;
    private final Context context;
    private final int pageIndex;
    private final int pageSize;
    private final Handler handler;
    private final Family user;

    /**
     * pageIndex comes before pageSize here, so callers must pass them in that order.
     */
    GetMyThreadsTask(BbsServiceJsonUtil service, Context context, int pageIndex,
                     int pageSize, Handler handler, Family user) {
        this.service = service;
        this.context = context;
        this.pageIndex = pageIndex;
        this.pageSize = pageSize;
        this.handler = handler;
        this.user = user;
    }

    @Override
    public void run() {
        // Requires the application object to be a Config; the cast result is stored on the shared
        // service, so every task using that service overwrites the same field.
        service.config = (Config) context.getApplicationContext();
        HashMap<String, Object> param = new HashMap<>();

        param.put("app_id", AppConstants.appId);
        param.put("member_id", service.config.getMemberId());
        param.put("client_key", service.config.getClientKey());
        param.put("page_index", pageIndex);
        param.put("page_size", pageSize);
        String resultJson = WebServiceClient.requestServer("GetBBSMyThreads",
                service.wrapDataJson(param));
        Log.d("GetBBSMyThreads", "GetBBSMyThreads::" + resultJson);
        // Filled only when the reply holds a non-empty threads array; otherwise it is never sent.
        List<ForumPost> myThreadsList = new ArrayList<>();
        if (resultJson != null) {
            try {
                JSONObject jo = new JSONObject(resultJson);
                int errCode = jo.getInt("err_code");
                String msg = jo.getString("msg");
                if (errCode == 0) {
                    JSONObject data = jo.getJSONObject("data");
                    int total = data.getInt("total_number");
                    // The total is sent as a String before the threads are parsed, so a handler
                    // can receive 10102 even when parsing later fails on a malformed thread.
                    service.sendMessage(handler, 10102, String.valueOf(total));
                    // getJSONArray throws JSONException when threads is missing, so the key must
                    // be present even on an empty page.
                    JSONArray threads = data.getJSONArray("threads");
                    // An empty page sends no list message at all, leaving the handler with only
                    // the 10102 total.
                    if (threads != null && threads.length() > 0) {
                        JSONObject thread;
                        for (int j = 0; j < threads.length(); j++) {
                            thread = threads.getJSONObject(j);
                            // Ids and counts use getInt, which also accepts numeric strings and
                            // truncates non-integer numbers.
                            ForumPost forumPost = new ForumPost();
                            forumPost.setId(thread.getInt("id"));
                            forumPost.setForumId(thread.getInt("forum_id"));
                            forumPost.setRecommendType(thread.getInt("recommend_type"));
                            forumPost.setMemberId(thread.getInt("member_id"));

                            // Every post in the page gets the same author fields from user, so
                            // user must be non-null whenever threads is non-empty, or this throws
                            // NullPointerException, which the catches below do not handle.
                            forumPost.setUserName(user.getName());
                            forumPost.setUserAvatar(user.getAvatar());
                            forumPost.setUserLevel(user.getVip());

                            forumPost.setTitle(thread.getString("title"));
                            forumPost.setContent(thread.getString("content"));
                            // is_like must be a JSON boolean or the string true or false; any
                            // other value throws JSONException.
                            forumPost.setLike(thread.getBoolean("is_like"));
                            forumPost.setLikeCount(thread.getInt("like_count"));
                            forumPost.setReviewCount(thread.getInt("review_count"));
                            forumPost.setCreatedDate(thread.getString("created_date"));

                            // Every thread must carry pics, audios, mixAudios and sleeps arrays,
                            // since getJSONArray throws on a missing key; an empty array just
                            // leaves the post's list unset.
                            JSONArray pics = thread.getJSONArray("pics");
                            if (pics != null && pics.length() > 0) {
                                JSONObject jo2;
                                List<Pic> picsList = new ArrayList<>();
                                for (int i = 0; i < pics.length(); i++) {
                                    jo2 = pics.getJSONObject(i);
                                    Pic pic = new Pic();
                                    pic.setUrl(jo2.getString("url"));
                                    pic.setIconPreview(jo2.getString("icon_preview"));
                                    picsList.add(pic);
                                }
                                forumPost.setPics(picsList);
                            }

                            JSONArray audios = thread.getJSONArray("audios");
                            if (audios != null && audios.length() > 0) {
                                JSONObject jo3;
                                List<Audio> audioList = new ArrayList<>();
                                for (int i = 0; i < audios.length(); i++) {
                                    jo3 = audios.getJSONObject(i);
                                    Audio audio = new Audio();
                                    audio.setAudioId(jo3.getInt("audio_id"));
                                    audio.setType(jo3.getInt("type"));
                                    audio.setName(jo3.getString("name"));
                                    audio.setIcon(jo3.getString("icon"));
                                    audio.setUrl(jo3.getString("url"));
                                    audioList.add(audio);
                                }
                                forumPost.setAudios(audioList);
                            }

                            // The key mixAudios is camelCase while the other keys in each thread
                            // are snake_case.
                            JSONArray mixAudios = thread.getJSONArray("mixAudios");
                            if (mixAudios != null && mixAudios.length() > 0) {
                                JSONObject jo6;
                                List<MixAudio> mAudioList = new ArrayList<>();
                                for (int i = 0; i < mixAudios.length(); i++) {
                                    jo6 = mixAudios.getJSONObject(i);
                                    MixAudio mixAudio = new MixAudio();
                                    mixAudio.setId(jo6.getInt("id"));
                                    mixAudio.setPayType(jo6.getInt("pay_type"));
                                    // price is read as an int, so a fractional JSON number is
                                    // truncated by getInt.
                                    mixAudio.setPrice(jo6.getInt("price"));
                                    mixAudio.setBbtName(jo6.getString("bbt_name"));
                                    mixAudio.setTitle(jo6.getString("title"));
                                    mixAudio.setIcon(jo6.getString("icon"));
                                    // config is kept as the raw JSON string and is not parsed
                                    // here.
                                    mixAudio.setConfig(jo6.getString("config"));
                                    mixAudio.setPreviewAudio(jo6.getString("preview_audio"));
                                    mAudioList.add(mixAudio);
                                }
                                forumPost.setMixAudios(mAudioList);
                            }
                            JSONArray sleeps = thread.getJSONArray("sleeps");
                            if (sleeps != null && sleeps.length() > 0) {
                                JSONObject jo7;
                                List<Sleep> sleepList = new ArrayList<>();
                                for (int i = 0; i < sleeps.length(); i++) {
                                    jo7 = sleeps.getJSONObject(i);
                                    Sleep sleep = new Sleep();
                                    sleep.setScore(jo7.getInt("score"));
                                    sleep.setUrl(jo7.getString("url"));
                                    sleepList.add(sleep);
                                }
                                forumPost.setSleeps(sleepList);
                            }
                            myThreadsList.add(forumPost);
                        }
                        // The list is sent once after all threads are parsed; one bad thread
                        // discards the whole page.
                        service.sendMessage(handler, 0, myThreadsList);
                    }
                } else {
                    // A non-zero err_code forwards the server code and text and skips the 10102
                    // total.
                    service.sendMessage(handler, errCode, msg);
                }
            } catch (OutOfMemoryError e) {
                e.printStackTrace();
                System.gc();
            } catch (JSONException e) {
                e.printStackTrace();
                Log.e("LoadBBSServiceJsonUtil", "GetBBSThreadsByForumId-json-发现异常");
            }
        } else {
            service.sendMessage(handler, 2000, null);
        }
    }
}
