/*
 * Handles result codes for saving a custom mix, on the handler's looper. Code 0 shows the
 * submitted result and defers the save until that dialog closes. Code 987654 saves the mix and, if
 * the save finished the screen, runs the promotion check, pops the activity stack and stops the
 * player. Code 2000 and every other code show the failure result together with an error toast.
 */
package com.garberia.hypnotherapist.mix;

import android.os.Handler;
import android.os.Message;

import com.garberia.hypnotherapist.R;
import com.garberia.hypnotherapist.mix2.MainFragment;
import com.garberia.hypnotherapist.util.dialog.LoadingDialog;
import com.garberia.hypnotherapist.util.myactivity.ActivityStack;
import com.garberia.hypnotherapist.util.remote.ErrorMessages;
import com.garberia.hypnotherapist.util.toast.ToastUtil;

class CustomMixHandler extends Handler {
	final CustomMixActivity activity;
	CustomMixHandler(CustomMixActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		String strMsg = null;
		switch (msg.what) {
		/* 成功 */
		case 0:
			LoadingDialog.showResult(R.string.more_user_management_add_tip_submited);
			// The save is not run here: SubmitDismissListener posts 987654 back to this handler
			// once the result dialog is dismissed.
			LoadingDialog.dialog.setOnDismissListener(new SubmitDismissListener(this));
			break;
		/* 成功,数据库中保存数据 */
		case 987654:
			activity.saveMix();//更新数据库表
			// saveMix finishes the screen once the mix is saved; a taken name leaves it open on the
			// overwrite question (and a failed save on its toast).
			if (!activity.isFinishing()) {
				break;
			}
			// Reached only when saveMix has already called finish(), so this path runs once per
			// successful save.
			activity.checkPromotion();
			ActivityStack.getInstance().popUntil((Class) null);
			activity.finish();
			MainFragment.getInstance().notifyPlayerStop();
			break;
		/** 网络连接异常 */
		case 2000:
			// 错误，弹出Toast
			LoadingDialog.showResult(R.string.more_user_management_add_tip_no_submited);
			ToastUtil.showText(activity.context, ErrorMessages
					.getErrorMessage(activity.context, msg.what));
			break;
		default:
			// 其他错误信息
			if (msg.obj != null) {
				// String.valueOf accepts any object type; strMsg stays null when the message
				// carries no obj.
				strMsg = String.valueOf(msg.obj);
			}
			// 获取错误信息
			String sError = ErrorMessages.getErrorMessageOrDefault(
					activity.context, msg.what, strMsg);
			// 错误，弹出Toast
			LoadingDialog.showResult(R.string.more_user_management_add_tip_no_submited);
			ToastUtil.showText(activity.context, sError);
		}

	}
}
