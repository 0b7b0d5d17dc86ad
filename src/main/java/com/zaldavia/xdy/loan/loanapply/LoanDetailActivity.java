package com.zaldavia.xdy.loan.loanapply;

import android.app.Activity;

/**
 * 租赁申请详情
 */
public class LoanDetailActivity extends Activity {
}
