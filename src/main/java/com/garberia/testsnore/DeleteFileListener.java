/*
 * Dialog button handler that deletes the record file at a fixed list position in
 * SnoreUtil.snoreDir, reloads the records from that directory, and then either refreshes the list
 * or switches HistoricalRecords to its empty-data view.
 */
package com.garberia.testsnore;

import android.content.DialogInterface;
import android.view.View;

import com.garberia.testsnore.util.SnoreUtil;
import com.garberia.testsnore.util.file.FileUtils;

import java.io.File;

class DeleteFileListener implements DialogInterface.OnClickListener
{
	final HistoricalRecords activity;

	DeleteFileListener(HistoricalRecords historicalRecords, int p)
	{
		this.activity = historicalRecords;
		this.position = p;
	}
	private final int position;

	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		// The position was captured when the listener was built, so it indexes the records list as
		// it was then.
		File file = new File(SnoreUtil.snoreDir + "/"
				+ this.activity.records.get(this.position).getFileName());
		FileUtils.deleteFile(file);
		this.activity.records = FileUtils.listFileInfos(new File(SnoreUtil.snoreDir));
		// When no files remain, the list is hidden, the placeholder is shown and editing is turned
		// off.
		if (this.activity.records.size() > 0)
		{
			this.activity.adapter.setItems(this.activity.records);
			this.activity.editButton.setEnabled(true);
		}
		else
		{
			this.activity.noDataText.setVisibility(View.VISIBLE);
			this.activity.listView.setVisibility(View.GONE);
			this.activity.editButton.setEnabled(false);
		}
		this.activity.dialog.dismiss();
	}
}
