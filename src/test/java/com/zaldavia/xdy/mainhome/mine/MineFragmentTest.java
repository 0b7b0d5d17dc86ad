package com.zaldavia.xdy.mainhome.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.zaldavia.xdy.AppTestCase;
import com.zaldavia.xdy.R;
import com.zaldavia.xdy.mainhome.MainActivity;
import com.zaldavia.xdy.message.MessageActivity;
import com.zaldavia.xdy.mine.bankcard.BankListActivity;
import com.zaldavia.xdy.mine.coupon.CouponActivity;
import com.zaldavia.xdy.mine.helpcenter.HelpCenterActivity;
import com.zaldavia.xdy.mine.invite.InviteFriendActivity;
import com.zaldavia.xdy.mine.loanrecord.LoanRecordActivity;
import com.zaldavia.xdy.setting.SettingActivity;
import com.zaldavia.xdy.setting.about.AboutUsActivity;
import com.zaldavia.xdy.util.utils.SharedPreUtil;
import com.zaldavia.xdy.util.view.dialog.MineCustomerServiceDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

public class MineFragmentTest extends AppTestCase {

    @Test
    public void mineShowsThePhoneAndUnreadCountAndEachRowOpensItsScreen() throws Exception {
        // The phone is stored before the activity starts so the mine tab can show it.
        SharedPreUtil.putString("phone", server.phone);
        // The controller is kept so the test can later pause, stop, restart and resume the same
        // activity.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        settle();
        main.findViewById(R.id.nav_mine).performClick();
        settle();
        assertEquals(server.phone, ((TextView) main.findViewById(R.id.txt_mine_phone)).getText().toString());
        TextView unread = (TextView) main.findViewById(R.id.tv_unread_count);
        assertTrue(unread.isShown());
        assertEquals("2", unread.getText().toString());

        // The rows and the screens they open are paired by index.
        int[] rows = {R.id.tv_my_loan, R.id.tv_help, R.id.tv_message, R.id.tv_mine_setting, R.id.tv_invite_friend,
                R.id.tv_about_us, R.id.tv_mine_coupon, R.id.tv_my_bank};
        Class<?>[] screens = {LoanRecordActivity.class, HelpCenterActivity.class, MessageActivity.class, SettingActivity.class,
                InviteFriendActivity.class, AboutUsActivity.class, CouponActivity.class, BankListActivity.class};
        Intent next = null;
        for (int i = 0; i < rows.length; i++) {
            main.findViewById(rows[i]).performClick();
            settle();
            next = started();
            assertEquals(screens[i].getName(), next.getComponent().getClassName());
        }
        // The bank list is opened with "-1", the manage mode in which tapping a card does not
        // return it.
        assertEquals("-1", next.getStringExtra("requestId"));
        main.findViewById(R.id.tv_customer_service).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof MineCustomerServiceDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        // the message list marks the messages read; back on the tab the badge is gone
        controller.pause().stop();
        start(MessageActivity.class, null);
        // Coming back to the tab reloads the unread count, which is now zero.
        controller.restart().resume();
        settle();
        assertFalse(unread.isShown());
    }
}
