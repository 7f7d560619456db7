/*
 * Confirm handler that starts downloading the audios of the mix at a list position. It dismisses
 * the dialog, and only when online loads the mix's audios from mix_audio_custom along with their
 * audio_new type. If the down-state flag allows, it queues the type 0 audios whose audio_new
 * status or missing file calls for a download. A non-empty queue goes to DownloadService with
 * startDownload and clears the DownloadState caches; an empty one makes the main fragment stop its
 * player.
 */
package com.garberia.hypnotherapist.mix2;

import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;

import com.garberia.hypnotherapist.R;
import com.garberia.hypnotherapist.util.data.AppPreferences;
import com.garberia.hypnotherapist.util.dbhelp.DBHelper;
import com.garberia.hypnotherapist.util.dowmmusic.entity.DownloadState;
import com.garberia.hypnotherapist.util.dowmmusic.service.DownloadService;
import com.garberia.hypnotherapist.util.family.DownloadFileItem;
import com.garberia.hypnotherapist.util.family.DownloadList;
import com.garberia.hypnotherapist.util.asynctask.NetworkUtil;
import com.garberia.hypnotherapist.util.omeview.SharePopupWindow;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

class MixDownloadListener implements DialogInterface.OnClickListener {
	final MixFragment owner;
	private final int position;

	MixDownloadListener(MixFragment owner, int position) {
		this.owner = owner;
		this.position = position;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Dismissed first, so the dialog closes even when offline, refused or when nothing is
		// queued.
		dialog.dismiss();

		if (NetworkUtil.isNetworkAvailable(owner.context)) {
			List<HashMap<String, Object>> audioItems = new ArrayList<HashMap<String, Object>>();

			HashMap<String, Object> mixItem = owner.mixList.get(position);

			DBHelper db = new DBHelper(owner.context);
			Cursor cursor = db.queryByField("mix_audio_custom", null, "mix_id", mixItem.get("id"));

			while (cursor.moveToNext()) {
				HashMap<String, Object> audioItem = new HashMap<String, Object>();

				String audioId = cursor.getString(cursor.getColumnIndexOrThrow("audio_id"));
				// The volume string fraction becomes an int percentage by truncation, for example
				// "0.5" gives 50.
				int volumePosition = (int) (Float.parseFloat(cursor.getString(cursor.getColumnIndexOrThrow("volume"))) * 100.0F);

				audioItem.put("id", audioId);
				audioItem.put("volume", volumePosition);

				Cursor audioCursor = db.queryAudioOrLocalAll("audio_new", "type , status", audioId);
				// The result of moveToFirst is ignored and getCount decides instead; audios with
				// no audio_new row are left out of audioItems.
				audioCursor.moveToFirst();

				if (audioCursor.getCount() != 0) {
					int type = audioCursor.getInt(audioCursor.getColumnIndexOrThrow("type"));
					audioCursor.close();
					audioItem.put("type", type);
					audioItems.add(audioItem);
				}
			}

			cursor.close();

			if (AppPreferences.isDownState(owner.context)) {
				// markDownloading runs before the queue is known, so the row is marked even if the
				// list ends up empty or its audio is already downloading.
				owner.markDownloading(position);

				DownloadList downloadList = new DownloadList();
				downloadList.setMixId(Integer.parseInt((String) mixItem.get("id")));

				List<DownloadFileItem> fileItems = new ArrayList<DownloadFileItem>();
				List itemIds = new ArrayList();

				for (int i = 0; i < audioItems.size(); i++) {
					HashMap<String, Object> audioItem = audioItems.get(i);

					if (String.valueOf(audioItem.get("type")).equals("0")) {
						String url = null;

						Cursor urlCursor = db.queryByField("audio_new",
								new String[]{"url", "status", "path"}, "audioId", audioItem.get("id"));

						if (urlCursor.getCount() > 0) {
							urlCursor.moveToFirst();
							int status = urlCursor.getInt(urlCursor.getColumnIndexOrThrow("status"));
							String path = urlCursor.getString(urlCursor.getColumnIndexOrThrow("path"));

							// Statuses 4, 5 and 10 are queued, and 11 when its file is gone, unless
							// downloadAll forces every audio; the flag is cleared once the list is
							// built.
							if ((status == 4) || (status == 5) || (status == 10) || owner.downloadAll
									|| (status == 11 && (path == null || !new File(path).exists()))) {
								DownloadFileItem downloadFileItem = new DownloadFileItem();
								downloadFileItem.setItemId(Integer.parseInt(String.valueOf(audioItem.get("id"))));
								downloadFileItem.setAudioId(String.valueOf(audioItem.get("id")));
								// Each file carries the mix's own type, parsed from the item map's
								// type string.
								downloadFileItem.setType(Integer.parseInt((String) mixItem.get("type")));
								url = urlCursor.getString(urlCursor.getColumnIndexOrThrow("url"));
								downloadFileItem.setUrl(url);
								fileItems.add(downloadFileItem);
								// itemIds mirrors fileItems so the queued ids can be compared with
								// the current download id below.
								itemIds.add(Integer.valueOf(downloadFileItem.getItemId()));
							}
						}
					}
				}
				// Cleared after every list build in this branch, so downloadAll forces all audios
				// for a single build only.
				owner.downloadAll = false;

				if (itemIds.size() != 0) {
					// If any queued id equals getDownMUSNID, only message_isdown is shown and the
					// method returns, skipping the service start, adapter refresh and popup
					// dismissal.
					for (int i = 0; i < itemIds.size(); i++) {
						if (((Integer) itemIds.get(i)).intValue() == AppPreferences.getDownMUSNID(owner.context)) {
							DownloadState.showToast(owner.context, R.string.message_isdown);
							return;
						}
					}

					owner.handler.sendEmptyMessage(10000004);
					// The down-state flag is cleared before the service starts, so a later click
					// while it stays false only gets the message_now_load toast.
					AppPreferences.setDownState(owner.context, false);
					downloadList.setFileList(fileItems);
					Intent intent = new Intent();
					intent.setClass(owner.context, DownloadService.class);
					intent.putExtra("lismapsong", downloadList);
					intent.putExtra("downflg", 2);
					intent.putExtra("flag", "startDownload");
					owner.context.startService(intent);
					DownloadState.songsById.clear();
					DownloadState.fileItems.clear();
					DownloadState.itemMaps.clear();
					DownloadState.fileInfos.clear();
				} else {
					// With nothing to queue, the main fragment is told to stop its player instead.
					MainFragment.getInstance().notifyPlayerStop();
				}
			} else {
				DownloadState.showToast(owner.context, R.string.message_now_load);
			}

			if (db != null)
				db.close();

			owner.mixAdapter.notifyDataSetChanged();

			// The popup dismissal is wrapped so that any exception it throws is only logged.
			try {
				if (SharePopupWindow.getInstance(owner.context).isShowing())
					SharePopupWindow.getInstance(owner.context).dismiss();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
}
