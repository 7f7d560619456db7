/*
 * Routes sync, load and delete results to SleepHistoryFragment on the looper of the thread that
 * created it. initHandler registers one instance as the config's result, error and callback
 * handler, and message codes without a case are ignored.
 */
package com.garberia.hypnotherapist.mix2;

import android.os.Handler;
import android.os.Message;

import com.garberia.hypnotherapist.R;
import com.garberia.hypnotherapist.util.data.AppPreferences;
import com.garberia.hypnotherapist.util.remote.ErrorMessages;
import com.garberia.hypnotherapist.util.remote.WebServiceUtil;
import com.garberia.hypnotherapist.util.toast.ToastUtil;

class HistoryHandler extends Handler {
    final SleepHistoryFragment fragment;

    HistoryHandler(SleepHistoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            // 启动同步
            case 2034: {
                // Codes 2034 and 2026 both call requestUpdate, which syncs only when the user is
                // logged in and a network is available.
                fragment.requestUpdate();
                break;
            }
            case 2022: {
                fragment.loadView();
                break;
            }
            case 2025: {
                fragment.loadView();
                // Stores the time set by the fragment's last init as the sync time.
                AppPreferences.setSyncLastTime(fragment.context, fragment.lastRefreshTime);
                break;
            }
            case 2026: {
                fragment.requestUpdate();
                break;
            }
            case 2027: {
                fragment.loadView();
                WebServiceUtil.loadData(fragment.context, fragment.handler);
                break;
            }
            case 1: {
                // Codes 1, 6 and 17 are passed unchanged to ErrorMessages.
                ErrorMessages.getErrorMessage(fragment.context, 1);
                break;
            }
            case 6: {
                ErrorMessages.getErrorMessage(fragment.context, 6);
                break;
            }
            case 17: {
                ErrorMessages.getErrorMessage(fragment.context, 17);
                break;
            }
            case 18:
                ToastUtil.showResource(fragment.context, R.string.json_error_update_exception);
                break;
        }
    }

}
