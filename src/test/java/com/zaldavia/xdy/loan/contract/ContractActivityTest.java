package com.zaldavia.xdy.loan.contract;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.zaldavia.xdy.AppTestCase;
import com.zaldavia.xdy.R;
import com.zaldavia.xdy.mainhome.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class ContractActivityTest extends AppTestCase {

    @Test
    public void submitSendsTheOrderWithTheBlackBoxOnceAndReturnsToMain() throws Exception {
        ContractActivity activity = start(ContractActivity.class, new Intent().putExtra("orderId", "5"));
        TextView agreement = (TextView) activity.findViewById(R.id.tv_agreement);
        // Waits for the text and for the loading dialog to close; a dialog must have been shown,
        // or this throws.
        await(() -> agreement.length() > 0 && !ShadowDialog.getLatestDialog().isShowing());
        // Order 5 shows the agreement at index 1.
        assertEquals(server.agreements.get(1).content, agreement.getText().toString().trim());
        // the order is not signed yet: the status check stays here
        assertNull(started());

        // Counted before the taps, to prove that one submission adds one message.
        int messages = server.messages.size();
        activity.findViewById(R.id.btn_submit).performClick();
        // The second tap is deliberate: only one submission may reach the server.
        activity.findViewById(R.id.btn_submit).performClick();
        assertEquals(MainActivity.class.getName(), awaitStarted().getComponent().getClassName());
        assertEquals("借款申请提交成功,请等待审核", ShadowToast.getTextOfLatestToast());
        assertEquals("审核中", server.order(5).status);
        assertTrue(server.order(5).blackBox.length() > 0);
        // Exactly one new message despite two taps.
        assertEquals(messages + 1, server.messages.size());
    }

    @Test
    public void signedContractReturnsToMain() throws Exception {
        // Order 1 is already signed: the screen returns to main with no tap.
        start(ContractActivity.class, new Intent().putExtra("orderId", "1"));
        assertEquals(MainActivity.class.getName(), awaitStarted().getComponent().getClassName());
        assertEquals("审核中，客服会尽快与您联系，请保持手机畅通", ShadowToast.getTextOfLatestToast());
    }
}
