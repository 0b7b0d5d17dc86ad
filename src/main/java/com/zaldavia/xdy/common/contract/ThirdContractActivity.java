package com.zaldavia.xdy.common.contract;

import android.app.Activity;

/**
 * 第三方合同
 */
public class ThirdContractActivity extends Activity {
}
