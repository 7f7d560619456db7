/*
 * Downloads sleep detail records from the GetSleepDetailBySleepId service for every sleep id in
 * the member's local history. Each returned batch is saved through SyncUtil.saveSleepData. The
 * requests run one after another inside run(), and no result is reported to any caller.
 */
package com.garberia.hypnotherapist.util.remote;

import android.content.Context;
import android.util.Log;

import com.garberia.hypnotherapist.util.common.AppConstants;
import com.garberia.hypnotherapist.util.data.AppPreferences;
import com.garberia.hypnotherapist.util.dao.ifcImpl.MendaleSleepIfcImpl;
import com.garberia.hypnotherapist.util.asynctask.WebServiceClient;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

class SleepDetailSyncTask implements Runnable {
    private final Context context;

    SleepDetailSyncTask(Context context) {
        this.context = context;
    }

    @Override
    public void run() {
        try {
            MendaleSleepIfcImpl dataDao = new MendaleSleepIfcImpl(context);
            List sleepIds = dataDao.findHistoryKeys(AppPreferences.getMemberId(context));

            Object sleepId;
            Iterator it = sleepIds.iterator();
            // Built once outside the loop and only sleep_id changes per request, so each
            // serialized dataJson holds the same credentials plus the current id.
            HashMap params = new HashMap();
            params.put("app_id", AppConstants.APP_ID);
            params.put("member_id", AppPreferences.getMemberId(context));
            params.put("client_key", AppPreferences.getClientKey(context));

            while (it.hasNext()) {
                sleepId = it.next();
                params.put("sleep_id", sleepId);
                String dataJson = new JSONObject(params).toString();
                HashMap params1 = new HashMap();
                params1.put("dataJson", dataJson);

                String resultStr = WebServiceClient.requestServer("GetSleepDetailBySleepId", params1);
                Log.v("SyncUtil", "getSleepDetail::resultStr::" + resultStr);

                // A null reply or a nonzero err_code skips that id silently and moves on to the
                // next one.
                if (resultStr != null) {
                    JSONObject jsonResult = new JSONObject(resultStr);
                    int errCode = jsonResult.getInt("err_code");

                    if (errCode == 0) {
                        JSONObject jData = jsonResult.getJSONObject("data");
                        JSONArray jArrSleepDetail = jData.getJSONArray("sleep_detail");
                        SyncUtil.saveSleepData(context, jArrSleepDetail);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
