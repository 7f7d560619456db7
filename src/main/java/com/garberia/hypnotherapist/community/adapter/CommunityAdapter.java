/*
 * Lists ForumInfo rows with an icon, title, subtitle, an optional join/exit button and a divider.
 * setShowAll can cap the list at the first three forums. The join/exit button first requires
 * login. It then starts ExitForumTask or JoinForumTask with the forum, the button view and the
 * host's handler, leaving the button update and the reply to those tasks. The short constructor
 * keeps both the button and the divider shown.
 */
package com.garberia.hypnotherapist.community.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.imageaware.ImageViewAware;
import com.garberia.hypnotherapist.R;
import com.garberia.hypnotherapist.community.entity.ForumInfo;
import com.garberia.hypnotherapist.community.task.ExitForumTask;
import com.garberia.hypnotherapist.community.task.JoinForumTask;
import com.garberia.hypnotherapist.login.LoginActivity;
import com.garberia.hypnotherapist.util.data.AppPreferences;
import com.garberia.hypnotherapist.util.omeview.xlist.BaseListAdapter;
import com.garberia.hypnotherapist.util.omeview.xlist.ViewFinder;

public class CommunityAdapter extends BaseListAdapter<ForumInfo> {
    /**
     * Passed to every join/exit task the rows start.
     */
    private Handler handler;
    /**
     * When false, getCount stops at three rows; this also moves which row counts as the last one
     * for the divider.
     */
    private boolean showAll = true;
    private boolean showJoinButton = true;
    private boolean showDivider = true;

    public CommunityAdapter(Context context, DisplayImageOptions imageLoadOptions, ImageLoader imageLoader, Handler handler) {
        super(context, imageLoader, imageLoadOptions);

        this.handler = handler;
    }

    public CommunityAdapter(Context context, DisplayImageOptions imageLoadOptions, ImageLoader imageLoader, Handler handler,
                            boolean showJoinButton, boolean showDivider) {
        super(context, imageLoader, imageLoadOptions);

        this.handler = handler;
        this.showJoinButton = showJoinButton;
        this.showDivider = showDivider;
    }

    /**
     * notifyDataSetChanged makes the list grow or shrink at once.
     */
    public void setShowAll(boolean showAll) {
        this.showAll = showAll;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        if (showAll) {
            return items.size();
        } else {
            // For example, five forums give 3 rows and two forums give 2.
            return items.size() > 3 ? 3 : items.size();
        }
    }

    @Override
    public View getView(int index, View convertView, ViewGroup parent) {
        ForumInfo entity = this.items.get(index);

        if (convertView == null) {
            convertView = inflater.inflate(R.layout.community_item, parent, false);
        }

        View line = ViewFinder.find(convertView, R.id.line);
        ImageView picUrl = (ImageView) ViewFinder.find(convertView, R.id.icon);
        TextView forumTitle = (TextView) ViewFinder.find(convertView, R.id.title);
        TextView forumSubTitle = (TextView) ViewFinder.find(convertView, R.id.describe);
        TextView join = (TextView) ViewFinder.find(convertView, R.id.jion_exit);

        imageLoader.displayImage(entity.getImgUrl(), new ImageViewAware(picUrl, false), options);
        forumTitle.setText(entity.getTitle());
        forumSubTitle.setText(entity.getSubtitle());

        if (showJoinButton) {
            join.setVisibility(View.VISIBLE);

            // A joined forum shows the exit label unselected; any other forum shows the join label
            // selected.
            if (entity.isJoin()) {
                join.setText(R.string.topic_exit);
                join.setSelected(false);
            } else {
                join.setText(R.string.topic_join);
                join.setSelected(true);
            }

            // A new listener is built per bind so a recycled row acts on the forum it currently
            // shows.
            join.setOnClickListener(new JoinExitListener(entity, join));
        } else {
            join.setVisibility(View.GONE);
        }

        //最后一个forum不显示底部的线
        if (!showDivider && index == getCount() - 1) {
            line.setVisibility(View.GONE);
        } else {
            line.setVisibility(View.VISIBLE);
        }

        return convertView;
    }
/**
 * Holds the forum and the button for one row, so the click acts on exactly that forum.
 */
class JoinExitListener implements View.OnClickListener {
    private ForumInfo entity;
    private TextView joinExit;

    JoinExitListener(ForumInfo entity, TextView joinExit) {
        this.entity = entity;
        this.joinExit = joinExit;
    }

    @Override
    public void onClick(View v) {
        // Without a login, the login screen opens and no task is started.
        if (!checkLogin()) {
            return;
        }

        switch (v.getId()) {
            case R.id.jion_exit:
                // The choice uses isJoin at click time, so it follows whatever state the tasks
                // have left on the entity.
                if (entity.isJoin()) {
                    Log.v("tkz","点击退出圈子");
                    new ExitForumTask(context, entity, joinExit, handler).execute();
                } else {
                    Log.v("tkz","点击加入圈子");
                    new JoinForumTask(context, entity, joinExit, handler).execute();
                }
                break;
            default:
                break;
        }
    }
}

    /**
     * Same rule as the comment adapter: a member id above 0 means logged in; otherwise the login
     * screen opens and false is returned.
     */
    protected boolean checkLogin() {
        if (AppPreferences.getMemberId(context) > 0) {
            return true;
        } else {
            Intent intent = new Intent(context, LoginActivity.class);
            context.startActivity(intent);
            return false;
        }
    }
}
