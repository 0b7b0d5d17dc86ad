package com.zaldavia.xdy.loan.payrent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.zaldavia.xdy.AppTestCase;
import com.zaldavia.xdy.R;
import com.zaldavia.xdy.loan.repaysuccess.RepaySuccessActivity;
import com.zaldavia.xdy.mine.bankcard.BankListActivity;
import com.zaldavia.xdy.server.BackendServer;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

public class PayRentActivityTest extends AppTestCase {

    /**
     * The request id is the order id zero-padded to five digits, so id 1 gives "r-order-00001".
     * The price may be null.
     */
    private static PayRentActivity open(int id, String price, int type, String dayRent) throws InterruptedException {
        return start(PayRentActivity.class, new Intent().putExtra("id", String.valueOf(id)).putExtra("price", price)
                .putExtra("requestId", String.format("r-order-%05d", id)).putExtra("type", type).putExtra("dayRent", dayRent));
    }

    /** Taps a pay button and waits for the order's payment to reach the server. */
    private BackendServer.Payment pay(Activity activity, int button, int orderId) throws InterruptedException {
        // The old payment is cleared first so the wait below can pass only on the payment this tap
        // sends.
        server.order(orderId).pending = null;
        activity.findViewById(button).performClick();
        // The wait also needs the progress dialog closed, so the next step starts with the screen
        // idle.
        await(() -> server.order(orderId).pending != null && !ShadowDialog.getLatestDialog().isShowing());
        return server.order(orderId).pending;
    }

    /**
     * This is true only while a dialog is showing the payment-wait message. A null dialog counts
     * as not waiting.
     */
    private static boolean waiting(Dialog d) {
        return d != null && d.isShowing() && ((TextView) d.findViewById(R.id.tv_wait_message)).getText().toString().startsWith("正在处理支付请求");
    }

    @Test
    public void alipayPaysTheChosenDaysAndOpensTheSuccessScreenOncePaid() throws Exception {
        PayRentActivity activity = open(1, null, 1, "20.00");
        activity.findViewById(R.id.ll_choose_days).performClick();
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(0);
        assertEquals("5天", ((TextView) activity.findViewById(R.id.tv_days)).getText().toString());
        // Five days at the 20.00 day rent gives 5 × 20.00 = 100.00.
        assertEquals("100.00元", ((TextView) activity.findViewById(R.id.tv_money)).getText().toString());

        BackendServer.Payment payment = pay(activity, R.id.btn_alipay, 1);
        assertEquals(5, payment.days);
        assertEquals("100.00", payment.money);
        assertEquals("alipay", payment.way);
        // The pause and the idle give a late result time to arrive. Because the pay task has not
        // reported payment, no success screen may start.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(started());

        // The same order is paid again, now with the pay task reporting success.
        PayTask.setPaidForTest(true);
        pay(activity, R.id.btn_alipay, 1);
        assertEquals(RepaySuccessActivity.class.getName(), awaitStarted().getComponent().getClassName());
    }

    @Test
    public void wechatAndSigningRoutesHandTheServersRequestToTheirSdks() throws Exception {
        PayRentActivity activity = open(3, "39.60", 2, "12.00");
        BackendServer.Payment payment = pay(activity, R.id.btn_wechat, 3);
        assertEquals("wechat", payment.way);
        // This order pays by price, not by chosen days, so the payment carries 0 days.
        assertEquals(0, payment.days);
        // no genuine WeChat app on this device: the opensdk takes the request and declines to deliver it
        assertTrue(ShadowLog.getLogsForTag("MicroMsg.SDK.WXApiImplV10").stream().anyMatch(l -> l.msg.contains("signature check failed")));

        assertEquals("lianlian", pay(activity, R.id.btn_lianlian, 3).way);
        await(() -> "用户未完成签约".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("用户未完成签约", ShadowToast.getTextOfLatestToast());
        assertNull(started());
    }

    @Test
    public void cardPaymentConfirmsAfterFiveSecondsThenShowsTheAnswer() throws Exception {
        server.addCard("6222021234567890123");
        PayRentActivity activity = open(2, "1600.00", 3, "16.00");
        activity.findViewById(R.id.btn_bank_card).performClick();
        Intent list = awaitStarted();
        assertEquals(BankListActivity.class.getName(), list.getComponent().getClassName());
        Intent card = new Intent().putExtra("cardTopNum", "622202").putExtra("cardLastNum", "0123");

        // The same chosen card is returned twice: first the server leaves it unpaid, then it marks
        // it paid.
        for (boolean paid : new boolean[]{false, true}) {
            server.cardPaid = paid;
            shadowOf(activity).receiveResult(list, Activity.RESULT_OK, card);
            await(() -> waiting(ShadowDialog.getLatestDialog()));
            Dialog waiting = ShadowDialog.getLatestDialog();
            // Card payments carry -1 days.
            assertEquals(-1, server.order(2).pending.days);
            // After four of the five seconds the dialog must still show. The fifth second below
            // closes it.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
            Thread.sleep(200);
            assertTrue(waiting.isShowing());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            await(() -> !waiting.isShowing());
            if (!paid) {
                assertEquals("支付未完成", ShadowToast.getTextOfLatestToast());
                assertNull(started());
            }
        }
        assertEquals(RepaySuccessActivity.class.getName(), awaitStarted().getComponent().getClassName());
        assertEquals("已完结", server.order(2).status);
    }
}
