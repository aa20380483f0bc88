/*
 * Drives the app's sign-in flows under Robolectric and checks each outcome in up to three places:
 * the User that User.load() reads back, the records the server holds, and the texts on screen.
 * Most tests start from the launcher intent with launch, reach the Me tab with startToMeTab and
 * then the SMS screen with openSmsLogin, in that order, because each step takes the next activity
 * that the previous one started. SMS codes are never read from a message: askCode waits until the
 * server has recorded a code for the phone, and the tests read it back with lastSmsCode. Prompts
 * are checked either as dialogs with dialogShows or as toasts.
 */
package com.valvabex.zhixiaomei;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tim.uikit.utils.MD5Utils;
import com.valvabex.zhixiaomei.bean.User;
import com.valvabex.zhixiaomei.mvp.activity.BindPhoneActivity;
import com.valvabex.zhixiaomei.mvp.activity.LoginActivity;
import com.valvabex.zhixiaomei.mvp.activity.LoginThirdActivity;
import com.valvabex.zhixiaomei.mvp.activity.MainActivity;
import com.valvabex.zhixiaomei.mvp.activity.SettingActivity;
import com.valvabex.zhixiaomei.mvp.activity.WebX5Activity;
import com.valvabex.zhixiaomei.mvp.activity.WelcomeActivity;
import com.valvabex.zhixiaomei.widget.SingleClearEditView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.net.URL;
import java.util.List;
import java.util.Scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Sign-in and account jobs: SMS login from the Me tab (a new phone registers), the agreement
 * pages, one-key and third-party login that the stand-ins decline, binding a phone and logging out.
 */
public class SignInTest extends AppTest {
    /**
     * The server already knows this phone's user: the tests expect its uuid to be the phone
     * prefixed with "u", and it is the inviter in the registration test.
     */
    private static final String PHONE = "13800000000";

    /** The launcher screen started as the system does, and its splash run through. */
    private static void launch() {
        // The intent comes from the package manager, so the screen starts with the launcher intent
        // that the manifest declares, not a bare one.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Robolectric.buildActivity(WelcomeActivity.class, launch).setup();
        // Gives the splash 2.5 s of main-looper time; callers then expect MainActivity as the next
        // started activity.
        AppTestSupport.runFor(2500);
    }

    /** The launcher start through the splash to MainActivity, with its Me tab shown. */
    private static Activity startToMeTab() {
        launch();
        Activity main = AppTestSupport.next(MainActivity.class);
        tap(main, R.id.tab_four);
        AppTestSupport.runFor(300);
        return main;
    }

    /** From the Me tab's login button: the one-key screen, which falls back to the SMS screen. */
    private static LoginActivity openSmsLogin(Activity main) {
        tap(main, R.id.btn_login);
        // The one-key screen starts first and opens the SMS screen itself when one-key login is
        // unavailable, so the two next calls must come in this order.
        AppTestSupport.next(LoginThirdActivity.class);
        return AppTestSupport.next(LoginActivity.class);
    }

    /** Taps a view and lets the main looper run what the tap posted. */
    private static void tap(Activity screen, int id) {
        screen.findViewById(id).performClick();
        // Click handlers may post work; idling the main looper runs that work before the test
        // looks at the result.
        ShadowLooper.idleMainLooper();
    }

    /**
     * The fields are SingleClearEditView wrappers, so the text goes into the EditText each one
     * holds.
     */
    private static void type(Activity screen, int id, String text) {
        ((SingleClearEditView) screen.findViewById(id)).getEditText().setText(text);
    }

    private void askCode(Activity screen, String phone) {
        type(screen, R.id.et_phone, phone);
        tap(screen, R.id.btn_get_code);
        // The wait ends once the server has recorded a code for this phone; callers then fetch
        // that code with lastSmsCode.
        AppTestSupport.waitFor("the SMS code", () -> server.lastSmsCode(phone) != null);
    }

    private static List<String> shown(Activity screen) {
        return AppTestSupport.texts(screen.getWindow().getDecorView());
    }

    /** A user's pause: the app's prompts close and its toasts show again (1.5 s each). */
    private static void pause() {
        AppTestSupport.runFor(1600);
    }

    @Test
    public void smsLoginFromMeTabShowsUserOnMeTab() {
        Activity main = startToMeTab();
        assertTrue(main.findViewById(R.id.btn_login).isShown());
        LoginActivity login = openSmsLogin(main);

        askCode(login, PHONE);
        type(login, R.id.et_code, server.lastSmsCode(PHONE));
        ((CheckBox) login.findViewById(R.id.checkbox)).setChecked(true);
        tap(login, R.id.btn_login);
        AppTestSupport.waitFor("login screen closing", login::isFinishing);

        User user = User.load();
        assertEquals("u13800000000", user.getUuid());
        assertEquals("小美", user.getNickname());
        assertTrue(user.getAccess_token().length() > 10);
        // The chat SDK's login identity is the MD5 of the uuid, not the uuid itself.
        assertEquals(MD5Utils.getMD5String("u13800000000"), V2TIMManager.getInstance().getLoginUser());
        AppTestSupport.runFor(300);
        assertTrue(shown(main).contains("小美"));
    }

    @Test
    public void newPhoneRegistersWithInviteCodeAndAgreementLinksOpenPages() throws Exception {
        Activity main = startToMeTab();
        LoginActivity login = openSmsLogin(main);
        TextView agreement = login.findViewById(R.id.tv_userAgreement);
        Spanned text = (Spanned) agreement.getText();
        // Each pair holds the link's visible text and the page name expected at the end of the
        // URL, after h5/.
        for (String[] link : new String[][]{{"用户协议", "userAgreement"}, {"隐私政策", "privacyAgreement"}}) {
            int at = text.toString().indexOf(link[0]);
            // Takes the clickable span over the link text's first character and calls its onClick
            // with the TextView, as a tap on the link would.
            text.getSpans(at, at + 1, ClickableSpan.class)[0].onClick(agreement);
            WebX5Activity page = AppTestSupport.next(WebX5Activity.class);
            // The loaded URL is read from the shadow of the first WebView found in the page's
            // window.
            String url = shadowOf(webView(page.getWindow().getDecorView())).getLastLoadedUrl();
            assertEquals(server.baseUrl() + "h5/" + link[1], url);
            // Fetches the page over HTTP; the \A delimiter makes next() return the whole body as
            // one token, which must contain the link text as its h1 heading.
            try (Scanner body = new Scanner(new URL(url).openStream(), "UTF-8")) {
                assertTrue(body.useDelimiter("\\A").next().contains("<h1>" + link[0] + "</h1>"));
            }
        }

        // The server does not know this phone, so this login registers a new user.
        askCode(login, "13700001234");
        type(login, R.id.et_code, server.lastSmsCode("13700001234"));
        type(login, R.id.et_invitationcode, "XM8000");
        ((CheckBox) login.findViewById(R.id.checkbox)).setChecked(true);
        tap(login, R.id.btn_login);
        AppTestSupport.waitFor("login screen closing", login::isFinishing);

        JsonObject stored = null;
        // Finds the stored record for the new phone; if several records matched, the last one
        // would win.
        for (JsonObject u : server.records("user")) {
            stored = "13700001234".equals(u.get("phone").getAsString()) ? u : stored;
        }
        assertEquals("XM8000", stored.get("beShareInviteCode").getAsString());
        boolean invited = false;
        for (JsonObject i : server.records("invite")) {
            // Some invite record must link the new uuid, compared as a JSON value, to PHONE's user
            // as the inviter.
            invited |= i.get("toUser").equals(stored.get("uuid")) && "u13800000000".equals(i.get("fromUser").getAsString());
        }
        assertTrue(invited);
        assertEquals(stored.get("uuid").getAsString(), User.load().getUuid());
        AppTestSupport.runFor(300);
        // The Me tab is expected to show a name built from the phone's last four digits, 1234
        // here.
        assertTrue(shown(main).contains("用户1234"));
    }

    @Test
    public void smsLoginChecksPhoneCodeAndAgreement() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        tap(login, R.id.btn_get_code);
        // An empty phone is refused with a prompt dialog.
        assertTrue(dialogShows("请输入手机号"));
        pause();
        // Seven digits are too few, so the format prompt shows and no code is recorded for that
        // number.
        type(login, R.id.et_phone, "1380000");
        tap(login, R.id.btn_get_code);
        assertTrue(dialogShows("手机号格式不正确"));
        assertNull(server.lastSmsCode("1380000"));
        pause();

        askCode(login, PHONE);
        AppTestSupport.waitFor("the sent message", () -> dialogShows("验证码发送成功"));
        assertFalse(login.findViewById(R.id.btn_get_code).isEnabled());
        pause();
        // An unticked agreement box is refused first, even though no code has been typed.
        tap(login, R.id.btn_login);
        assertEquals("请先阅读并勾选用户协议和隐私政策", ShadowToast.getTextOfLatestToast());
        ((CheckBox) login.findViewById(R.id.checkbox)).setChecked(true);
        tap(login, R.id.btn_login);
        assertTrue(dialogShows("请输入验证码"));
        pause();
        // Picks a code that cannot match the one sent: if the server sent 000000, it types 111111,
        // otherwise 000000.
        type(login, R.id.et_code, server.lastSmsCode(PHONE).equals("000000") ? "111111" : "000000");
        tap(login, R.id.btn_login);
        AppTestSupport.waitFor("the login error", () -> "手机号或验证码异常".equals(ShadowToast.getTextOfLatestToast()));
        // A failed login leaves the screen open and stores no user.
        assertFalse(login.isFinishing());
        assertTrue(TextUtils.isEmpty(User.load().getUuid()));
    }

    @Test
    public void declinedOneKeyAndThirdPartyLoginLeaveSmsLogin() {
        Activity main = startToMeTab();
        tap(main, R.id.btn_login);
        LoginThirdActivity oneKey = AppTestSupport.next(LoginThirdActivity.class);
        LoginActivity login = AppTestSupport.next(LoginActivity.class);
        // One-key login cannot reach its auth service here, so the screen says so, finishes and
        // hands over to the SMS screen.
        assertEquals("一键登录不可用：无法连接认证服务", ShadowToast.getTextOfLatestToast());
        assertTrue(oneKey.isFinishing());

        pause();
        // The third-party buttons are also gated by the agreement box.
        tap(login, R.id.ll_wechat);
        assertEquals("请先阅读并勾选用户协议和隐私政策", ShadowToast.getTextOfLatestToast());
        ((CheckBox) login.findViewById(R.id.checkbox)).setChecked(true);
        // Each platform login is expected to fail with a toast that starts with the same prefix.
        // Resetting the toasts keeps the next wait from matching this one, and no loading dialog
        // may stay open.
        for (int id : new int[]{R.id.ll_wechat, R.id.ll_qq, R.id.ll_weibo}) {
            pause();
            tap(login, id);
            AppTestSupport.waitFor("the platform's failure", () -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("登录失败"));
            ShadowToast.reset();
            assertFalse(dialogShows("正在加载..."));
        }
        assertTrue(TextUtils.isEmpty(User.load().getUuid()));

        // SMS login still works afterwards; the box ticked above stays ticked.
        askCode(login, PHONE);
        type(login, R.id.et_code, server.lastSmsCode(PHONE));
        tap(login, R.id.btn_login);
        AppTestSupport.waitFor("login screen closing", login::isFinishing);
        assertEquals("u13800000000", User.load().getUuid());
    }

    @Test
    public void bindPhoneAfterThirdPartyLoginStoresOpenIdAndLogsIn() {
        // The extras carry the third-party open id, which must end up on the stored user and come
        // back from getOpenid.
        Intent it = new Intent(RuntimeEnvironment.getApplication(), BindPhoneActivity.class);
        it.putExtra("String1", "wx-open-1");
        it.putExtra("String2", "123456");
        it.putExtra("int1", 1);
        BindPhoneActivity bind = Robolectric.buildActivity(BindPhoneActivity.class, it).setup().get();

        askCode(bind, PHONE);
        pause();
        // Five digits are refused on format alone.
        type(bind, R.id.et_code, "12345");
        tap(bind, R.id.btn_login);
        assertTrue(dialogShows("验证码格式不正确"));
        // Same wrong-code choice as in the SMS login test.
        type(bind, R.id.et_code, server.lastSmsCode(PHONE).equals("000000") ? "111111" : "000000");
        tap(bind, R.id.btn_login);
        AppTestSupport.waitFor("the bind error", () -> "验证码错误或已失效".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(bind.isFinishing());

        type(bind, R.id.et_code, server.lastSmsCode(PHONE));
        tap(bind, R.id.btn_login);
        AppTestSupport.waitFor("bind screen closing", bind::isFinishing);
        // For every stored user, having wechatOpenId equal to the open id must hold exactly when
        // the phone is PHONE, so the id went to that user and to no other.
        for (JsonObject u : server.records("user")) {
            assertEquals(PHONE.equals(u.get("phone").getAsString()), u.has("wechatOpenId") && "wx-open-1".equals(u.get("wechatOpenId").getAsString()));
        }
        User user = User.load();
        assertEquals("u13800000000", user.getUuid());
        assertEquals("wx-open-1", user.getOpenid());
        AppTestSupport.next(MainActivity.class);
    }

    @Test
    public void savedLoginTheServerNoLongerKnowsLeadsToLogin() throws Exception {
        AppTestSupport.login(PHONE);
        server.reset(); // the server's records are loaded anew: it no longer knows that login
        launch();
        // The refused saved login sends the app through the one-key screen to the SMS screen, and
        // the stored user is cleared.
        AppTestSupport.next(LoginThirdActivity.class);
        AppTestSupport.next(LoginActivity.class);
        assertTrue(TextUtils.isEmpty(User.load().getUuid()));
    }

    @Test
    public void logoutFromSettingsClearsUserAndShowsLoggedOutMeTab() {
        AppTestSupport.login(PHONE);
        Activity main = startToMeTab();
        AppTestSupport.runFor(500);
        assertTrue(shown(main).contains("小美"));
        tap(main, R.id.btn_setting);
        SettingActivity settings = AppTestSupport.next(SettingActivity.class);
        tap(settings, R.id.btn_logout);
        // Logout asks for confirmation, so the positive button is clicked on the latest dialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.alert_positive).performClick();
        AppTestSupport.waitFor("settings closing", settings::isFinishing);

        assertTrue(TextUtils.isEmpty(User.load().getUuid()));
        AppTestSupport.runFor(300);
        assertTrue(main.findViewById(R.id.btn_login).isShown());
        assertFalse(shown(main).contains("小美"));
    }

    /** Whether a shown dialog (the app's prompts) has this text. */
    private static boolean dialogShows(String text) {
        // getShownDialogs also lists dialogs that were shown earlier and have since closed, so
        // each one is checked with isShowing before its texts are searched.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && AppTestSupport.texts(dialog.getWindow().getDecorView()).contains(text)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Searches depth-first in child order and returns the first WebView found, or null when the
     * tree has none.
     */
    private static WebView webView(View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebView found = webView(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
