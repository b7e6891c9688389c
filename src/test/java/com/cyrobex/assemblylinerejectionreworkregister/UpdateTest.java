package com.cyrobex.assemblylinerejectionreworkregister;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v4.content.FileProvider;
import android.view.ViewGroup;

import com.cyrobex.assemblylinerejectionreworkregister.Activity.MainActivity;
import com.cyrobex.assemblylinerejectionreworkregister.AppUpdate.AppUpdaterActivity;
import com.cyrobex.assemblylinerejectionreworkregister.LoginView.LoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.Map;
import java.util.concurrent.Callable;

/**
 * App update on sign-in with saved settings: a newer published version is downloaded and handed
 * to the package installer.
 */
public class UpdateTest extends ScreenTest {
    private static final byte[] APK = "PK\u0003\u0004 release 1.1 of ME51".getBytes();

    /**
     * FileProvider keeps the roots it read in a static cache, while Robolectric gives each test
     * its own data folder.
     */
    @Before
    public void forgetFileProviderRoots() throws Exception {
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    @Test
    public void newerVersionIsDownloadedAndHandedToTheInstaller() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        AppUpdaterActivity updater = signInWithPublished(1.1f, APK);
        assertEquals("http://127.0.0.1:" + server.port() + "/QualityApi/download/ME51.apk", updater.getIntent().getStringExtra("AppUrl"));

        assertInstallerGets(updater);
    }

    @Test
    public void refusedPermissionIsToldAndDownloadAsksAgain() throws Exception {
        AppUpdaterActivity updater = signInWithPublished(1.1f, APK);
        String[] storage = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
        updater.onRequestPermissionsResult(1001, storage, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("Permission Not Granted.", ShadowToast.getTextOfLatestToast());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(storage);
        ViewGroup screen = (ViewGroup) ((ViewGroup) updater.findViewById(android.R.id.content)).getChildAt(0);
        screen.getChildAt(1).performClick();
        assertInstallerGets(updater);
    }

    @Test
    public void theAppsOwnVersionGoesOnToTheMenu() {
        firstRunToMenu(INSPECTOR, INSPECTOR_PASSWORD);
        server.publish("ME51", 1.0f, APK);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        signIn(login, INSPECTOR, INSPECTOR_PASSWORD);
        next(login, MainActivity.class);
    }

    private AppUpdaterActivity signInWithPublished(float version, byte[] apk) {
        firstRunToMenu(INSPECTOR, INSPECTOR_PASSWORD);
        server.publish("ME51", version, apk);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        signIn(login, INSPECTOR, INSPECTOR_PASSWORD);
        return next(login, AppUpdaterActivity.class);
    }

    /** Waits for the installer to be started with the downloaded file, and checks its bytes. */
    private static void assertInstallerGets(final AppUpdaterActivity updater) throws Exception {
        final Intent[] install = new Intent[1];
        waitUntil("the package installer", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                Intent next = shadowOf(updater).getNextStartedActivity();
                if (next != null && Intent.ACTION_VIEW.equals(next.getAction())) {
                    install[0] = next;
                }
                return install[0] != null;
            }
        });
        assertEquals("application/vnd.android.package-archive", install[0].getType());
        assertEquals("content", install[0].getData().getScheme());
        File apk = new File(updater.getExternalFilesDir(null), install[0].getData().getLastPathSegment());
        assertArrayEquals(APK, Files.readAllBytes(apk.toPath()));
    }
}
