/*
 * Runs a yes, unsure or no symptom quiz over the sleep_disorders_questions string array. onCreate
 * loads the questions, sizes answers to match them, wires the three option buttons and shows
 * question 1. The buttons' ids are replaced with the three answer codes, so a click handler can
 * use the view id itself as the answer. showQuestion moves the 1-based currentIndex, and
 * computeScore groups every question by its answer and opens the result screen.
 */
package com.garberia.hypnotherapist.testing;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import com.garberia.hypnotherapist.R;
import com.garberia.hypnotherapist.util.TitleBarUtil;
import com.garberia.hypnotherapist.util.myactivity.BaseActivity;

/**
 * 睡眠疾患简易自测: one symptom a page with three answers (have it, can't tell, no); the result
 * page lists the symptoms under each answer.
 */
public class SleepDisordersTestActivity extends BaseActivity {

	/**
	 * The three answer codes double as button ids and as indexes into computeScore's three lists,
	 * so they must stay 0, 1 and 2.
	 */
	static final int HAVE_SYMPTOMS = 0;
	static final int COULD_NOT_ACCOUNT = 1;
	static final int NEVER_MIND = 2;

	/** Indexed by the id of the option button that was tapped. */
	int[] optionIds = { HAVE_SYMPTOMS, COULD_NOT_ACCOUNT, NEVER_MIND };
	/**
	 * Holds one answer code per question, in question order. The array starts zero-filled, so a
	 * question that is never answered is grouped under HAVE_SYMPTOMS.
	 */
	int[] answers;
	String[] questions;
	/**
	 * The 1-based number of the question on screen; question n is questions[n - 1].
	 */
	int currentIndex = 1;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.sleep_disorders_test);
		questions = getResources().getStringArray(R.array.sleep_disorders_questions);
		answers = new int[questions.length];
		initTitleBar();
		initViews();
		showQuestion(1);
	}

	@Override
	protected void initTitleBar() {
		TitleBarUtil.getTitleButton(this).setOnClickListener(new SleepDisordersTestCloseListener(this));
		TitleBarUtil.setTitle(this, R.string.test_title);
		TitleBarUtil.getTitleImageButton(this, R.drawable.title_back).setOnClickListener(new SleepDisordersTestBackListener(this));
	}

	@Override
	protected void initViews() {
		TestingViews.questionNumberText = (TextView) findViewById(R.id.question_length);
		TestingViews.questionText = (TextView) findViewById(R.id.txtDes);
		TestingViews.optionButtonOne = (Button) findViewById(R.id.sleep_disorders_have);
		TestingViews.optionButtonTwo = (Button) findViewById(R.id.sleep_disorders_unsure);
		TestingViews.optionButtonThree = (Button) findViewById(R.id.sleep_disorders_no);
		// From here on the buttons carry ids 0, 1 and 2 instead of their layout ids, so a later
		// findViewById with the layout ids will not find them.
		TestingViews.optionButtonOne.setId(HAVE_SYMPTOMS);
		TestingViews.optionButtonTwo.setId(COULD_NOT_ACCOUNT);
		TestingViews.optionButtonThree.setId(NEVER_MIND);
		TestingViews.optionButtonOne.setOnClickListener(new SleepDisordersTestOptionListener(this));
		TestingViews.optionButtonTwo.setOnClickListener(new SleepDisordersTestOptionClickListener(this));
		TestingViews.optionButtonThree.setOnClickListener(new SleepDisordersTestOptionListener(this));
	}

	/**
	 * The index is 1-based and must lie between 1 and questions.length. For index 3 of 10
	 * questions it shows questions[2] and the counter 3/10.
	 */
	final void showQuestion(int index) {
		currentIndex = index;
		TestingViews.questionText.setText(questions[index - 1]);
		TestingViews.questionNumberText.setText(index + "/" + questions.length);
	}

	/**
	 * Builds one newline-joined list per answer code. With answers {0, 2, 0} for q1 to q3,
	 * have_symptoms holds q1 and q3, each followed by a newline, never_mind holds q2, and
	 * could_not_account is empty.
	 */
	final void computeScore() {
		StringBuilder[] lists = { new StringBuilder(), new StringBuilder(), new StringBuilder() };
		for (int i = 0; i < questions.length; i++) {
			// An answer code outside 0 to 2 throws ArrayIndexOutOfBoundsException here.
			lists[answers[i]].append(questions[i]).append('\n');
		}
		Intent intent = new Intent(this, SleepDisordersTestResultActivity.class);
		intent.putExtra("have_symptoms", lists[HAVE_SYMPTOMS].toString());
		intent.putExtra("could_not_account", lists[COULD_NOT_ACCOUNT].toString());
		intent.putExtra("never_mind", lists[NEVER_MIND].toString());
		startActivity(intent);
		// Finishing this screen means Back from the result screen does not return to the last
		// question.
		finish();
	}
}
