package com.zaldavia.xdy.loan.renewfail;

import android.app.Activity;

/**
 * 续租失败
 */
public class RenewFailActivity extends Activity {
}
