/*
 * List tap handler for HistoricalRecords. It stores the tapped file name as sourcePath, then
 * either shows the file dialog when edit mode is on, or opens HisListShowView with the name under
 * the "fileName" extra and a right-to-left slide.
 */
package com.garberia.testsnore;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

class HistoryItemClickListener implements AdapterView.OnItemClickListener
{
	final HistoricalRecords activity;

	HistoryItemClickListener(HistoricalRecords historicalRecords)
	{
		this.activity = historicalRecords;
	}

	@Override
	public void onItemClick(AdapterView<?> l, View v, int position, long id)
	{
		// sourcePath is set before the branch, so in either mode it names the most recently tapped
		// file.
		this.activity.sourcePath = this.activity.records.get(position).getFileName();
		if (this.activity.editMode)
		{// 弹出编辑框
			this.activity.showFileDialog(this.activity.sourcePath);
		}
		else
		{
			Intent intent = new Intent(this.activity.context, HisListShowView.class);
			Bundle bundle = new Bundle();
			bundle.putString("fileName", this.activity.sourcePath);
			intent.putExtras(bundle);
			this.activity.startActivity(intent);
			this.activity.overridePendingTransition(R.anim.garberia_in_righttoleft,
					R.anim.garberia_out_righttoleft);
		}
	}
}
