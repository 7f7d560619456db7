/*
 * Supplies the forum activity's page callbacks. It attaches the post adapter and item clicks to
 * the list, and routes refresh and load-more requests to the activity's first-page and next-page
 * loads. It also fills two copies of the section header, one for each set of layout, image and
 * text views passed in. Online it uses the section's images and text, and offline it uses bundled
 * resources.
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

class SleepWellForumCallback implements BaseForumActivity.PageListener {
    final SleepWellSecretForumActivity activity;

    SleepWellForumCallback(SleepWellSecretForumActivity activity) {
        this.activity = activity;
    }

    @Override
    public void bindListView(ListView listview) {
        activity.listView = listview;
        // The adapter is built over the threadPosts list the activity holds at bind time, together
        // with its photo downloader.
        activity.postAdapter = new IrrigationPostAdapter(activity.context, activity.threadPosts, activity.photoDownloader);
        activity.listView.setAdapter(activity.postAdapter);
        // Item clicks go to ForumItemClickListener, which reaches the activity through this
        // callback.
        activity.listView.setOnItemClickListener(new ForumItemClickListener(this));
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
    public void updateSectionHeader(LinearLayout linearlayout, ImageView imageview, TextView textview,
            TextView textview1, LinearLayout linearlayout1, ImageView imageview1, TextView textview2,
            TextView textview3) {
        try {
            if (NetworkUtil.isConnected(activity.context)) {
                // Online, isExistPic3 loads the front image onto each layout and isExistPic loads
                // the section image onto each ImageView. Each call is given a bundled drawable id.
                DownPhotoUtil.isExistPic3(activity.context, activity.section.getFrontImage(), linearlayout,
                        R.drawable.forum_front_3);
                DownPhotoUtil.isExistPic3(activity.context, activity.section.getFrontImage(), linearlayout1,
                        R.drawable.forum_front_3);
                DownPhotoUtil.isExistPic(activity.context, activity.section.getSectionImage(), imageview,
                        R.drawable.fourm_section_3);
                DownPhotoUtil.isExistPic(activity.context, activity.section.getSectionImage(), imageview1,
                        R.drawable.fourm_section_3);
            } else {
                linearlayout.setBackgroundResource(R.drawable.forum_front_3);
                linearlayout1.setBackgroundResource(R.drawable.forum_front_3);
                imageview.setImageResource(R.drawable.fourm_section_3);
                imageview1.setImageResource(R.drawable.fourm_section_3);
            }
        } catch (Exception exception) {
            // An Exception, or at 800 an OutOfMemoryError, is only printed, so a failed image load
            // still lets the text below be set.
            exception.printStackTrace();
        } catch (OutOfMemoryError outofmemoryerror) {
            outofmemoryerror.printStackTrace();
        }
        // Connectivity is checked again, so the text source can differ from the image source if
        // the network changes in between. Online text comes from the section's title and content,
        // offline text from string resources.
        if (NetworkUtil.isConnected(activity.context)) {
            textview.setText(activity.section.getTitle());
            textview2.setText(activity.section.getTitle());
            textview1.setText(activity.section.getContent());
            textview3.setText(activity.section.getContent());
            return;
        } else {
            textview.setText(R.string.fourm_section_3);
            textview2.setText(R.string.fourm_section_3);
            textview1.setText(R.string.fourm_section_3_content);
            textview3.setText(R.string.fourm_section_3_content);
            return;
        }
    }
}
