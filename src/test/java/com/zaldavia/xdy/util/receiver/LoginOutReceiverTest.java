package com.zaldavia.xdy.util.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.TextView;

import com.zaldavia.xdy.AppTestCase;
import com.zaldavia.xdy.R;
import com.zaldavia.xdy.app.DialogActivity;
import com.zaldavia.xdy.app.MyApplication;
import com.zaldavia.xdy.loan.recorddetail.RecordDetailActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class LoginOutReceiverTest extends AppTestCase {

    @Test
    public void expiredLoginClearsTokenAndAliasAndAsksToLogInAgain() throws Exception {
        MyApplication.putString("token", "t-1");
        SharedPreferences push = RuntimeEnvironment.getApplication().getSharedPreferences("jpush", Context.MODE_PRIVATE);
        // Applied before the screen starts, so the receiver has an alias to remove.
        push.edit().putString("alias", "13800138000").apply();
        // From here on the backend answers as if the login had expired, which the detail screen's
        // request then meets.
        server.expireLogin();

        start(RecordDetailActivity.class, new Intent().putExtra("id", 1));
        Intent dialog = awaitStarted();

        assertEquals(DialogActivity.class.getName(), dialog.getComponent().getClassName());
        assertNull(MyApplication.getString("token"));
        assertFalse(push.contains("alias"));
        // The captured intent is started by hand to check the tip text it carries.
        DialogActivity shown = start(DialogActivity.class, dialog);
        assertEquals("您的登录已过期，请重新登录", ((TextView) shown.findViewById(R.id.tv_dialog_tip)).getText().toString());
    }
}
