package com.zaldavia.xdy.setting.feedback;

import android.app.Activity;

/**
 * 意见反馈
 */
public class FeedbackActivity extends Activity {
}
