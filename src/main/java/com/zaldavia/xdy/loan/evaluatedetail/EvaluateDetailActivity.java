package com.zaldavia.xdy.loan.evaluatedetail;

import android.app.Activity;

/**
 * 估价详情
 */
public class EvaluateDetailActivity extends Activity {
}
