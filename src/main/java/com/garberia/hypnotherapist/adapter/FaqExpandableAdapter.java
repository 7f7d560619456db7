/*
 * Backs an expandable FAQ list with two levels: each group is one inner list of KnowledgeEntity
 * items, and each child row shows that entry's title. Group headings come from two string
 * resources, read once in the constructor. Group and child ids are their positions. Every header
 * and row view is inflated fresh on each call.
 */
package com.garberia.hypnotherapist.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.garberia.hypnotherapist.R;
import com.garberia.hypnotherapist.util.family.KnowledgeEntity;

import java.util.ArrayList;

public class FaqExpandableAdapter extends BaseExpandableListAdapter {

	private LayoutInflater inflater = null;
	/**
	 * Holds the two group headings: index 0 is faq_aboutsleep and index 1 is faq_aboutbbt.
	 * getGroupView looks them up by group position.
	 */
	private String[] groupNames = new String[2];
	/**
	 * The outer list holds one entry per group, and each inner list holds that group's child
	 * entries in display order.
	 */
	private ArrayList<ArrayList<KnowledgeEntity>> groups;
	public FaqExpandableAdapter(Context context,
			ArrayList<ArrayList<KnowledgeEntity>> groups) {
		super();
		inflater = LayoutInflater.from(context);
		this.groups = groups;
		groupNames = new String[2];
		groupNames[0] = context.getString(R.string.faq_aboutsleep);
		groupNames[1] = context.getString(R.string.faq_aboutbbt);
	}

	@Override
	public int getGroupCount() {
		return this.groups.size();
	}

	@Override
	public int getChildrenCount(int groupPosition) {

		return groups.get(groupPosition).size();
	}

	@Override
	public Object getGroup(int groupPosition) {

		return this.groups.size();
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		return groups.get(groupPosition).get(childPosition);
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
		return true;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {
		// A new view is inflated on every call and convertView is never reused, so no recycled
		// header can carry over old text.
		convertView = inflater.inflate(R.layout.more_faq_group, null);

		TextView txt = (TextView) convertView.findViewById(R.id.more_faqname);
		txt.setText(groupNames[groupPosition]);

		convertView.setClickable(true);

		return convertView;

	}

	@Override
	public View getChildView(int groupPosition, int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {
		convertView = inflater.inflate(R.layout.listview_item, null);

		TextView textView = (TextView) convertView.findViewById(R.id.txt_title);
		TextView poitImageView = (TextView) convertView
				.findViewById(R.id.moreImageView);
		// The moreImageView view is cast to TextView here and made visible on every child row.
		poitImageView.setVisibility(View.VISIBLE);

		textView.setText(groups.get(groupPosition).get(childPosition).getTitle());
		// Sets a left padding of 10 pixels and no padding on the other sides, replacing any
		// padding from the layout.
		textView.setPadding(10, 0, 0, 0);
		return convertView;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}

}
