/*
 * Applies updates to SettingFragment's views by message code. Code 5556, posted by AvatarLoadTask,
 * reloads the first family member and rebuilds the screen through initView and loadView. Codes
 * 4015 to 4018 refresh the member, mall, task and order parts from values already stored in
 * AppPreferences, and nothing but the what code is read from the message. The handler writes the
 * fragment's package-private fields directly, so initView must have bound them before any message
 * arrives. Other codes are ignored.
 */
package com.garberia.hypnotherapist.mix2;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.garberia.hypnotherapist.R;
import com.garberia.hypnotherapist.login.dao.FamilyIfcImpl;
import com.garberia.hypnotherapist.util.data.AppPreferences;
import com.garberia.hypnotherapist.util.photo.DownPhotoUtil;

class SettingHandler extends Handler {

    final SettingFragment owner;

    SettingHandler(SettingFragment owner) {
        this.owner = owner;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 5556:// reload the family member and refresh the views
                try {
                    // Same lookup as in init and onResume: when the list is empty or the DAO
                    // throws, the previous family value is kept.
                    owner.familyDao = new FamilyIfcImpl(owner.context);
                    owner.families = owner.familyDao.findAll();
                    if (owner.families != null && owner.families.size() > 0) {
                        owner.family = owner.families.get(0);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The views are looked up and bound again before loadView fills them from the
                // reloaded family.
                owner.initView();
                owner.loadView();
                break;
            case 4015:// member info

                Log.d("SettingFragment", "\u5237\u65b0\u4f1a\u5458\u4fe1\u606f");
                // Values are read from AppPreferences when the message is handled, so the screen
                // shows whatever is stored at that moment, not what was stored when the message
                // was sent.
                String expText = new StringBuilder(String.valueOf(AppPreferences
                        .getExp(owner.context))).toString();
                String goldText = new StringBuilder(String.valueOf(AppPreferences
                        .getGold(owner.context))).toString();
                owner.expText.setText(expText);
                // Here the nickname comes from the stored user name, whereas loadView takes it
                // from the family record.
                owner.nicknameText.setText(AppPreferences
                        .getUserName(owner.context));
                owner.goldText.setText(goldText);
                // The level bar uses the same preference values as the logged-in branch of
                // loadView.
                owner.updateExpBar(AppPreferences.getExp(owner.context),
                        AppPreferences.getUpExp(owner.context),
                        AppPreferences.getNextExp(owner.context),
                        AppPreferences.getLevel(owner.context));
                break;
            case 4016:// gold mall info
                Log.d("SettingFragment", "\u5237\u65b0\u5546\u57ce\u4fe1\u606f");
                owner.goldTitleText.setText(AppPreferences
                        .getShopWrapTitle(owner.context));
                owner.goldContentText.setText(AppPreferences
                        .getShopWrapMessage(owner.context));

                DownPhotoUtil.isExistPic(owner.context, AppPreferences.getShopWrapImg(owner.context), owner.goldImage, R.drawable.shop);
                break;
            case 4017:// task info
                Log.d("SettingFragment", "\u5237\u65b0\u4efb\u52a1\u4fe1\u606f");
                owner.taskTitleText.setText(AppPreferences
                        .getTaskWrapTitle(owner.context));
                owner.taskContentText.setText(AppPreferences
                        .getTaskWrapMessage(owner.context));
                DownPhotoUtil.isExistPic(owner.context, AppPreferences.getTaskWrapImg(owner.context), owner.taskImage, R.drawable.task);
                break;
            case 4018:// order info
                Log.d("SettingFragment", "\u5237\u65b0\u8ba2\u5355\u4fe1\u606f");
                String orderCount = new StringBuilder(String.valueOf(AppPreferences
                        .getOrderChangeCount(owner.context))).toString();
                // This uses the same rule as loadView: the suffix is shown only for a positive
                // count, and otherwise the text is cleared.
                if (Integer.valueOf(orderCount) > 0) {
                    owner.orderCountText.setText(orderCount + owner.context.getResources().getString(R.string.setting_myordercounttext));
                } else {
                    owner.orderCountText.setText("");
                }
                break;

            default:
                break;
        }
    }
}
