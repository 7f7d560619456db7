/*
 * Feeds an expandable FAQ list: each group is an inner list of Entity items, and their titles
 * become the child rows. Group headings come from two fixed string resources indexed by group
 * position, so the outer list must hold at most two groups. Group and child views are inflated
 * fresh on every call, and convertView is ignored.
 */
package com.garberia.hypnotherapist.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.garberia.hypnotherapist.R;
import com.garberia.hypnotherapist.entity.Entity;

import java.util.ArrayList;

/**
 * @title [MoreFaqAdapter.java]
 * @package com.garberia.hypnotherapist.adapter
 */
public class MoreFaqAdapter extends BaseExpandableListAdapter{
	private LayoutInflater mLayoutInflater;
	private ArrayList<ArrayList<Entity>> entitys;
	/**
	 * Index i holds the heading for group i; the constructor assigns both entries from string
	 * resources.
	 */
	private String[] name = new String[2];
	
	/**
	 * 构造函数
	 * 
	 * @param context
	 * @param entitys
	 */
	public MoreFaqAdapter(Context context, ArrayList<ArrayList<Entity>> entitys) {
		mLayoutInflater = LayoutInflater.from(context);
		this.entitys = entitys;
		name = new String[2];
		name[0] = context.getString(R.string.faq_aboutsleep);
		name[1] = context.getString(R.string.faq_aboutbbt);
	}

	@Override
	public int getGroupCount() {
		return entitys.size();
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		// The count comes straight from the inner list, so an empty inner list gives a group with
		// no children.
		return entitys.get(groupPosition).size();
	}

	@Override
	public Object getGroup(int groupPosition) {
		return entitys.size();
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		return entitys.get(groupPosition).get(childPosition);
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	@Override
	public boolean hasStableIds() {
		// Ids are the positions themselves, so they stay stable only while the lists keep their
		// order.
		return true;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded, View convertView,ViewGroup parent) {
		View view = mLayoutInflater.inflate(R.layout.more_faq_group, null);
		TextView faqname = (TextView)view.findViewById(R.id.more_faqname);
		// groupPosition 2 or more would run past this two-element array.
		faqname.setText(name[groupPosition]);
		view.setClickable(true);
		return view;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition,boolean isLastChild, View convertView, ViewGroup parent) {
		View view = mLayoutInflater.inflate(R.layout.listview_item, null);
		TextView titlename = (TextView)view.findViewById(R.id.txt_title);
		//更多箭头的图片
		TextView moreImageView = (TextView )view.findViewById(R.id.moreImageView);
		//设置图片显示
		moreImageView.setVisibility(View.VISIBLE);
		titlename.setText(entitys.get(groupPosition).get(childPosition).getTitle());
		// setPadding takes raw pixels, so this indent is 10 pixels, not 10 dp.
		titlename.setPadding(10, 0, 0, 0);
		return view;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		// Every child row accepts clicks, so the list's child-click listener can fire for any of
		// them.
		return true;
	}

}
