/*
 * Handles the share popup's actions for one mix row, reaching the fragment through the adapter.
 * Every action except copy first dismisses the popup if it is showing; copy only logs. Edit
 * removes the mix item and, on success, clears its audio and leaves edit mode, while delete hands
 * the position to the fragment's deleteMix. Download builds a DownloadList from the fragment's
 * current audioItems that have type 0 and a url row in audio_new, then sends it to
 * DownloadService.
 */
package com.garberia.hypnotherapist.mix2;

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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

class MixDialogCallback implements SharePopupWindow.ShareActionListener {
	final MixFragment.MixItemAdapter owner;
	private final int position;
	private final int mixId;

	MixDialogCallback(MixFragment.MixItemAdapter owner, int position, int mixId) {
		this.owner = owner;
		this.position = position;
		this.mixId = mixId;
	}

	@Override
	public void onEdit() {
		if (SharePopupWindow.getInstance(owner.fragment.context).isShowing()) {
			SharePopupWindow.getInstance(owner.fragment.context).dismiss();
		}

		// clearMixAudio and the adapter refresh run only when removeMixItem reports success;
		// otherwise the list is left untouched.
		if (MixFragment.removeMixItem(owner.fragment, position)) {
			owner.fragment.resetSelection();

			owner.fragment.clearMixAudio(position);

			owner.fragment.mixAdapter.setEditable(false);
			owner.fragment.mixAdapter.notifyDataSetChanged();
		}
	}

	@Override
	public void onDelete() {
		if (SharePopupWindow.getInstance(owner.fragment.context).isShowing()) {
			SharePopupWindow.getInstance(owner.fragment.context).dismiss();
		}

		owner.fragment.deleteMix(position);
	}

	@Override
	public void onCopy() {
		DownloadState.logAction(owner.fragment.context, "copy");
	}

	@Override
	public void onDownload() {
		// Without a network nothing happens at all, including the popup dismissal and adapter
		// refresh further down.
		if (NetworkUtil.isNetworkAvailable(owner.fragment.context)) {
			// The down-state flag gates starting: it is cleared below before the service call, so
			// a later tap while it is still false only shows the message_now_load toast.
			if (AppPreferences.isDownState(owner.fragment.context)) {
				owner.fragment.markDownloading(position);

				owner.fragment.handler.sendEmptyMessage(10000004);
				AppPreferences.setDownState(owner.fragment.context, false);

				DownloadList downloadList = new DownloadList();
				downloadList.setMixId(mixId);
				List<DownloadFileItem> fileItems = new ArrayList<DownloadFileItem>();

				String url = null;
				// j counts the audio items whose audio_new lookup returned a row; it is only
				// printed and always equals fileItems.size().
				int j = 0;
				DBHelper db = new DBHelper(owner.fragment.context);

				// Iterates the fragment's in-memory audioItems rather than querying
				// mix_audio_custom, so the download covers whatever audios the fragment currently
				// holds.
				for (int i = 0; i < owner.fragment.audioItems.size(); i++) {
					HashMap<String, Object> audioItem = owner.fragment.audioItems.get(i);

					// Only type 0 audios are looked up; any other type is left out of the list.
					if (String.valueOf(audioItem.get("type")).equals("0")) {
						Cursor cursor = db.queryByField("audio_new",
								new String[]{"url"}, "audioId", audioItem.get("id"));

						if (cursor.getCount() > 0) {
							j++;
							cursor.moveToFirst();

							DownloadFileItem downloadFileItem = new DownloadFileItem();
							downloadFileItem.setItemId(Integer.parseInt(String
									.valueOf(audioItem.get("id"))));
							downloadFileItem.setAudioId(String.valueOf(audioItem
									.get("id")));
							// Every file here is tagged type 4, whereas MixDownloadListener copies
							// the mix's own type onto each file.
							downloadFileItem.setType(4);
							url = cursor.getString(cursor
									.getColumnIndexOrThrow("url"));
							downloadFileItem.setUrl(url);

							fileItems.add(downloadFileItem);
						}
					}
				}

				downloadList.setFileList(fileItems);
				System.out.println("audioCount..." + j);
				System.out.println("downloadInfomation..."
						+ downloadList.getFileList().size());

				Intent downloadIntent = new Intent();
				downloadIntent.setClass(owner.fragment.context, DownloadService.class);
				// The service receives the list under lismapsong, together with downflg 2 and the
				// startDownload flag.
				downloadIntent.putExtra("lismapsong", downloadList);
				downloadIntent.putExtra("downflg", 2);
				downloadIntent.putExtra("flag", "startDownload");
				owner.fragment.context.startService(downloadIntent);

				// The shared DownloadState collections are emptied right after the start request
				// is sent.
				DownloadState.songsById.clear();
				DownloadState.fileItems.clear();
				DownloadState.itemMaps.clear();
				DownloadState.fileInfos.clear();

				if (SharePopupWindow.getInstance(owner.fragment.context).isShowing()) {
					SharePopupWindow.getInstance(owner.fragment.context).dismiss();
				}
			} else {
				DownloadState.showToast(owner.fragment.context, R.string.message_now_load);
			}

			owner.fragment.mixAdapter.notifyDataSetChanged();

			// This second check also dismisses the popup on the path where the download was
			// refused by the down-state flag.
			if (SharePopupWindow.getInstance(owner.fragment.context).isShowing()) {
				SharePopupWindow.getInstance(owner.fragment.context).dismiss();
			}
		}
	}
}
