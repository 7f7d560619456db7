/*
 * Fragment with only an empty public constructor, which Android needs to recreate fragments.
 */
package com.garberia.hypnotherapist.mix2;

public class PlaceholderFragment extends BaseFragment {

	public PlaceholderFragment() {
	}
}
