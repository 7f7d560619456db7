/*
 * Shows a sleep quality score taken from the "result" extra, with a normal or abnormal status line
 * and a fixed tip. The score line animates in, and the status view is made visible. The
 * pull-to-refresh callbacks end their animations straight away. The "name" extra is also read into
 * a field.
 */
package com.garberia.hypnotherapist.testing;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import com.garberia.hypnotherapist.R;
import com.garberia.hypnotherapist.util.TitleBarUtil;
import com.garberia.hypnotherapist.util.myactivity.BaseActivity;
import com.garberia.hypnotherapist.util.omeview.PullToRefreshView;

public class ShowResultActivity extends BaseActivity implements PullToRefreshView.OnHeaderRefreshListener,
		PullToRefreshView.OnFooterRefreshListener {

	String name;
	PullToRefreshView refreshView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.result);

		int m8 = 0;

		TextView scoreView = (TextView) findViewById(R.id.tvResult1);
		Animation an = AnimationUtils.loadAnimation(this, R.anim.layout_down);
		scoreView.startAnimation(an);

		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			// m8 stays 0 when there are no extras, and 0 counts as normal.
			m8 = bundle.getInt("result");
			name = bundle.getString("name");
		}
		scoreView.setText(getString(R.string.test_result_sleep_quanlity_socre)
				+ m8 + getString(R.string.test_result_socre_point));
		TextView statusView = (TextView) findViewById(R.id.tvResult);
		statusView.setVisibility(View.VISIBLE);
		// 0–7 inclusive shows the normal status and anything above 7 shows the other one, so 7 is
		// normal and 8 is not. A negative value sets no text on the now visible view.
		if (m8 >= 0 && m8 <= 7) {
			statusView.setText(R.string.test_result_sleep_quanlity_normal);
		} else if (m8 > 7) {
			statusView.setText(R.string.test_result_sleep_quanlity_unnormal);
		}
		TextView explainView = (TextView) findViewById(R.id.tvResult3);
		explainView.setText(R.string.test_result_sleep_quanlity_tip);
		initTitleBar();
		refreshView = (PullToRefreshView) findViewById(R.id.result_pull_refresh_view);
		refreshView.setOnHeaderRefreshListener(this);
		refreshView.setOnFooterRefreshListener(this);
	}

	@Override
	public void onHeaderRefresh(PullToRefreshView view) {
		// Completes the header pull immediately so the header retracts.
		refreshView.onHeaderRefreshComplete();
	}

	@Override
	public void onFooterRefresh(PullToRefreshView view) {
		refreshView.onFooterRefreshComplete();
	}

	@Override
	protected void initTitleBar() {
		TitleBarUtil.getTitleButton(this).setOnClickListener(new ShowResultCloseListener(this));

		// Title
		TitleBarUtil.setTitle(this, R.string.test_result);

		TitleBarUtil.getTitleImageButton(this, R.drawable.title_back).setOnClickListener(new ShowResultExitListener(this));
	}

}
