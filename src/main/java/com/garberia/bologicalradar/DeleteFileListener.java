package com.garberia.bologicalradar;

import android.content.DialogInterface;

import com.garberia.bologicalradar.util.BleServiceFlags;
import com.garberia.bologicalradar.util.file.FileUtil;

import java.io.File;

/**
 * Deletes the file behind one list position, then reloads the list from disk.
 */
class DeleteFileListener implements DialogInterface.OnClickListener {
	HistoricalRecords A;
	/**
	 * Index into records as it stood when the dialog was built.
	 */
	private final int position;

	DeleteFileListener(HistoricalRecords historicalrecords, int arg2) {
		this.A = historicalrecords;
		this.position = arg2;
	}

	public void onClick(DialogInterface dialog, int which) {
		FileUtil.deleteFile(new File((new StringBuilder(
				String.valueOf(BleServiceFlags.TEXT_DIR))).append("/")
				.append(this.A.records.get(this.position).getName())
				.toString()));
		// The list is rebuilt from the directory rather than edited in place, so it matches the
		// files actually present.
		this.A.records = FileUtil.listFileInfos(new File(
				BleServiceFlags.TEXT_DIR));
		if (this.A.records.size() > 0) {
			this.A.adapter.updateItems(this.A.records);
			this.A.editButton.setEnabled(true);
		} else {
			// 0 is View.VISIBLE and 8 is View.GONE. With no records left the empty view replaces
			// the list and editing is disabled.
			this.A.emptyView.setVisibility(0);
			this.A.listView.setVisibility(8);
			this.A.editButton.setEnabled(false);
		}
		this.A.dialog.dismiss();
	}
}
