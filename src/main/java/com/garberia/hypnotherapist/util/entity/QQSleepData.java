/*
 * Builds export summaries from stored sleep sessions. getSleepData loads the member's sessions
 * through findByQQHealth and sends each one to handleData or handleDataBySnore, depending on its
 * source type. Both paths work out the in-bed span, the stage durations, a quality score and runs
 * of equal state from the per-interval chart. Each path then calls setData and then
 * handleDetailData, which turns those runs into a "[seconds,state]" detail string. Times stay as
 * text throughout, and handleDetailData replaces StartTime and EndTime with second timestamps, so
 * it must run after both times and setData have been set.
 */
package com.garberia.hypnotherapist.util.entity;

import android.content.Context;
import android.util.Log;

import com.garberia.hypnotherapist.util.constant.Constant;
import com.garberia.hypnotherapist.util.dao.ifcImpl.MendaleSleepAllIfcImpl;
import com.garberia.hypnotherapist.util.dao.ifcImpl.MendaleSleepIfcImpl;
import com.garberia.hypnotherapist.util.dao.ifcImpl.SnoreIfcImpl;
import com.garberia.hypnotherapist.util.data.DensityUtil;
import com.garberia.hypnotherapist.util.data.SharedPreferencesUtil;
import com.garberia.hypnotherapist.util.data.TimeAndDateProcess;
import com.garberia.hypnotherapist.util.sensor.SleepAlgorithm;
import com.garberia.hypnotherapist.util.snore.SnoreAlgorithm;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * @desc 处理qq传过来的数据类
 */
public class QQSleepData {

    /**
     * Shared object handed out by newInstance; clear() sets it back to null so the next
     * newInstance call builds a fresh one.
     */
    private static QQSleepData instance;
    /**
     * Captured at construction and set to null by clear().
     */
    private Context context;

    /**
     * Start and end hold the stored date strings until handleDetailData, which swaps them for
     * second-level timestamp strings, or null when a time cannot be parsed.
     */
    private String EndTime;
    private String StartTime;
    /**
     * Decimal strings of integers: TotalTime is the in-bed span, and the three stage fields are
     * the durations after correction.
     */
    private String TotalTime;
    private String LightSleep;
    private String DeepSleep;
    private String AwakeSleep;
    private String SleepQuality;

    /**
     * Built by handleDetailData as comma-separated "[timestamp,code]" pairs.
     */
    private String Detail;
    private String SleepID;

    /**
     * Parallel lists given by setData: one state per merged run, and the date of the last record
     * in that run, until handleDetailData shifts the times.
     */
    private ArrayList<Integer> SleepDetail;
    private ArrayList<String> SleepTime;

    /**
     * Private, so outside callers go through newInstance; the static builders below call it
     * directly, so each exported session is its own object.
     */
    private QQSleepData(Context context) {
        this.context = context;
    }

    /**
     * Lazy singleton: only the first context passed is kept, and later ones are ignored until
     * clear() drops the instance.
     */
    public static QQSleepData newInstance(Context context) {
        if (instance == null) {
            instance = new QQSleepData(context);
        }
        return instance;
    }

    public String getEndTime() {
        return EndTime;
    }

    /**
     * Returns this so the builders can chain setters.
     */
    public QQSleepData setEndTime(String endTime) {
        EndTime = endTime;
        return this;
    }

    public String getStartTime() {
        return StartTime;
    }

    public QQSleepData setStartTime(String startTime) {
        StartTime = startTime;
        return this;
    }

    public String getTotalTime() {
        return TotalTime;
    }

    public QQSleepData setTotalTime(String totalTime) {
        TotalTime = totalTime;
        return this;
    }

    public String getLightSleep() {
        return LightSleep;
    }

    public QQSleepData setLightSleep(String lightSleep) {
        LightSleep = lightSleep;
        return this;
    }

    public String getDeepSleep() {
        return DeepSleep;
    }

    public QQSleepData setDeepSleep(String deepSleep) {
        DeepSleep = deepSleep;
        return this;
    }

    public String getAwakeSleep() {
        return AwakeSleep;
    }

    public QQSleepData setAwakeSleep(String awakeSleep) {
        AwakeSleep = awakeSleep;
        return this;
    }

    public String getSleepQuality() {
        return SleepQuality;
    }

    public QQSleepData setSleepQuality(String sleepQuality) {
        SleepQuality = sleepQuality;
        return this;
    }

    public String getDetail() {
        return Detail;
    }

    public void setDetail(String detail) {
        Detail = detail;
    }

    @Override
    public String toString() {
        return "QQSleepDate [EndTime=" + EndTime + ", StartTime=" + StartTime
                + ", TotalTime=" + TotalTime + ", LightSleep=" + LightSleep
                + ", DeepSleep=" + DeepSleep + ", AwakeSleep=" + AwakeSleep
                + ", SleepQuality=" + SleepQuality + ", Detail=" + Detail + "]";
    }

    /**
     * 根据两个list整合成睡眠详细数据，格式为 [秒级时间戳,状态],[秒级时间戳,状态]...
     */
    public void handleDetailData() {
        // Each run's time is the date of its last record, so dropping the final entry and putting
        // StartTime in front makes entry i the moment run i begins. Example: states [0,0,1] at
        // dates [a,b,c] give runs (0,b) and (1,c); after the shift the times are [StartTime,b].
        // setData must have been called with a non-empty time list, or this line throws.
        SleepTime.remove(SleepTime.size() - 1);
        SleepTime.add(0, StartTime);

        StringBuilder builder = new StringBuilder();
        // Indexes SleepTime with the state index, relying on the shift keeping both lists the same
        // size; the example above yields [ts(StartTime),3],[ts(b),2].
        for (int i = 0; i < SleepDetail.size(); i++) {

            if (i != 0) {
                builder.append(",");
            }
            builder.append("[");
            builder.append(getTimeStamp(SleepTime.get(i)));
            builder.append(",");

            // 状态编号转换为输出值
            switch (SleepDetail.get(i)) {
                // Codes are reversed, 0 to 3, 1 to 2 and 2 to 1; any other state appends nothing
                // and leaves "[timestamp,]".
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

        // Runs last because the loop above still needs StartTime as a date string.
        StartTime = getTimeStamp(StartTime);
        EndTime = getTimeStamp(EndTime);
        Log.v("QQSleepData", "detail::" + builder.toString());
    }

    /**
     * Stores the caller's lists as they are; handleDetailData later changes SleepTime in place.
     */
    public void setData(ArrayList<Integer> sleepDetial,
                        ArrayList<String> sleepTime) {
        this.SleepDetail = sleepDetial;
        this.SleepTime = sleepTime;
    }

    /**
     * Fields are nulled in order, so if setData was never called, SleepDetail.clear() throws; the
     * exception is caught and printed, and both lists stay null.
     */
    public void clear() {

        try {
            EndTime = null;
            StartTime = null;
            TotalTime = null;
            LightSleep = null;
            DeepSleep = null;
            AwakeSleep = null;
            SleepQuality = null;
            Detail = null;
            context = null;
            instance = null;

            SleepDetail.clear();
            SleepDetail = null;
            SleepTime.clear();
            SleepTime = null;

            System.gc();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 将时间字符串转换为秒级时间戳（取毫秒数的前10位），解析失败返回null
     */
    public String getTimeStamp(String time) {

        // Tries the millisecond pattern first and then the minute pattern, both in the default
        // time zone. The first ten digits of a 13-digit epoch-millisecond value are its seconds,
        // e.g. 1400000000123 gives "1400000000". It returns null when both parses fail, including
        // for a null input.
        String datetime = null;

        try {
            SimpleDateFormat format = new SimpleDateFormat(
                    "yyyy-MM-dd HH:mm:ss.SSS");
            Date date = format.parse(time);
            datetime = String.valueOf(date.getTime()).substring(0, 10);

        } catch (Exception e) {
            e.printStackTrace();
            try {
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                Date date = format.parse(time);
                datetime = String.valueOf(date.getTime()).substring(0, 10);
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }

        return datetime;

    }

    /**
     * Each session gets its own try block, so one that throws is printed and skipped while the
     * rest are still returned; no sessions gives an empty list.
     */
    public static List<QQSleepData> getSleepData(Context context) {

        MendaleSleepIfcImpl mifc = new MendaleSleepIfcImpl(context);
        MendaleSleepAllIfcImpl allIfc = new MendaleSleepAllIfcImpl(context);
        new SnoreIfcImpl(context);

        SleepAlgorithm algorithm = new SleepAlgorithm();
        SnoreAlgorithm snoreAlgorithm = new SnoreAlgorithm();

        List<QQSleepData> list = new ArrayList<QQSleepData>();

        ArrayList<Medix_Pub_Sync_Sleep> sleeps = allIfc
                .findByQQHealth(SharedPreferencesUtil.getMemberId(context));
        for (Medix_Pub_Sync_Sleep sleep : sleeps) {
            try {

                Log.v("getSleepData", "sleep::" + sleep.toString());
                Log.v("getSleepData", "sleepID::" + sleep.getSleepID());
                List<Medix_Pub_Sync_SleepDetail> entities = null;

                // Source type 2 goes through SnoreAlgorithm, and every other type through
                // SleepAlgorithm; both load the detail records the same way.
                switch (sleep.getSourceType()) {
                    case 2:
                        entities = mifc.findAll(sleep.getSleepID(),
                                SharedPreferencesUtil.getMemberId(context));

                        Log.v("getSleepData", "entities::" + entities.toString());
                        Log.v("getSleepData", "entities::" + entities.size());

                        QQSleepData qqSleepData = handleDataBySnore(context,
                                mifc, snoreAlgorithm, sleep, entities);
                        list.add(qqSleepData);

                        break;

                    default:
                        entities = mifc.findAll(sleep.getSleepID(),
                                SharedPreferencesUtil.getMemberId(context));

                        Log.v("getSleepData", "dtos::" + entities.toString());
                        Log.v("getSleepData", "dtos::" + entities.size());

                        list.add(handleData(context, mifc, algorithm, sleep,
                                entities));
                        break;
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return list;
    }

    /**
     * Sensor path: the in-bed span, stage durations from SleepAlgorithm scaled by 2 and AddNum, a
     * quality score and the merged state chart.
     */
    private static QQSleepData handleData(Context context,
                                          MendaleSleepIfcImpl mifc, SleepAlgorithm algorithm,
                                          Medix_Pub_Sync_Sleep sleep, List<Medix_Pub_Sync_SleepDetail> dtos) {

        QQSleepData qqSleepData = new QQSleepData(context);

        // 在床时间，没有结束时间时用最后一条记录的时间
        int InBed = TimeAndDateProcess.InBedint(sleep.getStartDate(),
                sleep.getEndDate());
        String LastDate = null;
        // An in-bed span of 0 means the end date gave nothing usable, so the time of the session's
        // last detail record stands in; if there is none, InBed stays 0.
        if (InBed == 0) {
            LastDate = mifc.findLastDate(
                    SharedPreferencesUtil.getMemberId(context),
                    sleep.getSleepID());
            if (LastDate != null) {
                InBed = TimeAndDateProcess.InBedint(sleep.getStartDate(),
                        LastDate);
            }
        }
        // Must run before the getters below, which read what it computed.
        algorithm.loadDate(dtos);
        int DeepTime = 2 * algorithm.getDeepTime() * algorithm.getAddNum();
        int ShallowTime = 2 * algorithm.getShallowTime() * algorithm.getAddNum();
        int WakeTime = 2 * algorithm.getWakeTime() * algorithm.getAddNum();
        if ((DeepTime + ShallowTime + WakeTime) != InBed) {// 各阶段之和与在床时间不一致时修正差值
            // The difference comes off wake first, then light, then deep, using the first one that
            // stays positive; if none can, the stages are left alone. Example: deep 100, light
            // 200, wake 50 and in bed 330 give a surplus of 20, so wake becomes 30. A negative
            // surplus adds to wake.
            int surplus = DeepTime + ShallowTime + WakeTime - InBed;
            if (WakeTime - surplus > 0) {
                WakeTime -= surplus;
            } else if (ShallowTime - surplus > 0) {
                ShallowTime -= surplus;
            } else {
                if (DeepTime - surplus > 0) {
                    DeepTime -= surplus;
                }
            }
        }

        // 睡眠效率 = (深睡 + 浅睡) / 在床时间
        float xiaolv = ((float) (DeepTime + ShallowTime)) / InBed;

        // 深睡比例低时降低系数
        float shendu = 0;
        float shenduxishu = 1;
        if (DeepTime != 0) {
            shendu = (float) DeepTime / (DeepTime + ShallowTime);
        }
        // shendu is deep over deep plus light. Below 0.25 the factor is 0.8, below 0.3 it is 0.9,
        // and otherwise it stays 1; e.g. 100/300 ≈ 0.333 keeps 1.
        if (shendu < 0.25) {
            shenduxishu = (float) 0.80;
        } else if (shendu < 0.3) {
            shenduxishu = (float) 0.90;
        }

        // 醒来状态系数
        float xilaixishu = (float) 0.9;
        // Wake-up states 0 to 4 map to 1.0 down to 0.6 in steps of 0.1; any other value keeps 0.9.
        switch (sleep.getWakeupState()) {
            case 0:
                xilaixishu = (float) 1.0;
                break;
            case 1:
                xilaixishu = (float) 0.9;
                break;
            case 2:
                xilaixishu = (float) 0.8;
                break;
            case 3:
                xilaixishu = (float) 0.7;
                break;
            case 4:
                xilaixishu = (float) 0.6;
                break;
        }

        // Example: efficiency 300/330 ≈ 0.909, wake-up state 1 (0.9) and deep factor 1 give 81.8,
        // stored as 81 after the int cast. A score above 100 is reported as 0.
        float Quality = 100 * xiaolv * xilaixishu * shenduxishu;
        if (Quality > 100) {
            Quality = 0;
        }
        // TotalTime gets the raw in-bed span again: from the end date when that gives a nonzero
        // span, otherwise from the last record's date when one was found.
        if (TimeAndDateProcess.InBedint(sleep.getStartDate(),
                sleep.getEndDate()) == 0) {
            if (LastDate != null) {
                InBed = TimeAndDateProcess.InBedint(sleep.getStartDate(),
                        LastDate);
            }
        } else {
            InBed = TimeAndDateProcess.InBedint(sleep.getStartDate(),
                    sleep.getEndDate());
        }

        ArrayList<Float> with = new ArrayList<Float>();

        ArrayList<Integer> sleepDetial = new ArrayList<Integer>();
        ArrayList<String> sleepTime = new ArrayList<String>();

        // Chart states and their record dates are parallel arrays; index 0 is read directly, so
        // both must be non-empty.
        int[] DataBarChar = algorithm.getSleepBarChar();

        String[] RecordDateAdd = algorithm.getRecordDateAdd();

        float sigle = 0;
        int Sleep = DataBarChar[0];
        int size = DataBarChar.length;
        int AddNum = algorithm.getAddNum();
        String timeString = RecordDateAdd[0];
        float BarWith[] = new float[size];

        // Each bar stands for AddNum records, except that when Surplus is nonzero the last bar
        // stands for Surplus records.
        int Surplus = algorithm.getSurplus();

        int WITH_SCALE = 640;
        // Widths scale a 594-of-640 layout width to the screen width minus 30dp.
        int AllWith = Constant.WIDTH_PIXELS - DensityUtil.dip2px(context, 30);
        float RatioWidth = ((float) AllWith) / WITH_SCALE;
        int sum;
        if (Surplus == 0) {
            sum = (size) * AddNum;
        } else {
            sum = (size - 1) * AddNum + Surplus;
        }

        // Example: Surplus 0 and 10 bars of 3 records give a sum of 30, so each record gets a
        // thirtieth of the drawn width and each bar three of those.
        float EachWith = (594 * RatioWidth) / sum;

        if (Surplus == 0) {
            for (int i = 0; i < size; i++) {
                BarWith[i] = EachWith * AddNum;
            }
        } else {
            for (int i = 0; i < size - 1; i++) {
                BarWith[i] = EachWith * AddNum;
            }
            BarWith[size - 1] = EachWith * Surplus;
        }
        // 合并相邻的相同状态，记录每段的状态和时间
        for (int i = 0; i < size; i++) {

            // On a state change the finished run is stored with the date of its last record, and a
            // new run starts at index i; otherwise the run grows and its date moves to index i.
            if (DataBarChar[i] != Sleep) {
                sleepDetial.add(Sleep);
                sleepTime.add(timeString);

                Sleep = DataBarChar[i];
                timeString = RecordDateAdd[i];

                with.add(sigle);
                sigle = 0;

                sigle += BarWith[i];
            } else {
                sigle += BarWith[i];

                timeString = RecordDateAdd[i];
            }
        }
        // The loop stores a run only when the next one starts, so the final run is added here.
        if (sigle != 0) {
            with.add(sigle);

            sleepDetial.add(Sleep);

            sleepTime.add(timeString);
        }

        Log.v("QQSleepData", "sleepDetial::" + sleepDetial.toString());
        Log.v("QQSleepData", "sleepTime::" + sleepTime.toString());

        // Start and end stay as the stored strings here; handleDetailData converts them at the
        // end.
        qqSleepData.setSleepID(sleep.getSleepID());

        qqSleepData
                .setStartTime(sleep.getStartDate())
                .setEndTime(sleep.getEndDate())
                .setTotalTime(String.valueOf(InBed));

        qqSleepData.setDeepSleep(String.valueOf(DeepTime))
                .setLightSleep(String.valueOf(ShallowTime))
                .setAwakeSleep(String.valueOf(WakeTime));

        qqSleepData.setSleepQuality(String.valueOf((int) Quality));

        qqSleepData.setData(sleepDetial, sleepTime);

        // Must follow setData, since it reads the two lists just set.
        qqSleepData.handleDetailData();

        return qqSleepData;
    }

    /**
     * Snore path: the same in-bed, correction, score and run-merging steps as handleData, but
     * stage durations come unscaled from SnoreAlgorithm, and the chart, run size and remainder
     * come from its merged getters.
     */
    private static QQSleepData handleDataBySnore(Context context,
                                                 MendaleSleepIfcImpl mifc, SnoreAlgorithm algorithm,
                                                 Medix_Pub_Sync_Sleep sleep, List<Medix_Pub_Sync_SleepDetail> dtos) {

        QQSleepData qqSleepData = new QQSleepData(context);

        // 在床时间，没有结束时间时用最后一条记录的时间
        int InBed = TimeAndDateProcess.InBedint(sleep.getStartDate(),
                sleep.getEndDate());
        String LastDate = null;
        if (InBed == 0) {
            LastDate = mifc.findLastDate(
                    SharedPreferencesUtil.getMemberId(context),
                    sleep.getSleepID());
            if (LastDate != null) {
                InBed = TimeAndDateProcess.InBedint(sleep.getStartDate(),
                        LastDate);
            }
        }
        // Has to run before the getters below read its results.
        algorithm.handleData2(dtos);

        int DeepTime = algorithm.getDeepTime();
        int ShallowTime = algorithm.getShallowTime();
        int WakeTime = algorithm.getWakeUpTime();

        if ((DeepTime + ShallowTime + WakeTime) != InBed) {// 各阶段之和与在床时间不一致时修正差值
            // Same order as in handleData: wake first, then light, then deep.
            int surplus = DeepTime + ShallowTime + WakeTime - InBed;
            if (WakeTime - surplus > 0) {
                WakeTime -= surplus;
            } else if (ShallowTime - surplus > 0) {
                ShallowTime -= surplus;
            } else {
                if (DeepTime - surplus > 0) {
                    DeepTime -= surplus;
                }
            }
        }

        // 睡眠效率 = (深睡 + 浅睡) / 在床时间
        float xiaolv = ((float) (DeepTime + ShallowTime)) / InBed;

        float shendu = 0;
        float shenduxishu = 1;
        if (DeepTime != 0) {
            shendu = (float) DeepTime / (DeepTime + ShallowTime);
        }
        // Same deep-ratio factor as handleData: below 0.25 gives 0.8, and below 0.3 gives 0.9.
        if (shendu < 0.25) {
            shenduxishu = (float) 0.80;
        } else if (shendu < 0.3) {
            shenduxishu = (float) 0.90;
        }

        // 醒来状态系数
        float xilaixishu = (float) 0.9;
        switch (sleep.getWakeupState()) {
            case 0:
                xilaixishu = (float) 1.0;
                break;
            case 1:
                xilaixishu = (float) 0.9;
                break;
            case 2:
                xilaixishu = (float) 0.8;
                break;
            case 3:
                xilaixishu = (float) 0.7;
                break;
            case 4:
                xilaixishu = (float) 0.6;
                break;
        }

        // A score above 100 is reported as 0, and the int cast below drops the fraction.
        float Quality = 100 * xiaolv * xilaixishu * shenduxishu;
        if (Quality > 100) {
            Quality = 0;
        }

        if (TimeAndDateProcess.InBedint(sleep.getStartDate(),
                sleep.getEndDate()) == 0) {
            if (LastDate != null) {
                InBed = TimeAndDateProcess.InBedint(sleep.getStartDate(),
                        LastDate);
            }
        } else {
            InBed = TimeAndDateProcess.InBedint(sleep.getStartDate(),
                    sleep.getEndDate());
        }

        Log.v("QQSleepData", "handleDataBySnore::StartTime::"
                + sleep.getStartDate());
        Log.v("QQSleepData", "handleDataBySnore::EndTime::"
                + sleep.getEndDate());
        Log.v("QQSleepData", "handleDataBySnore::DeepSleep::" + DeepTime);
        Log.v("QQSleepData", "handleDataBySnore::LightSleep::" + ShallowTime);
        Log.v("QQSleepData", "handleDataBySnore::AwakeSleep::" + WakeTime);
        Log.v("QQSleepData", "handleDataBySnore::InBed::" + InBed);
        Log.v("QQSleepData", "handleDataBySnore::Quality::" + Quality);
        Log.v("QQSleepData", "handleDataBySnore::dtos::" + dtos.toString());

        ArrayList<Float> with = new ArrayList<Float>();

        ArrayList<Integer> sleepDetial = new ArrayList<Integer>();
        ArrayList<String> sleepTime = new ArrayList<String>();

        // The merged chart and its dates must be non-empty and the same length; the merge below
        // works as in handleData.
        int[] DataBarChar = algorithm.getSnoreBarChar();

        String[] RecordDateAdd = algorithm.getMergedRecordDate();

        float sigle = 0;
        int Sleep = DataBarChar[0];
        int size = DataBarChar.length;
        int AddNum = algorithm.getMergedCount();
        String timeString = RecordDateAdd[0];
        float BarWith[] = new float[size];

        // When this is nonzero the last bar covers that many records, and every other bar covers
        // getMergedCount records.
        int Surplus = algorithm.getMergedSurplus();

        int WITH_SCALE = 640;
        int AllWith = Constant.WIDTH_PIXELS - DensityUtil.dip2px(context, 30);
        float RatioWidth = ((float) AllWith) / WITH_SCALE;
        int sum;
        if (Surplus == 0) {
            sum = (size) * AddNum;
        } else {
            sum = (size - 1) * AddNum + Surplus;
        }

        float EachWith = (594 * RatioWidth) / sum;

        if (Surplus == 0) {
            for (int i = 0; i < size; i++) {
                BarWith[i] = EachWith * AddNum;
            }
        } else {
            for (int i = 0; i < size - 1; i++) {
                BarWith[i] = EachWith * AddNum;
            }
            BarWith[size - 1] = EachWith * Surplus;
        }
        // 合并相邻的相同状态，记录每段的状态和时间
        for (int i = 0; i < size; i++) {

            if (DataBarChar[i] != Sleep) {
                sleepDetial.add(Sleep);
                sleepTime.add(timeString);

                Sleep = DataBarChar[i];
                timeString = RecordDateAdd[i];

                with.add(sigle);
                sigle = 0;

                sigle += BarWith[i];
            } else {
                sigle += BarWith[i];

                timeString = RecordDateAdd[i];
            }
        }
        // Adds the final run, which the loop leaves open.
        if (sigle != 0) {
            with.add(sigle);

            sleepDetial.add(Sleep);

            sleepTime.add(timeString);
        }

        Log.v("QQSleepData", "sleepDetial::" + sleepDetial.toString());
        Log.v("QQSleepData", "sleepTime::" + sleepTime.toString());

        qqSleepData.setSleepID(sleep.getSleepID());

        qqSleepData
                .setStartTime(sleep.getStartDate())
                .setEndTime(sleep.getEndDate())
                .setTotalTime(String.valueOf(InBed));

        qqSleepData.setDeepSleep(String.valueOf(DeepTime))
                .setLightSleep(String.valueOf(ShallowTime))
                .setAwakeSleep(String.valueOf(WakeTime));

        qqSleepData.setSleepQuality(String.valueOf((int) Quality));

        qqSleepData.setData(sleepDetial, sleepTime);

        // Turns the runs into Detail and converts start and end to second timestamps.
        qqSleepData.handleDetailData();

        return qqSleepData;
    }

    /**
     * Copied from the session by the builders; clear() does not reset it.
     */
    public String getSleepID() {
        return SleepID;
    }

    public void setSleepID(String sleepID) {
        SleepID = sleepID;
    }

}
