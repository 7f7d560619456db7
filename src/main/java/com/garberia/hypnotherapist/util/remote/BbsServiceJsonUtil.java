/*
 * Starts forum web-service calls in the background and returns at once. Each public method builds
 * a Runnable task and hands it to TaskExecutor. The task later reports its outcome by posting a
 * Message to the caller's Handler, with a status code in what and an optional payload in obj.
 * Several methods first check network availability and post 3001 instead of starting a task. Tasks
 * use wrapDataJson to package their request parameters and sendMessage to reply, and some store
 * the application Config in the package-visible config field. parseForumPosts turns a JSON array
 * of threads into ForumPost beans.
 */
package com.garberia.hypnotherapist.util.remote;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.garberia.hypnotherapist.community.entity.Audio;
import com.garberia.hypnotherapist.fourm.model.ForumPost;
import com.garberia.hypnotherapist.community.entity.MixAudio;
import com.garberia.hypnotherapist.fourm.model.Pic;
import com.garberia.hypnotherapist.fourm.model.Sleep;
import com.garberia.hypnotherapist.util.config.Config;
import com.garberia.hypnotherapist.util.family.Family;
import com.garberia.hypnotherapist.util.asynctask.NetworkUtil;
import com.garberia.hypnotherapist.util.task.TaskExecutor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BbsServiceJsonUtil {
	/**
	 * Tasks write the application Config here on their own worker threads and then read the client
	 * key and member id from it. A value set by one task can be replaced by the next task that
	 * runs.
	 */
	Config config;

	/**
	 * The Message comes from the shared pool, and a null handler means nothing is delivered. A
	 * call that passes a literal null as the message resolves to this overload, because String is
	 * more specific than Object.
	 */
	public void sendMessage(Handler handler, int id, String message) {

		Message msg = Message.obtain();
		msg.what = id;
		msg.obj = message;
		if (handler != null) {
			handler.sendMessage(msg);
		}
	}

	/**
	 * Behaves the same as the String overload for any other payload object. The receiving handler
	 * has to cast obj back to the type that was sent.
	 */
	public void sendMessage(Handler handler, int id, Object message) {
		Message msg = Message.obtain();
		msg.what = id;
		msg.obj = message;
		if (handler != null) {
			handler.sendMessage(msg);
		}
	}

	/**
	 * Serialises all parameters into one JSON string and returns a new map whose only key is
	 * dataJson. For example, {thread_id=5, member_id=9} becomes a map holding dataJson set to a
	 * JSON object string containing thread_id 5 and member_id 9. That single map is what
	 * WebServiceClient.requestServer receives.
	 */
	public HashMap<String, Object> wrapDataJson(java.util.Map<String, Object> params) {
		JSONObject paramsJson = new JSONObject(params);
		HashMap<String, Object> dataMap = new HashMap<String, Object>();
		dataMap.put("dataJson", paramsJson.toString());
		return dataMap;
	}

	/**
	 * 关注fourm
	 * 
	 * @param forumId
	 *            forum ID
	 * @param context
	 *            上下文
	 * @param handler
	 *            操作获取数据类的handler
	 */
	public void addMyBbsForum(final int forumId, final Context context,
			final Handler handler) {
		// This only catches a failure to hand the task to TaskExecutor. In that case the handler
		// gets no message at all. Once the task is running, it reports its own outcome.
		try {
			TaskExecutor.execute(new AddMyBbsForumTask(this, context, forumId,
					handler));
		} catch (Exception e) {
			e.printStackTrace();
			Log.e("LoadBBSServiceJsonUtil", "AddMyBBSForum--发现异常");
		}
	}

	/**
	 * 取消关注fourm
	 * 
	 * @param context
	 * @param handler
	 * @param forumId
	 */
	public void deleteMyBbsForum(final Context context,
			final Handler handler, final int forumId) {
		try {
			// Note the parameter order: the task takes forumId before handler, while this method
			// takes the context and handler first.
			TaskExecutor.execute(new DeleteForumTask(this, context, forumId, handler));
		} catch (Exception e) {
			e.printStackTrace();
			Log.e("LoadBBSServiceJsonUtil", "DeleteMyBBSForum--发现异常");
		}
	}

	/**
	 * 根据用户及其关注的forum获取HomeInfo
	 * 
	 * @param context
	 *            上下文
	 * @param handler
	 *            操作获取数据类的handler
	 */
	public void getBbsHomeInfo(final Context context, final Handler handler) {
		try {
			// With no network, 3001 is posted from the calling thread before this method returns,
			// and no request is started.
			if (NetworkUtil.isNetworkAvailable(context)) {
				TaskExecutor.execute(new BbsHomeTask(this, context, handler));
			} else {
				sendMessage(handler, 3001, null);
			}
		} catch (Exception e) {
			e.printStackTrace();
			Log.e("LoadBBSServiceJsonUtil", "GetBBSHomeInfo--发现异常");
		}

	}

	/**
	 * 根据用户获取myThreads
	 * 
	 * @param context
	 * @param handler操作获取数据类的handler
	 */
	public void getBbsMyThreads(final Context context, final Handler handler,
			final int pageIndex, final int pageSize) {
		// Here the network check sits outside the try, so only the task submission is guarded. The
		// no-network case still posts 3001.
		if (NetworkUtil.isNetworkAvailable(context)) {
			try {
				// The overload without a Family runs MyReviewsTask and passes the paging values
				// through unchanged.
				TaskExecutor.execute(new MyReviewsTask(this, context, pageIndex,
						pageSize, handler));
			} catch (Exception e) {
				e.printStackTrace();
				Log.e("LoadBBSServiceJsonUtil", "GetBBSMyThreads--发现异常");
			}
		} else {
			sendMessage(handler, 3001, null);
		}

	}

	/**
	 * 获取我的贴子
	 * 
	 * @param context
	 * @param handler
	 * @param pageIndex
	 * @param pageSize
	 * @param user
	 */
	public void getBbsMyThreads(final Context context, final Handler handler,
			final int pageIndex, final int pageSize, final Family user) {
		if (NetworkUtil.isNetworkAvailable(context)) {
			try {
				// This overload runs GetMyThreadsTask and also passes the Family, unlike the
				// overload above.
				TaskExecutor.execute(new GetMyThreadsTask(this, context, pageIndex,
						pageSize, handler, user));
			} catch (Exception e) {
				e.printStackTrace();
				Log.e("LoadBBSServiceJsonUtil", "GetBBSMyThreads--发现异常");
			}
		} else {
			sendMessage(handler, 3001, null);
		}

	}

	/**
	 * 获取未读消息
	 * 
	 * @param context
	 * @param handler
	 */
	public void getBbsUnreadMessage(final Context context, final Handler handler) {
		try {
			// No network check is made here, so an offline device still starts the task, and the
			// task must report the failure itself.
			TaskExecutor.execute(new GetHomeInfoTask(this, context, handler));
		} catch (Exception e) {
			e.printStackTrace();
			Log.e("LoadBBSServiceJsonUtil", "GetBBSUnreadMessage--发现异常");
		}
	}

	/**
	 * forumId获取threads
	 * 
	 * @param context
	 *            上下文
	 * @param handler
	 *            操作获取数据类的handler
	 */
	public void getBbsThreadsByForumId(final Context context,
			final Handler handler, final int forumId, final int pageIndex,
			final int pageSize) {
		try {
			if (NetworkUtil.isNetworkAvailable(context)) {
				TaskExecutor.execute(new GetThreadsByForumIdTask(this, context,
						forumId, pageIndex, pageSize, handler));
			} else {
				sendMessage(handler, 3001, null);
			}

		} catch (Exception e) {
			e.printStackTrace();
			Log.e("LoadBBSServiceJsonUtil", "GetBBSThreadsByForumId--发现异常");
		}
	}

	/**
	 * 分析论坛贴子列表
	 * 
	 * @param jsonThreads
	 * @return
	 * @throws JSONException
	 */
	static List<ForumPost> parseForumPosts(JSONArray jsonThreads)
			throws JSONException {
		// Returns beans in the same order as the input array, and an empty array gives an empty
		// list. Any required field that is missing or has the wrong type throws JSONException,
		// which drops the whole list rather than just one thread.
		List<ForumPost> list = new ArrayList<ForumPost>();
		for (int i = 0; i < jsonThreads.length(); i++) {
			JSONObject jsonThread = jsonThreads.getJSONObject(i);
			ForumPost bean = new ForumPost();
			bean.setId(jsonThread.getInt("id"));
			bean.setForumId(jsonThread.getInt("forum_id"));
			bean.setRecommendType(jsonThread.getInt("recommend_type"));
			bean.setMemberId(jsonThread.getInt("member_id"));
			bean.setUserName(jsonThread.getString("user_name"));
			bean.setUserAvatar(jsonThread.getString("user_avatar"));
			bean.setUserLevel(jsonThread.getInt("user_level"));
			// The two flags are read in their own try blocks. If a flag is missing or not a
			// boolean, the stack trace is printed, the setter is skipped, and parsing continues.
			try {
				bean.setUserIsOfficial(jsonThread.getBoolean("is_official"));
			} catch (Exception e) {
				e.printStackTrace();
			}
			try {
				bean.setUserIsMaster(jsonThread.getBoolean("is_great_masterl"));
			} catch (Exception e) {
				e.printStackTrace();
			}
			bean.setTitle(jsonThread.getString("title"));
			bean.setContent(jsonThread.getString("content"));
			bean.setLike(jsonThread.getBoolean("is_like"));
			bean.setLikeCount(jsonThread.getInt("like_count"));
			bean.setReviewCount(jsonThread.getInt("review_count"));
			bean.setCreatedDate(jsonThread.getString("created_date"));
			// getJSONArray throws when the key is absent or not an array, so every thread must
			// carry pics, audios, mixAudios and sleeps. When an array is empty, the matching list
			// on the bean is left unset.
			JSONArray jsonPics = jsonThread.getJSONArray("pics");
			if (jsonPics != null && jsonPics.length() > 0) {
				List<Pic> listPics = new ArrayList<Pic>();
				for (int j = 0; j < jsonPics.length(); j++) {
					JSONObject jsonPicObject = jsonPics.getJSONObject(j);
					Pic pic = new Pic();
					pic.setUrl(jsonPicObject.getString("url"));
					pic.setIconPreview(jsonPicObject.getString("icon_preview"));
					listPics.add(pic);
				}
				bean.setPics(listPics);
			}
			JSONArray jsonAudios = jsonThread.getJSONArray("audios");
			if (jsonAudios != null && jsonAudios.length() > 0) {
				List<Audio> listAudios = new ArrayList<Audio>();
				for (int j = 0; j < jsonAudios.length(); j++) {
					JSONObject jsonAudioObject = jsonAudios.getJSONObject(j);
					Audio audio = new Audio();
					audio.setAudioId(jsonAudioObject.getInt("audio_id"));
					audio.setType(jsonAudioObject.getInt("type"));
					audio.setName(jsonAudioObject.getString("name"));
					audio.setIcon(jsonAudioObject.getString("icon"));
					audio.setUrl(jsonAudioObject.getString("url"));
					listAudios.add(audio);
				}
				bean.setAudios(listAudios);
			}

			JSONArray jsonMixAudios = jsonThread.getJSONArray("mixAudios");
			if (jsonMixAudios != null && jsonMixAudios.length() > 0) {
				List<MixAudio> lstMixAudio = new ArrayList<MixAudio>();
				for (int j = 0; j < jsonMixAudios.length(); j++) {
					JSONObject jsonObj = jsonMixAudios.getJSONObject(j);
					MixAudio mixAudio = new MixAudio();
					mixAudio.setId(jsonObj.getInt("id"));
					mixAudio.setPayType(jsonObj.getInt("pay_type"));
					mixAudio.setPrice(jsonObj.getInt("price"));
					mixAudio.setBbtName(jsonObj.getString("bbt_name"));
					mixAudio.setTitle(jsonObj.getString("title"));
					mixAudio.setIcon(jsonObj.getString("icon"));
					mixAudio.setIconPreview(jsonObj.getString("icon_preview"));
					mixAudio.setConfig(jsonObj.getString("config"));
					mixAudio.setBuy(jsonObj.getBoolean("is_buy"));
					mixAudio.setPreviewAudio(jsonObj.getString("preview_audio"));

					lstMixAudio.add(mixAudio);
					// Logs every parsed mix audio at verbose level, once per element.
					Log.v("150511::addForumPost", "MixAudio::"
							+ mixAudio.toString());
				}
				bean.setMixAudios(lstMixAudio);
			}

			JSONArray jsonSleeps = jsonThread.getJSONArray("sleeps");
			if (jsonSleeps != null && jsonSleeps.length() > 0) {
				List<Sleep> listSleep = new ArrayList<Sleep>();
				for (int j = 0; j < jsonSleeps.length(); j++) {
					JSONObject jsonSleepObject = jsonSleeps.getJSONObject(j);
					Sleep sleep = new Sleep();
					sleep.setScore(jsonSleepObject.getInt("score"));
					sleep.setTitle(jsonSleepObject.getString("title"));
					sleep.setContent(jsonSleepObject.getString("content"));
					sleep.setUrl(jsonSleepObject.getString("url"));
					listSleep.add(sleep);
				}
				bean.setSleeps(listSleep);
			}
			list.add(bean);
		}
		return list;
	}

	/**
	 * 根据threadId获取reviews
	 * 
	 * @param context
	 *            上下文
	 * @param handler
	 *            操作获取数据类的handler
	 */
	public void getBbsReviewsByThreadId(final Context context,
			final Handler handler, final int threadId, final int pageIndex,
			final int pageSize) {
		try {
			// No network check is made before the task is submitted, unlike
			// getBbsThreadsByForumId.
			TaskExecutor.execute(new GetReviewsByThreadIdTask(this, context,
					threadId, pageIndex, pageSize, handler));
		} catch (Exception e) {
			e.printStackTrace();
			Log.e("LoadBBSServiceJsonUtil", "GetBBSReviewsByThreadId--发现异常");
		}
	}

	/**
	 * 增加父评论
	 * 
	 * @param context
	 * @param handler
	 * @param threadId
	 * @param content
	 */
	public void addReview(final Context context, final Handler handler,
			final int threadId, final String content) {
		try {
			TaskExecutor.execute(new AddReviewTask(this, context, threadId, content,
					handler));
		} catch (Exception e) {
			e.printStackTrace();
			Log.e("LoadBBSServiceJsonUtil", "AddReview--发现异常");
		}
	}

	/**
	 * 增加子评论
	 * 
	 * @param context
	 * @param handler
	 * @param threadId
	 * @param reviewId
	 * @param targetMemberId
	 * @param content
	 */
	public void addSubReview(final Context context, final Handler handler,
			final int threadId, final int reviewId, final int targetMemberId,
			final String content) {
		try {
			TaskExecutor.execute(new AddSubReviewTask(this, context, threadId,
					reviewId, targetMemberId, content, handler));
		} catch (Exception e) {
			e.printStackTrace();
			Log.e("LoadBBSServiceJsonUtil", "AddSubReview--发现异常");
		}
	}

	/**
	 * 添加喜欢
	 * 
	 * @param context
	 * @param handler
	 * @param threadId
	 */
	public void addLikeThread(final Context context, final Handler handler,
			final int threadId) {
		try {
			TaskExecutor.execute(new AddLikeThreadTask(this, context, threadId,
					handler));
		} catch (Exception e) {
			e.printStackTrace();
			Log.e("LoadBBSServiceJsonUtil", "AddLikeThread--发现异常");
		}
	}

	/**
	 * 删除喜欢
	 * 
	 * @param context
	 * @param handler
	 * @param threadId
	 */
	public void deleteLikeThread(final Context context, final Handler handler,
			final int threadId) {
		try {
			TaskExecutor.execute(new DeleteLikeThreadTask(this, context, threadId,
					handler));
		} catch (Exception e) {
			e.printStackTrace();
			Log.e("LoadBBSServiceJsonUtil", "DeleteLikeThread--发现异常");
		}
	}

	/**
	 * 购买混合音频
	 * 
	 * @param context
	 * @param handler
	 * @param mixAudioId
	 * @param memberId
	 */
	public void buyMixAudio(final Context context, final Handler handler,
			final int mixAudioId, final int memberId) {
		try {
			TaskExecutor.execute(new BuyMixAudioTask(this, context, mixAudioId,
					memberId, handler));
		} catch (Exception e) {
			e.printStackTrace();
			Log.e("LoadBBSServiceJsonUtil", "BuyMixAudio--发现异常");
		}
	}

	/**
	 * 根据threadId获取Thread
	 * 
	 * @param context
	 * @param handler
	 * @param threadId
	 */
	public void getBbsInfo(final Context context, final Handler handler,
			final int threadId) { // 获得贴子信息
		// There is no try block here, so an exception from TaskExecutor.execute reaches the caller
		// instead of being logged.
		TaskExecutor.execute(new GetBBSThreadForShareTask(this, context, threadId,
				handler));
	}

	/**
	 * 通过threadId，获取thread信息
	 * 
	 * @param context
	 * @param handler
	 * @param threadId
	 */
	public void getThreadInfoById(final Context context, final Handler handler,
			final int threadId) {// 获得贴子信息
		try {
			if (NetworkUtil.isNetworkAvailable(context)) {
				TaskExecutor.execute(new ThreadInfoTask(this, context, threadId,
						handler));
			} else {
				sendMessage(handler, 3001, null);
			}

		} catch (Exception e) {
			e.printStackTrace();
			Log.e("LoadBBSServiceJsonUtil", "GetThreadInfoById--发现异常");
		}
	}

	/**
	 * 根据threadId在后台执行贴子任务
	 */
	public void getBbsDetail(final Context context, final Handler handler,
			final int threadId) {
		// The task receives threadId before context, and is submitted without a network check or a
		// try block.
		TaskExecutor.execute(new DeletePostTask(this, threadId, context, handler));
	}
}
