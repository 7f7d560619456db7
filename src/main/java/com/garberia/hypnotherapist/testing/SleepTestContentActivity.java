/*
 * Runs a scored questionnaire read from the raw XML resource named by the xmlName extra.
 * loadQuestions parses it once into parallel data: question texts, answer texts, one score digit
 * per answer and one option-count digit per question. showQuestion uses those digits to find the
 * current question's slice of answers and puts it in the list. finishTest adds up selectedValues
 * and opens the result screen that matches xmlName.
 */
package com.garberia.hypnotherapist.testing;

import android.os.Bundle;
import android.content.Intent;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.garberia.hypnotherapist.R;
import com.garberia.hypnotherapist.util.TitleBarUtil;
import com.garberia.hypnotherapist.util.myactivity.BaseActivity;
import com.garberia.hypnotherapist.util.omeview.XListView;

import java.io.InputStream;

import javax.xml.parsers.SAXParserFactory;

/**
 * 问卷答题页面: reads the questionnaire named by the "xmlName" extra (res/raw) through
 * ResultXmlHandler, shows one question at a time and sums the scores of the chosen options.
 */
public class SleepTestContentActivity extends BaseActivity {

	/**
	 * The resource name without its extension. A "baby" prefix picks both the title and the result
	 * screen.
	 */
	String xmlName;
	String[] questions;
	String[] answerTexts;
	String scores;
	String optionCounts;
	int[] optionValues;
	int[] selectedValues;
	int currentIndex = 1;
	XListView listView;
	private TextView lengthView, descView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.test_content);
		xmlName = getIntent().getStringExtra("xmlName");
		loadQuestions();
		initTitleBar();
		lengthView = (TextView) findViewById(R.id.question_length);
		descView = (TextView) findViewById(R.id.txtDes);
		listView = (XListView) findViewById(R.id.lists);
		listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
		listView.setPullLoadEnable(true);
		listView.setXListViewListener(new SleepTestListListener(this));
		listView.setOnItemClickListener(new SleepTestItemClickListener(this));
		showQuestion(1);
	}

	@Override
	protected void initTitleBar() {
		TitleBarUtil.getTitleButton(this).setOnClickListener(new SleepTestContentCloseListener(this));
		// The baby prefix is tested before the two exact names, and any other name falls back to
		// test_title1.
		if (xmlName.startsWith("baby")) {
			TitleBarUtil.setTitle(this, R.string.test_title5);
		} else if (xmlName.equals("insomnia_scale")) {
			TitleBarUtil.setTitle(this, R.string.test_title2);
		} else if (xmlName.equals("think_sleep_scale")) {
			TitleBarUtil.setTitle(this, R.string.test_title4);
		} else {
			TitleBarUtil.setTitle(this, R.string.test_title1);
		}
		TitleBarUtil.getTitleImageButton(this, R.drawable.title_back).setOnClickListener(new SleepTestContentBackListener(this));
	}

	/**
	 * Question texts end with "::", answer texts end with "::", each question's option attribute
	 * is its number of options and each answer's score is one digit.
	 */
	private void loadQuestions() {
		ResultXmlHandler handler = new ResultXmlHandler();
		try {
			// getIdentifier looks the resource up by name at run time and returns 0 when none
			// exists, in which case openRawResource throws.
			InputStream in = getResources().openRawResource(
					getResources().getIdentifier(xmlName, "raw", getPackageName()));
			SAXParserFactory factory = SAXParserFactory.newInstance();
			factory.setNamespaceAware(true);
			factory.newSAXParser().parse(in, handler);
			in.close();
		} catch (Exception e) {
			// An exception while opening or parsing is only printed; the lines below still read
			// from the handler.
			e.printStackTrace();
		}
		ResultData data = handler.getResult();
		// Each piece may carry whitespace left over from the XML text, which showQuestion trims.
		questions = data.getQuestion().split("::");
		answerTexts = data.getText().split("::");
		scores = data.getScore();
		optionCounts = data.getOption();
		// Has one slot more than there are questions. finishTest sums every slot, and a slot that
		// was never set counts as 0.
		selectedValues = new int[questions.length + 1];
	}

	/**
	 * The index is 1-based. With option counts "435" and index 3, first becomes 4 + 3 = 7 and
	 * count becomes 5, so answer texts 7 to 11 and score digits 7 to 11 are this question's
	 * options.
	 */
	final void showQuestion(int index) {
		currentIndex = index;
		int first = 0;
		for (int i = 0; i < index - 1; i++) {
			// A digit character minus '0' gives its value ('4' gives 4). So a question can have at
			// most nine options, and each score is 0 to 9.
			first += optionCounts.charAt(i) - '0';
		}
		int count = optionCounts.charAt(index - 1) - '0';
		String[] options = new String[count];
		optionValues = new int[count];
		for (int i = 0; i < count; i++) {
			// Trimming removes whitespace that the split leaves around each answer text.
			options[i] = answerTexts[first + i].trim();
			optionValues[i] = scores.charAt(first + i) - '0';
		}
		// A fresh adapter is built for every question from the slice computed above.
		listView.setAdapter(new ArrayAdapter<String>(this, R.layout.user_list_item2, R.id.txt_title, options));
		descView.setText(questions[index - 1].trim());
		lengthView.setText(index + "/" + questions.length);
	}

	/**
	 * Adds every selected value into one total. The same baby prefix that chose the title sends
	 * the total to the baby assessment result screen; any other name sends it to ResultActivity.
	 * This screen then finishes, so Back does not return to it.
	 */
	final void finishTest() {
		int total = 0;
		for (int value : selectedValues) {
			total += value;
		}
		Intent intent = new Intent(this, xmlName.startsWith("baby")
				? BabySleepAssessmentResultActivity.class : ResultActivity.class);
		intent.putExtra("scores", total);
		intent.putExtra("xmlName", xmlName);
		startActivity(intent);
		finish();
	}
}
