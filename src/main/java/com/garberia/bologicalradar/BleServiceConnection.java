/*
 * Connects the activity to the BLE service. On connection it takes the service from the local
 * binder, stores it on the activity, and finishes the activity if initialize() returns false. On
 * disconnection it closes the service and clears the reference.
 */
package com.garberia.bologicalradar;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.garberia.bologicalradar.util.ble.BluetoothLeService;

/**
 * 
 * 蓝牙服务的连接回调
 * 
 * 
 */
class BleServiceConnection implements ServiceConnection {
	final BologicalRadarMain activity;

	BleServiceConnection(BologicalRadarMain activity) {
		this.activity = activity;
	}

	@Override
	public void onServiceConnected(ComponentName componentName,
			IBinder service) {
		activity.bleService = ((BluetoothLeService.LocalBinder) service).getService();
		if (!activity.bleService.initialize()) {
			activity.finish();
		}
	}

	@Override
	public void onServiceDisconnected(ComponentName componentName) {
		// The null check skips close() when no service was ever stored or the reference has
		// already been cleared.
		if (activity.bleService!= null) {
			activity.bleService.close();
			activity.bleService= null;
		}
	}
}
