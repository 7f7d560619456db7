/*
 * Supplies the irrigation forum activity's page callbacks. It builds the post adapter over
 * threadPosts with the activity's photo downloader, wires item clicks, and forwards refresh and
 * load-more to reloadFirstPage and loadNextPage. It also fills both header copies from the
 * activity's section. All state lives in the activity.
 */
package com.garberia.hypnotherapist.fourm;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.garberia.hypnotherapist.R;
import com.garberia.hypnotherapist.fourm.adapter.IrrigationPostAdapter;
import com.garberia.hypnotherapist.util.asynctask.NetworkUtil;
import com.garberia.hypnotherapist.util.photo.DownPhotoUtil;

class IrrigationForumViewListener implements BaseForumActivity.PageListener {

	final IrrigationFourmActivity activity;
	
	IrrigationForumViewListener(IrrigationFourmActivity activity) {
		this.activity = activity;
	}

	@Override
	public void initListView(ListView listView) {
		activity.listView = listView;
		activity.postAdapter = new IrrigationPostAdapter(activity.context, activity.threadPosts, activity.photoDownloader);
		activity.listView.setAdapter(activity.postAdapter);
		activity.listView.setOnItemClickListener(new IrrigationItemClickListener(this));
	}

	@Override
	public void onRefresh() {
		activity.reloadFirstPage();
	}

	@Override
	public void onLoadMore() {
		activity.loadNextPage();
	}

	@Override
	public void initHeader(LinearLayout backgroundLayout1, ImageView icon1, TextView title1, TextView summary1, LinearLayout backgroundLayout2, ImageView icon2, TextView title2, TextView summary2) {
		// Unlike the HuaShan header, images are requested whether or not the network is up, with
		// the section drawable passed alongside each URL. Exceptions and OutOfMemoryError are
		// printed and swallowed, so the titles below are still set.
		try {
			DownPhotoUtil.isExistPic3(activity.context, activity.section.getHeadBgUrl(), backgroundLayout1, R.drawable.forum_front_3);
			DownPhotoUtil.isExistPic3(activity.context, activity.section.getHeadBgUrl(), backgroundLayout2, R.drawable.forum_front_3);
			DownPhotoUtil.isExistPic(activity.context, activity.section.getImgUrl(), icon1, R.drawable.fourm_section_3);
			DownPhotoUtil.isExistPic(activity.context, activity.section.getImgUrl(), icon2, R.drawable.fourm_section_3);
		} catch (Exception e) {
			e.printStackTrace();
		} catch (OutOfMemoryError e) {
			e.printStackTrace();
		}
		// Titles use the section's own text only while the network is up; otherwise the bundled
		// section-3 strings are shown.
		if (NetworkUtil.isNetworkAvailable(activity.context)) {
			title1.setText(activity.section.getTitle());
			title2.setText(activity.section.getTitle());
			summary1.setText(activity.section.getSubtitle());
			summary2.setText(activity.section.getSubtitle());
		} else {
			title1.setText(R.string.fourm_section_3);
			title2.setText(R.string.fourm_section_3);
			summary1.setText(R.string.fourm_section_3_content);
			summary2.setText(R.string.fourm_section_3_content);
		}
	}
}
