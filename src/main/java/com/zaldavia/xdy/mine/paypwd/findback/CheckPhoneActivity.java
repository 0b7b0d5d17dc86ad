package com.zaldavia.xdy.mine.paypwd.findback;

import android.app.Activity;

/**
 * 找回支付密码：验证手机
 */
public class CheckPhoneActivity extends Activity {
}
