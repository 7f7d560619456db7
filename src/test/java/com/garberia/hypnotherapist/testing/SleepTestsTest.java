/*
 * Robolectric tests that answer each self-test questionnaire by tapping its list rows, then build
 * the result screen from the intent the questionnaire started. They check the progress counter,
 * the score extra and the result texts. start, choose and text are shared helpers: choose adds one
 * to the option index because the list's header is row 0. The last test starts from the tests page
 * and checks that each chosen row opens the right questionnaire.
 */
package com.garberia.hypnotherapist.testing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.garberia.hypnotherapist.R;
import com.garberia.hypnotherapist.vip.TestMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The self-tests: questionnaires answered to the end, and their result pages. */
@RunWith(RobolectricTestRunner.class)
public class SleepTestsTest {

	/**
	 * Builds, creates, starts and resumes the activity with the given intent, then returns it.
	 */
	static <T extends Activity> T start(Class<T> c, Intent intent) {
		return Robolectric.buildActivity(c, intent).setup().get();
	}

	/** Taps the option at index (row index + 1, the list's header being row 0). */
	static void choose(Activity a, int option) {
		ListView list = (ListView) a.findViewById(R.id.lists);
		// No row view is passed; position and id are both option + 1.
		list.performItemClick(null, option + 1, option + 1);
	}

	static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	/** The Pittsburgh index (DoSelectActivity): 18 answers, then the score and its advice. */
	@Test
	public void sleepQualityIndexToTheEnd() {
		// The index has 18 questions, shown as "1/18" on the first.
		DoSelectActivity a = Robolectric.buildActivity(DoSelectActivity.class).setup().get();
		assertEquals("1/18", text(a, R.id.question_length));
		for (int i = 0; i < 18; i++) {
			// Option 0 is chosen on all 18 questions, including the bedtime and wake-time
			// questions.
			choose(a, 0);
		}
		Intent next = shadowOf(a).getNextStartedActivity();
		assertEquals(ShowResultActivity.class.getName(), next.getComponent().getClassName());
		// All first options: bed at 0:00 and up at 0:00 (24 h in bed, 8 h asleep) scores 3 for efficiency.
		assertEquals(3, next.getIntExtra("result", -1));
		ShowResultActivity r = start(ShowResultActivity.class, next);
		// The result page shows the score from the "result" extra.
		assertTrue(text(r, R.id.tvResult1).contains("3"));
		assertEquals(r.getString(R.string.test_result_sleep_quanlity_normal), text(r, R.id.tvResult));
	}

	@Test
	public void poorSleepQualityIsAbnormalAndBackStepsOneQuestion() {
		DoSelectActivity a = Robolectric.buildActivity(DoSelectActivity.class).setup().get();
		// Answering moves the counter to 2/18; the back button below returns it to 1/18.
		choose(a, 3);
		assertEquals("2/18", text(a, R.id.question_length));
		a.findViewById(R.id.title_ib_left1).performClick();
		assertEquals("1/18", text(a, R.id.question_length));
		// After the back step, 16 answers plus the two time answers make the 18.
		for (int i = 0; i < 16; i++) {
			choose(a, 3);
		}
		choose(a, 22); // bed at 22:00
		choose(a, 6); // up at 6:00
		Intent next = shadowOf(a).getNextStartedActivity();
		int score = next.getIntExtra("result", -1);
		// Any score above 7 must be shown as abnormal quality.
		assertTrue("score " + score, score > 7);
		ShowResultActivity r = start(ShowResultActivity.class, next);
		assertEquals(r.getString(R.string.test_result_sleep_quanlity_unnormal), text(r, R.id.tvResult));
	}

	/** A questionnaire of SleepTestContentActivity: the total of the chosen scores on the result page. */
	@Test
	public void sleepQualityAssessmentScore() {
		// The xmlName extra selects which questionnaire the screen loads.
		SleepTestContentActivity a = start(SleepTestContentActivity.class,
				new Intent().putExtra("xmlName", "sleep_quality_assessment"));
		assertEquals("1/5", text(a, R.id.question_length));
		// The header row is no answer: the same question stays.
		((ListView) a.findViewById(R.id.lists)).performItemClick(null, 0, 0);
		assertEquals("1/5", text(a, R.id.question_length));
		// Five answers of 2 each total 10, passed on as the "scores" extra.
		for (int i = 0; i < 5; i++) {
			choose(a, 2); // "Often" scores 2
		}
		Intent next = shadowOf(a).getNextStartedActivity();
		assertEquals(ResultActivity.class.getName(), next.getComponent().getClassName());
		assertEquals(10, next.getIntExtra("scores", -1));
		ResultActivity r = start(ResultActivity.class, next);
		// The page shows the score between a prefix string and a suffix string.
		assertEquals(r.getString(R.string.test_result_socre) + 10 + r.getString(R.string.test_result_socre_point),
				text(r, R.id.tvResult1));
	}

	@Test
	public void sleepDisordersTestResultPage() {
		SleepDisordersTestActivity a = start(SleepDisordersTestActivity.class, new Intent());
		// The question array sets how many answers the loop below gives.
		String[] q = a.getResources().getStringArray(R.array.sleep_disorders_questions);
		// TestingViews holds the screen's three option buttons: question 1 gets option one,
		// question 2 option two, the rest option three.
		TestingViews.optionButtonOne.performClick();
		TestingViews.optionButtonTwo.performClick();
		for (int i = 2; i < q.length; i++) {
			TestingViews.optionButtonThree.performClick();
		}
		Intent next = shadowOf(a).getNextStartedActivity();
		SleepDisordersTestResultActivity r = start(SleepDisordersTestResultActivity.class, next);
		// Each question is listed, with a trailing newline, in the result section of the option it
		// got.
		assertEquals(q[0] + "\n", text(r, R.id.have_symptoms_result));
		assertEquals(q[1] + "\n", text(r, R.id.could_not_account_result));
		assertTrue(text(r, R.id.never_mind_result).startsWith(q[2]));
	}

	/** The baby assessment: pick the age, answer, get the advice for the score. */
	@Test
	public void babySleepAssessmentResult() {
		BabySleepAssessmentActivity a = Robolectric.buildActivity(BabySleepAssessmentActivity.class).setup().get();
		// The second age button opens the questionnaire baby_sleep_assessment_2.
		a.findViewById(R.id.age_two).performClick();
		Intent test = shadowOf(a).getNextStartedActivity();
		assertEquals("baby_sleep_assessment_2", test.getStringExtra("xmlName"));
		SleepTestContentActivity c = start(SleepTestContentActivity.class, test);
		// Eight answers of 2 give a score of 16.
		for (int i = 0; i < 8; i++) {
			choose(c, 2); // "Sometimes" scores 2
		}
		Intent next = shadowOf(c).getNextStartedActivity();
		assertEquals(BabySleepAssessmentResultActivity.class.getName(), next.getComponent().getClassName());
		BabySleepAssessmentResultActivity r = start(BabySleepAssessmentResultActivity.class, next);
		// A score of 16 maps to the third group of explanation texts.
		assertEquals(r.getString(R.string.baby_test_explain_3), text(r, R.id.baby_test));
		assertEquals(r.getString(R.string.baby_test_explain_3_3), text(r, R.id.intimate_tips));
	}

	@Test
	public void babyScoreFrom17To24GetsItsTips() {
		SleepTestContentActivity c = start(SleepTestContentActivity.class,
				new Intent().putExtra("xmlName", "baby_sleep_assessment_2"));
		// Eight answers of 3 give 24, the top of the 17 to 24 range.
		for (int i = 0; i < 8; i++) {
			choose(c, 1); // "Usually" scores 3
		}
		BabySleepAssessmentResultActivity r = start(BabySleepAssessmentResultActivity.class, shadowOf(c).getNextStartedActivity());
		assertEquals(r.getString(R.string.baby_test_explain_2_2), text(r, R.id.intimate_tips));
	}

	/** The tests page (more, then tests) opens the questionnaires: the chosen row's screen and questions. */
	@Test
	public void testsPageOpensTheQuestionnaires() {
		// With activity checking on, starting an activity the manifest does not declare fails, so
		// both targets must be registered.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		TestMainActivity page = Robolectric.buildActivity(TestMainActivity.class).setup().get();
		ListView list = (ListView) page.findViewById(R.id.test_xlist);
		// Row 1 opens the disorders test; row 3 opens the insomnia questionnaire, each with seven
		// questions.
		list.performItemClick(null, 1, 1);
		Intent disorders = shadowOf(page).getNextStartedActivity();
		assertEquals(SleepDisordersTestActivity.class.getName(), disorders.getComponent().getClassName());
		assertEquals("1/7", text(start(SleepDisordersTestActivity.class, disorders), R.id.question_length));
		list.performItemClick(null, 3, 3);
		Intent insomnia = shadowOf(page).getNextStartedActivity();
		assertEquals(SleepTestContentActivity.class.getName(), insomnia.getComponent().getClassName());
		assertEquals("1/7", text(start(SleepTestContentActivity.class, insomnia), R.id.question_length));
	}
}
