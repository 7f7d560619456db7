/*
 * Public holder of widget references with no code of its own: each field stays null until some
 * other code assigns it. The first twenty-four fields are static, so whatever assigns them shares
 * one set across every screen that reads them. The last eight belong to an instance.
 */
package com.garberia.hypnotherapist.testing;

import android.widget.Button;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.TextView;

// 测试页面共用的控件
public final class TestingViews {

	/**
	 * Static fields keep the last view assigned until reassigned; if two screens both set one, the
	 * later assignment wins for everyone.
	 */
	public static TextView sleepTitleText;
	public static TextView sleepSubtitleText;
	public static TextView sleepDurationText;
	public static TextView sleepTimeText;
	public static ImageButton backButton;
	public static TextView questionText;
	public static TextView questionNumberText;
	public static TextView optionOneText;
	public static TextView optionTwoText;
	public static TextView optionThreeText;
	public static TextView optionFourText;
	public static TextView optionFiveText;
	public static TextView optionSixText;
	public static TextView scoreText;
	public static TextView resultText;
	public static ImageButton closeButton;
	public static Button optionButtonOne;
	public static Button optionButtonTwo;
	public static Button optionButtonThree;
	public static Button optionButtonFour;
	public static Button optionButtonFive;
	public static Button optionButtonSix;
	public static TextView infoText;
	public static TextView hintText;
	/**
	 * Unlike the fields above, these belong to a TestingViews object, so each instance holds its
	 * own timer, progress, buttons and seek bar.
	 */
	public TextView timerText;
	public TextView progressText;
	public Button startButton;
	public Button skipButton;
	public Button submitButton;
	public TextView stepText;
	public SeekBar progressSeekBar;
	public ImageButton nextButton;
}
