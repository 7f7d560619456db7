/*
 * Declares storage of SleepDetail items, singly or in lists, with lookups by user or member id. It
 * also has a key/value side: saveHistoryValue takes a key and a value, while findHistoryValue and
 * findHistoryKeys look up Strings by user id.
 */
package com.garberia.hypnotherapist.util.dao;

import com.garberia.hypnotherapist.util.family.SleepDetail;

import java.util.ArrayList;
import java.util.List;

public abstract interface HistoryDao
{
    public abstract void insertHistory(SleepDetail item);

    public abstract void insertHistoryList(List<SleepDetail> items);

    public abstract List<SleepDetail> findHistoryByKey(int memberId, String key);

    public abstract List<SleepDetail> findHistory(int userid);

    public abstract List<SleepDetail> findHistoryByName(String sleepId, int userid);

    public abstract void updateHistory(SleepDetail item);

    public abstract void saveHistoryValue(String key, String value);

    public abstract String findHistoryValue(int userid, String valueField);

    public abstract ArrayList<String> findHistoryKeys(int userid);
}
