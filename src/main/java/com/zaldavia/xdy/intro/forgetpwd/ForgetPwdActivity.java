package com.zaldavia.xdy.intro.forgetpwd;

import android.app.Activity;

/**
 * 忘记密码
 */
public class ForgetPwdActivity extends Activity {
}
