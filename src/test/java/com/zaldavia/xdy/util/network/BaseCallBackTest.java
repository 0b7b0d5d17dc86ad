package com.zaldavia.xdy.util.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;
import com.zaldavia.xdy.app.DialogActivity;
import com.zaldavia.xdy.app.MyApplication;
import com.zaldavia.xdy.util.network.api.UserApi;
import com.zaldavia.xdy.util.network.response.UnreadCountResponse;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;

import retrofit2.Call;
import retrofit2.Response;

@RunWith(RobolectricTestRunner.class)
public class BaseCallBackTest {

    private HttpServer server;

    @After
    public void tearDown() {
        if (server != null) {
            server.stop(0);
        }
        System.clearProperty("xdy.server");
    }

    /** Counts what the callback got; done once onFinish ran. */
    private static class Recorder extends BaseCallBack<BaseResponse<UnreadCountResponse>> {
        int successes;
        int finishes;

        Recorder(Activity activity) {
            super(activity);
        }

        @Override
        public void onSuccess(Call<BaseResponse<UnreadCountResponse>> call, Response<BaseResponse<UnreadCountResponse>> response) {
            successes++;
        }

        @Override
        public void onFinish() {
            finishes++;
        }
    }

    private void await(Recorder recorder) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (recorder.finishes == 0 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void expiredLoginSendsTokenThenLogsOutAndAsksToLogInAgain() throws Exception {
        String[] sentToken = new String[1];
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            sentToken[0] = exchange.getRequestHeaders().getFirst("token");
            byte[] body = "{\"code\":401,\"msg\":\"登录已过期\",\"data\":null}".getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        System.setProperty("xdy.server", "http://127.0.0.1:" + server.getAddress().getPort() + "/");
        MyApplication.putString("token", "t-123");
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        Recorder recorder = new Recorder(activity);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        RetrofitHelper.getRetrofit().create(UserApi.class).getUnreadMsgCount().enqueue(recorder);
        await(recorder);

        assertEquals("t-123", sentToken[0]);
        assertEquals(0, recorder.successes);
        assertEquals(1, recorder.finishes);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertNull(MyApplication.getString("token"));
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(DialogActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("您的登录已过期，请重新登录", started.getStringExtra("TOKEN_TIP"));
    }

    @Test
    public void failedCallStillFinishesAndTellsTheUser() throws Exception {
        int port;
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        System.setProperty("xdy.server", "http://127.0.0.1:" + port + "/");
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        Recorder recorder = new Recorder(activity);
        RetrofitHelper.getRetrofit().create(UserApi.class).getUnreadMsgCount().enqueue(recorder);
        await(recorder);

        assertEquals(0, recorder.successes);
        assertEquals(1, recorder.finishes);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("网络连接失败，请检查网络", ShadowToast.getTextOfLatestToast());
    }
}
