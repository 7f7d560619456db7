/*
 * A dialog that lists timer durations read from R.array.timing, with a check mark on the current
 * one. After newInstance, create(context) must be called before the dialog is shown. It writes the
 * first-run defaults to prefs, inflates the layout, wires the adapter and sets the width to three
 * quarters of the screen. The initial mark follows MainFragment.newInstance().choice. Clicking a
 * row stores the minutes under "savetime", pushes the choice into MainFragment's timer and
 * progress bar, and then closes the dialog.
 */
package com.garberia.hypnotherapist.util.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.garberia.hypnotherapist.R;
import com.garberia.hypnotherapist.fragment.MainFragment;

/**
 * One process-wide dialog that holds the last Context passed to newInstance; a different context
 * replaces the dialog.
 */
public class TimeSettingDialog extends Dialog {

	private View view;
	private ListView listview;
	private SharedPreferences setting;
	private TimeSettingDialogAdapter adapter;
	private Context context;
	private static TimeSettingDialog dialog = null;
	String listitem[];

	public static TimeSettingDialog newInstance(Context c) {
		// Contexts are compared by reference, so any different Context object produces a new
		// dialog.
		if (dialog == null || dialog.context != c) {
			dialog = new TimeSettingDialog(c, R.style.myDialog2);
		}

		return dialog;
	}

	/**
	 * Works on the static dialog rather than on this, so call it on the instance that newInstance
	 * returned. Each call inflates the content view again.
	 */
	public void create(Context context) {
		this.context = context;
		init();
		initView();
		loadView();

		WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
		Display display = dialog.getWindow().getWindowManager().getDefaultDisplay();
		// For example, a display 1080 px wide gives a dialog 810 px wide.
		lp.width = (int) (display.getWidth() * 0.75); // 设置宽度
		dialog.getWindow().setAttributes(lp);

	}

	public TimeSettingDialog(Context context, int theme) {
		super(context, theme);
		this.context = context;

		// The click handler maps rows 0–4 to 15, 30, 45, 60 and 9999 minutes, so the first five
		// entries of this array must be in that order.
		listitem = context.getResources().getStringArray(R.array.timing);

	}

	private void init() {
		setting = context.getSharedPreferences("setting", Context.MODE_PRIVATE);
		// On the first run only, this clears the flag and writes the defaults savetime=15 and
		// save=true.
		boolean isFirtRun = setting.getBoolean("isFirstRun1", true);
		SharedPreferences.Editor editor = setting.edit();
		if (isFirtRun) {
			editor.putBoolean("isFirstRun1", false);
			editor.commit();

			setting.edit().putInt("savetime", 15).commit();
			setting.edit().putBoolean("save", true).commit();

		}
	}

	private void initView() {
		view = LayoutInflater.from(context).inflate(R.layout.dialog_time_setting, null);

		dialog.setContentView(view);
		dialog.setCanceledOnTouchOutside(true);
		listview = (ListView) view.findViewById(R.id.dialog_time_listview);
	}

	private void loadView() {
		adapter = new TimeSettingDialogAdapter();
		listview.setAdapter(adapter);// 使用自定义的适配器
		// Maps the fragment's current minutes to a row index; any other value leaves selectIndex
		// at -1, so no row is marked.
		switch (MainFragment.newInstance().choice) {
		case 15:
			adapter.setSelectIndex(0);
			break;
		case 30:
			adapter.setSelectIndex(1);
			break;
		case 45:
			adapter.setSelectIndex(2);
			break;
		case 60:
			adapter.setSelectIndex(3);
			break;
		case 9999:
			adapter.setSelectIndex(4);
			break;

		default:

			break;
		}
		adapter.notifyDataSetChanged();

		listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> adapterView, View v, int i, long arg3) {
				try {
					// For example, clicking row 2 stores 45, sets choice to 45 and sets the
					// progress bar maximum to 45*60 = 2700 seconds. Row 4 gives 9999*60 = 599940.
					adapter.setSelectIndex(i);
					adapter.notifyDataSetChanged();
					switch (i) {
					case 0:
						setting.edit().putInt("savetime", 15).commit();
						MainFragment.newInstance().choice = 15;
						MainFragment.newInstance().handleStartTime();
						MainFragment.newInstance().handleTime(MainFragment.newInstance().choice);
						MainFragment.newInstance().progressBar.setMax(15 * 60);
						break;
					case 1:
						setting.edit().putInt("savetime", 30).commit();
						MainFragment.newInstance().choice = 30;
						MainFragment.newInstance().handleStartTime();
						MainFragment.newInstance().handleTime(MainFragment.newInstance().choice);
						MainFragment.newInstance().progressBar.setMax(30 * 60);
						break;
					case 2:
						setting.edit().putInt("savetime", 45).commit();
						MainFragment.newInstance().choice = 45;
						MainFragment.newInstance().handleStartTime();
						MainFragment.newInstance().handleTime(MainFragment.newInstance().choice);
						MainFragment.newInstance().progressBar.setMax(45 * 60);
						break;
					case 3:
						setting.edit().putInt("savetime", 60).commit();
						MainFragment.newInstance().choice = 60;
						MainFragment.newInstance().handleStartTime();
						MainFragment.newInstance().handleTime(MainFragment.newInstance().choice);
						MainFragment.newInstance().progressBar.setMax(60 * 60);
						break;
					case 4:
						setting.edit().putInt("savetime", 9999).commit();
						MainFragment.newInstance().choice = 9999;
						MainFragment.newInstance().handleStartTime();
						MainFragment.newInstance().handleTime(MainFragment.newInstance().choice);
						MainFragment.newInstance().progressBar.setMax(9999 * 60);
						break;

					default:
						break;
					}
				} catch (Exception e) {
					// Any exception from the MainFragment calls is only printed, and the dialog is
					// still dismissed below.
					e.printStackTrace();
				}
				if (dialog.isShowing())
					dialog.dismiss();
			}
		});
	}

	public class ViewHolder {
		TextView text;
		ImageView image;
	}

	public class TimeSettingDialogAdapter extends BaseAdapter {
		/**
		 * -1 means no row is selected.
		 */
		private int selectIndex = -1; // 单选框的索引值

		@Override
		public int getCount() {
			return listitem.length;
		}

		@Override
		public Object getItem(int i) {
			return listitem[i];
		}

		@Override
		public long getItemId(int i) {
			// Every row reports id 0; rows are told apart only by position.
			return 0;
		}

		// 设置索引值
		public void setSelectIndex(int i) {
			selectIndex = i;
		}

		// 得到索引值
		public int getSelectIndex() {
			return selectIndex;
		}

		public View getView(int i, View view, ViewGroup viewgroup) {
			ViewHolder viewHolder = new ViewHolder();
			if (view == null) {
				viewHolder = new ViewHolder();
				view = LayoutInflater.from(context).inflate(R.layout.listview_ltem_style4, null);
				viewHolder.text = (TextView) view.findViewById(R.id.dialog_item_style4_text);
				viewHolder.image = (ImageView) view.findViewById(R.id.dialog_item_style4_image);
				viewHolder.text.setText(listitem[i]);

				view.setTag(viewHolder);
			} else {
				viewHolder = (ViewHolder) view.getTag();
			}
			// 判断单选框的状态
			if (selectIndex != -1 && selectIndex == i) {
				viewHolder.image.setVisibility(View.VISIBLE);
			} else {
				viewHolder.image.setVisibility(View.GONE);
			}

			return view;

		}
	}
}
