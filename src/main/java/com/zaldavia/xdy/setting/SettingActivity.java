package com.zaldavia.xdy.setting;

import android.app.Activity;

/**
 * 设置
 */
public class SettingActivity extends Activity {
}
