/*
 * Updates the main radar screen's UI from messages delivered to this handler. The first message of
 * any kind sets sampling and copies RadarSignalProcessor.deviceCode into HisTempName. Code
 * 1000001, posted by StatusTimerTask, turns BluetoothLeService.connectionState into a status
 * string. The data codes read msg.obj to update text views or redraw waveforms, but only while
 * drawing is true, and either surface callback clears drawing when its surface is destroyed.
 */
package com.garberia.bologicalradar;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.garberia.bologicalradar.util.ble.BluetoothLeService;
import com.garberia.bologicalradar.util.pulse.RadarSignalProcessor;

import java.util.ArrayList;

class MainHandler extends Handler {

	final BologicalRadarMain mainActivity;

	MainHandler(BologicalRadarMain mainActivity) {
		this.mainActivity = mainActivity;
	}

	@SuppressWarnings("unchecked")
	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		if (!mainActivity.sampling) {
			mainActivity.sampling = true;
			// 为录制文件名赋值
			mainActivity.HisTempName = RadarSignalProcessor.deviceCode;
		}
		// Codes with no case here do nothing, though the first message still sets sampling above.
		switch (msg.what) {
		case 10004:
			mainActivity.resetDisplay();
			break;

		case 1000001:
			// 蓝牙连接状态
			int state = BluetoothLeService.connectionState;
			// States other than 1 to 4 leave the status text unchanged. State 1 shows the ble_dis
			// text, then replaces it with ble_notopen when the service is not ready and the
			// adapter is disabled.
			switch (state) {
			case 1:
				mainActivity.bleStateView.setText(mainActivity.context
						.getString(AppResourceIds.StringIds.bologicalradar_main_ble_dis));
				if (BluetoothLeService.ready == false && mainActivity.mBtAdapter.isEnabled()==false) {
					mainActivity.bleStateView.setText(mainActivity.context
							.getString(AppResourceIds.StringIds.bologicalradar_main_ble_notopen));
				}
				break;

			case 2:
				mainActivity.bleStateView
						.setText(mainActivity.context
								.getString(AppResourceIds.StringIds.bologicalradar_main_ble_connected));
				break;
			case 3:
				mainActivity.bleStateView.setText(mainActivity.context
						.getString(AppResourceIds.StringIds.bologicalradar_main_ble_search));
				break;
			case 4:
				mainActivity.bleStateView.setText(mainActivity.context
						.getString(AppResourceIds.StringIds.bologicalradar_main_ble_no_support));
				break;
			}
			break;

		// Codes 0 and 1 each replace one list, then redraw surface 0 using the newest of both, so
		// a values update is paired with the last times list received. The cast throws
		// ClassCastException if obj is not an ArrayList.
		case 0:
			if (mainActivity.drawing) {
				mainActivity.tempValues = (ArrayList<Float>) msg.obj;
				mainActivity.drawWaveforms(mainActivity.tempCanvas, mainActivity.tempValues,
						mainActivity.tempTimes, mainActivity.tempSurface,
						mainActivity.tempHolder, 0);
			}
			break;

		case 1:
			if (mainActivity.drawing) {
				mainActivity.tempTimes = (ArrayList<Float>) msg.obj;
				mainActivity.drawWaveforms(mainActivity.tempCanvas, mainActivity.tempValues,
						mainActivity.tempTimes, mainActivity.tempSurface,
						mainActivity.tempHolder, 0);
			}
			break;

		// obj must be non-null. Its text is followed by two spaces and the unit string, so 16
		// becomes "16  " followed by the util1 text.
		case 8:
			if (mainActivity.drawing) {
				mainActivity.breathingView.setText(msg.obj.toString()
						+ "  "
						+ mainActivity.getResources()
								.getString(AppResourceIds.StringIds.bologicalradar_his_breathing_util1));
			}
			break;

		case 9:
			if (mainActivity.drawing) {
				mainActivity.heartRateView.setText(msg.obj.toString()
						+ "  "
						+ mainActivity.getResources()
								.getString(AppResourceIds.StringIds.bologicalradar_his_breathing_util2));
			}
			break;
		case 13:
			if (mainActivity.drawing) {
				Log.e("time", "设置时间::" + msg.obj.toString());
				mainActivity.testTimeView.setText(msg.obj.toString());
			}
			break;

		// Redraws surface 1 with the new breathing values and the current breathTimes, which no
		// case in this handler replaces.
		case 10:
			if (mainActivity.drawing) {
				mainActivity.breathValues = (ArrayList<Float>) msg.obj;
				mainActivity.drawWaveforms(mainActivity.breathCanvas, mainActivity.breathValues,
						mainActivity.breathTimes, mainActivity.breathSurface,
						mainActivity.breathHolder, 1);
			}
			break;

		// body
		case 16:
			if (mainActivity.drawing) {

				mainActivity.bodyMoveView.setText(msg.obj.toString());
			}
			break;

		case 17:
			if (mainActivity.drawing) {
				mainActivity.bodyWaveView.setText(msg.obj.toString());
			}
			break;
		}
	}
}
