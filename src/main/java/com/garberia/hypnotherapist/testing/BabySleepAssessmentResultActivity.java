/*
 * Displays the result of a baby sleep test. It reads the "scores" and "xmlName" extras, picks one
 * of four explanation and tip texts by score band, and animates the score line into view. Both
 * pull-to-refresh listeners are this activity, and each callback ends its animation at once, so
 * pulling never loads anything. The title bar gets close and back buttons, and the back key
 * finishes the screen.
 */
package com.garberia.hypnotherapist.testing;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garberia.hypnotherapist.R;
import com.garberia.hypnotherapist.util.TitleBarUtil;
import com.garberia.hypnotherapist.util.myactivity.BaseActivity;
import com.garberia.hypnotherapist.util.omeview.PullToRefreshView;

public class BabySleepAssessmentResultActivity extends BaseActivity implements
		PullToRefreshView.OnHeaderRefreshListener, PullToRefreshView.OnFooterRefreshListener {

	private LinearLayout mainLayout;

	private SharedPreferences preferences;

	private int value;

	/**
	 * Stays 0 when the intent has no extras, and 0 matches none of the score bands below.
	 */
	private int score = 0;

	PullToRefreshView refreshView;

	private TextView explainView, testView, tipsView;

	private String xmlName;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.baby_test_result);

		explainView = (TextView) findViewById(R.id.baby_test_explain);
		Animation an = AnimationUtils.loadAnimation(this, R.anim.layout_down);
		explainView.startAnimation(an);

		testView = (TextView) findViewById(R.id.baby_test);
		tipsView = (TextView) findViewById(R.id.intimate_tips);

		// read current settings
		preferences = getSharedPreferences("setting", MODE_PRIVATE);
		// get main layout
		mainLayout = (LinearLayout) findViewById(R.id.mainLL);

		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			score = bundle.getInt("scores");
			xmlName = bundle.getString("xmlName");
		}
		// Bands are inclusive and checked from the top down; for example, 20 fails 25–32 and
		// matches 17–24, so the second pair of texts is shown. A score outside 8–32, such as 7 or
		// 33, sets none of the three views, and the layout's own text stays in place.
		if (score >= 25 && score <= 32) {
			explainView.setText(getString(R.string.test_result_socre) + score
					+ getString(R.string.test_result_socre_point));
			testView.setText(getString(R.string.baby_test_explain_1));
			tipsView.setText(R.string.baby_test_explain_1_1);

		} else if (score >= 17 && score <= 24) {
			explainView.setText(getString(R.string.test_result_socre) + score
					+ getString(R.string.test_result_socre_point));
			testView.setText(getString(R.string.baby_test_explain_2));
			tipsView.setText(R.string.baby_test_explain_2_2);

		} else if (score >= 13 && score <= 16) {
			explainView.setText(getString(R.string.test_result_socre) + score
					+ getString(R.string.test_result_socre_point));
			testView.setText(getString(R.string.baby_test_explain_3));
			tipsView.setText(R.string.baby_test_explain_3_3);

		} else if (score >= 8 && score <= 12) {
			explainView.setText(getString(R.string.test_result_socre) + score
					+ getString(R.string.test_result_socre_point));
			testView.setText(getString(R.string.baby_test_explain_4));
			tipsView.setText(R.string.baby_test_explain_4_4);
		}

		refreshView = (PullToRefreshView) findViewById(R.id.baby_test_result_pull_refresh_view);

		refreshView.setOnHeaderRefreshListener(this);
		refreshView.setOnFooterRefreshListener(this);

		initTitleBar();
	}

	@Override
	public void onHeaderRefresh(PullToRefreshView view) {
		// Called when the header is pulled; completing straight away retracts the header without
		// reloading any content.
		refreshView.onHeaderRefreshComplete();
	}

	@Override
	public void onFooterRefresh(PullToRefreshView view) {
		refreshView.onFooterRefreshComplete();
	}

	@Override
	protected void initTitleBar() {
		// Title
		TitleBarUtil.setTitle(this, R.string.test_result);

		TitleBarUtil.getTitleButton(this)
				.setOnClickListener(new BabySleepAssessmentResultCloseListener(this));

		TitleBarUtil.getTitleImageButton(this, R.drawable.title_back).setOnClickListener(new BabySleepAssessmentResultExitListener(this));
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// The back key finishes the screen here and is still passed to the superclass
			// afterwards.
			finish();
		}
		return super.onKeyDown(keyCode, event);
	}

}
