/*
 * Derives snore counts and sleep-stage labels from decibel readings. processDecibels feeds each
 * value to processSample, which keeps streaks of up and down steps and records start and end times
 * as sample position times sampleRateMs. It counts spans that meet the duration and loudness
 * limits, and that step state outlives each call. handleData is separate: it parses stored
 * entities, sums them into buckets, sets a high and a low line from the bucket sums, and fills the
 * chart and counts that the later getters return.
 */
package com.garberia.testsnore.util.audio;

import android.util.Log;

import java.util.List;

public class SnoreDetectorAlt {
    int zeroCounter;
    /**
     * Five qualifying steps in a row set a start (above 4); four down steps in a row set an end
     * (above 3).
     */
    int upThreshold;
    int downThreshold;
    private double totalDecibel;
    int minSnoreDuration;
    int maxSnoreDuration;
    int minIntervalMs;
    int maxIntervalMs;
    int snoreStartIndex;
    int snoreEndIndex;
    long snoreDuration;
    long intervalDuration;
    double minDecibel;
    int sampleCount;
    private int snoreCount;
    double currentDecibel;
    double previousDecibel;
    int snoreSampleCount;
    int upStreak;
    int downStreak;
    int stepCount;

    private int mergeCount;
    private int mergeSurplus;
    private String[] mergedRecordDates;
    private int[] snoreBarChart;

    private int deepSleepCount;
    private int wakeUpCount;
    private int shallowSleepCount;

    public SnoreDetectorAlt() {
        this.totalDecibel = 0.0;
        this.snoreCount = 0;
        this.zeroCounter = 0;
        this.upThreshold = 4;
        this.downThreshold = 3;
        this.minSnoreDuration = 600;
        this.maxSnoreDuration = 4000;
        this.minIntervalMs = 1400;
        this.maxIntervalMs = 4000;
        this.snoreStartIndex = 0;
        this.snoreEndIndex = 0;
        this.snoreDuration = 0;
        this.intervalDuration = 0;
        this.minDecibel = 50.0;
        this.sampleCount = 0;
        this.currentDecibel = 0.0;
        // As previousDecibel is 0 at first, an opening reading above 2 is an up step.
        this.previousDecibel = 0.0;
        this.snoreSampleCount = 0;
        this.upStreak = 0;
        this.downStreak = 0;
        this.stepCount = 0;

        // 打鼾合并数据.
        this.mergeCount = 5; // 每5个相加.
        this.mergeSurplus = 0;
        this.deepSleepCount = 0;
        this.wakeUpCount = 0;
        this.shallowSleepCount = 0;
    }

    /**
     * Only sampleCount, totalDecibel and snoreCount are reset; streaks, previousDecibel and the
     * start and end marks continue from any earlier list.
     */
    public void processDecibels(List<Double> decibels, int sampleRateMs) {
        this.sampleCount = 0;
        this.totalDecibel = 0.0;
        this.snoreCount = 0;

        for (double decibel : decibels) {
            this.sampleCount++;

            processSample(decibel, sampleRateMs);
        }
    }

    private void processSample(double decibel, int sampleRateMs) {
        // Drops values whose text form contains a lowercase n, which Infinity and -Infinity do.
        // sampleCount was already raised, so timing still advances.
        if (String.valueOf(decibel).contains("n")) {
            return;
        }
        this.snoreSampleCount++;
        this.totalDecibel += decibel;

        this.currentDecibel = decibel;
        Log.d("test", "幅度::" + (this.currentDecibel - this.previousDecibel));

        // A step goes to upStreak when it rises by more than 2, or does not rise and moves at most
        // 2; otherwise it goes to downStreak, and it zeroes the other streak. After 50, readings
        // of 53, 50 and 49 are up steps, while 52 and 47 are down steps.
        if (this.currentDecibel > this.previousDecibel) {

            if (Math.abs(this.currentDecibel - this.previousDecibel) > 2) {
                this.upStreak++;
                this.downStreak = 0;
                Log.d("test", "方向::" + this.upStreak);
            } else {
                this.downStreak++;
                this.upStreak = 0;
                Log.d("test", "方向::-" + this.downStreak);
            }
        } else {

            if (Math.abs(this.currentDecibel - this.previousDecibel) > 2) {
                this.downStreak++;
                this.upStreak = 0;
                Log.d("test", "方向::-" + this.downStreak);
            } else {
                this.upStreak++;
                this.downStreak = 0;
                Log.d("test", "方向::" + this.upStreak);
            }
        }

        Log.d("test", "upTimes::" + this.upStreak + "downTimes"
                + "::" + this.downStreak);

        this.previousDecibel = this.currentDecibel;

        // Because upStreak keeps counting past 4, every later up step in the run pushes the start
        // mark to the current time.
        if (this.upStreak > this.upThreshold) {
            this.snoreStartIndex = (this.sampleCount * sampleRateMs);
            this.intervalDuration = (this.snoreStartIndex - this.snoreEndIndex);

            Log.d("test",
                    "打呼间隔时长::" + this.snoreDuration);
            if (this.intervalDuration > this.minIntervalMs
                    && this.snoreDuration < this.maxIntervalMs) {
                Log.d("test", this.snoreSampleCount + "::" + "符合打呼间隔::"
                        + this.intervalDuration + "");
            } else {
                Log.d("test", this.snoreSampleCount
                        + "::" + "不符合打呼间隔::" + this.intervalDuration);
            }
        }

        // With sampleRateMs 250, a start mark of 1000 ms and an end at sample 8 (2000 ms) give
        // 1000 ms. Since 1000 lies between 600 and 4000, it counts if the current reading exceeds
        // 50.
        if (this.snoreStartIndex > 0 && this.downStreak > this.downThreshold) {
            this.snoreEndIndex = (this.sampleCount * sampleRateMs);
            this.snoreDuration = (this.snoreEndIndex - this.snoreStartIndex);
            Log.d("test", "打呼时长::" + this.snoreDuration + "");
            if (this.snoreDuration > this.minSnoreDuration
                    && this.snoreDuration < this.maxSnoreDuration
                    && decibel > this.minDecibel) {
                Log.d("test", this.snoreSampleCount + "::" + "符合打呼::"
                        + this.snoreDuration + "");
                this.snoreCount += 1;
                this.snoreSampleCount = 0;
                this.upStreak = 0;
                this.downStreak = 0;
            } else {
                Log.d("test", "::" + "不符合打呼" + this.snoreDuration + "");
            }
            // Both branches reset the start mark to the current time, so the following end is
            // measured from here unless a new up run moves it.
            this.snoreStartIndex = (this.sampleCount * sampleRateMs);
        }

    }

    public int getSnoreCount() {
        return snoreCount;
    }

    public double getTotalDecibel() {
        return totalDecibel;
    }

    /**
     * Runs inside one catch-all: a null list, a null entity or unparsable decibels text is printed
     * and stops the call. Fields set so far stay updated, and the rest keep the previous call's
     * values.
     */
    public void handleData(List<SnoreEntity> list) {
        try {
            int allSize = list.size();
            // 各时刻
            String[] recordDate = new String[allSize];
            // 各时刻噪音分贝
            double[] decibel = new double[allSize];
            for (int i = 0; i < allSize; i++) {
                SnoreEntity entity = list.get(i);
                recordDate[i] = entity.getRecordDate();
                decibel[i] = Double.parseDouble(entity.getDecibels());
            }

            // 根据数据个数不同合并
            if (allSize > 120) {
                mergeCount = 5;
            } else if (allSize > 60) {
                mergeCount = 3;
            } else {
                mergeCount = 2;
            }

            Log.v("SnoreAlgorithm", "handleData::mergedCount::" + mergeCount);

            // 合并后size计算
            int mergedSize;
            // Rounds the bucket count up: 10 readings in buckets of 3 give 4 buckets and a surplus
            // of 1, while 12 give 4 and 0.
            if (allSize % mergeCount == 0) {
                mergedSize = allSize / mergeCount;
                mergeSurplus = 0;
            } else {
                mergedSize = allSize / mergeCount + 1;
                mergeSurplus = allSize % mergeCount;
            }

            Log.v("SnoreAlgorithm", "handleData::mergedSize::" + mergedSize);
            Log.v("SnoreAlgorithm", "handleData::mergedSurplus::" + mergeSurplus);

            // 合并
            double[] merged_decibel = new double[mergedSize];
            mergedRecordDates = new String[mergedSize];
            for (int i = 0; i < allSize; i++) {
                // Each bucket accumulates a sum, and a full bucket's date is its last reading's.
                // The short last bucket gets the final reading's date and its sum times mergeCount
                // over mergeSurplus, so one reading of 45 with mergeCount 3 becomes 135.
                merged_decibel[i / mergeCount] += decibel[i];
                if (i % mergeCount == mergeCount - 1)
                    mergedRecordDates[i / mergeCount] = recordDate[i];

                Log.v("SnoreAlgorithm", "handleData::merged_decibel["
                        + i / mergeCount + "]::"
                        + merged_decibel[i / mergeCount]);
                Log.v("SnoreAlgorithm", "handleData::merged_recordDate["
                        + i / mergeCount + "]::"
                        + mergedRecordDates[i / mergeCount]);
            }

            // 除以合并系数
            if (mergeSurplus > 0) {
                // 时间取靠秒
                mergedRecordDates[mergedSize - 1] = recordDate[allSize - 1];
                // 除以合并系数
                merged_decibel[mergedSize - 1] = merged_decibel[mergedSize - 1] / mergeSurplus * mergeCount;
            }

            // 计算各区间阈值
            double snoreLine = 0;
            double quietLine = 0;
            // The overall mean covers all buckets, but only interior ones are split: those above
            // the mean form snoreLine's average, those at or below it quietLine's. Sums 30, 80,
            // 20, 50 give mean 45, snoreLine 80 and quietLine 20.
            if (mergedSize > 2) {
                double sumDecibel = 0;
                for (double v : merged_decibel) {
                    sumDecibel += v;
                }
                double middleValue = sumDecibel / mergedSize;
                double snoreSum = 0;
                double quietSum = 0;
                int snoreCount = 0;
                int quietCount = 0;
                for (int i = 1; i < mergedSize - 1; i++) {
                    if (merged_decibel[i] > middleValue) {
                        snoreCount++;
                        snoreSum += merged_decibel[i];
                    } else {
                        quietCount++;
                        quietSum += merged_decibel[i];
                    }
                }

                // If no interior bucket lands on one side, this is 0/0 and yields NaN rather than
                // throwing; since NaN compares false, that line then labels nothing.
                snoreLine = snoreSum / snoreCount;
                quietLine = quietSum / quietCount;
            }
            Log.v("SnoreAlgorithm", "handleData::snoreLine::" + snoreLine);
            Log.v("SnoreAlgorithm", "handleData::quietLine::" + quietLine);

            snoreBarChart = new int[mergedSize];
            deepSleepCount = 0;
            wakeUpCount = 0;
            shallowSleepCount = 0;
            // Deep is tested first, then wake. For two or fewer buckets both lines are 0, so
            // positive sums all become 2. With the example above, 30 and 50 become 1, 80 becomes 2
            // and 20 becomes 0.
            for (int i = 0; i < mergedSize; i++) {
                if (merged_decibel[i] <= quietLine) {
                    deepSleepCount++;
                    snoreBarChart[i] = 0;
                } else if (merged_decibel[i] >= snoreLine) {
                    wakeUpCount++;
                    snoreBarChart[i] = 2;
                } else {
                    shallowSleepCount++;
                    snoreBarChart[i] = 1;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Calls toString on the array for logging, so it throws NullPointerException if handleData has
     * not run.
     */
    public String[] getMergedRecordDates() {
        Log.v("SnoreAlgorithm",
                "merged_recordDate::" + mergedRecordDates.toString());
        return mergedRecordDates;
    }

    public int getMergeCount() {
        Log.v("SnoreAlgorithm", "mergedCount::" + mergeCount);
        return mergeCount;
    }

    public int getMergeSurplus() {
        Log.v("SnoreAlgorithm", "mergedSurplus::" + mergeSurplus);
        return mergeSurplus;
    }

    public int[] getSnoreBarChart() {
        Log.v("SnoreAlgorithm", "SnoreBarChar::" + snoreBarChart);
        return snoreBarChart;
    }

    public int getDeepTime() {
        Log.v("SnoreAlgorithm", "DeepTime::" + deepSleepCount);
        return deepSleepCount * 2 * mergeCount;
    }

    /**
     * Scales the wake bucket count by 2 and by mergeCount, so 4 buckets with mergeCount 3 give 24;
     * deep and shallow times use the same rule.
     */
    public int getWakeUpTime() {
        Log.v("SnoreAlgorithm", "WakeUpTime::" + wakeUpCount);
        return wakeUpCount * 2 * mergeCount;
    }

    public int getShallowTime() {
        Log.v("SnoreAlgorithm", "ShallowTime::" + shallowSleepCount);
        return shallowSleepCount * 2 * mergeCount;
    }
}
