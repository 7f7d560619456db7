/*
 * Lists the top-level knowledge titles, which are rows with pid 0 in the table named by
 * SetData.getDatabaseTable. Each row is copied into mArrayList while the same cursor feeds the
 * ListView. Taps on the first six positions send that row's content to the content screen through
 * a reused intent, and position 6 opens the pid-7 list screen instead. onCreate must build both
 * intents and mArrayList before showList runs and before any click arrives.
 */
package com.garberia.hypnotherapist.content;

import android.app.ListActivity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Bundle;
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

public class SleepKnowledgeListAcivity extends ListActivity {
 
	
	private Intent mKnowledgeContentIntent;
	private Intent mSleepIqListIntent;
	 
	private String[] mkeys = { SetData.ID, "pid", SetData.TITLE, SetData.CONTENT };
	private Intent mAboutAndHelpIntent;
	private CustomMenu mCustomMenu = null;
	private ListView listView1;
	private SharedPreferences setting;
	private LinearLayout mainLL;
	private int bgk;
	/**
	 * Indexed by the saved "bgk" preference, which defaults to 0; a stored value must stay within
	 * 0 to 6.
	 */
	private int[] bg={R.drawable.bg,R.drawable.bg1,R.drawable.bg2,R.drawable.bg3,R.drawable.bg4,R.drawable.bg5,R.drawable.bg6};
	private ArrayList<Entity> mArrayList;

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.knowledge_list);
		setting = getSharedPreferences("setting", MODE_PRIVATE);
		mainLL = (LinearLayout) findViewById(R.id.knowledgeLL);
		bgk = setting.getInt("bgk", 0);
		mainLL.setBackgroundResource(bg[bgk]);
		listView1 = (ListView) findViewById(android.R.id.list);
		// Built once and reused; each tap replaces the CONTENT extra through putExtras before the
		// activity is started.
		mKnowledgeContentIntent = new Intent(this,KnowledgeContentActivity.class);
		mSleepIqListIntent = new Intent(this,SleepIqListActivity.class);
		mArrayList = new ArrayList<Entity>();
		mCustomMenu = new CustomMenu(this, this);
		mCustomMenu.showAppMenu();
		showList();
	}

	private void showList() {
		CommentDBHelper dbHelper = new CommentDBHelper(this);
		// Top-level rows are those with pid 0, bound as a string argument.
		Cursor cursor = dbHelper.find(SetData.getDatabaseTable(), mkeys, "pid", 0);
		if (cursor.moveToFirst()) {
			do {
				cursor.moveToFirst();
				while (!cursor.isAfterLast()) {
					Entity entity = new Entity();
					entity.setId(cursor.getInt(cursor.getColumnIndexOrThrow(SetData.ID)));
					entity.setTitle(cursor.getString(cursor.getColumnIndex(SetData.TITLE)));
					entity.setContent(cursor.getString(cursor.getColumnIndexOrThrow(SetData.CONTENT)));
					mArrayList.add(entity);
					cursor.moveToNext();
				}
			} while (cursor.moveToNext());
		}
		SimpleCursorAdapter sAdapter = null;
		try {
			// Binds only the title column to the stock one-line item layout; the cursor must
			// contain _id, which mkeys supplies.
			sAdapter = new SimpleCursorAdapter(this,
					android.R.layout.simple_list_item_1, cursor,
					new String[] { SetData.TITLE }, new int[] { android.R.id.text1 });
		} catch (Exception e) {
			e.printStackTrace();
		}// new String[] {此属性里面的值将display到new int[]}',new int[] {对应里面的textview图片等}'
		listView1.setAdapter(sAdapter); 
		dbHelper.close();
	}

	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		super.onListItemClick(l, v, position, id);
		// Positions 0 to 5 open the content of that row, position 6 opens the secondary list, and
		// any later position does nothing.
		if (position < 6) {
			Bundle bundle = new Bundle();
			bundle.putString(SetData.CONTENT, mArrayList.get(position).getContent());
			mKnowledgeContentIntent.putExtras(bundle);
			startActivity(mKnowledgeContentIntent);
		}
		if (position == 6) {
			startActivity(mSleepIqListIntent);
		}
	}

}
