package com.zaldavia.xdy.auth.improveauth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.TextView;

import com.example.xrecyclerview.XRecyclerView;
import com.zaldavia.xdy.AppTestCase;
import com.zaldavia.xdy.R;
import com.zaldavia.xdy.auth.bankcard.BankCardAuthActivity;
import com.zaldavia.xdy.loan.evaluatedetail.EvaluateDetailActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class ImproveAuthActivityTest extends AppTestCase {

    @Test
    public void selectsTheFirstStepNeedingActionAndOpensIt() throws Exception {
        // Base and identity passed while bank and phone are open, so bank is the first step
        // needing action.
        server.baseAuth = server.identityAuth = "1";
        ImproveAuthActivity activity = start(ImproveAuthActivity.class, null);
        TextView bank = activity.findViewById(R.id.tv_bank_card_auth);
        TextView phone = activity.findViewById(R.id.tv_phone_auth);
        TextView complete = activity.findViewById(R.id.tv_complete_auth);
        await(bank::isSelected);
        assertFalse(phone.isSelected());
        bank.performClick();
        assertEquals(BankCardAuthActivity.class.getName(), started().getComponent().getClassName());

        server.bankAuth = "1";
        // Phone state 2 counts as not passed: tapping it only shows a toast.
        server.phoneAuth = "2";
        XRecyclerView list = activity.findViewById(R.id.x_recycler_view);
        // refresh reloads the states from the server, which moves the selection.
        list.refresh();
        await(phone::isSelected);
        assertFalse(bank.isSelected());
        phone.performClick();
        assertEquals("该认证未通过审核", ShadowToast.getTextOfLatestToast());

        server.phoneAuth = "1";
        list.refresh();
        // With every step passed the complete step is selected and opens the evaluation detail.
        await(complete::isSelected);
        complete.performClick();
        assertEquals(EvaluateDetailActivity.class.getName(), started().getComponent().getClassName());
    }
}
