package com.garberia.hypnotherapist.fourm.model;

import com.garberia.hypnotherapist.community.entity.MixAudio;

/**
 * A post's mix, as the thread and review tasks name it: the forum's MixAudio.
 */
public class ForumMixAudioInfo extends MixAudio {

	/**
	 * The class adds no fields and declares its own serial id, because serialVersionUID is not
	 * inherited.
	 */
	private static final long serialVersionUID = 1L;

}
