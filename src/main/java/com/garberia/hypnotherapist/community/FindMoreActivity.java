/*
 * Shows a browsable list of forums, loaded by FindMoreListLoader into a CommunityAdapter. A tap on
 * the error layout retries the load. A RESULT_FIRST_USER result from a forum screen updates the
 * selected row in place. On finish, when resultMode is 2, the adapter's whole list is returned to
 * the caller under "dtos" with result code 2.
 */
package com.garberia.hypnotherapist.community;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.garberia.hypnotherapist.R;
import com.garberia.hypnotherapist.community.adapter.CommunityAdapter;
import com.garberia.hypnotherapist.community.entity.ForumInfo;
import com.garberia.hypnotherapist.util.TitleBarUtil;
import com.garberia.hypnotherapist.util.myactivity.JsonBaseActivity;
import com.garberia.hypnotherapist.util.omeview.xlist.BaseListView;

import java.io.Serializable;

public class FindMoreActivity extends JsonBaseActivity<ForumInfo> {
	private CommunityAdapter forumAdapter;
	int selectedIndex = -1;
	/**
	 * Only mode 2 makes finish attach the forum list to the result.
	 */
	private int resultMode = 2;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_postlist);
		initData();
		initHandler();
		initViews();
		initTitleBar();
		initList();
	}

	@Override
	protected void initTitleBar() {
		super.initTitleBar();
		TitleBarUtil.setTitle(activity, R.string.find_community);
		TitleBarUtil.setBackButton(activity, R.drawable.back_comm).setOnClickListener(new FindMoreBackClickListener(this));
		findViewById(R.id.titlebar).setBackgroundColor(getResources().getColor(R.color.title_bar_comm));
	}

	@Override
	protected void initViews() {
		listView = (BaseListView) findViewById(R.id.listview);
		super.initViews();
		// Set after super.initViews so that it replaces whatever hint the base setup assigned.
		reloadHint = "请轻触屏幕重新加载";
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.empty_json_error:
			// Retry shows the loading bar, hides the error image and texts, and rebuilds the list.
			loadingBar.setVisibility(View.VISIBLE);
			emptyErrorLayout.setVisibility(View.VISIBLE);
			owlsCryView.setVisibility(View.GONE);
			errorDescribe.setVisibility(View.GONE);
			errorDescribeDetail.setVisibility(View.GONE);
			initList();
			break;
		default:
			break;
		}
	}

	@Override
	protected void initList() {
		super.initList();
		FindMoreListLoader loader = new FindMoreListLoader(this);
		// Each call creates a new adapter, so finish returns the list of the most recent load.
		forumAdapter = new CommunityAdapter(this, imageOptions, imageLoader, callback);
		listView.setup(loader, forumAdapter);

		listView.setItemListener(new FindMoreItemClickListener(this));
		listView.setToastIfEmpty(false);
		listView.setPullLoadEnable(false);
		listView.startLoading();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		Log.v("tkz", "回调：：" + resultCode);
		switch (resultCode) {
		case RESULT_FIRST_USER:
			Log.v("tkz", "回调：：" + selectedIndex);
			// Applies only when a row is selected. The index is reset to -1 so a later result does
			// not update the same row again.
			if (selectedIndex >= 0) {
				ForumInfo forumInfo = (ForumInfo) data.getExtras().getSerializable("dto");
				// updateItem receives the position one below selectedIndex.
				forumAdapter.updateItem(forumInfo, selectedIndex - 1);
				selectedIndex = -1;
			}
			break;
		default:
			break;
		}

	}

	@Override
	public void finish() {
		switch (resultMode) {
		case 2:
			Intent data = new Intent();
			Bundle extras = new Bundle();
			// The cast requires the adapter's list to implement Serializable.
			extras.putSerializable("dtos", (Serializable) forumAdapter.getList());
			data.putExtras(extras);
			setResult(2, data);
			break;
		default:
			break;
		}
		super.finish();
	}
}
