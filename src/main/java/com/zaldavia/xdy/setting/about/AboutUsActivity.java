package com.zaldavia.xdy.setting.about;

import android.app.Activity;

/**
 * 关于我们
 */
public class AboutUsActivity extends Activity {
}
