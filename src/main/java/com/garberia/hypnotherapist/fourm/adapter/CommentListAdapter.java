/*
 * Binds a forum post's top-level comments to list rows, each showing avatar, display name,
 * relative time, rank badge, content, floor number, an owner marker when the commenter wrote the
 * post, and a nested list of replies. getView reuses inflated rows through a ViewHolder kept in
 * the row's tag, so every view's content and visibility is set again on each bind. Rows with more
 * than four replies get a link that opens CommentsReplyActivity with the whole comment. update and
 * updateItem change the backing list and call notifyDataSetChanged so the ListView redraws.
 */
package com.garberia.hypnotherapist.fourm.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.garberia.hypnotherapist.R;
import com.garberia.hypnotherapist.fourm.CommentsReplyActivity;
import com.garberia.hypnotherapist.fourm.entity.Comment;
import com.garberia.hypnotherapist.util.data.DataCheckUtil;
import com.garberia.hypnotherapist.util.data.MyDateUtil;
import com.garberia.hypnotherapist.util.data.SharedPreferencesUtil;
import com.garberia.hypnotherapist.util.data.StringUtill;
import com.garberia.hypnotherapist.util.omeview.OvalHollowImageView;
import com.garberia.hypnotherapist.util.photo.DiskLruCachePhotoDownloadUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 论坛帖子评论详情Adapter
 */
public class CommentListAdapter extends BaseAdapter{

    private Context context;
    private LayoutInflater layoutInflater;
    private List<Comment> comments;
    /**
     * Member id of the post's author; compared with each comment's member id to show the owner
     * marker, and passed on to the reply adapters and the reply screen.
     */
    private int thread_member_id;
    private DiskLruCachePhotoDownloadUtil photoDownloadUtil;
    /**
     * Replaced by a new adapter on every bind of a row that has replies, so it refers only to the
     * most recently bound one.
     */
    private SubCommentAdapter subCommentAdapter;

    public CommentListAdapter(Context context, List<Comment> comments,int thread_member_id,DiskLruCachePhotoDownloadUtil photoDownloadUtil) {
        this.context = context ;
        this.comments = comments;
        this.thread_member_id = thread_member_id;
        layoutInflater = LayoutInflater.from(context);
        this.photoDownloadUtil = photoDownloadUtil;
    }

    /**
     * Makes the caller's list the data source and redraws all rows.
     */
    public void update(List<Comment> comments){
        this.comments = new ArrayList<Comment>();;
        this.comments = comments;
        this.notifyDataSetChanged();
    }

    /**
     * Replaces one comment in place; position must lie within the current list, or List.set throws
     * IndexOutOfBoundsException.
     */
    public void updateItem(Comment comment,int position){
        comments.set(position,comment);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // The row count comes straight from the list, so comments must not be null when the
        // ListView asks.
        return comments.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {
        final ViewHolder viewHolder;
        if (convertView == null){
            convertView = layoutInflater.inflate(R.layout.thread_comment_list_item,null);
            viewHolder = new ViewHolder();
            viewHolder.iv_avatar = (OvalHollowImageView)convertView.findViewById(R.id.comment_list_item_iv_avatar);
            viewHolder.tv_username = (TextView)convertView.findViewById(R.id.comment_list_item_tv_username);
            viewHolder.tv_created_time = (TextView)convertView.findViewById(R.id.comment_list_item_tv_time);
            viewHolder.tv_content = (TextView)convertView.findViewById(R.id.comment_list_item_tv_content);
            viewHolder.iv_level = (ImageView)convertView.findViewById(R.id.comment_list_item_iv_level);
            viewHolder.tv_floor = (TextView)convertView.findViewById(R.id.comment_list_item_tv_floor);
            viewHolder.iv_owner = (ImageView)convertView.findViewById(R.id.comment_list_item_iv_owner);
            viewHolder.lv_subComment = (ListView)convertView.findViewById(R.id.comment_list_item_lv_subcomment);
            viewHolder.tv_show_all_comments = (TextView)convertView.findViewById(R.id.comment_list_item_tv_show_all_text);
            convertView.setTag(viewHolder);
        }else{
            viewHolder = (ViewHolder)convertView.getTag();
        }
        // Row views may come from a recycled row, so each branch below sets both the shown and the
        // hidden state.
        final Comment comment = comments.get(position);

        // The default avatar is set first so a recycled row does not keep the previous commenter's
        // picture while loadBitmaps fetches the URL.
        if (comment.getUser_avatar() != null && !"".equals(comment.getUser_avatar())){
            viewHolder.iv_avatar.setTag(comment.getUser_avatar());
            viewHolder.iv_avatar.setImageResource(R.drawable.user_default_avatar);
            photoDownloadUtil.loadBitmaps(viewHolder.iv_avatar,comment.getUser_avatar(),false,true);
        }else {
            viewHolder.iv_avatar.setImageResource(R.drawable.user_default_avatar);
        }

        // A phone-number-like name is replaced by StringUtill.getEncryptedPhoneNumber's result
        // unless the comment belongs to the member id stored through SharedPreferencesUtil.
        if (DataCheckUtil.isUsernamePhoneNumber(comment.getUser_name()) &&
                comment.getMember_id() != SharedPreferencesUtil.getMemberId(context)){
            viewHolder.tv_username.setText(StringUtill.getEncryptedPhoneNumber(comment.getUser_name()));
        }else {
            viewHolder.tv_username.setText(comment.getUser_name());
        }
        viewHolder.tv_created_time.setText(MyDateUtil.getTimeInterval(comment.getCreated_date()));
        // The badge is picked in priority order: official, then master, then a drawable looked up
        // by name from the level, e.g. level 3 gives "level_lv3".
        int res_id = 0;
        if (comment.isUser_isOfficial()){
            res_id = context.getResources().getIdentifier("level_official", "drawable", context.getPackageName());
        }else if (comment.isUser_isMaster()){
            res_id = context.getResources().getIdentifier("level_master", "drawable", context.getPackageName());
        }else {
            int level = comment.getUser_level();
            res_id = context.getResources().getIdentifier("level_lv"+level, "drawable", context.getPackageName());
        }
        viewHolder.iv_level.setImageResource(res_id);
        viewHolder.tv_content.setText(comment.getContent());

        if (comment.getMember_id()==thread_member_id){
            viewHolder.iv_owner.setVisibility(View.VISIBLE);
        }else {
            viewHolder.iv_owner.setVisibility(View.GONE);
        }
        // Floors count from one, e.g. position 0 shows "1" followed by the nounce_floor string.
        viewHolder.tv_floor.setText((position+1)+context.getString(R.string.nounce_floor));

        // The reply list appears only for a non-null, non-empty reply list, and each bind gives it
        // a fresh SubCommentAdapter for this comment.
        if (comment.getSubComents()!=null && comment.getSubComents().size()>0){
            viewHolder.lv_subComment.setVisibility(View.VISIBLE);
            subCommentAdapter = new SubCommentAdapter(context,comment.getSubComents(),comment,thread_member_id,comment.getMember_id());
            viewHolder.lv_subComment.setAdapter(subCommentAdapter);

            // More than four replies adds a "see more" link whose count is size minus two, e.g. 7
            // replies gives seen_more + "5" + nounce_replys.
            if (comment.getSubComents().size()>4){
                viewHolder.tv_show_all_comments.setVisibility(View.VISIBLE);
                viewHolder.tv_show_all_comments.setText(context.getString(R.string.seen_more)+(comment.getSubComents().size()-2)+context.getString(R.string.nounce_replys));
                viewHolder.tv_show_all_comments.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Opens the full reply screen with the serialized comment, the post
                        // author's id and flag 0; the transition call after startActivity casts
                        // context, so this adapter's context must be an Activity.
                        Intent intent = new Intent(context, CommentsReplyActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("comment", comment);
                        bundle.putInt("forumPost_memberId", thread_member_id);
                        bundle.putInt("flag", 0);
                        intent.putExtras(bundle);
                        context.startActivity(intent);
                        ((Activity) context).overridePendingTransition(R.anim.in_righttoleft, R.anim.out_righttoleft);
                    }
                });
            }else {
                viewHolder.tv_show_all_comments.setVisibility(View.GONE);
            }
        }else {
            viewHolder.lv_subComment.setVisibility(View.GONE);
            viewHolder.tv_show_all_comments.setVisibility(View.GONE);
        }

        return convertView;
    }

    class ViewHolder{
        OvalHollowImageView iv_avatar;
        TextView tv_username;
        TextView tv_created_time;
        TextView tv_content;
        ImageView iv_level;
        TextView tv_floor;
        ImageView iv_owner;
        ListView lv_subComment;
        TextView tv_show_all_comments;
    }
}
