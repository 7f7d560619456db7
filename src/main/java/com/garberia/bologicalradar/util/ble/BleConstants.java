/*
 * Holds the BLE data characteristic and client configuration descriptor UUIDs, six mutable static
 * strings, and a helper that matches a reported device name against a fixed list and, on a match,
 * resets the shared BleServiceFlags.bleName.
 */
package com.garberia.bologicalradar.util.ble;

import com.garberia.bologicalradar.util.BleServiceFlags;

public class BleConstants
{

    public static String constantA = "";
    public static String constantB = "";
    public static String constantC = "";
    public static String constantD = "";
    public static String constantE = "";
    public static String constantF = "";

    /** Radar data characteristic (HM-10 serial) and the alternative one; client configuration descriptor. */
    public static final String DATA_CHARACTERISTIC_UUID = "0000ffe1-0000-1000-8000-00805f9b34fb";
    public static final String ALT_DATA_CHARACTERISTIC_UUID = "0000fff4-0000-1000-8000-00805f9b34fb";
    public static final String CLIENT_CONFIG_DESCRIPTOR_UUID = "00002902-0000-1000-8000-00805f9b34fb";

    /**
     * The match is exact and case-sensitive. "HMSoft" or an empty name resets
     * BleServiceFlags.bleName to an empty string and returns true. Any other name returns false
     * and leaves the flag alone. A null name makes the String switch throw NullPointerException.
     */
    public static boolean clearIfKnownDevice(String deviceName) {
        switch (deviceName) {
            case "HMSoft":
                BleServiceFlags.bleName = "";
                return true;
            case "":
                BleServiceFlags.bleName = "";
                return true;
            default:
                return false;
        }
    }
}
