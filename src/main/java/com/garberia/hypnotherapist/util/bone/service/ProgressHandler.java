/*
 * Turns progress messages from download threads into broadcasts. Each message carries a URL in obj
 * and a count of newly downloaded bytes in arg1. The handler adds that count to the service's
 * per-URL completeSizes total, then sends an updatebonedown_action intent with the totals and the
 * task count. A what of 1 marks progress that may finish the task, and any other value is
 * forwarded as what 2.
 */
package com.garberia.hypnotherapist.util.bone.service;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

/** 用于刷新主Activity更新进度 */
class ProgressHandler extends Handler {
	final DownloadService downloadService;

	ProgressHandler(DownloadService _daemon) {
		downloadService = _daemon;
	}

	@SuppressWarnings("rawtypes")
	@Override
	public void handleMessage(Message msg) {
		// obj must be the URL String, or this cast throws ClassCastException.
		String url = (String) msg.obj;
		// 从下载线程中拿传过来的已下载的长度
		int length = msg.arg1;

		// Missing map entries default to 0, so the first message for a URL starts its total from
		// zero.
		int completeSize = 0;
		if (downloadService.completeSizes.get(url) != null)
			completeSize = ((Integer) downloadService.completeSizes.get(url)).intValue();// 通过Map来获取这个已完成的长度
		int fileSize = 0;
		if (downloadService.fileSizes.get(url) != null)
			fileSize = ((Integer) downloadService.fileSizes.get(url)).intValue();// 需要下载文件大小

		// The total is stored before the what check, so every message counts toward progress
		// whatever its kind.
		completeSize += length;// 累加刚下载的大小
		// 重新再保存起来
		downloadService.completeSizes.put(url, Integer.valueOf(completeSize));

		/** 发送进度广播 */
		if (msg.what == 1) {
			// For example, 4950 of 5000 bytes gives 99. If fileSize is 0, the float division gives
			// Infinity or NaN, which the int cast turns into Integer.MAX_VALUE or 0.
			int downPressent = (int) ((completeSize / (float) fileSize) * 100);
			// Both 99 and 100 count as finished, so the stored record and task are removed before
			// this broadcast goes out.
			if (downPressent == 100 || downPressent == 99) {
				// 从数据库中删除已下载完毕的这条记录
				downloadService.dao.delete(url);
				// 检测是否需要删除以下载完成的task
				downloadService.removeTask(url);
			}
			Intent intent = new Intent();
			intent.setAction("updatebonedown_action");
			intent.putExtra("completeSize", completeSize);// 已下载的总的长度
			intent.putExtra("fileSize", fileSize);// 需要下载文件大小
			intent.putExtra("downSize", DownloadService.tasks.size());// 下载任务数
			intent.putExtra("url", url);
			intent.putExtra("what", 1);
			downloadService.sendBroadcast(intent);
		}
		else {
			// This branch sends the same extras but skips the completion check, and receivers tell
			// it apart only by the what extra being 2.
			Intent intent = new Intent();
			intent.setAction("updatebonedown_action");
			intent.putExtra("completeSize", completeSize);// 已下载的总的长度
			intent.putExtra("fileSize", fileSize);// 需要下载文件大小
			intent.putExtra("downSize", DownloadService.tasks.size());// 下载任务数
			intent.putExtra("url", url);
			intent.putExtra("what", 2);
			downloadService.sendBroadcast(intent);
		}
	}
}
