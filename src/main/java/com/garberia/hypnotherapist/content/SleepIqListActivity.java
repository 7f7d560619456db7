/*
 * Shows a full-screen list of titles whose pid is 7, read from a language-specific table in the
 * prebuilt content database, and opens the content screen with the tapped row's title and text.
 * onCreate applies the saved background, resolves the table with getLang and only then calls
 * showList, which needs TABLE_NAME to be set. showList copies every row into lists and binds the
 * same cursor to the adapter, so list positions and lists indexes line up for onListItemClick.
 */
package com.garberia.hypnotherapist.content;

import android.app.ListActivity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SimpleCursorAdapter;

import com.garberia.hypnotherapist.R;
import com.garberia.hypnotherapist.activity.CustomMenu;
import com.garberia.hypnotherapist.dao.CommentDBHelper;
import com.garberia.hypnotherapist.dao.SetData;
import com.garberia.hypnotherapist.entity.Entity;

import java.util.ArrayList;
import java.util.Locale;

public class SleepIqListActivity extends ListActivity {

	private String TABLE_NAME;
	private Intent intent;
	private Bundle bundle;
	private CommentDBHelper dbHelper;
	private ArrayList<Entity> lists;
	private Entity entity;
	private SharedPreferences setting;
	private LinearLayout mainLL;
	private int bgk;
	/**
	 * Background choices indexed by the "bgk" preference; a stored value outside 0 to 6 makes
	 * onCreate throw ArrayIndexOutOfBoundsException.
	 */
	private int[] bg = { R.drawable.bg, R.drawable.bg1, R.drawable.bg2,
			R.drawable.bg3, R.drawable.bg4, R.drawable.bg5, R.drawable.bg6 };

	/**
	 * Projection for the query; SimpleCursorAdapter requires the _id column (SetData.ID) in any
	 * cursor it binds.
	 */
	private String[] keys = { SetData.ID, "pid", SetData.TITLE,
			SetData.CONTENT };
	private Intent mAboutAndHelpIntent;
	private CustomMenu mCustomMenu = null;

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must run before setContentView, or the framework throws when the feature is requested.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.knowledge_list);
		dbHelper = new CommentDBHelper(this);
		mainLL = (LinearLayout) findViewById(R.id.knowledgeLL);
		setting = getSharedPreferences("setting", MODE_PRIVATE);
		bgk = setting.getInt("bgk", 0);
		mainLL.setBackgroundResource(bg[bgk]);
		lists = new ArrayList<Entity>();
		getLang();
		mCustomMenu = new CustomMenu(this, this);
		mCustomMenu.showAppMenu();
		showList();
	}

	/**
	 * For example en-US gives SuperHypnotist_en, zh-TW gives SuperHypnotist_zh_TW, and fr-FR falls
	 * through to SuperHypnotist_zh_CN.
	 */
	public void getLang() {
		String loc_L = Locale.getDefault().getLanguage();// get the language
		String loc_C = Locale.getDefault().getCountry();// get the country
		if (loc_L.equals("en")) {
			TABLE_NAME = "SuperHypnotist_en";
		} else {
			if (loc_C.equals("TW")) {
				TABLE_NAME = "SuperHypnotist_zh_TW";
			} else {
				TABLE_NAME = "SuperHypnotist_zh_CN";
			}
		}
	}

	private void showList() {
		// The value 7 is bound as a string argument to pid=?; if the query fails, the helper
		// returns null and moveToFirst throws.
		Cursor cursor = dbHelper.find(TABLE_NAME, keys, "pid", 7);
		Log.v("test", "cursor=" + cursor);
		if (cursor.moveToFirst()) {
			do {
				cursor.moveToFirst();

				// Copies rows in cursor order, so each entity's index in lists equals the adapter
				// position used in onListItemClick.
				while (!cursor.isAfterLast()) {
					entity = new Entity();
					entity.setId(cursor.getInt(cursor.getColumnIndexOrThrow(SetData.ID)));
					entity.setTitle(cursor.getString(cursor.getColumnIndex(SetData.TITLE)));
					entity.setContent(cursor.getString(cursor.getColumnIndexOrThrow(SetData.CONTENT)));
					lists.add(entity);
					cursor.moveToNext();
				}

			} while (cursor.moveToNext());
		}

		SimpleCursorAdapter sAdapter = null;
		try {
			sAdapter = new SimpleCursorAdapter(this, R.layout.iqlistitem,
					cursor, new String[] { SetData.TITLE },
					new int[] { R.id.ItemTitle });
		} catch (Exception e) {
			e.printStackTrace();
		}// new String[] {此属性里面的值将display到new
			// int[]}',new int[] {对应里面的textview图片等}'
		setListAdapter(sAdapter);
		// The cursor stays open because the adapter still reads it.
		if (cursor != null) {
			dbHelper.close();
		}
	}

	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		super.onListItemClick(l, v, position, id);

		intent = new Intent(this, KnowledgeContentActivity.class);
		bundle = new Bundle();
		// position indexes lists, which mirrors the row order of the cursor bound to the adapter.
		bundle.putString(SetData.TITLE, lists.get(position).getTitle());
		bundle.putString(SetData.CONTENT, lists.get(position).getContent());
		intent.putExtras(bundle);
		startActivity(intent);
	}

}
