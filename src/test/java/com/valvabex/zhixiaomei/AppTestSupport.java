package com.valvabex.zhixiaomei;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.ToastUtils;
import com.tencent.imsdk.v2.V2TIMManager;
import com.valvabex.zhixiaomei.bean.User;
import com.valvabex.zhixiaomei.db.DataCacheDbManager;
import com.valvabex.zhixiaomei.mvp.activity.LoginActivity;
import com.valvabex.zhixiaomei.mvp.activity.MainActivity;
import com.valvabex.zhixiaomei.server.BackendServer;
import com.valvabex.zhixiaomei.utils.AppManager;
import com.valvabex.zhixiaomei.widget.SingleClearEditView;

import butterknife.internal.DebouncingOnClickListener;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * What the tests and the start share: the backend stand-in on loopback with the data file that
 * ships beside it (the setting zhixiaomei.baseUrl points the app at it), waiting for the app's
 * network replies on the main looper, and following the screens that the app starts.
 */
public final class AppTestSupport {
    private static BackendServer server;

    private AppTestSupport() {
    }

    /**
     * The backend stand-in with the data file's records only: started on a free port the first
     * time, emptied and loaded again after that. The app's state kept in statics is reset too, so
     * each test starts as on a fresh install.
     */
    public static BackendServer server() throws IOException {
        if (server == null) {
            server = new BackendServer(0, Paths.get("stubs/server/data.json"));
            server.start();
        } else {
            server.reset();
        }
        // Set every time: a test class with its own shadows runs in another sandbox, with its own
        // server, and the setting is one for the whole JVM.
        System.setProperty("zhixiaomei.baseUrl", server.baseUrl());
        // ButterKnife ignores taps until a main-looper post opens them again; Robolectric drops
        // that post when a test ends right after a tap, so each test starts with taps open.
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        // Each test is a fresh install: no screens of an earlier test, and the user cache opens
        // again in this test's own data directory (nobody logged in).
        AppManager.getInstance().finishAllActivityExceptAppoint(Void.class);
        ReflectionHelpers.setStaticField(DataCacheDbManager.class, "instance", null);
        Constant.ADDRESS_INFO = null;
        // The app's toast helper drops a toast within 1.5 s of its last one, across tests too.
        ReflectionHelpers.setStaticField(ToastUtils.class, "lastToastTime", 0L);
        // A fresh app process has no IM session.
        V2TIMManager.getInstance().login(null);
        return server;
    }

    /**
     * Logs in as a user does on the SMS login screen: types the phone, asks for a code, types the
     * code the stand-in sent, ticks the agreement and taps login; returns the saved user once the
     * screen has closed after the login.
     */
    public static User login(String phone) {
        LoginActivity screen = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((SingleClearEditView) screen.findViewById(R.id.et_phone)).getEditText().setText(phone);
        String before = server.lastSmsCode(phone);
        screen.findViewById(R.id.btn_get_code).performClick();
        waitFor("SMS code for " + phone, () -> server.lastSmsCode(phone) != null
                && !server.lastSmsCode(phone).equals(before));
        ((SingleClearEditView) screen.findViewById(R.id.et_code)).getEditText().setText(server.lastSmsCode(phone));
        ((CheckBox) screen.findViewById(R.id.checkbox)).setChecked(true);
        screen.findViewById(R.id.btn_login).performClick();
        waitFor("login of " + phone, screen::isFinishing);
        User user = User.load();
        if (!phone.equals(user.getPhone()) || user.getAccess_token() == null) {
            fail("login of " + phone + " saved no user");
        }
        return user;
    }

    /** Lets a second pass: the location stand-in reports its fix a second after the app starts locating. */
    public static void located() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** Runs the main looper until the condition holds (network replies arrive on it), at most 15 s. */
    public static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        fail("timed out waiting for " + what);
    }

    /**
     * Run after each test: lets replies and image loads still on their way land while the test's
     * screens exist, then closes every open screen as a user leaving the app does. Closing
     * disposes the screens' pending replies and timers (an SMS countdown ticks for a minute) and
     * takes their views off the window, so that nothing of this test reaches the main looper while
     * the next test's app is made.
     */
    public static void settle() {
        runFor(500);
        List<Activity> open = new ArrayList<>(ReflectionHelpers.<List<Activity>>getField(AppManager.getInstance(), "activityStack"));
        Collections.reverse(open);
        Instrumentation instrumentation = ShadowInstrumentation.getInstrumentation();
        for (Activity screen : open) {
            Lifecycle.State state = ((LifecycleOwner) screen).getLifecycle().getCurrentState();
            if (state.isAtLeast(Lifecycle.State.RESUMED)) {
                instrumentation.callActivityOnPause(screen);
            }
            if (state.isAtLeast(Lifecycle.State.STARTED)) {
                instrumentation.callActivityOnStop(screen);
            }
            // The home screen's onDestroy ends the process, so it is only stopped.
            if (!(screen instanceof MainActivity)) {
                instrumentation.callActivityOnDestroy(screen);
            }
            View decor = screen.getWindow().getDecorView();
            if (decor.isAttachedToWindow()) {
                screen.getWindowManager().removeViewImmediate(decor);
            }
        }
        runFor(200);
    }

    /** Lets the main looper run for a while with real time passing (delays, animations). */
    public static void runFor(long millis) {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * Waits until the app starts an activity of the given class (from any screen) and starts it
     * as the system would, with the intent that the app gave.
     */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T next(Class<T> type) {
        Intent[] found = new Intent[1];
        waitFor("start of " + type.getSimpleName(), () -> {
            Intent intent;
            while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                if (intent.getComponent() != null && type.getName().equals(intent.getComponent().getClassName())) {
                    found[0] = intent;
                    return true;
                }
            }
            return false;
        });
        return Robolectric.buildActivity(type, found[0]).setup().get();
    }

    /** The texts of the shown TextViews under root, in layout order. */
    public static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) {
                out.add(text.toString().trim());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    /** A small PNG (40 × 30) in the app's cache dir, as the picture selector returns it. */
    public static LocalMedia photo(String name, int color) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        LocalMedia media = new LocalMedia();
        media.setPath(file.getAbsolutePath());
        media.setMimeType("image/png");
        return media;
    }
}
