/*
 * Binds GoldDetail records to list rows that show the detail text, the formatted time and the gold
 * amount. Recycled row views reuse their GoldViewHolder, so findViewById runs only when a row is
 * inflated. Row backgrounds alternate between two colours by position. Amounts of zero or below
 * are shown as they are in black, and positive amounts get a "+" prefix.
 */
package com.garberia.hypnotherapist.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garberia.hypnotherapist.R;
import com.garberia.hypnotherapist.util.data.DateUtil;
import com.garberia.hypnotherapist.util.family.GoldDetail;

import java.util.ArrayList;
import java.util.List;

public class GoldListAdapter extends BaseAdapter {
	private Context context;

	private List<GoldDetail> records;

	private LayoutInflater inflater;

	/**
	 * 构造函数
	 */
	public GoldListAdapter(Context context, List<GoldDetail> records) {
		this.context = context;
		inflater = LayoutInflater.from(context);
		this.records = records;
	}

	public void setRecords(List<GoldDetail> records) {
		// records ends up as the caller's list, because the next line assigns it.
		this.records = new ArrayList<GoldDetail>();
		this.records = records;
		// Makes the attached list view query the count and views again for the new records.
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return records.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		GoldViewHolder viewHolder = null;
		// A view is inflated and its holder is built only when the list has no recycled view to
		// pass in.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.my_gold_list_item, null);
			viewHolder = new GoldViewHolder();
			viewHolder.detail = (TextView) convertView
					.findViewById(R.id.item_detail);
			viewHolder.time = (TextView) convertView
					.findViewById(R.id.item_time);
			viewHolder.gold = (TextView) convertView
					.findViewById(R.id.item_gold);
			viewHolder.layout=(LinearLayout) convertView.findViewById(R.id.item_ll_layout);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (GoldViewHolder) convertView.getTag();
		}
		GoldDetail record = records.get(position);
		// Gray when the 0-based position is odd: position 0 is white, 1 is gray, 2 is white, 3 is
		// gray.
		if ((position+1) % 2 == 0) {
			viewHolder.layout.setBackgroundColor(context.getResources().getColor(R.color.lightgray));
		}else {
			viewHolder.layout.setBackgroundColor(context.getResources().getColor(R.color.bgWhite));
		}
		viewHolder.detail.setText(record.getDetail());
		viewHolder.time.setText(DateUtil.formatDate(record.getTime()));
		// For example, -5 shows "-5" and 0 shows "0", both in black, while 5 shows "+5" with no
		// colour set in this branch.
		if (record.getGold()<=0) {
			viewHolder.gold.setText(record.getGold()+"");
			viewHolder.gold.setTextColor(context.getResources().getColor(R.color.bgBlack));
		}else {
			viewHolder.gold.setText("+"+record.getGold());
		}
			
		return convertView;
	}

	class GoldViewHolder {
		TextView detail;
		TextView time;
		TextView gold;
		LinearLayout layout;
	}

}
