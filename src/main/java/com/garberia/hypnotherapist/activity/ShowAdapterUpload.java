/*
 * Backs a list of names where each row shows a name with optional delete and share buttons, and
 * forwards button clicks to RoadSave with the row position and the hosting activity. The caller
 * sets the names, the two band sizes and the per-row flags before the list is shown. getCount
 * reads name.length, so setName must come first. Rows below saveSize show no delete button, and
 * only the next saveSize1 rows can show share.
 */
package com.garberia.hypnotherapist.activity;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garberia.hypnotherapist.R;

public class ShowAdapterUpload extends BaseAdapter {
	private Context mContext;  //储存Context的变量
	private String[] name;   //服务器名字
	private int[] music;    //服务器推荐
	private int saveSize;    //上传服务器大小
	private int saveSize1;   //可删除服务器大小
	private Activity activity;
	private LayoutInflater mInflater;

	public ShowAdapterUpload(Context c, Activity a) {
		mContext = c;
		activity = a;
		mInflater = (LayoutInflater) mContext.getSystemService(
				Context.LAYOUT_INFLATER_SERVICE);
	}

	/**
	 * 过滤后名字
	 */
	public void setName(String[] _name) {
		name = new String[_name.length];
		name = _name;
	}

	/**
	 * 上传服务器大小
	 */
	public void saveSize(int _saveSize) {
		saveSize = _saveSize;
	}

	/**
	 * 可删除服务器大小
	 */
	public void saveSize1(int _saveSize) {
		saveSize1 = _saveSize;
	}

	/**
	 * 推荐
	 */
	public void setShare(int[] _music) {
		music = new int[_music.length];
		music = _music;
	}

	@Override
	public int getCount() {
		return name.length;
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
	public View getView(final int position, View convertView,
			ViewGroup parent) {
		LinearLayout view;
		//检查 convertView是否為null,如果是的话
		if (convertView == null)
			//利用layout xml建立newView 要攜帶的Layout
			view = (LinearLayout) mInflater.inflate(R.layout.upload_listitem, parent, false);
		else
			view = (LinearLayout) convertView;

		TextView saveName = (TextView) view.findViewById(R.id.name);
		Button del = (Button) view.findViewById(R.id.del);
		Button share = (Button) view.findViewById(R.id.share);

		saveName.setText(name[position]);

		// Example: saveSize 3 and saveSize1 2 give rows 0-2 no buttons, rows 3-4 delete plus share
		// when music[row] is 1, and rows 5 and up delete only.
		if (position < saveSize) {
			del.setVisibility(View.GONE);
		} else {
			del.setVisibility(View.VISIBLE);
		}

		if (saveSize <= position && position < (saveSize + saveSize1)) {
			share.setVisibility(View.VISIBLE);
			// music is indexed by absolute row, so it must hold at least saveSize + saveSize1
			// entries.
			if (music[position] != 1) {
				share.setVisibility(View.GONE);
			}
		} else {
			share.setVisibility(View.GONE);
		}

		// Listeners are set on every bind because a recycled row must point at its new position.
		del.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(final View v) {
				RoadSave.del(position, activity, saveSize, saveSize1);
			}
		});

		share.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				RoadSave.upload(position, activity);
			}
		});

		return view;
	}
}
