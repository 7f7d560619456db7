/*
 * Loads message center rows for the list view, paging by the time of the last row seen rather than
 * by offset. The cursor lives on the activity: loading and lastError feed the next DataJson, and
 * page counts loaded pages.
 */
package com.garberia.hypnotherapist.message;

import android.util.Log;

import com.garberia.hypnotherapist.community.entity.DataJson;
import com.garberia.hypnotherapist.message.entity.MessageCenterItem;
import com.garberia.hypnotherapist.message.request.MessageCenterRequest;
import com.garberia.hypnotherapist.util.common.AppConstants;
import com.garberia.hypnotherapist.util.omeview.xlist.BaseListView;

import java.util.HashMap;
import java.util.List;

class MessageListLoader extends BaseListView.DataLoader<MessageCenterItem> {
    final MessageActivity activity;

    MessageListLoader(MessageActivity activity) {
        this.activity = activity;
    }


    @Override
    public HashMap<String, Object> loadData(int count, int max, List<MessageCenterItem> list) throws Exception {
        Log.e("tkz", "limit::" + max + "::skip::" + count);
        // A count of 0 is a fresh load, so the cursor and page start over.
        if (count == 0) {
            activity.loading = false;
            activity.lastError = "";
            activity.page = 1;
        }
        DataJson dataJson = new DataJson(activity.context, activity.lastError, activity.loading);
        MessageCenterRequest request = new MessageCenterRequest(activity.context, "GetMessageCenterInfo", dataJson.toParams(), activity.handler);
        HashMap<String, Object> map = request.getResultMap();
        List<MessageCenterItem> rowList = (List<MessageCenterItem>) map.get("list");
        // After a non-empty result, the last row's time becomes the cursor and loading turns true
        // for the next request.
        if (rowList.size() > 0) {
            activity.page++;
            activity.loading = true;
            activity.lastError = rowList.get(rowList.size() - 1).getTime();
        }
        // 翻页时去掉列表开头的三条
        if (count > 0 && rowList.size() >= 2) {
            rowList.remove(0);
            rowList.remove(0);
            if (!rowList.isEmpty()) {
                rowList.remove(0);
            }
        }
        // A full AppConstants.pageSize page after trimming puts page 0 in the map; a shorter one
        // puts 1. Total is 1 in both cases.
        if (rowList.size() >= AppConstants.pageSize) {
            map.put("total", 1);
            map.put("page", 0);
        } else {
            map.put("total", 1);
            map.put("page", 1);
        }
        return map;
    }
}
