package com.zaldavia.xdy.loan.repaysuccess;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.KeyEvent;
import android.widget.TextView;

import com.zaldavia.xdy.AppTestCase;
import com.zaldavia.xdy.R;
import com.zaldavia.xdy.loan.applysuccess.LoanApplySuccessActivity;
import com.zaldavia.xdy.mainhome.MainActivity;

import org.junit.Test;

public class ResultScreensTest extends AppTestCase {

    @Test
    public void applySuccessSaysSoAndRepaySuccessConfirmOrBackOpensMain() throws Exception {
        // An empty intent is enough, because the success screen needs no extras.
        LoanApplySuccessActivity applied = start(LoanApplySuccessActivity.class, new Intent());
        assertEquals("提交成功", ((TextView) applied.findViewById(R.id.tv_base_title)).getText().toString());

        RepaySuccessActivity repaid = start(RepaySuccessActivity.class, new Intent());
        repaid.findViewById(R.id.btn_confirm).performClick();
        assertEquals(MainActivity.class.getName(), started().getComponent().getClassName());
        // The back key also opens the main screen, just like confirm. Each started() call takes
        // the next intent, so each check sees its own.
        repaid.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(MainActivity.class.getName(), started().getComponent().getClassName());
    }
}
