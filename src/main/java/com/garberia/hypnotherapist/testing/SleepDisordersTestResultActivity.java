/*
 * Shows the results of a sleep disorders test as three strings passed in the "have_symptoms",
 * "could_not_account" and "never_mind" extras, plus a criterion explanation from resources.
 * onCreate reads the extras before calling initViews, because initViews copies those fields into
 * their text views. The pull-to-refresh callbacks end their animations immediately.
 */
package com.garberia.hypnotherapist.testing;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garberia.hypnotherapist.R;
import com.garberia.hypnotherapist.util.TitleBarUtil;
import com.garberia.hypnotherapist.util.myactivity.BaseActivity;
import com.garberia.hypnotherapist.util.omeview.PullToRefreshView;

public class SleepDisordersTestResultActivity extends BaseActivity implements
		PullToRefreshView.OnHeaderRefreshListener, PullToRefreshView.OnFooterRefreshListener {

	PullToRefreshView refreshView;

	private String haveSymptoms, couldNotAccount, neverMind;

	private TextView haveSymptomsView;

	private TextView couldNotAccountView;

	private TextView neverMindView;

	private TextView criterionView;

	private LinearLayout mainLayout;

	private SharedPreferences preferences;

	private int value;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.sleep_disorders_test_result);

		// read current settings
		preferences = getSharedPreferences("setting", MODE_PRIVATE);
		// get main layout
		mainLayout = (LinearLayout) findViewById(R.id.mainLL);

		Bundle bundle = getIntent().getExtras();
		// Without extras, the three strings stay null and are passed to setText as null.
		if (bundle != null) {
			haveSymptoms = bundle.getString("have_symptoms");
			couldNotAccount = bundle.getString("could_not_account");
			neverMind = bundle.getString("never_mind");
		}
		// init all components
		initViews();
		// init titlebar
		initTitleBar();

		refreshView = (PullToRefreshView) findViewById(R.id.main_pull_refresh_view);
		refreshView.setOnHeaderRefreshListener(this);
		refreshView.setOnFooterRefreshListener(this);
	}

	@Override
	public void onHeaderRefresh(PullToRefreshView view) {
		// Ends the header refresh at once so the header retracts without reloading any content.
		refreshView.onHeaderRefreshComplete();
	}

	@Override
	public void onFooterRefresh(PullToRefreshView view) {
		refreshView.onFooterRefreshComplete();
	}

	@Override
	protected void initTitleBar() {
		TitleBarUtil.getTitleButton(this).setOnClickListener(new SleepDisordersTestResultCloseListener(this));
		// Title
		TitleBarUtil.setTitle(this, R.string.test_result);

		TitleBarUtil.getTitleImageButton(this, R.drawable.title_back).setOnClickListener(new SleepDisordersTestResultExitListener(this));
	}

	@Override
	protected void initViews() {
		haveSymptomsView = (TextView) findViewById(R.id.have_symptoms_result);
		haveSymptomsView.setText(haveSymptoms);

		couldNotAccountView = (TextView) findViewById(R.id.could_not_account_result);
		couldNotAccountView.setText(couldNotAccount);

		neverMindView = (TextView) findViewById(R.id.never_mind_result);
		neverMindView.setText(neverMind);

		criterionView = (TextView) findViewById(R.id.criterion_explain);
		// decode maps each character in the codec's shifted range down by 33 and passes every
		// other character through, so the view receives the decoded form of the resource text.
		criterionView.setText(ShiftedTextCodec
				.decode(getString(R.string.criterion_explain)));
	}
}
