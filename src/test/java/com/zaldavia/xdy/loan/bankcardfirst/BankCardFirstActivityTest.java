package com.zaldavia.xdy.loan.bankcardfirst;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.zaldavia.xdy.AppTestCase;
import com.zaldavia.xdy.R;
import com.zaldavia.xdy.mine.bankcard.add.AddBankCardActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class BankCardFirstActivityTest extends AppTestCase {

    @Test
    public void theNumberIsSentAndAddCardOpensWithTheServersRequestNo() throws Exception {
        BankCardFirstActivity activity = start(BankCardFirstActivity.class,
                new Intent().putExtra("requestId", "r-order-00001").putExtra("type", 2));
        activity.findViewById(R.id.btn_next).performClick();
        assertEquals("请填写银行卡号", ShadowToast.getTextOfLatestToast());
        // An empty number is refused on the screen without a dialog.
        assertNull(ShadowDialog.getLatestDialog());

        ((TextView) activity.findViewById(R.id.ed_card)).setText("6222021234567890123");
        activity.findViewById(R.id.btn_next).performClick();
        Intent add = awaitStarted();
        assertEquals(AddBankCardActivity.class.getName(), add.getComponent().getClassName());
        assertEquals(server.cards.get(0).requestno, add.getStringExtra("requestId"));
        assertEquals(2, add.getIntExtra("type", 0));
        // A code was sent, so the next screen starts its countdown.
        assertTrue(add.getBooleanExtra("needCountDown", false));

        // the same card again: no code is sent, the server says why and the add-card screen still opens
        activity.findViewById(R.id.btn_next).performClick();
        Intent again = awaitStarted();
        assertEquals("该银行卡已绑定", ShadowToast.getTextOfLatestToast());
        // The default is true, so a missing extra fails this check.
        assertFalse(again.getBooleanExtra("needCountDown", true));
    }
}
