/*
 * Binds each Review in the list into a thread_comm row: avatar, name with an owner badge, time,
 * text, a nested list of sub-reviews, a "show all" hint, the first picture and the like count.
 * Click and touch handling is split into separate listener classes in this package. Each holds
 * this adapter and reads its package-visible handler, thread, imageWidth and context, or calls
 * checkLogin and createPraiseAnimation. Reply actions post MSG_REPLY or MSG_TOUCH_REPLY to the
 * host's handler, so the host screen decides what replying does. setThread swaps the thread that
 * ManageClickListener consults when it picks an action popup.
 */
package com.garberia.hypnotherapist.community.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.OvershootInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.imageaware.ImageViewAware;
import com.garberia.hypnotherapist.R;
import com.garberia.hypnotherapist.community.entity.ForumThread;
import com.garberia.hypnotherapist.community.entity.Picture;
import com.garberia.hypnotherapist.community.entity.Review;
import com.garberia.hypnotherapist.login.LoginActivity;
import com.garberia.hypnotherapist.message.PersonalHomepageActivity;
import com.garberia.hypnotherapist.util.data.AppPreferences;
import com.garberia.hypnotherapist.util.family.UserInfo;
import com.garberia.hypnotherapist.util.omeview.ListViewForScrollView;
import com.garberia.hypnotherapist.util.omeview.OvalHollowImageView;
import com.garberia.hypnotherapist.util.omeview.xlist.BaseListAdapter;
import com.garberia.hypnotherapist.util.omeview.xlist.ViewFinder;

public class CommentAdapter extends BaseListAdapter<Review> {
    /**
     * The "what" code posted by ReplyClickListener, which sets the clicked Review as msg.obj.
     */
    public static final int MSG_REPLY = 20151106;
    /**
     * The "what" code posted by ReplyTouchListener, which sets an int screen Y position as
     * msg.obj.
     */
    public static final int MSG_TOUCH_REPLY = 20151107;

    /**
     * ownerId marks which member gets the owner badge, imageWidth fixes the picture width, and
     * handler receives the reply messages. thread may be null; ManageClickListener has a branch
     * for that case.
     */
    public CommentAdapter(Context context, DisplayImageOptions imageLoadOptions, ImageLoader imageLoader, int ownerId,
                          int imageWidth, Handler handler, ForumThread thread) {
        super(context, imageLoader, imageLoadOptions);
        Log.e("listview", "owner_id::" + ownerId);
        this.ownerId = ownerId;
        this.imageWidth = imageWidth;
        this.handler = handler;
        this.thread = thread;
    }

    /**
     * Compared with each review's member id to decide whether the owner badge is drawn.
     */
    private int ownerId;
    /**
     * Package-private so the listener classes can post messages to it.
     */
    Handler handler;

    /**
     * Read by ImageLoadListener as the target width when it scales the picture view.
     */
    int imageWidth;

    /**
     * Read only when the report button is clicked; its role picks the popup type, and null is
     * handled there.
     */
    ForumThread thread;

    /**
     * notifyDataSetChanged rebinds the visible rows after the swap.
     */
    public void setThread(ForumThread thread) {
        this.thread = thread;
        notifyDataSetChanged();
    }

    @Override
    public View getView(int index, View convertView, ViewGroup parent) {
        // entity and entity1 refer to the same Review; both names are used below.
        Review entity = this.items.get(index);
        final Review entity1 = items.get(index);

        // Rows are recycled, so every listener, text and visibility below is set on both sides of
        // each branch; otherwise a row would keep another review's state.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.thread_comm, parent, false);
        }

        OvalHollowImageView userAvatar = (OvalHollowImageView) ViewFinder.find(convertView, R.id.user_avatar);
        TextView userName = (TextView) ViewFinder.find(convertView, R.id.username);
        TextView created = (TextView) ViewFinder.find(convertView, R.id.comment_time);
        TextView content = (TextView) ViewFinder.find(convertView, R.id.comment_content);
        ListViewForScrollView subComment = (ListViewForScrollView) ViewFinder.find(convertView, R.id.comment_subcomment);
        TextView commentShowAllText = (TextView) ViewFinder.find(convertView, R.id.comment_show_all_text);
        ImageButton report = (ImageButton) ViewFinder.find(convertView, R.id.report);

        TextView comment = (TextView) ViewFinder.find(convertView, R.id.message);
        TextView praise = (TextView) ViewFinder.find(convertView, R.id.praise);
        // New listeners are built on every bind so a recycled row acts on its current review
        // rather than the one it last showed.
        praise.setOnClickListener(new PraiseClickListener(CommentAdapter.this,praise, entity1));
        comment.setOnClickListener(new ReplyClickListener(CommentAdapter.this,entity1));
        // The touch listener returns false, so the click listener above still receives the tap
        // after the Y position is posted.
        comment.setOnTouchListener(new ReplyTouchListener(CommentAdapter.this,comment));
        //userAvatar的OnClick
        if (!entity1.isAnonymity()) {
            // Only named reviews open a profile; anonymous ones clear the listeners in the else
            // branch.
            userAvatar.setOnClickListener(new ProfileClickListener(context, entity1.getMemberId(), entity1.getUserName(), entity1.getUserAvatar()));
            userName.setOnClickListener(new ProfileClickListener(context, entity1.getMemberId(), entity1.getUserName(), entity1.getUserAvatar()));
        } else {
            // 复用的item可能还带着其他用户的点击事件
            userAvatar.setOnClickListener(null);
            userName.setOnClickListener(null);
        }
        // A zero count shows the word label instead of "0".
        if (entity1.getLikeCount() == 0) {
            praise.setText("赞");
        } else {
            praise.setText(entity1.getLikeCount() + "");
        }

        userName.setText(entity.getUserName());
        // Any review whose member id is not ownerId gets its compound drawables cleared, so a
        // recycled row cannot keep the badge.
        if (entity.getMemberId() != ownerId) {
            userName.setCompoundDrawables(null, null, null, null);
        } else {
            Drawable ownerDrawable = scaleDrawable(context, R.drawable.is_owner);
            userName.setCompoundDrawables(null, null, ownerDrawable, null);
        }
        // Uses the shared loader and display options passed in at construction.
        imageLoader.displayImage(entity.getUserAvatar(), userAvatar, options);

        created.setText(entity.getCreatedDate());
        content.setText(entity.getContent());

        // Sub reviews
        if (entity.getSubreviews() != null) {
            // Disabling the nested list keeps it from taking clicks or a pressed state away from
            // the row.
            subComment.setClickable(false);
            subComment.setPressed(false);
            subComment.setEnabled(false);
            subComment.setVisibility(View.VISIBLE);

            // A fresh ReplyListAdapter is created on every bind, fed this review's sub-reviews and
            // the same ownerId.
            ReplyListAdapter adapter = new ReplyListAdapter(context, ownerId, false);
            adapter.setData(entity.getSubreviews());
            subComment.setAdapter(adapter);
        } else {
            subComment.setVisibility(View.GONE);
        }

        // The hint depends on the total review count, not on the sub-review list. A count of 3
        // shows it; a count of 2 hides it.
        if (entity.getReviewCount() > 2) {
            commentShowAllText.setVisibility(View.VISIBLE);
        } else {
            commentShowAllText.setVisibility(View.GONE);
        }

        // Report Reply
        report.setOnClickListener(new ManageClickListener(CommentAdapter.this,entity1));
        // Image
        ImageView subCommentImageView = (ImageView) ViewFinder.find(convertView, R.id.comment_item_image);
        // Only the first picture is displayed, and only when the list is non-null and non-empty.
        if (entity.getPics() != null) {
            //adapter数据在线程加载不过来的时候,图片尺寸控制还是在加载前完成
            if (entity.getPics().size() > 0) {
                // The width is fixed before the asynchronous load, so the row has its final width
                // even while the image is still loading.
                ViewGroup.LayoutParams layoutParams = subCommentImageView.getLayoutParams();
                layoutParams.width = this.imageWidth;
                layoutParams.height= ViewGroup.LayoutParams.WRAP_CONTENT;
                subCommentImageView.setLayoutParams(layoutParams);
                //imageView的尺寸设置，保证图片显示完整
                subCommentImageView.setMaxWidth(this.imageWidth);
                // For example, an imageWidth of 600 caps the height at 900 and sets a minimum
                // height of 600.
                subCommentImageView.setMaxHeight((int) (this.imageWidth * 1.5));
                subCommentImageView.setMinimumHeight(this.imageWidth);
                subCommentImageView.setAdjustViewBounds(true);

                // ImageLoadListener resizes the view twice: when loading starts, from the
                // Picture's stored size, and again when loading completes, from the decoded
                // bitmap.
                imageLoader.displayImage(((Picture) entity.getPics().get(0)).getUrl(), new ImageViewAware(subCommentImageView, false), options, new ImageLoadListener(CommentAdapter.this,entity1));
                subCommentImageView.setVisibility(View.VISIBLE);
            } else {
                subCommentImageView.setVisibility(View.GONE);
            }
        } else {
            subCommentImageView.setVisibility(View.GONE);
        }

        return convertView;
    }

    /**
     * 按文字高度缩放图片，用于TextView右边的图标
     *
     * @param resId
     * @return
     */
    public static Drawable scaleDrawable(Context context, int resId) {
        // The target height is the text-size dimension truncated to whole pixels. This lets the
        // icon match the line height of the name text.
        final float sameHeight = (int) context.getResources().getDimension(R.dimen.textSizeMedium_lou);
        Drawable drawable = context.getResources().getDrawable(resId);
        // The width keeps the aspect ratio. With a 30px target and a 60×40 drawable, w = 30 / 40 ×
        // 60 = 45, so the bounds become 45×30.
        float w = (sameHeight / drawable.getIntrinsicHeight()) * drawable.getIntrinsicWidth();
        float h = sameHeight;
        // 设置显示的Bounds
        w = (int) w;
        // If truncation gives a width of 0, the intrinsic width is used instead.
        w = w == 0 ? drawable.getIntrinsicWidth() : w;
        h = (int) h;
        // setCompoundDrawables draws the icon using these bounds, so they must be set before the
        // drawable is returned.
        drawable.setBounds(0, 0, (int) w, (int) h);
        return drawable;
    }
    // 跳转Profile
    class ProfileClickListener implements View.OnClickListener {
        private Context context;
        private int userId;
        private String nickname;
        private String avatarUrl;

        ProfileClickListener(Context context, int userId, String userName, String avatar) {
            this.context = context;
            this.userId = userId;
            this.nickname = userName;
            this.avatarUrl = avatar;
        }

        @Override
        public void onClick(View view) {
            // The profile screen receives the id, name and avatar as a serializable UserInfo under
            // the key "dto".
            Bundle bundle = new Bundle();
            UserInfo dto = new UserInfo();
            dto.setUserId(userId);
            dto.setUserName(nickname);
            dto.setAvatar(avatarUrl);
            bundle.putSerializable("dto", dto);
            Intent intent = new Intent(context, PersonalHomepageActivity.class);
            intent.putExtras(bundle);

            context.startActivity(intent);
        }
    }
    /**
     * A stored member id above 0 counts as logged in. Otherwise the login screen is opened and
     * false is returned, so callers drop the action.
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
    /**
     * Builds a two-stage pop. The first stage scales 0.8→0.9 over 300 ms after a 100 ms delay,
     * with a strong overshoot (tension 20), around the view centre. fillAfter keeps each stage's
     * end scale.
     */
    protected ScaleAnimation createPraiseAnimation(TextView praiseThread) {
        ScaleAnimation scaleAnimation = new ScaleAnimation(0.8f, 0.9f, 0.8f, 0.9f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setDuration(300);
        scaleAnimation.setStartOffset(100);
        scaleAnimation.setFillAfter(true);
        scaleAnimation.setInterpolator(new OvershootInterpolator(20));

        // The second stage settles from 0.9 to 1.0 with a milder overshoot (tension 4).
        ScaleAnimation secondScaleAnimation = new ScaleAnimation(0.9f, 1.0f, 0.9f, 1.0f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        secondScaleAnimation.setDuration(200);
        secondScaleAnimation.setStartOffset(100);
        secondScaleAnimation.setFillAfter(true);
        secondScaleAnimation.setInterpolator(new OvershootInterpolator(4));
        // The second stage is handed to PraiseAnimationListener with the praise view, and only the
        // first stage is returned to the caller.
        scaleAnimation.setAnimationListener(new PraiseAnimationListener(CommentAdapter.this,praiseThread,secondScaleAnimation));
        return scaleAnimation;
    }
}
