/*
 * Save-mix dialog button. In edit mode the typed name goes to resolveMixId together with editId;
 * otherwise it goes to checkOrInsertName, and the returned code picks the outcome. Code 0 logs a
 * "MIX_SAVE" analytics event, shows a success toast, dismisses the dialog and closes the screen.
 * Codes 1 and 3 show a failure toast and leave the dialog undismissed.
 */
package com.garberia.hypnotherapist.mix;

import android.content.DialogInterface;

import com.garberia.hypnotherapist.R;
import com.garberia.hypnotherapist.util.dialog.MyDialog;

class SaveMixClickListener2 implements DialogInterface.OnClickListener {

    final ChangeMixActivity activity;

    /**
     * The builder is read for the name at click time, so whatever text is typed into the dialog at
     * that moment is used.
     */
    private final MyDialog.Builder builder;

    SaveMixClickListener2(ChangeMixActivity activity, MyDialog.Builder builder) {
        this.activity = activity;
        this.builder = builder;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (this.activity.isEdit) {
            switch (this.activity.resolveMixId(this.activity.editId, this.builder.getName())) {
            case 0:
                com.umeng.analytics.MobclickAgent.onEvent(this.activity.context, "MIX_SAVE");
                this.activity.showToast(R.string.toast_revise_success);
                dialog.dismiss();
                this.activity.finish();
                break;
            case 1: // 修改不成功
                this.activity.showToast(R.string.toast_revise_failed);
                break;
            // Edit mode shows the same same-name toast for code 2 as it does for code 3.
            case 2: // 修改不能使用原来的name
                this.activity.showToast(R.string.toast_revise_failed_samename);
                break;
            case 3:
                this.activity.showToast(R.string.toast_revise_failed_samename);
                break;
            default:
                break;
            }
        } else {
            switch (this.activity.checkOrInsertName(this.builder.getName())) {
            case 0:
                com.umeng.analytics.MobclickAgent.onEvent(this.activity.context, "MIX_SAVE");
                this.activity.showToast(R.string.toast_revise_success);
                dialog.dismiss();
                this.activity.finish();
                break;
            case 1:
                this.activity.showToast(R.string.toast_revise_failed);
                break;
            case 2: // 需要对混音名称进行重命名
                // Apart from 0, this is the only code that closes the dialog, after handing the
                // name to showSameNameDialog.
                this.activity.showSameNameDialog(this.builder.getName());
                dialog.dismiss();
                break;
            case 3:
                this.activity.showToast(R.string.toast_revise_failed_samename);
                break;
            default:
                break;
            }
        }
    }
}
