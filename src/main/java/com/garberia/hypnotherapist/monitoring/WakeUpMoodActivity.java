/*
 * Wake-up mood picker: a list built from the wakeupmood_listitem names, each row showing a text
 * and an icon taken by position from moodIcons. Row clicks are handled by
 * WakeUpMoodItemClickListener, and the back key is consumed, so back does not close the screen.
 */
package com.garberia.hypnotherapist.monitoring;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.garberia.hypnotherapist.R;
import com.garberia.hypnotherapist.util.TitleBarUtil;
import com.garberia.hypnotherapist.util.data.DateUtil;
import com.garberia.hypnotherapist.util.myactivity.BaseActivity;
import com.garberia.hypnotherapist.util.photo.BitmapUtil;

/**
 * 醒来感受
 * 
 * 
 */
@SuppressLint("InflateParams")
public class WakeUpMoodActivity extends BaseActivity {
	private String[] moodNames;
	private int[] moodIcons;
	private ListView listView;
	private MoodAdapter adapter;
	/**
	 * Set in initOptions from DateUtil.formatDate with a null argument.
	 */
	String feeling;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_wakeupmood);
		initOptions();
		initTitle();
		initViews();
		initData();
		initHandler();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Returning true consumes back, so super.onKeyDown never sees it and the activity
			// stays open.
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void initOptions() {
		feeling = DateUtil.formatDate((String) null);
		moodNames = getResources().getStringArray(R.array.wakeupmood_listitem);
		// Icons are looked up by row position, so this array needs one drawable id per mood name
		// for icons to appear.
		moodIcons = new int[] {};
	}

	@Override
	protected void initTitle() {
		TitleBarUtil.setTitleRes(this, R.string.wake_up_feeling);
	}

	@Override
	protected void initViews() {
		listView = (ListView) findViewById(R.id.wakeupmood_listview);
	}

	@Override
	protected void initData() {
		adapter = new MoodAdapter();
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new WakeUpMoodItemClickListener(this));
	}

	/**
	 * Empty and, like the other init steps here, does not call the base version, so no
	 * messageHandler is assigned.
	 */
	@Override
	protected void initHandler() {
	}

	public class MoodViewHolder {
		TextView textView;
		ImageView iconView;
	}

	public class MoodAdapter extends BaseAdapter {
		@Override
		public int getCount() {
			return moodNames.length;
		}

		@Override
		public Object getItem(int position) {
			return moodNames[position];
		}

		@Override
		public long getItemId(int index) {
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			MoodViewHolder holder;
			if (convertView == null) {
				holder = new MoodViewHolder();
				LayoutInflater inflater = LayoutInflater.from(context);
				convertView = inflater.inflate(R.layout.listview_ltem_style5, null);
				holder.iconView = (ImageView) convertView.findViewById(R.id.listitem_style5_image);
				holder.textView = (TextView) convertView.findViewById(R.id.listitem_style5_text);
				convertView.setTag(holder);
			} else {
				holder = (MoodViewHolder) convertView.getTag();
			}
			holder.textView.setText(moodNames[position]);
			// An index past the end of moodIcons is caught by the first handler, leaving the
			// view's current image; an OutOfMemoryError falls back to decoding the resource with
			// BitmapUtil.
			try {
				holder.iconView.setImageResource(moodIcons[position]);
			} catch (Exception e) {
				e.printStackTrace();
			} catch (OutOfMemoryError e) {
				e.printStackTrace();
				Bitmap bitmap = BitmapUtil.decodeRawResource((Context) WakeUpMoodActivity.this, moodIcons[position]);
				holder.iconView.setImageBitmap(bitmap);
			}
			return convertView;
		}
	}
}
