package com.garberia.hypnotherapist.mix2;

/**
 * The callbacks by which the mix list tells its host activity that a sound mix (or one of the
 * two bone-conduction tracks) was chosen, so the host starts playing it.
 */
public class MusicListFragment {

	/**
	 * Used for a sound mix; the two bone-conduction tracks report through the listener below.
	 */
	public interface OnMusicSelectedListener {
		void onMusicSelected(boolean selected);
	}

	public interface OnBoneMusicSelectedListener {
		void onBoneMusicSelected(boolean selected);
	}
}
