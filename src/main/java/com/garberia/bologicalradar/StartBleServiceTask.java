/*
 * Sets BleServiceFlags.bound before anything else, whatever the bind result. It then binds to
 * BluetoothLeService with BIND_AUTO_CREATE through the activity's BleConn connection and also
 * starts the service. A service that was both bound and started keeps running after its clients
 * unbind, until it is stopped.
 */
package com.garberia.bologicalradar;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.garberia.bologicalradar.util.BleServiceFlags;
import com.garberia.bologicalradar.util.ble.BluetoothLeService;

class StartBleServiceTask implements Runnable {

	final BologicalRadarMain mainActivity;

	StartBleServiceTask(BologicalRadarMain mainActivity) {
		this.mainActivity = mainActivity;
	}

	@Override
	public void run() {
		// 标识服务启动了
		BleServiceFlags.bound = true;
		// 启动蓝牙服务
		Log.e("oksa",
				"-----------------------2----------\u5f00\u542f\u84dd\u7259\u670d\u52a1\uff1a\uff1a\uff1a\uff1a\uff1a\uff1a\uff1a\uff1a\uff1a\uff1a\uff1a\uff1a\uff1a\uff1a:::");
		Intent intent = new Intent(mainActivity.context, BluetoothLeService.class);
		// 绑定服务
		mainActivity.context.bindService(intent, mainActivity.BleConn, Context.BIND_AUTO_CREATE);
		// 开启服务
		mainActivity.startService(intent);
	}

}
