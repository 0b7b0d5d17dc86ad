package com.zaldavia.xdy.host;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.IntentService;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.xrecyclerview.XRecyclerView;
import com.lorrevik.crawler.cloud.sdk.example.CrawlerExample;
import com.lorrevik.crawler.cloud.sdk.server.CrawlerServer;
import com.zaldavia.xdy.server.BackendServer;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;
import java.util.function.Predicate;

import javax.imageio.ImageIO;

import static org.robolectric.Shadows.shadowOf;

/**
 * The phone: stands in for a device that runs the app. {@link #main} runs the app under Robolectric,
 * starts the stand-in servers of stubs/server, points the settings at them, starts the manifest's
 * launcher activity and prints the screen; then it reads one command a line from standard input:
 * {@code tap <id|text>}, {@code type <id> <text>}, {@code back}, {@code wait <seconds>}, {@code pull} and {@code scroll} (pulls the
 * screen's list down to refresh, scrolls it to its end), {@code screen},
 * {@code start <ActivityClass> [key=value ...]}, {@code server expireLogin}, {@code server <field>=<value>}
 * (sets one of the backend stand-in's text fields, such as an auth state), {@code example} (runs the crawler SDK's example), {@code quit}.
 * An extra's value is an int, a boolean or, in quotes or otherwise, a string. A permission request is
 * answered "allow", as the user would.
 */
@RunWith(RobolectricTestRunner.class)
public class Phone {

    public static void main(String[] args) {
        Result result = new JUnitCore().run(Phone.class);
        result.getFailures().forEach(f -> System.out.println("phone stopped: " + f.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    private final Deque<Entry> stack = new ArrayDeque<>();
    private BackendServer backend;
    private int toastsSeen;

    private static class Entry {
        final ActivityController<? extends Activity> controller;
        final Intent intent;
        final boolean forResult;

        Entry(ActivityController<? extends Activity> controller, Intent intent, boolean forResult) {
            this.controller = controller;
            this.intent = intent;
            this.forResult = forResult;
        }
    }

    @Test
    public void run() throws Exception {
        backend = BackendServer.start();
        CrawlerServer crawler = CrawlerServer.start();
        System.setProperty("xdy.server", backend.baseUrl());
        System.setProperty("crawler.server", crawler.baseUrl());
        Application app = RuntimeEnvironment.getApplication();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        List<ResolveInfo> launchers = app.getPackageManager().queryIntentActivities(main, 0);
        if (!launchers.isEmpty()) {
            main.setClassName(app, launchers.get(0).activityInfo.name);
            guard(() -> push(main, false));
        }
        settle();
        print();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
        String line;
        while ((line = in.readLine()) != null) {
            line = line.trim();
            if (line.isEmpty()) continue;
            if (line.equals("quit")) break;
            System.out.println("> " + line);
            String cmd = line;
            guard(() -> command(cmd));
            settle();
            print();
        }
        backend.stop();
        crawler.stop();
    }

    private interface Step {
        void run() throws Exception;
    }

    private void guard(Step step) {
        try {
            step.run();
        } catch (Throwable e) {
            System.out.println("error: " + e);
            for (StackTraceElement el : e.getStackTrace()) {
                if (el.getClassName().startsWith("com.zaldavia") || el.getClassName().startsWith("com.lorrevik")) {
                    System.out.println("    at " + el);
                }
            }
        }
    }

    private void command(String line) throws Exception {
        String[] words = line.split("\\s+", 3);
        switch (words[0]) {
            case "tap":
                View target = find(line.substring(4).trim());
                if (target == null) {
                    System.out.println("no such view: " + line.substring(4).trim());
                    return;
                }
                if (tapListRow(target)) {
                    break;
                }
                while (!target.hasOnClickListeners() && target.getParent() instanceof View) {
                    target = (View) target.getParent();
                }
                target.performClick();
                break;
            case "type":
                View field = find(words[1]);
                if (field instanceof TextView) {
                    ((TextView) field).setText(words.length > 2 ? words[2] : "");
                } else {
                    System.out.println("no such field: " + words[1]);
                }
                break;
            case "back":
                Dialog dialog = openDialog();
                for (int action : new int[]{KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP}) {
                    KeyEvent key = new KeyEvent(action, KeyEvent.KEYCODE_BACK);
                    if (dialog != null) {
                        dialog.dispatchKeyEvent(key);
                    } else if (top() != null) {
                        top().dispatchKeyEvent(key);
                    }
                }
                break;
            case "wait":
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) (Double.parseDouble(words[1]) * 1000)));
                break;
            case "pull":
            case "scroll":
                XRecyclerView list = top() == null ? null
                        : (XRecyclerView) first(top().getWindow().getDecorView(), view -> view instanceof XRecyclerView);
                if (list == null) {
                    System.out.println("no list on the screen");
                } else if (words[0].equals("pull")) {
                    list.refresh();
                } else {
                    list.loadMore();
                }
                break;
            case "screen":
                break;
            case "server":
                if (words[1].equals("expireLogin")) {
                    backend.expireLogin();
                    break;
                }
                String[] setting = words[1].split("=", 2);
                if (BackendServer.class.getField(setting[0]).getType() != String.class) {
                    System.out.println("only the backend's text fields can be set here");
                    return;
                }
                BackendServer.class.getField(setting[0]).set(backend, setting.length > 1 ? setting[1] : "");
                break;
            case "example":
                CrawlerExample.run(top());
                break;
            case "start":
                String[] parts = line.split("\\s+");
                Intent intent = new Intent().setClassName(RuntimeEnvironment.getApplication(), activityName(parts[1]));
                for (int i = 2; i < parts.length; i++) {
                    String[] kv = parts[i].split("=", 2);
                    putExtra(intent, kv[0], kv.length > 1 ? kv[1] : "");
                }
                push(intent, false);
                break;
            default:
                System.out.println("commands: tap <id|text>, type <id> <text>, back, wait <seconds>, pull, scroll, screen, start <ActivityClass> [key=value ...], server expireLogin, server <field>=<value>, example, quit");
        }
    }

    /** A row of a list (an AlertDialog's items) is tapped through its list, as a finger would. */
    private static boolean tapListRow(View view) {
        for (View row = view; row.getParent() instanceof View; row = (View) row.getParent()) {
            if (row.getParent() instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) row.getParent();
                int position = list.getPositionForView(row);
                return list.performItemClick(row, position, list.getItemIdAtPosition(position));
            }
        }
        return false;
    }

    private static void putExtra(Intent intent, String key, String value) {
        if (value.length() >= 2 && value.startsWith("\"") && value.endsWith("\"")) {
            intent.putExtra(key, value.substring(1, value.length() - 1));
        } else if (value.matches("-?\\d{1,9}")) {
            intent.putExtra(key, Integer.parseInt(value));
        } else if (value.equals("true") || value.equals("false")) {
            intent.putExtra(key, Boolean.parseBoolean(value));
        } else {
            intent.putExtra(key, value);
        }
    }

    /** A simple class name is looked up among the manifest's activities. */
    private static String activityName(String name) throws Exception {
        if (name.contains(".")) return name;
        Application app = RuntimeEnvironment.getApplication();
        for (android.content.pm.ActivityInfo info : app.getPackageManager()
                .getPackageInfo(app.getPackageName(), android.content.pm.PackageManager.GET_ACTIVITIES).activities) {
            if (info.name.endsWith("." + name)) return info.name;
        }
        throw new IllegalArgumentException("no activity " + name + " in the manifest");
    }

    private Activity top() {
        return stack.isEmpty() ? null : stack.peek().controller.get();
    }

    @SuppressWarnings("unchecked")
    private void push(Intent intent, boolean forResult) throws Exception {
        ComponentName component = intent.getComponent();
        if ("android.content.pm.action.REQUEST_PERMISSIONS".equals(intent.getAction()) && top() != null) {
            allow(top());
            return;
        }
        if (component == null) {
            if (forResult && Intent.ACTION_PICK.equals(intent.getAction()) && String.valueOf(intent.getType()).startsWith("image/")) {
                pickPhoto(intent);
                return;
            }
            System.out.println("started outside the app: " + intent);
            return;
        }
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(component.getClassName());
        if (!stack.isEmpty()) {
            // The screen below is stopped before the new one is created. Android pauses it first
            // and stops it only after the new screen has resumed.
            stack.peek().controller.pause().stop();
        }
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent);
        stack.push(new Entry(controller, intent, forResult));
        controller.setup();
    }

    /** The system's permission dialog, answered "allow" as the user would. */
    private void allow(Activity activity) {
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
        System.out.println("permissions allowed: " + String.join(", ", request.requestedPermissions));
        stack.peek().controller.pause();
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[request.requestedPermissions.length]);
        stack.peek().controller.resume();
    }

    /** The phone's gallery answers a photo pick with a new plain picture. */
    private void pickPhoto(Intent pick) throws Exception {
        File photo = File.createTempFile("gallery", ".png", RuntimeEnvironment.getApplication().getCacheDir());
        BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 64; x++) for (int y = 0; y < 64; y++) image.setRGB(x, y, 0x4A90C0);
        ImageIO.write(image, "png", photo);
        System.out.println("gallery: picked " + photo.getName());
        shadowOf(top()).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
    }

    /** Runs what is due on the main looper until it has been quiet a while, following activities and services. */
    private void settle() {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        long quietSince = System.currentTimeMillis();
        long deadline = quietSince + 15000;
        while (System.currentTimeMillis() < deadline) {
            boolean busy = false;
            if (!looper.isIdle()) {
                guard(looper::idle);
                busy = true;
            }
            busy |= followServices();
            busy |= followActivities();
            if (busy) {
                quietSince = System.currentTimeMillis();
            } else if (System.currentTimeMillis() - quietSince > 400) {
                return;
            } else {
                try {
                    Thread.sleep(20);
                } catch (InterruptedException e) {
                    return;
                }
            }
        }
    }

    @SuppressWarnings("unchecked")
    private boolean followServices() {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        if (intent == null || intent.getComponent() == null) return intent != null;
        System.out.println("service started: " + intent.getComponent().getShortClassName());
        guard(() -> {
            Class<?> type = Class.forName(intent.getComponent().getClassName());
            if (IntentService.class.isAssignableFrom(type)) {
                Robolectric.buildIntentService((Class<? extends IntentService>) type, intent).create().handleIntent();
            } else {
                // Every start gets startId 1 here. Android gives each start of a running service a
                // new, increasing id.
                Robolectric.buildService((Class<? extends Service>) type, intent).create().startCommand(0, 1);
            }
        });
        return true;
    }

    private boolean followActivities() {
        boolean changed = false;
        Intent started;
        while ((started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            ShadowActivity.IntentForResult request = top() == null ? null : shadowOf(top()).peekNextStartedActivityForResult();
            boolean forResult = false;
            if (request != null && request.intent.filterEquals(started)) {
                shadowOf(top()).getNextStartedActivityForResult();
                forResult = request.requestCode >= 0;
            }
            Intent next = started;
            boolean result = forResult;
            guard(() -> push(next, result));
            changed = true;
        }
        while (!stack.isEmpty() && (top().isFinishing() || top().isDestroyed())) {
            Entry done = stack.pop();
            ShadowActivity shadow = shadowOf(done.controller.get());
            guard(() -> done.controller.pause().stop().destroy());
            changed = true;
            if (stack.isEmpty()) {
                System.out.println("(the app has closed)");
                break;
            }
            Entry below = stack.peek();
            guard(() -> {
                if (done.forResult) {
                    shadowOf(below.controller.get()).receiveResult(done.intent, shadow.getResultCode(), shadow.getResultIntent());
                }
                below.controller.restart().resume();
            });
        }
        return changed;
    }

    private Dialog openDialog() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            Context owner = shown.get(i).getContext();
            while (owner instanceof ContextWrapper && !(owner instanceof Activity)) {
                owner = ((ContextWrapper) owner).getBaseContext();
            }
            if (shown.get(i).isShowing() && (owner == top() || !(owner instanceof Activity))) return shown.get(i);
        }
        return null;
    }

    /** An open dialog's views first, then the screen's: by id name, else by text. */
    private View find(String key) {
        List<View> roots = new ArrayList<>();
        Dialog dialog = openDialog();
        if (dialog != null && dialog.getWindow() != null) roots.add(dialog.getWindow().getDecorView());
        if (top() != null) roots.add(top().getWindow().getDecorView());
        for (View root : roots) {
            View byId = first(root, view -> key.equals(idName(view)));
            if (byId != null) return byId;
            View byText = first(root, view -> view instanceof TextView && key.equals(((TextView) view).getText().toString()));
            if (byText != null) return byText;
        }
        return null;
    }

    /** The first shown view under view that matches. */
    private static View first(View view, Predicate<View> match) {
        if (!view.isShown()) return null;
        if (match.test(view)) return view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = first(group.getChildAt(i), match);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static String idName(View view) {
        if (view.getId() == View.NO_ID) return null;
        try {
            return view.getResources().getResourceEntryName(view.getId());
        } catch (Exception e) {
            return null;
        }
    }

    private void print() {
        StringBuilder out = new StringBuilder();
        Activity top = top();
        out.append("== ").append(top == null ? "(no screen)" : top.getClass().getSimpleName()).append(" ==\n");
        if (top != null) describe(top.getWindow().getDecorView(), out, "  ");
        Dialog dialog = openDialog();
        if (dialog != null && dialog.getWindow() != null) {
            out.append("-- dialog --\n");
            describe(dialog.getWindow().getDecorView(), out, "  ");
        }
        int toasts = ShadowToast.shownToastCount();
        if (toasts > toastsSeen) out.append("toast: ").append(ShadowToast.getTextOfLatestToast()).append('\n');
        toastsSeen = toasts;
        System.out.print(out);
        System.out.flush();
    }

    private void describe(View view, StringBuilder out, String indent) {
        if (!view.isShown()) return;
        String id = idName(view);
        if (view instanceof EditText) {
            EditText edit = (EditText) view;
            out.append(indent).append(id).append(" [input] \"").append(edit.getText()).append('"');
            if (edit.getHint() != null) out.append(" (").append(edit.getHint()).append(')');
            out.append('\n');
        } else if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) {
                out.append(indent).append(id == null ? "" : id + ": ").append(text.toString().replace('\n', ' ')).append('\n');
            }
        } else if (view instanceof ImageView && id != null && view.hasOnClickListeners()) {
            out.append(indent).append(id).append(" [image]\n");
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                describe(group.getChildAt(i), out, indent);
            }
        }
    }
}
