/*
 * Declares saving a list of DataRecord tags and looking DataRecord entries up by user id.
 */
package com.garberia.hypnotherapist.util.dao;

import com.garberia.hypnotherapist.util.family.DataRecord;

import java.util.List;

public abstract interface TagDao {

	public abstract void saveTags(List<DataRecord> tagEntry);

	public abstract List<DataRecord> findTags(int userid);
}
