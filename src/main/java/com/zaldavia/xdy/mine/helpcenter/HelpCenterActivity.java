package com.zaldavia.xdy.mine.helpcenter;

import android.app.Activity;

/**
 * 帮助中心
 */
public class HelpCenterActivity extends Activity {
}
