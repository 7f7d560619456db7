/*
 * Taps rows of the self-check list and checks what each starts: row 1 starts the disorders test
 * activity, and row 0 opens an article whose HTML travels in the "content" extra.
 */
package com.garberia.hypnotherapist.content;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import com.garberia.hypnotherapist.assess.SleepQualityEvaluationActivity;
import com.garberia.hypnotherapist.testing.SleepDisordersTestActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The self-check list (assess/): its rows open an article or start a test. */
@RunWith(RobolectricTestRunner.class)
public class SelfCheckTest {

	@Test
	public void selfCheckListStartsTheTests() {
		SleepQualityEvaluationActivity a = Robolectric.buildActivity(SleepQualityEvaluationActivity.class).setup().get();
		a.getListView().performItemClick(null, 1, 1);
		assertEquals(SleepDisordersTestActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
		a.getListView().performItemClick(null, 0, 0);
		assertEquals("<p>自检 1: 占位文字。</p>", shadowOf(a).getNextStartedActivity().getStringExtra("content"));
	}
}
