/*
 * Posts each sleep report in the list to the QQ health report_sleep endpoint, one HTTP request per
 * report. After QQ accepts a report, the matching local sleep row is marked. Credentials are read
 * from preferences for every report. The QQ login token and open id are used when the user logged
 * in through QQ, and the separate health token and open id otherwise. A report is marked only
 * after HTTP 200 and ret 0 in the JSON body.
 */
package com.garberia.hypnotherapist.util.remote;

import android.content.Context;
import android.util.Log;

import com.garberia.hypnotherapist.util.dao.ifcImpl.MendaleSleepAllIfcImpl;
import com.garberia.hypnotherapist.util.data.AppPreferences;
import com.garberia.hypnotherapist.util.family.QqSleepData;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;

class QqSleepUploadTask implements Runnable {
    private final List reports;
    private final Context context;

    QqSleepUploadTask(List reports, Context context) {
        this.reports = reports;
        this.context = context;
    }

    @Override
    public void run() {
        try {
            // A single HttpPost object serves all reports; its form entity is replaced before each
            // execute.
            HttpPost httpPost = new HttpPost("https://openmobile.qq.com/v3/health/report_sleep");
            Iterator it = reports.iterator();
            HttpResponse httpResponse;
            // Both names refer to the same iterator.
            Iterator iterator = it;
            MendaleSleepAllIfcImpl impl = new MendaleSleepAllIfcImpl(context);

            while (iterator.hasNext()) {
                QqSleepData reportData = (QqSleepData) iterator.next();
                List params = new ArrayList();
                params.add(new BasicNameValuePair("pf", "qzone"));
                // pf and the consumer key are the same for every request.
                params.add(new BasicNameValuePair("oauth_consumer_key", "YOUR_QQ_APP_ID"));

                if (AppPreferences.isQQLogin(context)) {
                    params.add(new BasicNameValuePair("access_token", AppPreferences.getQQToken(context)));
                    params.add(new BasicNameValuePair("openid", AppPreferences.getQQOpenId(context)));
                } else {
                    params.add(new BasicNameValuePair("access_token", AppPreferences.getQQHealthToken(context)));
                    params.add(new BasicNameValuePair("openid", AppPreferences.getQQHealthOpenID(context)));
                }

                params.add(new BasicNameValuePair("end_time", reportData.getEndTime()));
                params.add(new BasicNameValuePair("start_time", reportData.getStartTime()));
                params.add(new BasicNameValuePair("total_time", reportData.getTotalTime()));
                params.add(new BasicNameValuePair("light_sleep", reportData.getLightSleep()));
                params.add(new BasicNameValuePair("deep_sleep", reportData.getDeepSleep()));
                params.add(new BasicNameValuePair("awake_time", reportData.getAwakeSleep()));
                params.add(new BasicNameValuePair("detail", reportData.getDetail()));
                params.add(new BasicNameValuePair("sleep_quality", reportData.getSleepQuality()));

                httpPost.setEntity(new UrlEncodedFormEntity(params));

                // A new DefaultHttpClient is created for each report, and the call blocks until QQ
                // answers.
                httpResponse = new DefaultHttpClient().execute(httpPost);
                Log.v("SyncUtil", "UploadSleepDataToQQ::httpResponse::" + httpResponse.getStatusLine().getStatusCode());

                if (httpResponse.getStatusLine().getStatusCode() == 200) {
                    String response = EntityUtils.toString(httpResponse.getEntity());
                    Log.v("SyncUtil", "UploadSleepDataToQQ::httpResponse::" + response);

                    JSONObject json = new JSONObject(response);
                    int ret = json.getInt("ret");

                    if (ret == 0) {
                        // State 1 is written for this member's sleep id; a report that fails keeps
                        // whatever state it had.
                        impl.updateSleepState(AppPreferences.getMemberId(context), reportData.getSleepId(), 1);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
