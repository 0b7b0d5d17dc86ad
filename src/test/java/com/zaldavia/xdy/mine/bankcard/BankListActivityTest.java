package com.zaldavia.xdy.mine.bankcard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.zaldavia.xdy.AppTestCase;
import com.zaldavia.xdy.R;
import com.zaldavia.xdy.loan.bankcardfirst.BankCardFirstActivity;
import com.zaldavia.xdy.mainhome.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class BankListActivityTest extends AppTestCase {

    private static Activity open(String requestId) throws InterruptedException {
        return start(BankListActivity.class, new Intent().putExtra("requestId", requestId));
    }

    private static RecyclerView list(Activity activity) {
        return activity.findViewById(R.id.recycler_view);
    }

    /**
     * Rows are read as laid-out child views, so row indexes follow screen order.
     */
    private static String text(RecyclerView list, int row, int id) {
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }

    @Test
    public void listsTheCardsAndChoosingOneReturnsItsDigits() throws Exception {
        server.addCard("6222021234567890123");
        server.addCard("6217001234567894321");
        Activity activity = open("r-order-00001");
        RecyclerView list = list(activity);
        // Three children means the two cards plus the footer row.
        await(() -> list.getChildCount() == 3);
        // The card number is masked down to its last four digits.
        assertEquals("**** **** **** 0123", text(list, 0, R.id.tv_bank_num));
        assertEquals("建设银行", text(list, 1, R.id.tv_bank_name));
        assertEquals("CCB", text(list, 1, R.id.tv_bank_type));
        list.getChildAt(1).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("4321", shadowOf(activity).getResultIntent().getStringExtra("cardLastNum"));
        // Choosing a card returns its first six and last four digits.
        assertEquals("621700", shadowOf(activity).getResultIntent().getStringExtra("cardTopNum"));

        // With "-1" the list only manages cards, so tapping one does not finish the screen.
        Activity managing = open("-1");
        RecyclerView cards = list(managing);
        await(() -> cards.getChildCount() == 3);
        cards.getChildAt(0).performClick();
        assertFalse(managing.isFinishing());
    }

    @Test
    public void noCardsAndTheFooterOpensTheCardScreenOnlyOnceAuthPassed() throws Exception {
        Activity activity = open("r-order-00001");
        await(() -> "暂无银行卡".equals(ShadowToast.getTextOfLatestToast()));
        // With no cards only the footer row remains.
        assertEquals(1, list(activity).getChildCount());

        list(activity).getChildAt(0).performClick();
        // Before the auth steps have passed, the footer shows a toast and opens the main screen on
        // the auth tab.
        Intent main = awaitStarted();
        assertEquals("请先完成认证", ShadowToast.getTextOfLatestToast());
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertTrue(main.getBooleanExtra("toAuth", false));

        server.baseAuth = server.identityAuth = server.phoneAuth = server.bankAuth = "1";
        list(activity).getChildAt(0).performClick();
        Intent first = awaitStarted();
        assertEquals(BankCardFirstActivity.class.getName(), first.getComponent().getClassName());
        // The order's request id is passed on to the card screen.
        assertEquals("r-order-00001", first.getStringExtra("requestId"));
    }
}
