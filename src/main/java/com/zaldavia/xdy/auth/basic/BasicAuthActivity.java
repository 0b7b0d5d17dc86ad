package com.zaldavia.xdy.auth.basic;

import android.app.Activity;

/**
 * 基本信息认证
 */
public class BasicAuthActivity extends Activity {
}
