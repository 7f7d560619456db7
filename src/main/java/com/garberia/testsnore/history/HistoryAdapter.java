/*
 * Feeds a list widget one row per FileInfo, showing its name, a shortened update time and its
 * size. getView inflates a row once, caches its TextViews in a tagged ViewHolder and rebinds them
 * on reuse. The time text goes through formatRecordTime, which uses the stored Context for its
 * month and day labels, and setItems swaps the list and asks for a redraw.
 */
package com.garberia.testsnore.history;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.garberia.testsnore.SnoreResources;
import com.garberia.testsnore.util.model.FileInfo;

import java.util.List;

public class HistoryAdapter extends BaseAdapter {

	private Context context;
	private LayoutInflater inflater;
	/**
	 * Must be non-null, since getCount and getView use it directly.
	 */
	private List<FileInfo> items;

	public HistoryAdapter(Context context, List<FileInfo> items) {
		this.context = context;
		inflater = LayoutInflater.from(context);
		this.items = items;
	}

	public void setItems(List<FileInfo> items) {
		this.items = items;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Every row reports id 0.
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		// With no recycled row, a row is inflated and its views are found once; otherwise the
		// holder saved in the tag is reused.
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = inflater.inflate(SnoreResources.Layout.garberia_activity_historicalrecode_item, null);
			holder.titleView = (TextView) convertView.findViewById(SnoreResources.Id.his_title_name);
			holder.timeView = (TextView) convertView.findViewById(SnoreResources.Id.his_title_recordtime);
			holder.sizeView = (TextView) convertView.findViewById(SnoreResources.Id.his_file_size);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder)convertView.getTag();
		}
		String updatTime = items.get(position).getUpdateTime();
		updatTime = formatRecordTime(context, updatTime);
		holder.titleView.setText(items.get(position).getFileName());
		holder.timeView.setText(updatTime);
		holder.sizeView.setText(items.get(position).getSize());
		return convertView;
	}

	/**
	 * Cuts fixed character ranges: a 23-character yyyy-MM-dd HH:mm:ss:SSS string gives MM, month
	 * label, dd, day label, a space, then HH:mm, because length minus 7 is 16. Null or too-short
	 * input is caught, and the result is null.
	 */
	public static String formatRecordTime(Context context,String str) {
		String result = null;
		try {
			result = 
				str.substring(5, 7)+context.getString(SnoreResources.StringRes.snore_history_calendar_month)
				+str.substring(8, 10)+context.getString(SnoreResources.StringRes.snore_history_calendar_day)+" "
				+str.substring(11, str.length() - 7);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	class ViewHolder {
		TextView titleView;
		TextView timeView;
		TextView sizeView;
	}

}
