/*
 * Shows the score passed in the "scores" extra and an explanation chosen by the "xmlName" extra.
 * The explanation comes from a resource string for one of three known test names.
 * ShiftedTextCodec.decode maps each of its shifted characters back down by 33 and keeps spaces,
 * and the result is shown as spannable text. The pull-to-refresh callbacks end their animations at
 * once, and the title bar gets close and back buttons.
 */
package com.garberia.hypnotherapist.testing;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garberia.hypnotherapist.R;
import com.garberia.hypnotherapist.util.TitleBarUtil;
import com.garberia.hypnotherapist.util.myactivity.BaseActivity;
import com.garberia.hypnotherapist.util.omeview.PullToRefreshView;

public class ResultActivity extends BaseActivity implements PullToRefreshView.OnHeaderRefreshListener,
		PullToRefreshView.OnFooterRefreshListener {

	private LinearLayout mainLayout;

	private SharedPreferences preferences;

	private int value;

	private int score = 0;

	PullToRefreshView refreshView;

	private String explainText;
	private String spannableText = null;

	private String xmlName;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.result);

		// read current settings
		preferences = getSharedPreferences("setting", MODE_PRIVATE);
		// get main layout
		mainLayout = (LinearLayout) findViewById(R.id.mainLL);
		TextView scoreView = (TextView) findViewById(R.id.tvResult1);
		Animation an = AnimationUtils.loadAnimation(this, R.anim.layout_down);
		scoreView.startAnimation(an);

		Bundle bundle = getIntent().getExtras();
		// The comparisons below call equals on xmlName, so the intent must carry an "xmlName"
		// extra.
		if (bundle != null) {
			score = bundle.getInt("scores");
			xmlName = bundle.getString("xmlName");
		}

		scoreView.setText(getString(R.string.test_result_socre) + score
				+ getString(R.string.test_result_socre_point));
		TextView explainView = (TextView) findViewById(R.id.tvResult3);

		if (xmlName.equals("sleep_quality_assessment")) {
			explainText = getString(R.string.sleep_quality_assessment_result_explain);
		} else if (xmlName.equals("insomnia_scale")) {
			// Only the insomnia scale changes the text size, to 18 scale-independent pixels.
			explainView.setTextSize(18);
			explainText = getString(R.string.insomnia_scale_result_explain);
		} else if (xmlName.equals("think_sleep_scale")) {
			explainText = getString(R.string.think_sleep_scale_result_explain);
		}

		spannableText = new StringBuilder().append(explainText).toString();
		// Decoding happens before setText; characters outside the codec's range pass through
		// unchanged.
		explainView.setText(ShiftedTextCodec.decode(spannableText), TextView.BufferType.SPANNABLE);
		refreshView = (PullToRefreshView) findViewById(R.id.result_pull_refresh_view);
		refreshView.setOnHeaderRefreshListener(this);
		refreshView.setOnFooterRefreshListener(this);

		// init titlebar
		initTitleBar();
	}

	@Override
	public void onHeaderRefresh(PullToRefreshView view) {
		// Ends the header refresh immediately, so nothing is reloaded.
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

		TitleBarUtil.getTitleButton(this).setOnClickListener(new ResultCloseListener(this));

		TitleBarUtil.getTitleImageButton(this, R.drawable.title_back).setOnClickListener(new ResultExitListener(this));
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onPause() {
		super.onPause();
	}
}
