/*
 * Renders each reply to one comment as a single styled line in one TextView: author name, owner
 * icon, an optional reply-to target with its own icon, a colon, the content in black and a smaller
 * relative time. The constructor builds the owner-icon span and the black reply word once, and
 * getView appends them where needed. Rows are reused through the ViewHolder stored in the view
 * tag.
 */
package com.garberia.hypnotherapist.fourm.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.garberia.hypnotherapist.R;
import com.garberia.hypnotherapist.fourm.entity.SubComment;
import com.garberia.hypnotherapist.util.data.DataCheckUtil;
import com.garberia.hypnotherapist.util.data.MyDateUtil;
import com.garberia.hypnotherapist.util.data.SharedPreferencesUtil;
import com.garberia.hypnotherapist.util.data.StringUtill;

import java.util.List;

public class CommentsReplyAdapter extends BaseAdapter{

    private LayoutInflater inflater;

    private List<SubComment> subComments;

    /**
     * Author of the post; a reply's author or target with this id gets the owner icon after their
     * name.
     */
    private int forumPost_memberId;

    private int comment_memberId;

    private Context context;

    /**
     * Built once in the constructor and appended to every row that needs them.
     */
    private SpannableString ownerSS,ssReply;

    private Drawable owner;


    public CommentsReplyAdapter(Context context, List<SubComment> subComments,int forumPost_memberId,int comment_memberId) {
        inflater = LayoutInflater.from(context);
        this.subComments = subComments;
        this.forumPost_memberId = forumPost_memberId;
        this.comment_memberId = comment_memberId;
        this.context = context;
        owner = context.getResources().getDrawable(R.drawable.forum_owner);
        // An ImageSpan draws its drawable within the drawable's bounds, so without these bounds
        // the owner icon would draw at zero size.
        owner.setBounds(0,0,owner.getIntrinsicWidth(),owner.getIntrinsicHeight());
        // A single space carries the image span, so appending ownerSS shows the icon in place of
        // that character.
        ownerSS = new SpannableString(" ");
        ImageSpan span = new ImageSpan(owner,ImageSpan.ALIGN_BASELINE);
        ownerSS.setSpan(span,0,1,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        ssReply = new SpannableString(context.getString(R.string.nounce_reply));
        ssReply.setSpan(new ForegroundColorSpan(Color.BLACK),0,ssReply.length(),Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
    }

    @Override
    public int getCount() {
        return subComments.size();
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
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        final ViewHolder viewHolder;
        if (convertView == null){
            viewHolder = new ViewHolder();
            convertView = inflater.inflate(R.layout.comments_reply_list_item,null);
            viewHolder.replyitemText = (TextView)convertView.findViewById(R.id.comments_reply_item_text);

            convertView.setTag(viewHolder);
        }else {
            viewHolder = (ViewHolder)convertView.getTag();
        }

        final SubComment subComment = subComments.get(position);
        // The line is built only by appending, so a recycled row is cleared first or it would keep
        // the previous reply's text.
        viewHolder.replyitemText.setText("");

        // Names that look like phone numbers are replaced by StringUtill.getEncryptedPhoneNumber's
        // result unless they belong to the member id stored through SharedPreferencesUtil.
        if (DataCheckUtil.isUsernamePhoneNumber(subComment.getName()) &&
                subComment.getMember_id() != SharedPreferencesUtil.getMemberId(context)){
            viewHolder.replyitemText.append(StringUtill.getEncryptedPhoneNumber(subComment.getName()));
        }else {
            viewHolder.replyitemText.append(subComment.getName());
        }

        if (forumPost_memberId == subComment.getMember_id()){
            viewHolder.replyitemText.append(ownerSS);
        }

        // The reply word and target name are added only when the reply targets someone else, e.g.
        // member 5 answering member 9 in a post by 9 reads "name5 reply name9[icon]:content time".
        if (subComment.getMember_id()!=subComment.getTarget_member_id()){

            viewHolder.replyitemText.append(ssReply);

            if (DataCheckUtil.isUsernamePhoneNumber(subComment.getTarget_name()) &&
                    subComment.getTarget_member_id() != SharedPreferencesUtil.getMemberId(context)){
                viewHolder.replyitemText.append(StringUtill.getEncryptedPhoneNumber(subComment.getTarget_name()));
            }else {
                viewHolder.replyitemText.append(subComment.getTarget_name());
            }

            if (subComment.getTarget_member_id()==forumPost_memberId){
                viewHolder.replyitemText.append(ownerSS);
            }
        }

        viewHolder.replyitemText.append(":");

        // A trailing space separates the content from the time, and the black span stops before
        // it, so only the content text is recolored.
        SpannableString ss = new SpannableString(subComment.getContent()+" ");
        ss.setSpan(new ForegroundColorSpan(Color.BLACK),0,ss.length()-1,Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        viewHolder.replyitemText.append(ss);

        SpannableString spannableString = new SpannableString(MyDateUtil.getTimeInterval(subComment.getDate()));

        // The relative time is drawn at 0.8 of the text size.
        spannableString.setSpan(new RelativeSizeSpan(0.8f),0,spannableString.length(),Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        viewHolder.replyitemText.append(spannableString);

        return convertView;
    }

    class ViewHolder{
        TextView replyitemText;
    }

}
