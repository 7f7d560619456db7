/*
 * Shows the user's missions as an expandable list, with a title bar whose right button opens the
 * mission info screen. initList builds the adapter from the context alone, expands the first two
 * groups and then stops group clicks from collapsing them. onCreate sets up the title bar before
 * the views, and initViews hands all list setup to initList.
 */
package com.garberia.hypnotherapist.vip;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ExpandableListView;
import android.widget.ExpandableListView.OnChildClickListener;
import android.widget.ExpandableListView.OnGroupClickListener;
import android.widget.LinearLayout;

import com.garberia.hypnotherapist.R;
import com.garberia.hypnotherapist.util.TitleBarUtil;
import com.garberia.hypnotherapist.util.myactivity.BaseActivity;
import com.garberia.hypnotherapist.vip.adapter.MyMissionAdapter;

public class MyMissionActivity extends BaseActivity  {

	private ExpandableListView expandableList;
	private MyMissionAdapter adapter;
	private LinearLayout titleBarLayout;
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_mymission_layout);
		initTitle();
		initViews();
	}

	@Override
	protected void initTitle() {
		super.initTitle();
		TitleBarUtil.setTitleRes(activity, R.string.my_mission);
		TitleBarUtil.setLeftImageButton(this, R.drawable.title_back).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
				overridePendingTransition(R.anim.in_lefttoright, R.anim.out_lefttoright);
			}
		});
		// The right info button opens the same mission info screen that the gold screen's
		// how-to-earn button opens.
		TitleBarUtil.setRightImageButton(this, R.drawable.btn_info_normal).setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				startActivity(new Intent(activity, MyNewMissionInfoActivity.class));
				overridePendingTransition(R.anim.in_righttoleft, R.anim.out_righttoleft);
			}
		});
		
		titleBarLayout=(LinearLayout) findViewById(R.id.titlebar);
		// The title bar gets the blue title colour, set through the titlebar view looked up here.
		titleBarLayout.setBackgroundColor(getResources().getColor(R.color.bg_title_blue));
	}

	@Override
	protected void initViews() {
		super.initViews();
		initList();
	}

	private void initList() {
		expandableList=(ExpandableListView) findViewById(R.id.el_my_mission);
		// The adapter is built from the context alone, so it supplies its own groups and children.
		adapter=new MyMissionAdapter(context);
		expandableList.setAdapter(adapter);
		// Removing the group indicator and the divider leaves the row layouts to draw all the
		// visuals.
		expandableList.setGroupIndicator(null);
		expandableList.setDivider(null);
		// This first listener returns false, so clicks would use the default expand and collapse;
		// it is replaced further down.
		expandableList.setOnGroupClickListener(new OnGroupClickListener() {
			
			@Override
			public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
				return false;
			}
		});
		// Groups 0 and 1 are expanded, so the adapter is expected to report at least two groups.
		for (int i = 0; i < 2; i++) {
			expandableList.expandGroup(i);
		}
		// groups stay expanded: group clicks are consumed
		expandableList.setOnGroupClickListener(new OnGroupClickListener() {			
			@Override
			public boolean onGroupClick(ExpandableListView expandableListView, View view,
					int itemPosition, long id) {
				return true;
			}
		});
		
		// Returning false leaves child clicks unhandled here, so the list's default child-click
		// handling applies.
		expandableList.setOnChildClickListener(new OnChildClickListener() {
			
			@Override
			public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
				return false;
			}
		});
	}


}
