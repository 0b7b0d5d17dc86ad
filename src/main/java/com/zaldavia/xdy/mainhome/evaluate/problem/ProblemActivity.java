package com.zaldavia.xdy.mainhome.evaluate.problem;

import android.app.Activity;

/**
 * 常见问题
 */
public class ProblemActivity extends Activity {
}
