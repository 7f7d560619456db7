/*
 * Loads the private letters exchanged with the user in activity.userInfo. The time of the last
 * loaded letter, kept in the draft field, is the cursor for the next request.
 */
package com.garberia.hypnotherapist.message;

import com.garberia.hypnotherapist.community.entity.DataJson;
import com.garberia.hypnotherapist.message.entity.PrivateLetterItem;
import com.garberia.hypnotherapist.message.request.PrivateLetterRequest;
import com.garberia.hypnotherapist.util.omeview.xlist.BaseListView;

import java.util.HashMap;
import java.util.List;

class PrivateLetterLoader extends BaseListView.DataLoader<PrivateLetterItem> {
    final PrivateLetterActivity activity;

    PrivateLetterLoader(PrivateLetterActivity activity) {
        this.activity = activity;
    }

    @Override
    public HashMap<String, Object> loadData(int count, int max, List<PrivateLetterItem> list) throws Exception {
        DataJson dataJson = new DataJson(activity.context);
        dataJson.setTimeHistory(activity.userInfo.getUserId(), activity.draft, activity.shielded);
        PrivateLetterRequest request = new PrivateLetterRequest(activity.context, "GetPrivateLetter", dataJson.toParams(), activity.messageHandler);
        HashMap<String, Object> map = request.getResultMap();
        List<PrivateLetterItem> rowList = (List<PrivateLetterItem>) map.get("list");
        // A non-empty result advances page, sets shielded and stores the last letter's time in
        // draft; setTimeHistory reads both on the next call. An empty result leaves the cursor
        // unchanged.
        if (rowList.size() > 0) {
            activity.page++;
            activity.shielded = true;
            activity.draft = rowList.get(rowList.size() - 1).getTime();
        }
        // page is 1 in every returned map, however many rows arrived.
        map.put("page", 1);
        return map;
    }
}
