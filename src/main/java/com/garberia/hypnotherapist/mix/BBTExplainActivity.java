/*
 * Builds a list of title and text pairs from two string-array resources and shows them in a
 * ListView through a SimpleAdapter. The back button in the title bar gets a
 * BBTExplainCloseListener.
 */
package com.garberia.hypnotherapist.mix;

import android.os.Bundle;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import com.garberia.hypnotherapist.R;
import com.garberia.hypnotherapist.util.TitleBarUtil;
import com.garberia.hypnotherapist.util.myactivity.BaseActivity;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 脑波音频说明: lists what each kind of brainwave (BBT) sound does, one title and text a row.
 */
public class BBTExplainActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_bbtexplain);
		TitleBarUtil.setTitle(this, R.string.explain_bbt_title);
		TitleBarUtil.setLeftButton(this, R.drawable.title_back).setOnClickListener(new BBTExplainCloseListener(this));

		String[] titles = getResources().getStringArray(R.array.bbt_explain_title);
		String[] texts = getResources().getStringArray(R.array.bbt_explain_text);
		ArrayList<HashMap<String, String>> rows = new ArrayList<HashMap<String, String>>();
		// The loop runs over titles, and title i is paired with text i. texts must hold at least
		// as many entries as titles, or the read at index i goes out of bounds.
		for (int i = 0; i < titles.length; i++) {
			HashMap<String, String> row = new HashMap<String, String>();
			row.put("title", titles[i]);
			row.put("text", texts[i]);
			rows.add(row);
		}
		ListView listView = (ListView) findViewById(R.id.bbtexplain_listview);
		// The keys and view ids pair up by position: "title" fills the title view and "text" fills
		// the text view of each row.
		listView.setAdapter(new SimpleAdapter(this, rows, R.layout.listitem_bbtexplain, new String[] { "title",
				"text" }, new int[] { R.id.listitem_bbtexplain_title, R.id.listitem_bbtexplain_text }));
	}
}
