package com.zaldavia.xdy.mine.paypwd.newpaypwd;

import android.app.Activity;

/**
 * 设置支付密码
 */
public class PayPwdActivity extends Activity {
}
