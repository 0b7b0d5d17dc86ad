package com.lorrevik.crawler.cloud.sdk.task;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.lorrevik.crawler.cloud.sdk.model.CloudResponse;
import com.lorrevik.crawler.cloud.sdk.util.SdkLogger;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

/**
 * Posts a JSON body to the crawler service on the thread it runs on and hands the reply, as a
 * CloudResponse, to the handler with arg1 = its message type.
 */
public class HFundQueryTask implements Runnable {

    /**
     * Used for the connect and also for each read of the reply, 15 s apiece.
     */
    private static final int TIMEOUT = 15000;

    private final String url;
    private final String body;
    private final Map<String, String> headers;
    private final int msgType;
    private final Handler handler;

    /**
     * msgType 0, for handlers that need not tell replies apart.
     */
    public HFundQueryTask(String url, String body, Map<String, String> headers, Handler handler) {
        this(url, body, headers, 0, handler);
    }

    public HFundQueryTask(String url, String body, Map<String, String> headers, int msgType,
            Handler handler) {
        this.url = url;
        this.body = body;
        this.headers = headers;
        this.msgType = msgType;
        this.handler = handler;
    }

    @Override
    public void run() {
        // execute never throws. Failures come back as a CCOM-1 response, so the handler always
        // gets a message.
        CloudResponse response = execute();
        if (handler != null) {
            Message msg = handler.obtainMessage();
            msg.arg1 = msgType;
            msg.obj = response;
            handler.sendMessage(msg);
        }
    }

    /**
     * 同步请求
     */
    public CloudResponse execute() {
        HttpURLConnection conn = null;
        try {
            String target = url;
            // The crawler.server setting replaces the scheme and host of every request.
            String server = System.getProperty("crawler.server");
            if (!TextUtils.isEmpty(server)) {
                target = server.replaceAll("/+$", "") + new URL(url).getFile();
            }
            SdkLogger.debug("request url=" + target);
            conn = (HttpURLConnection) new URL(target).openConnection();
            conn.setConnectTimeout(TIMEOUT);
            conn.setReadTimeout(TIMEOUT);
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            if (headers != null) {
                for (Map.Entry<String, String> header : headers.entrySet()) {
                    conn.setRequestProperty(header.getKey(), header.getValue());
                }
            }
            OutputStream out = conn.getOutputStream();
            // Always UTF-8, matching the charset in the CloudSdkConfig Content-Type header.
            out.write(body.getBytes("UTF-8"));
            out.close();
            // getInputStream throws on an HTTP status of 400 or more, so such replies end in the
            // catch as a network error.
            InputStream in = conn.getInputStream();
            ByteArrayOutputStream buffer = new ByteArrayOutputStream();
            byte[] bytes = new byte[4096];
            int n;
            while ((n = in.read(bytes)) != -1) {
                buffer.write(bytes, 0, n);
            }
            in.close();
            String text = buffer.toString("UTF-8");
            SdkLogger.debug("response=" + text);
            CloudResponse response = new Gson().fromJson(text, CloudResponse.class);
            // Gson gives null for an empty reply. That is turned into CCOM-1 so callers never get
            // a null response.
            return response != null ? response : new CloudResponse("CCOM-1", "未知异常");
        } catch (Exception e) {
            SdkLogger.error(e);
            return new CloudResponse("CCOM-1", "网络似乎有点问题");
        } finally {
            // Runs on every path, including after a failed write or read.
            if (conn != null) {
                conn.disconnect();
            }
        }
    }
}
