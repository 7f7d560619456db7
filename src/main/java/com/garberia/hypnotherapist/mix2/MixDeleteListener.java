/*
 * Confirm handler that deletes the mix at a list position. Only mixes of type 4 or -1 can be
 * deleted. For those, the mix_audio_sync row gets status 1 and a new date, a success toast shows,
 * and message 10000001 carrying the position goes to the fragment handler. Any other type, or any
 * exception, shows a failure toast instead, and the DBHelper is closed in finally on every path.
 */
package com.garberia.hypnotherapist.mix2;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Message;

import com.garberia.hypnotherapist.R;
import com.garberia.hypnotherapist.util.data.AppPreferences;
import com.garberia.hypnotherapist.util.data.DateUtil;
import com.garberia.hypnotherapist.util.dbhelp.DBHelper;
import com.garberia.hypnotherapist.util.dowmmusic.entity.DownloadState;

import java.util.HashMap;

class MixDeleteListener implements DialogInterface.OnClickListener {
	final MixFragment owner;
	private final int position;

	MixDeleteListener(MixFragment owner, int position) {
		this.owner = owner;
		this.position = position;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		DBHelper db = new DBHelper(owner.context);
		try {
			HashMap item = owner.mixList.get(position);
			// The type is stored as a string in the item map; a non-numeric value throws and ends
			// in the catch below.
			switch (Integer.parseInt((String) item.get("type"))) {
			case 4:
			case -1:
				db.updateMixStatus("mix_audio_sync",
						(String) item.get("id"), 1,
						DateUtil.formatDate((String) null));
				// When the deleted mix is the selected one, selection falls back to position 0 and
				// the stored mix/audio selection becomes -10, -10. The main fragment then reloads
				// its mix info, and the isRoadSave and save flags are set in the setting
				// preferences.
				if (position == owner.mixAdapter.getSelectedPosition()) {
					owner.resetSelection();
					owner.mixAdapter.setEditable(false);
					owner.mixAdapter.setSelectedPosition(0);
					AppPreferences.setMixAudioSelect(owner.context,
							-10, -10);
					MainFragment.getInstance().loadMixInfo();
					SharedPreferences sp = owner.getActivityContext()
							.getSharedPreferences("setting", Context.MODE_PRIVATE);
					sp.edit().putBoolean("isRoadSave", true).commit();
					sp.edit().putBoolean("save", true).commit();
				}

				DownloadState.showToast(owner.context, R.string.toast_msg_delete_succeed);

				Message msg = Message.obtain();
				msg.what = 10000001;
				msg.obj = position;
				owner.handler.sendMessage(msg);

				break;
			default:
				DownloadState.showToast(owner.context, R.string.toast_msg_delete_failed);
				// Returning here skips dialog.dismiss() below, so the dialog stays open after a
				// rejected type; finally still closes the helper.
				return;
			}
		} catch (Exception e) {
			e.printStackTrace();
			DownloadState.showToast(owner.context, R.string.toast_msg_delete_failed);
		} finally {
			db.close();
		}

		dialog.dismiss();
	}
}
