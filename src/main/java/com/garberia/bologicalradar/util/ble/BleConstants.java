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
