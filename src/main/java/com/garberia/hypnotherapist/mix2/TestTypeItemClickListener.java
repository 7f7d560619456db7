/*
 * Opens a sleep test screen for the tapped row of TestSettingFragment's list, chosen by adapter
 * position. Positions 1 to 6 each start an activity from the fragment's hostActivity and play the
 * right-to-left slide, while position 0 and any other position do nothing. The Intent objects are
 * stored in the fragment's firstIntent to fourthIntent fields, and secondIntent is reused for
 * every SleepTestContentActivity launch.
 */
package com.garberia.hypnotherapist.mix2;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.garberia.hypnotherapist.R;
import com.garberia.hypnotherapist.testing.BabySleepAssessmentActivity;
import com.garberia.hypnotherapist.testing.DoSelectActivity;
import com.garberia.hypnotherapist.testing.SleepDisordersTestActivity;
import com.garberia.hypnotherapist.testing.SleepTestContentActivity;

class TestTypeItemClickListener implements AdapterView.OnItemClickListener {
    final TestSettingFragment owner;

    TestTypeItemClickListener(TestSettingFragment testsettingfragment)
    {
        super();
        owner = testsettingfragment;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterview, View view, int i, long l)
    {
        switch (i) {
            case 1:
                owner.firstIntent = new Intent(owner.hostActivity, SleepDisordersTestActivity.class);
                owner.startActivity(owner.firstIntent);
                // overridePendingTransition has to follow startActivity to apply to that launch.
                owner.getActivity().overridePendingTransition(R.anim.in_righttoleft, R.anim.out_righttoleft);
                break;
            // SleepTestContentActivity is shared by positions 2, 3 and 5; only the string passed
            // under xmlName differs: sleep_quality_assessment, insomnia_scale or
            // think_sleep_scale.
            case 2:
                owner.secondIntent = new Intent(owner.hostActivity, SleepTestContentActivity.class);
                owner.secondIntent.putExtra("xmlName", "sleep_quality_assessment");
                owner.startActivity(owner.secondIntent);
                owner.getActivity().overridePendingTransition(R.anim.in_righttoleft, R.anim.out_righttoleft);
                break;
            case 3:
                owner.secondIntent = new Intent(owner.hostActivity, SleepTestContentActivity.class);
                owner.secondIntent.putExtra("xmlName", "insomnia_scale");
                owner.startActivity(owner.secondIntent);
                owner.getActivity().overridePendingTransition(R.anim.in_righttoleft, R.anim.out_righttoleft);
                break;
            case 4:
                owner.fourthIntent = new Intent(owner.hostActivity, DoSelectActivity.class);
                owner.startActivity(owner.fourthIntent);
                owner.getActivity().overridePendingTransition(R.anim.in_righttoleft, R.anim.out_righttoleft);
                break;
            case 5:
                owner.secondIntent = new Intent(owner.hostActivity, SleepTestContentActivity.class);
                owner.secondIntent.putExtra("xmlName", "think_sleep_scale");
                owner.startActivity(owner.secondIntent);
                owner.getActivity().overridePendingTransition(R.anim.in_righttoleft, R.anim.out_righttoleft);
                break;
            case 6:
                owner.thirdIntent = new Intent(owner.hostActivity, BabySleepAssessmentActivity.class);
                owner.startActivity(owner.thirdIntent);
                owner.getActivity().overridePendingTransition(R.anim.in_righttoleft, R.anim.out_righttoleft);
                break;
            default:
                break;
        }
    }
}
