/*
 * Edit-button handler that toggles the editMode flag on HistoricalRecords and sets the button
 * label from string resources to match. HistoryItemClickListener reads editMode to decide whether
 * a tap opens the file dialog or the chart screen.
 */
package com.garberia.testsnore;

import android.view.View;

class HistoryEditClickListener implements View.OnClickListener
{
	final HistoricalRecords activity;

	HistoryEditClickListener(HistoricalRecords historicalRecords)
	{
		this.activity = historicalRecords;
	}

	@Override
	public void onClick(View v)
	{
		if (this.activity.editMode)
		{
			this.activity.editButton.setText(this.activity.getResources().getString(
					R.string.snore_main_btn_edit));
			this.activity.editMode = false;
		}
		else
		{
			this.activity.editButton.setText(this.activity.getResources().getString(
					R.string.snore_main_btn_finish));
			this.activity.editMode = true;
		}
	}
}
