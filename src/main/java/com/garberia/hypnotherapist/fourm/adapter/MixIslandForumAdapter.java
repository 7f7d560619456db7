/*
 * Binds forum posts to rich list rows. Each row shows a recommend badge, the poster name (masked
 * when it is another member's phone number), the time, a level icon, the title and content, the
 * first mix-audio cover with its title and type, and the like and comment counts. The like icon
 * changes with whether the current user liked the post. Rows are recycled through a tag-held
 * `ViewHolder`, so every visible property is set again on each bind. Cover images are loaded
 * asynchronously through the shared `DiskLruCachePhotoDownloadUtil` passed in by the caller.
 */
package com.garberia.hypnotherapist.fourm.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garberia.hypnotherapist.R;
import com.garberia.hypnotherapist.fourm.entity.ForumPost;
import com.garberia.hypnotherapist.fourm.entity.MixAudio;
import com.garberia.hypnotherapist.util.data.DataCheckUtil;
import com.garberia.hypnotherapist.util.data.MyDateUtil;
import com.garberia.hypnotherapist.util.data.SharedPreferencesUtil;
import com.garberia.hypnotherapist.util.data.StringUtill;
import com.garberia.hypnotherapist.util.photo.DiskLruCachePhotoDownloadUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 混音岛帖子 Adapter
 *
 */
public class MixIslandForumAdapter extends BaseAdapter {
    private Context context;
    private List<ForumPost> forumPosts;
    private LayoutInflater inflater;
    private DiskLruCachePhotoDownloadUtil photoDownloadUtil;
    /**
     * Built once and reused for every row. They are swapped on `tv_likes` according to the post's
     * like state.
     */
    private Drawable likeDrawable, unlikeDrawable;
    private Bitmap.Config config;

    public MixIslandForumAdapter(Context context, List<ForumPost> forumPosts, DiskLruCachePhotoDownloadUtil photoDownloadUtil) {
        this.context = context;
        this.forumPosts = forumPosts;
        this.inflater = LayoutInflater.from(this.context);
        this.photoDownloadUtil = photoDownloadUtil;
        // `setCompoundDrawables` draws a drawable at its current bounds, so each icon gets bounds
        // equal to its minimum size here. Without these bounds the icon would have zero size.
        likeDrawable = context.getResources().getDrawable(R.drawable.forum_like_press);
        likeDrawable.setBounds(0, 0, likeDrawable.getMinimumWidth(), likeDrawable.getMinimumHeight());
        unlikeDrawable = context.getResources().getDrawable(R.drawable.forum_like_normal);
        unlikeDrawable.setBounds(0, 0, unlikeDrawable.getMinimumWidth(), unlikeDrawable.getMinimumHeight());
    }

    /**
     * Stores the caller's list itself, not a copy, then redraws.
     */
    public void update(List<ForumPost> forumPosts) {
        this.forumPosts = new ArrayList<ForumPost>();
        this.forumPosts = forumPosts;
        notifyDataSetChanged();
    }

    /**
     * Replaces the post at `postion` in the held list (it must be in range, or `set` throws), then
     * redraws all visible rows.
     */
    public void updateItem(ForumPost forumPost, int postion) {
        forumPosts.set(postion, forumPost);
        notifyDataSetChanged();
    }

    public int getCount() {
        return this.forumPosts.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // Looked up once and reused for every field bound below.
        ForumPost forumPost = forumPosts.get(position);
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.forum_mix_island_item, null);
            viewHolder = new ViewHolder();
            viewHolder.iv_recommend_type = (ImageView) convertView.findViewById(R.id.forum_mix_island_item_iv_recommend_type);
            viewHolder.tv_nickname = (TextView) convertView.findViewById(R.id.forum_mix_island_tv_nickname);
            viewHolder.tv_created_time = (TextView) convertView.findViewById(R.id.forum_mix_island_tv_time);
            viewHolder.iv_level = (ImageView) convertView.findViewById(R.id.forum_mix_island_iv_level);
            viewHolder.tv_song_title = (TextView) convertView.findViewById(R.id.forum_mix_island_tv_song_title);
            viewHolder.tv_song_type = (TextView) convertView.findViewById(R.id.forum_mix_island_tv_song_type);
            viewHolder.iv_cover = (ImageView) convertView.findViewById(R.id.forum_mix_island_iv_cover);
            viewHolder.tv_title = (TextView) convertView.findViewById(R.id.forum_mix_island_tv_title);
            viewHolder.tv_content = (TextView) convertView.findViewById(R.id.forum_mix_island_tv_content);
            viewHolder.tv_likes = (TextView) convertView.findViewById(R.id.forum_mix_island_tv_like);
            viewHolder.tv_comment = (TextView) convertView.findViewById(R.id.forum_mix_island_tv_comments);
            viewHolder.ll_main = (LinearLayout) convertView.findViewById(R.id.forum_mix_island_ll_main);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // Recommend types 2 and 3 show the badge. 0, 1 and any other value hide it. Visibility is
        // set in every branch because a recycled row may still show the badge from an earlier
        // post.
        switch (forumPost.getRecommend_type()) {
            case 0:
            case 1:
                viewHolder.iv_recommend_type.setVisibility(View.GONE);
                break;
            case 2:
            case 3:
                viewHolder.iv_recommend_type.setVisibility(View.VISIBLE);
                viewHolder.iv_recommend_type.setImageResource(R.drawable.forum_thread_recommend);
                break;
            default:
                viewHolder.iv_recommend_type.setVisibility(View.GONE);
                break;
        }
        // Masking applies only when the name passes the phone-number check and the poster's member
        // id differs from the logged-in member id. The user's own phone-number name is shown in
        // full.
        if (DataCheckUtil.isUsernamePhoneNumber(forumPost.getUser_name()) && forumPost.getMember_id() != SharedPreferencesUtil.getMemberId(context)) {
            //如果用户名是 手机号码 并且 当前登录用户不能直接获得它的登录手机号码，需要对用户名进行隐私保护
            viewHolder.tv_nickname.setText(StringUtill.getEncryptedPhoneNumber(forumPost.getUser_name()));
        } else {
            viewHolder.tv_nickname.setText(forumPost.getUser_name());
        }
        viewHolder.tv_created_time.setText(MyDateUtil.getTimeInterval(forumPost.getCreated_date()));

        // The level icon is found by name, in this order: official first, then master, then
        // `"level_lv" + level`. For example, level 3 looks up drawable `level_lv3`.
        // `getIdentifier` returns 0 when no drawable has that name.
        int resId = 0;
        if (forumPost.isUser_isOfficial()) resId = context.getResources().getIdentifier("level_official", "drawable", context.getPackageName());
        else if (forumPost.isUser_isMaster()) resId = context.getResources().getIdentifier("level_master", "drawable", context.getPackageName());
        else {
            int level = forumPost.getUser_level();
            resId = context.getResources().getIdentifier("level_lv" + level, "drawable", context.getPackageName());
        }
        viewHolder.iv_level.setImageResource(resId);
        viewHolder.tv_title.setText(forumPost.getTitle());
        viewHolder.tv_content.setText(forumPost.getContent());

        // Only the first `MixAudio` in the list feeds the cover, song title and song type. A post
        // with no audio gets the placeholder only, while the song text views keep whatever the
        // recycled row held.
        if (forumPost.getMixAudios() != null && forumPost.getMixAudios().size() > 0) {
            //有混音包
            viewHolder.iv_cover.setImageResource(R.drawable.unload);
            viewHolder.tv_song_title.setText(((MixAudio) forumPost.getMixAudios().get(0)).getTitle());
            viewHolder.tv_song_type.setText(((MixAudio) forumPost.getMixAudios().get(0)).getBbt_name());
            // The icon URL is stored as the view's tag just before the load, so the view records
            // which URL it currently expects.
            viewHolder.iv_cover.setTag(((MixAudio) forumPost.getMixAudios().get(0)).getIcon());
            photoDownloadUtil.loadBitmaps(viewHolder.iv_cover, ((MixAudio) forumPost.getMixAudios().get(0)).getIcon(), false, true);
        } else {
            //没有混音包
            viewHolder.iv_cover.setImageResource(R.drawable.unload);
        }

        int likes = forumPost.getLike_count();
        int comments = forumPost.getReview_count();
        // `+ ""` turns the count into a string. `setText(int)` would treat the number as a string
        // resource id.
        viewHolder.tv_likes.setText(likes + "");
        if (forumPost.isLike()) {
            viewHolder.tv_likes.setCompoundDrawables(likeDrawable, null, null, null);
        } else {
            viewHolder.tv_likes.setCompoundDrawables(unlikeDrawable, null, null, null);
        }
        viewHolder.tv_comment.setText(comments + "");
        return convertView;
    }

    /**
     * `tv_stick_forum` is never looked up, and `ll_main` is looked up but not used when binding.
     */
    class ViewHolder {
        TextView tv_nickname, tv_created_time, tv_song_title, tv_song_type, tv_title, tv_content, tv_likes, tv_comment, tv_stick_forum;
        ImageView iv_recommend_type, iv_level, iv_cover;
        LinearLayout ll_main;
    }
}
