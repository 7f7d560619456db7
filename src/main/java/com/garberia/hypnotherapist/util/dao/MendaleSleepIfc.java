/*
 * Declares data access for per-sleep detail rows (Medix_Pub_Sync_SleepDetail). These rows are tied
 * to a sleep_id string and a member id, and can be saved singly or as a list.
 */
package com.garberia.hypnotherapist.util.dao;

import com.garberia.hypnotherapist.util.entity.Medix_Pub_Sync_SleepDetail;

import java.util.ArrayList;
import java.util.List;

public abstract interface MendaleSleepIfc
{
	/**
	 * insert and insertOrUpdate are separate methods, so insert alone says nothing about existing
	 * rows.
	 */
	public abstract void insert(Medix_Pub_Sync_SleepDetail temSleepDTO);

	public abstract void updateStartTime(String sleep_id, String start_time);

	public abstract void insertOrUpdate(Medix_Pub_Sync_SleepDetail table);

	public abstract void insertOrUpdate(List<Medix_Pub_Sync_SleepDetail> list);

	public abstract List<Medix_Pub_Sync_SleepDetail> findAll(String sleep_id, int member_id);

	public abstract ArrayList<String> findAllSleepID(int member_id);

	public abstract List<Medix_Pub_Sync_SleepDetail> findAllSleepDetaiByMemberId(int member_id);

	public abstract List<Medix_Pub_Sync_SleepDetail> findAllSleepDetaiByMemberId(int member_id,
			String start_date);
	
	public abstract String findLastDate(int member_id, String start_date);
}
