/*
 * Gives a FragmentPagerAdapter a fixed list of fragments, where page index n is list element n and
 * the page count is the list size.
 */
package com.garberia.hypnotherapist.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

public class FragmentListAdapter extends FragmentPagerAdapter {

	private List<Fragment> fragments;

	public FragmentListAdapter(FragmentManager manager,
			List<Fragment> fragments) {
		super(manager);
		// Keeps the caller's list by reference, so the caller must keep it unchanged or tell the
		// pager that it changed.
		this.fragments = fragments;
	}
	
	@Override
	public Fragment getItem(int position) {
		return fragments.get(position);
	}

	@Override
	public int getCount() {
		return fragments.isEmpty() ? 0 : fragments.size();
	}
	
}
