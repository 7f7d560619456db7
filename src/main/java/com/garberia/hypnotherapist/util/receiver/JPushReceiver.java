/*
 * Receives JPush broadcasts, clears JPush's own notifications on each one, and posts a
 * custom-layout notification for custom messages and received notifications. showNotification
 * reads the text and a JSON extras string, maps its keys to one of JPushClickReceiver's type
 * codes, and wraps them in a broadcast PendingIntent aimed at JPushClickReceiver, so the tap is
 * handled there. The request codes and notification ids are kept in AppPreferences, so successive
 * notifications get distinct ids instead of replacing each other.
 */
package com.garberia.hypnotherapist.util.receiver;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.util.Log;
import android.widget.RemoteViews;

import cn.jpush.android.api.JPushInterface;

import com.garberia.hypnotherapist.R;
import com.garberia.hypnotherapist.util.data.DataCheckUtil;
import com.garberia.hypnotherapist.util.data.AppPreferences;

import java.util.Calendar;

import org.json.JSONException;
import org.json.JSONObject;

public class JPushReceiver extends BroadcastReceiver {

	private static final String TAG = "JPushReceiver";
	private NotificationManager notificationManager;

	/**
	 * Both fields start at 0 in each instance; the values that must last between broadcasts are
	 * read from and written back to AppPreferences.
	 */
	int notificationCount = 0;//当前通知的ID

	int pendingRequestCode = 0;//PendingIntent的请求码

	@Override
	public void onReceive(Context context, Intent intent) {

		// Runs first on every broadcast, before any custom notification is posted below.
		JPushInterface.clearAllNotifications(context);

		if (null == notificationManager) {
			notificationManager = (NotificationManager) context
					.getSystemService(Context.NOTIFICATION_SERVICE);
		}
		Bundle bundle = intent.getExtras();
		Log.v(TAG, "onReceive - " + intent.getAction());

		// 注册成功
		if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction())) {
			Log.v(TAG, "JPush用户注册成功");
		// 自定义消息
		} else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
			Log.v(TAG, "接受到推送下来的自定义消息");
			showNotification(context, bundle);

		// 消息通知
		} else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())) {
			Log.v(TAG, "接受到推送下来的通知");
			showNotification(context, bundle);

		} else if (JPushInterface.ACTION_RICHPUSH_CALLBACK.equals(intent.getAction())) {
			Log.v(TAG, "用户收到到RICH PUSH CALLBACK" + bundle.getString(JPushInterface.EXTRA_EXTRA));

		} else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
			Log.v(TAG, "用户点击打开了通知");
		} else {
			Log.v(TAG, "Unhandled intent - " + intent.getAction());
		}
	}

	/**
	 * 显示通知栏
	 */
	private void showNotification(Context context, Bundle bundle) {
		// Custom messages carry EXTRA_MESSAGE while notifications carry EXTRA_ALERT, so the alert
		// is the fallback text.
		String message = bundle.getString(JPushInterface.EXTRA_MESSAGE);
		if (message == null) {
			message = bundle.getString(JPushInterface.EXTRA_ALERT);
		}
		String extras = bundle.getString(JPushInterface.EXTRA_EXTRA);
		int type = 0;// 跳转类型

		// Default title; the extras' "title" key replaces it when present.
		String title = "催眠大师";

		Log.v(TAG, " message : " + message);
		Log.v(TAG, " extras : " + extras);

		int threadId = 0;// 论坛贴id
		String webUrl = "";
		if (!DataCheckUtil.isEmpty(extras)) {
			try {
				JSONObject extraJson = new JSONObject(extras);
				Log.v(TAG, "extraJson::" + extraJson.toString());
				if (extraJson != null && extraJson.length() > 0) {
					System.out.println("JPushReceiver extras : " + extras);
					if (extraJson.has("title")) {
						title = extraJson.optString("title");
						System.out.println("JPushReceiver title : " + title);
					}

					// Keys are checked in order and each later match overwrites type. Example:
					// {"threadId":12,"beRecommend":1} ends as TYPE_RECOMMEND_THREAD with thread
					// 12, while {"threadId":12,"url":"…"} ends as TYPE_WEB. smg_type overrides all
					// of them.
					if (extraJson.has("threadId")) {
						threadId = extraJson.optInt("threadId");
						type = JPushClickReceiver.TYPE_THREAD;
						System.out
								.println("JPushReceiver threadId : " + threadId);
					}
					if (extraJson.has("beRecommend")) {
						type = JPushClickReceiver.TYPE_RECOMMEND_THREAD;
					}
					if (extraJson.has("url")) {
						webUrl = extraJson.optString("url");
						type = JPushClickReceiver.TYPE_WEB;
						System.out.println("JPushReceiver url : " + webUrl);
					}
					// For smg_type pushes a logged-out user gets no notification: the method
					// returns before anything is posted. Unknown smg_type values fall back to
					// TYPE_MSG_NOTICE.
					if (extraJson.has("smg_type")) {
						//主推送携带smg_type;判断用户是登陆还是未登陆可以收到该条推送
						if(!AppPreferences.isLoggedIn(context)){
							return;
						}
						int smg_Type = extraJson.optInt("smg_type");
						//推送类型smg_type与后台对应
						switch (smg_Type) {
							case 1:
								type = JPushClickReceiver.TYPE_MSG_NOTICE;
								break;
							case 2:
								type = JPushClickReceiver.TYPE_MSG_COMMENT;
								break;
							case 3:
								type = JPushClickReceiver.TYPE_MSG_LIKE;
								break;
							case 4:
								type = JPushClickReceiver.TYPE_MSG_MESSAGE;
								break;
							default:
								type = JPushClickReceiver.TYPE_MSG_NOTICE;
								break;
						}
						System.out.println("JPushReceiver type : " + type);
					}
				}
			} catch (JSONException e) {
				// If the extras are not valid JSON, the defaults (type 0, threadId 0, empty url)
				// are kept and the notification is still shown.
				System.out.println("JPushReceiver异常数据。JSONException");
			}
		}

		// 点击事件
		Intent clickIntent = new Intent(context, JPushClickReceiver.class);

		// JPushClickReceiver reads these same four keys: extrasID for the open report, type to
		// choose the activity, and threadId and url for that activity's extras.
		clickIntent.putExtra("extrasID",
				bundle.getString(JPushInterface.EXTRA_MSG_ID));
		// 跳转类型
		clickIntent.putExtra("type", type);
		// 论坛贴id
		clickIntent.putExtra("threadId", threadId);
		// 网页跳转
		clickIntent.putExtra("url", webUrl);

		// 获取当前通知的数量
		pendingRequestCode = AppPreferences.getNotificationCount(context);
		// The request code must differ per notification. With FLAG_UPDATE_CURRENT, an equal code
		// and an equal intent (extras are ignored in that comparison) would reuse one
		// PendingIntent and overwrite an earlier notification's extras. The first notification
		// uses 0; later ones use the stored value plus one, so a stored 4 gives 5, which is saved
		// back.
		if (AppPreferences.isFirstLoadNotification(context)) {
			pendingRequestCode = 0;
		} else {
			pendingRequestCode++;
		}

		PendingIntent pendingIntent = PendingIntent.getBroadcast(context,
				pendingRequestCode, clickIntent,
				PendingIntent.FLAG_UPDATE_CURRENT);

		AppPreferences.setNotificationCount(context, pendingRequestCode);

		RemoteViews rv = new RemoteViews(context.getPackageName(),
				R.layout.activity_customer_notitfication_layout);

		rv.setTextViewText(R.id.title, title);
		rv.setTextViewText(R.id.text, message);
		rv.setTextViewText(R.id.time, getCurrentTime());
		
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
        builder.setSmallIcon(R.drawable.ic_launcher);
        builder.setContentIntent(pendingIntent);
        builder.setAutoCancel(true);
        builder.setContent(rv);
        // -1 is Notification.DEFAULT_ALL: default sound, vibration and lights.
        builder.setDefaults(-1);
		// The first-load flag is cleared only here, after the request-code step has read it, so
		// both checks see the same value. The first notification uses id 0 from the field's
		// initial value; later ones use the stored id plus one.
		if (AppPreferences.isFirstLoadNotification(context)) {
			AppPreferences.setFirstLoadNotification(context, false);
			notificationManager.notify(notificationCount, builder.build());
		} else {
			notificationCount = AppPreferences.getNotificationId(context);
			System.out.println("通知的數量" + notificationCount);
			notificationCount++;
			AppPreferences.setNotificationId(context, notificationCount);
			notificationManager.notify(notificationCount,
					builder.build());// 发动通知
		}

	}

	/**
	 * Formats the current local time as HH:mm with both parts zero-padded, so 9:05 becomes
	 * "09:05".
	 */
	private String getCurrentTime() {
		Calendar mCalendar = Calendar.getInstance();
		mCalendar.setTimeInMillis(System.currentTimeMillis());

		int mHour = mCalendar.get(Calendar.HOUR_OF_DAY);
		int mMinuts = mCalendar.get(Calendar.MINUTE);

		String now = "";
		if (mHour < 10) {
			now = now + "0" + mHour;
		} else {
			now = now + mHour;
		}
		now += ":";
		if (mMinuts < 10) {
			now = now + "0" + mMinuts;
		} else {
			now = now + mMinuts;
		}
		System.out.println("JPushReceivernowtime，，，，，，，，" + now);
		return now;

	}

}
