/*
 * Click handler for a mix row's download control. Type 2 rows open the adapter's download popup.
 * Type 4 and -1 rows, when online and not clicked within the last second, rebuild the mix's audio
 * list from mix_audio_custom and audio_new, then send DownloadService a setState request with
 * FileState 3 for the type 0 audios that have a url row. Per-mix last-click times live in
 * DownloadState.clickTimes, keyed by mix id, and are refreshed after each online click on those
 * types.
 */
package com.garberia.hypnotherapist.mix2;

import android.content.Intent;
import android.database.Cursor;
import android.view.View;

import com.garberia.hypnotherapist.R;
import com.garberia.hypnotherapist.util.dbhelp.DBHelper;
import com.garberia.hypnotherapist.util.dowmmusic.entity.DownloadState;
import com.garberia.hypnotherapist.util.dowmmusic.entity.FileState;
import com.garberia.hypnotherapist.util.dowmmusic.service.DownloadService;
import com.garberia.hypnotherapist.util.family.DownloadFileItem;
import com.garberia.hypnotherapist.util.family.DownloadList;
import com.garberia.hypnotherapist.util.asynctask.NetworkUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

class MixDownloadClickListener implements View.OnClickListener {
	final MixFragment.MixItemAdapter owner;
	private final HashMap item;
	private final int position;

	MixDownloadClickListener(MixFragment.MixItemAdapter owner, HashMap item, int position) {
		this.owner = owner;
		this.item = item;
		this.position = position;
	}

	@Override
	public void onClick(View view) {
		if (((String) item.get("type")).equals(String.valueOf(2)))
			owner.showDownloadPopup(view);
		else if (((String) item.get("type")).equals(String.valueOf(4))
				|| ((String) item.get("type")).equals(String.valueOf(-1))) {
			// An unseen id is seeded with 0, so its first click always passes the 1000 ms check,
			// since now minus 0 is far above 1000.
			if (DownloadState.clickTimes.get(Integer.parseInt((String) item.get("id"))) == null)
				DownloadState.clickTimes.put(Integer.parseInt((String) item.get("id")), Long.valueOf(0L));

			if (NetworkUtil.isNetworkAvailable(owner.fragment.context)) {
				// Debounce: a click less than 1000 ms after the last recorded one only shows
				// message_downpuse_tips, yet it still resets the timestamp below.
				if (System.currentTimeMillis() - DownloadState.clickTimes.get(Integer
						.parseInt((String) item.get("id"))).longValue() > 1000L) {
					// downloadStatus 2 or 3 only chooses which toast appears; the setState request
					// below is sent either way.
					if (DownloadState.downloadStatus == 2)
						DownloadState.showToast(owner.fragment.context, R.string.message_downgoon);
					else if (DownloadState.downloadStatus == 3)
						DownloadState.showToast(owner.fragment.context, R.string.message_downpuse);

					List<HashMap<String, Object>> audioItems = new ArrayList<HashMap<String, Object>>();

					HashMap<String, Object> mixItem = owner.fragment.mixList.get(position);

					DBHelper db = new DBHelper(owner.fragment.context);
					Cursor cursor = db.queryByField("mix_audio_custom", null, "mix_id", mixItem.get("id"));

					while (cursor.moveToNext()) {
						HashMap<String, Object> audioItem = new HashMap<String, Object>();

						String audioId = cursor.getString(cursor.getColumnIndexOrThrow("audio_id"));
						// The volume is stored as a string fraction and becomes an int percentage
						// by truncation, for example "0.5" becomes 50.
						int volumePosition = (int) (Float.parseFloat(cursor.getString(cursor.getColumnIndexOrThrow("volume"))) * 100.0F);

						audioItem.put("id", audioId);
						audioItem.put("volume", volumePosition);

						Cursor audioCursor = db.queryAudioOrLocalAll("audio_new", "type , status", audioId);
						// moveToFirst returns false when audio_new has no row, and the cursor is
						// closed before the loop moves on.
						if (!audioCursor.moveToFirst()) {
							audioCursor.close();
							continue;
						}
						// An audio without an audio_new row is skipped.
						int type = audioCursor.getInt(audioCursor.getColumnIndexOrThrow("type"));
						audioCursor.close();
						audioItem.put("type", type);
						audioItems.add(audioItem);
					}

					cursor.close();

					DownloadList downloadList = new DownloadList();
					// The list takes its mix id from the clicked item, while the query above used
					// mixList at position, so both must refer to the same mix.
					downloadList.setMixId(Integer.parseInt((String) item.get("id")));

					List<DownloadFileItem> fileItems = new ArrayList<DownloadFileItem>();

					for (int i = 0; i < audioItems.size(); i++) {
						HashMap<String, Object> audioItem = audioItems.get(i);

						if (String.valueOf(audioItem.get("type")).equals("0")) {
							String url = null;

							Cursor urlCursor = db.queryByField("audio_new",
									new String[]{"url"}, "audioId", audioItem.get("id"));

							if (urlCursor.getCount() > 0) {
								urlCursor.moveToFirst();

								DownloadFileItem downloadFileItem = new DownloadFileItem();
								downloadFileItem.setItemId(Integer.parseInt(String.valueOf(audioItem.get("id"))));
								downloadFileItem.setAudioId(String.valueOf(audioItem.get("id")));
								// Files are tagged type 4 regardless of the mix's own type.
								downloadFileItem.setType(4);
								url = urlCursor.getString(urlCursor.getColumnIndexOrThrow("url"));
								downloadFileItem.setUrl(url);
								fileItems.add(downloadFileItem);
							}
						}
					}

					downloadList.setFileList(fileItems);
					Intent intent = new Intent();
					intent.setClass(owner.fragment.context, DownloadService.class);
					// Unlike the other download paths, the flag here is setState and a FileState
					// with state 3 is attached, rather than startDownload.
					FileState fileState = new FileState();
					fileState.setState(3);
					intent.putExtra("fileState", fileState);
					intent.putExtra("lismapsong", downloadList);
					intent.putExtra("downflg", 2);
					intent.putExtra("flag", "setState");
					owner.fragment.context.startService(intent);

					if (db != null)
						db.close();
				} else {
					DownloadState.showToast(owner.fragment.context, R.string.message_downpuse_tips);
				}

				// The fragment-wide lastClickTime and this mix's clickTimes entry get the same
				// timestamp.
				owner.fragment.lastClickTime = System.currentTimeMillis();
				DownloadState.clickTimes.put(Integer.parseInt((String) item.get("id")), Long.valueOf(owner.fragment.lastClickTime));
			}
		}
	}
}
