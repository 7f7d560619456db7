/*
 * Opens the forum section for a tapped recommended item. The id of forumFragment.recommendItems at
 * the tapped position picks the screen: 1 opens MixIslandForumActivity, 2 opens
 * HuaShanForumActivity, 3 opens SleepWellSecretForumActivity, and 4 or any other id opens
 * IrrigationFourmActivity. Every branch logs a FOURM_ENTER analytics event carrying the id. It
 * also passes the item as the "data" extra and slides the new screen in from the right.
 */
package com.garberia.hypnotherapist.mix2;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.garberia.hypnotherapist.R;
import com.garberia.hypnotherapist.fourm.HuaShanForumActivity;
import com.garberia.hypnotherapist.fourm.IrrigationFourmActivity;
import com.garberia.hypnotherapist.fourm.MixIslandForumActivity;
import com.garberia.hypnotherapist.fourm.SleepWellSecretForumActivity;
import com.umeng.analytics.MobclickAgent;

import java.io.Serializable;
import java.util.HashMap;

/**
 * 论坛分区item点击监听器
 */
class ForumItemClickListener implements AdapterView.OnItemClickListener {

    final ForumFragment forumFragment;

    ForumItemClickListener(ForumFragment forumFragment) {
        this.forumFragment = forumFragment;
    }

    @Override
    public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
                            long arg3) {
        // A fresh map is built per click, so each event carries just the one FOURM_ENTER entry.
        HashMap<String, String> map = new HashMap<String, String>();
        // arg2 is the tapped position and is used directly as the index into recommendItems, so
        // that list must match the adapter's rows.
        switch (forumFragment.recommendItems.get(arg2).getId()) {
            case 1: {
                // The id is stored as text, e.g. "1", because the map holds strings.
                map.put("FOURM_ENTER", "" + 1);
                MobclickAgent.onEvent(forumFragment.activity, "FOURM_ENTER", map);
                Intent intent = new Intent(forumFragment.getActivity(), MixIslandForumActivity.class);
                // The cast needs the item class to implement Serializable; otherwise it throws
                // ClassCastException before the activity starts.
                intent.putExtra("data", (Serializable) forumFragment.recommendItems.get(arg2));
                forumFragment.startActivity(intent);
                // Called right after startActivity so the slide animation replaces the default
                // transition.
                forumFragment.getActivity().overridePendingTransition(R.anim.in_righttoleft, R.anim.out_righttoleft);
                break;
            }
            case 2: {
                map.put("FOURM_ENTER", "" + 2);
                MobclickAgent.onEvent(forumFragment.activity, "FOURM_ENTER", map);
                Intent intent = new Intent(forumFragment.getActivity(), HuaShanForumActivity.class);
                intent.putExtra("data", (Serializable) forumFragment.recommendItems.get(arg2));
                forumFragment.startActivity(intent);
                forumFragment.getActivity().overridePendingTransition(R.anim.in_righttoleft, R.anim.out_righttoleft);
                break;
            }
            case 3: {
                map.put("FOURM_ENTER", "" + 3);
                MobclickAgent.onEvent(forumFragment.activity, "FOURM_ENTER", map);
                Intent intent = new Intent(forumFragment.getActivity(), SleepWellSecretForumActivity.class);
                intent.putExtra("data", (Serializable) forumFragment.recommendItems.get(arg2));
                forumFragment.startActivity(intent);
                forumFragment.getActivity().overridePendingTransition(R.anim.in_righttoleft, R.anim.out_righttoleft);
                break;
            }
            case 4: {
                map.put("FOURM_ENTER", "" + 4);
                MobclickAgent.onEvent(forumFragment.activity, "FOURM_ENTER", map);
                Intent intent = new Intent(forumFragment.getActivity(), IrrigationFourmActivity.class);
                intent.putExtra("data", (Serializable) forumFragment.recommendItems.get(arg2));
                forumFragment.startActivity(intent);
                forumFragment.getActivity().overridePendingTransition(R.anim.in_righttoleft, R.anim.out_righttoleft);
                break;
            }
            default: {
                // The actual id is logged here, e.g. id 7 records "7", while the screen opened is
                // the same as for id 4.
                map.put("FOURM_ENTER", "" + forumFragment.recommendItems.get(arg2).getId());
                MobclickAgent.onEvent(forumFragment.activity, "FOURM_ENTER", map);
                Intent intent = new Intent(forumFragment.getActivity(), IrrigationFourmActivity.class);
                intent.putExtra("data", (Serializable) forumFragment.recommendItems.get(arg2));
                forumFragment.startActivity(intent);
                forumFragment.getActivity().overridePendingTransition(R.anim.in_righttoleft, R.anim.out_righttoleft);
                break;
            }
        }
    }
}
