package com.zaldavia.xdy.common.web;

import android.app.Activity;

/**
 * 网页
 */
public class WebActivity extends Activity {
}
