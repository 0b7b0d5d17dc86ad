package com.zaldavia.xdy.mainhome;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.app.Fragment;
import android.content.Intent;
import android.os.Build;
import android.widget.TextView;

import com.zaldavia.xdy.AppTestCase;
import com.zaldavia.xdy.R;
import com.zaldavia.xdy.app.MyApplication;
import com.zaldavia.xdy.intro.login.LoginActivity;
import com.zaldavia.xdy.loan.detection.PhoneDetectionActivity;
import com.zaldavia.xdy.mainhome.category.CategoryFragment;
import com.zaldavia.xdy.mainhome.evaluate.EvaluateFragment;
import com.zaldavia.xdy.mainhome.home.HomeFragment;
import com.zaldavia.xdy.mainhome.mine.MineFragment;
import com.zaldavia.xdy.service.UpdateService;
import com.zaldavia.xdy.util.view.CommonDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

public class MainActivityTest extends AppTestCase {

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Only visible fragments are collected, because hidden tabs stay in the fragment manager.
     */
    private static List<Class<?>> shownFragments(MainActivity main) {
        List<Class<?>> shown = new ArrayList<>();
        for (Fragment f : main.getFragmentManager().getFragments()) if (f.isVisible()) shown.add(f.getClass());
        return shown;
    }

    /**
     * All shown dialogs are searched, not just the latest, since another dialog may open after the
     * update one.
     */
    private static CommonDialog updateDialog() {
        for (Dialog d : ShadowDialog.getShownDialogs()) if (d instanceof CommonDialog && d.isShowing()) return (CommonDialog) d;
        return null;
    }

    @Test
    public void launcherStartsAndEachTabShowsItsFragment() throws Exception {
        // Starting from the launcher intent checks that the manifest's launcher entry is
        // MainActivity or a subclass. asSubclass throws otherwise.
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        MainActivity main = start(Class.forName(launcher.getComponent().getClassName()).asSubclass(MainActivity.class), launcher);
        // The tabs end on home, so the mine tab clicked just before it must be unselected
        // afterwards.
        int[] tabs = {R.id.nav_category, R.id.nav_auth, R.id.nav_mine, R.id.nav_home};
        Class<?>[] fragments = {CategoryFragment.class, EvaluateFragment.class, MineFragment.class, HomeFragment.class};
        assertEquals(List.of(HomeFragment.class), shownFragments(main));
        for (int i = 0; i < tabs.length; i++) {
            main.findViewById(tabs[i]).performClick();
            settle();
            assertEquals(List.of(fragments[i]), shownFragments(main));
            assertTrue(main.findViewById(tabs[i]).isSelected());
        }
        assertFalse(main.findViewById(R.id.nav_mine).isSelected());
        assertNull("no update at the same version", updateDialog());
    }

    @Test
    public void newerVersionUpdatesThroughTheDownloadedApk() throws Exception {
        server.currentVersion = "1.1.0";
        // Storage is granted so the positive button starts the download service instead of asking
        // for permission.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        start(MainActivity.class, null);
        CommonDialog dialog = updateDialog();
        assertEquals("发现新版本，是否更新？", ((TextView) dialog.findViewById(R.id.tv_dialog_message)).getText().toString());
        dialog.findViewById(R.id.btn_dialog_positive).performClick();
        Intent service = shadowOf(app).getNextStartedService();
        assertEquals(UpdateService.class.getName(), service.getComponent().getClassName());
        // The apk address is the server base plus "download/xdy-" plus the version plus ".apk".
        assertEquals(server.baseUrl() + "download/xdy-1.1.0.apk", service.getStringExtra("apkUrl"));

        // The service is driven directly with flags 0 and start id 1, and the install intent it
        // starts is then read.
        Robolectric.buildService(UpdateService.class, service).create().startCommand(0, 1);
        settle();
        Intent install = started();
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertArrayEquals(server.files.get("download/xdy-1.1.0.apk"), Files.readAllBytes(new File(install.getData().getPath()).toPath()));
    }

    @Test
    public void appAtTheServersVersionIsNotOfferedIt() throws Exception {
        server.currentVersion = "1.1.0";
        // The installed version name is set equal to the server's version, so no update is
        // offered.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = "1.1.0";
        start(MainActivity.class, null);
        assertNull(updateDialog());
    }

    @Test
    public void updateWithoutStorageAsksForItAndQuitFinishes() throws Exception {
        // No storage permission is granted here. The positive button asks for it, starts no
        // service and leaves the dialog open.
        server.currentVersion = "1.0.1";
        MainActivity main = start(MainActivity.class, null);
        CommonDialog dialog = updateDialog();
        dialog.findViewById(R.id.btn_dialog_positive).performClick();
        assertEquals(Manifest.permission.READ_EXTERNAL_STORAGE, shadowOf(main).getLastRequestedPermission().requestedPermissions[0]);
        assertNull(shadowOf(app).getNextStartedService());
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.btn_dialog_negative).performClick();
        assertTrue(main.isFinishing());
    }

    @Test
    public void toAuthOpensTheAuthTabAndLogoutOpensLoginWithoutTheStoredLogin() throws Exception {
        MainActivity main = start(MainActivity.class, new Intent().putExtra("toAuth", true));
        assertEquals(List.of(EvaluateFragment.class), shownFragments(main));
        assertTrue(main.findViewById(R.id.nav_auth).isSelected());

        // A stored token and phone must both be removed by logout before login opens.
        MyApplication.putString("token", "t-1");
        MyApplication.putString("phone", server.phone);
        main = start(MainActivity.class, new Intent().putExtra("logout", true));
        assertNull(MyApplication.getString("token"));
        assertNull(MyApplication.getString("phone"));
        assertEquals(LoginActivity.class.getName(), started().getComponent().getClassName());
    }

    @Test
    public void homeTabShowsTheModelAndOpensDetection() throws Exception {
        MainActivity main = start(MainActivity.class, null);
        // The home tab labels the device model with the prefix "型号 ".
        assertEquals("型号 " + Build.MODEL, ((TextView) main.findViewById(R.id.tv_brand)).getText().toString());
        tap(main, "我要卖手机");
        assertEquals(PhoneDetectionActivity.class.getName(), started().getComponent().getClassName());
    }
}
