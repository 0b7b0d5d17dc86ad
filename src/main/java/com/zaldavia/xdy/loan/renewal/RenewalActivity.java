package com.zaldavia.xdy.loan.renewal;

import android.app.Activity;

/**
 * 续租
 */
public class RenewalActivity extends Activity {
}
