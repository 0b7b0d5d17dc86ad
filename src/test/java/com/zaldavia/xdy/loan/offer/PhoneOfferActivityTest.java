package com.zaldavia.xdy.loan.offer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.zaldavia.xdy.AppTestCase;
import com.zaldavia.xdy.R;
import com.zaldavia.xdy.loan.bankcardfirst.BankCardFirstActivity;
import com.zaldavia.xdy.loan.loanapply.LoanDetailActivity;
import com.zaldavia.xdy.mainhome.MainActivity;
import com.zaldavia.xdy.util.network.response.EvaluateResponse;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class PhoneOfferActivityTest extends AppTestCase {

    /**
     * Returns the next started activity, or null when the tap started none.
     */
    private Intent submit(PhoneOfferActivity offer) throws InterruptedException {
        offer.findViewById(R.id.btn_submit).performClick();
        settle();
        return started();
    }

    @Test
    public void submitBeforeAuthShowsTheAuthTab() throws Exception {
        // No step is passed by default, so submit goes back to main on its auth tab.
        PhoneOfferActivity offer = start(PhoneOfferActivity.class, null);
        assertEquals("￥1000", ((TextView) offer.findViewById(R.id.tv_price)).getText().toString());
        assertTrue(offer.findViewById(R.id.btn_submit).isEnabled());
        Intent next = submit(offer);
        assertEquals("请先完成认证", ShadowToast.getTextOfLatestToast());
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("toAuth", false));
    }

    @Test
    public void authStateDecidesWhereSubmitGoes() throws Exception {
        PhoneOfferActivity offer = start(PhoneOfferActivity.class, null);
        server.identityAuth = server.phoneAuth = server.bankAuth = "1";
        // With the other steps passed, baseAuth alone decides: 2 refused, 3 under review, 1 goes
        // on.
        server.baseAuth = "2";
        submit(offer);
        assertEquals("您的认证申请已被拒绝", ShadowToast.getTextOfLatestToast());
        server.baseAuth = "3";
        submit(offer);
        assertEquals("您的认证申请正在审核，请稍等", ShadowToast.getTextOfLatestToast());

        server.baseAuth = "1";
        // Passed but with no bank card, submit opens card entry first.
        assertEquals(BankCardFirstActivity.class.getName(), submit(offer).getComponent().getClassName());
        server.addCard("6222021234567890123");
        // With a card, submit opens the loan detail with the evaluation and the auth state.
        Intent detail = submit(offer);
        assertEquals(LoanDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertTrue(detail.getSerializableExtra("data") instanceof EvaluateResponse);
        assertEquals(PhoneOfferPresenter.AUTH_SUCCESS, detail.getIntExtra("authState", 0));
        // The evaluation just made is the last one the server recorded.
        assertEquals("robolectric", server.evaluations.get(server.evaluations.size() - 1).name);
    }
}
