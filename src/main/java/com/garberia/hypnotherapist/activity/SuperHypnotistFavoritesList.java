/*
 * Lists the favorites stored in the local SuperHypnotist_favorites table, lets the user delete one
 * by long press, and opens ChatContent for the tapped entry. showList queries the table, binds the
 * cursor to the visible rows and copies each row into lists as a Forum, so a list position maps to
 * the same entry in both. A long press passes the position as the dialog id. Confirming calls
 * delete, which removes the row by forum id and re-runs showList. The background image comes from
 * the saved bgk index into bg.
 */
package com.garberia.hypnotherapist.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ListActivity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SimpleCursorAdapter;
import android.widget.Toast;

import com.garberia.hypnotherapist.R;
import com.garberia.hypnotherapist.dao.DBHelper;
import com.garberia.hypnotherapist.entity.Forum;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

public class SuperHypnotistFavoritesList extends ListActivity {

	/**
	 * _id is included because SimpleCursorAdapter requires that column in its cursor.
	 */
	private final String[] keys = { "_id", "superhypnotistId", "share", "title", "sharename" };

	private int searchId;
	private int share;
	private String title;
	private DBHelper favoritesDao;
	private Forum superHypnotist;

	private ArrayList<Forum> lists;

	private SharedPreferences setting;
	private LinearLayout mLL;
	/**
	 * The saved bgk preference indexes this array, so it must lie in 0 to 6.
	 */
	private int[] bg = { R.drawable.bg, R.drawable.bg1, R.drawable.bg2, R.drawable.bg3, R.drawable.bg4, R.drawable.bg5,
			R.drawable.bg6 };
	private int bgk;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.showlist);
		setting = this.getSharedPreferences("setting", Context.MODE_PRIVATE);
		mLL = (LinearLayout) findViewById(R.id.mainLL);
		bgk = setting.getInt("bgk", 0);
		mLL.setBackgroundResource(bg[bgk]);
		showList();
		getListView().setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {

			@Override
			public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
				// The activity caches the dialog built for each id, so later long presses on the
				// same position reuse it; it acts on whatever row sits at that position when
				// confirmed.
				showDialog(position);
				return true;
			}
		});
	}

	@Override
	public Dialog onCreateDialog(final int id) {
		super.onCreateDialog(0);

		final AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("收藏夹");
		builder.setMessage("是否确认删除？");

		builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				delete(id);
			}
		});
		builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {

			}
		});
		return builder.create();
	}

	private void delete(int id) {
		favoritesDao = new DBHelper(this);
		// The row is matched by the forum id held in lists, which relies on lists following the
		// cursor order.
		boolean bool = favoritesDao.delete("SuperHypnotist_favorites", lists.get(id).getForumId());
		if (bool) {
			lists.remove(id);
			// showList re-queries the table and rebuilds both the adapter and lists, so fresh data
			// replaces the removal above.
			showList();
			Toast.makeText(SuperHypnotistFavoritesList.this, "删除成功", Toast.LENGTH_SHORT).show();

		} else {
			Toast.makeText(SuperHypnotistFavoritesList.this, "删除失败", Toast.LENGTH_SHORT).show();
		}
		favoritesDao.close();
	}

	private void showList() {

		favoritesDao = new DBHelper(SuperHypnotistFavoritesList.this);
		lists = new ArrayList<Forum>();
		// 从数据库查找收藏数据
		Cursor cursor = favoritesDao.find("SuperHypnotist_favorites", keys);
		// 帮我们管理cursor的生命周期
		startManagingCursor(cursor);
		SimpleCursorAdapter sAdapter = null;
		try {
			sAdapter = new SimpleCursorAdapter(this, R.layout.favorites_listitem, cursor, new String[] { "title",
					"sharename" }, new int[] { R.id.title, R.id.sharename });
		} catch (Exception e) {
			e.printStackTrace();
		}
		setListAdapter(sAdapter);
		// For each row
		cursor.moveToFirst();
		while (!cursor.isAfterLast()) {
			superHypnotist = new Forum();
			// Columns are read as strings and parsed, so a non-numeric superhypnotistId or share
			// throws NumberFormatException.
			superHypnotist.setForumId(Integer.parseInt(cursor.getString(cursor.getColumnIndexOrThrow("superhypnotistId"))));
			superHypnotist.setShare(Integer.parseInt(cursor.getString(cursor.getColumnIndexOrThrow("share"))));
			superHypnotist.setForumTitle(cursor.getString(cursor.getColumnIndexOrThrow("title")));
			superHypnotist.setForumUser(cursor.getString(cursor.getColumnIndexOrThrow("sharename")));
			lists.add(superHypnotist);
			cursor.moveToNext();
		}
	}

	/**
	 * 響應點選清單事件.
	 */
	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		super.onListItemClick(l, v, position, id);
		// position indexes lists directly since the list view has no header rows.
		searchId = lists.get(position).getForumId();
		title = lists.get(position).getForumTitle();
		share = lists.get(position).getShare();

		Intent intent = new Intent(this, ChatContent.class);
		intent.putExtra("forumId", searchId);
		intent.putExtra("title", title);
		intent.putExtra("share", share);

		intent.putExtra("username", lists.get(position).getForumUser());

		startActivity(intent);
	}

	@Override
	public void finish() {
		// Closes the DBHelper last opened by showList or delete.
		if (favoritesDao != null) {
			favoritesDao.close();
		}
		super.finish();
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}
}
