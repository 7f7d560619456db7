/*
 * Deferred step after a successful login: has the login activity sync its push settings, then
 * finish it.
 */
package com.garberia.hypnotherapist.login;

class LoginFinishTask implements Runnable {
    final LoginHandler handler;

    LoginFinishTask(LoginHandler handler) {
        this.handler = handler;
    }

    @Override
    public void run() {
        // 保存登录信息
        handler.activity.syncPushSettings();
        // 关闭登录界面
        handler.activity.finish();
    }
}
