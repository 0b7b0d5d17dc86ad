package com.zaldavia.xdy.loan.renewdebit;

import android.app.Activity;

/**
 * 续租扣款
 */
public class RenewalDebitActivity extends Activity {
}
