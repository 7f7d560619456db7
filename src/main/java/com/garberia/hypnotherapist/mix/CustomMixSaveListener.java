/*
 * Checks the name the user typed, then chooses how to store the cover before saving. A name
 * already in use only shows a toast. A changed cover, with the user logged in and online, goes
 * through syncToServer, whose reply comes back later through the handler. In the other cases the
 * local cover file name becomes iconName and 987654 is sent at once, so the mix is saved right
 * away.
 */
package com.garberia.hypnotherapist.mix;

import android.view.View;

import com.garberia.hypnotherapist.R;
import com.garberia.hypnotherapist.util.data.AppPreferences;
import com.garberia.hypnotherapist.util.asynctask.NetworkUtil;
import com.garberia.hypnotherapist.util.toast.ToastUtil;

/** 保存按钮监听器 */
class CustomMixSaveListener implements View.OnClickListener {
	final CustomMixActivity activity;
	CustomMixSaveListener(CustomMixActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// The lookup uses the raw text field content, with no trimming.
		boolean isExist = activity.mixNameExists(activity.nameEdit.getText().toString());
		if (!isExist) {
			if (activity.coverChanged) {// 封面已更改，重新上传封面
				if (AppPreferences.isLoggedIn(activity.context)) {
					if (NetworkUtil.isConnected(activity.context)) {
						// 联网上传封面
						activity.syncToServer();
					} else {
						// 封面重命名
						activity.renameCoverFile(activity.imageFileName, activity.imageFileName);
						// 此时保存的是本地的封面
						activity.iconName = activity.imageFileName;
						// Posting 987654 makes CustomMixHandler call saveMix on the handler's
						// looper rather than inside this click.
						activity.sendMessageWhat(987654);
					}
				} else {// 未登录，保存的是本地的封面
					// 封面重命名
					activity.renameCoverFile(activity.imageFileName, activity.imageFileName);
					// When logged out, iconName is the local file name, not a server-assigned
					// name.
					activity.iconName = activity.imageFileName;
					activity.sendMessageWhat(987654);
				}
			} else {// 封面未改变
				// An unchanged cover leaves iconName as it was.
				activity.sendMessageWhat(987654);
			}
		} else {
			ToastUtil.showResource(activity.context, R.string.mix_nounce_samename);
		}
	}
}
