/*
 * Runs a multi-question sleep questionnaire one question at a time and totals the answers into a
 * score. A Step supplies the question titles, the option array for each index, the saved answer
 * map and the starting index. showQuestion fills the list and question text for one index and
 * re-checks any saved answer. computeScore reads the answers at indexes 0 to 17 and combines them
 * into seven component scores. finish clears the Step's state and answers.
 */
package com.garberia.hypnotherapist.testing;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.garberia.hypnotherapist.R;
import com.garberia.hypnotherapist.util.TitleBarUtil;
import com.garberia.hypnotherapist.util.family.AnswerItem;
import com.garberia.hypnotherapist.util.myactivity.BaseActivity;
import com.garberia.hypnotherapist.util.omeview.XListView;

import java.util.HashMap;
import java.util.Map;

public class DoSelectActivity extends BaseActivity {

	/**
	 * Package-visible static field that points at the most recently created instance.
	 */
	static Activity activity;

	Map<Integer, AnswerItem> answers;
	Step step;

	XListView listView;


	private int value;

	private LinearLayout mainLayout;

	private SharedPreferences preferences;
	private TextView lengthView, descView;

	int currentIndex;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.doselect);

		preferences = getSharedPreferences("setting", MODE_PRIVATE);
		mainLayout = (LinearLayout) findViewById(R.id.mainLL);


		activity = this;

		// title bar
		initTitleBar();

		// question views and answer list
		initViews();

		// The Step has to exist before showQuestion runs, because showQuestion reads its titles
		// and option arrays.
		step = new Step(this);
		answers = step.getAnswers();
		currentIndex = step.getState();

		// display Init
		showQuestion(currentIndex);

		// listeners

		bindListeners();

	}

	@Override
	protected void initTitleBar() {
		TitleBarUtil.getTitleButton(this).setOnClickListener(new DoSelectCloseListener(this));
		TitleBarUtil.setTitle(this, R.string.test_title3);
		TitleBarUtil.getTitleImageButton(this, R.drawable.title_back).setOnClickListener(new DoSelectBackListener(this));
	}

	@Override
	protected void initViews() {

		lengthView = (TextView) findViewById(R.id.question_length);
		descView = (TextView) findViewById(R.id.txtDes);
		descView.setTextColor(Color.WHITE);// 设置题目內容字体颜色
		listView = (XListView) findViewById(R.id.lists);
		listView.setItemsCanFocus(true);
		listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
		listView.setPullLoadEnable(true);
		listView.setXListViewListener(new SelectListRefreshListener(this));

	}

	private void bindListeners() {
		listView.setOnItemClickListener(new DoSelectItemClickListener(this));
	}


	// display a question with its answer options

	final void showQuestion(int currentIndex) {
		listView.setAdapter(new ArrayAdapter(this,
				R.layout.user_list_item2, R.id.txt_title, getResources()
						.getStringArray(step.getStepArrayRes(currentIndex))));

		descView.setText(step.getTitles()[currentIndex]);

		// The progress label counts from 1; for example, index 0 with 18 titles shows "1/18".
		lengthView.setText(new StringBuilder(String.valueOf(currentIndex + 1))
				.append("/").append(step.getTitles().length).toString());

		// Answers are keyed by question index, and a stored item re-checks its option when the
		// question is shown again.
		AnswerItem item = step.getAnswers().get(currentIndex);

		if (item != null) {
			listView.setItemChecked(item.getPosition(), true);
		}

	}

	// total score of all answers
	final int computeScore() {
		int re = 0;

		// The array is sized by the number of answers, but indexes up to 17 are read, so answers
		// at all keys 0–17 must be present before this method is called.
		int[] a = new int[step.getAnswers().size()];

		for (int i = 0; i < step.getAnswers().size(); i++) {
			a[i] = step.getAnswers().get(i).getScore();
		}

		// A.睡眠质量
		int m1 = 0;
		m1 = a[0];
		// B.入睡时间
		int m2 = 0;
		int m2_1 = 0;
		int m2_2 = 0;
		// The two answers are summed and then banded: 0 gives 0, 1–2 gives 1, 3–4 gives 2, and 5
		// or more gives 3.
		m2_1 = a[1] + a[2];
		if (m2_1 <= 0) {
			m2_1 = 0;
		} else if (1 <= m2_1 && m2_1 <= 2) {
			m2_1 = 1;
		} else if (3 <= m2_1 && m2_1 <= 4) {
			m2_1 = 2;
		} else if (5 <= m2_1 && m2_1 <= 6) {
			m2_1 = 3;
		} else if (m2_1 > 6) {
			m2_1 = 3;
		}

		m2 = m2_1 + m2_2;

		// C 2.睡眠时间
		int m3 = 0;
		m3 = a[3];

		// C 4.睡眠效率

		int total;

		// Answers 16 and 17 are treated as clock hours, and the span wraps past midnight when
		// answer 17 is not greater than answer 16. For example, 22 and 6 give 6 + 24 − 22 = 8, and
		// equal values give 24, so total is at least 1.
		if (a[17] > a[16]) {
			total = a[17] - a[16];
		} else if (a[17] <= a[16]) {
			total = a[17] + 24 - a[16];
		} else {
			total = 0;
		}

		int a8 = a[3];
		// This is the integer percentage of 8 minus answer 3 over the span. With answer 3 = 1 and
		// a span of 8, 7 × 100 / 8 = 87, which is 85 or more and scores 0. The other bands are ≤64
		// → 3, 65–74 → 2 and 75–84 → 1.
		int m4 = 8 - a8;

		m4 = m4 * 100 / total;

		if (m4 <= 64) {
			m4 = 3;
		} else if (m4 >= 85) {
			m4 = 0;
		} else if (75 <= m4 && m4 <= 84) {
			m4 = 1;
		} else if (65 <= m4 && m4 <= 74) {
			m4 = 2;
		}

		// C.睡眠障碍

		int m5 = 0;
		// Sums the nine answers at indexes 4 to 12, then bands the total: 0 → 0, 1–9 → 1, 10–18 →
		// 2, and 19 or more → 3.
		for (int j = 4; j < 13; j++) {
			m5 += a[j];
		}

		if (m5 <= 0) {
			m5 = 0;
		} else if (1 <= m5 && m5 <= 9) {
			m5 = 1;
		} else if (10 <= m5 && m5 <= 18) {
			m5 = 2;
		} else if (19 <= m5 && m5 <= 27) {
			m5 = 3;
		} else if (m5 > 27) {
			m5 = 3;
		}

		// D. 04服用睡眠药物
		int m6;

		m6 = a[13];

		// E 日间功能障碍

		int m7 = 0;
		// Applies the same banding as the falling-asleep component to the sum of answers 14 and
		// 15.
		m7 = a[14] + a[15];
		if (m7 <= 0) {
			m7 = 0;
		}
		if (1 <= m7 && m7 <= 2) {
			m7 = 1;
		} else if (3 <= m7 && m7 <= 4) {
			m7 = 2;
		} else if (5 <= m7 && m7 <= 6) {
			m7 = 3;
		} else if (m7 > 6) {
			m7 = 3;
		}

		// Adds the seven components: answer 0, the banded sum of answers 1 and 2, answer 3, the
		// efficiency band, the banded sum of answers 4–12, answer 13, and the banded sum of
		// answers 14 and 15.
		re = m1 + m2 + m3 + m4 + m5 + m6 + m7;
		return re;
	}

	@Override
	public void finish() {
		super.finish();
		// Resets the Step after finishing, so its state returns to 0 and its answer map is
		// replaced with an empty one.
		step.setState(0);
		step.setAnswers(new HashMap<Integer, AnswerItem>());
	}
}
