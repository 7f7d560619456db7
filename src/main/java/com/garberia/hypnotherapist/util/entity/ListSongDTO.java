/*
 * Carries a single list of integer-keyed maps as one Serializable object.
 */
package com.garberia.hypnotherapist.util.entity;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * 存放歌曲数据的实体类
 * 
 * 
 */
public class ListSongDTO implements Serializable {
	/**
	 * With the wildcard value type, entries read back only as Object.
	 */
	List<Map<Integer, ?>> lismapsong;

	public List<Map<Integer, ?>> getLismapsong() {
		return lismapsong;
	}

	public void setLismapsong(List<Map<Integer, ?>> lismapsong) {
		this.lismapsong = lismapsong;
	}

}
