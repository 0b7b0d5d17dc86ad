package com.zaldavia.xdy.intro.register;

import android.app.Activity;

/**
 * 注册
 */
public class RegisterActivity extends Activity {
}
