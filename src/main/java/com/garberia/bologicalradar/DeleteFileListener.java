/*
 * Deletes one saved record and then refreshes the HistoricalRecords screen. The record's name is
 * read from the shared records list at the stored position. The file under TEXT_DIR is deleted,
 * and the directory is listed again. That fresh list either refills the adapter or, if it is
 * empty, swaps the list for the empty view. The dialog is dismissed last in both cases.
 */
package com.garberia.bologicalradar;

import android.content.DialogInterface;
import android.view.View;

import com.garberia.bologicalradar.util.BleServiceFlags;
import com.garberia.bologicalradar.util.file.FileUtil;

import java.io.File;

class DeleteFileListener implements DialogInterface.OnClickListener {
	HistoricalRecords historicalRecords;
	private final int position;

	/**
	 * The position is fixed when the dialog is built, so it indexes records as they stood at that
	 * moment.
	 */
	DeleteFileListener(HistoricalRecords historicalRecords, int position) {
		this.historicalRecords = historicalRecords;
		this.position = position;
	}

	public void onClick(DialogInterface dialog, int which) {
		// The path is TEXT_DIR, a slash, then the file name, so for a name "a.txt" it is TEXT_DIR
		// + "/a.txt".
		FileUtil.deleteFile(new File((new StringBuilder(
				String.valueOf(BleServiceFlags.TEXT_DIR))).append("/")
				.append(this.historicalRecords.records.get(this.position).getName())
				.toString()));
		// Listing the directory again, rather than removing one entry in memory, keeps the list in
		// step with what is on disk.
		this.historicalRecords.records = FileUtil.listFileInfos(new File(
				BleServiceFlags.TEXT_DIR));
		if (this.historicalRecords.records.size() > 0) {
			this.historicalRecords.adapter.updateItems(this.historicalRecords.records);
			this.historicalRecords.editButton.setEnabled(true);
		} else {
			// With no records left the empty view replaces the list and editing is disabled.
			this.historicalRecords.emptyView.setVisibility(View.VISIBLE);
			this.historicalRecords.listView.setVisibility(View.GONE);
			this.historicalRecords.editButton.setEnabled(false);
		}
		this.historicalRecords.dialog.dismiss();
	}
}
