/*
 * Backs the history list with a List of FileInfo, showing each record's name, formatted time and
 * size per row. updateItems swaps in a new list and notifies the list view to redraw. getView
 * inflates a row only when no recycled view is given, and caches its three TextViews in a
 * ViewHolder stored as the view's tag, so reused rows skip findViewById.
 */
package com.garberia.bologicalradar.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.garberia.bologicalradar.AppResourceIds;
import com.garberia.bologicalradar.util.model.FileInfo;

import java.util.List;

public class RecordAdapter extends BaseAdapter {
	
	private LayoutInflater inflater;
	private Context context;
	
	private List<FileInfo> items;
	
	/**
	 * The list is stored by reference and must not be null, since getCount reads its size.
	 */
	public RecordAdapter(Context context, List<FileInfo> items) {
		super();
		this.context = context;
		inflater = LayoutInflater.from(context);
		this.items = items;
	}
	
	public void updateItems(List<FileInfo> items){
		this.items = items;
		this.notifyDataSetChanged();
	}

	public int getCount() {
		return items.size();
	}

	public Object getItem(int position) {
		return items.get(position);
	}

	/**
	 * Every row reports id 0.
	 */
	public long getItemId(int position) {
		return 0;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (convertView == null) {
			holder = new ViewHolder();
			// A new row and its holder are created only when there is no view to recycle.
			convertView = inflater.inflate(AppResourceIds.LayoutIds.garberia_activity_historicalrecode_item, null);
			holder.titleView = (TextView) convertView.findViewById(AppResourceIds.ViewIds.his_title_name);
			holder.timeView = (TextView) convertView.findViewById(AppResourceIds.ViewIds.his_title_recordtime);
			holder.sizeView = (TextView) convertView.findViewById(AppResourceIds.ViewIds.his_file_size);
			convertView.setTag(holder);
		} else {
			// A recycled row carries the holder set when it was inflated.
			holder = (ViewHolder) convertView.getTag();
		}
		String timeString = items.get(position).getTime();
		String time = formatRecordDate(context, timeString);
		holder.titleView.setText(items.get(position).getName());
		holder.timeView.setText(time);
		holder.sizeView.setText(items.get(position).getSize());
		return convertView;
	}

	/**
	 * Builds a short date label from a timestamp laid out as yyyy-MM-dd HH:mm:ss:SSS. It takes the
	 * month from characters 5–6 and the day from 8–9, each followed by its unit string. It then
	 * adds a space and the text from index 11 up to seven characters before the end. For a
	 * 23-character timestamp that is substring(11, 16), the HH:mm part. A null or too-short string
	 * throws, and the catch returns null.
	 */
	public static String formatRecordDate(Context context, String time) {
		try {
			time = time.substring(5, 7) + context.getString(AppResourceIds.StringIds.bologicalradar_history_calendar_month) + time.substring(8, 10)
					+ context.getString(AppResourceIds.StringIds.bologicalradar_history_calendar_day)+" "
					+ time.substring(11, time.length() - 7);
		} catch (Exception e) {
			time = null;
			e.printStackTrace();
		}
		return time;
	}

	class ViewHolder {

		TextView titleView;

		TextView timeView;

		TextView sizeView;

	}
	
}
