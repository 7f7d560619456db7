/*
 * Lists the alarm sounds from the alarm_music array as a single-choice list, checks the saved one,
 * and stores the tapped one in the private "setting" preferences before closing.
 */
package com.garberia.hypnotherapist.util.alarm;

import android.app.ListActivity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.garberia.hypnotherapist.R;

/**
 * 闹钟铃声选择：列出内置铃声，选中的编号(从 1 起)存入 setting 的 "ring"。
 */
public class RingAlert extends ListActivity {

	private SharedPreferences setting;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setting = getSharedPreferences("setting", Context.MODE_PRIVATE);
		setListAdapter(new ArrayAdapter<String>(this,
				android.R.layout.simple_list_item_single_choice,
				getResources().getStringArray(R.array.alarm_music)));
		getListView().setChoiceMode(ListView.CHOICE_MODE_SINGLE);
		int ring = setting.getInt("ring", 1);
		// The stored number starts at 1 while list positions start at 0, so ring 1 checks the
		// first row. With nothing stored, the first row is checked.
		getListView().setItemChecked(ring - 1, true);
	}

	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		setting.edit().putInt("ring", position + 1).commit();
		finish();
	}
}
