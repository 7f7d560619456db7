/*
 * Second screen of the head pad test, opened from step one or by StepThreeHandler when
 * AppConstants.IS_CHANGED is false. Apart from the title bar's back button, its only control is
 * the redo button. That button's StepTwoNextListener goes on to step three when the flag is set
 * and shows a toast otherwise.
 */
package com.garberia.hypnotherapist.monitoring.headpadtest;

import android.os.Bundle;
import android.widget.Button;

import com.garberia.hypnotherapist.R;
import com.garberia.hypnotherapist.util.TitleBarUtil;
import com.garberia.hypnotherapist.util.myactivity.ActivityStack;
import com.garberia.hypnotherapist.util.myactivity.BaseActivity;

public class HeadPadTestStepTwoActivity extends BaseActivity {
    private Button redoButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityStack.pushActivity(this);
        setContentView(R.layout.activity_headpadtest_steptwo);
        initData();
        initTitleBar();
        initHandler();
        findViews();
        bindListeners();
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected void initTitleBar() {
        super.initTitleBar();
        TitleBarUtil.setupTitleBar(this);
        TitleBarUtil.setLeftButton(this, R.drawable.title_back).setOnClickListener(
                new StepTwoBackListener(this));
    }

    @Override
    protected void findViews() {
        super.findViews();
        redoButton = (Button) this.findViewById(R.id.headpadtest_steptwo_redo);
    }

    /**
     * Must follow findViews, which assigns redoButton.
     */
    protected void bindListeners() {
        redoButton.setOnClickListener(new StepTwoNextListener(this));
    }

    @Override
    protected void initHandler() {
        super.initHandler();
    }

}
