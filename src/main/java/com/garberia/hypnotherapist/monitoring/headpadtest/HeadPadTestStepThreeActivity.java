/*
 * Runs the live head pad check. It starts the shared SnoreTester, which reports back through
 * StepThreeHandler, and moves three CircleTestView markers from pulsing to stopped as
 * handleSignResult receives states 1, 2 and 3. A 60-second TimeoutTimer posts message 2 until
 * state 1 cancels it, and the handler turns that message into showError. The error screen offers a
 * retry that reruns initData through resetTest. After state 3, showSuccess stores the finished
 * test in AppPreferences and logs an analytics event.
 */
package com.garberia.hypnotherapist.monitoring.headpadtest;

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

public class HeadPadTestStepThreeActivity extends BaseActivity {
    /**
     * Values of msg.arg1 for message 1, matched in handleSignResult; each one moves the markers on
     * by one step.
     */
    private final int stateOne = 1;
    private final int stateTwo = 2;
    private final int stateThree = 3;

    /**
     * Shared instance from SnoreTester.getInstance; this activity stops and releases it on error,
     * on success and in finish.
     */
    private SnoreTester testTimer;
    /**
     * Null while not running: it is cleared once state 1 arrives or in finish, and each initData
     * call creates a new one.
     */
    private TimeoutTimer timeoutTimer;
    private CircleTestView sign1View;
    private CircleTestView sign2View;
    private CircleTestView sign3View;
    private TextView titleText;
    private TextView contentText1;
    private TextView contentText2;
    private TextView successText;
    private ImageView successImage;
    /**
     * Package-visible so StepThreeActionListener can read its label, which decides whether a click
     * grades or retries.
     */
    Button actionButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityStack.pushActivity(this);
        setContentView(R.layout.activity_headpadtest_stepthree);
        // initHandler must run before initData, because initData hands the handler field to the
        // tester; the reverse order would pass whatever handler held before StepThreeHandler was
        // created.
        initHandler();
        initData();
        initTitleBar();
        findViews();
        bindListeners();
    }

    @Override
    public void finish() {
        super.finish();
        // Detaching the handler first stops the shared tester from posting results to this closing
        // activity.
        SnoreTester.getInstance(context).setHandler((Handler) null);
        if (testTimer != null) {
            testTimer.stopTesting();
            testTimer.release();
        }
        if (timeoutTimer != null) {
            timeoutTimer.cancel();
            timeoutTimer = null;
        }
        sign1View.stop();
        sign2View.stop();
        sign3View.stop();
    }

    @Override
    protected void initData() {
        super.initData();
        testTimer = SnoreTester.getInstance(context);
        testTimer.setHandler(handler);
        testTimer.start();
        // Only onFinish does work, so this posts the error one minute after start unless
        // handleSignResult cancels the timer on state 1.
        timeoutTimer = new TimeoutTimer(60000L, 60000L);
        timeoutTimer.start();
    }

    /**
     * 设置标题栏
     */
    @Override
    protected void initTitleBar() {
        super.initTitleBar();
        TitleBarUtil.setupTitleBar(this);
        TitleBarUtil.setLeftButton(this, R.drawable.title_back).setOnClickListener(new StepThreeBackListener(this));
    }

    @Override
    protected void findViews() {
        super.findViews();
        titleText = (TextView) findViewById(R.id.headpadtest_stepthree_text_title);
        contentText1 = (TextView) findViewById(R.id.headpadtest_stepthree_text_content1);
        contentText2 = (TextView) findViewById(R.id.headpadtest_stepthree_text_content2);
        successText = (TextView) findViewById(R.id.headpadtest_stepthree_text_success);
        successImage = (ImageView) findViewById(R.id.headpadtest_stepthree_image_success);
        sign1View = (CircleTestView) findViewById(R.id.headpadtest_stepthree_image_sign1);
        sign2View = (CircleTestView) findViewById(R.id.headpadtest_stepthree_image_sign2);
        sign3View = (CircleTestView) findViewById(R.id.headpadtest_stepthree_image_sign3);
        actionButton = (Button) findViewById(R.id.headpadtest_stepthree_button);
    }

    protected void bindListeners() {
        actionButton.setOnClickListener(new StepThreeActionListener(this));
        // Starting look: the first marker pulses and the other two are set to their off colour;
        // resetTest repeats these three calls.
        sign1View.start();
        sign2View.setOffColor();
        sign3View.setOffColor();
    }

    @Override
    protected void initHandler() {
        super.initHandler();
        // Replaces the handler field, so both the tester and TimeoutTimer post to
        // StepThreeHandler.
        handler = new StepThreeHandler(this);
        SnoreTester.getInstance(context).setHandler(handler);
    }

    /**
     * Example: arg1 1 stops marker one, starts marker two and cancels the timeout, so only the
     * first state is timed; 2 moves on to marker three; 3 stops the tester and shows success. Any
     * other value is ignored.
     */
    final void handleSignResult(int state) {
        if (state == stateOne) {
            sign1View.stop();
            sign2View.start();
            if (timeoutTimer != null) {
                timeoutTimer.cancel();
                timeoutTimer = null;
            }
        } else if (state == stateTwo) {
            sign2View.stop();
            sign3View.start();
        } else if (state == stateThree) {
            sign3View.stop();
            testTimer.stopTesting();
            testTimer.release();
            showSuccess();
        }
    }

    private void showSuccess() {
        titleText.setVisibility(View.GONE);
        contentText1.setVisibility(View.GONE);
        contentText2.setVisibility(View.GONE);
        successText.setVisibility(View.VISIBLE);
        successImage.setVisibility(View.VISIBLE);
        actionButton.setVisibility(View.VISIBLE);
        actionButton.setText(R.string.btn_grade);
        // Records the outcome: monitor type 2, test finished, and the first-open sleep mode flag
        // cleared.
        AppPreferences.setSleepMonitorType(context, 2);
        AppPreferences.setHeadPadTestFinish(context, true);
        AppPreferences.setFirstOpenSleepMode(context, false);
        reportResult();
    }

    /**
     * Called from StepThreeHandler for message 2. It restores the step-three error texts and sets
     * the button label to retry before showing it, so StepThreeActionListener takes the retry
     * branch.
     */
    final void showError() {
        sign1View.stop();
        sign1View.setOffColor();
        titleText.setVisibility(View.GONE);
        contentText1.setVisibility(View.GONE);
        contentText2.setVisibility(View.GONE);
        titleText.setText(R.string.headpadtest_stepthree_error_title);
        contentText1.setText(R.string.headpadtest_stepthree_error_content1);
        contentText2.setText(R.string.headpadtest_stepthree_error_content2);
        actionButton.setText(R.string.btn_retry);
        titleText.setVisibility(View.VISIBLE);
        contentText1.setVisibility(View.VISIBLE);
        contentText2.setVisibility(View.VISIBLE);
        actionButton.setVisibility(View.VISIBLE);
        // The tester is stopped here; a retry restarts it through initData in resetTest.
        testTimer.stopTesting();
        testTimer.release();
    }

    /**
     * Reached from the retry button. initData restarts the tester and creates a fresh 60-second
     * timeout. The button stays hidden until success or another error sets its label again.
     */
    final void resetTest() {
        sign1View.start();
        sign2View.setOffColor();
        sign3View.setOffColor();
        initData();
        titleText.setVisibility(View.GONE);
        contentText1.setVisibility(View.GONE);
        contentText2.setVisibility(View.GONE);
        actionButton.setVisibility(View.INVISIBLE);
        titleText.setText(R.string.headpadtest_stepthree_title);
        contentText1.setText(R.string.headpadtest_stepthree_content);
        titleText.setVisibility(View.VISIBLE);
        contentText1.setVisibility(View.VISIBLE);
    }

    private void reportResult() {
        HashMap<String, String> map = new HashMap<String, String>();
        // The event value 2 is the same number that showSuccess stores as the sleep monitor type.
        map.put("MNT_TEST", String.valueOf(2));
        com.umeng.analytics.MobclickAgent.onEvent(context, "MNT_TEST", map);
    }

    /** Reports an error to the handler if no signal arrives before the timeout. */
    private class TimeoutTimer extends CountDownTimer {

        public TimeoutTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
        }

        @Override
        public void onFinish() {
            // Message 2 reaches StepThreeHandler, which calls showError.
            handler.sendEmptyMessage(2);
        }

    }

}
