/*
 * Confirm handler that removes a mix's rows from mix_audio_custom whose matching audio_new record
 * has status 0, then stamps the mix's type 2 row in mix_audio_sync with a fresh record_date. Once
 * the database work is done, it dismisses the dialog and posts message 10000003 to the fragment
 * handler. It then asks the fragment to clear the audio at the stored index, reset the selection
 * and refresh the mix list.
 */
package com.garberia.hypnotherapist.mix2;

import android.content.DialogInterface;
import android.database.Cursor;

import com.garberia.hypnotherapist.util.data.DateUtil;
import com.garberia.hypnotherapist.util.dbhelp.DBHelper;

class ClearMixAudioListener implements DialogInterface.OnClickListener {
	final MixFragment owner;
	private final int mixId;
	private final int index;

	ClearMixAudioListener(MixFragment owner, int mixId, int index) {
		this.owner = owner;
		this.mixId = mixId;
		this.index = index;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// One StringBuilder is reused for every statement, and setLength(0) empties it before each
		// new one is built.
		StringBuilder sql = new StringBuilder();

		DBHelper db = new DBHelper(owner.context);
		Cursor cursor = db.queryByField("mix_audio_custom", new String[]{"audio_id"}, "mix_id", mixId);

		while (cursor.moveToNext()) {
			sql.setLength(0);
			String audioId = cursor.getString(cursor.getColumnIndexOrThrow("audio_id"));
			Cursor audioCursor = db.queryByAudioOrLocal("audio_new", audioId, String.valueOf(0));

			if (audioCursor.getCount() > 0) {
				audioCursor.moveToFirst();

				if (audioCursor.getInt(audioCursor.getColumnIndexOrThrow("status")) == 0) {
					String localId = audioCursor.getString(audioCursor.getColumnIndexOrThrow("localId"));

					// The delete matches audio_id against the localId read from audio_new, not
					// against the audio_id taken from the outer cursor.
					sql.append("delete from ").append("mix_audio_custom").append(" where mix_id = ")
							.append(mixId).append(" and audio_id = ").append(localId);

					db.execSql(sql.toString());
				}
			}

			audioCursor.close();
		}

		cursor.close();

		// The record_date update runs even when no rows were deleted, for example when no audio
		// had status 0.
		sql.setLength(0);
		sql.append("update ").append("mix_audio_sync")
				.append(" set record_date = '").append(DateUtil.formatDate((String) null))
				.append("' where mix_id = ").append(mixId)
				.append(" and type = 2");

		db.execSql(sql.toString());

		db.close();

		dialog.dismiss();

		owner.handler.sendEmptyMessage(10000003);

		owner.clearMixAudio(index);
		owner.resetSelection();
		owner.refreshMixList();
	}
}
