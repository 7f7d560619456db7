/*
 * Keeps live counters for a sleep session and turns a night's list of records into bar-chart data.
 * While recording, handleDataFor2min sums the positive decibel samples of one window, and
 * handleActCount counts movements, ignoring any that come within 2 seconds of the last one
 * counted. After the night, handleData (snore counts) or handleData2 (movement counts) merges
 * records into buckets, splits the bucket values into three levels and counts the buckets at each
 * level. Both write the same fields, so the chart and duration getters return the results of
 * whichever of the two ran last, and must be called after one of them. canWakeUp is a separate
 * check: it smooths a list of movement counts and compares the last raw count with a baseline and
 * with the smoothed tail.
 */
package com.garberia.hypnotherapist.util.snore;

import android.util.Log;

import com.garberia.hypnotherapist.util.entity.Medix_Pub_Sync_SleepDetail;
import com.garberia.hypnotherapist.util.entity.SnoreEntity;

import java.util.List;

public class SnoreAlgorithm {

    // 缓存 2分钟 内的分贝数据
    private double dbSumFor2min = 0;
    // 缓存 2分钟 内的打鼾次数
    private int snoreCountFor2min = 0;
    // 缓存 2分钟 内的动作次数
    private int actCountFor2min = 0;
    // 上一次的动作时间
    private long lastActTime = 0;

    int dbTimesScope = 0;
    int upTimesScope = 4; // 每次波峰与波谷间隔至少4个定时采集时间的噪音数据
    int downTimesScope = 3; // 每次波谷与波峰间隔至少3个定时采集时间的噪音数据

    int tSnoreMin = 600; // 单次鼾声最小噪音值
    int tSnoreMax = 4000; // 单次鼾声最大噪音值
    int tNoSnoreMin = 1400; // 两次鼾声之间呼吸的最小宽度时间,单位ms
    int tNoSnoreMax = 4000; // 两次鼾声之间呼吸的最大宽度时间,单位ms

    int snoreStartTime = 0;
    int snoreStopTime = 0;
    long snoreTime = 0;
    long noSnoreTime = 0;
    double snore = 50;
    int snoreTimes = 0;

    double dbNew = 0;
    double dbOld = 0;
    int dbTimes = 0;

    int upTimes = 0;
    int downTimes = 0;
    int waveTimes = 0; // 波次计数器
    // 全晚翻身总次数
    int allTurnAroundCount = 0;

    /**
     * Bucket size used by the last merge: 5, 3 or 1 records per bucket. The duration getters also
     * multiply by it.
     */
    private int mergedCount = 5;
    /**
     * Number of records in the last, partial bucket, or 0 when the record count divides evenly by
     * mergedCount.
     */
    private int mergedSurplus = 0;
    private String[] merged_recordDate;
    private int[] SnoreCount;
    /**
     * These are counts of merged buckets, not durations. The getters scale them by 2 ×
     * mergedCount.
     */
    private int DeepTime = 0;
    private int WakeUpTime = 0;
    private int ShallowTime = 0;
    /**
     * One level per merged bucket: 0 at or below the quiet line, 2 at or above the snore line, 1
     * in between. The first and last buckets are forced to 2 when there are more than two buckets.
     */
    private int[] SnoreBarChar;

    /**
     * 处理 2 分钟内的分贝数据
     */
    public void handleDataFor2min(List<Double> tempList, int timesTemp) {
        // Each call starts a new window, so the sum returned by getDecibelFor2min covers only the
        // list passed last.
        dbTimes = 0;
        dbSumFor2min = 0;
        snoreCountFor2min = 0;

        // 分贝总和
        for (double db : tempList) {

            // Zero and negative samples are skipped, not subtracted.
            if (db > 0) {
                dbSumFor2min += db;
            }
        }
        Log.d("test", "handleDataFor2min::dbSumFor2min::" + dbSumFor2min);
    }

    /** 获取打鼾次数 */
    public int getSnoreCountFor2min() {
        return snoreCountFor2min;
    }

    /** 获取 2 分钟内的分贝总和 */
    public double getDecibelFor2min() {
        return dbSumFor2min;
    }

    /** 数据归集并生成相应的柱状图值 */
    public void handleData(List<SnoreEntity> snoreData) {

        try {

            // An empty list still works: mergedCount becomes 1, every array has length 0 and all
            // three durations stay 0.
            int size = snoreData.size();

            String[] recordDate = new String[size];
            int[] snoreCount = new int[size];

            for (int i = 0; i < size; i++) {
                SnoreEntity dto = snoreData.get(i);

                recordDate[i] = dto.getRecordDate();
                snoreCount[i] = dto.getSnoreCount();

                Log.v("SnoreAlgorithm", "handleData::recordDate[" + i + "]::" + recordDate[i]);
                Log.v("SnoreAlgorithm", "handleData::snoreCount[" + i + "]::" + snoreCount[i]);
                Log.v("SnoreAlgorithm", "handleData::decibels[" + i + "]::" + dto.getDecibels());
            }

            // 根据size来合并数据点
            if (size > 120) {
                mergedCount = 5;
            } else if (size > 60) {
                mergedCount = 3;
            } else {
                mergedCount = 1;
            }
            Log.v("SnoreAlgorithm", "handleData::mergedCount::" + mergedCount);

            // Ceiling division. For 100 records in threes, 100 / 3 = 33 remainder 1, which gives
            // 34 buckets with mergedSurplus 1.
            if (size % mergedCount == 0) {
                size = size / mergedCount;
                mergedSurplus = 0;
            } else {
                mergedSurplus = size % mergedCount;
                size = size / mergedCount + 1;
            }
            Log.v("SnoreAlgorithm", "handleData::mergedSize::" + size);
            Log.v("SnoreAlgorithm", "handleData::mergedSurplus::" + mergedSurplus);

            merged_recordDate = new String[size];
            SnoreCount = new int[size];

            for (int i = 0; i < snoreData.size(); i++) {
                // Record i adds to bucket i / mergedCount, so with mergedCount 3, records 0, 1 and
                // 2 all go to bucket 0.
                SnoreCount[i / mergedCount] += snoreCount[i];

                // A bucket takes the date of its last record. A partial final bucket never reaches
                // that position, so the block below sets its date.
                if ((i % mergedCount) == (mergedCount - 1)) {
                    merged_recordDate[i / mergedCount] = recordDate[i];
                }
            }

            if (mergedSurplus > 0) {

                merged_recordDate[size - 1] = recordDate[snoreData.size() - 1];
                // Scales the partial bucket up to a full-bucket equivalent. Integer division
                // happens first: surplus 2, sum 5 and mergedCount 3 give 5 / 2 = 2, then × 3 = 6.
                SnoreCount[size - 1] = (SnoreCount[size - 1] / mergedSurplus)
                        * mergedCount;
            }

            // 计算合并数据点的平均值
            double averageSum = 0;
            double averageSum_small = 0;
            double averageSum_large = 0;
            double average = 0;

            int average_size_small = 0;
            int average_size_large = 0;

            double snoreLine = 0;
            double quietLine = 0;

            // The first and last buckets are left out of the average and of both lines, and are
            // set to level 2 further down.
            if (size > 2) {

                int average_size = 0;

                for (int i = 1; i < size - 1; i++) {

                    // Negative buckets are left out of the mean but still enter the split below,
                    // where they fall on the quiet side.
                    if (SnoreCount[i] >= 0) {
                        averageSum += SnoreCount[i];
                        average_size++;
                    } else {
                        Log.v("SnoreAlgorithm", "handleData::合并点::异常值");
                    }
                }

                average = averageSum / average_size;

                // Splits the interior buckets around the mean. Example: 1, 2, 3, 10 give a mean of
                // 4, a snoreLine of 10 (the mean of the larger values) and a quietLine of 2 (the
                // mean of 1, 2 and 3).
                for (int i = 1; i < size - 1; i++) {

                    if (SnoreCount[i] > average) {
                        average_size_large++;
                        averageSum_large += SnoreCount[i];

                        Log.v("SnoreAlgorithm", "handleData::average_size_large::"
                                + average_size_large);

                    } else {
                        average_size_small++;
                        averageSum_small += SnoreCount[i];

                        Log.v("SnoreAlgorithm", "handleData::average_size_small::"
                                + average_size_small);
                    }
                }

                if (average_size_large > 0) {
                    snoreLine = averageSum_large / average_size_large;
                }

                if (average_size_small > 0) {
                    quietLine = averageSum_small / average_size_small;
                }
            }

            Log.v("SnoreAlgorithm", "handleData::snoreLine::" + snoreLine);
            Log.v("SnoreAlgorithm", "handleData::quietLine::" + quietLine);

            SnoreBarChar = new int[size];
            DeepTime = 0;
            WakeUpTime = 0;
            ShallowTime = 0;

            if (size > 2) {

                // Starts at 2 to count the two end buckets forced to level 2 just below, since the
                // counting loop skips them.
                WakeUpTime = 2;

                SnoreBarChar[0] = 2;
                SnoreBarChar[SnoreBarChar.length - 1] = 2;

                for (int i = 1; i < size - 1; i++) {

                    // With the example lines, 1 and 2 map to 0, 3 maps to 1 and 10 maps to 2.
                    if (SnoreCount[i] <= quietLine) {
                        SnoreBarChar[i] = 0;

                    } else if (SnoreCount[i] >= snoreLine) {
                        SnoreBarChar[i] = 2;

                    } else {
                        SnoreBarChar[i] = 1;
                    }
                }

                // Marks everything before the first level-1 bucket as 2. If no bucket is level 1,
                // the loop runs to the end of the array and every bucket becomes 2.
                for (int i = 1; i < size && SnoreBarChar[i] != 1; i++) {
                    Log.e("handleData", "sleepStartIndex::" + i);
                    SnoreBarChar[i] = 2;
                }

                // Does the same from the end backwards, so the buckets after the last level-1
                // bucket become 2.
                for (int i = size - 2; i > 0 && SnoreBarChar[i] != 1; i--) {
                    Log.e("handleData", "sleepStpoIndex::" + i);
                    SnoreBarChar[i] = 2;
                }

                // Works left to right and skips the two buckets at each end. A 0 that follows a 2
                // becomes 1, so the sequence 2, 0, 0 becomes 2, 1, 0, because the changed bucket
                // is no longer 2.
                for (int i = 2; i < size - 2; i++) {

                    if ((SnoreBarChar[i] == 0)
                            && (SnoreBarChar[i - 1] == 2)) {
                        SnoreBarChar[i] = 1;
                    }
                }

                // Counts only the interior buckets. WakeUpTime adds to the 2 set above.
                for (int i = 1; i < size - 1; i++) {

                    if (SnoreBarChar[i] == 0) {
                        DeepTime++;

                    } else if (SnoreBarChar[i] == 2) {
                        WakeUpTime++;

                    } else {
                        ShallowTime++;
                    }
                }

            } else {
                // With two buckets or fewer, this loop runs zero times, so WakeUpTime stays 0 and
                // every SnoreBarChar entry stays 0. handleData2 handles this case differently.
                WakeUpTime = 0;
                for (int i = 1; i < size - 1; i++) {
                    WakeUpTime++;
                    SnoreBarChar[i] = 2;
                }
            }

        } catch (Exception ex) {
            // Any exception is printed and swallowed. Callers get no signal, and the getters
            // return whatever the fields hold.
            ex.printStackTrace();
        }
    }

    /** 数据归集并生成相应的柱状图值 */
    public void handleData2(List<Medix_Pub_Sync_SleepDetail> snoreData) {

        try {

            // Follows the same merge and leveling steps as handleData, but uses each record's
            // movement count as its value.
            int size = snoreData.size();

            String[] recordDate = new String[size];
            int[] snoreCount = new int[size];

            // Reset here, so the total covers only this list. Only this method sets it.
            allTurnAroundCount = 0;

            for (int i = 0; i < size; i++) {
                Medix_Pub_Sync_SleepDetail dto = snoreData.get(i);

                recordDate[i] = dto.getRecordDate();
                snoreCount[i] = dto.getActCount();
                // The total is taken from the raw records, before merging or scaling of the
                // partial bucket.
                allTurnAroundCount += dto.getActCount();

                Log.v("SnoreAlgorithm", "handleData2::recordDate[" + i + "]::"
                        + recordDate[i]);
                Log.v("SnoreAlgorithm", "handleData2::snoreCount[" + i + "]::"
                        + snoreCount[i]);

                Log.v("SnoreAlgorithm", "handleData2::decibels[" + i + "]::"
                        + dto.getSleepQuality());
            }

            if (size > 120) {
                mergedCount = 5;
            } else if (size > 60) {
                mergedCount = 3;
            } else {
                mergedCount = 1;
            }
            Log.v("SnoreAlgorithm", "handleData2::mergedCount::" + mergedCount);

            if (size % mergedCount == 0) {
                size = size / mergedCount;
                mergedSurplus = 0;
            } else {
                mergedSurplus = size % mergedCount;
                size = size / mergedCount + 1;
            }
            Log.v("SnoreAlgorithm", "handleData2::mergedSize::" + size);
            Log.v("SnoreAlgorithm", "handleData2::mergedSurplus::" + mergedSurplus);

            merged_recordDate = new String[size];
            SnoreCount = new int[size];

            for (int i = 0; i < snoreData.size(); i++) {
                SnoreCount[i / mergedCount] += snoreCount[i];

                if ((i % mergedCount) == (mergedCount - 1)) {
                    merged_recordDate[i / mergedCount] = recordDate[i];
                }
            }

            if (mergedSurplus > 0) {

                merged_recordDate[size - 1] = recordDate[snoreData.size() - 1];
                SnoreCount[size - 1] = (SnoreCount[size - 1] / mergedSurplus)
                        * mergedCount;
            }

            double averageSum = 0;
            double averageSum_small = 0;
            double averageSum_large = 0;
            double average = 0;

            int average_size_small = 0;
            int average_size_large = 0;

            double snoreLine = 0;
            double quietLine = 0;

            if (size > 2) {

                int average_size = 0;
                Log.v("SnoreAlgorithm", "handleData::第一个点::"
                        + merged_recordDate[0] + "合并点::" + SnoreCount[0]);
                for (int i = 1; i < size - 1; i++) {

                    if (SnoreCount[i] >= 0) {
                        averageSum += SnoreCount[i];
                        average_size++;

                        Log.v("SnoreAlgorithm", "handleData::合并点时间::"
                                + merged_recordDate[i] + "合并点::"
                                + SnoreCount[i]);

                    } else {
                        Log.v("SnoreAlgorithm", "handleData2::合并点::异常值");
                    }
                }

                Log.v("SnoreAlgorithm", "handleData::最后一个点::"
                        + merged_recordDate[merged_recordDate.length - 1] + "合并点::"
                        + SnoreCount[SnoreCount.length - 1]);

                average = averageSum / average_size;

                for (int i = 1; i < size - 1; i++) {

                    if (SnoreCount[i] > average) {
                        average_size_large++;
                        averageSum_large += SnoreCount[i];

                        Log.v("SnoreAlgorithm", "handleData2::average_size_large::"
                                + average_size_large);

                    } else {
                        average_size_small++;
                        averageSum_small += SnoreCount[i];

                        Log.v("SnoreAlgorithm", "handleData2::average_size_small::"
                                + average_size_small);
                    }
                }

                if (average_size_large > 0) {
                    snoreLine = averageSum_large / average_size_large;
                }

                if (average_size_small > 0) {
                    quietLine = averageSum_small / average_size_small;
                }
            }

            Log.v("SnoreAlgorithm", "handleData2::snoreLine::" + snoreLine);
            Log.v("SnoreAlgorithm", "handleData2::quietLine::" + quietLine);

            SnoreBarChar = new int[size];
            DeepTime = 0;
            WakeUpTime = 0;
            ShallowTime = 0;

            if (size > 2) {

                WakeUpTime = 2;

                SnoreBarChar[0] = 2;
                SnoreBarChar[SnoreBarChar.length - 1] = 2;

                for (int i = 1; i < size - 1; i++) {

                    if (SnoreCount[i] <= quietLine) {
                        SnoreBarChar[i] = 0;

                    } else if (SnoreCount[i] >= snoreLine) {
                        SnoreBarChar[i] = 2;

                    } else {
                        SnoreBarChar[i] = 1;
                    }
                }

                for (int i = 1; i < size && SnoreBarChar[i] != 1; i++) {
                    Log.e("SnoreAlgorithm", "handleData2::sleepStartIndex::" + i);
                    SnoreBarChar[i] = 2;
                }

                for (int i = size - 2; i > 0 && SnoreBarChar[i] != 1; i--) {
                    Log.e("SnoreAlgorithm", "handleData2::sleepStpoIndex::" + i);
                    SnoreBarChar[i] = 2;
                }

                for (int i = 2; i < size - 2; i++) {

                    if ((SnoreBarChar[i] == 0)
                            && (SnoreBarChar[i - 1] == 2)) {
                        SnoreBarChar[i] = 1;
                    }
                }

                for (int i = 1; i < size - 1; i++) {

                    if (SnoreBarChar[i] == 0) {
                        DeepTime++;

                    } else if (SnoreBarChar[i] == 2) {
                        WakeUpTime++;

                    } else {
                        ShallowTime++;
                    }
                }

            } else {
                WakeUpTime = 0;
                // Unlike handleData, this loop covers every index, so with one or two buckets all
                // of them become level 2 and WakeUpTime equals the bucket count.
                for (int i = 0; i < size; i++) {
                    WakeUpTime++;
                    SnoreBarChar[i] = 2;
                }
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * 与上一次动作间隔超过2秒时，累加动作次数
     *
     * @param nowTime 当前时间
     */
    public void handleActCount(long nowTime) {

        // Example: calls at 10000, 11500 and 12100 ms are counted at 10000 and 12100. lastActTime
        // moves only when a movement is counted, so frequent calls do not push the window forward.
        if ((nowTime - lastActTime) > (2 * 1000)) {
            lastActTime = nowTime;
            actCountFor2min++;
            Log.d("test", "actCountFor2min动作次数::" + actCountFor2min);
        }
    }

    /**
     * 是否叫醒
     *
     * @param list_device 睡眠数据
     */
    @SuppressWarnings("unused")
    public boolean canWakeUp(List<Medix_Pub_Sync_SleepDetail> list_device) {

        // The list must not be empty, because get(count - 1) below would throw for index -1.
        int count = list_device.size();
        double dataAvg = 0;
        double[] dataArr = new double[count];

        // The last raw movement count, which is what the final test below checks.
        double dataLast = list_device.get(count - 1).getActCount();
        boolean wake = false;

        double dataSum1 = 0.0;
        double dataSumMax = 0.0;
        double dataSumMin = 0.0;
        double dataSum0 = 0.0;

        double dataMax = 0.0d;
        double dataMin = 100000.0d;

        int countMax = 0;
        int countMin = 0;
        int count0 = 0;

        for (int i = 0; i < count; i++) {
            // 利用每条的命令加速度 add相加
            Medix_Pub_Sync_SleepDetail pubSyncSleepDetailBean = list_device
                    .get(i);
            double dataTemp = pubSyncSleepDetailBean.getActCount();
            dataSum1 += dataTemp;

            if (dataMax <= dataTemp) {
                dataMax = dataTemp;
            }
            if (dataMin >= dataTemp) {
                dataMin = dataTemp;
            }
        }
        // The plain mean of all counts, used to split the values into a high half and a low half.
        double dataAvg1 = dataSum1 / count;

        for (int i = 0; i < count; i++) {

            Medix_Pub_Sync_SleepDetail dto = list_device.get(i);
            double dataTemp = dto.getActCount();
            if (dataTemp > dataAvg1) {
                countMax++;
                dataSumMax += dataTemp;
            } else {
                countMin++;
                dataSumMin += dataTemp;
            }
        }
        // If every count is equal, countMax is 0 and this gives NaN. The band test below then
        // fails for every point, dataAvg becomes NaN and canWakeUp returns false.
        double dataAvgMax = dataSumMax / countMax;
        double dataAvgMin = dataSumMin / countMin;

        for (int i = 0; i < count; i++) {

            Medix_Pub_Sync_SleepDetail dto = list_device.get(i);
            double dataTemp = dto.getActCount();
            // Keeps the points that lie between the mean of the low half and the mean of the high
            // half. Example: 0, 2, 4, 10 have mean 4, a band from 2 to 10 and a kept mean of 16 /
            // 3 ≈ 5.33. The baseline computed next is then (5.33 + 2) / 2 ≈ 3.67.
            if (dataTemp <= dataAvgMax && dataTemp >= dataAvgMin) {
                count0++;
                dataSum0 += dataTemp;
            }

            // A copy of the raw counts, which calcSleepQuality overwrites in place with smoothed
            // values.
            dataArr[i] = dataTemp;
        }
        // The baseline below is the midpoint between this band mean and the low-half mean.
        double dataAvg0 = dataSum0 / count0;

        // 平均后正确的一个值
        dataAvg = (dataAvg0 + dataAvgMin) / 2;

        // 利用低通滤波对数据进行过滤
        double[] dataFintArr = calcSleepQuality(dataAvg, dataArr);

        // 最后几个点的平均值
        double dataLastAvg = calcLastDatas(dataFintArr);

        // Wake only when the last raw count is above the baseline and no higher than the smoothed
        // mean of the last few points.
        if (dataLast > dataAvg && dataLast <= dataLastAvg) {
            wake = true;
        }
        return wake;
    }

    /**
     * Number of trailing points averaged by calcLastDatas.
     */
    private final static int counts = 5;

    /**
     * 求出一组数值中的最后5个点的平均值
     *
     * @param data 数据集
     * @return 平均值
     */
    private double calcLastDatas(double[] data) {

        double dataSum = 0.0;
        double dataAvg = 0.0;

        // The loop body always breaks on its first pass, so it acts as a single if/else.
        while (1 == 1) {
            // Example: for length 8, indices 3 to 7 are averaged. Shorter arrays are averaged
            // whole, and an empty array would give 0 / 0 = NaN.
            if (data.length >= counts) {
                for (int i = data.length - counts; i < (data.length); i++) {
                    dataSum += data[i];
                }
                dataAvg = dataSum / Double.valueOf(counts);
                break;
            } else {
                for (int i = 0; i < data.length; i++) {

                    dataSum += data[i];
                }
                dataAvg = dataSum / Double.valueOf(data.length);
                break;
            }
        }
        Log.d("test", "pointsAvg::" + dataAvg);
        return dataAvg;
    }

    /**
     * 低通滤波算法，再对最近的最多11个点取平均值
     *
     * @param CalcTemp_Avg 平均值value
     * @param SleepQualityAdd 数据，结果写回该数组
     */

    private double[] calcSleepQuality(double CalcTemp_Avg,
                                      double[] SleepQualityAdd) {

        // dataOld carries over across every inner and outer iteration, so each filter call sees
        // the last value read anywhere before it.
        double dataOld = 0;
        int times = 10;// 平均计算所取的前面点数
        for (int i = 0; i < SleepQualityAdd.length; i++) {
            double dataSum = 0;// add方式实现相加
            int num1 = 0;// 除以的个数
            // For the first ten indices, each pass reads element i, not j. After the first pass
            // dataOld equals dataNew, so later passes add the element itself. For i = 2 the sum is
            // 0.7·x2 + 0.3·dataOld + 2·x2, divided by 3.
            if (i < times) {
                for (int j = 0; j <= i; j++) {
                    num1++;
                    double dataNew = SleepQualityAdd[i];
                    // 低通滤波算法
                    dataSum += lowPass(dataOld, dataNew);
                    dataOld = dataNew;
                }
            } else {
                // Eleven-element window from i − 10 to i. Earlier slots in it were already
                // replaced by smoothed results, so the window mixes smoothed values with the raw
                // current value.
                for (int j = i - times; j < i + 1; j++) {
                    num1++;
                    double dataNew = SleepQualityAdd[j];
                    // 低通滤波算法
                    dataSum += lowPass(dataOld, dataNew);
                    dataOld = dataNew;
                }

            }
            // 处理后的数据
            double dataAvg = dataSum / Double.valueOf(num1);
            // Written back in place, which is why later windows read smoothed values for earlier
            // indices.
            SleepQualityAdd[i] = dataAvg;
            Log.e("test", " SleepQualityAdd[" + i + "]::" + SleepQualityAdd[i]);
        }
        return SleepQualityAdd;
    }

    /**
     *
     * 低通滤波：本方法为后面数值较大情况
     *
     * @param ChangeTemp 旧值
     * @param ChangeMax 新值
     */

    private double lowPass(double ChangeTemp, double ChangeMax) {
        // Weights the new value at 0.7 and the old at 0.3. Example: old 10 and new 20 give 17.
        return 0.7 * ChangeMax + 0.3 * ChangeTemp;
    }

    /** 清空动作次数 */
    public void clearActCount() {
        // Does not reset lastActTime, so the 2-second gap still counts from the last movement
        // counted before the clear.
        actCountFor2min = 0;
    }

    /** 获取动作次数 */
    public int getActCount() {
        return actCountFor2min;
    }

    public String[] getMergedRecordDate() {

        // Calling toString on the array throws NullPointerException until handleData or
        // handleData2 has set it. It logs the array reference, not its contents.
        Log.v("SnoreAlgorithm", "merged_recordDate::"
                + merged_recordDate.toString());
        return merged_recordDate;
    }

    public int getMergedCount() {
        Log.v("SnoreAlgorithm", "mergedCount::" + mergedCount);
        return mergedCount;
    }

    public int getMergedSurplus() {
        Log.v("SnoreAlgorithm", "mergedSurplus::" + mergedSurplus);
        return mergedSurplus;
    }

    public int[] getSnoreBarChar() {
        Log.v("SnoreAlgorithm", "SnoreBarChar::" + SnoreBarChar);
        return SnoreBarChar;
    }

    public int[] getSnoreCount() {
        Log.v("SnoreAlgorithm", "SnoreCount::" + SnoreCount);
        return SnoreCount;
    }

    public int getDeepTime() {
        Log.v("SnoreAlgorithm", "DeepTime::" + DeepTime);
        // Converts buckets to time: each bucket stands for mergedCount records, and each record
        // counts as 2 units. Example: 10 deep buckets with mergedCount 3 give 60.
        return DeepTime * 2 * mergedCount;
    }

    public int getWakeUpTime() {
        Log.v("SnoreAlgorithm", "WakeUpTime::" + WakeUpTime);
        return WakeUpTime * 2 * mergedCount;
    }

    public int getShallowTime() {
        Log.v("SnoreAlgorithm", "ShallowTime::" + ShallowTime);
        return ShallowTime * 2 * mergedCount;
    }

    public int getAllTurnAroundCount() {

        Log.v("SnoreAlgorithm", "allTurnAroundCount::" + allTurnAroundCount);
        // Stays 0 unless handleData2 has run, because handleData does not touch it.
        return allTurnAroundCount;
    }
}
