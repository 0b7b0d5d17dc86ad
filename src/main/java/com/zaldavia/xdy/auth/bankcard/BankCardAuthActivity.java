package com.zaldavia.xdy.auth.bankcard;

import android.app.Activity;

/**
 * 银行卡认证
 */
public class BankCardAuthActivity extends Activity {
}
