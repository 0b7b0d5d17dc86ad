package com.zaldavia.xdy.mine.paypwd.comfirmnewpwd;

import android.app.Activity;

/**
 * 确认支付密码
 */
public class PayOkPwdActivity extends Activity {
}
