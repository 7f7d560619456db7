/*
 * Runs the live headband check. A shared test thread is started with this screen's handler, and
 * three blinking circle indicators advance as handleStep receives steps 1, 2 and 3. A one-minute
 * countdown posts message 2 unless step 1 cancels it first. showError stops the tester and offers
 * a retry, and restartTest resets the indicators and calls initData again to start the tester and
 * a new timer. On step 3 the result is saved in settings and an analytics event is sent, and
 * finish stops the tester, timer and blinking and clears the application-wide handler.
 */
package com.garberia.hypnotherapist.monitoring.headbandtest;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.garberia.hypnotherapist.R;
import com.garberia.hypnotherapist.util.TitleBarUtil;
import com.garberia.hypnotherapist.util.data.SettingUtil;
import com.garberia.hypnotherapist.util.headband.HeadbandTestThread;
import com.garberia.hypnotherapist.util.myactivity.ActivityStack;
import com.garberia.hypnotherapist.util.myactivity.BaseActivity;
import com.garberia.hypnotherapist.util.omeview.CircleTestView;

import java.util.HashMap;

public class HeadBandTestStepThreeActivity extends BaseActivity {
	private final int stepOne = 1;
	private final int stepTwo = 2;
	private final int stepThree = 3;

	private TextView titleText;
	private TextView contentText1;
	private TextView contentText2;
	private TextView successText;
	private ImageView imageView;
	private ImageView successImageView;
	Button actionButton;
	private CircleTestView sign1View;
	private CircleTestView sign2View;
	private CircleTestView sign3View;
	private HeadbandTestThread bandTester;
	private TimeoutTimer timeoutTimer;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ActivityStack.pushActivity(this);
		setContentView(R.layout.activity_headpadtest_stepthree);
		initHandler();
		initData();
		initTitleBar();
		findViews();
		initViews();
	}

	@Override
	public void finish() {
		super.finish();
		// Clears the application-wide handler that initHandler registered.
		app.setHandler((Handler) null);
		// The tester and timer are null-checked; the timer field is nulled after cancel so it
		// cannot be cancelled twice.
		if (bandTester != null) {
			bandTester.stopTest();
			bandTester.release();
		}
		if (timeoutTimer != null) {
			timeoutTimer.cancel();
			timeoutTimer = null;
		}
		sign1View.stopBlink();
		sign2View.stopBlink();
		sign3View.stopBlink();
	}

	@Override
	protected void initData() {
		super.initData();

		// getInstance returns a shared tester. Its handler is set here, which is why onCreate
		// calls initHandler before initData.
		bandTester = HeadbandTestThread.getInstance(context);
		bandTester.setHandler(handler);
		bandTester.start();

		// Reports a timeout if no signal arrives within one minute
		timeoutTimer = new TimeoutTimer(60000L, 60000L);
		timeoutTimer.start();
	}

	@Override
	protected void initTitleBar() {
		super.initTitleBar();
		TitleBarUtil.initTitle(this);
		TitleBarUtil.setLeftButton(this, R.drawable.title_back).setOnClickListener(
				new StepThreeBackClickListener(this));

	}

	@Override
	protected void findViews() {
		super.findViews();
		titleText=(TextView) findViewById(R.id.headpadtest_stepthree_text_title);
		contentText1 = (TextView) findViewById(R.id.headpadtest_stepthree_text_content1);
		contentText2 = (TextView) findViewById(R.id.headpadtest_stepthree_text_content2);
		successText=(TextView) findViewById(R.id.headpadtest_stepthree_text_success);
		imageView = (ImageView) findViewById(R.id.headpadtest_stepthree_image);
		successImageView = (ImageView) findViewById(R.id.headpadtest_stepthree_image_success);
		sign1View = (CircleTestView) findViewById(R.id.headpadtest_stepthree_image_sign1);
		sign2View = (CircleTestView) findViewById(R.id.headpadtest_stepthree_image_sign2);
		sign3View = (CircleTestView) findViewById(R.id.headpadtest_stepthree_image_sign3);
		actionButton = (Button) findViewById(R.id.headpadtest_stepthree_button);
	}

	@Override
	protected void initViews() {
		super.initViews();
		titleText.setText(R.string.headpadtest_stepthree_title);
		contentText1.setText(R.string.headpadtest_stepthree_content);
		imageView.setImageResource(R.drawable.image_headbandtest_stepone);
		actionButton.setOnClickListener(new StepThreeButtonClickListener(this));

		sign1View.startBlink();
		sign2View.setIdle();
		sign3View.setIdle();
	}

	@Override
	protected void initHandler() {
		super.initHandler();
		// The same handler is registered with the application here and given to the tester in
		// initData.
		handler = new StepThreeHandler(this);
		app.setHandler(handler);
	}

	/**
	 * Each step moves the blinking one indicator along. Step 1 also cancels the timeout, and step
	 * 3 stops and releases the tester before showing success. Any other value is ignored.
	 */
	final void handleStep(int step) {
		if (step == 1) {
			sign1View.stopBlink();
			sign2View.startBlink();
			if (timeoutTimer != null) {
				timeoutTimer.cancel();
				timeoutTimer = null;
			}
		} else if (step == 2) {
			sign2View.stopBlink();
			sign3View.startBlink();
		} else if (step == 3) {
			sign3View.stopBlink();
			bandTester.stopTest();
			bandTester.release();
			showSuccess();

		}
	}

	/**
	 * Hides the instructions, shows the success views and relabels the action button. It then
	 * records headband status 5, tested true and show-test false in settings, and reports the
	 * event.
	 */
	private void showSuccess() {
		titleText.setVisibility(View.GONE);
		contentText1.setVisibility(View.GONE);
		contentText2.setVisibility(View.GONE);
		successText.setVisibility(View.VISIBLE);
		successImageView.setVisibility(View.VISIBLE);
		actionButton.setVisibility(View.VISIBLE);
		actionButton.setText(R.string.btn_grade);
		
		SettingUtil.setHeadbandStatus(context, 5);
		SettingUtil.setHeadbandTested(context, true);
		SettingUtil.setShowHeadbandTest(context, false);		
		reportTestResult();
	}

	/**
	 * Hides the three texts while their strings are swapped for the error ones, shows them again
	 * with the retry button, then stops and releases the tester.
	 */
	final void showError() {
		sign1View.stopBlink();
		sign1View.setIdle();

		titleText.setVisibility(View.GONE);
		contentText1.setVisibility(View.GONE);
		contentText2.setVisibility(View.GONE);
		titleText.setText(R.string.headbandtest_stepthree_error_title);
		contentText1.setText(R.string.headbandtest_stepthree_error_content1);
		contentText2.setText(R.string.headbandtest_stepthree_error_content2);
		actionButton.setText(R.string.btn_retry);
		titleText.setVisibility(View.VISIBLE);
		contentText1.setVisibility(View.VISIBLE);
		contentText2.setVisibility(View.VISIBLE);
		actionButton.setVisibility(View.VISIBLE);

		bandTester.stopTest();
		bandTester.release();
	}

	/**
	 * Calling initData again takes the shared tester, sets its handler, starts it, and replaces
	 * timeoutTimer with a fresh one-minute timer. The action button is made invisible until the
	 * next success or error shows it.
	 */
	final void restartTest() {
		sign1View.startBlink();
		sign2View.setIdle();
		sign3View.setIdle();
		initData();
		titleText.setVisibility(View.GONE);
		contentText1.setVisibility(View.GONE);
		contentText2.setVisibility(View.GONE);
		actionButton.setVisibility(View.INVISIBLE);
		titleText.setText(R.string.headbandtest_stepthree_title);
		contentText1.setText(R.string.headbandtest_stepthree_content);
		titleText.setVisibility(View.VISIBLE);
		contentText1.setVisibility(View.VISIBLE);
	}

	private class TimeoutTimer extends CountDownTimer {

		public TimeoutTimer(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);
		}

		@Override
		public void onFinish() {
			// Fires once after the minute elapses, unless handleStep(1) or finish cancelled the
			// timer first.
			handler.sendEmptyMessage(2);
		}

		@Override
		public void onTick(long millisUntilFinished) {
		}
	}

	/**
	 * Sends a MNT_TEST analytics event with one attribute, MNT_TEST, set to "2".
	 */
	private void reportTestResult() {
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("MNT_TEST", String.valueOf(2));
		com.umeng.analytics.MobclickAgent.onEvent(context, "MNT_TEST",
				map);
	}
}
