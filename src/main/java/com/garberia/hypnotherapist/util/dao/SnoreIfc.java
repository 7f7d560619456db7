/*
 * Declares storage for snore records, saved singly or as a list. They can be read by sleep id, or
 * by member id with a sleep id, and findAllBySleepID2 returns sleep-detail rows for a sleep id.
 */
package com.garberia.hypnotherapist.util.dao;

import com.garberia.hypnotherapist.util.entity.Medix_Pub_Sync_SleepDetail;
import com.garberia.hypnotherapist.util.entity.SnoreEntity;

import java.util.List;

public abstract interface SnoreIfc {

	public abstract void insert(
			List<SnoreEntity> table);

	public abstract void insert(
			SnoreEntity table);

	public abstract List<SnoreEntity> findAllBySleepID(
			String sleep_id);

	public abstract List<SnoreEntity> findAllByMemberID(
			int memberid, String sleep_id);

	public abstract List<Medix_Pub_Sync_SleepDetail> findAllBySleepID2(
			String sleep_id);
}
