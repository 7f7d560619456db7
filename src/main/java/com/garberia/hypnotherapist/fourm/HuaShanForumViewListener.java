/*
 * Connects the HuaShan forum activity to BaseForumActivity's page callbacks. It builds the list
 * adapter and item-click handling, forwards pull-to-refresh and load-more to the activity's
 * resetAndLoad and loadNextPage, and fills both header copies from the activity's recommendInfo.
 * It keeps no state of its own, so every call reads or writes fields of the activity it was built
 * with.
 */
package com.garberia.hypnotherapist.fourm;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.garberia.hypnotherapist.R;
import com.garberia.hypnotherapist.fourm.adapter.HuaShanAdapter;
import com.garberia.hypnotherapist.util.asynctask.NetworkUtil;
import com.garberia.hypnotherapist.util.photo.DownPhotoUtil;

class HuaShanForumViewListener implements BaseForumActivity.PageListener {
	final HuaShanForumActivity activity;

	HuaShanForumViewListener(HuaShanForumActivity activity) {
		this.activity = activity;
	}

	@Override
	public void initListView(ListView listView) {
		activity.listView = listView;
		// The adapter starts on loadedPosts, while clicks read posts; setItems in
		// onPageLoaded is what keeps the two consistent.
		activity.adapter = new HuaShanAdapter(activity.context, activity.loadedPosts);
		activity.listView.setAdapter(activity.adapter);
		// The click listener is given this object rather than the activity, and it reaches the
		// activity through this object's field.
		activity.listView.setOnItemClickListener(new HuaShanItemClickListener(this));
	}

	@Override
	public void onRefresh() {
		activity.resetAndLoad();
	}

	@Override
	public void onLoadMore() {
		activity.loadNextPage();
	}

	@Override
	public void initHeader(LinearLayout backgroundLayout1, ImageView icon1,
			TextView title1, TextView summary1, LinearLayout backgroundLayout2,
			ImageView icon2, TextView title2, TextView summary2) {

		// Images are fetched only when the network is up; offline, both backgrounds and icons get
		// the bundled drawables directly. Any exception or OutOfMemoryError is printed and
		// swallowed, so the text below is still set.
		try {
			if (NetworkUtil.isNetworkAvailable(activity.context)) {
				// The same image goes to both header copies, so the two copies look alike.
				DownPhotoUtil.isExistPic3(activity.context,
						activity.recommendInfo.getHeadBgUrl(), backgroundLayout1,
						R.drawable.forum_front_2);
				DownPhotoUtil.isExistPic3(activity.context,
						activity.recommendInfo.getHeadBgUrl(), backgroundLayout2,
						R.drawable.forum_front_2);
				DownPhotoUtil.isExistPic(activity.context,
						activity.recommendInfo.getImgUrl(), icon1,
						R.drawable.fourm_section_2);
				DownPhotoUtil.isExistPic(activity.context,
						activity.recommendInfo.getImgUrl(), icon2,
						R.drawable.fourm_section_2);
			} else {
				backgroundLayout1
						.setBackgroundResource(R.drawable.forum_front_2);
				backgroundLayout2
						.setBackgroundResource(R.drawable.forum_front_2);
				icon1.setImageResource(R.drawable.fourm_section_2);
				icon2.setImageResource(R.drawable.fourm_section_2);
			}
		} catch (Exception e) {
			e.printStackTrace();
		} catch (OutOfMemoryError e) {
			e.printStackTrace();
		}
		// The network is checked again, so titles fall back to string resources whenever it is
		// unavailable or the section info is missing.
		if (NetworkUtil.isNetworkAvailable(activity.context) && activity.recommendInfo != null) {
			title1.setText(activity.recommendInfo.getTitle());
			title2.setText(activity.recommendInfo.getTitle());
			summary1.setText(activity.recommendInfo.getSubtitle());
			summary2.setText(activity.recommendInfo.getSubtitle());
		} else {
			title1.setText(R.string.fourm_section_2);
			title2.setText(R.string.fourm_section_2);
			summary1.setText(R.string.fourm_section_2_content);
			summary2.setText(R.string.fourm_section_2_content);
		}
	}
}
