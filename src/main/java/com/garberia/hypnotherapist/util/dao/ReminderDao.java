/*
 * Declares only lookups, with no write methods: ReminderEntry lists in full or by key, a
 * ReminderConfig list, and AlarmEntity items.
 */
package com.garberia.hypnotherapist.util.dao;

import com.garberia.hypnotherapist.util.alarm.AlarmEntity;
import com.garberia.hypnotherapist.util.family.ReminderConfig;
import com.garberia.hypnotherapist.util.family.ReminderEntry;

import java.util.List;

public abstract interface ReminderDao
{
    public abstract List<ReminderEntry> findAllReminders();

    public abstract List<ReminderEntry> findRemindersByKey(String key);

    public abstract List<ReminderConfig> findReminderList();

    public abstract List<AlarmEntity> findAlarms();
}
