package com.zaldavia.xdy.util.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.zaldavia.xdy.util.network.api.UserApi;
import com.zaldavia.xdy.util.network.response.UnreadCountResponse;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.ServerSocket;

import retrofit2.Call;
import retrofit2.Response;

@RunWith(RobolectricTestRunner.class)
public class BaseCallBackTest {

    @After
    public void tearDown() {
        // The server property is global to the JVM; clearing it keeps this test's unreachable
        // address out of later tests in the same run.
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

    /**
     * Polls for up to 10 seconds. Idling the main looper runs the callbacks posted there, and the
     * sleep gives the network thread time to fail.
     */
    private void await(Recorder recorder) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (recorder.finishes == 0 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // One more idle runs anything posted together with onFinish, such as dismissing the dialog
        // or showing the toast.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void failedCallStillFinishesAndTellsTheUser() throws Exception {
        int port;
        // Binding port 0 and then closing the socket gives a port that nothing listens on, so the
        // call fails with a connection error rather than with a server answer.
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
        // getLatestDialog gives null if no dialog was ever shown, so this line also requires the
        // callback to have shown one.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("网络连接失败，请检查网络", ShadowToast.getTextOfLatestToast());
    }
}
