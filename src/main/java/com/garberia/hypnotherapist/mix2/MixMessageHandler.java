/*
 * Runs MixFragment's UI reactions to the message codes sent by its workers and listeners.
 * Depending on the code it shows an activation failure or success, refreshes or saves the mix list
 * after a download ends, deletes an entry locally or through the server, or updates the adapter's
 * playing flag. Any other code with a non-null obj shows that text as a toast.
 */
package com.garberia.hypnotherapist.mix2;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.garberia.hypnotherapist.R;
import com.garberia.hypnotherapist.util.data.AppPreferences;
import com.garberia.hypnotherapist.util.dialog.LoadingDialog;
import com.garberia.hypnotherapist.util.dowmmusic.entity.DownloadState;
import com.garberia.hypnotherapist.util.remote.ErrorMessages;

import java.util.HashMap;

class MixMessageHandler extends Handler {
	final MixFragment fragment;

	MixMessageHandler(MixFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void handleMessage(final Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		case 2000:
			// Failed
			DownloadState.showTextToast(fragment.context, ErrorMessages.getErrorMessage(
					fragment.context, 2000));
			break;
		// Code 0 stores the activation flag before showing the success dialog, and wires its
		// button to ActivateSuccessClickListener, which rebuilds the fragment.
		case 0:
			AppPreferences.setActivateBoneConduction(fragment.context, true);
			/* success */
			fragment.buildDialog(fragment.getActivity(), R.layout.activate_success,
					R.id.success_view).show();
			fragment.successButton
					.setOnClickListener(new ActivateSuccessClickListener(this));
			break;
		case 10000002:
			fragment.mixAdapter.notifyDataSetChanged();
			break;
		case 10000003:
			// The null mix info means this request carries no entry, unlike the delete request.
			fragment.dispatchRequest(null, 10000003);
			break;
		case 2025:
			// Both 2025 and 2022 reset the download state and save the list; only 2025 also
			// refreshes the play state and reloads MainFragment's audio list, while 2022 clears
			// the playing flag.
			fragment.resetDownloadState();
			// 下载完成后存储
			fragment.saveMixList();
			fragment.refreshPlayState();
			fragment.mixAdapter.notifyDataSetChanged();
			MainFragment.getInstance().loadAudioList();
			break;
		case 2022:
			fragment.resetDownloadState();
			// 下载完成后存储
			fragment.saveMixList();
			fragment.mixAdapter.setPlaying(false);
			fragment.mixAdapter.notifyDataSetChanged();
			break;
		case 10000001:
			Log.v("mixFragment", "HANDLE_DELETE");
			// obj must be an Integer list position; any other type throws ClassCastException. The
			// entry is read before it is removed, because remove shifts the later entries down.
			int position = (Integer) msg.obj;
			// 获取到了该音频所有数据
			HashMap mixInfo = fragment.mixList.get(position);
			// 从List中删除
			fragment.mixList.remove(position);
			// 存储到list
			fragment.saveMixList();
			fragment.mixAdapter.notifyDataSetChanged();
			/** 登录 **/
			// 已登录，则通过服务器删除
			if (AppPreferences.isLoggedIn(fragment.context)) {
				// The entry is already gone from the saved list, so a later failed server delete
				// does not bring it back here.
				fragment.dispatchRequest(mixInfo, 10000001);
			} else {
				fragment.deleteLocalMix(mixInfo);
			}
			break;
		case 9001:
			try {
				fragment.mixAdapter.setPlaying(false);
				fragment.mixAdapter.notifyDataSetChanged();
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		case 9003:
			try {
				fragment.mixAdapter.setPlaying(true);
				fragment.mixAdapter.notifyDataSetChanged();
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		case 10000004:
			/** 显示大小对话框 **/
				 LoadingDialog.showProgress(fragment.context,
						 R.string.checknet_getfileSize);
			break;
		// Codes without a case arrive here, so a server message sent under an unknown code still
		// reaches the user as a toast.
		default:
			Log.v("MixFragment", "what::" + msg.what);
			if (msg.obj != null) {
				DownloadState.showTextToast(fragment.context, msg.obj.toString());
			}
			break;
		}
	}
}
