package com.zaldavia.xdy.auth.portrait;

import android.app.Activity;

/**
 * 人像认证
 */
public class PortraitAuthActivity extends Activity {
}
