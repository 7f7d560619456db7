package com.garberia.hypnotherapist.fourm.model;

/**
 * A home page banner, as the BBS home task names it: the same data as AdInfo.
 */
public class BbsHomeADInfoDTO extends AdInfo {

	/**
	 * serialVersionUID is not inherited, so the subclass declares its own.
	 */
	private static final long serialVersionUID = 1L;

}
