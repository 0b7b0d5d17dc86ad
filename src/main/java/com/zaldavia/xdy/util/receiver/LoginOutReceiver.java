/*
 * Logs the user out when this broadcast arrives, then shows a login-expired dialog. It clears the
 * local login first by dropping the JPush alias and the saved token. It then reuses the received
 * intent to open DialogActivity with the tip text.
 */
package com.zaldavia.xdy.util.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.JPushInterface;

import com.zaldavia.xdy.app.DialogActivity;
import com.zaldavia.xdy.app.MyApplication;
import com.zaldavia.xdy.util.utils.SharedPreUtil;

public class LoginOutReceiver extends BroadcastReceiver{

    @Override
    public void onReceive(Context context, Intent intent) {
        loginOut(context);
        // Retargets the incoming intent instead of building a new one, so its action and any
        // extras it carried reach DialogActivity along with TOKEN_TIP.
        intent.setClass(context, DialogActivity.class);
        // A receiver's Context is not an Activity, so starting one from here needs a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("TOKEN_TIP", "您的登录已过期，请重新登录");
        context.startActivity(intent);
    }

    private void loginOut(Context context) {
        // Falls back to 0 when no id has been stored.
        int id = SharedPreUtil.getInt("id", 0);
        JPushInterface.deleteAlias(context.getApplicationContext(), id);
        MyApplication.deleteString("token");
    }
}
