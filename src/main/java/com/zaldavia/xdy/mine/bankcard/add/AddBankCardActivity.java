package com.zaldavia.xdy.mine.bankcard.add;

import android.app.Activity;

/**
 * 添加银行卡
 */
public class AddBankCardActivity extends Activity {
}
