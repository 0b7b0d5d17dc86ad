package com.zaldavia.xdy.loan.repay;

import android.app.Activity;

/**
 * 还款
 */
public class RepayActivity extends Activity {
}
