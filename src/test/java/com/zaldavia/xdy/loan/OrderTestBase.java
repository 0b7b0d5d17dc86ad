package com.zaldavia.xdy.loan;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.alipay.sdk.app.PayTask;
import com.zaldavia.xdy.server.BackendServer;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

/** Starts the backend stand-in for each test and drives screens against it. */
public abstract class OrderTestBase {

    protected BackendServer server;

    @Before
    public void startServer() throws Exception {
        server = BackendServer.start();
        System.setProperty("xdy.server", server.baseUrl());
    }

    @After
    public void stopServer() {
        server.stop();
        System.clearProperty("xdy.server");
        PayTask.setPaidForTest(false);
    }

    protected static <T extends Activity> T start(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent.setClass(RuntimeEnvironment.getApplication(), type)).setup().get();
    }

    /** Idles the main looper until done holds (replies and posts from other threads arrive), 10 s at most. */
    protected static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The next activity the app started (null when none). */
    protected static Intent started() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Waits for the app to start an activity and returns it. */
    protected static Intent awaitStarted() throws InterruptedException {
        await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return started();
    }
}
