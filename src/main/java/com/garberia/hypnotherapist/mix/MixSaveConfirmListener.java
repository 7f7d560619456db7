/*
 * Runs after the user confirms deleting one listed audio item, and works through MixingActivity's
 * static prefs, dbHelper, pendingIds and mediaFilePaths. It first collects the mix ids of every
 * mix_audio_custom row whose audio_id equals that item's path. It then deletes those mixes and
 * their track rows, removes the media record and the file, reloads the list and writes three
 * preference flags.
 */
package com.garberia.hypnotherapist.mix;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.database.Cursor;

import com.garberia.hypnotherapist.util.dbhelp.DBHelper;

/** 确认删除音频的点击监听器 */
class MixSaveConfirmListener implements
		android.content.DialogInterface.OnClickListener {
	private final Activity activity;
	private final int i_item;
	private final Context context;

	MixSaveConfirmListener(Activity activity, int item_index, Context context) {
		super();
		this.activity = activity;
		this.i_item = item_index;
		this.context = context;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {// 确定删除
		MixingActivity.prefs = activity.getSharedPreferences("setting", Context.MODE_PRIVATE);
		MixingActivity.dbHelper = new DBHelper(activity);
		Cursor c = MixingActivity.dbHelper.queryAll("mix_audio_custom", MixingActivity.mixColumns);
		// 根据路径名称查询使用该音频的混音id
		// 根据id删除数据库/MixID/音轨/文件
		if (c != null) {
			// Has one slot per row; a slot stays 0 when the row's audio_id does not match, so a
			// mix_id of 0 is treated as no match.
			MixingActivity.pendingIds = new int[c.getCount()];
			// On an empty cursor getCount() is 0 and neither loop runs.
			c.moveToFirst();
			for (int i = 0; i < c.getCount(); i++) {
				MixingActivity.pendingIds[i] = 0;
				if (MixingActivity.mediaFilePaths[i_item].equals(c.getString(c.getColumnIndexOrThrow("audio_id")))) {// 根据路径名称查询表id
					MixingActivity.pendingIds[i] = c.getInt(c.getColumnIndexOrThrow("mix_id"));//根据当前选中的音轨，获得混合的ID
				}
				// The isLast guard stops the cursor on the final row, so each iteration reads the
				// row for index i.
				if (!c.isLast()) {
					c.moveToNext();
				}
			}
			// Worked example: rows with audio_id [a, b, a] and mix_id [3, 4, 5] and the selected
			// path a give pendingIds [3, 0, 5], so mixes 3 and 5 are deleted.
			for (int i = 0; i < c.getCount(); i++) {
				if (MixingActivity.pendingIds[i] != 0) {
					if (MixingActivity.dbHelper.deleteById("mix_custom", MixingActivity.pendingIds[i])) {//删除mix_audio_custom表中对应该Mix_id的信息
						// Track rows are removed only when deleting the mix row succeeded.
						MixingActivity.dbHelper.deleteByMixId("mix_audio_custom", MixingActivity.pendingIds[i]);
					}
				}
			}
		}
		// The database is cleaned up first; the record and the file are then deleted by index
		// before the list is reloaded.
		MixingActivity.deleteMediaRecord(i_item, this.context);
		MixingActivity.deleteFile(i_item);
		MixingActivity.loadDownloadedMusic(context, this.activity);
		// Each put goes through its own editor and commit, so each value is written on its own.
		MixingActivity.prefs.edit().putInt("coverarg", 0).commit();
		MixingActivity.prefs.edit().putBoolean("save", true).commit();
		MixingActivity.prefs.edit().putBoolean("isRoadSave", true).commit();
	}
}
