/*
 * Confirm handler for the save-name dialog. It rejects an empty name and rejects a name whose
 * ".txt" form is already in fileInfos, showing a toast in either case and leaving the dialog open.
 * Otherwise it shows a non-cancelable spinner, stores the name in HisFileName, starts
 * RecordSaveTask and dismisses the dialog.
 */
package com.garberia.bologicalradar;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.widget.Toast;

import com.garberia.bologicalradar.util.dialog.MyDialog;

class SaveHistoryListener implements DialogInterface.OnClickListener {

	final BologicalRadarMain mainActivity;

	SaveHistoryListener(BologicalRadarMain mainActivity) {
		this.mainActivity = mainActivity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		if (MyDialog.Builder.getMessage().length() > 0) {
			// 先查找有没有重复的名字
			String inputName = MyDialog.Builder.getMessage() + ".txt";
			boolean isRepeat = false;
			for (int i = 0; i < mainActivity.fileInfos.size(); i++) {
				// The scan stops at the first entry with an empty name, so later entries are not
				// compared. With entries "a.txt", "", "b.txt" and input "b", the input "b.txt" is
				// never checked against the third entry, and isRepeat stays false.
				if (mainActivity.fileInfos.get(i).getName().length() > 0) {
					if (mainActivity.fileInfos.get(i).getName().equals(inputName)
							|| mainActivity.fileInfos.get(i).getName() == inputName) {
						isRepeat = true;
						break;
					}
				} else {
					break;
				}
			}
			if (!isRepeat) {
				// 设置ProgressDialog与Activity关联
				mainActivity.progressDialog = new ProgressDialog(mainActivity.context);
				// 这里把进度条风格设定为圆圈，也是默认的风格
				mainActivity.progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
				// 进度条是否不明确
				mainActivity.progressDialog.setIndeterminate(false);
				// 是否可以按下退回按键取消
				mainActivity.progressDialog.setCancelable(false);
				mainActivity.progressDialog.show();
				// 这个自己定义一个提示
				mainActivity.progressDialog.setMessage(mainActivity.context
						.getResources().getString(
								AppResourceIds.StringIds.bologicalradar_history_saving));

				// HisFileName is given the name without the ".txt" suffix and is set before the
				// task is started.
				mainActivity.HisFileName = MyDialog.Builder.getMessage();
				mainActivity.new RecordSaveTask(mainActivity.context)
						.execute(new Void[] {});
				mainActivity.dialog.dismiss();

			} else {
				Toast.makeText(mainActivity.context,
						mainActivity.context.getResources().getString(
								AppResourceIds.StringIds.bologicalradar_his_have_name),
						Toast.LENGTH_SHORT).show();
			}

		} else {
			Toast.makeText(
					mainActivity.context,
					mainActivity.context.getResources().getString(
							AppResourceIds.StringIds.bologicalradar_his_isnothave_name),
					Toast.LENGTH_SHORT).show();
		}
	}
}
