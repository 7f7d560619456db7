package com.garberia.hypnotherapist.fourm.model;

import com.garberia.hypnotherapist.community.entity.Audio;

/**
 * A post's audio, as the thread and review tasks name it: the forum's Audio.
 */
public class PostAudioInfo extends Audio {

	/**
	 * Adds no state to Audio. This id versions only the subclass.
	 */
	private static final long serialVersionUID = 1L;

}
