/*
 * Declares queries for mix entries: listing all mixes, reading a mix's status and checking an icon
 * path.
 */
package com.garberia.hypnotherapist.util.dao;

import com.garberia.hypnotherapist.util.family.MixEntity;

import java.util.ArrayList;
import java.util.HashMap;

public abstract interface MixEntityQueryIfc
{
	public abstract ArrayList<MixEntity> findAllMix();

	public abstract int getTempStatus(MixEntity mix);

	public abstract boolean isIconPathEmpty(String iconPath);

	/**
	 * Results come back as rows of String-keyed maps, shaped by the where string.
	 */
	ArrayList<HashMap<String, Object>> findMixSystemAudio(String where);

	ArrayList<HashMap<String, Object>> findMixCustomAudio(String where);
}
