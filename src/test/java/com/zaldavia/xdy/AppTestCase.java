package com.zaldavia.xdy;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.zaldavia.xdy.server.BackendServer;
import com.zaldavia.xdy.util.network.RetrofitHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.function.BooleanSupplier;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

/** The app's tests: the backend stand-in runs for each test; the screens are driven against it. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {

    protected BackendServer server;

    @Before
    public void startServer() throws Exception {
        server = BackendServer.start();
        // Cleared again in stopServer, so no later test inherits this server's address.
        System.setProperty("xdy.server", server.baseUrl());
    }

    @After
    public void stopServer() {
        server.stop();
        System.clearProperty("xdy.server");
        // Reset so a payment marked done in one test does not carry into the next.
        PayTask.setPaidForTest(false);
    }

    /** Idles the main looper until done holds (replies and posts from other threads arrive); fails after 10 s. */
    protected static void await(BooleanSupplier done) throws InterruptedException {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        // The 10 s deadline is wall time; idleFor elsewhere moves only the looper's clock.
        long end = System.currentTimeMillis() + 10000;
        // do/while idles the looper at least once, even when done already holds.
        do {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting for the app");
            looper.idle();
            // The short sleep gives network threads time to post their replies before the next
            // idle.
            Thread.sleep(10);
        } while (!done.getAsBoolean());
        // One more idle runs whatever the last reply posted.
        looper.idle();
    }

    /** Waits until no call of the app is in flight and the main looper is idle. */
    protected static void settle() throws InterruptedException {
        // Counts calls through the OkHttp dispatcher behind Retrofit.
        Dispatcher calls = ((OkHttpClient) RetrofitHelper.getRetrofit().callFactory()).dispatcher();
        // Both must hold: a finished call may still have its result queued on the looper.
        await(() -> calls.runningCallsCount() == 0 && shadowOf(Looper.getMainLooper()).isIdle());
    }

    protected static <A extends Activity> A start(Class<A> type, Intent intent) throws InterruptedException {
        // setup() takes the activity through create, start and resume before the screen's calls
        // settle.
        A activity = Robolectric.buildActivity(type, intent).setup().get();
        settle();
        return activity;
    }

    /** The next activity the app started (null when none). */
    protected static Intent started() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Waits for the app to start an activity and returns it. */
    protected static Intent awaitStarted() throws InterruptedException {
        // peek leaves the intent queued, so started() below can take it.
        await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return started();
    }

    /** The shown text view under root whose text is this, or null. */
    protected static TextView text(View root, String text) {
        // A hidden view hides its whole subtree, so its children are not searched.
        if (!root.isShown()) return null;
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return (TextView) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = text(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Taps what shows this text, as a finger would: its first clickable ancestor takes the click. */
    protected static void tap(Activity activity, String label) throws InterruptedException {
        View view = text(activity.getWindow().getDecorView(), label);
        while (!view.hasOnClickListeners()) view = (View) view.getParent();
        view.performClick();
        settle();
    }
}
