/*
 * Each static method forwards unchanged to NetworkUtil and returns its answer. checkNetwork and
 * checkConnectionTimeout use its dialog-showing checks, and isNetworkAvailable uses the silent
 * one.
 */
package com.garberia.hypnotherapist.util.web;

import android.app.Activity;
import android.content.Context;

import com.garberia.hypnotherapist.util.asynctask.NetworkUtil;

/**
 * 网络检查（旧名，实现见 NetworkUtil）
 */
public class CheckNetwork {

	/** 无网络时弹出设置网络的对话框 */
	public static boolean checkNetwork(Context context) {
		return NetworkUtil.checkNetworkWithDialog(context);
	}

	/** 只检查，不提示 */
	public static boolean isNetworkAvailable(Context context) {
		return NetworkUtil.isNetworkAvailable(context);
	}

	/** 连接超时或无网络的提示 */
	public static boolean checkConnectionTimeout(Activity activity) {
		return NetworkUtil.showNetworkErrorDialog(activity);
	}
}
