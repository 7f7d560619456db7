/*
 * Turns the service's broadcasts into shared state and UI events. Connected sets connectionState
 * 3, sets BleServiceFlags.isRecording and sends event 10003. Disconnected releases the GATT, sets
 * state 1, raises reconnecting for 500 ms and sends 10004. Services discovered sets state 2 and
 * subscribes to the data characteristic. Data available sets state 2 and forwards the bytes to
 * deliverValue.
 */
package com.garberia.bologicalradar.util.ble;

import android.bluetooth.BluetoothA2dp;
import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.garberia.bologicalradar.util.BleServiceFlags;
import com.garberia.bologicalradar.util.thread.UiHelper;

import java.util.Timer;

class GattEventReceiver extends BroadcastReceiver {

	final BluetoothLeService service;

	GattEventReceiver(BluetoothLeService service) {
		super();
		this.service = service;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		final String action = intent.getAction();
		System.out.println("action..." + action);
		if (BluetoothLeService.ACTION_GATT_CONNECTED.equals(action)) {
			Log.e("gh","ACTION_GATT_CONNECTED.../搜索蓝牙//////////");
			BleServiceFlags.isRecording = true;
			BluetoothLeService.connectionState = 3;
			if (UiHelper.getInstance().getEventHandler() != null) {
				UiHelper.getInstance().sendUiMessage(10003, UiHelper.getInstance().getEventHandler(), null);
			}
		} else if (BluetoothLeService.ACTION_GATT_DISCONNECTED.equals(action)) {
			Log.e("gh","ACTION_GATT_DISCONNECTED...关闭蓝牙///////////");
			BluetoothLeService.connectionState = 1;
			Log.e("lgc", "关闭蓝牙=============="+this.service.running);
			// Disconnect followed by close releases the handle, so the next connect opens a new
			// connection instead of reusing it.
			this.service.disconnect();
			this.service.close();
			this.service.resetState();
			BleServiceFlags.isRecording = false;
			BluetoothLeService.reconnecting = true;
			// A new Timer is made for each disconnect; ResetScanTask clears reconnecting on the
			// timer's thread after 500 ms.
			new Timer().schedule(new ResetScanTask(this), 500L);
			if (UiHelper.getInstance().getEventHandler() != null) {
				UiHelper.getInstance().sendUiMessage(10004, UiHelper.getInstance().getEventHandler(), null);
			}
		} else if (BluetoothLeService.ACTION_GATT_SERVICES_DISCOVERED.equals(action)) {
			Log.e("gh","ACTION_GATT_SERVICES_DISCOVERED...发现蓝牙///////////");
            BluetoothLeService.connectionState = 2;
			BluetoothLeService.servicesDiscovered = true;
			this.service.displayGattServices(this.service.getSupportedGattServices());
			// ready is set only after the subscription requests have been issued.
			BluetoothLeService.ready = true;
		} else if (BluetoothLeService.ACTION_DATA_AVAILABLE.equals(action)) {
            BluetoothLeService.connectionState = 2;
			if (BluetoothLeService.servicesDiscovered) {
				BluetoothLeService.servicesDiscovered = false;
			}
			byte[] sBytes = intent.getExtras().getByteArray(BluetoothLeService.EXTRA_DATA_BYTE);
			if (sBytes != null) {
				this.service.deliverValue(sBytes);
			}
		}else if (BluetoothA2dp.ACTION_CONNECTION_STATE_CHANGED.equals(action)) {
			
			Log.e("lgc","----------------CONNECTION_STATE_CHANGED=====蓝牙状态发生改变1=========---------------------");
			
		}else if (BluetoothAdapter.ACTION_STATE_CHANGED.equals(action))
		{
			this.service.stateChangeCount+=1;
			Log.e("lgc","-----------------STATE_CHANGED=====蓝牙状态发生改变2=========--很奇怪耶------------------------------");
			// Checks only on the first of each pair: counts 1 and 2 lead to a check, then a reset
			// to 0, so the 1st, 3rd and 5th broadcasts are checked.
			if(this.service.stateChangeCount==1)
			{
				if(!this.service.bluetoothAdapter.isEnabled())
				{
					this.service.resetState();;
				}
			}
			
			
			if(this.service.stateChangeCount==2)
			{
				this.service.stateChangeCount = 0;
			}
		}
	}
}
