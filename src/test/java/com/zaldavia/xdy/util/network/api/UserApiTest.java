package com.zaldavia.xdy.util.network.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.zaldavia.xdy.util.network.RetrofitHelper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import okhttp3.Request;
import okio.Buffer;
import retrofit2.Call;

@RunWith(RobolectricTestRunner.class)
public class UserApiTest {

    @After
    public void tearDown() {
        System.clearProperty("xdy.server");
    }

    @Test
    public void passwordsTravelInTheBodyNotTheUrl() throws Exception {
        // Only request() is used below. It builds each request without sending it, so this address
        // is never contacted.
        System.setProperty("xdy.server", "http://127.0.0.1:1/interface/");
        UserApi api = RetrofitHelper.getRetrofit().create(UserApi.class);
        List<Call<?>> calls = List.of(api.phoneLogin("13800138000", "pw123456", "sign"),
                api.checkOldPayPwd("pw123456"), api.changePayPwd("pw123456", "pw123456"),
                api.submitRegister("13800138000", "4321", "pw123456"),
                api.submitForgetPwd("13800138000", "4321", "pw123456"));
        for (Call<?> call : calls) {
            Request request = call.request();
            assertEquals("POST", request.method());
            // A null query means the URL carries no parameters at all.
            assertNull(request.url().query());
            Buffer body = new Buffer();
            request.body().writeTo(body);
            // The password must then be found in the form body.
            assertTrue(body.readUtf8().contains("pw123456"));
        }
    }
}
