/*
 * Binds a list of ActiveGold records to list rows, each showing the record's detail, a friendly
 * relative time from MyDateUtil and a signed gold amount. Rows are recycled through a ViewHolder
 * kept as the row view's tag, and row backgrounds alternate by position. update stores the
 * caller's list reference itself, not a copy, and then triggers a redraw.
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
import com.garberia.hypnotherapist.util.data.MyDateUtil;
import com.garberia.hypnotherapist.util.entity.ActiveGold;

import java.util.ArrayList;
import java.util.List;

/**
 * 说明：查看更多金币，活动列表适配器
 * 
 */
public class ActiveListAdapter extends BaseAdapter {

	private Context context;
	private List<ActiveGold> activeGolds;
	private LayoutInflater inflater;

	/**
	 * 构造函数
	 * 
	 * @param context
	 * @param activeGolds
	 */
	public ActiveListAdapter(Context context, List<ActiveGold> activeGolds) {
		this.context = context;
		inflater = LayoutInflater.from(context);
		this.activeGolds = activeGolds;
	}

	/**
	 * 刷新列表
	 * 
	 * @param activeGolds
	 */
	public void update(List<ActiveGold> activeGolds) {
		this.activeGolds = new ArrayList<ActiveGold>();
		this.activeGolds = activeGolds;
		// This must come after the list is swapped, so that the list view asks getCount and
		// getView again against the new list.
		this.notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		// The list must not be null, because size is called on it directly.
		return activeGolds.size();
	}

	@Override
	public Object getItem(int position) {
		// Rows do not come from getItem; getView reads the list itself by position.
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.my_gold_list_item, null);
			holder = new ViewHolder();
			holder.tedail = (TextView) convertView
					.findViewById(R.id.item_detail);
			holder.time = (TextView) convertView.findViewById(R.id.item_time);
			holder.gold = (TextView) convertView.findViewById(R.id.item_gold);
			holder.ll_item_layout = (LinearLayout) convertView
					.findViewById(R.id.item_ll_layout);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		ActiveGold activeGold = activeGolds.get(position);
		// 隔行切换背景颜色
		if ((position + 1) % 2 == 0) {
			// Position 1, the second row, gives (1+1)%2 == 0 and turns light gray; position 0
			// gives 1 and stays white.
			holder.ll_item_layout.setBackgroundColor(context.getResources()
					.getColor(R.color.lightgray));
		} else {
			holder.ll_item_layout.setBackgroundColor(context.getResources()
					.getColor(R.color.bgWhite));
		}
		holder.tedail.setText(activeGold.getDetail());
		// 让时间显示更友好
		holder.time.setText(MyDateUtil.getTimeInterval(activeGold.getDate()));
		// 活动的金币数，如果不大于0则不加“+”:-10，10，100
		if (activeGold.getGoldNumber() <= 0) {
			// Zero and negative amounts print as they are, in black, so -10 shows "-10" and 0
			// shows "0"; a positive 10 shows "+10".
			holder.gold.setText(activeGold.getGoldNumber() + "");
			holder.gold.setTextColor(context.getResources().getColor(
					R.color.bgBlack));
		} else {
			holder.gold.setText("+" + activeGold.getGoldNumber());
		}
		return convertView;
	}

	/**
	 * Caches a row's child views so a recycled row needs no further findViewById calls.
	 */
	class ViewHolder {
		TextView tedail;
		TextView time;
		TextView gold;
		LinearLayout ll_item_layout;
	}

}
