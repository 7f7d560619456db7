/*
 * Shows FAQ entries in an expandable list whose groups all start expanded and can't be collapsed.
 * onCreate fixes the order: first the title bar and back button, then a database query that fills
 * groupData, then the view, which builds the adapter from that list. groupData is package-visible
 * because the child-click listener reads the tapped entry from it by group and child position.
 */
package com.garberia.hypnotherapist.more;

import android.os.Bundle;
import android.view.Window;
import android.widget.ExpandableListView;

import com.garberia.hypnotherapist.R;
import com.garberia.hypnotherapist.adapter.FaqExpandableAdapter;
import com.garberia.hypnotherapist.util.TitleBarUtil;
import com.garberia.hypnotherapist.util.dbhelp.DBHelper4SuperHypnotist;
import com.garberia.hypnotherapist.util.dbhelp.DbConstants;
import com.garberia.hypnotherapist.util.family.KnowledgeEntity;
import com.garberia.hypnotherapist.util.myactivity.BaseActivity;

import java.util.ArrayList;

/**
 * about --> faq
 * 
 * 
 */
public class AboutFAQActivity extends BaseActivity {
	private ExpandableListView faqListView;
	/**
	 * The outer list holds one entry per group and each inner list the entries under that group;
	 * the adapter and the child-click listener both index it as groupData.get(group).get(child).
	 */
	ArrayList<ArrayList<KnowledgeEntity>> groupData;

	private FaqExpandableAdapter faqAdapter;

	private DBHelper4SuperHypnotist dbHelper;

	private String columns[] = { "", "", "", "" };

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// requestWindowFeature must come before setContentView, or Android throws once content has
		// been added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.more_faq_activity);

		initTitle();
		// initVariables has to run before initView, since the adapter is built from groupData,
		// which is still null until the query runs.
		initVariables();
		initView();
		initData();
	}

	@Override
	protected void initTitle() {
		TitleBarUtil.setTitle(this, R.string.more_FAQ_title);
		TitleBarUtil.getLeftButton(this, R.drawable.title_back).setOnClickListener(
				new AboutFAQCloseListener(this));
	}

	@Override
	protected void initVariables() {
		dbHelper = new DBHelper4SuperHypnotist(this);
		loadFaqData();
	}

	private void loadFaqData() {
		String selection = "";
		String[] selectionArgs = { "", "" };

		groupData = dbHelper.queryTwoGroups(
				DbConstants.getLocaleDbName(), columns, selection, selectionArgs);
	}

	@Override
	protected void initView() {
		faqListView = (ExpandableListView) findViewById(R.id.message_faq_exlv);

		faqAdapter = new FaqExpandableAdapter(this, groupData);
		faqListView.setAdapter(faqAdapter);

		faqListView.setGroupIndicator(null);
		// 展开ExpandableListView所有分组
		int groupCount = faqListView.getCount();
		for (int i = 0; i < groupCount; i++) {
			faqListView.expandGroup(i);
		}

		faqListView.setOnGroupClickListener(new AboutFAQGroupClickListener(this));
		faqListView.setOnChildClickListener(new AboutFAQChildClickListener(this));
	}

	@Override
	protected void initData() {

	}

}
