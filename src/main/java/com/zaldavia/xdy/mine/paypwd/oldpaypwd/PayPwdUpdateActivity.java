package com.zaldavia.xdy.mine.paypwd.oldpaypwd;

import android.app.Activity;

/**
 * 修改支付密码
 */
public class PayPwdUpdateActivity extends Activity {
}
