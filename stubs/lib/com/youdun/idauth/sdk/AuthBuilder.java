// Stand-in for the identity-check (face / ID card) SDK behind YouDunAuthHelper, an outside service
// no registry serves. It passes the check: the vendor's server notice goes to notifyUrl (a JSON
// POST, as the vendor would send it to the app's backend), then the app gets a success result.
package com.youdun.idauth.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public class AuthBuilder {

    private final String partnerOrderId;
    private final String authKey;
    private final String notifyUrl;
    private final OnResultListener listener;

    public AuthBuilder(String partnerOrderId, String authKey, String notifyUrl, OnResultListener listener) {
        this.partnerOrderId = partnerOrderId;
        this.authKey = authKey;
        this.notifyUrl = notifyUrl;
        this.listener = listener;
    }

    /** Runs the check; the result JSON (ret_code "000000" = passed) arrives on the main looper. */
    public void faceAuth(Context context) {
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            String result;
            try {
                JSONObject notice = new JSONObject()
                        .put("partner_order_id", partnerOrderId)
                        .put("auth_key", authKey)
                        .put("result_auth", "T");
                notify(notice.toString());
                result = new JSONObject()
                        .put("ret_code", "000000")
                        .put("ret_msg", "认证成功")
                        .put("partner_order_id", partnerOrderId)
                        .toString();
            } catch (JSONException e) {
                result = "{\"ret_code\":\"900001\",\"ret_msg\":\"" + e.getMessage() + "\"}";
            }
            String reply = result;
            main.post(() -> listener.onResult(reply));
        }).start();
    }

    private void notify(String body) {
        if (notifyUrl == null) {
            return;
        }
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(notifyUrl).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
            connection.getResponseCode();
            connection.disconnect();
        } catch (IOException ignored) {
            // the vendor retries its notice later; the app result does not depend on it
        }
    }
}
