/*
 * Downloads a family member's avatar on the thread that runs this task and stores it in the owning
 * fragment's avatarBitmap field. When a bitmap comes back, it posts message 5556 to the fragment's
 * handler, which reloads the family member and rebinds the views. A null family makes run do
 * nothing.
 */
package com.garberia.hypnotherapist.mix2;

import android.util.Log;

import com.garberia.hypnotherapist.util.family.Family;
import com.garberia.hypnotherapist.util.photo.DownPhotoUtil;
import com.garberia.hypnotherapist.util.remote.ResponseParser;

class AvatarLoadTask implements Runnable {
    final SettingFragment owner;
    private final Family family;

    AvatarLoadTask(SettingFragment owner, Family family) {
        this.owner = owner;
        this.family = family;
    }

    @Override
    public void run() {
        if (family != null) {
            owner.avatarBitmap = new DownPhotoUtil().downloadPhotoAva(
                    owner.config.getMemberId(), family.getAvatar());
            if (owner.avatarBitmap != null) {
                Log.v("loadAva", "hhh");
                // ask the handler to reload the family member and refresh the views
                ResponseParser.sendMessage(owner.handler, 5556, null);
            } else {
                Log.v("loadAva", "xxx");
            }
        }

    }
}
