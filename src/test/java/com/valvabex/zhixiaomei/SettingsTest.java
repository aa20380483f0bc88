/*
 * Walks the settings screen, reached from the me tab, and the screens it opens, using Robolectric
 * shadows of the application for permissions, package info, and started activities and services.
 * settings() is the shared entry point. Each test then taps labelled rows through the MeTest
 * helpers and observes dialogs, toasts and started intents. The update test also creates
 * DownApkService by hand from the intent it recorded and, once the download ends, opens the saved
 * file as a zip.
 */
package com.valvabex.zhixiaomei;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

import androidx.appcompat.app.AlertDialog;

import com.valvabex.zhixiaomei.mvp.activity.MainActivity;
import com.valvabex.zhixiaomei.mvp.activity.PasswordManagerActivity;
import com.valvabex.zhixiaomei.mvp.activity.PermissionsActivity;
import com.valvabex.zhixiaomei.mvp.activity.PrivateActivity;
import com.valvabex.zhixiaomei.mvp.activity.SettingActivity;
import com.valvabex.zhixiaomei.mvp.activity.TipsActivity;
import com.valvabex.zhixiaomei.service.DownApkService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Scanner;
import java.util.zip.ZipFile;

import static com.valvabex.zhixiaomei.MeTest.click;
import static com.valvabex.zhixiaomei.MeTest.started;
import static com.valvabex.zhixiaomei.MeTest.tap;
import static com.valvabex.zhixiaomei.MeTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Settings: cache size and clearing, version check and the update download, password manager,
 * privacy and agreement pages, and the tips page.
 */
@Config(qualifiers = "h1000dp")
public class SettingsTest extends AppTest {
    /**
     * The shared test application, whose shadow grants permissions and records started activities
     * and services.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Each call builds a fresh MainActivity through MeTest.meTab and taps its settings button, so
     * tests never share a settings screen.
     */
    private SettingActivity settings() {
        MainActivity main = MeTest.meTab();
        click(main.findViewById(R.id.btn_setting));
        return AppTestSupport.next(SettingActivity.class);
    }

    @Test
    public void cacheSizeIsShownAndClearedAgainAndAgain() throws Exception {
        // A 4096-byte file makes the cache non-empty, so the size shown at start has a leading
        // digit from 1 to 9.
        Files.write(new File(app.getCacheDir(), "old.bin").toPath(), new byte[4096]);
        SettingActivity setting = settings();
        // The label opens with a full-width parenthesis and closes with an ASCII one, and the
        // pattern matches that mix as written.
        AppTestSupport.waitFor("cache size", () -> texts(setting).stream().anyMatch(t -> t.matches("清理缓存（[1-9][0-9.]*KB\\)")));
        assertTrue(texts(setting).contains("v1.0"));
        // Two rounds show that clearing works again once the cache is already empty and the label
        // reads 0K.
        for (int i = 0; i < 2; i++) {
            // Kept so the wait can require a newer dialog than the one from the last round.
            Dialog before = ShadowDialog.getLatestDialog();
            tap(setting, "清理缓存");
            AppTestSupport.waitFor("cache cleared", () -> ShadowDialog.getLatestDialog() != before
                    && texts(setting).contains("清理缓存（0K)"));
            assertEquals("清除缓存成功", MeTest.message());
            // Advances 2.1 seconds of looper time so timed work from this round has run before the
            // next tap.
            AppTestSupport.runFor(2100);
        }
    }

    @Test
    public void versionCheckOffersTheUpdateWhichDownloadsAndInstalls() throws Exception {
        SettingActivity setting = settings();
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        Dialog before = ShadowDialog.getLatestDialog();
        tap(setting, "版本更新");
        AppTestSupport.runFor(2500);
        // At the installed version, no dialog may appear within 2.5 seconds.
        assertSame("no dialog while up to date", before, ShadowDialog.getLatestDialog());

        // An installed build older than the release the server knows.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionCode = 0;
        // With versionCode lowered to 0, the same check now finds a newer release and shows an
        // AlertDialog with its notes.
        tap(setting, "版本更新");
        AppTestSupport.waitFor("update dialog", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(AppTestSupport.texts(dialog.getWindow().getDecorView()).contains("首个版本"));
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));

        // The system binds the service the screen asked for: it is created and handed the intent.
        Intent bind = shadowOf(app).getAllStartedServices().stream()
                .filter(i -> DownApkService.class.getName().equals(i.getComponent().getClassName())).findFirst().get();
        // Hands the service the intent that the screen used, and onBind starts the download.
        Robolectric.buildService(DownApkService.class, bind).create().get().onBind(bind);
        Intent[] install = new Intent[1];
        // Skips other started activities until one with ACTION_VIEW appears; the one-element array
        // carries that intent out of the lambda.
        AppTestSupport.waitFor("installer", () -> {
            while ((install[0] = shadowOf(app).getNextStartedActivity()) != null) {
                if (Intent.ACTION_VIEW.equals(install[0].getAction())) {
                    return true;
                }
            }
            return false;
        });
        assertEquals("application/vnd.android.package-archive", install[0].getType());
        // The download is saved under the cache dir at update/update.apk; the "\A" delimiter reads
        // the whole manifest as one token before searching it.
        try (ZipFile apk = new ZipFile(new File(app.getCacheDir(), "update/update.apk"))) {
            Scanner manifest = new Scanner(apk.getInputStream(apk.getEntry("META-INF/MANIFEST.MF")), "UTF-8");
            assertTrue(manifest.useDelimiter("\\A").next().contains("Version-Name: 1.0"));
        }
    }

    @Test
    public void downloadOfAMissingPackageIsReported() {
        // The "String1" extra carries the download address, here a path the server does not serve.
        Intent bind = new Intent(app, DownApkService.class).putExtra("String1", server.baseUrl() + "files/missing.apk");
        Robolectric.buildService(DownApkService.class, bind).create().get().onBind(bind);
        AppTestSupport.waitFor("failure toast", () -> "新版本下载失败".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void passwordPrivacyPermissionsAgreementAndTips() {
        SettingActivity setting = settings();
        tap(setting, "密码管理");
        PasswordManagerActivity password = AppTestSupport.next(PasswordManagerActivity.class);
        // Waits until the reply says no PIN is set; tapping the trading password row then starts
        // GetCodeActivity.
        AppTestSupport.waitFor("pin state", () -> texts(password).contains("未设置"));
        tap(password, "交易密码");
        assertEquals("GetCodeActivity", started());

        tap(setting, "隐私设置");
        tap(AppTestSupport.next(PrivateActivity.class), "系统权限管理");
        PermissionsActivity permissions = AppTestSupport.next(PermissionsActivity.class);
        click(permissions.findViewById(R.id.tv_content));
        // The permissions link opens the system's app details page for this package.
        Intent system = shadowOf(app).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, system.getAction());
        assertEquals("package:" + app.getPackageName(), system.getDataString());

        tap(setting, "隐私协议");
        // The agreement opens as an activity whose "String1" address lies under the server's h5/
        // path.
        Intent web = shadowOf(app).getNextStartedActivity();
        assertTrue(web.getStringExtra("String1").startsWith(server.baseUrl() + "h5/"));

        // TipsActivity is built on its own, and its back button must finish it.
        TipsActivity tips = Robolectric.buildActivity(TipsActivity.class).setup().get();
        click(tips.findViewById(R.id.tv_back));
        assertTrue(tips.isFinishing());
    }
}
