/*
 * Routes taps in the message center list. Rows below position 4 open SystemActivity for notices,
 * comments or likes and clear that type's unread badge. Other rows open a private conversation
 * with the row's user.
 */
package com.garberia.hypnotherapist.message;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.garberia.hypnotherapist.message.entity.MessageCenterItem;
import com.garberia.hypnotherapist.message.task.MessageCountTask;
import com.garberia.hypnotherapist.util.asynctask.RequestType;
import com.garberia.hypnotherapist.util.family.UserInfo;
import com.garberia.hypnotherapist.util.omeview.xlist.BaseListView;

class MessageItemClickListener extends BaseListView.ItemClickListener<MessageCenterItem> {
    final MessageActivity activity;

    MessageItemClickListener(MessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(MessageCenterItem message, int position) {
        if (message != null) {
            // Positions 1, 2 and 3 become codes 0, 1 and 2 for SystemActivity. For example,
            // position 2 opens the comment list with code 1.
            if (position < 4) { //系统消息
                Intent i = new Intent(activity.context, SystemActivity.class);
                i.putExtra("code", position - 1);//消息类型：0，对应系统通知；1，对应“评论”；2，对应“赞”
                activity.startActivity(i);
                int count = 0;
                if (position == 1)
                    count = message.getNoticeCount();
                else if (position == 2)
                    count = message.getCommentCount();
                else if (position == 3)
                    count = message.getLikeCount();
                // Only a row with a positive unread count is reset. The ignore button is hidden,
                // the adapter clears the badge and a MessageCountTask for that type starts. Taps
                // on rows with no unread messages send no request.
                if (activity.adapter != null && count > 0) {
                    activity.ignoreButton.setVisibility(View.GONE);
                    activity.adapter.clearUnread(position - 1);
                    new MessageCountTask(activity.context, position - 1, null).executeOnExecutor(RequestType.singleThreadExecutor);
                }
            } else {
                // The partner id is stored on the activity. A UserInfo built from the row is
                // passed as the "dto" extra, and request code 2 identifies this screen's result.
                activity.userId = message.getUserId();//目标人编号
                UserInfo dto = new UserInfo();
                dto.setUserId(message.getUserId());//目标用户id
                dto.setUserName(message.getUserName());//目标用户昵称
                dto.setAvatar(message.getAvatar());//目标用户头像
                Bundle bundle = new Bundle();
                bundle.putSerializable("dto", dto);
                Intent intent = new Intent(activity.context, PrivateLetterActivity.class);
                intent.putExtras(bundle);
                activity.startActivityForResult(intent, 2);
            }
        }
    }
}
