/*
 * Shows songs as a checklist, with each row giving the song name, a singer-album line and a
 * checkbox. mChecked holds one Boolean per song: the constructor fills it with false, and each
 * row's checkbox listener writes to it. Callers read the selections through getChecked and can
 * replace the list with setChecked. getView ignores convertView; it builds one row view per
 * position and keeps it in a map, so a position always gets back its own view.
 */
package com.garberia.hypnotherapist.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garberia.hypnotherapist.R;
import com.garberia.hypnotherapist.util.entity.Song;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ChooseMusicAdapter extends BaseAdapter  {

	public boolean clickable = false;
	public Context context;
	public List<Song> songLis;
 	/**
 	 * Holds one flag per song index; getView reads the flag and the row's checkbox listener writes
 	 * the same index.
 	 */
 	public List<Boolean> mChecked;
	
	/**
	 * Maps each position to its row view; it gains one view for each position ever shown, and the
	 * code here never removes entries.
	 */
	HashMap<Integer,View> map = new HashMap<Integer,View>();
	
	public ChooseMusicAdapter(Context context,List<Song> songLis) {
		this.context=context;
		this.songLis=songLis;
		mChecked= new ArrayList<Boolean>();
		for (int i = 0; i < songLis.size(); i++) {
			mChecked.add(false);
		}
	}
	/**
	 * Replaces the selection list by reference. The new list needs an entry for every song
	 * position, or the get in getView throws.
	 */
	public void setChecked(List<Boolean> mChecked){
		this.mChecked=mChecked;
	}
	public List<Boolean> getChecked(){
		return mChecked;
	}
	public void setClickable(boolean clickable){
		this.clickable=clickable;
	}
	public boolean getClickable(){
		return clickable;
	}
	class Holder{
		CheckBox mix_choose_music_check;
		TextView mix_choose_music_name;
		TextView mix_choose_music_info;
		LinearLayout mix_choose_music_ll;
		TextView mix_choose_music_choose_all;
	}
	
	@Override
	public int getCount() {
		return songLis.size();
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int itemPosition, View convertView, ViewGroup parent) {
		final Holder holder;
		final View view;
		// 每个位置的View只创建一次并缓存
		if(map.get(itemPosition)==null){
			holder=new Holder();
			view=LayoutInflater.from(context).inflate(R.layout.mix_choose_music_adapter_item, null);
			holder.mix_choose_music_check=(CheckBox)view.findViewById(R.id.mix_choose_music_check);
			holder.mix_choose_music_name=(TextView)view.findViewById(R.id.mix_choose_music_name);
			holder.mix_choose_music_info=(TextView)view.findViewById(R.id.mix_choose_music_info);
			holder.mix_choose_music_ll=(LinearLayout)view.findViewById(R.id.mix_choose_music_ll);
			map.put(itemPosition, view);
			holder.mix_choose_music_check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
				@Override
				public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
					// itemPosition is captured once, which is correct because this view is only
					// ever returned for that position. The listener also fires when getView
					// restores the checked state, and then it writes back the same value.
					mChecked.set(itemPosition, isChecked);
				}
			});
			view.setTag(holder);
		}else{
			view= map.get(itemPosition);
			holder=(Holder)view.getTag();
		}
		holder.mix_choose_music_name.setText(songLis.get(itemPosition).getName());
		
		try {
			// Info falls back in steps: singer and album give "singer-album", singer alone gives
			// the singer with unknown-album text, and no singer gives unknown for both even when
			// an album exists.
			if(songLis.get(itemPosition).getSinger()!=null&&!songLis.get(itemPosition).getSinger().equals("")){
				if(songLis.get(itemPosition).getAlbum()!=null&&!songLis.get(itemPosition).getAlbum().equals("")){
					holder.mix_choose_music_info.setText(songLis.get(itemPosition).getSinger()+"-"+songLis.get(itemPosition).getAlbum());
				}else{
					//专辑未知
					holder.mix_choose_music_info.setText(songLis.get(itemPosition).getSinger()+"-"+"未知专辑");
				}
			}else{
				//歌手、专辑未知
				holder.mix_choose_music_info.setText("歌手未知-未知专辑");
			}
		} catch (Exception e) {
			// Any exception while reading the song fields falls back to the unknown-singer text.
			e.printStackTrace();
			holder.mix_choose_music_info.setText("歌手未知-未知专辑");
		}
		// Restores this position's stored state each time the row is bound.
		holder.mix_choose_music_check.setChecked(mChecked.get(itemPosition));
		return view;
	}
}
