package com.zaldavia.xdy.loan.bankcardfirst;

import static com.zaldavia.xdy.auth.AuthTestSupport.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.zaldavia.xdy.R;
import com.zaldavia.xdy.auth.AuthTestSupport;
import com.zaldavia.xdy.mine.bankcard.add.AddBankCardActivity;
import com.zaldavia.xdy.server.BackendServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BankCardFirstActivityTest {

    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = AuthTestSupport.startServer();
    }

    @After
    public void tearDown() {
        AuthTestSupport.stopServer(server);
    }

    @Test
    public void theNumberIsSentAndAddCardOpensWithTheServersRequestNo() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BankCardFirstActivity.class)
                .putExtra("requestId", "r-order-00001").putExtra("type", 2);
        Activity activity = Robolectric.buildActivity(BankCardFirstActivity.class, intent).setup().get();
        activity.findViewById(R.id.btn_next).performClick();
        assertEquals("请填写银行卡号", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());

        ((TextView) activity.findViewById(R.id.ed_card)).setText("6222021234567890123");
        activity.findViewById(R.id.btn_next).performClick();
        until(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent add = shadowOf(activity).getNextStartedActivity();
        assertEquals(AddBankCardActivity.class.getName(), add.getComponent().getClassName());
        assertEquals(server.cards.get(0).requestno, add.getStringExtra("requestId"));
        assertEquals(2, add.getIntExtra("type", 0));
        assertTrue(add.getBooleanExtra("needCountDown", false));

        // the same card again: no code is sent, the server says why and the add-card screen still opens
        activity.findViewById(R.id.btn_next).performClick();
        until(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals("该银行卡已绑定", ShadowToast.getTextOfLatestToast());
        assertFalse(shadowOf(activity).getNextStartedActivity().getBooleanExtra("needCountDown", true));
    }
}
