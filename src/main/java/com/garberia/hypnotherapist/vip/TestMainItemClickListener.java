/*
 * Item click handler for the test list that maps a row position to a test screen, starts that
 * screen and plays a right-to-left slide.
 */
package com.garberia.hypnotherapist.vip;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.garberia.hypnotherapist.R;
import com.garberia.hypnotherapist.testing.BabySleepAssessmentActivity;
import com.garberia.hypnotherapist.testing.DoSelectActivity;
import com.garberia.hypnotherapist.testing.SleepDisordersTestActivity;
import com.garberia.hypnotherapist.testing.SleepTestContentActivity;

class TestMainItemClickListener implements AdapterView.OnItemClickListener {

	/** Outer reference */
	final TestMainActivity outerActivity;

	/** @param activity outer reference */
	TestMainItemClickListener(TestMainActivity activity) {
		this.outerActivity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Only positions 1 to 6 have cases; position 0 and anything above 6 do nothing.
		switch (position) {
		case 1:
			// Each case stores its Intent in one of the activity's fields before starting it, and
			// several cases reuse reportIntent.
			outerActivity.assessmentIntent = new Intent(outerActivity.activity, SleepDisordersTestActivity.class);
			outerActivity.startActivity(outerActivity.assessmentIntent);
			outerActivity.overridePendingTransition(R.anim.in_righttoleft, R.anim.out_righttoleft);
			break;
		case 2:
			// Positions 2, 3 and 5 open the same content screen and differ only in the xmlName
			// extra: sleep_quality_assessment, insomnia_scale or think_sleep_scale.
			outerActivity.reportIntent = new Intent(outerActivity.activity, SleepTestContentActivity.class);
			outerActivity.reportIntent.putExtra("xmlName", "sleep_quality_assessment");
			outerActivity.startActivity(outerActivity.reportIntent);
			outerActivity.overridePendingTransition(R.anim.in_righttoleft, R.anim.out_righttoleft);
			break;
		case 3:
			// Example: tapping position 3 starts the content screen with xmlName set to
			// insomnia_scale.
			outerActivity.reportIntent = new Intent(outerActivity.activity, SleepTestContentActivity.class);
			outerActivity.reportIntent.putExtra("xmlName", "insomnia_scale");
			outerActivity.startActivity(outerActivity.reportIntent);
			outerActivity.overridePendingTransition(R.anim.in_righttoleft, R.anim.out_righttoleft);
			break;
		case 4:
			// A new row needs its own case here, with the transition call placed right after
			// startActivity as in the other cases.
			outerActivity.helpIntent = new Intent(outerActivity.activity, DoSelectActivity.class);
			outerActivity.startActivity(outerActivity.helpIntent);
			outerActivity.overridePendingTransition(R.anim.in_righttoleft, R.anim.out_righttoleft);
			break;
		case 5:
			outerActivity.reportIntent = new Intent(outerActivity.activity, SleepTestContentActivity.class);
			outerActivity.reportIntent.putExtra("xmlName", "think_sleep_scale");
			outerActivity.startActivity(outerActivity.reportIntent);
			outerActivity.overridePendingTransition(R.anim.in_righttoleft, R.anim.out_righttoleft);
			break;
		case 6:
			outerActivity.shareIntent = new Intent(outerActivity.activity, BabySleepAssessmentActivity.class);
			outerActivity.startActivity(outerActivity.shareIntent);
			outerActivity.overridePendingTransition(R.anim.in_righttoleft, R.anim.out_righttoleft);
			break;
		}
	}
}
