/*
 * Timer-length picker: rows come from the timing string array, and the row matching MainFragment's
 * chosenMinutes carries the check icon. When a row is picked, TimingItemClickListener reads
 * adapter and preferences from this dialog. display builds all of these, so it must run before the
 * list is used, and it also sets the window to three quarters of the screen width.
 */
package com.garberia.hypnotherapist.util.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.garberia.hypnotherapist.R;
import com.garberia.hypnotherapist.mix2.MainFragment;

/**
 * Process-wide singleton: getInstance creates the window for the given Context and reuses it while
 * the same Context is passed. display() rebuilds the content with the given context each time.
 */
public class TimingDialog extends Dialog{
	
	/**
	 * Package-visible so TimingItemClickListener can dismiss the shared dialog.
	 */
	static TimingDialog instance;
	
	private View contentView;
	SharedPreferences preferences;
	String[] timingOptions;
	private Context context;
	private ListView listView;
	TimingAdapter adapter;

	public static TimingDialog getInstance(Context context) {
		// Contexts are compared by reference: repeated calls with one Activity reuse the dialog,
		// while a call with another Context builds a new one and drops the old reference.
		if (instance == null || instance.context != context) {
			instance = new TimingDialog(context, R.style.myDialog2);
		}
		return instance;
	}
	
	public void display(Context context) {
		this.context = context;
		initPreferences();
		initView();
		initList();
		// Uses instance rather than this; the two are the same object when display is called on
		// what getInstance returned.
		WindowManager.LayoutParams params = instance.getWindow().getAttributes();
		// Example: a display 1080 pixels wide gives (int)(1080 * 0.75) = 810 pixels.
		params.width = (int) (instance.getWindow().getWindowManager().getDefaultDisplay().getWidth() * 0.75);
		instance.getWindow().setAttributes(params);
	}

	public TimingDialog(Context context, int resId) {
		super(context, resId);
		this.context = context;
		// Loaded once per dialog, so a later display with a different context keeps these strings.
		timingOptions = context.getResources().getStringArray(R.array.timing);
	}	

	private void initPreferences() {
		preferences = context.getSharedPreferences("setting", Context.MODE_PRIVATE);
		boolean isFirstRun = preferences.getBoolean("isFirstRun1", true);
		SharedPreferences.Editor editor = preferences.edit();
		// Runs on the first run only: the flag is cleared, savetime is seeded with 15 and save
		// with true, and later runs keep whatever was saved.
		if (isFirstRun) {
			editor.putBoolean("isFirstRun1", false);
			editor.commit();
			preferences.edit().putInt("savetime", 15).commit();
			preferences.edit().putBoolean("save", true).commit();
		}
	}
	
	private void initView() {
		contentView = LayoutInflater.from(context).inflate(R.layout.dialog_time_setting, null);
		instance.setContentView(contentView);
		instance.setCanceledOnTouchOutside(true);
		listView = (ListView) contentView.findViewById(R.id.dialog_time_listview);
	}
	
	private void initList() {
		adapter = new TimingAdapter();
		listView.setAdapter(adapter);
		
		// Maps minutes to rows, 15 to 0, 30 to 1, 45 to 2, 60 to 3 and 9999 to 4, the same order
		// TimingItemClickListener writes back; any other value leaves the selection at -1, so no
		// row is checked.
		switch (MainFragment.getInstance().chosenMinutes) {
		case 15:
			adapter.setSelectedPosition(0);
			break;
		case 30:
			adapter.setSelectedPosition(1);
			break;
		case 45:
			adapter.setSelectedPosition(2);
			break;
		case 60:
			adapter.setSelectedPosition(3);
			break;
		case 9999:
			adapter.setSelectedPosition(4);
			break;
		default:
			break;
		}
		adapter.notifyDataSetChanged();
		listView.setOnItemClickListener(new TimingItemClickListener(this));
	}
	
	public class TimingViewHolder {
		TextView text;
		ImageView icon;
		
	}
	
	public class TimingAdapter extends BaseAdapter {
		private int selectedPosition = -1;

		@Override
		public int getCount() {
			return timingOptions.length;
		}

		@Override
		public Object getItem(int position) {
			return timingOptions[position];
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}
		
		public void setSelectedPosition(int selectedPosition) {
			this.selectedPosition = selectedPosition;
		}
		
		public int getSelectedPosition() {
			return selectedPosition;
		}
		
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			TimingViewHolder holder = new TimingViewHolder();
			if (convertView == null) {
				holder = new TimingViewHolder();
				convertView = LayoutInflater.from(context).inflate(R.layout.listview_ltem_style4, null);
				holder.text = (TextView) convertView.findViewById(R.id.dialog_item_style4_text);
				holder.icon = (ImageView) convertView.findViewById(R.id.dialog_item_style4_image);
				holder.text.setText(timingOptions[position]);
				convertView.setTag(holder);
			} else {
				holder = (TimingViewHolder) convertView.getTag();
			}
			// The icon is set on every call, so notifyDataSetChanged moves the check mark to
			// selectedPosition, and -1 hides it on every row.
			if (selectedPosition != -1 && selectedPosition == position) {
				holder.icon.setVisibility(View.VISIBLE);
			} else {
				holder.icon.setVisibility(View.GONE);
			}
			return convertView;
		}
	}
	
}
