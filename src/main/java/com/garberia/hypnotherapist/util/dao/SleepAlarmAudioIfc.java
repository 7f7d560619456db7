package com.garberia.hypnotherapist.util.dao;

import com.garberia.hypnotherapist.util.alarm.MedixAudio;
import com.garberia.hypnotherapist.util.entity.SleepAlarmAudioDTO;
import com.garberia.hypnotherapist.util.entity.UserMusicDTO;

import java.util.List;

public abstract interface SleepAlarmAudioIfc
{
	public abstract List<SleepAlarmAudioDTO> findByAll();

	/**
	 * table_name selects which source table the alarm audio entries come from.
	 */
	public abstract List<SleepAlarmAudioDTO> findByTableName(String table_name);

	/**
	 * Return different entity types for the alarm-audio and user-music sources.
	 */
	public abstract List<MedixAudio> findByAllMedixAudio();

	public abstract List<UserMusicDTO> findByAllUserMusic();
}
