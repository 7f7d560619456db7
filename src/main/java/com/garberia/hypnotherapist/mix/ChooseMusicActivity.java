/*
 * Lists the audio files found by MusicScanner so the member can check some and import them. The
 * adapter keeps one checked flag per row, in the same order as musicList. The import button walks
 * both by index, inserts each checked song not already stored under its name with type "0", and
 * reports through the activity's handler. Failure or an empty choice posts message 2024 with a
 * text. Success sets transitionType to 1 and sends message 2023.
 */
package com.garberia.hypnotherapist.mix;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.garberia.hypnotherapist.R;
import com.garberia.hypnotherapist.adapter.CheckableMusicAdapter;
import com.garberia.hypnotherapist.util.MusicScanner;
import com.garberia.hypnotherapist.util.TitleBarUtil;
import com.garberia.hypnotherapist.util.dbhelp.DBHelper;
import com.garberia.hypnotherapist.util.family.DownloadSong;
import com.garberia.hypnotherapist.util.myactivity.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择扫描到的音频: lists the audio files the scan found; the checked ones are imported into
 * audio_new as local audio of the current member (type 0, status 1), which the mixing screen then
 * offers in its local grid.
 */
public class ChooseMusicActivity extends BaseActivity {

	CheckableMusicAdapter adapter;
	List<DownloadSong> musicList;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_mix_choose_music);
		handler = new ChooseMusicHandler(this);
		TitleBarUtil.setTitle(this, R.string.title_mix_choose_music);
		TitleBarUtil.setLeftButton(this, R.drawable.title_back).setOnClickListener(new ChooseMusicBackListener(this));

		// The scan result is copied into a new list, so the adapter and importChecked index the
		// same fixed list even if MusicScanner.fileList changes later.
		musicList = new ArrayList<DownloadSong>(MusicScanner.fileList);
		adapter = new CheckableMusicAdapter(context, musicList);
		ListView listView = (ListView) findViewById(R.id.mix_choose_music_list);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new MusicItemClickListener(this));
		((CheckBox) findViewById(R.id.mix_choose_music_check_choose_all))
				.setOnCheckedChangeListener(new SelectAllCheckListener(this));
		((TextView) findViewById(R.id.mix_choose_music_scan_audio_condition_tv)).setText(getString(
				R.string.mix_my_audio_scan_audio_condition, musicList.size()));
		TextView tipsView = (TextView) findViewById(R.id.mix_choose_music_no_audio_tips_tv);
		// With nothing scanned, the tips text replaces the whole data area, so the list and import
		// controls are hidden.
		if (musicList.isEmpty()) {
			tipsView.setVisibility(View.VISIBLE);
			findViewById(R.id.mix_choose_music_data_ll).setVisibility(View.GONE);
		} else {
			tipsView.setVisibility(View.GONE);
		}
		((Button) findViewById(R.id.mix_choose_music_import_btn)).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				importChecked();
			}
		});
	}

	/**
	 * Walks musicList and the adapter's checked flags by the same index. For example, with three
	 * songs checked and one already stored, count ends at 3 and two songs are inserted.
	 */
	final void importChecked() {
		List<Boolean> checked = adapter.getCheckedStates();
		int count = 0;
		DBHelper db = new DBHelper(context);
		try {
			for (int i = 0; i < musicList.size(); i++) {
				// The checked list must be at least as long as musicList, since it is read by the
				// same index.
				if (!checked.get(i)) {
					continue;
				}
				count++;
				DownloadSong song = musicList.get(i);
				// Songs already present under the same name and type "0" are skipped, so importing
				// twice adds no duplicates.
				if (!db.audioExists(song.getName(), "0", context)) {
					db.insertAudio(song, context);
				}
			}
		} catch (Exception e) {
			// Any exception stops the loop; songs inserted before it stay stored. The finally
			// block still closes the database before the return.
			e.printStackTrace();
			handler.obtainMessage(2024, getString(R.string.mix_nounce_import_failed)).sendToTarget();
			return;
		} finally {
			db.close();
		}
		// count counts checked songs, not inserted ones. Choosing only songs already imported
		// therefore still reaches the success path.
		if (count == 0) {
			handler.obtainMessage(2024, getString(R.string.mix_nounce_nochoose)).sendToTarget();
			return;
		}
		// transitionType is set before message 2023 is queued, so it is already in place when the
		// handler processes that message.
		transitionType = 1;
		handler.sendEmptyMessage(2023);
	}
}
