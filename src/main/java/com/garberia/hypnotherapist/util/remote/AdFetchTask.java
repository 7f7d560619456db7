/*
 * Requests one advertisement for a given ad slot id from the GetAD web method, describing the app
 * and device: app id and version, device id, model, OS version, screen size, public IP, network
 * type and carrier. For the two slot ids it recognises, it stores the ad's open type and click URL
 * in AppPreferences and passes the image URL to DownPhotoUtil.downloadADPic under slot index 0 or
 * 1. No Handler is involved, and failures are only logged.
 */
package com.garberia.hypnotherapist.util.remote;

import android.content.Context;
import android.os.Build;
import android.util.Log;

import com.garberia.hypnotherapist.MainActivity;
import com.garberia.hypnotherapist.util.common.AppConstants;
import com.garberia.hypnotherapist.util.DeviceIdUtil;
import com.garberia.hypnotherapist.util.data.AppPreferences;
import com.garberia.hypnotherapist.util.asynctask.IpAddressUtil;
import com.garberia.hypnotherapist.util.asynctask.WebServiceClient;
import com.garberia.hypnotherapist.util.photo.DownPhotoUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 广告获取任务
 */
class AdFetchTask implements Runnable {
    /**
     * adId is compared by value against two fixed ids in run(). Any other id still sends the
     * request but stores nothing.
     */
    private final String adId;
    private final Context context;

    AdFetchTask(String adId, Context context) {
        this.adId = adId;
        this.context = context;
    }

    @Override
    public void run() {
        Map<String, Object> params = new HashMap<>();
        params.put("ad_id", adId);
        params.put("app_id", AppConstants.APP_ID);
        params.put("app_version", DeviceIdUtil.getAppVersion(context));
        params.put("device_id", DeviceIdUtil.getDeviceId(context));
        params.put("device_model", Build.MODEL);
        params.put("device_os", "Android");
        params.put("device_os_version", Build.VERSION.RELEASE);
        // The screen size is read from static fields on MainActivity when the task runs, so it
        // reflects whatever those fields hold at that moment.
        params.put("device_resolution_width", MainActivity.screenWidth);
        params.put("device_resolution_height", MainActivity.screenHeight);
        params.put("ip", IpAddressUtil.getPublicIp(context));
        params.put("network", DeviceIdUtil.getNetworkType(context));
        params.put("carrier", DeviceIdUtil.getCarrier(context));

        // The device fields are serialised into one JSON string and sent as the single dataJson
        // parameter. The first map is replaced, not reused.
        String dataJson = new JSONObject(params).toString();
        params = new HashMap<>();
        params.put("dataJson", dataJson);
        Log.v("getAd", "PARAMS::" + params);
        String resultStr1 = WebServiceClient.requestServer("GetAD", params);
        // A null response is dropped without logging, and only non-null responses are logged and
        // parsed.
        if (resultStr1 != null) {
            Log.v("getAd", "resultStr::" + resultStr1);
            try {
                JSONObject jsonObj = new JSONObject(resultStr1);
                int errCode = jsonObj.getInt("err_code");
                // A non-zero err_code does nothing, so any ad data cached by an earlier run is
                // kept.
                if (errCode == 0) {
                    JSONObject dataObj = jsonObj.getJSONObject("data");
                    JSONArray adArray = dataObj.getJSONArray("ad");
                    // Only the first ad in the array is used. An empty array makes getJSONObject
                    // throw, which the catch below logs.
                    JSONObject adObj = adArray.getJSONObject(0);
                    // This id uses slot index 0 and the next id uses 1, which keeps the two ads'
                    // open type and image apart. The click URLs go to setMainADURL and
                    // setHoriADURL respectively.
                    if (adId.equals("b2166d2af0597ab606a347eff6ffb27a")) {
                        AppPreferences.setAdOpenType(context, 0, adObj.getInt("type"));
                        DownPhotoUtil.downloadADPic(context, 0, adObj.getString("img_url"));
                        AppPreferences.setMainADURL(context, adObj.getString("ad_url"));
                    } else if (adId.equals("55d3374e9f3d88ecd5fb562d7a449e65")) {
                        AppPreferences.setAdOpenType(context, 1, adObj.getInt("type"));
                        DownPhotoUtil.downloadADPic(context, 1, adObj.getString("img_url"));
                        AppPreferences.setHoriADURL(context, adObj.getString("ad_url"));
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                Log.v("getAd", "error");
            }
        }
    }
}
