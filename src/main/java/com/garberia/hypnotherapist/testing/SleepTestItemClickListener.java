/*
 * Records the tapped option's value for the current question of a SleepTestContentActivity, then
 * either finishes the test or shows the next question.
 */
package com.garberia.hypnotherapist.testing;

import android.view.View;
import android.widget.AdapterView;

class SleepTestItemClickListener implements AdapterView.OnItemClickListener
{
  final SleepTestContentActivity owner;

  SleepTestItemClickListener(SleepTestContentActivity activity)
  {
    owner = activity;
  }

  @Override
public void onItemClick(AdapterView<?> parent, View view, int position, long id)
  {
    try {
      // position - 1 skips the list header
      owner.selectedValues[owner.currentIndex] = owner.optionValues[(position - 1)];
      // Finishes only when currentIndex equals questions.length and otherwise advances by one. An
      // exception, such as an out-of-range index, is printed and the tap is ignored.
      if (owner.currentIndex == owner.questions.length)
        owner.finishTest();
      else
        owner.showQuestion(1 + owner.currentIndex);
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }
}
