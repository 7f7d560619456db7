/*
 * Shows a list of recommendation names read from the local "recommend" table and, when an item is
 * tapped, asks the server for a link for that entry and opens it in the browser. onCreate applies
 * the saved background and reads the base server URL. It then calls showList to fill the list from
 * a database cursor and attaches the click listener, whose request URL depends on parentURL being
 * set first.
 */
package com.garberia.hypnotherapist.activity;

import android.app.ListActivity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import com.garberia.hypnotherapist.R;
import com.garberia.hypnotherapist.dao.DBHelper;
import com.garberia.hypnotherapist.util.HttpUtil;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class Recommend extends ListActivity {
	private ListView recommendList;
	private LinearLayout mainLL;
	private DBHelper dbHelper;
	private Cursor tbcursor;
	private String parentURL;
	private SharedPreferences setting;
	private int bgk;
	/**
	 * Background choices indexed by the "bgk" preference; the default index 0 selects
	 * R.drawable.bg and index 6 selects R.drawable.bg6.
	 */
	private int[] mainBg = { R.drawable.bg, R.drawable.bg1,
			R.drawable.bg2, R.drawable.bg3, R.drawable.bg4,
			R.drawable.bg5, R.drawable.bg6 };
	/**
	 * Columns requested from the recommend table; only "name" ends up shown in the list.
	 */
	private String[] keys = { "id", "name" };

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 去掉标题栏
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		setContentView(R.layout.recommend);
		setting=getSharedPreferences("setting", Context.MODE_PRIVATE);
		mainLL = (LinearLayout) findViewById(R.id.mainLL);
		bgk = setting.getInt("bgk", 0);
		mainLL.setBackgroundResource(mainBg[bgk]);
		parentURL = (String) getText(R.string.url);
		recommendList = (ListView) findViewById(android.R.id.list);
		showList();
		recommendList.setOnItemClickListener(new ItemClickListener());
	}

	private void showList() {
		dbHelper = new DBHelper(this);
		tbcursor = dbHelper.find("recommend", keys);
		// Position on the first row before reading. The loop reads getCount() rows and advances
		// only while the current row is not the last, so with 3 rows it reads rows 0, 1 and 2 and
		// moves forward twice.
		tbcursor.moveToFirst();
		System.out.println("tbcursor" + tbcursor.getCount());
		ArrayList<HashMap<String, Object>> lstImageItem = new ArrayList<HashMap<String, Object>>();
		if (tbcursor.getCount() > 0) {
			for (int i = 0; i < tbcursor.getCount(); i++) {
				HashMap<String, Object> map = new HashMap<String, Object>();
				map.put("ItemText", tbcursor.getString(tbcursor
						.getColumnIndexOrThrow("name")));
				lstImageItem.add(map);
				if (!tbcursor.isLast()) {
					tbcursor.moveToNext();
				}
			}
			// Each map's "ItemText" value is bound to the ItemText view inside the savegriditem
			// layout, one row per map.
			SimpleAdapter saImageItems = new SimpleAdapter(this, lstImageItem,
					R.layout.savegriditem, 
					new String[] { "ItemText" },
					new int[] { R.id.ItemText });
			recommendList.setAdapter(saImageItems);
			if (tbcursor != null) {
				tbcursor.close();
			}
		}
		// The helper is closed whether or not any rows were found.
		dbHelper.close();
	}

	class ItemClickListener implements OnItemClickListener {
		@Override
		public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
				long arg3) {
			try {
				StringBuffer url = new StringBuffer();
				url.append(parentURL + "superhypnotist/recommend");
				// The clicked list position, not a value from the table, is sent as the id
				// parameter, so tapping the first row sends "?id=0".
				url.append("?id=" + arg2);
				String message = HttpUtil.queryStringForPost(url.toString());
				// A null reply skips the browser launch. A reply without "message1" throws
				// JSONException, which is only printed.
				if (message != null) {
					JSONObject jsonObject = new JSONObject(message);
					message = jsonObject.getString("message1");
					Log.v("test", "message" + message);
					Intent it = new Intent(Intent.ACTION_VIEW, Uri
							.parse(message));
					// Names the stock browser activity explicitly, so the link opens there rather
					// than through an app chooser.
					it.setClassName("com.android.browser",
							"com.android.browser.BrowserActivity");
					startActivity(it);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}
}
