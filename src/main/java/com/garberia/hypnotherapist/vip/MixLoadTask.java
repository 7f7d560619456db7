/*
 * Runnable that asks the server's GetMyBuyMixAudios service for one page of the member's bought
 * mixes and reports the result to HaveToBuyActivity. It packs app id, member id, client key and
 * paging into one JSON string sent as the single dataJson parameter. On ret 0 the parsed list goes
 * to the activity's messageHandler with code 0 and the total in arg1; other outcomes go through
 * activity.sendMessage with an error code.
 */
package com.garberia.hypnotherapist.vip;

import android.os.Message;
import android.util.Log;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

import com.garberia.hypnotherapist.util.common.AppConstants;
import com.garberia.hypnotherapist.util.asynctask.WebServiceClient;

class MixLoadTask implements Runnable {
    final HaveToBuyActivity activity;
    /**
     * Page to request and rows per page, passed through unchanged as page_index and page_size.
     */
    private final int pageIndex;
    private final int pageSize;

    MixLoadTask(HaveToBuyActivity activity, int pageIndex, int pageSize) {
        this.activity = activity;
        this.pageIndex = pageIndex;
        this.pageSize = pageSize;
    }

    @Override
    public void run() {
        Log.v("testThread", "GetMyBuyMixAudios::start");
        try {

            HashMap<String, Object> map = new HashMap<String, Object>();
            map.put("app_id", AppConstants.APP_ID);
            map.put("member_id", activity.config.getMemberId());
            map.put("client_key", activity.config.getClientKey());
            map.put("page_index", pageIndex);
            map.put("page_size", pageSize);

            JSONObject obj = new JSONObject(map);
            String dataJson = obj.toString();
            HashMap<String, Object> params = new HashMap<String, Object>();
            params.put("dataJson", dataJson);
            Log.v("GetMyBuyMixAudios", "page_index::" + pageIndex + ", page_size::" + pageSize);
            final String resultStr = WebServiceClient.requestServer(
                    "GetMyBuyMixAudios", params);
            // A null response and any exception, including a missing JSON key, both report code
            // 2000 with no text.
            if (resultStr != null) {
                Log.v("GetMyBuyMixAudios", "resultStr::" + resultStr);
                JSONObject resultJson = new JSONObject(resultStr);
                int ret = resultJson.getInt("ret");
                int errCode = resultJson.getInt("err_code");
                String msg = resultJson.getString("msg");
                // data is read before ret is checked, so a reply without a data object ends in the
                // catch block even when ret is nonzero.
                JSONObject data = resultJson.getJSONObject("data");
                if (ret == 0) {
                    int totalCount = data.getInt("total_number");
                    Log.v("GetMyBuyMixAudios", "total_number::" + totalCount);
                    JSONArray mixAudios = data.getJSONArray("mix_audios");

                    activity.parseMixes(mixAudios);
                    Message message = Message.obtain();
                    message.what = 0;
                    message.obj = activity.parseMixes(mixAudios);
                    // arg1 carries total_number next to the parsed list in obj.
                    message.arg1 = totalCount;
                    activity.messageHandler.sendMessage(message);
                } else {
                    activity.sendMessage(errCode, msg);
                }
            } else {
                activity.sendMessage(2000, null);
            }
        } catch (Exception e) {
            e.printStackTrace();
            activity.sendMessage(2000, null);
        }
        Log.v("testThread", "GetMyBuyMixAudios::End");

    }
}
