package com.zaldavia.xdy.auth.improveauth;

import static com.zaldavia.xdy.auth.AuthTestSupport.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import com.example.xrecyclerview.XRecyclerView;
import com.zaldavia.xdy.R;
import com.zaldavia.xdy.auth.AuthTestSupport;
import com.zaldavia.xdy.auth.bankcard.BankCardAuthActivity;
import com.zaldavia.xdy.loan.evaluatedetail.EvaluateDetailActivity;
import com.zaldavia.xdy.server.BackendServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ImproveAuthActivityTest {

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
    public void selectsTheFirstStepNeedingActionAndOpensIt() throws Exception {
        server.baseAuth = server.identityAuth = "1";
        ImproveAuthActivity activity = Robolectric.buildActivity(ImproveAuthActivity.class).setup().get();
        TextView bank = activity.findViewById(R.id.tv_bank_card_auth);
        TextView phone = activity.findViewById(R.id.tv_phone_auth);
        TextView complete = activity.findViewById(R.id.tv_complete_auth);
        until(bank::isSelected);
        assertFalse(phone.isSelected());
        bank.performClick();
        assertEquals(BankCardAuthActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        server.bankAuth = "1";
        server.phoneAuth = "2";
        XRecyclerView list = activity.findViewById(R.id.x_recycler_view);
        list.refresh();
        until(phone::isSelected);
        assertFalse(bank.isSelected());
        phone.performClick();
        assertEquals("该认证未通过审核", ShadowToast.getTextOfLatestToast());

        server.phoneAuth = "1";
        list.refresh();
        until(complete::isSelected);
        complete.performClick();
        assertEquals(EvaluateDetailActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
