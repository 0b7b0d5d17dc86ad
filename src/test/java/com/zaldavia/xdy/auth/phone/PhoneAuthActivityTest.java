package com.zaldavia.xdy.auth.phone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.TextView;

import com.zaldavia.xdy.AppTestCase;
import com.zaldavia.xdy.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

public class PhoneAuthActivityTest extends AppTestCase {

    private ActivityController<PhoneAuthActivity> controller;
    private PhoneAuthActivity activity;

    @Before
    public void open() throws Exception {
        controller = Robolectric.buildActivity(PhoneAuthActivity.class).setup();
        activity = controller.get();
        // setup() only builds the screen; settle waits for its startup calls.
        settle();
    }

    private void type(int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /** Taps the button, then lets its debounce (a post on the main looper) run out. */
    private void submit() {
        activity.findViewById(R.id.btn_auth_phone).performClick();
        // Without this idle the next tap would fall inside the debounce and be dropped.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private boolean shown(int id) {
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /** Whether the auth's own wait dialog (not a call's 加载中) is showing. */
    private static boolean authWaitShowing() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // Wait dialogs share tv_wait_message; the auth's own one is told apart by its 请勿关闭此界面
            // prefix.
            TextView message = dialog.findViewById(R.id.tv_wait_message);
            if (dialog.isShowing() && message.getText().toString().startsWith("请勿关闭此界面")) return true;
        }
        return false;
    }

    @Test
    public void operatorAuthPollsThenTakesThePictureAndSmsCodes() throws Exception {
        type(R.id.ed_fuwupwd, server.servicePassword);
        submit();
        assertEquals("手机号码不能为空！", ShadowToast.getTextOfLatestToast());
        // The empty number is caught on the screen: no dialog was ever shown.
        assertNull(ShadowDialog.getLatestDialog());

        type(R.id.ed_phone, server.phone);
        // Taken on the looper clock, which idleFor moves forward.
        long start = SystemClock.uptimeMillis();
        submit();
        // "100": still logging in, asked again 7 s later until the picture captcha comes
        await(() -> {
            // Each round moves the looper clock 1 s, so the 7 s repost comes due without real
            // waiting.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            return shown(R.id.rll_img);
        });
        // At least 7000 ms: the picture captcha came only after one repost.
        assertTrue(SystemClock.uptimeMillis() - start >= 7000);

        submit();
        assertEquals("请输入图片验证码", ShadowToast.getTextOfLatestToast());
        type(R.id.et_pic, server.operatorPictureCode);
        // State 3 is under review: the submit ends in a toast, and the auth wait dialog must be
        // closed.
        server.phoneAuth = "3";
        submit();
        settle();
        assertEquals("运营商认证正在审核，请稍后刷新", ShadowToast.getTextOfLatestToast());
        assertFalse(authWaitShowing());
        // State 0 lets the flow go on to the SMS code.
        server.phoneAuth = "0";
        submit();
        await(() -> shown(R.id.rl_code));
        type(R.id.ed_authen_code, server.operatorSmsCode);
        submit();
        await(activity::isFinishing);
        assertEquals("认证完成", ShadowToast.getTextOfLatestToast());
        // The server ends in state 1 once the SMS code is accepted.
        assertEquals("1", server.phoneAuth);
    }

    @Test
    public void restartAfterWrongPasswordClosesItsWaitOnRefusalAndOnDone() throws Exception {
        // No polling rounds: the login answers at once.
        server.operatorLoginPolls = 0;
        type(R.id.ed_phone, server.phone);
        type(R.id.ed_fuwupwd, "000000");
        submit();
        settle();
        assertEquals("服务密码错误", ShadowToast.getTextOfLatestToast());

        // After a wrong password a submit starts over; state 3 stops it at the review toast.
        server.phoneAuth = "3";
        submit();
        settle();
        assertEquals("运营商认证正在审核，请稍后刷新", ShadowToast.getTextOfLatestToast());
        assertFalse(authWaitShowing());

        // State 1 ends the flow: the screen closes and the wait dialog must be gone.
        server.phoneAuth = "1";
        submit();
        settle();
        assertFalse(authWaitShowing());
        assertTrue(activity.isFinishing());
        assertEquals("认证完成", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void leavingWhileTheLoginPollsStopsThePoll() throws Exception {
        type(R.id.ed_phone, server.phone);
        type(R.id.ed_fuwupwd, server.servicePassword);
        submit();
        settle();
        // the reply "100" has posted the next poll, 7 s later
        controller.pause().stop().destroy();
        // 8 s is past the 7 s repost; with the screen destroyed, no poll may show the picture
        // captcha.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(8));
        settle();
        assertFalse(shown(R.id.rll_img));
    }

    @Test
    public void wrongPasswordRestartsAndTheThirdClosesTheScreen() throws Exception {
        server.operatorLoginPolls = 0;
        type(R.id.ed_phone, server.phone);
        type(R.id.ed_fuwupwd, "000000");
        // Two wrong passwords only toast; the screen stays open.
        for (int i = 0; i < 2; i++) {
            // Cleared each round, so shownToastCount counts only this round's toast.
            ShadowToast.reset();
            submit();
            await(() -> ShadowToast.shownToastCount() > 0);
            assertEquals("服务密码错误", ShadowToast.getTextOfLatestToast());
            assertFalse(activity.isFinishing());
        }
        // The third wrong password closes the screen with the too-many-tries toast.
        submit();
        await(activity::isFinishing);
        assertEquals("服务密码错误次数过多，请明日再试", ShadowToast.getTextOfLatestToast());
    }
}
