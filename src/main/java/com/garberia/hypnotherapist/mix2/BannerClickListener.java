/*
 * Handles a tap on one forum banner. It logs a FOURM_BANNER analytics event, then parses the
 * getImageUrl() value of forumFragment.adItems at the stored index as a JSON object and routes on
 * its keys. A "url" key opens that address, either in ComWebActivity or through
 * forumFragment.openWebUrl depending on open_mode. Otherwise a "thread" object opens
 * ForumThreadDetailActivity for its id. Each instance is bound to one banner index and reads the
 * fragment's list at click time.
 */
package com.garberia.hypnotherapist.mix2;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.garberia.hypnotherapist.R;
import com.garberia.hypnotherapist.fourm.ForumThreadDetailActivity;
import com.garberia.hypnotherapist.vip.ComWebActivity;
import com.umeng.analytics.MobclickAgent;

import org.json.JSONException;
import org.json.JSONObject;

class BannerClickListener implements View.OnClickListener {
    final ForumFragment forumFragment;
    private final int bannerIndex;

    BannerClickListener(ForumFragment forumFragment, int index) {
        this.forumFragment = forumFragment;
        this.bannerIndex = index;
    }

    @Override
    public void onClick(View v) {
        // Logged before parsing, so the event counts even when the banner's JSON is invalid.
        MobclickAgent.onEvent(forumFragment.context, "FOURM_BANNER");
        try {
            JSONObject temp = new JSONObject(forumFragment.adItems.get(bannerIndex).getImageUrl());
            Log.v("FourmFragment", "banner::temp::" + temp.toString());
            // When both keys are present, url is used and thread is ignored.
            if (temp.has("url")) {
                String url = temp.getString("url");
                // open_mode is 0 when absent. 0 opens the page in-app in ComWebActivity, and any
                // other value, e.g. 1, goes to openWebUrl.
                int openMode = 0;
                if (temp.has("open_mode")) {
                    openMode = temp.getInt("open_mode");
                }
                switch (openMode) {
                    case 0: {
                        Intent inComWeb = new Intent(forumFragment.getActivity(), ComWebActivity.class);
                        inComWeb.putExtra("URL", url);
                        forumFragment.startActivity(inComWeb);
                        forumFragment.getActivity().overridePendingTransition(R.anim.in_righttoleft, R.anim.out_righttoleft);
                        break;
                    }
                    default: {
                        forumFragment.openWebUrl(url);
                        break;
                    }
                }

            } else if (temp.has("thread")) {
                JSONObject threadTemp = temp.getJSONObject("thread");
                // For {"thread":{"id":42}} this opens ForumThreadDetailActivity with id 42 and
                // flag 2. A thread object without an int id throws JSONException, and nothing
                // opens.
                int threadId = threadTemp.getInt("id");
                Intent intent = new Intent(forumFragment.getActivity(), ForumThreadDetailActivity.class);
                intent.putExtra("id", threadId);
                intent.putExtra("flag", 2);
                forumFragment.startActivity(intent);
                forumFragment.getActivity().overridePendingTransition(R.anim.in_righttoleft, R.anim.out_righttoleft);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
