/*
 * Turns Android GATT callbacks into broadcasts sent through the owning BluetoothLeService. A
 * connect sends the connected action and then starts service discovery. A successful discovery
 * sends the services-discovered action. Characteristic changes, successful reads and successful
 * writes all go through broadcastUpdate with one shared data-available action. Discovery runs on
 * the service's bluetoothGatt field, so that field must be set before the connection completes.
 * Descriptor writes are only logged.
 */
package com.garberia.bologicalradar.util.ble;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothProfile;
import android.util.Log;

/*
 * 此类用于接收连接状态、发现服务、特征读写等蓝牙的回调
 */
class BleGattCallback extends BluetoothGattCallback
{

    /**
     * The owning service. Every broadcast goes through it, and the connect path also reads its
     * bluetoothGatt handle.
     */
    final BluetoothLeService service;

    BleGattCallback(BluetoothLeService blueService)
    {
        service = blueService;
    }

    @Override
    //链接状态的回调
    public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState)
    {
        String intentAction;
        Log.e(BluetoothLeService.TAG, "onConnectionStateChange:-改变--");

        //判断蓝牙连接状态，并且显示相应的蓝牙连接广播
        if (newState == BluetoothProfile.STATE_CONNECTED)
        {
            // The broadcast goes out before discovery starts. Discovery runs on the service's
            // stored BluetoothGatt, not the gatt argument. The logged boolean only says whether
            // the request was started; results arrive later in onServicesDiscovered.
            intentAction = "com.garberia.util.ble.ACTION_GATT_CONNECTED";
            service.broadcastAction(intentAction);
            Log.i(BluetoothLeService.TAG, "Attempting to start service discovery:"
                    + service.bluetoothGatt.discoverServices());

        }
        else if (newState == BluetoothProfile.STATE_DISCONNECTED)
        {
            // The status argument is not checked, so a connection that fails and is reported as
            // STATE_DISCONNECTED still sends the disconnected action. Intermediate states such as
            // connecting send nothing.
            intentAction = "com.garberia.util.ble.ACTION_GATT_DISCONNECTED";
            System.err.println("Disconnected from GATT server.");
            service.broadcastAction(intentAction);
        }
    }

    //当蓝牙连接成功之后，有发现新的服务会的回调此方法
    @Override
    public void onServicesDiscovered(BluetoothGatt gatt, int status)
    {
        System.out.println("onServicesDiscovered..............=============");
        Log.e(BluetoothLeService.TAG, "onServicesDiscovered:---");
        //判断发现服务是否成功
        if (status == BluetoothGatt.GATT_SUCCESS)
        {
            // Only GATT_SUCCESS reaches receivers. On any other status, receivers waiting for this
            // action get no broadcast, only the log below.
            service.broadcastAction("com.garberia.util.ble.ACTION_GATT_SERVICES_DISCOVERED");
        }
        else
        {
            Log.e(BluetoothLeService.TAG, "onServicesDiscovered 有异常出现: "
                    + status);
        }
    }

    // 当接收到从设备回传的数据时，会回调此方法，获取设备回传数据
    @Override
    public void onCharacteristicChanged(BluetoothGatt gatt,
                                        BluetoothGattCharacteristic characteristic)
    {
        System.out.println("onCharacteristicChanged..............===============");
        Log.e(BluetoothLeService.TAG, "onCharacteristicChanged:");
        // There is no status for notifications, so every change is forwarded. It uses the same
        // action as reads and writes, so receivers cannot tell the source apart by action alone.
        service.broadcastUpdate("com.garberia.util.ble.ACTION_DATA_AVAILABLE", characteristic);
    }

    // 读取操作的回调方法
    @Override
    public void onCharacteristicRead(BluetoothGatt gatt,
                                     BluetoothGattCharacteristic characteristic, int status)
    {
        System.out.println("onCharacteristicRead..............==========");
        Log.e("test", "onCharacteristicRead---");
        if (status == BluetoothGatt.GATT_SUCCESS)
        {
            Log.e("test", "BluetoothGatt.GATT_SUCCESS");
            // A failed read sends no broadcast; only the log line above records it.
            service.broadcastUpdate("com.garberia.util.ble.ACTION_DATA_AVAILABLE", characteristic);
        }
    }

    // 写操作回调
    @Override
    public void onCharacteristicWrite(BluetoothGatt gatt,
                                      BluetoothGattCharacteristic characteristic, int status)
    {
        super.onCharacteristicWrite(gatt, characteristic, status);
        System.out.println("onCharacteristicWrite......接收........==========");
        Log.e("test", "onCharacteristicWrite----");

        if (status == BluetoothGatt.GATT_SUCCESS)
        {
            Log.d("test", "BluetoothGatt.GATT_SUCCESS");
            // A successful write echoes the written characteristic through the data-available
            // action. Receivers of that action therefore also see outgoing values.
            service.broadcastUpdate("com.garberia.util.ble.ACTION_DATA_AVAILABLE", characteristic);
        }
    }

    // 描述符写入回调
    @Override
    public void onDescriptorWrite(BluetoothGatt gatt,
                                  BluetoothGattDescriptor descriptor, int status)
    {
        Log.e("test", "onDescriptorWrite--");
        if (status == BluetoothGatt.GATT_SUCCESS)
        {
            // Descriptor writes never broadcast, so other code cannot learn from this class
            // whether the descriptor write succeeded.
            Log.e(BluetoothLeService.TAG,
                    "Callback: Wrote GATT Descriptor successfully.");
        }
        else
        {
            Log.e(BluetoothLeService.TAG, "Callback: Error writing GATT Descriptor: "
                    + status);
        }
    }
}
