/*
 * Implements BaseForumActivity.ForumCallback for MixIslandForumActivity. It stores the list view
 * in the owner and attaches a MixIslandAdapter built over the owner's newPosts and photo
 * downloader. Item clicks are routed back to the owner through this binder. Pull-refresh reloads
 * the first page, and load-more fetches the next page. The two header copies are filled
 * identically, either from the owner's forumDto when online or from built-in drawables and strings
 * when offline.
 */
package com.garberia.hypnotherapist.fourm;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.garberia.hypnotherapist.R;
import com.garberia.hypnotherapist.fourm.adapter.MixIslandAdapter;
import com.garberia.hypnotherapist.util.asynctask.NetworkUtil;
import com.garberia.hypnotherapist.util.photo.DownPhotoUtil;

class MixIslandViewBinder implements BaseForumActivity.ForumCallback {
	final MixIslandForumActivity owner;

	MixIslandViewBinder(MixIslandForumActivity activity) {
		this.owner = activity;
	}

	@Override
	public void bindListView(ListView listView) {
		owner.listView = listView;
		owner.threadAdapter = new MixIslandAdapter(owner.context,
				owner.newPosts, owner.photoDownloader);
		owner.listView.setAdapter(owner.threadAdapter);
		// The click listener holds this binder, not the activity, and reaches the owner through
		// binder.owner.
		owner.listView.setOnItemClickListener(new SectionItemClickListener(this));
	}

	@Override
	public void onPullRefresh() {
		owner.reloadFirstPage();
	}

	@Override
	public void onLoadMore() {
		owner.loadNextPage();
	}

	@Override
	public void bindSectionHeader(LinearLayout top_layout1, ImageView icon1,
			TextView title1, TextView content1, LinearLayout top_layout2,
			ImageView icon2, TextView title2, TextView content2) {
		// Any Exception or OutOfMemoryError during image setup is only printed. The header text
		// below is still set.
		try {
			if (NetworkUtil.isOnline(owner.context)) {
				DownPhotoUtil.isExistPic3(owner.context,
						owner.forumDto.getBackgroundUrl(), top_layout1,
						R.drawable.forum_front_1);
				DownPhotoUtil.isExistPic3(owner.context,
						owner.forumDto.getBackgroundUrl(), top_layout2,
						R.drawable.forum_front_1);
				DownPhotoUtil.isExistPic(owner.context,
						owner.forumDto.getIconUrl(), icon1,
						R.drawable.fourm_section_1);
				DownPhotoUtil.isExistPic(owner.context,
						owner.forumDto.getIconUrl(), icon2,
						R.drawable.fourm_section_1);
			} else {
				top_layout1.setBackgroundResource(R.drawable.forum_front_1);
				top_layout2.setBackgroundResource(R.drawable.forum_front_1);
				icon1.setImageResource(R.drawable.fourm_section_1);
				icon2.setImageResource(R.drawable.fourm_section_1);
			}
		} catch (Exception e) {
			e.printStackTrace();
		} catch (OutOfMemoryError e) {
			e.printStackTrace();
		}

		// Online state is read again here, separately from the image step above.
		if (NetworkUtil.isOnline(owner.context)) {
			title1.setText(owner.forumDto.getTitle());
			title2.setText(owner.forumDto.getTitle());
			content1.setText(owner.forumDto.getContent());
			content2.setText(owner.forumDto.getContent());
		} else {
			// Offline, both copies show the fixed fourm_section_1 title and content strings.
			title1.setText(R.string.fourm_section_1);
			title2.setText(R.string.fourm_section_1);
			content1.setText(R.string.fourm_section_1_content);
			content2.setText(R.string.fourm_section_1_content);
		}
	}
}
