/*
 * Declares sync storage for mix-audio records (Medix_Pub_Sync_MixAudio) of a member, filtered by a
 * caller-given where string.
 */
package com.garberia.hypnotherapist.util.dao;

import com.garberia.hypnotherapist.util.dbhelp.DBHelper;
import com.garberia.hypnotherapist.util.entity.Medix_Pub_Sync_MixAudio;

import java.util.List;

public abstract interface MixAudioSyncIfc {

	public abstract List<Medix_Pub_Sync_MixAudio> findAllMixAudioSyncByMemberId(
			int memberid, String where);
	public abstract void insertOrUpdate(List<Medix_Pub_Sync_MixAudio> table);

	/**
	 * Unlike the list overload, the single-record writes take a DBHelper from the caller, so the
	 * caller decides which database helper is used.
	 */
	public abstract void insertOrUpdate(DBHelper dbHelper,
			Medix_Pub_Sync_MixAudio table);

	public abstract void insertOrUpdate2(DBHelper dbHelper,
			Medix_Pub_Sync_MixAudio table);

	public abstract void insertOrUpdateMixAudioURL(DBHelper dbHelper,
			Medix_Pub_Sync_MixAudio table);
}
