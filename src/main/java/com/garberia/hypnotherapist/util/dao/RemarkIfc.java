/*
 * Declares storage for named remarks with a position. It can insert, check that a name exists,
 * delete by name, find the largest id, and rewrite items from a list of strings.
 */
package com.garberia.hypnotherapist.util.dao;

import com.garberia.hypnotherapist.util.family.SearchEntity;

import java.util.ArrayList;
import java.util.List;

public abstract interface RemarkIfc
{
	public abstract void insert(int postion, String remark_name);

	public abstract boolean check(String remark_name);

	public abstract void delete(String remark_name);

	public abstract int findBigID();

	public abstract List<SearchEntity> findAll();
	
	public abstract void changeItem(ArrayList<String> strings);
}
