/*
 * Shows a list dialog of the mixes stored in the mix table and saves the tapped one as the current
 * mix with type 0. One shared instance is kept. show reads the table afresh on each call, and
 * dismiss closes the last shown dialog if it is still open.
 */
package com.garberia.hypnotherapist.util.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.database.Cursor;

import com.garberia.hypnotherapist.R;
import com.garberia.hypnotherapist.util.data.AppPreferences;
import com.garberia.hypnotherapist.util.dbhelp.DBHelper;

import java.util.ArrayList;

/**
 * 切换混音：列出内置混音(数据库 mix 表)，选中的保存为当前混音(类型 0)。
 */
public class ChangeMixDialog {

	/**
	 * Created with the first activity only; later getInstance calls ignore their argument, so
	 * setActivity must be called before show from a new activity.
	 */
	private static ChangeMixDialog instance;

	private Activity activity;
	private AlertDialog dialog;

	private ChangeMixDialog(Activity activity) {
		this.activity = activity;
	}

	public static ChangeMixDialog getInstance(Activity activity) {
		if (instance == null) {
			instance = new ChangeMixDialog(activity);
		}
		return instance;
	}

	public void setActivity(Activity activity) {
		this.activity = activity;
	}

	public void show() {
		final Context context = activity;
		// ids and names are filled in the same row order, so the index tapped in names finds its
		// id.
		final ArrayList<Integer> ids = new ArrayList<Integer>();
		ArrayList<String> names = new ArrayList<String>();
		DBHelper dbHelper = new DBHelper(context);
		Cursor c = dbHelper.queryAll("mix", new String[] { "id", "name" });
		try {
			while (c != null && c.moveToNext()) {
				ids.add(c.getInt(c.getColumnIndexOrThrow("id")));
				names.add(c.getString(c.getColumnIndexOrThrow("name")));
			}
		} finally {
			if (c != null) {
				c.close();
			}
			dbHelper.close();
		}
		dialog = new AlertDialog.Builder(context)
				.setTitle(R.string.app_name)
				.setItems(names.toArray(new String[names.size()]),
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface d, int which) {
								// Stores the chosen mix id with type 0 through AppPreferences.
								AppPreferences.setMixAudioSelect(context, ids.get(which), 0);
								d.dismiss();
							}
						}).create();
		dialog.show();
	}

	public void dismiss() {
		if (dialog != null && dialog.isShowing()) {
			dialog.dismiss();
		}
	}
}
