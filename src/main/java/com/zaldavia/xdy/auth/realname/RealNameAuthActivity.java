package com.zaldavia.xdy.auth.realname;

import android.app.Activity;

/**
 * 实名认证
 */
public class RealNameAuthActivity extends Activity {
}
