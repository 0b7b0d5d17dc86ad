package com.zaldavia.xdy.loan.renewalsuccess;

import android.app.Activity;

/**
 * 续租成功
 */
public class RenewalSuccessActivity extends Activity {
}
