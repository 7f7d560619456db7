/*
 * Declares storage of SleepRecord rows, mostly keyed by member id. It covers inserts, lookups by
 * member, date or sleep id, counts, and updates of scores, states and per-night figures.
 * MendaleSleepAllIfcImpl implements it on top of a SleepDbHelper.
 */
package com.garberia.hypnotherapist.util.dao;

import android.util.SparseArray;

import com.garberia.hypnotherapist.util.family.SleepRecord;

import java.util.ArrayList;
import java.util.List;

public abstract interface SleepDao
{
    public abstract void insertSleep(SleepRecord sleepDto);

    public abstract void insertSleepList(List<SleepRecord> sleeps);

    public abstract SleepRecord findSleepRecord(int days, int memberId);

    public abstract ArrayList<SleepRecord> findSleepsByMemberId(int memberId, String updatedDate);

    public abstract int countSleeps(int memberId);

    public abstract void updateSleepScore(String sleepId, int memberId, int sleepScore);

    public abstract ArrayList<SleepRecord> findStartDates(int memberId);

    public abstract ArrayList<SleepRecord> findSleepsByDate(String date, int memberId);

    public abstract SleepRecord findSleepDetail(String sleepId, int memberId);

    public abstract void updateDetailSleepId(String sleepId, int memberId);

    public abstract int countSleepsByDate(String startDate, int memberId);

    /**
     * Returns a SparseArray keyed by int. The implementation parses each StartDate value from its
     * helper into a key that maps to true.
     */
    public abstract SparseArray<Boolean> findSleepDateSet(int memberId, String startDate);

    public abstract int countSleepDetails(int memberId);

    public abstract void updateSleepState(int memberId, String sleepId, int value);

    public abstract ArrayList<SleepRecord> findAllSleeps(int memberId);

    public abstract ArrayList<SleepRecord> findPendingSleeps(int memberId);

    public abstract ArrayList<SleepRecord> findStartDateSummaries(int memberId);

    public abstract ArrayList<SleepRecord> findRecentStartDates(int memberId);

    public abstract void saveSleepDetail(int memberId, String sleepId, String startDate, int deleteFlag);

    public abstract String findFirstSleepId(int memberId);

    public abstract String findFirstValue(int memberId, String startDate);

    /**
     * Unlike updateSleepMetrics, this takes no memberId, so the record is identified by sleepId
     * alone.
     */
    public abstract void updateSleepTimes(String sleepId, int actCount, int sleepTime, int deepSleepTime, int inBedTime, int turnCount);

    public abstract void updateSleepMetrics(String sleepId, int memberId, int snoreTime, int snoreCount, int breathRate, int actCount, int turnCount);
}
