/*
 * Declares storage for temporary sleep rows (TemSleepDTO): a batch insert and a read of all rows
 * for a member.
 */
package com.garberia.hypnotherapist.util.dao;

import com.garberia.hypnotherapist.util.entity.TemSleepDTO;

import java.util.List;

public abstract interface TemSleepIfc
{
	public abstract void insert(List<TemSleepDTO> temSleepDTO);
	
	/**
	 * 查询所有临时数据
	 * @param member_id
	 * @return
	 */
	public abstract List<TemSleepDTO> findAll(int member_id);
}
