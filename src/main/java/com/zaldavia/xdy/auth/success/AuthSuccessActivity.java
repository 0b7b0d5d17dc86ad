package com.zaldavia.xdy.auth.success;

import android.app.Activity;

/**
 * 认证成功
 */
public class AuthSuccessActivity extends Activity {
}
