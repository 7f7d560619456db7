package com.garberia.hypnotherapist.util.remote;

import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;

import com.garberia.hypnotherapist.util.common.AppConstants;
import com.garberia.hypnotherapist.util.config.Config;
import com.garberia.hypnotherapist.util.dao.DataDao;
import com.garberia.hypnotherapist.util.dao.HistoryDao;
import com.garberia.hypnotherapist.util.dao.ItemDao;
import com.garberia.hypnotherapist.util.dao.SleepDao;
import com.garberia.hypnotherapist.util.dao.ifcImpl.MendaleSleepAllIfcImpl;
import com.garberia.hypnotherapist.util.dao.ifcImpl.MendaleSleepIfcImpl;
import com.garberia.hypnotherapist.util.dao.ifcImpl.MixAudioSyncIfcImpl;
import com.garberia.hypnotherapist.util.dao.ifcImpl.SnoreIfcImpl;
import com.garberia.hypnotherapist.util.dbhelp.DBHelper;
import com.garberia.hypnotherapist.util.data.AppPreferences;
import com.garberia.hypnotherapist.util.data.DateUtil;
import com.garberia.hypnotherapist.util.family.AudioInfo;
import com.garberia.hypnotherapist.util.family.MixAudioSync;
import com.garberia.hypnotherapist.util.family.QqSleepData;
import com.garberia.hypnotherapist.util.family.SleepDetail;
import com.garberia.hypnotherapist.util.family.SleepRecord;
import com.garberia.hypnotherapist.util.family.SnoreRecord;
import com.garberia.hypnotherapist.util.asynctask.WebServiceClient;
import com.garberia.hypnotherapist.util.task.TaskExecutor;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Queue;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SyncUtil {
    /**
     * Shared static state used by every caller and background task in the process.
     */
    static int syncCount = 0;
    private static String tag = "SyncUtil";
    /**
     * Created lazily by addPendingIcon. It stays null until the first icon is queued.
     */
    static Queue<Integer> pendingIconIds;
    static String pendingString = null;
    /**
     * Assigned in saveSleepData, saveSleepAllData and IconUploadTask. saveSleepAndDetailData reads
     * it without setting it.
     */
    static Config config;

    /**
     * Adds a mix sound icon ID to the pending upload queue.
     * <p>
     * If this is the first icon added, initializes the queue.
     * Icons added to this queue will be uploaded when {@link #uploadPendingIcons(Context)} is called.
     *
     * @param iconId The database ID of the mix whose icon needs uploading
     */
    public static void addPendingIcon(int iconId) {
        // Lazy creation means the queue stays null until the first icon is queued, so readers must
        // check for null.
        if (pendingIconIds == null) {
            pendingIconIds = new LinkedList<Integer>();
        }
        // The same id may be queued more than once. Each entry is uploaded separately.
        pendingIconIds.offer(iconId);
    }

    /**
     * Schedules a background upload for all pending mix sound icons.
     * <p>
     * If the pending queue is not empty, creates an {@link IconUploadTask} to process all pending icons.
     * The task runs in a background thread and consumes icon IDs from the queue.
     *
     * @param context The Android context passed to the upload task
     */
    public static void uploadPendingIcons(final Context context) {
        // The null check is needed because the queue exists only after the first addPendingIcon.
        if (pendingIconIds != null && !pendingIconIds.isEmpty()) {
            TaskExecutor.execute(new IconUploadTask(context));
        }
    }

    /**
     * Renames a local mix picture file, if it exists.
     *
     * @param oldName The current file name in the mix picture folder
     * @param newName The new file name in the mix picture folder
     */
    public static void renameMixPic(String oldName, String newName) {
        File dir = new File(Environment.getExternalStorageDirectory().getPath()
                + "/" + "garberia/hypnotherapist/user/mixpic");
        File file = new File(Environment.getExternalStorageDirectory().getPath()
                + "/" + "garberia/hypnotherapist/user/mixpic" + "/" + oldName);
        File target = new File(Environment.getExternalStorageDirectory().getPath()
                + "/" + "garberia/hypnotherapist/user/mixpic" + "/" + newName);
        // Both names must resolve inside the mixpic folder. A name with ".." or an absolute path
        // that leaves the folder makes this a no-op.
        if (!isInsideDir(dir, file) || !isInsideDir(dir, target)) {
            return;
        }
        // A missing source file is silently ignored. The result of renameTo is not checked.
        if (file.exists()) {
            file.renameTo(target);
        }
    }

    /**
     * Returns false if either canonical path cannot be resolved, so the caller skips the rename.
     */
    private static boolean isInsideDir(File dir, File file) {
        try {
            // The trailing separator stops a sibling such as "mixpic2" from passing the prefix
            // test. The folder itself is also rejected.
            String base = dir.getCanonicalPath() + File.separator;
            return file.getCanonicalPath().startsWith(base);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Updates the icon filename in both the mix_custom table and mix_audio_sync table
     * after a server upload succeeds.
     * <p>
     * Updates:
     * - mix_custom.icon = newIcon
     * - mix_audio_sync.icon_url = iconUrl (server URL)
     * - mix_audio_sync.record_date = current timestamp
     *
     * @param id The mix_custom row ID
     * @param newIcon The new icon filename on the server
     * @param iconUrl The full URL for the icon file on the server
     */
    public static void updateMixIcon(DBHelper db, int id, String newIcon,
                                     String iconUrl) {
        // Issues three separate statements with no transaction, so a failure part way leaves
        // earlier updates applied.
        StringBuilder mSql = new StringBuilder();
        // single quotes are doubled so the values stay inside the SQL literals
        mSql.append("UPDATE mix_custom SET icon = '").append(String.valueOf(newIcon).replace("'", "''"))
                .append("' WHERE id = ").append(id);
        db.execSql(mSql.toString());
        mSql.setLength(0);
        mSql.append("UPDATE mix_audio_sync SET icon_url = '").append(String.valueOf(iconUrl).replace("'", "''"))
                .append("' WHERE mix_id = ").append(id)
                .append(" and type = 0");
        db.execSql(mSql.toString());
        mSql.setLength(0);
        mSql.append("UPDATE mix_audio_sync SET record_date = '")
                .append(DateUtil.formatDate((String) null)).append("' WHERE mix_id = ")
                .append(id).append(" and type = 0");
        db.execSql(mSql.toString());
    }

    /**
     * Starts the sleep data sync process by enqueueing a {@link SyncSleepTask} to the task queue.
     * <p>
     * Wraps task creation and enqueueing in a try-catch block to prevent sync failures
     * from crashing the app. The task runs in a background thread.
     *
     * @param context The Android context passed to the sync task
     * @param handler The Handler for UI updates
     */
    public static synchronized void startSync(Context context, Handler handler) {
        try {
            TaskExecutor.execute(new SyncSleepTask(context, handler));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Parses server sleep data JSON and saves it to the local database.
     * <p>
     * Processes two arrays:
     * - {@code data}: Sleep detail records (sleep quality, counts, etc.)
     * - {@code sleep_data}: Sleep record entries (bedtime, dates, sleep score, etc.)
     *
     * @param context The Android context, used to create DAO implementations
     * @param data JSON array of sleep detail objects from the server
     * @param sleep_data JSON array of sleep record objects from the server
     */
    public static void saveSleepAndDetailData(
            Context context,
            JSONArray data, JSONArray sleep_data) {
        // Requires config to be set before the call: it is read below but not assigned in this
        // method.
        HistoryDao mendaleSleepIfc = new MendaleSleepIfcImpl(context);
        List<SleepDetail> histories = new ArrayList<SleepDetail>();
        SleepDao sleepMendaleAllIfc = new MendaleSleepAllIfcImpl(context);
        List<SleepRecord> sleeps = new ArrayList<SleepRecord>();

        for (int i = 0; i < data.length(); i++) {
            SleepDetail history = new SleepDetail();
            try {
                // A record missing any required key is logged and skipped. Other records still go
                // in.
                JSONObject obj = data.getJSONObject(i);

                history.setUserId(String.valueOf(config.getMemberId()));

                history.setSleepId(obj.getString("sleep_id"));
                history.setSampleCount(obj.getInt("sample_count"));
                history.setActCount(obj.getInt("act_count"));
                history.setTurnCount(obj.getInt("turn_count"));
                history.setSleepQuality((float) obj.getDouble("sleep_quality"));
                history.setSleepDetailId(obj.getString("sleep_detail_id"));
                history.setRecordDate(obj.getString("record_date"));
                boolean is_delete = obj.getBoolean("is_deleted");
                // Booleans are stored as 1 or 0 for the database column.
                history.setIsDeleted(is_delete == true ? 1 : 0);
                histories.add(history);

            } catch (JSONException e) {
                e.printStackTrace();
            }

        }

        for (int i = 0; i < sleep_data.length(); i++) {
            SleepRecord mendale_sleep = new SleepRecord();
            try {
                JSONObject obj = sleep_data.getJSONObject(i);
                mendale_sleep.setUserId(String.valueOf(config.getMemberId()));
                mendale_sleep.setSleepId(obj.getString("sleep_id"));
                mendale_sleep.setInBedTime(obj.getInt("in_bed_time"));
                mendale_sleep.setDeepSleepTime(obj.getInt("deep_sleep_time"));
                mendale_sleep.setSleepScore(obj.getInt("sleep_score"));
                // getString also fails on a missing "remark", which drops the whole record.
                mendale_sleep.setRemark(obj.getString("remark"));
                mendale_sleep.setWakeupState(obj.getInt("wakeup_state"));
                mendale_sleep.setStartDate(DateUtil.formatDate(obj.getString("start_date")));
                mendale_sleep.setEndDate(DateUtil.formatDate(obj.getString("end_date")));
                boolean is_delete = obj.getBoolean("is_deleted");
                mendale_sleep.setIsDeleted(is_delete == true ? 1 : 0);
                sleeps.add(mendale_sleep);

            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
        // Details are inserted before sleep records. Either list may be empty if every entry
        // failed to parse.
        mendaleSleepIfc.insertHistoryList(histories);
        sleepMendaleAllIfc.insertSleepList(sleeps);
    }

    /**
     * Schedules a {@link SleepDetailSyncTask} in the background.
     */
    private static void runDeferredSync(final Context context) {
        TaskExecutor.execute(new SleepDetailSyncTask(context));
    }

    /**
     * Parses server sleep detail data and saves it to the local database.
     * <p>
     * Inserts sleep detail records including sleep quality metrics and counts.
     *
     * @param context The Android context, used to create the HistoryDao implementation
     * @param data JSON array of sleep detail objects from the server
     */
    public static void saveSleepData(Context context, JSONArray data) {
        Log.v("setSleepDetail", "data::" +data.toString());
        HistoryDao mendaleSleepIfc = new MendaleSleepIfcImpl(context);
        List<SleepDetail> histories = new ArrayList<SleepDetail>();
        // Sets the shared config so the member id used for all rows comes from the application
        // object.
        config = ((Config) context.getApplicationContext());

        // Unlike the combined save, no is_deleted value is read here.
        for (int i = 0; i < data.length(); i++) {
            SleepDetail history = new SleepDetail();
            try {
                JSONObject obj = data.getJSONObject(i);

                history.setMemberId(config.getMemberId());


                history.setSleepId(obj.getString("sleep_id"));
                history.setSampleCount(obj.getInt("sample_count"));
                history.setActCount(obj.getInt("act_count"));
                history.setTurnCount(obj.getInt("turn_count"));
                history.setSleepQuality((float) obj.getDouble("sleep_quality"));
                history.setSleepDetailId(obj.getString("sleep_detail_id"));
                history.setCreatedDate(obj.getString("record_date"));
                histories.add(history);

            } catch (JSONException e) {
                e.printStackTrace();
            }

        }

        mendaleSleepIfc.insertHistoryList(histories);
    }

    /**
     * Parses server sleep record data and saves it to the local database.
     * <p>
     * Inserts sleep record entries with comprehensive sleep metrics:
     * - Basic: sleep_id, bed_time, sleep_time, deep_sleep, turn_count, sleep_score, wake_state
     * - Device: device_name, source_type
     * - Snoring: snore_duration, snore_count, breath_rate
     * - QQ Health: qq_health flag
     * - Sync status: is_deleted
     *
     * @param context The Android context, used to create the SleepDao implementation
     * @param data_sleepAll JSON array of sleep record objects from the server
     */
    public static void saveSleepAllData(Context context, JSONArray data_sleepAll) {
        SleepDao sleepMendaleAllIfc = new MendaleSleepAllIfcImpl(context);
        List<SleepRecord> mendale_sleeps = new ArrayList<SleepRecord>();
        // Updates the shared config before reading the member id.
        config = ((Config) context.getApplicationContext());
        for (int i = 0; i < data_sleepAll.length(); i++) {
            SleepRecord mendale_sleep = new SleepRecord();
            try {
                JSONObject obj = data_sleepAll.getJSONObject(i);

                mendale_sleep.setMemberId(config.getMemberId());
                mendale_sleep.setSleepId(obj.getString("sleep_id"));
                mendale_sleep.setInBedTime(obj.getInt("in_bed_time"));
                mendale_sleep.setSleepTime(obj.getInt("sleep_time"));
                mendale_sleep.setDeepSleepTime(obj.getInt("deep_sleep_time"));
                mendale_sleep.setTurnCount(obj.getInt("turn_count"));
                mendale_sleep.setSleepScore(obj.getInt("sleep_score"));
                mendale_sleep.setRemark(obj.getString("remark"));
                mendale_sleep.setWakeupState(obj.getInt("wakeup_state"));
                mendale_sleep.setStartDate(DateUtil.formatDate(obj.getString("start_date")));
                mendale_sleep.setEndDate(DateUtil.formatDate(obj.getString("end_date")));

                boolean is_delete = obj.getBoolean("is_deleted");
                mendale_sleep.setIsDeleted(is_delete == true ? 1 : 0);
                boolean qq_health = obj.getBoolean("qq_health");
                mendale_sleep.setQqHealth(qq_health == true ? 1 : 0);
                mendale_sleep.setDeviceName(obj.getString("device_name"));
                mendale_sleep.setSourceType(obj.getInt("source_type"));
                // The server key is spelled "snroe_duration". It must match that spelling exactly
                // or every record is skipped.
                mendale_sleep.setSnoreDuration(obj.getInt("snroe_duration"));
                mendale_sleep.setSnoreCount(obj.getInt("snore_count"));
                mendale_sleep.setBreathRate(obj.getInt("breath_rate"));

                mendale_sleeps.add(mendale_sleep);
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
        sleepMendaleAllIfc.insertSleepList(mendale_sleeps);
    }

    /**
     * Parses mix sounds from the server data and saves them to the local database.
     * <p>
     * For each mix sound, extracts basic info (icon, title, type) and, if it is not deleted,
     * the sounds it is made of from its "audios" array. Parsing stops at the first deleted mix.
     *
     * @param context The Android context, used to create the ItemDao implementation
     * @param data_mixAudio JSON array of mix sound objects
     */
    public static void saveMixAudios(Context context, JSONArray data_mixAudio) {
        ItemDao mendaleMixIfc = new MixAudioSyncIfcImpl(context);

        List<MixAudioSync> mixAudios = new ArrayList<MixAudioSync>();
        // Each mix whose fields fail to parse is skipped, and so is each deleted mix. Later mixes
        // are still read.
        for (int i = 0; i < data_mixAudio.length(); i++) {
            MixAudioSync mixAudio = new MixAudioSync();
            try {
                JSONObject obj = data_mixAudio.getJSONObject(i);

                mixAudio.setMixAudioId(obj.getString("mix_audio_id"));
                mixAudio.setTitle(obj.getString("title"));
                mixAudio.setIcon(obj.getString("icon"));
                mixAudio.setType(obj.getInt("type"));
                mixAudio.setIconUrl(obj.getString("icon_url"));
                mixAudio.setRecordDate(obj.getString("record_date"));
                // The raw boolean is converted to 1 or 0 before the deleted check.
                mixAudio.setIsDeleted(obj.getBoolean("is_deleted") ? 1 : 0);
                Log.v("setMixAudios", "is_deleted::" + obj.getBoolean("is_deleted"));
                Log.v("setMixAudios", "is_deleted::" + mixAudio.getIsDeleted());
                if (mixAudio.getIsDeleted() != 1) {
                    JSONArray array = obj.getJSONArray("audios");
                    List<AudioInfo> audios = new ArrayList<AudioInfo>();
                    // A bad audio entry throws out of this loop and drops the whole mix, not just
                    // that sound.
                    for (int j = 0; j < array.length(); j++) {
                        AudioInfo audio = new AudioInfo();
                        JSONObject obj_audio = array.getJSONObject(j);
                        audio.setType(obj_audio.getInt("type"));
                        audio.setAudioId(obj_audio.getString("audio_id"));
                        audio.setVolume(obj_audio.getInt("volume"));
                        audios.add(audio);
                    }
                    mixAudio.setAudios(audios);
                    mixAudios.add(mixAudio);
                } else {
                    // Skips only this deleted mix; the mixes after it are still read.
                    continue;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        // Called even when the list is empty.
        mendaleMixIfc.insertItems(mixAudios);
    }

    /**
     * Fetches the list of sounds that comprise a mix from the server.
     * <p>
     * Sends a GetAudiosURLByMixAudioId web service request with the mix ID, app ID, member ID, and client key.
     * Returns the array of audio objects used in the mix.
     *
     * @param _id The mix ID to fetch sounds for
     * @param mContext The Android context for AppPreferences access
     * @return JSONArray of audio objects, or null if the request failed
     */
    public static JSONArray fetchMixAudios(String _id, Context mContext) {
        JSONArray audio_array = null;

        try {
            // Fields are wrapped as a JSON string and sent under the single "dataJson" parameter.
            Map<String, Object> mparams = new HashMap<String, Object>();
            mparams.put("app_id", AppConstants.APP_ID);
            mparams.put("member_id", AppPreferences.getMemberId(mContext));
            mparams.put("client_key", AppPreferences.getClientKey(mContext));
            mparams.put("mix_audio_id", _id);

            String dataJson = new JSONObject(mparams).toString();
            Map<String, Object> params = new HashMap<String, Object>();
            params.put("dataJson", dataJson);
            Log.v("getMixAudio", "mix_audio_id::" + _id);

            String resultStr = WebServiceClient
                    .requestServer("GetAudiosURLByMixAudioId", params);

            // A null response or any parse error leaves audio_array null.
            if (resultStr != null) {
                Log.v("getMixAudio", "resultStr::" + resultStr);
                JSONObject resultObj = new JSONObject(resultStr);
                int ret = resultObj.getInt("ret");
                String msg = resultObj.getString("msg");
                // Only ret 0 yields data. Any other ret returns null.
                if (ret == 0) {
                    JSONObject data_audios = resultObj.getJSONObject("data");
                    audio_array = data_audios.getJSONArray("audios");
                }

            }

        } catch (Exception e) {
            e.printStackTrace();

        }
        return audio_array;
    }

    /**
     * Submits sleep data to QQ Health by enqueueing a background upload task.
     * <p>
     * Wraps task creation and enqueueing in a try-catch block to prevent upload failures
     * from crashing the app. The task runs in a background thread.
     *
     * @param context The Android context passed to the upload task
     * @param data     List of {@link QqSleepData} records to upload
     */
    public static void uploadSleepDataToQQ(Context context, List<QqSleepData> data) {
        try {
            Log.v("SyncUtil", "UploadSleepDataToQQ");
            // Upload runs on the executor thread. Failures inside the task are not seen here.
            TaskExecutor.execute(new QqSleepUploadTask(data, context));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Parses server snore monitoring data and saves it to the local database.
     * <p>
     * Inserts snore detection records with their sleep session ID and sync status.
     *
     * @param context The Android context, used to create the DataDao implementation
     * @param data_snore JSON array of snore record objects from the server
     */
    public static void saveSnoreData(Context context, JSONArray data_snore) {
        // One bad record aborts the whole batch, because the catch wraps the loop and nothing is
        // inserted.
        try {
            Log.v("setSnoreData","data::"+data_snore.toString());
            DataDao snore_dao = new SnoreIfcImpl(context);

            List<SnoreRecord> snoreRecords = new ArrayList<>();
            for(int i = 0; i<data_snore.length();i++){
                JSONObject obj = data_snore.getJSONObject(i);
                SnoreRecord snoreRecord = new SnoreRecord();
                snoreRecord.setSleepId(obj.getString("sleep_id"));
                snoreRecord.setSnoreId(obj.getString("snore_id"));
                snoreRecord.setDecibels(obj.getString("decibels"));
                snoreRecord.setSampleCount(obj.getInt("sample_count"));
                snoreRecord.setSnoreCount(obj.getInt("snore_count"));
                snoreRecord.setRecordDate(obj.getString("record_date"));
                snoreRecord.setDeleted(obj.getBoolean("is_deleted") ? 1 : 0);
                // Extra fields are always cleared for server records.
                snoreRecord.setFirstExtra(null);
                snoreRecord.setSecondExtra(null);

                snoreRecords.add(snoreRecord);
            }

            snore_dao.insertDataList(snoreRecords);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
