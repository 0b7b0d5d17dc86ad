package com.zaldavia.xdy.mainhome.evaluate;

import static com.zaldavia.xdy.auth.AuthTestSupport.until;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.example.xrecyclerview.XRecyclerView;
import com.zaldavia.xdy.R;
import com.zaldavia.xdy.auth.AuthTestSupport;
import com.zaldavia.xdy.auth.basic.BasicAuthActivity;
import com.zaldavia.xdy.auth.phone.PhoneAuthActivity;
import com.zaldavia.xdy.mainhome.MainActivity;
import com.zaldavia.xdy.server.BackendServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class EvaluateFragmentTest {

    private BackendServer server;
    private Activity main;

    @Before
    public void setUp() throws Exception {
        server = AuthTestSupport.startServer();
    }

    @After
    public void tearDown() {
        AuthTestSupport.stopServer(server);
    }

    private void openAuthTab() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("toAuth", true);
        main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    private String text(int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    private void pullToRefresh() {
        ((XRecyclerView) main.findViewById(R.id.x_recycler_view)).refresh();
    }

    @Test
    public void rowsShowTheServersStatesAndTheHintOnceAllPassed() throws Exception {
        server.baseAuth = "1";
        server.identityAuth = "3";
        server.phoneAuth = "2";
        openAuthTab();
        until(() -> "已认证".equals(text(R.id.tv_basic_auth_state)));
        assertEquals("待审核", text(R.id.tv_real_name_auth_state));
        assertEquals("未通过", text(R.id.tv_phone_auth_state));
        assertEquals("未认证", text(R.id.tv_bank_auth_state));
        main.findViewById(R.id.ll_bank_auth).performClick();
        assertEquals("请先完成运营商认证", ShadowToast.getTextOfLatestToast());

        server.identityAuth = server.phoneAuth = server.bankAuth = "1";
        pullToRefresh();
        until(() -> text(R.id.tv_hint).startsWith("认证全部完成"));
        assertEquals("已认证", text(R.id.tv_bank_auth_state));
    }

    @Test
    public void aStepOpensOnlyOnceTheOneBeforeIsDoneOrInReview() throws Exception {
        openAuthTab();
        until(() -> main.findViewById(R.id.ll_basic_auth).hasOnClickListeners());
        main.findViewById(R.id.ll_real_name_auth).performClick();
        assertEquals("请先完成个人信息认证", ShadowToast.getTextOfLatestToast());
        main.findViewById(R.id.ll_basic_auth).performClick();
        assertEquals(BasicAuthActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        server.baseAuth = "1";
        server.identityAuth = "3";
        pullToRefresh();
        until(() -> "待审核".equals(text(R.id.tv_real_name_auth_state)));
        main.findViewById(R.id.ll_phone_auth).performClick();
        assertEquals(PhoneAuthActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void identityCheckPassesAndTheRowRefreshes() throws Exception {
        server.baseAuth = "1";
        openAuthTab();
        until(() -> main.findViewById(R.id.ll_real_name_auth).hasOnClickListeners());
        main.findViewById(R.id.ll_real_name_auth).performClick();
        until(() -> "已认证".equals(text(R.id.tv_real_name_auth_state)));
        assertEquals("已认证", text(R.id.tv_real_name_auth_state));
        assertEquals("1", server.identityAuth);
    }
}
