/*
 * Long-press handler that passes the pressed list position to showDeleteDialog on
 * HistoricalRecords; because the event is consumed, the ordinary tap listener does not also run.
 */
package com.garberia.testsnore;

import android.view.View;
import android.widget.AdapterView;

class HistoryItemLongClickListener implements AdapterView.OnItemLongClickListener
{
	final HistoricalRecords activity;

	HistoryItemLongClickListener(HistoricalRecords historicalRecords)
	{
		this.activity = historicalRecords;
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> arg0, View arg1,
			int position, long arg3)
	{
		// Returning true consumes the long click.
		this.activity.showDeleteDialog(position);
		return true;
	}
}
