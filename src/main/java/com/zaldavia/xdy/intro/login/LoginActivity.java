package com.zaldavia.xdy.intro.login;

import android.app.Activity;

/**
 * 登录
 */
public class LoginActivity extends Activity {
}
