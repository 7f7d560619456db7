/*
 * Runs the pillow placement test. prepareState registers PillowTestStepThreeHandler with the
 * SnoreTester instance, starts the tester and starts a 60-second timer. The handler turns tester
 * messages with what 1 into advanceStage(arg1) and the timer's what 2 into showRetryState. Stage
 * one cancels the timer, stage two moves the circle highlight, and stage three stops the tester
 * and shows the passed screen, which saves preferences and sends an analytics event. The action
 * button then either closes the test or calls resetTest, which runs prepareState again. finish()
 * detaches the handler and stops the tester and timer.
 */
package com.garberia.hypnotherapist.monitoring.pillowtest;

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

public class PillowTestStepThreeActivity extends BaseActivity {
	 /** 第三步标题 */
    private TextView titleTextView;

    /** 第三步内容1 */
    private TextView contentTextView1;

    /** 第三步内容2 */
    private TextView contentTextView2;

    /** 第三步成功内容 */
    private TextView contentTextViewSuccess;

    /** 第三步图片 */
    private ImageView mImageView;

    /** 第三步成功图片 */
    private ImageView mImageViewSuccess;

    /** 圆圈动画1 */
    private CircleTestView mCircleTestView1;

    /** 圆圈动画2 */
    private CircleTestView mCircleTestView2;

    /** 圆圈动画3 */
    private CircleTestView mCircleTestView3;

    /** 完成按钮 */
    Button finishBtn;
    
    /**
     * Shared SnoreTester instance; it is stopped and released on a pass, on a retry and in
     * finish().
     */
    private SnoreTester tester;
    
    /**
     * Pending timeout; it is set to null once stage one or finish() cancels it.
     */
    private PillowTestStepThreeCountdownTimer timer;
    
    /** Sends the timeout message when no progress arrives in time */
    private class PillowTestStepThreeCountdownTimer extends CountDownTimer {

		/**
		 * With millisInFuture and countDownInterval both 60000, onTick has nothing to do and only
		 * onFinish matters.
		 */
		public PillowTestStepThreeCountdownTimer(long millisInFuture,
				long countDownInterval) {
			super(millisInFuture, countDownInterval);
		}

		@Override
		public void onFinish() {
			// PillowTestStepThreeHandler maps what 2 to showRetryState, so a test that reaches no
			// first stage within the countdown ends in the retry screen.
			messageHandler.sendEmptyMessage(2);
		}

		@Override
		public void onTick(long millisUntilFinished) {
		}
		
	}
    
    /** The stage number of the testing */
    private final int stageOne = 1, stageTwo = 2, stageThree = 3;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ActivityStack.pushActivity(this);
		setContentView(R.layout.activity_headpadtest_stepthree);
		// initHandler has to run before prepareState, since prepareState registers messageHandler
		// with the tester and the replacement handler must already be in place.
		initHandler();
		prepareState();
		setupTitleBar();
		bindViews();
		populateViews();
	}
	
	@Override
	public void finish() {
		super.finish();
		// The tester is a shared instance, so its handler is cleared first. The cast picks the
		// Handler-typed setHandler for the null argument.
		SnoreTester.getInstance(context).setHandler((Handler) null);
		if (tester != null) {
			tester.stopTesting();
			tester.release();
		}
		if (timer != null) {
			timer.cancel();
			timer = null;
		}
		mCircleTestView1.stop();
        mCircleTestView2.stop();
        mCircleTestView3.stop();
	}
	
	@Override
	protected void prepareState() {
		super.prepareState();
		tester = SnoreTester.getInstance(context);
		// Registering again here matters for resetTest, which calls prepareState a second time.
		tester.setHandler(messageHandler);
		tester.start();
		// Both arguments are 60000 ms, so onFinish fires once after one minute unless stage one
		// cancels it. Each call creates a fresh timer.
		timer = new PillowTestStepThreeCountdownTimer(60000L, 60000L);
		timer.start();
	}

	@Override
	protected void setupTitleBar() {
		super.setupTitleBar();
		TitleBarUtil.init(this);
		TitleBarUtil.setLeftButton(this, R.drawable.title_back).setOnClickListener(new PillowTestStepThreeBackListener(this));
	}

	@Override
	protected void bindViews() {
		super.bindViews();
		titleTextView = (TextView) findViewById(R.id.headpadtest_stepthree_text_title);
        contentTextView1 = (TextView) findViewById(R.id.headpadtest_stepthree_text_content1);
        contentTextView2 = (TextView) findViewById(R.id.headpadtest_stepthree_text_content2);
        contentTextViewSuccess = (TextView) findViewById(R.id.headpadtest_stepthree_text_success);
        mImageView = (ImageView) findViewById(R.id.headpadtest_stepthree_image);
        mImageViewSuccess = (ImageView) findViewById(R.id.headpadtest_stepthree_image_success);
        mCircleTestView1 = (CircleTestView) findViewById(R.id.headpadtest_stepthree_image_sign1);
        mCircleTestView2 = (CircleTestView) findViewById(R.id.headpadtest_stepthree_image_sign2);
        mCircleTestView3 = (CircleTestView) findViewById(R.id.headpadtest_stepthree_image_sign3);
        finishBtn = (Button)findViewById(R.id.headpadtest_stepthree_button);
	}
	
	@Override
	protected void populateViews() {
		super.populateViews();
		titleTextView.setText(R.string.pillowtest_stepthree_title);
        contentTextView1.setText(R.string.pillowtest_stepthree_content);
        mImageView.setImageResource(R.drawable.image_pillowtest_stepone);
        finishBtn.setOnClickListener(new PillowTestStepThreeActionListener(this));
        // Only the first circle animates until stage one arrives; the other two are reset.
        mCircleTestView1.start();
        mCircleTestView2.resetColor();
        mCircleTestView3.resetColor();
        
	}

	@Override
	protected void initHandler() {
		super.initHandler();
		// The handler is registered with the tester here, and prepareState registers it again.
		messageHandler = new PillowTestStepThreeHandler(this);
		// Register the handler
		SnoreTester.getInstance(context).setHandler(messageHandler);		
	}
	
	/**
     * Advance to the next stage
     * @param stageNumber The next stage number
     */
    final void advanceStage(int stageNumber) {
        // stageNumber is msg.arg1 from the tester's message; values other than 1, 2 and 3 change
        // nothing. Stage one cancels the timeout, so after the first stage the test can no longer
        // time out into the retry screen.
        if (stageNumber == stageOne) {
            mCircleTestView1.stop();
            mCircleTestView2.start();
            if (timer != null) {
            	timer.cancel();
            	timer = null;
            }
        } else if (stageNumber == stageTwo) {
            mCircleTestView2.stop();
            mCircleTestView3.start();
        } else if (stageNumber == stageThree) {
            mCircleTestView3.stop();
            // Testing done
            tester.stopTesting();
            tester.release();
            // Has passed, show congratulation
            showPassedState();
        }
    }

    /**
     * Complete the testing, show the satisfying testing result data
     */
    private void showPassedState() {
        titleTextView.setVisibility(View.GONE);
        contentTextView1.setVisibility(View.GONE);
        contentTextView2.setVisibility(View.GONE);
        contentTextViewSuccess.setVisibility(View.VISIBLE);
        mImageViewSuccess.setVisibility(View.VISIBLE);
        finishBtn.setVisibility(View.VISIBLE);
        // PillowTestStepThreeActionListener compares the button text against this string to close
        // the test instead of retrying.
        finishBtn.setText(R.string.btn_grade);
        // Settings data
        AppPreferences.setPillowTestFinish(context, true);
        AppPreferences.setSleepMonitorType(context, 3);
        AppPreferences.setFirstOpenSleepMode(context, false);
        // 统计枕头监测
        reportCompletion();
    }
    
    /**
     * Reset the test
     */
    final void resetTest() {
    	// Restores the first-stage view. The first circle restarts, the others reset, and
    	// prepareState re-registers the handler, restarts the tester and starts a new 60-second
    	// timer. For example, after a timeout, pressing retry shows the original title and content
    	// again, keeps contentTextView2 hidden and hides the button until the next pass or
    	// timeout.
    	mCircleTestView1.start();
        mCircleTestView2.resetColor();
        mCircleTestView3.resetColor();
        prepareState();
        titleTextView.setVisibility(View.GONE);
        contentTextView1.setVisibility(View.GONE);
        contentTextView2.setVisibility(View.GONE);
        finishBtn.setVisibility(View.INVISIBLE);
        titleTextView.setText(R.string.pillowtest_stepthree_title);
        contentTextView1.setText(R.string.pillowtest_stepthree_content);
        titleTextView.setVisibility(View.VISIBLE);
        contentTextView1.setVisibility(View.VISIBLE);
    }
    
    /**
     * error testing, show the error data,and option the retry button
     */
    final void showRetryState() {
    	// Reached on the timer's what 2. It stops and resets the first circle, swaps in the error
    	// texts, and relabels the button btn_retry so the action listener calls resetTest. It also
    	// stops and releases the tester.
    	mCircleTestView1.stop();
    	mCircleTestView1.resetColor();
        titleTextView.setVisibility(View.GONE);
        contentTextView1.setVisibility(View.GONE);
        contentTextView2.setVisibility(View.GONE);
        titleTextView.setText(R.string.headpadtest_stepthree_error_title);
        contentTextView1.setText(R.string.headpadtest_stepthree_error_content1);
        contentTextView2.setText(R.string.headpadtest_stepthree_error_content2);
        finishBtn.setText(R.string.btn_retry);
        titleTextView.setVisibility(View.VISIBLE);
        contentTextView1.setVisibility(View.VISIBLE);
        contentTextView2.setVisibility(View.VISIBLE);
        finishBtn.setVisibility(View.VISIBLE);
        tester.stopTesting();
        tester.release();
    }
    
    /**
     * Report the test completion statistics
     */
    private void reportCompletion() {
        // The analytics map carries stageThree, 3, as the string "3".
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("", String.valueOf(stageThree));
        com.umeng.analytics.MobclickAgent.onEvent(context,
                "", map);
    }

}
