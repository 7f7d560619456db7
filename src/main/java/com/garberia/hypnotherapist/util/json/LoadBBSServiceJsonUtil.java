/*
 * Wraps the forum web service for the app. Each public method hands a Runnable to MyThread, builds
 * a parameter map, wraps it with reMap, calls WebServiceUtils.callDotNetWS by service name and
 * parses the JSON reply. Every reply is read as an envelope of err_code, msg and usually data.
 * err_code 0 becomes a method-specific success code; any other err_code is forwarded as the
 * message code with msg as its object. Results reach the caller only as Message objects sent
 * through sendMsg to the supplied Handler. 2000 marks a missing or unparsable reply, and 3001
 * marks a failed network check in the methods that make one.
 */
package com.garberia.hypnotherapist.util.json;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.garberia.hypnotherapist.fourm.entity.Audio;
import com.garberia.hypnotherapist.fourm.entity.BBSHomeADInfoDTO;
import com.garberia.hypnotherapist.fourm.entity.BBSHomeRecommendInfoDTO;
import com.garberia.hypnotherapist.fourm.entity.Comment;
import com.garberia.hypnotherapist.fourm.entity.ForumPost;
import com.garberia.hypnotherapist.fourm.entity.MixAudio;
import com.garberia.hypnotherapist.fourm.entity.Pic;
import com.garberia.hypnotherapist.fourm.entity.Sleep;
import com.garberia.hypnotherapist.fourm.entity.SubComment;
import com.garberia.hypnotherapist.util.AppConstant;
import com.garberia.hypnotherapist.util.config.Config;
import com.garberia.hypnotherapist.util.data.SharedPreferencesUtil;
import com.garberia.hypnotherapist.util.family.Family;
import com.garberia.hypnotherapist.util.thread.MyThread;
import com.garberia.hypnotherapist.util.web.CheckNetwork;
import com.garberia.hypnotherapist.util.web.WebServiceUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each public call returns once its work is handed to MyThread, and its outcome arrives later as
 * one or more handler messages, never as a return value. A caller therefore has to switch on
 * Message.what and cast obj to the type that goes with that code.
 */
public class LoadBBSServiceJsonUtil {

    /**
     * Most methods assign this field inside their worker, so concurrent calls write it from
     * different threads. Every assignment stores the cast application context, which is the single
     * Application object of the process, so whichever write lands last, reads see the same object.
     * AddMyBBSForum and GoToCancelOrder use a local variable instead. deletePostByThreadId takes
     * its ids from SharedPreferencesUtil and never touches Config.
     */
    private Config config;

    /**
     * Takes a pooled Message from Message.obtain and packs code into what and msg into obj. The
     * handler delivers it on its Looper's thread, which is how results computed on worker threads
     * reach the caller's thread. With a null handler nothing is sent. A literal null third
     * argument, as in sendMsg(handler, 2000, null), selects this String overload because String is
     * more specific than Object.
     */
    public void sendMsg(Handler handler, int code, String msg) {
        Message message = Message.obtain();
        message.what = code;
        message.obj = msg;
        if (handler != null) {
            handler.sendMessage(message);
        }
    }
    /**
     * Behaves like the String overload but carries any payload: the lists, maps, boxed Integer
     * totals and ForumPost objects built below. A bare int argument is autoboxed and also lands
     * here, so getBBSThreadsByForumId delivers its 10102 total as an Integer.
     */
    public void sendMsg(Handler handler, int code, Object msg) {
        Message message = Message.obtain();
        message.what = code;
        message.obj = msg;
        if (handler != null) {
            handler.sendMessage(message);
        }
    }
    /**
     * Serialises the whole parameter map into one JSON string and returns a new map holding only
     * that string under the key dataJson. That single entry is what callDotNetWS receives. For
     * example {forum_id=5, page_index=1} becomes {dataJson="{\"forum_id\":5,\"page_index\":1}"},
     * with the inner key order following HashMap iteration rather than insertion order. The input
     * map is not modified.
     */
    public HashMap<String, Object> reMap(HashMap<String, Object> map) {// ---将map转化成json
        JSONObject object = new JSONObject(map);
        String dataJson = object.toString();
        HashMap<String, Object> dataMap = new HashMap<String, Object>();
        dataMap.put("dataJson", dataJson);
        return dataMap;
    }


    /**添加论坛*/
    public void AddMyBBSForum(final int forum_id, final Context context ,final Handler handler){
        // Sends app id, member id, client key and forum_id, and reports success as 6003 carrying
        // the server's msg text. No network check is made first, so without a connection the
        // outcome depends entirely on what callDotNetWS returns.
        try {
            MyThread.startNewThread(new Runnable() {
                public void run() {
                    // A local variable, so this method never writes the shared config field.
                    Config config = (Config) context.getApplicationContext();
                    HashMap<String, Object> PARAMS = new HashMap<String, Object>();
                    PARAMS.put("app_id", AppConstant.APPID);
                    PARAMS.put("member_id", config.getMemberId());
                    PARAMS.put("client_key",config.getClientKey());
                    PARAMS.put("forum_id",forum_id);
                    // This call blocks on the network, which is why it runs on the worker thread.
                    // A null result means no usable response, which is reported as 2000.
                    String resultStr = WebServiceUtils.callDotNetWS("AddMyBBSForum", reMap(PARAMS));
                    Log.d("test", "AddMyBBSForum::" + resultStr);
                    if (resultStr != null) {
                        try {
                            JSONObject temp = new JSONObject(resultStr);
                            // getInt throws JSONException when err_code is missing or not numeric,
                            // which routes the reply to the 2000 branch below. Android's getInt
                            // also accepts numeric strings, so an err_code of "0" sent as text
                            // still counts as success. msg is required in the same way.
                            int err_code = temp.getInt("err_code");
                            // The value is discarded, but getInt still throws if "ret" is absent
                            // or not numeric. That makes "ret" a required field: a response
                            // without it goes to the JSONException branch, which sends 2000.
                            temp.getInt("ret");
                            String msg = temp.getString("msg");
                        // Only err_code 0 is success. The handler then sees what 6003 with the
                        // server's msg. Any other value, say 105, arrives as what 105 with msg as
                        // a String.
                        if (err_code == 0) {
                            sendMsg(handler, 6003, msg+"");
                        }else{
                            sendMsg(handler, err_code, msg);
                        }
                        } catch (OutOfMemoryError e) {
                        e.printStackTrace();
                        System.gc();
                        } catch (JSONException e) {
                            e.printStackTrace();
                            Log.e("LoadBBSServiceJsonUtil", "AddMyBBSForum-json-发现异常");
                            sendMsg(handler, 2000, null);
                        }
                    } else {
                        sendMsg(handler, 2000, null);
                    }

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("LoadBBSServiceJsonUtil", "AddMyBBSForum--发现异常");
        }
    }
    /**删除我的论坛*/
    public void GoToCancelOrder(final Context context ,final Handler handler,final int forum_id){
        // Calls the DeleteMyBBSForum service with forum_id and reports success as 6004 with msg.
        // The parameter order here is context, handler, forum_id, unlike AddMyBBSForum which takes
        // forum_id first, so callers must not swap them.
        try {
            MyThread.startNewThread(new Runnable() {
                public void run() {
                    Config config = (Config) context.getApplicationContext();
                    HashMap<String, Object> PARAMS = new HashMap<String, Object>();
                    PARAMS.put("app_id", AppConstant.APPID);
                    PARAMS.put("member_id", config.getMemberId());
                    PARAMS.put("client_key",config.getClientKey());
                    PARAMS.put("forum_id",forum_id);
                    String resultStr = WebServiceUtils.callDotNetWS("DeleteMyBBSForum", reMap(PARAMS));
                    Log.d("LoadBBSServiceJsonUtil", "DeleteMyBBSForum::" + resultStr);
                    // A null response is reported as 2000, as in AddMyBBSForum.
                    if (resultStr != null) {
                        try {
                            JSONObject temp = new JSONObject(resultStr);
                            int err_code = temp.getInt("err_code");
                            // "ret" must be present and numeric, or the broader catch below
                            // sends 2000.
                            temp.getInt("ret");
                            String msg = temp.getString("msg");
                            if (err_code == 0) {
                                sendMsg(handler, 6004, msg+"");
                            }else{
                                sendMsg(handler, err_code, msg);
                            }
                        } catch (OutOfMemoryError e) {
                            e.printStackTrace();
                            System.gc();
                        } catch (Exception e) {
                            e.printStackTrace();
                            Log.e("LoadBBSServiceJsonUtil", "DeleteMyBBSForum-json-发现异常");
                            sendMsg(handler, 2000, null);
                        }
                    } else {
                        sendMsg(handler, 2000, null);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("LoadBBSServiceJsonUtil", "DeleteMyBBSForum--发现异常");
        }
    }
    /**获取论坛主页*/
    public void getBBSHomeInfo(final Context context, final Handler handler) {
        // The network check runs on the caller's thread before any worker starts. Without a
        // connection, 3001 is sent at once and no request is made.
        try {
            if (CheckNetwork.isNetworkAvailable(context)) {
                MyThread.startNewThread(new Runnable() {
                    public void run() {
                        // Writes the shared config field from this worker thread, then reads
                        // member id and client key from it for the request.
                        config = (Config) context.getApplicationContext();
                        HashMap<String, Object> param = new HashMap<String, Object>();
                        param.put("app_id", AppConstant.APPID);
                        param.put("member_id", config.getMemberId());
                        param.put("client_key", config.getClientKey());
                        String resultStr = WebServiceUtils.callDotNetWS("GetBBSHomeInfo", reMap(param));
                        Log.d("LoadBBSServiceJsonUtil", "GetBBSHomeInfo::" + resultStr);
                        if (resultStr != null) {
                            try {
                                JSONObject temp = new JSONObject(resultStr);
                                int err_code = temp.getInt("err_code");
                                String msg = temp.getString("msg");
                                if (err_code == 0) {
                                    // data must be a JSON object, or getJSONObject throws. Its
                                    // full text is cached through SharedPreferencesUtil before
                                    // either array is parsed. The cache is therefore updated even
                                    // when a later field is missing and the method ends without
                                    // sending 6005.
                                    JSONObject data = temp.getJSONObject("data");
                                    //保存主页信息data的json
                                    SharedPreferencesUtil.setTemp4BBSInfo(context,data.toString());
                                    //广告
                                    List<BBSHomeADInfoDTO> bbsHomeADInfoDTOs = new ArrayList<BBSHomeADInfoDTO>();
                                    // getJSONArray throws when ad is absent rather than returning
                                    // null, so ad is a required key. An empty array just leaves
                                    // the list empty, and 6005 is still sent.
                                    JSONArray ad = data.getJSONArray("ad");
                                    Log.d("LoadBBSServiceJsonUtil", "ad::" + ad);
                                    if (ad != null && ad.length() > 0) {
                                        for (int i = 0; i < ad.length(); i++) {
                                            JSONObject adObj = ad.getJSONObject(i);
                                            BBSHomeADInfoDTO bdto = new BBSHomeADInfoDTO();
                                            // Each ad entry must carry id, title, img_url and url.
                                            // One entry lacking any of them aborts the whole
                                            // reply, and no ads or forums are delivered.
                                            bdto.setbId(adObj.getInt("id"));
                                            bdto.setbTitle(adObj.getString("title"));
                                            bdto.setbImgUrl(adObj.getString("img_url"));
                                            bdto.setbUrl(adObj.getString("url"));
                                            bbsHomeADInfoDTOs.add(bdto);
                                        }
                                    }
                                    //推荐论坛列表
                                    List<BBSHomeRecommendInfoDTO> bbsHomeRecommendInfoDTOs = new ArrayList<BBSHomeRecommendInfoDTO>();
                                    // Required in the same way as ad. An empty array yields an
                                    // empty recommend list in the 6005 payload.
                                    JSONArray recommend_forums = data.getJSONArray("recommend_forums");
                                    Log.d("LoadBBSServiceJsonUtil", "recommend_forums::" + recommend_forums);
                                    if (recommend_forums != null && recommend_forums.length() > 0) {
                                        for (int i = 0; i < recommend_forums.length(); i++) {
                                            JSONObject recommendObj = recommend_forums.getJSONObject(i);
                                            BBSHomeRecommendInfoDTO cdto = new BBSHomeRecommendInfoDTO();
                                            cdto.setId(recommendObj.getInt("id"));
                                            cdto.setTitle(recommendObj.getString("title"));
                                            cdto.setHead_bg_url(recommendObj.getString("head_bg_url"));
                                            cdto.setImg_url(recommendObj.getString("img_url"));
                                            // getBoolean accepts a JSON boolean or the strings
                                            // true/false in any case. Any other value throws and
                                            // aborts the reply like a missing field.
                                            cdto.setIs_recommend(recommendObj.getBoolean("is_recommend"));
                                            cdto.setSubtitle(recommendObj.getString("subtitle"));
                                            bbsHomeRecommendInfoDTOs.add(cdto);
                                        }
                                    }
                                    // Both lists travel in one map as the 6005 payload, so the
                                    // receiver must read them back with these exact two key
                                    // strings. The map is built fresh for each reply.
                                    HashMap<String, Object> result = new HashMap<String, Object>();
                                    result.put("bbsHomeADInfoDTOs", bbsHomeADInfoDTOs);
                                    result.put("bbsHomeRecommendInfoDTOs", bbsHomeRecommendInfoDTOs);
                                    sendMsg(handler, 6005, result);
                                } else {
                                    sendMsg(handler, err_code, msg);
                                }
                            } catch (OutOfMemoryError e) {
                                e.printStackTrace();
                                System.gc();
                            } catch (JSONException e) {
                                e.printStackTrace();
                                Log.e("LoadBBSServiceJsonUtil", "GetBBSHomeInfo-json-发现异常");
                            }
                        }
                        else {
                            sendMsg(handler, 2000, null);
                        }
                    }
                });
            } else {
                // Sent from the caller's thread, so it can be handled before this method returns
                // if the handler belongs to the same Looper and is processed later in that queue.
                sendMsg(handler, 3001, null);
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("LoadBBSServiceJsonUtil", "GetBBSHomeInfo--发现异常");
        }
    }

    /**我的评论列表*/
    public void GetBBSMyReviews(final Context context,final Handler handler,final int page_index,final int page_size){
        // The network check sits outside the try, so a 3001 is sent even if starting the worker
        // would fail. page_index and page_size are forwarded as given, with no range check.
        if (CheckNetwork.isNetworkAvailable(context)) {
            try {
                MyThread.startNewThread(new Runnable() {
                    public void run() {
                        config = (Config) context.getApplicationContext();
                        HashMap<String, Object> param = new HashMap<String, Object>();
                        param.put("app_id", AppConstant.APPID);
                        param.put("member_id", config.getMemberId());
                        param.put("client_key", config.getClientKey());
                        param.put("page_index", page_index);
                        param.put("page_size", page_size);
                        String resultStr = WebServiceUtils.callDotNetWS("GetBBSMyReviews", reMap(param));
                        Log.d("GetBBSMyThreads", "GetBBSMyReviews::" + resultStr);
                        // Created before the reply is inspected and filled only on success. It is
                        // sent as the what 0 payload only when at least one entry was parsed.
                        List<ForumPost> forumPosts = new ArrayList<ForumPost>();
                        if (resultStr != null) {
                            try {
                                JSONObject temp = new JSONObject(resultStr);
                                int err_code = temp.getInt("err_code");
                                String msg = temp.getString("msg");
                                if (err_code == 0) {
                                    JSONObject data = temp.getJSONObject("data");
                                    // The total goes out first as its own 10102 message whose obj
                                    // is a String: a total_number of 37 arrives as "37".
                                    // getBBSThreadsByForumId and getBBSReviewsByThreadId send the
                                    // same code with an Integer, so a receiver shared among them
                                    // must handle both types.
                                    sendMsg(handler, 10102,data.getInt("total_number")+"");
                                    JSONArray threadsArray = data.getJSONArray("threads");
                                    // The list message is sent only for a non-empty threads array.
                                    // An empty page therefore produces just the 10102 total, and
                                    // the receiver must not wait for a what 0 that never comes.
                                    if (threadsArray != null && threadsArray.length() > 0) {
                                        for (int i = 0; i < threadsArray.length(); i++) {
                                            JSONObject jsForumPost = threadsArray.getJSONObject(i);
                                            ForumPost forumPost = new ForumPost();
                                            // Each review entry carries its own content and
                                            // created_date, stored in mcontent and mcreated_date.
                                            // A nested thread object fills the remaining ForumPost
                                            // fields, so content is read twice, once from each
                                            // level.
                                            forumPost.setMcontent(jsForumPost.getString("content"));
                                            forumPost.setMcreated_date(jsForumPost.getString("created_date"));
                                            JSONObject thread=jsForumPost.getJSONObject("thread");
                                            Log.v("test","yige ::"+thread.toString());
                                            forumPost.setId(thread.getInt("id"));//帖子id
                                            forumPost.setForum_id(thread.getInt("forum_id"));//论坛 id
                                            forumPost.setRecommend_type(thread.getInt("recommend_type"));//推荐类型
                                            forumPost.setMember_id(thread.getInt("member_id"));//会员 id
                                            forumPost.setUser_name(thread.getString("user_name"));//昵称
                                            forumPost.setUser_avatar(thread.getString("user_avatar"));//头像
                                            forumPost.setUser_level(thread.getInt("user_level"));//用户等级
                                            // These two flags are optional. If a key is absent or
                                            // not boolean, getBoolean throws, the stack trace is
                                            // printed and the setter is skipped, so the ForumPost
                                            // keeps its own default for that flag.
                                            try {
                                                forumPost.setUser_isOfficial(thread.getBoolean("is_official"));//是否加v认证
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                            try {
                                                forumPost.setUser_isMaster(thread.getBoolean("is_great_masterl"));//是否大师
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                            // Unlike the two flags above, the remaining thread
                                            // fields are required. A missing title, content,
                                            // is_like, like_count, review_count or created_date
                                            // ends parsing in the JSONException branch without any
                                            // message.
                                            forumPost.setTitle(thread.getString("title"));//标题
                                            forumPost.setContent(thread.getString("content"));//内容
                                            forumPost.setLike(thread.getBoolean("is_like"));//是否点过赞
                                            forumPost.setLike_count(thread.getInt("like_count"));//点赞数目
                                            forumPost.setReview_count(thread.getInt("review_count"));//评论数目
                                            forumPost.setCreated_date(thread.getString("created_date"));//创建时间
                                            // pics, audios, mixAudios and sleeps must each be
                                            // present as arrays, or parsing fails. When an array
                                            // is empty its setter is not called, leaving the
                                            // ForumPost's own default in place.
                                            JSONArray picsArray =thread.getJSONArray("pics");
                                            if (picsArray != null && picsArray.length() > 0) {
                                                List<Pic> pics = new ArrayList<Pic>();
                                                for (int j = 0; j < picsArray.length(); j++) {
                                                    JSONObject jsPic = picsArray.getJSONObject(j);
                                                    Pic pic = new Pic();
                                                    pic.setUrl(jsPic.getString("url"));
                                                    pic.setIcon_preview(jsPic.getString("icon_preview"));
                                                    pics.add(pic);
                                                }
                                                forumPost.setPics(pics);
                                            }
                                            JSONArray audiosArray =thread.getJSONArray("audios");
                                            if (audiosArray != null && audiosArray.length() > 0) {
                                                List<Audio> audios = new ArrayList<Audio>();
                                                for (int j = 0; j < audiosArray.length(); j++) {
                                                    JSONObject jsAudio = audiosArray.getJSONObject(j);
                                                    Audio audio = new Audio();
                                                    audio.setAudio_id(jsAudio.getInt("audio_id"));//编号
                                                    audio.setType(jsAudio.getInt("type"));//音乐分类
                                                    audio.setName(jsAudio.getString("name"));//名字
                                                    audio.setIcon(jsAudio.getString("icon"));//图像
                                                    audio.setUrl(jsAudio.getString("url"));//音频地址
                                                    audios.add(audio);
                                                }
                                                forumPost.setAudios(audios);
                                            }
                                            // Mix audios in this list read eight fields and skip
                                            // icon_preview and is_buy, which addForumPost requires
                                            // and getThreadInfoById treats as optional.
                                            JSONArray mixAudiosArray =thread.getJSONArray("mixAudios");
                                            if (mixAudiosArray != null && mixAudiosArray.length() > 0) {
                                                List<MixAudio> mixAudios = new ArrayList<MixAudio>();
                                                for (int j = 0; j < mixAudiosArray.length(); j++) {
                                                    JSONObject jsMixAudio = mixAudiosArray.getJSONObject(j);
                                                    MixAudio mixAudio = new MixAudio();
                                                    mixAudio.setId(jsMixAudio.getInt("id"));//编号
                                                    mixAudio.setPay_type(jsMixAudio.getInt("pay_type"));//付费类型
                                                    mixAudio.setPrice(jsMixAudio.getInt("price"));//价格
                                                    mixAudio.setBbt_name(jsMixAudio.getString("bbt_name"));//倍他波名称
                                                    mixAudio.setTitle(jsMixAudio.getString("title"));//名字
                                                    mixAudio.setIcon(jsMixAudio.getString("icon"));//图像
                                                    mixAudio.setConfig(jsMixAudio.getString("config"));//json格式声音配置
                                                    mixAudio.setPreview_audio(jsMixAudio.getString("preview_audio"));//预览音频
                                                    mixAudios.add(mixAudio);
                                                }
                                                forumPost.setMixAudios(mixAudios);
                                            }
                                            // Sleep entries here read only score and url. The
                                            // title and content that addForumPost reads are not
                                            // filled in for this list.
                                            JSONArray sleepArray =thread.getJSONArray("sleeps");
                                            if (sleepArray != null && sleepArray.length() > 0) {
                                                List<Sleep> sleeps = new ArrayList<Sleep>();
                                                for (int j = 0; j < sleepArray.length(); j++) {
                                                    JSONObject jsSleep = sleepArray.getJSONObject(j);
                                                    Sleep sleep = new Sleep();
                                                    sleep.setScore(jsSleep.getInt("score"));//评分（几颗星）
                                                    sleep.setUrl(jsSleep.getString("url"));//图像
                                                    sleeps.add(sleep);
                                                }
                                                forumPost.setSleeps(sleeps);
                                            }
                                            Log.v("test", "forumPost::" + forumPost.toString());
                                            forumPosts.add(forumPost);
                                        }
                                        // what 0 carries the complete page as a List of ForumPost.
                                        // It is always sent after the 10102 total because both
                                        // come from this one worker thread to the same handler.
                                        sendMsg(handler, 0, forumPosts);
                                    }
                                } else {
                                    sendMsg(handler, err_code, msg);
                                }
                            } catch (OutOfMemoryError e) {
                                e.printStackTrace();
                                System.gc();
                            }  catch (JSONException e) {
                                e.printStackTrace();
                                Log.e("LoadBBSServiceJsonUtil", "GetBBSMyReviews-json-发现异常");
                            }
                        } else {
                            sendMsg(handler, 2000, null);
                        }
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("LoadBBSServiceJsonUtil", "GetBBSMyThreads--发现异常");
            }
        } else {
            // Reported from the caller's thread without starting a worker.
            sendMsg(handler, 3001, null);
        }
    }

    /**我的帖子列表*/
    public void GetBBSMyThreads(final Context context,final Handler handler,final int page_index,final int page_size,final Family family){
        // Follows the same flow as GetBBSMyReviews, but each thread entry is flat rather than
        // nested. family must be non-null whenever the reply has threads, since every entry calls
        // its getters.
        if (CheckNetwork.isNetworkAvailable(context)) {
        try {
            MyThread.startNewThread(new Runnable() {
                public void run() {
                    config = (Config) context.getApplicationContext();
                    HashMap<String, Object> param = new HashMap<String, Object>();
                    param.put("app_id", AppConstant.APPID);
                    param.put("member_id", config.getMemberId());
                    param.put("client_key", config.getClientKey());
                    param.put("page_index", page_index);
                    param.put("page_size", page_size);
                    String resultStr = WebServiceUtils.callDotNetWS("GetBBSMyThreads", reMap(param));
                    Log.d("GetBBSMyThreads", "GetBBSMyThreads::" + resultStr);
                    List<ForumPost> forumPosts = new ArrayList<ForumPost>();
                    if (resultStr != null) {
                        try {
                            JSONObject temp = new JSONObject(resultStr);
                            int err_code = temp.getInt("err_code");
                            String msg = temp.getString("msg");
                            if (err_code == 0) {
                                JSONObject data = temp.getJSONObject("data");
                                // Like GetBBSMyReviews, the total is sent as a String under 10102
                                // before the list.
                                sendMsg(handler, 10102,data.getInt("total_number")+"");
                                JSONArray threadsArray = data.getJSONArray("threads");
                                if (threadsArray != null && threadsArray.length() > 0) {
                                    for (int i = 0; i < threadsArray.length(); i++) {
                                        JSONObject jsForumPost = threadsArray.getJSONObject(i);
                                        ForumPost forumPost = new ForumPost();
                                        forumPost.setId(jsForumPost.getInt("id"));//帖子id
                                        forumPost.setForum_id(jsForumPost.getInt("forum_id"));//论坛 id
                                        forumPost.setRecommend_type(jsForumPost.getInt("recommend_type"));//推荐类型
                                        forumPost.setMember_id(jsForumPost.getInt("member_id"));//会员 id
                                        // The author's name, avatar and level come from the family
                                        // argument rather than from the reply, so every post in
                                        // the list shows the same author data.
                                        forumPost.setUser_name(family.getName());//昵称
                                        forumPost.setUser_avatar(family.getAvatar());//头像
                                        forumPost.setUser_level(family.getVip());//用户等级
                                        forumPost.setTitle(jsForumPost.getString("title"));//标题
                                        forumPost.setContent(jsForumPost.getString("content"));//内容
                                        forumPost.setLike(jsForumPost.getBoolean("is_like"));//是否点过赞
                                        forumPost.setLike_count(jsForumPost.getInt("like_count"));//点赞数目
                                        forumPost.setReview_count(jsForumPost.getInt("review_count"));//评论数目
                                        forumPost.setCreated_date(jsForumPost.getString("created_date"));//创建时间
                                        JSONArray picsArray =jsForumPost.getJSONArray("pics");
                                        if (picsArray != null && picsArray.length() > 0) {
                                            List<Pic> pics = new ArrayList<Pic>();
                                            for (int j = 0; j < picsArray.length(); j++) {
                                                JSONObject jsPic = picsArray.getJSONObject(j);
                                                Pic pic = new Pic();
                                                pic.setUrl(jsPic.getString("url"));
                                                pic.setIcon_preview(jsPic.getString("icon_preview"));
                                                pics.add(pic);
                                            }
                                            forumPost.setPics(pics);
                                        }
                                        JSONArray audiosArray =jsForumPost.getJSONArray("audios");
                                        if (audiosArray != null && audiosArray.length() > 0) {
                                            List<Audio> audios = new ArrayList<Audio>();
                                            for (int j = 0; j < audiosArray.length(); j++) {
                                                JSONObject jsAudio = audiosArray.getJSONObject(j);
                                                Audio audio = new Audio();
                                                audio.setAudio_id(jsAudio.getInt("audio_id"));//编号
                                                audio.setType(jsAudio.getInt("type"));//音乐分类
                                                audio.setName(jsAudio.getString("name"));//名字
                                                audio.setIcon(jsAudio.getString("icon"));//图像
                                                audio.setUrl(jsAudio.getString("url"));//音频地址
                                                audios.add(audio);
                                            }
                                            forumPost.setAudios(audios);
                                        }
                                        JSONArray mixAudiosArray =jsForumPost.getJSONArray("mixAudios");
                                        if (mixAudiosArray != null && mixAudiosArray.length() > 0) {
                                            List<MixAudio> mixAudios = new ArrayList<MixAudio>();
                                            for (int j = 0; j < mixAudiosArray.length(); j++) {
                                                JSONObject jsMixAudio = mixAudiosArray.getJSONObject(j);
                                                MixAudio mixAudio = new MixAudio();
                                                mixAudio.setId(jsMixAudio.getInt("id"));//编号
                                                mixAudio.setPay_type(jsMixAudio.getInt("pay_type"));//付费类型
                                                mixAudio.setPrice(jsMixAudio.getInt("price"));//价格
                                                mixAudio.setBbt_name(jsMixAudio.getString("bbt_name"));//倍他波名称
                                                mixAudio.setTitle(jsMixAudio.getString("title"));//名字
                                                mixAudio.setIcon(jsMixAudio.getString("icon"));//图像
                                                mixAudio.setConfig(jsMixAudio.getString("config"));//json格式声音配置
                                                mixAudio.setPreview_audio(jsMixAudio.getString("preview_audio"));//预览音频
                                                mixAudios.add(mixAudio);
                                            }
                                            forumPost.setMixAudios(mixAudios);
                                        }
                                        JSONArray sleepArray =jsForumPost.getJSONArray("sleeps");
                                        if (sleepArray != null && sleepArray.length() > 0) {
                                            List<Sleep> sleeps = new ArrayList<Sleep>();
                                            for (int j = 0; j < sleepArray.length(); j++) {
                                                JSONObject jsSleep = sleepArray.getJSONObject(j);
                                                Sleep sleep = new Sleep();
                                                sleep.setScore(jsSleep.getInt("score"));//评分（几颗星）
                                                sleep.setUrl(jsSleep.getString("url"));//图像
                                                sleeps.add(sleep);
                                            }
                                            forumPost.setSleeps(sleeps);
                                        }
                                        forumPosts.add(forumPost);
                                    }
                                    // Sent only when threads is non-empty. An empty page yields
                                    // only the 10102 total.
                                    sendMsg(handler, 0, forumPosts);
                                }
                            } else {
                                sendMsg(handler, err_code, msg);
                            }
                        } catch (OutOfMemoryError e) {
                            e.printStackTrace();
                            System.gc();
                        }  catch (JSONException e) {
                            e.printStackTrace();
                            Log.e("LoadBBSServiceJsonUtil", "GetBBSThreadsByForumId-json-发现异常");
                        }
                    } else {
                        sendMsg(handler, 2000, null);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("LoadBBSServiceJsonUtil", "GetBBSMyThreads--发现异常");
        }
    } else {
        sendMsg(handler, 3001, null);
        }
    }

    /**
     * Calls the GetBBSHomeInfo service and uses the reply only to confirm that data exists. With
     * err_code 0 and a data object it sends 6006 with msg. There is no network check, nothing is
     * cached, and no ads or forums are parsed, unlike getBBSHomeInfo.
     */
    public void getBBSUnreadMessage(final Context context, final Handler handler) {
        try {
            MyThread.startNewThread(new Runnable() {
                public void run() {
                    config = (Config) context.getApplicationContext();
                    HashMap<String, Object> param = new HashMap<String, Object>();
                    param.put("app_id", AppConstant.APPID);
                    param.put("member_id", config.getMemberId());
                    param.put("client_key", config.getClientKey());
                    String resultStr = WebServiceUtils.callDotNetWS("GetBBSHomeInfo", reMap(param));
                    Log.d("LoadBBSServiceJsonUtil", "GetBBSHomeInfo::" + resultStr);
                    if (resultStr != null) {
                        try {
                            JSONObject temp = new JSONObject(resultStr);
                            int err_code = temp.getInt("err_code");
                            String msg = temp.getString("msg");
                            if (err_code == 0) {
                                // The returned object is discarded. The call still makes data a
                                // required key: a reply without it ends in the JSONException
                                // branch, which sends no message.
                                temp.getJSONObject("data");
                                sendMsg(handler, 6006, msg);
                            } else {
                                sendMsg(handler, err_code, msg);
                            }
                        } catch (OutOfMemoryError e) {
                            e.printStackTrace();
                            System.gc();
                        }  catch (JSONException e) {
                            e.printStackTrace();
                            Log.e("LoadBBSServiceJsonUtil", "GetBBSUnreadMessage-json-发现异常");
                        }
                    } else {
                        sendMsg(handler, 2000, null);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("LoadBBSServiceJsonUtil", "GetBBSUnreadMessage--发现异常");
        }
    }

    /**根据论坛id获取动态及置顶帖子*/
    public void getBBSThreadsByForumId(final Context context, final Handler handler, final int forum_id, final int page_index, final int page_size) {
        // Sends forum_id and paging but no client_key. The network check runs on the caller's
        // thread, and 3001 is sent without a request when it fails.
        try {
            if (CheckNetwork.isNetworkAvailable(context)) {

                MyThread.startNewThread(new Runnable() {
                    public void run() {
                        config = (Config) context.getApplicationContext();
                        HashMap<String, Object> param = new HashMap<String, Object>();
                        param.put("app_id", AppConstant.APPID);
                        param.put("forum_id", forum_id);
                        // member_id is added only when SharedPreferencesUtil reports a login, so
                        // the request is also made for users who are not logged in, just without a
                        // member id.
                        if (SharedPreferencesUtil.isLoginIn(context)) {
                            param.put("member_id", config.getMemberId());
                        }
                        param.put("page_index", page_index);
                        param.put("page_size", page_size);
                        String resultStr = WebServiceUtils.callDotNetWS("GetBBSThreadsByForumId", reMap(param));
                        Log.d("LoadBBSServiceJsonUtil", "GetBBSThreadsByForumId::" + resultStr);
                        List<ForumPost> forumPosts = new ArrayList<ForumPost>();
                        List<ForumPost> stickForumPosts = new ArrayList<ForumPost>();
                        if (resultStr != null) {
                            try {
                                JSONObject temp = new JSONObject(resultStr);
                                int err_code = temp.getInt("err_code");
                                String msg = temp.getString("msg");
                                if (err_code == 0) {
                                    JSONObject data = temp.getJSONObject("data");
                                    System.out.println("TTTTT" + data.getInt("total_number"));
                                    // A total of 0 is reported as 33303 with no payload instead of
                                    // 10102. Otherwise 10102 carries the total as a boxed Integer:
                                    // total_number 12 arrives as Integer 12, not the string "12"
                                    // sent by the My* methods.
                                    int total = data.getInt("total_number");
                                    if (total == 0) {
                                        System.out.println("TTTTTYes");
                                        sendMsg(handler, 33303, null);
                                    } else {
                                        System.out.println("TTTTTNo");
                                        sendMsg(handler, 10102, data.getInt("total_number"));
                                    }
                                    // stick is optional and checked with has. When present and
                                    // non-empty, its posts are sent as 6013 before the regular
                                    // threads. The handler therefore sees up to three messages in
                                    // the fixed order total, stick, threads, all sent from this
                                    // one worker.
                                    if (data.has("stick")) {//置顶帖
                                        Log.v("LoadBBSServiceJsonUtil", "stick");
                                        JSONArray sticksArray = data.getJSONArray("stick");
                                        if (sticksArray != null && sticksArray.length() > 0) {
                                            // Sticky posts go into their own list, so the 6013 and
                                            // 6007 payloads are separate List objects.
                                            stickForumPosts.addAll( addForumPost(sticksArray));
                                            sendMsg(handler, 6013, stickForumPosts);
                                        }
                                    }
                                    // threads is optional too, and an empty or missing array sends
                                    // no 6007. A non-zero total with no threads array delivers
                                    // only 10102, plus 6013 if there were sticky posts.
                                    if (data.has("threads")) {//最新帖
                                        Log.v("LoadBBSServiceJsonUtil", "threads");
                                        JSONArray threadsArray = data.getJSONArray("threads");
                                        if (threadsArray != null && threadsArray.length() > 0) {
                                            forumPosts.addAll( addForumPost(threadsArray));
                                            sendMsg(handler, 6007, forumPosts);
                                        }
                                    }
                                } else {
                                    sendMsg(handler, err_code, msg);
                                }
                            } catch (OutOfMemoryError e) {
                                e.printStackTrace();
                                System.gc();
                                sendMsg(handler, 2000, null);
                            }  catch (JSONException e) {
                                e.printStackTrace();
                                sendMsg(handler, 2000, null);
                                Log.e("LoadBBSServiceJsonUtil", "GetBBSThreadsByForumId-json-发现异常");
                            }
                        } else {
                            sendMsg(handler, 2000, null);
                        }
                    }
                });
            } else {
                sendMsg(handler, 3001, null);
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("LoadBBSServiceJsonUtil", "GetBBSThreadsByForumId--发现异常");
        }
    }

    /**
     * Builds one ForumPost per element, in array order, and returns a new list; an empty array
     * returns an empty list. Any missing required field throws JSONException out of this method
     * and discards the posts already built, so one malformed post fails the whole page. Only
     * is_official and is_great_masterl are tolerated when absent.
     */
    private static List<ForumPost> addForumPost(JSONArray array) throws JSONException {

        List<ForumPost> forumPosts = new ArrayList<ForumPost>();
        for (int i = 0; i < array.length(); i++) {
            JSONObject jsForumPost = array.getJSONObject(i);
            ForumPost forumPost = new ForumPost();
            forumPost.setId(jsForumPost.getInt("id"));
            forumPost.setForum_id(jsForumPost.getInt("forum_id"));
            forumPost.setRecommend_type(jsForumPost.getInt("recommend_type"));
            forumPost.setMember_id(jsForumPost.getInt("member_id"));
            forumPost.setUser_name(jsForumPost.getString("user_name"));
            forumPost.setUser_avatar(jsForumPost.getString("user_avatar"));
            forumPost.setUser_level(jsForumPost.getInt("user_level"));
            try {
                forumPost.setUser_isOfficial(jsForumPost.getBoolean("is_official"));
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                forumPost.setUser_isMaster(jsForumPost.getBoolean("is_great_masterl"));
            } catch (Exception e) {
                e.printStackTrace();
            }
            forumPost.setTitle(jsForumPost.getString("title"));
            forumPost.setContent(jsForumPost.getString("content"));
            forumPost.setLike(jsForumPost.getBoolean("is_like"));
            forumPost.setLike_count(jsForumPost.getInt("like_count"));
            forumPost.setReview_count(jsForumPost.getInt("review_count"));
            forumPost.setCreated_date(jsForumPost.getString("created_date"));
            // Each of the four media arrays must be present. An empty one leaves its setter
            // uncalled, so the post keeps its own default for that list.
            JSONArray picsArray =jsForumPost.getJSONArray("pics");
            if (picsArray != null && picsArray.length() > 0) {
                List<Pic> pics = new ArrayList<Pic>();
                for (int j = 0; j < picsArray.length(); j++) {
                    JSONObject jsPic = picsArray.getJSONObject(j);
                    Pic pic = new Pic();
                    pic.setUrl(jsPic.getString("url"));
                    pic.setIcon_preview(jsPic.getString("icon_preview"));
                    pics.add(pic);
                }
                forumPost.setPics(pics);
            }
            JSONArray audiosArray =jsForumPost.getJSONArray("audios");
            if (audiosArray != null && audiosArray.length() > 0) {
                List<Audio> audios = new ArrayList<Audio>();
                for (int j = 0; j < audiosArray.length(); j++) {
                    JSONObject jsAudio = audiosArray.getJSONObject(j);
                    Audio audio = new Audio();
                    audio.setAudio_id(jsAudio.getInt("audio_id"));
                    audio.setType(jsAudio.getInt("type"));
                    audio.setName(jsAudio.getString("name"));
                    audio.setIcon(jsAudio.getString("icon"));
                    audio.setUrl(jsAudio.getString("url"));
                    audios.add(audio);
                }
                forumPost.setAudios(audios);
            }
            JSONArray mixAudiosArray =jsForumPost.getJSONArray("mixAudios");
            if (mixAudiosArray != null && mixAudiosArray.length() > 0) {
                // icon_preview and is_buy are required for each mix audio in this path, whereas
                // getThreadInfoById fills them with "" and false when absent.
                List<MixAudio> mixAudios = new ArrayList<MixAudio>();
                for (int j = 0; j < mixAudiosArray.length(); j++) {
                    JSONObject jsMixAudio = mixAudiosArray.getJSONObject(j);
                    MixAudio mixAudio = new MixAudio();
                    mixAudio.setId(jsMixAudio.getInt("id"));
                    mixAudio.setPay_type(jsMixAudio.getInt("pay_type"));
                    mixAudio.setPrice(jsMixAudio.getInt("price"));
                    mixAudio.setBbt_name(jsMixAudio.getString("bbt_name"));
                    mixAudio.setTitle(jsMixAudio.getString("title"));
                    mixAudio.setIcon(jsMixAudio.getString("icon"));
                    mixAudio.setIcon_preview(jsMixAudio.getString("icon_preview"));
                    mixAudio.setConfig(jsMixAudio.getString("config"));
                    mixAudio.setBuy(jsMixAudio.getBoolean("is_buy"));
                    mixAudio.setPreview_audio(jsMixAudio.getString("preview_audio"));
                    mixAudios.add(mixAudio);
                    // Logs every parsed mix audio at verbose level through its toString.
                    Log.v("150511::addForumPost","MixAudio::"+mixAudio.toString());
                }
                forumPost.setMixAudios(mixAudios);
            }
            JSONArray sleepArray =jsForumPost.getJSONArray("sleeps");
            if (sleepArray != null && sleepArray.length() > 0) {
                List<Sleep> sleeps = new ArrayList<Sleep>();
                for (int j = 0; j < sleepArray.length(); j++) {
                    JSONObject jsSleep = sleepArray.getJSONObject(j);
                    // Sleep entries here require title and content as well as score and url.
                    Sleep sleep = new Sleep();
                    sleep.setScore(jsSleep.getInt("score"));
                    sleep.setTitle(jsSleep.getString("title"));
                    sleep.setContent(jsSleep.getString("content"));
                    sleep.setUrl(jsSleep.getString("url"));
                    sleeps.add(sleep);
                }
                forumPost.setSleeps(sleeps);
            }
            forumPosts.add(forumPost);
        }

        return forumPosts;
    }

    /**根据帖子Id获取评论*/
    public void getBBSReviewsByThreadId(final Context context, final Handler handler, final int thread_id, final int page_index, final int page_size) {
        // Sends neither member_id nor client_key and makes no network check. A successful reply
        // produces 10102 with the Integer total, then 6008 with the comments.
        try {
            MyThread.startNewThread(new Runnable() {
                public void run() {
                    config = (Config) context.getApplicationContext();
                    HashMap<String, Object> param = new HashMap<String, Object>();
                    param.put("app_id", AppConstant.APPID);
                    param.put("thread_id", thread_id);
                    param.put("page_index", page_index);
                    param.put("page_size", page_size);
                    String resultStr = WebServiceUtils.callDotNetWS("GetBBSReviewsByThreadId", reMap(param));
                    Log.d("LoadBBSServiceJsonUtil", "GetBBSReviewsByThreadId::" + resultStr);
                    List<Comment> comments = new ArrayList<Comment>();
                    if (resultStr != null) {
                        try {
                            JSONObject temp = new JSONObject(resultStr);
                            int err_code = temp.getInt("err_code");
                            String msg = temp.getString("msg");
                            if (err_code == 0) {
                                JSONObject data = temp.getJSONObject("data");
                                // The total is boxed to Integer, as in getBBSThreadsByForumId, and
                                // is sent before the comment list.
                                sendMsg(handler, 10102, data.getInt("total_number"));
                                JSONArray reviewsArray = data.getJSONArray("reviews");
                                // reviews is required, since getJSONArray throws when it is
                                // absent. With no length check, 6008 is sent even for an empty
                                // page, carrying an empty list.
                                if (reviewsArray != null) {
                                    for (int i = 0; i < reviewsArray.length(); i++) {
                                        JSONObject jsComment = reviewsArray.getJSONObject(i);
                                        Comment comment = new Comment();
                                        comment.setId(jsComment.getInt("id"));
                                        comment.setThread_id(jsComment.getInt("thread_id"));
                                        comment.setFloor(jsComment.getInt("floor"));
                                        comment.setMember_id(jsComment.getInt("member_id"));
                                        comment.setUser_name(jsComment.getString("user_name"));
                                        comment.setUser_avatar(jsComment.getString("user_avatar"));
                                        comment.setUser_level(jsComment.getInt("user_level"));
                                        // Optional like the same flags on posts: a missing or
                                        // non-boolean value prints a stack trace and leaves the
                                        // Comment default.
                                        try {
                                            comment.setUser_isOfficial(jsComment.getBoolean("is_official"));
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        try {
                                            comment.setUser_isMaster(jsComment.getBoolean("is_great_masterl"));
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        comment.setContent(jsComment.getString("content"));
                                        comment.setCreated_date(jsComment.getString("created_date"));
                                        // subreviews is required for every review. setSubComents
                                        // is always called with a non-null list, which is empty
                                        // when the array has no entries.
                                        JSONArray subReviewsArray = jsComment.getJSONArray("subreviews");
                                        List<SubComment> subComments = new ArrayList<SubComment>();
                                        if (subReviewsArray != null) {
                                            for (int j = 0; j < subReviewsArray.length(); j++) {
                                                JSONObject jsSubReview = subReviewsArray.getJSONObject(j);
                                                SubComment subComment = new SubComment();
                                                subComment.setMember_id(jsSubReview.getInt("member_id"));
                                                subComment.setName(jsSubReview.getString("name"));
                                                subComment.setTarget_member_id(jsSubReview.getInt("target_member_id"));
                                                subComment.setTarget_name(jsSubReview.getString("target_name"));
                                                subComment.setContent(jsSubReview.getString("content"));
                                                subComment.setDate(jsSubReview.getString("date"));
                                                subComments.add(subComment);
                                            }
                                        }
                                        comment.setSubComents(subComments);
                                        comments.add(comment);
                                    }
                                    sendMsg(handler, 6008, comments);
                                    // Prints the number of parsed comments to standard output. It
                                    // runs after the message is sent, so it does not affect
                                    // delivery.
                                    System.out.println("Success" + comments.size());
                                }
                            } else {
                                sendMsg(handler, err_code, msg);
                            }
                        } catch (OutOfMemoryError e) {
                            e.printStackTrace();
                            System.gc();
                            sendMsg(handler, 2000, null);
                        }  catch (JSONException e) {
                            e.printStackTrace();
                            sendMsg(handler, 2000, null);
                            Log.e("LoadBBSServiceJsonUtil", "GetBBSReviewsByThreadId-json-发现异常");
                        }
                    } else {
                        sendMsg(handler, 2000, null);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("LoadBBSServiceJsonUtil", "GetBBSReviewsByThreadId--发现异常");
        }
    }

    /**添加评论*/
    public void addReview(final Context context, final Handler handler, final int thread_id, final String content) {
        // Sends content exactly as given, together with thread_id and the member's id and key.
        // Success is 6009 with no payload; the new review is not returned and must be fetched
        // again through getBBSReviewsByThreadId.
        try {
            MyThread.startNewThread(new Runnable() {
                public void run() {
                    config = (Config) context.getApplicationContext();
                    HashMap<String, Object> param = new HashMap<String, Object>();
                    param.put("app_id", AppConstant.APPID);
                    param.put("client_key", config.getClientKey());
                    param.put("thread_id", thread_id);
                    param.put("member_id", config.getMemberId());
                    param.put("content",content);
                    String resultStr = WebServiceUtils.callDotNetWS("AddReview", reMap(param));
                    Log.d("LoadBBSServiceJsonUtil", "AddReview::" + resultStr);
                    if (resultStr != null) {
                        try {
                            JSONObject temp = new JSONObject(resultStr);
                            int err_code = temp.getInt("err_code");
                            String msg = temp.getString("msg");
                            if (err_code == 0) {
                                sendMsg(handler, 6009, null);
                            } else {
                                sendMsg(handler, err_code, msg);
                            }
                        } catch (OutOfMemoryError e) {
                            e.printStackTrace();
                            System.gc();
                            sendMsg(handler, 2000, null);
                        }  catch (JSONException e) {
                            e.printStackTrace();
                            sendMsg(handler, 2000, null);
                            Log.e("LoadBBSServiceJsonUtil", "AddReview-json-发现异常");
                        }
                    } else {
                        sendMsg(handler, 2000, null);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("LoadBBSServiceJsonUtil", "AddReview--发现异常");
        }
    }

    /**添加子评论*/
    public void addSubReview(final Context context, final Handler handler, final int thread_id, final int review_id, final int target_member_id,final String content) {
        // Passes thread_id, review_id and target_member_id as given, alongside the member's id,
        // key and content. Success is 6010 with no payload.
        try {
            MyThread.startNewThread(new Runnable() {
                public void run() {
                    config = (Config) context.getApplicationContext();
                    HashMap<String, Object> param = new HashMap<String, Object>();
                    param.put("app_id", AppConstant.APPID);
                    param.put("client_key", config.getClientKey());
                    param.put("thread_id", thread_id);
                    param.put("review_id", review_id);
                    param.put("member_id", config.getMemberId());
                    param.put("target_member_id", target_member_id);
                    param.put("content",content);
                    String resultStr = WebServiceUtils.callDotNetWS("AddSubReview", reMap(param));
                    Log.d("LoadBBSServiceJsonUtil", "AddSubReview::" + resultStr);
                    if (resultStr != null) {
                        try {
                            JSONObject temp = new JSONObject(resultStr);
                            int err_code = temp.getInt("err_code");
                            String msg = temp.getString("msg");
                            if (err_code == 0) {
                                sendMsg(handler, 6010, null);
                            } else {
                                sendMsg(handler, err_code, msg);
                            }
                        } catch (OutOfMemoryError e) {
                            e.printStackTrace();
                            System.gc();
                            sendMsg(handler, 2000, null);
                        }  catch (JSONException e) {
                            e.printStackTrace();
                            sendMsg(handler, 2000, null);
                            Log.e("LoadBBSServiceJsonUtil", "AddSubReview-json-发现异常");
                        }
                    } else {
                        sendMsg(handler, 2000, null);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("LoadBBSServiceJsonUtil", "AddSubReview--发现异常");
        }
    }

    /**点赞*/
    public void addLikeThread(final Context context, final Handler handler, final int thread_id) {
        // Success is 6011 with no payload. No like count is returned or updated here, so any
        // displayed count has to be changed by the caller.
        try {
            MyThread.startNewThread(new Runnable() {
                public void run() {
                    config = (Config) context.getApplicationContext();
                    HashMap<String, Object> param = new HashMap<String, Object>();
                    param.put("app_id", AppConstant.APPID);
                    param.put("client_key", config.getClientKey());
                    param.put("thread_id", thread_id);
                    param.put("member_id", config.getMemberId());
                    String resultStr = WebServiceUtils.callDotNetWS("AddLikeThread", reMap(param));
                    Log.d("LoadBBSServiceJsonUtil", "AddLikeThread::" + resultStr);
                    if (resultStr != null) {
                        try {
                            JSONObject temp = new JSONObject(resultStr);
                            int err_code = temp.getInt("err_code");
                            String msg = temp.getString("msg");
                            if (err_code == 0) {
                                sendMsg(handler, 6011, null);
                            } else {
                                sendMsg(handler, err_code, msg);
                            }
                        } catch (OutOfMemoryError e) {
                            e.printStackTrace();
                            System.gc();
                            sendMsg(handler, 2000, null);
                        }  catch (JSONException e) {
                            e.printStackTrace();
                            sendMsg(handler, 2000, null);
                            Log.e("LoadBBSServiceJsonUtil", "AddLikeThread-json-发现异常");
                        }
                    } else {
                        sendMsg(handler, 2000, null);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("LoadBBSServiceJsonUtil", "AddLikeThread--发现异常");
        }
    }

    /**取消点赞*/
    public void deleteLikeThread(final Context context, final Handler handler, final int thread_id) {
        // The counterpart of addLikeThread, with the same parameters. Success is 6012 with no
        // payload.
        try {
            MyThread.startNewThread(new Runnable() {
                public void run() {
                    config = (Config) context.getApplicationContext();
                    HashMap<String, Object> param = new HashMap<String, Object>();
                    param.put("app_id", AppConstant.APPID);
                    param.put("client_key", config.getClientKey());
                    param.put("thread_id", thread_id);
                    param.put("member_id", config.getMemberId());
                    String resultStr = WebServiceUtils.callDotNetWS("DeleteLikeThread", reMap(param));
                    Log.d("LoadBBSServiceJsonUtil", "DeleteLikeThread::" + resultStr);
                    if (resultStr != null) {
                        try {
                            JSONObject temp = new JSONObject(resultStr);
                            int err_code = temp.getInt("err_code");
                            String msg = temp.getString("msg");
                            if (err_code == 0) {
                                sendMsg(handler, 6012, null);
                            } else {
                                sendMsg(handler, err_code, msg);
                            }
                        } catch (OutOfMemoryError e) {
                            e.printStackTrace();
                            System.gc();
                            sendMsg(handler, 2000, null);
                        }  catch (JSONException e) {
                            e.printStackTrace();
                            sendMsg(handler, 2000, null);
                            Log.e("LoadBBSServiceJsonUtil", "DeleteLikeThread-json-发现异常");
                        }
                    } else {
                        sendMsg(handler, 2000, null);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("LoadBBSServiceJsonUtil", "DeleteLikeThread--发现异常");
        }
    }

    /** 购买论坛音频*/
    public void buyMixAudio(final Context context, final Handler handler, final int thread_id, final int mix_id){
        // Success is 6014 with no payload. Any failure the server reports, for example in the
        // purchase itself, arrives as its err_code with msg.
        try {
            MyThread.startNewThread(new Runnable() {
                public void run() {
                    config = (Config) context.getApplicationContext();
                    HashMap<String, Object> param = new HashMap<String, Object>();
                    param.put("app_id", AppConstant.APPID);
                    param.put("member_id", config.getMemberId());
                    param.put("client_key", config.getClientKey());
                    param.put("thread_id", thread_id);
                    // mix_id is sent under the key id; the service reads the mix audio's id from
                    // that key.
                    param.put("id",mix_id);
                    String resultStr = WebServiceUtils.callDotNetWS("BuyMixAudio", reMap(param));
                    Log.d("LoadBBSServiceJsonUtil", "BuyMixAudio::" + resultStr);
                    if (resultStr != null) {
                        try {
                            JSONObject temp = new JSONObject(resultStr);
                            int err_code = temp.getInt("err_code");
                            String msg = temp.getString("msg");
                            if (err_code == 0) {
                                sendMsg(handler, 6014, null);
                            } else {
                                sendMsg(handler, err_code, msg);
                            }
                        } catch (OutOfMemoryError e) {
                            e.printStackTrace();
                            System.gc();
                            sendMsg(handler, 2000, null);
                        }  catch (JSONException e) {
                            e.printStackTrace();
                            sendMsg(handler, 2000, null);
                            Log.e("LoadBBSServiceJsonUtil", "BuyMixAudio-json-发现异常");
                        }
                    } else {
                        sendMsg(handler, 2000, null);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("LoadBBSServiceJsonUtil", "BuyMixAudio--发现异常");
        }
    }

    /** 获取论坛帖子分享的网页地址*/
    	public void getBBSThreadForShare(final Context context ,final Handler handler,final int thread_id){
    		// Here the try sits inside run(), so any Exception thrown while reading Config,
    		// calling the service or parsing, runtime ones included, becomes 2000. There is no
    		// network check.
    		MyThread.startNewThread(new Runnable() {
    				public void run() {
    					try {
    						config = (Config) context.getApplicationContext();
    						HashMap<String, Object> param = new HashMap<String, Object>();
    						param.put("app_id", AppConstant.APPID);
    						param.put("thread_id", thread_id);
    						param.put("member_id", config.getMemberId());
    						param.put("client_key", config.getClientKey());
    						String resultStr = WebServiceUtils.callDotNetWS("GetBBSThreadForShare", reMap(param));
    						if (resultStr != null) {
    							JSONObject temp = new JSONObject(resultStr);
    							int err_code = temp.getInt("err_code");
    							String msg = temp.getString("msg");
    							// data is read before err_code is tested. An error reply without a
    							// data object is therefore reported as 2000 instead of with its
    							// err_code and msg.
    							JSONObject data = temp.getJSONObject("data");
    							if (err_code == 0) {
    								String url = data.getString("url");
    								// On success the share URL is sent as a String under 6015.
    								sendMsg(handler, 6015, url);
	                            } else {
	                                sendMsg(handler, err_code, msg);
	                            }
	                        } else {
	                            sendMsg(handler, 2000, null);
	                        }
	                    }catch (Exception e) {
	                        e.printStackTrace();
	                        sendMsg(handler, 2000, null);
	                    }
                    }
                });
        }

    /** 根据帖子ID获取帖子详情*/
    public void getThreadInfoById(final Context context, final Handler handler, final int thread_id){
        // Sends member_id and thread_id but no client_key, after a network check on the caller's
        // thread. On success, one fully built ForumPost is sent as 6016.
        try {
           if (CheckNetwork.isNetworkAvailable(context)) {
                MyThread.startNewThread(new Runnable() {
                   public void run() {
                        config = (Config) context.getApplicationContext();
                        HashMap<String, Object> param = new HashMap<String, Object>();
                        param.put("app_id", AppConstant.APPID);
                        param.put("member_id", config.getMemberId());
                        param.put("thread_id", thread_id);
                        String resultStr = WebServiceUtils.callDotNetWS("GetThreadInfoById", reMap(param));
                        Log.d("LoadBBSServiceJsonUtil", "GetThreadInfoById::" + resultStr);
                        if (resultStr != null) {
                            try {
                                JSONObject temp = new JSONObject(resultStr);
                                int err_code = temp.getInt("err_code");
                                String msg = temp.getString("msg");
                                if (err_code == 0) {
                                    JSONObject data = temp.getJSONObject("data");
                                    ForumPost forumPost = new ForumPost();
                                    forumPost.setId(data.getInt("id"));
                                    forumPost.setForum_id(data.getInt("forum_id"));
                                    forumPost.setRecommend_type(data.getInt("recommend_type"));
                                    forumPost.setMember_id(data.getInt("member_id"));
                                    forumPost.setUser_name(data.getString("user_name"));
                                    forumPost.setUser_avatar(data.getString("user_avatar"));
                                    forumPost.setUser_level(data.getInt("user_level"));
                                    // As elsewhere, a missing or non-boolean flag only prints a
                                    // stack trace and leaves the ForumPost default.
                                    try {
                                        forumPost.setUser_isOfficial(data.getBoolean("is_official"));
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    try {
                                        forumPost.setUser_isMaster(data.getBoolean("is_great_masterl"));
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    forumPost.setTitle(data.getString("title"));
                                    forumPost.setContent(data.getString("content"));
                                    forumPost.setLike(data.getBoolean("is_like"));
                                    forumPost.setLike_count(data.getInt("like_count"));
                                    // share_count and view_count are read only in this detail call
                                    // and are required here. The list methods never set them.
                                    forumPost.setShare_count(data.getInt("share_count"));
                                    forumPost.setView_count(data.getInt("view_count"));
                                    forumPost.setReview_count(data.getInt("review_count"));
                                    forumPost.setCreated_date(data.getString("created_date"));
                                    JSONArray picsArray =data.getJSONArray("pics");
                                    if (picsArray != null && picsArray.length() > 0) {
                                        List<Pic> pics = new ArrayList<Pic>();
                                        for (int j = 0; j < picsArray.length(); j++) {
                                            JSONObject jsPic = picsArray.getJSONObject(j);
                                            Pic pic = new Pic();
                                            pic.setUrl(jsPic.getString("url"));
                                            // icon_preview is optional in this path. When it is
                                            // absent it is set to an empty string, so the Pic
                                            // never keeps an unset preview.
                                            if (jsPic.has("icon_preview")) {
                                                pic.setIcon_preview(jsPic.getString("icon_preview"));
                                            } else {
                                                pic.setIcon_preview("");
                                            }
                                            pics.add(pic);
                                        }
                                        forumPost.setPics(pics);
                                    }
                                    JSONArray audiosArray =data.getJSONArray("audios");
                                    if (audiosArray != null && audiosArray.length() > 0) {
                                        List<Audio> audios = new ArrayList<Audio>();
                                        for (int j = 0; j < audiosArray.length(); j++) {
                                            JSONObject jsAudio = audiosArray.getJSONObject(j);
                                            Audio audio = new Audio();
                                            audio.setAudio_id(jsAudio.getInt("audio_id"));
                                            audio.setType(jsAudio.getInt("type"));
                                            audio.setName(jsAudio.getString("name"));
                                            audio.setIcon(jsAudio.getString("icon"));
                                            audio.setUrl(jsAudio.getString("url"));
                                            audios.add(audio);
                                        }
                                        forumPost.setAudios(audios);
                                    }
                                    JSONArray mixAudiosArray =data.getJSONArray("mixAudios");
                                    if (mixAudiosArray != null && mixAudiosArray.length() > 0) {
                                        List<MixAudio> mixAudios = new ArrayList<MixAudio>();
                                        for (int j = 0; j < mixAudiosArray.length(); j++) {
                                            JSONObject jsMixAudio = mixAudiosArray.getJSONObject(j);
                                            MixAudio mixAudio = new MixAudio();
                                            mixAudio.setId(jsMixAudio.getInt("id"));
                                            mixAudio.setPay_type(jsMixAudio.getInt("pay_type"));
                                            mixAudio.setPrice(jsMixAudio.getInt("price"));
                                            mixAudio.setBbt_name(jsMixAudio.getString("bbt_name"));
                                            mixAudio.setTitle(jsMixAudio.getString("title"));
                                            mixAudio.setIcon(jsMixAudio.getString("icon"));
                                            // Same rule as for pics: a missing icon_preview
                                            // becomes "".
                                            if (jsMixAudio.has("icon_preview")) {
                                                mixAudio.setIcon_preview(jsMixAudio.getString("icon_preview"));
                                            } else {
                                                mixAudio.setIcon_preview("");
                                            }
                                            mixAudio.setConfig(jsMixAudio.getString("config"));
                                            // A missing is_buy is treated as not bought. A present
                                            // but non-boolean value still throws and aborts the
                                            // reply.
                                            if (jsMixAudio.has("is_buy")) {
                                                mixAudio.setBuy(jsMixAudio.getBoolean("is_buy"));
                                            } else {
                                                mixAudio.setBuy(false);
                                            }
                                            mixAudio.setPreview_audio(jsMixAudio.getString("preview_audio"));
                                            mixAudios.add(mixAudio);
                                        }
                                        forumPost.setMixAudios(mixAudios);
                                    }
                                    // Sleep entries require score, title, content and url,
                                    // matching addForumPost.
                                    JSONArray sleepArray =data.getJSONArray("sleeps");
                                    if (sleepArray != null && sleepArray.length() > 0) {
                                        List<Sleep> sleeps = new ArrayList<Sleep>();
                                        for (int j = 0; j < sleepArray.length(); j++) {
                                            JSONObject jsSleep = sleepArray.getJSONObject(j);
                                            Sleep sleep = new Sleep();
                                            sleep.setScore(jsSleep.getInt("score"));
                                            sleep.setTitle(jsSleep.getString("title"));
                                            sleep.setContent(jsSleep.getString("content"));
                                            sleep.setUrl(jsSleep.getString("url"));
                                            sleeps.add(sleep);
                                        }
                                        forumPost.setSleeps(sleeps);
                                    }
                                    // The ForumPost is sent only after every array has been
                                    // parsed. Any failure above yields 2000 instead.
                                    sendMsg(handler, 6016, forumPost);
                                } else {
                                    sendMsg(handler, err_code, msg);
                                }
                            } catch (OutOfMemoryError e) {
                                e.printStackTrace();
                                System.gc();
                                sendMsg(handler, 2000, null);
                            }  catch (JSONException e) {
                                e.printStackTrace();
                                sendMsg(handler, 2000, null);
                                Log.e("LoadBBSServiceJsonUtil", "GetThreadInfoById-json-发现异常");
                            }
                        } else {
                            sendMsg(handler, 2000, null);
                        }
                   }
                });
            } else {
                sendMsg(handler, 3001, null);
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("LoadBBSServiceJsonUtil", "GetThreadInfoById--发现异常");
        }
    }

    /**删除论坛帖子*/
    public void deletePostByThreadId(final Context context, final Handler handler, final int threadId) {
        // Reads member id and client key from SharedPreferencesUtil rather than Config. One catch
        // wraps the whole run() body, so any exception, including one from those reads or from
        // callDotNetWS, is reported as 2000. There is no network check, and success is 6017 with
        // no payload.
        MyThread.startNewThread(new Runnable() {
            @Override
            public void run() {
                try {
                    HashMap<String,Object> param = new HashMap<String, Object>();
                    param.put("app_id", AppConstant.APPID);
                    param.put("thread_id", threadId);
                    param.put("member_id", SharedPreferencesUtil.getMemberId(context));
                    param.put("client_key", SharedPreferencesUtil.getCilenKey(context));
                    String resultStr = WebServiceUtils.callDotNetWS("DeleteThread", reMap(param));
                    if (resultStr != null) {
                        // Only a non-null reply is logged. A null result goes straight to the 2000
                        // branch below.
                        Log.v("deletePostByThreadId", "resultStr::" + resultStr);
                        JSONObject temp = new JSONObject(resultStr);
                        int errCode = temp.getInt("err_code");
                        String msg = temp.getString("msg");
                        if (errCode == 0) {
                            sendMsg(handler, 6017, null);
                        } else {
                            sendMsg(handler, errCode, msg);
                        }
                    } else {
                        sendMsg(handler, 2000, null);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    sendMsg(handler, 2000, null);
                }
            }
        });
    }
}
