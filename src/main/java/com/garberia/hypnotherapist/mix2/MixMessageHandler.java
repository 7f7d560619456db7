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

/**
 * Dispatches results from downloads, activation, deletion and play state on the handler's thread.
 */
class MixMessageHandler extends Handler {
	final MixFragment f;

	MixMessageHandler(MixFragment f) {
		this.f = f;
	}

	@Override
	public void handleMessage(final Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		// 2000 is the generic failure code sent by ActivateRunnable.
		case 2000:
			// Failed
			DownloadState.showTextToast(f.context, ErrorMessages.getErrorMessage(
					f.context, 2000));
			break;
		// 0 means activation succeeded; the flag is saved before the dialog opens.
		case 0:
			AppPreferences.setActivateBoneConduction(f.context, true);
			/* success */
			f.buildDialog(f.getActivity(), R.layout.activate_success,
					R.id.success_view).show();
			// successButton is used after show(), so it must be assigned by buildDialog.
			f.successButton
					.setOnClickListener(new ActivateSuccessClickListener(this));
			break;
		case 10000002:
			f.mixAdapter.notifyDataSetChanged();
			break;
		case 10000003:
			f.dispatchRequest(null, 10000003);
			break;
		// After a download completes, state is reset, the list saved, and MainFragment reloads its
		// audio list.
		case 2025:
			f.resetDownloadState();
			// 下载完成后存储
			f.saveMixList();
			f.refreshPlayState();
			f.mixAdapter.notifyDataSetChanged();
			MainFragment.getInstance().loadAudioList();
			break;
		case 2022:
			f.resetDownloadState();
			// 下载完成后存储
			f.saveMixList();
			f.mixAdapter.setPlaying(false);
			f.mixAdapter.notifyDataSetChanged();
			break;
		case 10000001:
			Log.v("mixFragment", "HANDLE_DELETE");
			// msg.obj must be an Integer index that is still valid in mixList.
			int position1 = (Integer) msg.obj;
			// 获取到了该音频所有数据
			HashMap mixInfo = f.mixList.get(position1);
			// 从List中删除
			f.mixList.remove(position1);
			// 存储到list
			f.saveMixList();
			f.mixAdapter.notifyDataSetChanged();
			/** 登录 **/
			// 已登录，则通过服务器删除
			if (AppPreferences.isLoggedIn(f.context)) {
				f.dispatchRequest(mixInfo, 10000001);
			} else {
				f.deleteLocalMix(mixInfo);
			}
			break;
		case 9001:
			try {
				f.mixAdapter.setPlaying(false);
				f.mixAdapter.notifyDataSetChanged();
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		case 9003:
			try {
				f.mixAdapter.setPlaying(true);
				f.mixAdapter.notifyDataSetChanged();
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		case 10000004:
			/** 显示大小对话框 **/
				 LoadingDialog.showProgress(f.context,
						 R.string.checknet_getfileSize);
			break;
		// Unknown codes, such as server err_code values, show msg.obj as a toast when it is
		// present.
		default:
			Log.v("MixFragment", "what::" + msg.what);
			if (msg.obj != null) {
				DownloadState.showTextToast(f.context, msg.obj.toString());
			}
			break;
		}
	}
}
