/*
 * Declares read-only queries for reminder entries, by all rows or by table name, for alarm audio
 * entities and for user music reminder configs.
 */
package com.garberia.hypnotherapist.util.dao;

import com.garberia.hypnotherapist.util.alarm.AlarmEntity;
import com.garberia.hypnotherapist.util.family.ReminderEntry;
import com.garberia.hypnotherapist.util.family.ReminderConfig;

import java.util.List;

public abstract interface SleepAlarmAudioIfc
{
	public abstract List<ReminderEntry> findByAll();

	public abstract List<ReminderEntry> findByTableName(String table_name);

	public abstract List<AlarmEntity> findByAllMedixAudio();

	public abstract List<ReminderConfig> findByAllUserMusic();
}
