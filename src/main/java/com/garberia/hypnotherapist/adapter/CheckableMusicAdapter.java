/*
 * Backs a list of DownloadSong rows in which each row has a checkbox. The checkedStates list holds
 * one Boolean per position and supplies each checkbox's state in getView. Rows are cached by
 * position in viewCache: each position's view and holder are inflated once and then reused, and
 * the convertView the list passes in is ignored. Each row shows the song name and a "singer-album"
 * line that falls back to fixed text when either value is missing. The allChecked flag is only
 * stored and returned for callers; nothing in this adapter reads it.
 */
package com.garberia.hypnotherapist.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garberia.hypnotherapist.R;
import com.garberia.hypnotherapist.util.family.DownloadSong;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 音乐混合界面选择音频文件的适配器
 */
public class CheckableMusicAdapter extends BaseAdapter {
	public boolean allChecked = false;
	public Context context;
	public List<DownloadSong> items;
	/** key:position,value:view的HashMap缓存应用 */
	HashMap<Integer, View> viewCache = new HashMap<Integer, View>();
	/**
	 * Indexed by list position, so it needs at least as many entries as items, or getView fails
	 * when it reads the state. setCheckedStates stores the caller's list itself, so later changes
	 * the caller makes show up here.
	 */
	public List<Boolean> checkedStates;

	/**
	 * 构造函数
	 */
	public CheckableMusicAdapter(Context context, List<DownloadSong> items) {
		this.context = context;
		this.items = items;
		// One false entry per item at construction time; items added to the list later get no
		// entry unless the states list is replaced.
		checkedStates = new ArrayList<Boolean>();
		for (int i = 0; i < items.size(); i++) {
			checkedStates.add(false);
		}
	}

	public void setCheckedStates(List<Boolean> checkedStates) {
		this.checkedStates = checkedStates;
	}

	public List<Boolean> getCheckedStates() {
		return checkedStates;
	}

	public void setAllChecked(boolean allChecked) {
		this.allChecked = allChecked;
	}

	public boolean isAllChecked() {
		return allChecked;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the position boxed as an Integer, not the DownloadSong at that position.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	class MusicViewHolder {
		LinearLayout layout;
		TextView title;
		TextView name; // 歌曲名
		TextView info; // 作者和专辑信息
		CheckBox checkBox; // 选中框
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		MusicViewHolder holder = null;
		View view = null;
		// The cache is keyed by position, so a view is never shared between two positions, and the
		// checkbox listener below is attached only once per position.
		if (viewCache.get(position) == null) {
			holder = new MusicViewHolder();
			view = LayoutInflater.from(context).inflate(R.layout.mix_choose_music_adapter_item,
					null);
			holder.checkBox = (CheckBox) view.findViewById(R.id.mix_choose_music_check);
			holder.name = (TextView) view.findViewById(R.id.mix_choose_music_name);
			holder.info = (TextView) view.findViewById(R.id.mix_choose_music_info);
			holder.layout = (LinearLayout) view.findViewById(R.id.mix_choose_music_ll);

			viewCache.put(position, view);
			// The listener gets this adapter and the fixed position; since the view stays tied to
			// that position, the two always match.
			holder.checkBox.setOnCheckedChangeListener(new MusicCheckListener(this, position));
			view.setTag(holder);
		} else {
			view = viewCache.get(position);
			holder = (MusicViewHolder) view.getTag();
		}
		// 基础信息填充
		holder.name.setText(items.get(position).getName());
		// Gives "singer-subtitle" when both are non-empty, for example "A-B"; "A-未知专辑" when the
		// subtitle is null or empty; and "歌手未知-未知专辑" when the singer is null or empty. Any
		// exception here falls back to the last of these.
		try {
			if (items.get(position).getSinger() != null
					&& !items.get(position).getSinger().equals("")) {
				if (items.get(position).getSubtitle() != null
						&& !items.get(position).getSubtitle().equals("")) {
					holder.info.setText(items.get(position).getSinger() + "-"
							+ items.get(position).getSubtitle());
				} else {
					holder.info.setText(items.get(position).getSinger() + "-"
							+ "未知专辑");
				}
			} else {
				holder.info.setText("歌手未知-未知专辑");
			}
		} catch (Exception e) {
			e.printStackTrace();
			holder.info.setText("歌手未知-未知专辑");
		}
		// 选中框
		holder.checkBox.setChecked(checkedStates.get(position));
		return view;
	}

}
