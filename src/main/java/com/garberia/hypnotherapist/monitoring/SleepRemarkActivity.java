/*
 * Remark screen that keeps one selection flag per remark item in the shared list
 * AppConstants.remarkSelections, which the row adapter reads to draw each check. initOptions
 * replaces that list with an empty one, onResume fills it with false for every item while it is
 * still empty, and the first time the window gains focus item 0 is selected and the rest are
 * cleared. Row and confirm-button clicks go to separate listener classes, and onResume sends
 * message 1010 to the handler set in initHandler.
 */
package com.garberia.hypnotherapist.monitoring;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.ListView;
import android.widget.TextView;

import com.garberia.hypnotherapist.R;
import com.garberia.hypnotherapist.util.TitleBarUtil;
import com.garberia.hypnotherapist.util.common.AppConstants;
import com.garberia.hypnotherapist.util.data.AppPreferences;
import com.garberia.hypnotherapist.util.myactivity.ActivityStack;
import com.garberia.hypnotherapist.util.myactivity.BaseActivity;

import java.util.ArrayList;

/**
 * 监测过程->备注
 * 
 * 
 */
@SuppressLint("InflateParams")
public class SleepRemarkActivity extends BaseActivity {
	/**
	 * Reloaded from resources on every onResume; its length sets how many flags are added.
	 */
	public static String[] ITEMS;
	String TAG = "SleepRemarkActivity";
	ListView listView;
	Button confirmButton;
	RemarkAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ActivityStack.getInstance().pushActivity(this);
		setContentView(R.layout.activity_sleepremark);
		initOptions();
		initTitle();
		initViews();
		initData();
		initHandler();
	}

	@Override
	protected void onResume() {
		super.onResume();
		int showRemarkSize = AppConstants.remarkSelections.size();
		ITEMS = getResources().getStringArray(R.array.sleepremark_listitem);
		for (int i = 0; i < ITEMS.length; i++) {
			// Only an empty list is filled, so returning to the screen keeps earlier selections
			// instead of appending duplicates.
			if (showRemarkSize == 0) {
				AppConstants.remarkSelections.add(false);
			}
		}
		sendMessage(1010, null);
	}

	@Override
	protected void initOptions() {
		super.initOptions();
		// firstFocus is still true here because onWindowFocusChanged has not run yet, so true is
		// stored.
		AppPreferences.setRemark(context, firstFocus);
		// A fresh list for each creation, so selections do not carry over from an earlier
		// instance.
		AppConstants.remarkSelections = new ArrayList<Boolean>();
	}

	@Override
	protected void initTitle() {
		TitleBarUtil.setTitleRes(this, R.string.sleepremark);
		TitleBarUtil.setLeftImageButton(this, R.drawable.title_back).setOnClickListener(new SleepRemarkCloseListener(this));
	}

	@Override
	protected void initViews() {
		listView = (ListView) findViewById(R.id.sleepremark_list);
		confirmButton = (Button) findViewById(R.id.sleepremark_button);
	}

	@Override
	protected void initData() {
		super.initData();
		confirmButton.setOnClickListener(new SleepRemarkNextListener(this));
		listView.setOnItemClickListener(new SleepRemarkItemClickListener(this));
	}

	@Override
	protected void initHandler() {
		super.initHandler();
		messageHandler = new SleepRemarkHandler(this);
	}

	public class RemarkAdapter extends BaseAdapter {
		private Context context;
		private String[] items;
		private int selectedIndex = -1;

		public RemarkAdapter(Context context, String[] items) {
			this.context = context;
			this.items = items;
		}

		@Override
		public int getCount() {
			return items.length;
		}

		@Override
		public Object getItem(int position) {
			return items[position];
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		public void setSelectedIndex(int selectedIndex) {
			this.selectedIndex = selectedIndex;
		}

		public int getSelectedIndex() {
			return selectedIndex;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			RemarkViewHolder holder;
			if (convertView == null) {
				holder = new RemarkViewHolder();
				convertView = LayoutInflater.from(context).inflate(R.layout.listview_item_style1, null);
				holder.checkView = (CheckedTextView) convertView.findViewById(R.id.sleepremark_item_image);
				holder.textView = (TextView) convertView.findViewById(R.id.sleepremark_item_text);
				holder.lineView = convertView.findViewById(R.id.sleepremark_item_line);
				convertView.setTag(holder);
			} else {
				holder = (RemarkViewHolder) convertView.getTag();
			}
			holder.textView.setText(items[position]);
			// Needs remarkSelections to hold at least one flag per item, or get throws.
			if (AppConstants.remarkSelections.get(position)) {
				holder.checkView.setBackgroundResource(R.drawable.btn_sleepremark_selected_normal);
			} else {
				holder.checkView.setBackgroundResource(R.drawable.btn_sleepremark_unselected_normal);
			}
			return convertView;
		}
	}

	public class RemarkViewHolder {
		CheckedTextView checkView;
		TextView textView;
		View lineView;
	}

	/**
	 * True until the first focus gain; it makes the default selection happen once per instance.
	 */
	private boolean firstFocus = true;

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		// Requires a non-empty remarkSelections and an assigned adapter by the first focus gain.
		if (hasFocus && firstFocus) {// 默认选择第一项
			firstFocus = false;
			AppConstants.remarkSelections.set(0, true);
			for (int i = 1; i < AppConstants.remarkSelections.size(); i++) {
				AppConstants.remarkSelections.set(i, false);
			}
			adapter.notifyDataSetChanged();
		}
	}
}
