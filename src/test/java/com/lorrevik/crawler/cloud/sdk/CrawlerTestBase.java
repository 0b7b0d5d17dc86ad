package com.lorrevik.crawler.cloud.sdk;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.lorrevik.crawler.cloud.sdk.server.CrawlerServer;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;

/** Starts the crawler-service stand-in, points the SDK at it, and records listener calls. */
public abstract class CrawlerTestBase {

    protected CrawlerServer server;
    /** Every listener call made through {@link #listener}, as "method(arg, ...)". */
    protected final List<String> calls = new ArrayList<>();

    @Before
    public void startServer() throws Exception {
        server = CrawlerServer.start();
        // Set before each test so the SDK talks to this server.
        System.setProperty("crawler.server", server.baseUrl());
        setMobile("13800000001");
    }

    @After
    public void stopServer() {
        server.stop();
    }

    protected static void setMobile(String mobile) {
        BqsParams params = new BqsParams();
        params.setPartnerId("partner1");
        params.setName("张三");
        params.setCertNo("110101199001011234");
        params.setMobile(mobile);
        BqsCrawlerCloudSDK.setParams(params);
    }

    /** A listener of the given type that records each call in {@link #calls}. */
    @SuppressWarnings("unchecked")
    protected <T> T listener(Class<T> type) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, m, args) -> {
            // hashCode and equals are answered here, so the proxy works as a key in sets and maps
            // and they are never recorded.
            if (m.getName().equals("hashCode")) return System.identityHashCode(proxy);
            if (m.getName().equals("equals")) return proxy == args[0];
            // Args [3] become "(3)", giving "onLoginSuccess(3)". Brackets inside the arguments are
            // turned into parentheses too.
            String call = m.getName() + (args == null ? "()" : Arrays.deepToString(args)
                    .replace('[', '(').replace(']', ')'));
            // Locked because listener calls may come from other threads.
            synchronized (calls) {
                calls.add(call);
            }
            return null;
        });
    }

    /** Waits (bounded) for the n-th recorded call and returns it. */
    protected String awaitCall(int n) {
        // n counts from 1.
        await(() -> calls.size() >= n);
        return calls.get(n - 1);
    }

    protected static void await(java.util.function.BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            // Runs posted main-thread work each round, checking every 10 ms and failing after 10
            // s.
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) return;
            assertTrue("timed out", System.currentTimeMillis() < end);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
