package com.zaldavia.xdy.mainhome.evaluate;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.example.xrecyclerview.XRecyclerView;
import com.zaldavia.xdy.AppTestCase;
import com.zaldavia.xdy.R;
import com.zaldavia.xdy.auth.basic.BasicAuthActivity;
import com.zaldavia.xdy.auth.phone.PhoneAuthActivity;
import com.zaldavia.xdy.mainhome.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class EvaluateFragmentTest extends AppTestCase {

    private Activity main;

    private void openAuthTab() throws InterruptedException {
        main = start(MainActivity.class, new Intent().putExtra("toAuth", true));
    }

    private String text(int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    private void pullToRefresh() {
        ((XRecyclerView) main.findViewById(R.id.x_recycler_view)).refresh();
    }

    @Test
    public void rowsShowTheServersStatesAndTheHintOnceAllPassed() throws Exception {
        // The server codes map to these labels: "1" is 已认证, "3" is 待审核, "2" is 未通过, and unset
        // shows 未认证.
        server.baseAuth = "1";
        server.identityAuth = "3";
        server.phoneAuth = "2";
        openAuthTab();
        await(() -> "已认证".equals(text(R.id.tv_basic_auth_state)));
        assertEquals("待审核", text(R.id.tv_real_name_auth_state));
        assertEquals("未通过", text(R.id.tv_phone_auth_state));
        assertEquals("未认证", text(R.id.tv_bank_auth_state));
        main.findViewById(R.id.ll_bank_auth).performClick();
        // The bank step needs the phone step passed, and a phone step that failed blocks it.
        assertEquals("请先完成运营商认证", ShadowToast.getTextOfLatestToast());

        // With all four steps at "1", a refresh shows the completion hint.
        server.identityAuth = server.phoneAuth = server.bankAuth = "1";
        pullToRefresh();
        await(() -> text(R.id.tv_hint).startsWith("认证全部完成"));
        assertEquals("已认证", text(R.id.tv_bank_auth_state));
    }

    @Test
    public void aStepOpensOnlyOnceTheOneBeforeIsDoneOrInReview() throws Exception {
        openAuthTab();
        // Rows get click handlers only after the states load, so the clicks wait for them.
        await(() -> main.findViewById(R.id.ll_basic_auth).hasOnClickListeners());
        main.findViewById(R.id.ll_real_name_auth).performClick();
        assertEquals("请先完成个人信息认证", ShadowToast.getTextOfLatestToast());
        main.findViewById(R.id.ll_basic_auth).performClick();
        assertEquals(BasicAuthActivity.class.getName(), started().getComponent().getClassName());

        server.baseAuth = "1";
        // An identity step that is still in review is enough to open the phone step.
        server.identityAuth = "3";
        pullToRefresh();
        await(() -> "待审核".equals(text(R.id.tv_real_name_auth_state)));
        main.findViewById(R.id.ll_phone_auth).performClick();
        assertEquals(PhoneAuthActivity.class.getName(), started().getComponent().getClassName());
    }

    @Test
    public void identityCheckPassesAndTheRowRefreshes() throws Exception {
        server.baseAuth = "1";
        openAuthTab();
        await(() -> main.findViewById(R.id.ll_real_name_auth).hasOnClickListeners());
        // The tap runs the identity check, which the server passes and records as "1".
        main.findViewById(R.id.ll_real_name_auth).performClick();
        await(() -> "已认证".equals(text(R.id.tv_real_name_auth_state)));
        assertEquals("已认证", text(R.id.tv_real_name_auth_state));
        assertEquals("1", server.identityAuth);
    }
}
