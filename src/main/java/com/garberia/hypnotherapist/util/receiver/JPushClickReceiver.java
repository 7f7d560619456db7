/*
 * Handles a tap on a notification built by JPushReceiver. The broadcast intent itself is
 * retargeted to an activity chosen by its "type" extra and given the extras that activity reads.
 * It is then started in a new task, and the push message id is reported back to JPush as opened.
 * The type constants are shared with JPushReceiver, which writes them into the click intent.
 */
package com.garberia.hypnotherapist.util.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import com.garberia.hypnotherapist.MainActivity;
import com.garberia.hypnotherapist.community.DetailsActivity;
import com.garberia.hypnotherapist.message.MessageActivity;
import com.garberia.hypnotherapist.message.SystemActivity;
import com.garberia.hypnotherapist.util.data.AppPreferences;
import com.garberia.hypnotherapist.vip.ComWebActivity;

/**
 * 推送消息广播
 */
public class JPushClickReceiver extends BroadcastReceiver {

	private static final String TAG = "JPushClickReceiver";
	public static final int TYPE_THREAD = 1;// 点开论坛贴
	public static final int TYPE_WEB = 2;// 打开网页
	public static final int TYPE_RECOMMEND_THREAD = 3;// 被推荐精华贴
	/**
	 *系统公告 
	 */
	public static final int TYPE_MSG_NOTICE=4; 
	/**
	 * 系统评论
	 */
	public static final int TYPE_MSG_COMMENT=5; 
	/**
	 * 系统点赞
	 */
	public static final int TYPE_MSG_LIKE=6; 
	
	/**
	 *一对一私信
	 */
	public static final int TYPE_MSG_MESSAGE=7; 

	@Override
	public void onReceive(Context context, Intent intent) {
		String extrasId = intent.getStringExtra("extrasID");
		// A missing type reads as 0, which matches no constant and falls to the default branch,
		// opening MainActivity.
		int type = intent.getIntExtra("type", 0);

		Log.v(TAG, "type::"+type);
		//更新了通知
		AppPreferences.setLoadNotification(context, true);
		switch (type) {
		case TYPE_WEB://跳转到web页面
			System.out.println("JPushClickReceivertype::2------");
			// The incoming intent is reused, so every extra it carried (type, threadId, url,
			// extrasID) travels on to the target activity alongside the renamed ones.
			intent.setClass(context, ComWebActivity.class);
			// The address is copied from the "url" key written by JPushReceiver to the "URL" key;
			// it is empty when the push had none.
			intent.putExtra("URL", intent.getStringExtra("url"));
			
			break;
		case TYPE_THREAD://跳转到帖子
			System.out.println("JPushClickReceivertype::1----");
			intent.setClass(context, DetailsActivity.class);
			// threadId defaults to 0 when absent. The flag separates this case (2) from the
			// recommended-thread case (3) for DetailsActivity.
			intent.putExtra("thread_id", intent.getIntExtra("threadId", 0));
			intent.putExtra("flag", 2);
			break;
		case TYPE_RECOMMEND_THREAD://我的贴子被设为精华
			System.out.println("JPushClickReceivertype::3------");
			intent.setClass(context, DetailsActivity.class);
			intent.putExtra("thread_id", intent.getIntExtra("threadId", 0));
			intent.putExtra("flag", 3);
			break;
		case TYPE_MSG_NOTICE:
			Log.e("tkz", "TYPE_MSG_NOTICE:::");
			intent.setClass(context, SystemActivity.class);
			// code tells SystemActivity which message kind was tapped: 0 notice, 1 comment, 2
			// like.
			intent.putExtra("code", 0);
			break;
		case TYPE_MSG_COMMENT:
			Log.e("tkz", "TYPE_MSG_COMMENT:::");
			intent.setClass(context, SystemActivity.class);
			intent.putExtra("code", 1);
			break;
		case TYPE_MSG_LIKE:
			Log.e("tkz", "TYPE_MSG_LIKE:::");
			intent.setClass(context, SystemActivity.class);
			intent.putExtra("code", 2);
			break;
		
		case TYPE_MSG_MESSAGE:
			Log.e("tkz", "TYPE_MSG_MESSAGE:::");
			intent.setClass(context, MessageActivity.class);
			break;
		default://其他情况跳转到主页
			System.out.println("JPushClickReceivertype::跳转到默认界面------");
			intent.setClass(context, MainActivity.class);
			break;
		}
		// A receiver's context has no activity task, so starting an activity from it requires
		// FLAG_ACTIVITY_NEW_TASK.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);

		// extrasId is null when the click intent carried no message id.
		System.out.println("extrasID........." + extrasId);
		// 上报用户点击了通知
		JPushInterface.reportNotificationOpened(context, extrasId);
	}

}
