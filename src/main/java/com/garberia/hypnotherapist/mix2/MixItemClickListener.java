/*
 * Handles taps on the mix list. The two entries named TITLE_NAMES[0] and TITLE_NAMES[1] play only
 * when their download is flagged complete and their file passes FileChecker; otherwise a toast
 * reports the download state. Every other entry goes through onPlaySelectAudio and plays as
 * ordinary audio. In both paths, tapping the entry stored as the compare index while
 * PlayStateManager reports playing acts as a pause toggle, and the adapter's selected index, the
 * playing flag and the stored compare index are kept in step.
 */
package com.garberia.hypnotherapist.mix2;

import android.app.Activity;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import com.garberia.hypnotherapist.R;
import com.garberia.hypnotherapist.util.FileChecker;
import com.garberia.hypnotherapist.util.PlayStateManager;
import com.garberia.hypnotherapist.util.common.AppConstants;
import com.garberia.hypnotherapist.util.data.AppPreferences;
import com.garberia.hypnotherapist.util.dowmmusic.entity.DownloadState;

import java.util.HashMap;

class MixItemClickListener implements AdapterView.OnItemClickListener {
	final MixFragment fragment;

	MixItemClickListener(MixFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The map's name, id and type values are cast to String, and id and type are parsed with
		// parseInt, which throws NumberFormatException on non-numeric text.
		HashMap map = fragment.mixList.get(position);
		if (((String) map.get("name")).equals(AppConstants.TITLE_NAMES[0])
				|| ((String) map.get("name"))
						.equals(AppConstants.TITLE_NAMES[1])) {
			// Only the two named entries pass through canHandleClick; when it returns false the
			// tap does nothing.
			if (fragment.canHandleClick()) {
				if (((String) map.get("name"))
						.equals(AppConstants.TITLE_NAMES[0])) {
					if (AppPreferences.isDownLoadComplete(fragment.context)) {
						// 检测文件是否存在
						if (FileChecker.isFileReady(fragment.context,
								fragment.fileOne)) {
							// The named entries store type 0 together with their id, unlike
							// ordinary entries, which store their own type.
							AppPreferences.setMixAudioSelect(fragment.context,
									Integer.parseInt((String) map.get("id")), 0);
							Log.v("MixFragment", "骨传导：：" + map.toString());
							fragment.mixAdapter.setSelectedIndex(position);
							fragment.mixAdapter.setPlaying(true);
							fragment.mixAdapter.notifyDataSetChanged();
							// 如果已经选择了该项，则暂停
							if (PlayStateManager.getInstance().isPlaying()
									&& AppPreferences
											.getCompareSelectIndex(fragment.context) == position) {
								// The adapter was marked as playing just above, so this branch
								// reverts that; the compare index is written again with the same
								// value.
								fragment.clearSelection();
								AppPreferences.setCompareSelectIndex(fragment.context,
										position);
								fragment.mixAdapter.setPlaying(false);
								fragment.mixAdapter.notifyDataSetChanged();
							} else {
								// Playing a named entry sets MainFragment into bbtMode with that
								// name as selectedMode, and notifies playerTwo rather than
								// playerOne.
								fragment.playAudio(position);
								MainFragment.getInstance().bbtMode = true;
								MainFragment.getInstance().selectedMode = AppConstants.TITLE_NAMES[0];
								fragment.playerTwo.onBoneMusicSelected(true);
								AppPreferences.setCompareSelectIndex(fragment.context,
										position);
							}
						} else {
							// 重置状态
							AppPreferences.setMixAudioSelect(fragment.context, -10,
									-10);
							// Clearing the download-complete flag sends later taps on this entry
							// to the download-state toasts instead of into the file check again;
							// the selection is stored as -10, -10.
							AppPreferences.setDownLoadComplete(fragment.context, false);
							fragment.mixAdapter.setSelectedIndex(-1);
							fragment.mixAdapter.setPlaying(false);
							fragment.mixAdapter.notifyDataSetChanged();
							DownloadState.showToast(fragment.context,
									R.string.toast_file_unexist);
						}
					} else {
						// The inner name test always holds in this branch, so songOneState alone
						// picks the toast, and a state other than 1, 2 or 3 shows none.
						if (((String) map.get("name"))
								.equals(AppConstants.TITLE_NAMES[0])
								&& DownloadState.songOneState == 1) {
							DownloadState.showToast(fragment.context,
									R.string.toast_click_rightbutton_to_download);
						} else if (((String) map.get("name"))
								.equals(AppConstants.TITLE_NAMES[0])
								&& DownloadState.songOneState == 2) {
							DownloadState.showToast(fragment.context,
									R.string.toast_downloading);
						} else if (((String) map.get("name"))
								.equals(AppConstants.TITLE_NAMES[0])
								&& DownloadState.songOneState == 3) {
							DownloadState.showToast(fragment.context,
									R.string.toast_please_download_first);
						}
					}
				} else if (((String) map.get("name"))
						.equals(AppConstants.TITLE_NAMES[1])) {
					// This branch repeats the logic of the first entry but uses the second
					// download flag, fileTwo and songTwoState.
					if (AppPreferences.isDownLoadComplete1(fragment.context)) {
						// 检测文件是否存在
						if (FileChecker.isFileReady(fragment.context,
								fragment.fileTwo)) {
							AppPreferences.setMixAudioSelect(fragment.context,
									Integer.parseInt((String) map.get("id")), 0);
							fragment.mixAdapter.setSelectedIndex(position);
							fragment.mixAdapter.setPlaying(true);
							fragment.mixAdapter.notifyDataSetChanged();
							// 如果已经选择了该项，则暂停
							if (PlayStateManager.getInstance().isPlaying()
									&& AppPreferences
											.getCompareSelectIndex(fragment.context) == position) {
								fragment.clearSelection();
								AppPreferences.setCompareSelectIndex(fragment.context,
										position);
								fragment.mixAdapter.setPlaying(false);
								fragment.mixAdapter.notifyDataSetChanged();
							} else {
								fragment.playAudio(position);
								MainFragment.getInstance().bbtMode = true;
								MainFragment.getInstance().selectedMode = AppConstants.TITLE_NAMES[1];
								fragment.playerTwo.onBoneMusicSelected(true);
								AppPreferences.setCompareSelectIndex(fragment.context,
										position);
							}
						} else {
							// 重置状态
							AppPreferences.setMixAudioSelect(fragment.context, -10,
									-10);
							AppPreferences
									.setDownLoadComplete1(fragment.context, false);
							fragment.mixAdapter.setSelectedIndex(-1);
							fragment.mixAdapter.setPlaying(false);
							fragment.mixAdapter.notifyDataSetChanged();
							DownloadState.showToast(fragment.context,
									R.string.toast_file_unexist);
						}
					} else {
						if (((String) map.get("name"))
								.equals(AppConstants.TITLE_NAMES[1])
								&& DownloadState.songTwoState == 1) {
							DownloadState.showToast(fragment.context,
									R.string.toast_click_rightbutton_to_download);
						} else if (((String) map.get("name"))
								.equals(AppConstants.TITLE_NAMES[1])
								&& DownloadState.songTwoState == 2) {
							DownloadState.showToast(fragment.context,
									R.string.toast_downloading);
						} else if (((String) map.get("name"))
								.equals(AppConstants.TITLE_NAMES[1])
								&& DownloadState.songTwoState == 3) {
							DownloadState.showToast(fragment.context,
									R.string.toast_please_download_first);
						}
					}
				}
			}
		} else {
			// If onPlaySelectAudio returns false the tap is dropped, and no preference or adapter
			// state has changed yet.
			if (!fragment.onPlaySelectAudio(position)) {
				return;
			}
			// A type of -1 stops MainFragment's player before the new selection is stored.
			if (Integer.parseInt((String) map
					.get("type")) == -1) {
				MainFragment.getInstance().notifyPlayerStop();
			}
			// mixMode and bbtMode are both cleared here, so choosing an ordinary entry ends any
			// bone-music mode set by the named entries.
			fragment.config.mixMode = false;
			AppPreferences.setMixAudioSelect(fragment.context, Integer
					.parseInt((String) map.get("id")), Integer
					.parseInt((String) map.get("type")));
			// 普通音频，关闭bbtMode
			MainFragment.getInstance().bbtMode = false;
			// 如果已经选择了该项
			if (PlayStateManager.getInstance().isPlaying()
					&& AppPreferences
							.getCompareSelectIndex(fragment.context) == position) {
				fragment.clearSelection();
				AppPreferences.setCompareSelectIndex(fragment.context,
						position);
				fragment.mixAdapter.setPlaying(false);
				fragment.mixAdapter.notifyDataSetChanged();
			} else {
				fragment.mixAdapter.setSelectedIndex(position);
				fragment.mixAdapter.setPlaying(true);
				fragment.mixAdapter.notifyDataSetChanged();
				fragment.playAudio(position);
				AppPreferences.setCompareSelectIndex(fragment.context,
						position);
				SharedPreferences sharedPreferences = fragment
						.getActivity().getSharedPreferences("setting",
								Activity.MODE_PRIVATE);
				// getInt returns 0 when savetime is absent, so the first ordinary play writes 15,
				// and a value that is already nonzero is kept.
				if (sharedPreferences.getInt("savetime", 0) == 0) {
					sharedPreferences.edit().putInt("savetime", 15).commit();
				}
				// Ordinary audio notifies playerOne, while the named entries notify playerTwo.
				fragment.playerOne.onMusicSelected(true);
			}
		}
	}
}
