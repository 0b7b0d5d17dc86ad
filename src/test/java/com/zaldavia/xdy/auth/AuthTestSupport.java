package com.zaldavia.xdy.auth;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.zaldavia.xdy.server.BackendServer;

import java.io.IOException;
import java.util.function.BooleanSupplier;

/** The backend stand-in for the auth area's tests, and a bounded wait for the app's calls. */
public final class AuthTestSupport {

    private AuthTestSupport() {
    }

    public static BackendServer startServer() throws IOException {
        BackendServer server = BackendServer.start();
        System.setProperty("xdy.server", server.baseUrl());
        return server;
    }

    public static void stopServer(BackendServer server) {
        server.stop();
        System.clearProperty("xdy.server");
    }

    /** Idles the main looper until the condition holds; fails after 10 s. */
    public static void until(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
        if (!done.getAsBoolean()) {
            throw new AssertionError("timed out waiting for the app");
        }
    }
}
