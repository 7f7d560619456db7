/*
 * Runs the live stage of the mattress test. prepare starts the SnoreTester singleton and a
 * 60-second timeout. Messages reach StepThreeHandler, which calls handleStage to move the three
 * CircleTestView indicators along, or showErrorState on error or timeout. After stage 3 the
 * success view is shown, and the result is saved to AppPreferences and reported. The next button's
 * text then decides whether a click leaves or retries. The handler, tester and timer are shared
 * fields, so the handler must be set before prepare, and all three are torn down in finish.
 */
package com.garberia.hypnotherapist.monitoring.mattesstest;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.garberia.hypnotherapist.R;
import com.garberia.hypnotherapist.util.TitleBarUtil;
import com.garberia.hypnotherapist.util.data.AppPreferences;
import com.garberia.hypnotherapist.util.myactivity.ActivityStack;
import com.garberia.hypnotherapist.util.myactivity.BaseActivity;
import com.garberia.hypnotherapist.util.omeview.CircleTestView;
import com.garberia.hypnotherapist.util.snore.SnoreTester;

import java.util.HashMap;

/***
 * 头垫测试步骤3
 * 
 */
public class MattessTestStepThreeActivity extends BaseActivity {

	private TextView titleView;
	private TextView contentView1;
	private TextView contentView2;
	private TextView successText; // 测试成功时的字样
	private ImageView imageView;
	private ImageView successImageView; // 测试成功时的图标
	/**
	 * Package-visible because StepThreeButtonListener reads its text to decide between leaving and
	 * retrying.
	 */
	Button nextButton;
	private CircleTestView sign1View;
	private CircleTestView sign2View;
	private CircleTestView sign3View;
	private SnoreTester testTimer;
	/**
	 * Counts down the wait for the first signal; it is set to null once stage 1 arrives or the
	 * activity finishes.
	 */
	private TimeoutTimer timeoutTimer;

	/**
	 * 信号阶段
	 */
	private final int stage1Code = 1; // 对应第一级信号
	/**
	 * Compared against msg.arg1 of handler message 1; any other stage value is ignored by
	 * handleStage.
	 */
	private final int stage2Code = 2; // 对应第二级信号
	private final int stage3Code = 3; // 对应第三级信号

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ActivityStack.pushActivity(this);
		setContentView(R.layout.activity_headpadtest_stepthree);

		// initHandler runs before prepare here, unlike in the other steps, because prepare hands
		// the handler field to SnoreTester and TimeoutTimer posts to it; in the other order the
		// tester would get whatever handler BaseActivity left there.
		initHandler();
		prepare();
		initTitleBar();
		findViews();
		populateViews();
	}

	@Override
	public void finish() {
		super.finish();
		// Clears the handler on the singleton so it no longer holds this finished activity's
		// handler.
		SnoreTester.getInstance(context).setHandler((Handler) null);
		if (testTimer != null) {
			testTimer.stopTesting();
			testTimer.release();
		}
		if (timeoutTimer != null) {
			timeoutTimer.cancel();
			timeoutTimer = null;
		}
		// Stops all three indicators, since any of them may still be running when back is pressed
		// mid-test.
		sign1View.stop();
		sign2View.stop();
		sign3View.stop();
	}

	/**
	 * 启动测试及超时计时
	 */
	@Override
	protected void prepare() {
		super.prepare();
		testTimer = SnoreTester.getInstance(context);
		testTimer.setHandler(handler);
		testTimer.start();
		// On retry the old timer may still be counting; cancelling it keeps two timers from both
		// posting the error message.
		if (timeoutTimer != null) {
			timeoutTimer.cancel();
		}
		// Duration and tick interval are both 60000 ms and onTick is empty, so only onFinish
		// matters: one minute without stage 1 shows the error.
		timeoutTimer = new TimeoutTimer(60 * 1000, 60 * 1000);
		timeoutTimer.start();
	}

	/***
	 * 超时计时，结束时通知显示错误
	 */
	private class TimeoutTimer extends CountDownTimer {

		/**
		 * 
		 * @param millisInFuture
		 *            The number of millis in the future from the call to
		 *            {@link #start()} until the countdown is done and
		 *            {@link #onFinish()} is called.
		 * @param countDownInterval
		 *            The interval along the way to receive
		 *            {@link #onTick(long)} callbacks.
		 */
		public TimeoutTimer(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);
		}

		/*
		 * (non-Javadoc)
		 * 
		 * @see android.os.CountDownTimer#onFinish()
		 */
		@Override
		public void onFinish() {
			// What 2 is the error case in StepThreeHandler, so a timeout is handled the same as
			// any other failure.
			handler.sendEmptyMessage(2);
		}

		/*
		 * (non-Javadoc)
		 * 
		 * @see android.os.CountDownTimer#onTick(long)
		 */
		@Override
		public void onTick(long millisUntilFinished) {
		}

	}

	@Override
	protected void initTitleBar() {
		super.initTitleBar();
		TitleBarUtil.init(this);
		TitleBarUtil.setLeftButton(this, (R.drawable.title_back))
				.setOnClickListener(new StepThreeBackListener(this));
	}

	@Override
	protected void findViews() {
		super.findViews();
		titleView = (TextView) findViewById(R.id.headpadtest_stepthree_text_title);
		contentView1 = (TextView) findViewById(R.id.headpadtest_stepthree_text_content1);
		contentView2 = (TextView) findViewById(R.id.headpadtest_stepthree_text_content2);
		successText = (TextView) findViewById(R.id.headpadtest_stepthree_text_success);
		imageView = (ImageView) findViewById(R.id.headpadtest_stepthree_image);
		successImageView = (ImageView) findViewById(R.id.headpadtest_stepthree_image_success);
		sign1View = (CircleTestView) findViewById(R.id.headpadtest_stepthree_image_sign1);
		sign2View = (CircleTestView) findViewById(R.id.headpadtest_stepthree_image_sign2);
		sign3View = (CircleTestView) findViewById(R.id.headpadtest_stepthree_image_sign3);
		nextButton = (Button) findViewById(R.id.headpadtest_stepthree_button);
	}

	@Override
	protected void populateViews() {
		super.populateViews();
		titleView.setText(R.string.mattesstest_stepthree_title);
		contentView1.setText(R.string.mattesstest_stepthree_content);
		// The step-one image is reused on this page.
		imageView.setImageResource(R.drawable.image_mattesstest_stepone);
		nextButton.setOnClickListener(new StepThreeButtonListener(this));
		// Only the first indicator runs at start; handleStage passes the running state to the next
		// one at each stage.
		sign1View.start();
		sign2View.setOffColor();
		sign3View.setOffColor();
	}

	@Override
	protected void initHandler() {
		super.initHandler();
		handler = new StepThreeHandler(this);
		SnoreTester.getInstance(context).setHandler(handler);
	}

	/**
	 * 按信号阶段更新指示
	 */
	final void handleStage(int stage) {
		// Stage 1 cancels the timeout, so the 60 s limit covers only the wait for the first
		// signal; stages 2 and 3 have no time limit here.
		if (stage == stage1Code) {
			sign1View.stop();
			sign2View.start();
			if (timeoutTimer != null) {
				timeoutTimer.cancel();
				timeoutTimer = null;
			}
		} else if (stage == stage2Code) {
			sign2View.stop();
			sign3View.start();
		} else if (stage == stage3Code) {
			// Stage 3 ends the test: the tester is stopped and released before the success view
			// appears.
			sign3View.stop();
			testTimer.stopTesting();
			testTimer.release();
			showGradeResult();
		}
	}

	/**
	 * 显示成绩
	 */
	private void showGradeResult() {
		titleView.setVisibility(View.GONE);
		contentView1.setVisibility(View.GONE);
		contentView2.setVisibility(View.GONE);
		successText.setVisibility(View.VISIBLE);
		successImageView.setVisibility(View.VISIBLE);
		nextButton.setVisibility(View.VISIBLE);
		// The button text switches to btn_grade, which StepThreeButtonListener matches in order to
		// leave the test.
		nextButton.setText(R.string.btn_grade);
		AppPreferences.setMattessTestFinish(context, true);

		// Along with the finish flag, stores monitor type 4 and clears the pending-test flag.
		AppPreferences.setSleepMonitorType(context, 4);
		AppPreferences.setTestPending(context, false);

		reportTestResult();
	}

	/**
	 * 当中途出现错误时
	 */
	final void showErrorState() {
		// Stops the first indicator and greys it out; the other two are left as they are.
		sign1View.stop();
		sign1View.setOffColor();
		titleView.setVisibility(View.GONE);
		contentView1.setVisibility(View.GONE);
		contentView2.setVisibility(View.GONE);
		titleView.setText(R.string.headpadtest_stepthree_error_title);
		contentView1.setText(R.string.headpadtest_stepthree_error_content1);
		contentView2.setText(R.string.headpadtest_stepthree_error_content2);
		// btn_retry makes StepThreeButtonListener call restartTest on the next click.
		nextButton.setText(R.string.btn_retry);
		titleView.setVisibility(View.VISIBLE);
		contentView1.setVisibility(View.VISIBLE);
		contentView2.setVisibility(View.VISIBLE);
		nextButton.setVisibility(View.VISIBLE);
		// The tester is stopped and released; restartTest gets it running again through prepare.
		testTimer.stopTesting();
		testTimer.release();
	}

	/**
	 * 当点击“重试”按钮时
	 */
	final void restartTest() {
		sign1View.start();
		sign2View.setOffColor();
		sign3View.setOffColor();
		// prepare re-attaches the handler, restarts the tester and starts a fresh 60 s timeout.
		prepare();
		titleView.setVisibility(View.GONE);
		contentView1.setVisibility(View.GONE);
		contentView2.setVisibility(View.GONE);
		// INVISIBLE rather than GONE keeps the button's space in the layout and stops it being
		// clicked until the next result sets it visible again.
		nextButton.setVisibility(View.INVISIBLE);
		// Restores the running-test texts; contentView2 is left gone.
		titleView.setText(R.string.mattesstest_stepthree_title);
		contentView1.setText(R.string.mattesstest_stepthree_content);
		titleView.setVisibility(View.VISIBLE);
		contentView1.setVisibility(View.VISIBLE);
	}

	/**
	 * 报告测试结果
	 */
	private void reportTestResult() {
		HashMap<String, String> map = new HashMap<String, String>();
		// Sends one Umeng analytics event, MNT_TEST, whose MNT_TEST attribute is the string "3".
		map.put("MNT_TEST", String.valueOf(3));
		com.umeng.analytics.MobclickAgent.onEvent(context, "MNT_TEST", map);
	}

}
