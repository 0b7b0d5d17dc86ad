package com.zaldavia.xdy.mine.loanrecord;

import android.app.Activity;

/**
 * 租赁记录
 */
public class LoanRecordActivity extends Activity {
}
