package com.garberia.hypnotherapist.util.dao;

import com.garberia.hypnotherapist.util.family.SleepDetail;

import java.util.ArrayList;
import java.util.List;

/**
 * History storage for SleepDetail entries, mostly queried per user id.
 */
public abstract interface HistoryDao
{
    public abstract void insertHistory(SleepDetail paramSleepDetail);

    public abstract void insertHistoryList(List<SleepDetail> paramList);

    public abstract List<SleepDetail> findHistoryByKey(int paramInt, String paramString);

    public abstract List<SleepDetail> findHistory(int userid);

    public abstract List<SleepDetail> findHistoryByName(String paramString, int userid);

    public abstract void updateHistory(SleepDetail paramSleepDetail);

    public abstract void saveHistoryValue(String paramString1, String paramString2);

    /**
     * Looks up a single stored value for a user by key.
     */
    public abstract String findHistoryValue(int userid, String paramString);

    public abstract ArrayList<String> findHistoryKeys(int userid);
}
