/*
 * Turns stored sleep records into flat summaries, one object per record, each with string totals,
 * a quality score and a stage timeline in detail. getSleepDataList loads every record for the
 * stored member id and reads its detail rows. It hands them to buildFromSnore for record types 2
 * and 3, or to buildFromSensor for any other type. Both builders fit the stage totals to the time
 * in bed, score quality and collapse per-group states into runs; they then call setStages and
 * buildDetail in that order, which also rewrites startTime and endTime as second timestamps. A
 * separate, lazily created shared instance is reached through getInstance and torn down by
 * release.
 */
package com.garberia.hypnotherapist.util.family;

import android.content.Context;
import android.util.Log;

import com.garberia.hypnotherapist.util.common.AppConstants;
import com.garberia.hypnotherapist.util.dao.ifcImpl.MendaleSleepAllIfcImpl;
import com.garberia.hypnotherapist.util.dao.ifcImpl.MendaleSleepIfcImpl;
import com.garberia.hypnotherapist.util.dao.ifcImpl.SnoreIfcImpl;
import com.garberia.hypnotherapist.util.data.AppPreferences;
import com.garberia.hypnotherapist.util.data.DateUtil2;
import com.garberia.hypnotherapist.util.data.DensityUtil;
import com.garberia.hypnotherapist.util.sensor.SleepCycleAnalyzer;
import com.garberia.hypnotherapist.util.snore.SnoreStatistics;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class QqSleepData {
    private Context context;

    private QqSleepData(Context context) {
        this.context = context;
    }

    /**
     * All summary values are strings; startTime and endTime hold the record's date-time text until
     * buildDetail replaces them with second timestamps.
     */
    private String endTime;
    private String startTime;
    private String totalTime;
    private String lightSleep;
    private String deepSleep;
    private String awakeSleep;
    private String sleepQuality;
    private String detail;
    private String sleepId;
    /**
     * Parallel lists filled by setStages: entry k of sleepType is a run's state and entry k of
     * sleepTimes is the time text of that run's last group, as the builders produce them.
     */
    private ArrayList<Integer> sleepType;
    private ArrayList<String> sleepTimes;
    /**
     * Shared object for getInstance; release sets it back to null, so the next getInstance call
     * creates a fresh one.
     */
    private static QqSleepData instance;

    /**
     * Creates the shared object on the first call with the given context; later calls return it
     * and ignore their argument. The builders do not use it, since they create their own objects
     * through the private constructor.
     */
    public static QqSleepData getInstance(Context context){
        if (null == instance ){
            instance = new QqSleepData(context);
        }
        return instance;
    }

    public String getEndTime() {
        return endTime;
    }

    /**
     * The summary setters return this so the builders can chain them on one line.
     */
    public QqSleepData setEndTime(String endTime) {
        this.endTime = endTime;
        return this;
    }

    public String getStartTime() {
        return startTime;
    }

    public QqSleepData setStartTime(String startTime) {

        this.startTime = startTime;
        return this;
    }

    public String getTotalTime() {
        return totalTime;
    }

    public QqSleepData setTotalTime(String totalTime) {
        this.totalTime = totalTime;
        return this;
    }

    public String getLightSleep() {
        return lightSleep;
    }

    public QqSleepData setLightSleep(String lightSleep) {
        this.lightSleep = lightSleep;
        return this;
    }

    public String getDeepSleep() {
        return deepSleep;
    }

    public QqSleepData setDeepSleep(String deepSleep) {
        this.deepSleep = deepSleep;
        return this;
    }

    public String getAwakeSleep() {
        return awakeSleep;
    }

    public QqSleepData setAwakeSleep(String awakeSleep) {
        this.awakeSleep = awakeSleep;
        return this;
    }

    public String getSleepQuality() {
        return sleepQuality;
    }

    public QqSleepData setSleepQuality(String sleepQuality) {
        this.sleepQuality = sleepQuality;
        return this;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    @Override
    public String toString() {
        return "QQSleepDate [EndTime=" + endTime + ", StartTime=" + startTime
                + ", TotalTime=" + totalTime + ", LightSleep=" + lightSleep
                + ", DeepSleep=" + deepSleep + ", AwakeSleep=" + awakeSleep
                + ", SleepQuality=" + sleepQuality + ", Detail=" + detail + "]";
    }

    /**
     * 生成 detail，格式为 [秒级时间戳,阶段],[秒级时间戳,阶段]...
     * 并把开始、结束时间转换为秒级时间戳
     */
    public void buildDetail() {
        // Drops the last run's time and puts the record start in front. Each stage is then paired
        // with the last group time of the run before it, and the first stage with startTime.
        // Example: stages [1,0,2] with times [d1,d4,d5] get times [start,d1,d4]. setStages must
        // come first, with non-empty lists; an empty sleepTimes makes remove(-1) throw.
        sleepTimes.remove(sleepTimes.size()-1);
        sleepTimes.add(0,this.startTime);
        StringBuilder builder = new StringBuilder();
        // sleepType sets the count, so after the shift sleepTimes needs at least as many entries.
        for (int index = 0; index < sleepType.size(); index++) {

            if (index != 0) {
                builder.append(",");
            }
            builder.append("[");
            builder.append(toUnixTime(sleepTimes.get(index)));
            builder.append(",");
            // States are reversed into the output code: 0 becomes 3, 1 becomes 2 and 2 becomes 1.
            // Any other state appends nothing, leaving an entry such as [ts,].
            switch (sleepType.get(index)) {
                case 0:
                    builder.append(3);
                    break;
                case 1:
                    builder.append(2);
                    break;
                case 2:
                    builder.append(1);
                    break;
            }
            builder.append("]");
        }
        setDetail(builder.toString());
        // The times are converted only after the loop, because the first pair needs startTime in
        // its text form. Run buildDetail once per object: a second call would pass second
        // timestamps to toUnixTime, which matches neither pattern and returns null.
        this.startTime = toUnixTime(this.startTime);
        this.endTime = toUnixTime(this.endTime);
        Log.v("QQSleepData", "detail::" + builder.toString());
    }

    /**
     * Stores the caller's lists themselves, not copies, so buildDetail's remove and add change
     * those lists too.
     */
    public void setStages(ArrayList<Integer> sleepType, ArrayList<String> sleepTimes) {
        this.sleepType = sleepType;
        this.sleepTimes = sleepTimes;
    }

    /**
     * Nulls the string fields, context and the shared instance, then empties the stage lists. If
     * setStages was never called, clearing sleepType throws a NullPointerException, which is
     * caught and printed after the earlier fields are already cleared. System.gc only requests a
     * collection.
     */
    public void release() {
        try{
            endTime = null;
            startTime = null;
            totalTime = null;
            lightSleep = null;
            deepSleep = null;
            awakeSleep = null;
            sleepQuality = null;
            detail = null;
            context = null;
            instance = null;
            sleepType.clear();
            sleepType = null;
            sleepTimes.clear();
            sleepTimes = null;
            System.gc();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Parses the text as yyyy-MM-dd HH:mm:ss.SSS, then as yyyy-MM-dd HH:mm, in the default time
     * zone. It keeps the first ten digits of the millisecond value, so a 13-digit millisecond
     * count becomes whole seconds.
     */
    public String toUnixTime(String time){
        String handletime = null;
        try {
            //毫秒
            handletime = String.valueOf(
                    new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS").parse(time).getTime()).substring(0,10);
        }catch (Exception e){
            e.printStackTrace();
            // Fallback pattern without seconds. If it also fails, or the value has fewer than ten
            // digits, null is returned and each failure's stack trace is printed.
            try {
                handletime = String.valueOf(
                        new SimpleDateFormat("yyyy-MM-dd HH:mm").parse(time).getTime()).substring(0, 10);
            }catch (Exception e2){
                e2.printStackTrace();
            }
        }
        return handletime;
    }

    /**
     * Builds summaries in the order findAllSleeps returns the records; no records give an empty
     * list. One SleepCycleAnalyzer and one SnoreStatistics serve every record, so each record's
     * figures come from the state they hold after that record's process call.
     */
    public static List<QqSleepData> getSleepDataList(Context context){
        MendaleSleepIfcImpl mendaleSleepIfcImpl = new MendaleSleepIfcImpl(context);
        MendaleSleepAllIfcImpl mendaleSleepAllIfcImpl = new MendaleSleepAllIfcImpl(context);
        new SnoreIfcImpl(context);
        SleepCycleAnalyzer sleepCycleAnalyzer = new SleepCycleAnalyzer();
        SnoreStatistics snoreStatistics = new SnoreStatistics();
        List<QqSleepData> list = new ArrayList<QqSleepData>();
        List<SleepRecord> sleeps = mendaleSleepAllIfcImpl.findAllSleeps(AppPreferences.getMemberId(context));
        for (SleepRecord sleep:sleeps) {
            try {
                Log.v("getSleepData", "sleep::" + sleep.toString());
                Log.v("getSleepData", "sleepID::" + sleep.getSleepId());
                QqSleepData qqSleepData;
                // Both branches load the same detail rows by sleep id and member id; only the
                // analyzer used to read them differs.
                if (sleep.getRecordType() == 2 || sleep.getRecordType() == 3) {
                    //来自于鼾声
                    List<SleepDetail> dtos = mendaleSleepIfcImpl.findHistoryByName(sleep.getSleepId(), AppPreferences.getMemberId(context));
                    Log.v("getSleepData","entities::"+dtos.toString());
                    Log.v("getSleepData","entities::"+dtos.size());
                    qqSleepData = buildFromSnore(context,mendaleSleepIfcImpl,snoreStatistics,sleep,dtos);
                } else {
                    List<SleepDetail> dtos = mendaleSleepIfcImpl.findHistoryByName(sleep.getSleepId(), AppPreferences.getMemberId(context));
                    Log.v("getSleepData","dtos::"+dtos.toString());
                    Log.v("getSleepData","dtos::"+dtos.size());
                    qqSleepData = buildFromSensor(context,mendaleSleepIfcImpl,sleepCycleAnalyzer,sleep,dtos);
                }
                list.add(qqSleepData);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return list;
    }
    /**
     * Sensor path: stage totals come from SleepCycleAnalyzer group counts; the fitting, scoring
     * and run-collapsing steps match buildFromSnore.
     */
    private static QqSleepData buildFromSensor(Context context, MendaleSleepIfcImpl mendaleSleepIfcImpl
            , SleepCycleAnalyzer sleepCycleAnalyzer, SleepRecord sleep, List<SleepDetail> dtos) {
        QqSleepData qqSleepData = new QqSleepData(context);

        int deepSleep, lightSleep, awakeSleep;
        int deepTime, sleepTime, inBed;
        float quality;
        // Time in bed is the span from start to end. When that span is 0, the end is looked up
        // with findHistoryValue instead; if that lookup returns null, inBed stays 0.
        inBed = DateUtil2.getMinutesBetweenQuietly(sleep.getStartTime(),sleep.getEndTime());
        String endTm = null;
        if (0 == inBed){
            endTm = mendaleSleepIfcImpl.findHistoryValue(AppPreferences.getMemberId(context), sleep.getSleepId());
            if (null != endTm){
                inBed = DateUtil2.getMinutesBetweenQuietly(sleep.getStartTime(), endTm);
            }
        }
        sleepCycleAnalyzer.processSamples(dtos);
        // Each counted group is weighted by 2 times the group size, so 30 deep groups of size 4
        // give deepTime 240.
        deepTime = sleepCycleAnalyzer.getDeepCount() * 2 * sleepCycleAnalyzer.getGroupSize();
        sleepTime = sleepCycleAnalyzer.getSleepCount() * 2 * sleepCycleAnalyzer.getGroupSize();
        // lightSleep starts equal to sleepTime; it is the copy the fitting step may change, and
        // the one that is reported.
        lightSleep = sleepTime;
        awakeSleep = sleepCycleAnalyzer.getWakeCount() * 2 * sleepCycleAnalyzer.getGroupSize();
//        判断睡觉时间和清醒时间的总和与在床睡觉时间，做差
        if (deepTime + sleepTime + awakeSleep != inBed) {
            // Forces the totals to sum to inBed by moving the whole difference onto one stage:
            // awake if it stays above 0, else light, else deep, else none. Example: deep 120,
            // light 240 and awake 60 with inBed 400 give differ 20, so awake becomes 40. A
            // shortfall makes differ negative, which the first test accepts for any awake of 0 or
            // more, so it is added to awake.
            int differ = deepTime + sleepTime + awakeSleep - inBed;
            if (awakeSleep - differ > 0){
                awakeSleep -= differ;
            }else {
                if (lightSleep - differ > 0){
                    lightSleep -= differ;
                }else {
                    if (deepTime - differ > 0){
                        deepTime -= differ;
                    }
                }
            }
        }
        // Asleep share of time in bed. With inBed 0, this float division gives Infinity or NaN;
        // the cap below turns Infinity into 0, and NaN casts to 0.
        float sleepRate = (float) (deepTime + lightSleep) / inBed;
        deepSleep = deepTime;
        float deepSleepRate = 0;
        float adjustCoe = 1f;
        // Deep share of all sleep. It stays 0 when deepSleep is 0, which also avoids 0/0, and then
        // takes the 0.8 factor. Shares below 0.25 give 0.8, below 0.3 give 0.9, and otherwise 1.
        if (0 != deepSleep)
            deepSleepRate = (float) deepSleep / (deepSleep + lightSleep);
        if (deepSleepRate < 0.25) {
            adjustCoe = 0.8f;
        } else if (deepSleepRate < 0.3) {
            adjustCoe = 0.9f;
        }
        float adjustCoe2 = 1f;
        // Mood values 0 to 4 scale quality from 1.0 down to 0.6 in steps of 0.1; any other value
        // gets 0.9.
        switch (sleep.getMood()){
            case 0:
                adjustCoe2 = 1.0f;
                break;
            case 1:
                adjustCoe2 = 0.9f;
                break;
            case 2:
                adjustCoe2 = 0.8f;
                break;
            case 3:
                adjustCoe2 = 0.7f;
                break;
            case 4:
                adjustCoe2 = 0.6f;
                break;
            default:
                adjustCoe2 = 0.9f;
        }
        // Example: deep 120, light 240, inBed 400 and mood 0 give a rate of 0.9 and a deep share
        // of 1/3, so factor 1 and quality 90. A result above 100 is replaced by 0, and the stored
        // score is truncated to an int.
        quality = sleepRate * 100 * adjustCoe2 * adjustCoe;
        if (quality > 100) {
            quality = 0;
        }
        // Recomputes inBed for totalTime by the same rule as above, reusing the endTm found
        // earlier.
        if (DateUtil2.getMinutesBetweenQuietly(sleep.getStartTime(), sleep.getEndTime()) == 0) {
            if (endTm != null) {
                inBed = DateUtil2.getMinutesBetweenQuietly(sleep.getStartTime(), endTm);
            }
        } else {
            inBed = DateUtil2.getMinutesBetweenQuietly(sleep.getStartTime(), sleep.getEndTime());
        }
        ArrayList<Float> sleepDetialXPos = new ArrayList<Float>();
        ArrayList<Integer> sleepDetial = new ArrayList<Integer>();
        ArrayList<String> stageTimes = new ArrayList<String>();
        // Per-group states and time texts are read as parallel arrays. sleepBar must be non-empty
        // and sleepDates at least as long; otherwise indexing throws and getSleepDataList drops
        // the record.
        int[] sleepBar = sleepCycleAnalyzer.getSleepStates();
        String[] sleepDates = sleepCycleAnalyzer.getSegmentTimes();
        int currentState = sleepBar[0];
        int arrayLength = sleepBar.length;
        int mergeCount = sleepCycleAnalyzer.getGroupSize();
        String preTime = sleepDates[0];
        float[] xPos = new float[arrayLength];
        int mergeRest = sleepCycleAnalyzer.getRemainder();
        float rect_distance;
        // Segment width is a fixed scaling of LAST_INDEX less a 30dp margin, spread over all
        // segments. Groups hold mergeCount segments, except that a non-zero remainder leaves the
        // last group only mergeRest, for a total of (groups - 1) × mergeCount + mergeRest.
        if (mergeRest != 0) {
            rect_distance = (AppConstants.LAST_INDEX - DensityUtil.dip2px(context, 30f)) / 640f * 594f
                    / ((arrayLength - 1) * mergeCount + mergeRest);
        } else {
            rect_distance = (AppConstants.LAST_INDEX - DensityUtil.dip2px(context, 30f)) / 640f * 594f
                    / (arrayLength * mergeCount);
        }
        // xPos holds each group's drawn width: mergeCount segment widths each, or mergeRest for a
        // short last group.
        if (mergeRest != 0) {
            for (int i = 0; i < arrayLength - 1; i++) {
                xPos[i] = mergeCount * rect_distance;
            }
            xPos[arrayLength - 1] = mergeRest * rect_distance;
        } else {
            for (int i = 0; i < arrayLength; i++) {
                xPos[i] = mergeCount * rect_distance;
            }
        }
        float x_start = 0;
        // Collapses consecutive equal states into runs, recording each run's state and the time of
        // its last group when the state changes. Example: states [1,1,0,0,0,2] with times d0 to d5
        // give runs [1,0,2] with times [d1,d4,d5].
        for (int i = 0; i < arrayLength; i++) {
            if (sleepBar[i] != currentState) {
                sleepDetial.add(currentState);
                stageTimes.add(preTime);
                currentState = sleepBar[i];
                preTime = sleepDates[i];
                sleepDetialXPos.add(x_start);
                x_start = 0 + xPos[i];
            } else {
                x_start += xPos[i];
                preTime = sleepDates[i];
            }
            // 到最后的处理，刷新
            if (i == arrayLength - 1) {
                // The last run is added only here at the final index, and only when its
                // accumulated width is not 0.
                if (x_start != 0) {
                    sleepDetialXPos.add(x_start);
                    sleepDetial.add(currentState);
                    stageTimes.add(preTime);
                }
            }
        }
        Log.v("QQSleepData", "sleepDetial::" + sleepDetial.toString());
        Log.v("QQSleepData", "sleepTime::" + stageTimes.toString());

        // Start and end are stored as text here and become second timestamps only inside
        // buildDetail, which therefore runs last.
        qqSleepData.setSleepId(sleep.getSleepId());
        qqSleepData.setStartTime(sleep.getStartTime()).setEndTime(sleep.getEndTime()).setTotalTime(String.valueOf(inBed));
        qqSleepData.setDeepSleep(String.valueOf(deepSleep)).setLightSleep(String.valueOf(lightSleep)).setAwakeSleep(String.valueOf(awakeSleep));
        qqSleepData.setSleepQuality(String.valueOf((int) quality));
        qqSleepData.setStages(sleepDetial,stageTimes);
        qqSleepData.buildDetail();
        return qqSleepData;
    }
    /**
     * Snore path: deep, shallow and wake totals come straight from SnoreStatistics after
     * analyzeTurnRecords, and the grouping comes from getMergedCount and getMergedSurplus. The
     * fitting, scoring, inBed recomputation and run collapsing repeat buildFromSensor step for
     * step.
     */
    private static QqSleepData buildFromSnore(Context context, MendaleSleepIfcImpl mendaleSleepIfcImpl
            , SnoreStatistics snoreStatistics, SleepRecord sleep, List<SleepDetail> dtos) {
        QqSleepData qqSleepData = new QqSleepData(context);
        int deepSleep, lightSleep, awakeSleep;
        int deepTime, sleepTime, inBed;
        float quality;
        inBed = DateUtil2.getMinutesBetweenQuietly(sleep.getStartTime(),sleep.getEndTime());
        String endTm = null;
        if (0 == inBed){
            endTm = mendaleSleepIfcImpl.findHistoryValue(AppPreferences.getMemberId(context), sleep.getSleepId());
            if (null != endTm){
                inBed = DateUtil2.getMinutesBetweenQuietly(sleep.getStartTime(), endTm);
            }
        }
        snoreStatistics.analyzeTurnRecords(dtos);
        deepTime = snoreStatistics.getDeepTime();
        sleepTime = snoreStatistics.getShallowTime();
        lightSleep = sleepTime;
        awakeSleep = snoreStatistics.getWakeUpTime();
//        判断睡觉时间和清醒时间的总和与在床睡觉时间，做差
        if (deepTime + sleepTime + awakeSleep != inBed) {
            int differ = deepTime + sleepTime + awakeSleep - inBed;
            if (awakeSleep - differ > 0){
                awakeSleep -= differ;
            }else {
                if (lightSleep - differ > 0){
                    lightSleep -= differ;
                }else {
                    if (deepTime - differ > 0){
                        deepTime -= differ;
                    }
                }
            }
        }
        float sleepRate = (float) (deepTime + lightSleep) / inBed;
        deepSleep = deepTime;
        float deepSleepRate = 0;
        float adjustCoe = 1f;
        if (0 != deepSleep)
            deepSleepRate = (float) deepSleep / (deepSleep + lightSleep);
        if (deepSleepRate < 0.25) {
            adjustCoe = 0.8f;
        } else if (deepSleepRate < 0.3) {
            adjustCoe = 0.9f;
        }
        float adjustCoe2 = 1f;
        switch (sleep.getMood()){
            case 0:
                adjustCoe2 = 1.0f;
                break;
            case 1:
                adjustCoe2 = 0.9f;
                break;
            case 2:
                adjustCoe2 = 0.8f;
                break;
            case 3:
                adjustCoe2 = 0.7f;
                break;
            case 4:
                adjustCoe2 = 0.6f;
                break;
            default:
                adjustCoe2 = 0.9f;
        }
        quality = sleepRate * 100 * adjustCoe2 * adjustCoe;
        if (quality > 100) {
            quality = 0;
        }
        if (DateUtil2.getMinutesBetweenQuietly(sleep.getStartTime(), sleep.getEndTime()) == 0) {
            if (endTm != null) {
                inBed = DateUtil2.getMinutesBetweenQuietly(sleep.getStartTime(), endTm);
            }
        } else {
            inBed = DateUtil2.getMinutesBetweenQuietly(sleep.getStartTime(), sleep.getEndTime());
        }
        Log.v("QQSleepData", "handleDataBySnore::StartTime::" + sleep.getStartTime());
        Log.v("QQSleepData", "handleDataBySnore::EndTime::" + sleep.getEndTime());
        Log.v("QQSleepData", "handleDataBySnore::DeepSleep::" + deepTime);
        Log.v("QQSleepData", "handleDataBySnore::LightSleep::" + lightSleep);
        Log.v("QQSleepData", "handleDataBySnore::AwakeSleep::" + awakeSleep);
        Log.v("QQSleepData", "handleDataBySnore::InBed::" + inBed);
        Log.v("QQSleepData", "handleDataBySnore::Quality::" + quality);
        Log.v("QQSleepData", "handleDataBySnore::dtos::" + dtos.toString());

        ArrayList<Float> sleepDetialXPos = new ArrayList<Float>();
        ArrayList<Integer> sleepDetial = new ArrayList<Integer>();
        ArrayList<String> stageTimes = new ArrayList<String>();
        // Same parallel-array rules as the sensor path: both arrays are read from index 0 and must
        // cover the same groups.
        int[] sleepBar = snoreStatistics.getSnoreBarChart();
        String[] sleepDates = snoreStatistics.getMergedDates();
        int currentState = sleepBar[0];
        int arrayLength = sleepBar.length;
        int mergeCount = snoreStatistics.getMergedCount();
        String preTime = sleepDates[0];
        float[] xPos = new float[arrayLength];
        float x_start = 0;
        int mergeRest = snoreStatistics.getMergedSurplus();
        float rect_distance;
        if (mergeRest != 0) {
            rect_distance = (AppConstants.LAST_INDEX - DensityUtil.dip2px(context, 30f)) / 640f * 594f
                    / ((arrayLength - 1) * mergeCount + mergeRest);
        } else {
            rect_distance = (AppConstants.LAST_INDEX - DensityUtil.dip2px(context, 30f)) / 640f * 594f
                    / (arrayLength * mergeCount);
        }
        if (mergeRest != 0) {
            for (int i = 0; i < arrayLength - 1; i++) {
                xPos[i] = mergeCount * rect_distance;
            }
            xPos[arrayLength - 1] = mergeRest * rect_distance;
        } else {
            for (int i = 0; i < arrayLength; i++) {
                xPos[i] = mergeCount * rect_distance;
            }
        }
        for (int i = 0; i < arrayLength; i++) {
            if (sleepBar[i] != currentState) {
                sleepDetial.add(currentState);
                stageTimes.add(preTime);
                currentState = sleepBar[i];
                preTime = sleepDates[i];
                sleepDetialXPos.add(x_start);
                x_start = 0 + xPos[i];
            } else {
                x_start += xPos[i];
                preTime = sleepDates[i];
            }
            // 到最后的处理，刷新
            if (i == arrayLength - 1) {
                if (x_start != 0) {
                    sleepDetialXPos.add(x_start);
                    sleepDetial.add(currentState);
                    stageTimes.add(preTime);
                }
            }
        }
        Log.v("QQSleepData", "sleepDetial::" + sleepDetial.toString());
        Log.v("QQSleepData", "sleepTime::" + stageTimes.toString());

        qqSleepData.setSleepId(sleep.getSleepId());
        qqSleepData.setStartTime(sleep.getStartTime()).setEndTime(sleep.getEndTime()).setTotalTime(String.valueOf(inBed));
        // deepTime is stored here; in the sensor path it equals deepSleep, so both paths report
        // the fitted deep value.
        qqSleepData.setDeepSleep(String.valueOf(deepTime)).setLightSleep(String.valueOf(lightSleep)).setAwakeSleep(String.valueOf(awakeSleep));
        qqSleepData.setSleepQuality(String.valueOf((int) quality));
        qqSleepData.setStages(sleepDetial,stageTimes);
        qqSleepData.buildDetail();
        return qqSleepData;
    }

    public String getSleepId() {
        return sleepId;
    }

    public void setSleepId(String sleepId) {
        this.sleepId = sleepId;
    }
}
