/*
 * Handles the forum screen's main messages on the thread that created it: the home-data reply, the
 * ends of the two picture-download walks and the auto-scroll tick. It writes the fragment's lists,
 * static download indices and currentPage directly, so the views and adapters from initView must
 * already exist. Codes 3001 and 2000 reload cached content, and any other code also shows an error
 * toast.
 */
package com.garberia.hypnotherapist.mix2;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.garberia.hypnotherapist.fourm.model.ForumInfo;
import com.garberia.hypnotherapist.fourm.model.RecommendInfo;
import com.garberia.hypnotherapist.util.remote.ErrorMessages;
import com.garberia.hypnotherapist.util.toast.ToastUtil;

import java.util.HashMap;
import java.util.List;

class ForumMessageHandler extends Handler {
    final ForumFragment owner;

    ForumMessageHandler(ForumFragment forumfragment) {
        super();
        owner = forumfragment;
    }

    @Override
    public void handleMessage(Message message) {
        Log.d("muk", "msg.what::" + message.what);
        switch (message.what) {
            // Home data arrives as a map whose two lists replace the fragment's lists. The ad
            // picture walk starts even when obj is null, using the lists already held.
            case 6005:
                if (message.obj != null) {
                    HashMap hash = new HashMap<String, Object>();
                    hash = (HashMap<String, Object>) message.obj;
                    owner.adItems = (List<ForumInfo>) hash.get("bbsHomeADInfoDTOs");
                    owner.recommendItems = (List<RecommendInfo>) hash.get("bbsHomeRecommendInfoDTOs");
                }
                owner.downloadAdImages();
                break;
            case 1000001:
                ForumFragment.adDownloadIndex = 0;
                Log.d("DownPhotoUtil", "继续往下走：：1000001：");
                owner.loadView();
                break;
            case 1000002:
                ForumFragment.sectionDownloadIndex = 0;
                Log.d("DownPhotoUtil", "继续往下走：：1000002：");
                owner.recommendAdapter.setData(owner.recommendItems, true);
                break;
            case 3001:
                owner.loadContent();
                break;
            case 2000:
                owner.loadContent();
                break;
            case 5000:
                // currentPage only grows, and the pager is given it modulo adCount: with 3 ads it
                // goes 1, 2, 3 and shows pages 1, 2, 0. When adCount is 0 nothing moves.
                owner.currentPage = owner.currentPage + 1;
                if (owner.adCount != 0) {
                    owner.adPager.setCurrentItem(owner.currentPage % owner.adCount, true);
                }

                break;
            // Any other code is treated as a failure: cached or default content is shown again,
            // then ErrorMessages turns the code and the obj text into a toast.
            default:
                owner.loadContent();
                String extra = null;
                if (message.obj != null)
                    extra = String.valueOf(message.obj);
                String tmp = ErrorMessages.getErrorMessageOrDefault(owner.context, message.what, extra);
                ToastUtil.show2(owner.context, tmp);
        }
    }
}
