/*
 * List click handler for the question screen. It records the tapped row as the current question's
 * answer, then either moves to the next question or opens the result screen with the computed
 * score.
 */
package com.garberia.hypnotherapist.testing;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.garberia.hypnotherapist.R;
import com.garberia.hypnotherapist.util.family.AnswerItem;

class DoSelectItemClickListener implements AdapterView.OnItemClickListener {

	final DoSelectActivity activity;

	DoSelectItemClickListener(DoSelectActivity act) {
		activity = act;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {

		AnswerItem ai = new AnswerItem();
		// The row position is shifted down by one for both option index and score: tapping
		// position 3 stores option 2, score 2.
		ai.setOptionIndex(position - 1);

		ai.setScore(position - 1);

		activity.answers.put(activity.currentIndex, ai);

		// The step view gets the whole answer map, and the answer is then read back from it, so
		// the check below goes through the step view's copy.
		activity.step.setAnswers(activity.answers);

		ai = activity.step.getAnswers().get(activity.currentIndex);
		if (ai != null) {
			// Indexes 0 to 16 advance one question; at 17 the result screen opens instead, so 18
			// questions are answered here.
			if (activity.currentIndex < 17) {
				activity.currentIndex++;
				activity.step.setCurrentIndex(activity.currentIndex);

				activity.showQuestion(activity.currentIndex);

			} else {
				Intent it = new Intent(activity, ShowResultActivity.class);
				it.putExtra("result", activity.computeScore());
				// Passes the string resource id as an int extra, not the resolved title text.
				it.putExtra("name", R.string.test_title3);
				activity.startActivity(it);

			}
		} else {
			Toast.makeText(activity, R.string.toast_msg_has_no_choose_item,
					Toast.LENGTH_LONG).show();
		}
	}

}
