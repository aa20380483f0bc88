/*
 * Robolectric tests that drive the Me tab and the screens reached from it, checking both what each
 * screen shows and what the server recorded afterwards. Most tests start from meTab(), which logs
 * in, builds MainActivity, switches to the Me tab and waits for the wallet line. They then reach
 * further screens through tap() or click() and pick up each started activity via
 * AppTestSupport.next() or started(). Both tap() and click() idle the main looper, so posted work
 * runs before the next step. Screens that answer with a result (the picture picker and the
 * nickname and intro editors) are answered by pick() and edit(), which feed the result back into
 * the asking activity by hand.
 */
package com.valvabex.zhixiaomei;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.valvabex.zhixiaomei.bean.InformBean;
import com.valvabex.zhixiaomei.bean.JSShareBean;
import com.valvabex.zhixiaomei.mvp.activity.CareFromMeListActivity;
import com.valvabex.zhixiaomei.mvp.activity.CareMeListActivity;
import com.valvabex.zhixiaomei.mvp.activity.CheckIdentityActivity;
import com.valvabex.zhixiaomei.mvp.activity.CommentListActivity;
import com.valvabex.zhixiaomei.mvp.activity.InformDialogActivity;
import com.valvabex.zhixiaomei.mvp.activity.IntroActivity;
import com.valvabex.zhixiaomei.mvp.activity.InviteListActivity;
import com.valvabex.zhixiaomei.mvp.activity.InvitePulListActivity;
import com.valvabex.zhixiaomei.mvp.activity.MainActivity;
import com.valvabex.zhixiaomei.mvp.activity.MessageIMActivity;
import com.valvabex.zhixiaomei.mvp.activity.MessageListActivity;
import com.valvabex.zhixiaomei.mvp.activity.MyResourceActivity;
import com.valvabex.zhixiaomei.mvp.activity.NewCareMeListActivity;
import com.valvabex.zhixiaomei.mvp.activity.NickActivity;
import com.valvabex.zhixiaomei.mvp.activity.OpinionActivity;
import com.valvabex.zhixiaomei.mvp.activity.OtherUserInfoActivity;
import com.valvabex.zhixiaomei.mvp.activity.PersonInfoActivity;
import com.valvabex.zhixiaomei.mvp.activity.PreviewImageActivity;
import com.valvabex.zhixiaomei.mvp.activity.RealNameActivity;
import com.valvabex.zhixiaomei.mvp.activity.RealNameFinishActivity;
import com.valvabex.zhixiaomei.mvp.activity.SettingActivity;
import com.valvabex.zhixiaomei.mvp.activity.ShareDialogActivity;
import com.valvabex.zhixiaomei.mvp.activity.UploadReportActivity;
import com.valvabex.zhixiaomei.mvp.activity.ZanCollectListActivity;
import com.valvabex.zhixiaomei.utils.JumpUtils;
import com.valvabex.zhixiaomei.video.SuperVideoActivity;
import com.valvabex.zhixiaomei.widget.MyEditTextGroup;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The Me tab and the screens it leads to (profile, real name, people, my content, messages,
 * report, share, feedback, invitations), run against the backend stand-in.
 */
public class MeTest extends AppTest {

    /** Logs in as the data file's user, opens the main screen in Shenzhen and, once located, the Me tab. */
    static MainActivity meTab() {
        // The default string lists lat, lon, province, city and district in that order; its 22.53
        // is the latitude later asserted on the saved profile.
        return meTab("22.53,113.93,广东省,深圳市,南山区");
    }

    /** As meTab(), at location ("lat,lon,province,city,district"), or with no location fix for null. */
    static MainActivity meTab(String location) {
        // Login comes first, so the main screen is built for a logged-in user; the logged-out test
        // builds MainActivity without it.
        AppTestSupport.login("13800000000");
        // With null the property is left as it is, not cleared.
        if (location != null) {
            // Set before MainActivity is built, so anything read during its setup already sees
            // this location.
            System.setProperty("zhixiaomei.location", location);
        }
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppTestSupport.located();
        click(main.findViewById(R.id.tab_four));
        // Blocks until the wallet amount is among the tab's texts, so callers start from a
        // filled-in tab.
        AppTestSupport.waitFor("wallet on the Me tab", () -> texts(main).contains("¥  100.00"));
        // Discards the next started screen, so the first started() a test makes reports a screen
        // its own taps opened.
        started();
        return main;
    }

    /** Taps the shown view whose text starts with text (or its nearest clickable parent). */
    static void tap(Activity activity, String text) {
        // Searching from the decor view covers the whole window, not just the content layout.
        tap(activity.getWindow().getDecorView(), text);
    }

    static void tap(View root, String text) {
        // Matching is by prefix on trimmed text, and the first match in depth-first order wins, so
        // a label must come before any other text that starts the same way.
        View view = find(root, text);
        if (view == null) {
            throw new AssertionError("no \"" + text + "\" in " + AppTestSupport.texts(root));
        }
        // Labels are often plain TextViews inside a clickable row; climbing to the first ancestor
        // with a listener makes the tap hit that row, as a finger would.
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        click(view);
    }

    private static View find(View view, String text) {
        // A hidden or gone view is skipped together with its whole subtree, so text inside it
        // never matches.
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        // Example: "  日记 " trims to "日记" and matches "日记", while "获赞与收藏" does not match "收藏"
        // because only the start is compared.
        if (view instanceof TextView && ((TextView) view).getText().toString().trim().startsWith(text)) {
            return view;
        }
        // The instanceof check in the condition makes the loop run zero times for leaf views.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Clicks and runs what the click posted (ButterKnife re-arms its click listeners there). */
    static void click(View view) {
        // Without idling, work the listener posted would not run before the test's next step reads
        // the screen.
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    static List<String> texts(Activity activity) {
        // Uses the decor view, the same root that tap(Activity, String) searches.
        return AppTestSupport.texts(activity.getWindow().getDecorView());
    }

    /** The next screen the app started, as its class's simple name (null when none). */
    static String started() {
        Intent intent;
        do {
            // Each call removes one intent from the application's queue of started activities, so
            // a started screen is reported once.
            intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        } while (intent != null && intent.getComponent() == null);
        // The pattern strips everything up to the last dot:
        // "com.valvabex.zhixiaomei.mvp.activity.SettingActivity" becomes "SettingActivity".
        return intent == null ? null : intent.getComponent().getClassName().replaceAll(".*\\.", "");
    }

    /** The message of the dialog the screen showed last (its toast). */
    static String message() {
        // The message is the last text in the dialog's window; a dialog with no texts gives null.
        List<String> shown = AppTestSupport.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        return shown.isEmpty() ? null : shown.get(shown.size() - 1);
    }

    /** Answers the picture picker that the activity opened with one picked photo. */
    static void pick(Activity activity) throws Exception {
        // Exactly one photo is returned: a magenta image named photo.png from
        // AppTestSupport.photo.
        List<LocalMedia> list = new ArrayList<>();
        list.add(AppTestSupport.photo("photo.png", Color.MAGENTA));
        // Precondition: the activity must already have started the picker for a result; taking the
        // intent removes it from the queue.
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        // The reply reuses the picker's own intent, so the activity receives the one-photo list
        // under the request code it used, with RESULT_OK.
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, PictureSelector.putIntentResult(list));
    }

    /** Opens the editor the screen started for a result, types text, saves and hands the result back. */
    private static void edit(Activity screen, Class<? extends Activity> type, int field, String text) {
        // The editor is built from the very intent the screen sent, so it sees the same extras.
        ShadowActivity.IntentForResult ask = shadowOf(screen).getNextStartedActivityForResult();
        Activity editor = Robolectric.buildActivity(type, ask.intent).setup().get();
        ((EditText) editor.findViewById(field)).setText(text);
        // Saving sets the editor's result; the next line copies its code and intent back into the
        // asking screen by hand.
        tap(editor, "保存");
        shadowOf(screen).receiveResult(ask.intent, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
    }

    /** Confirms the picker dialog shown last with its first choices. */
    private static void confirmPicker(String confirm) {
        // Only the most recent dialog is used, so this must follow right after the tap that opened
        // the picker; nothing is scrolled, so the picker's current selection is what gets
        // confirmed.
        Dialog dialog = ShadowDialog.getLatestDialog();
        tap(dialog.getWindow().getDecorView(), confirm);
    }

    private PersonInfoActivity personInfo(MainActivity main) {
        // Reaches the profile screen through settings, as a user would, rather than building
        // PersonInfoActivity directly.
        click(main.findViewById(R.id.btn_setting));
        tap(AppTestSupport.next(SettingActivity.class), "个人信息");
        return AppTestSupport.next(PersonInfoActivity.class);
    }

    /**
     * Checks profile, wallet and icon row, then that each entry opens the expected screen; the
     * qualifier gives this test a 1000dp-high screen.
     */
    @Test
    @Config(qualifiers = "h1000dp")
    public void meTabShowsProfileAndWalletAndOpensEachEntry() {
        MainActivity main = meTab();
        List<String> texts = texts(main);
        // Each string must be a whole entry of the texts list, not a substring of one.
        for (String shown : new String[]{"小美", "31岁", "深圳市", "未实名认证", "500", "≈ 65.00 CNY", "帖子"}) {
            assertTrue(shown + " in " + texts, texts.contains(shown));
        }
        // The five icon slots must each have a drawable set, not merely exist.
        for (int icon : new int[]{R.id.iv_pic, R.id.iv_pic2, R.id.iv_pic3, R.id.iv_pic4, R.id.iv_pic5}) {
            assertNotNull(((ImageView) main.findViewById(icon)).getDrawable());
        }
        // Pairs of tapped label and expected screen; the label doubles as the assertion message,
        // so a failure names the entry.
        String[][] entries = {{"关注", "CareFromMeListActivity"}, {"粉丝", "CareMeListActivity"},
                {"获赞与收藏", "ZanCollectListActivity"}, {"日记", "MyResourceActivity"}, {"意见反馈", "OpinionActivity"},
                {"关于至美", "WebX5Activity"}, {"订单", "MyOrderActivity"}};
        for (String[] entry : entries) {
            tap(main, entry[0]);
            // started() pops one intent, so each tap is checked against the screen it alone
            // opened.
            assertEquals(entry[0], entry[1], started());
        }
        click(main.findViewById(R.id.btn_setting));
        assertEquals("SettingActivity", started());
        click(main.findViewById(R.id.btn_message));
        assertEquals("MessageIMActivity", started());
    }

    @Test
    public void editProfileUploadsAvatarAndSavesNickGenderBirthdayCityAndIntro() throws Exception {
        MainActivity main = meTab();
        PersonInfoActivity info = personInfo(main);
        // iv_photo starts the picture picker for a result, which pick() then answers.
        click(info.findViewById(R.id.iv_photo));
        pick(info);
        tap(info, "昵称");
        // The leading and trailing spaces check that the nickname is trimmed before saving, as
        // asserted below.
        edit(info, NickActivity.class, R.id.et_nick, "  新昵称 ");
        tap(info, "简介");
        edit(info, IntroActivity.class, R.id.et_intro, "热爱生活");
        tap(info, "性别");
        confirmPicker("确定");
        tap(info, "生日");
        confirmPicker("完成");
        tap(info, "居住地");
        confirmPicker("确定");
        tap(info, "保存");
        AppTestSupport.waitFor("profile saved", info::isFinishing);

        JsonObject me = server.records("user").get(0);
        assertEquals("新昵称", me.get("nickname").getAsString());
        assertEquals("热爱生活", me.get("description").getAsString());
        // Gender, birthday and city come from the unscrolled pickers: 保密, today's date and 北京市.
        assertEquals("保密", me.get("gender").getAsString());
        // The birthday is today's date in yyyy-MM-dd, which is why the Me tab shows an age of 0岁
        // below.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(new Date()), me.get("birthday").getAsString());
        assertEquals("北京市", me.getAsJsonObject("userinfoVO").get("city").getAsString());
        // Matches the 22.53 of the default meTab location string.
        assertEquals(22.53, me.getAsJsonObject("userinfoVO").getAsJsonObject("location").get("lat").getAsDouble(), 1e-6);
        // The avatar is the uploaded file: headImage must equal the first media record's url.
        assertEquals(server.records("media").get(0).get("url"), me.get("headImage"));
        AppTestSupport.waitFor("new profile on the Me tab", () -> texts(main).contains("新昵称"));
        assertTrue(texts(main).containsAll(Arrays.asList("保密", "0岁", "北京市", "热爱生活")));
    }

    @Test
    public void profileIsSavedWithoutALocationFix() throws Exception {
        // With null no location property is set here, so the profile is saved without the location
        // meTab() normally supplies.
        PersonInfoActivity info = personInfo(meTab(null));
        click(info.findViewById(R.id.iv_photo));
        pick(info);
        tap(info, "保存");
        AppTestSupport.waitFor("profile saved", info::isFinishing);
        JsonObject me = server.records("user").get(0);
        assertEquals(server.records("media").get(0).get("url"), me.get("headImage"));
        // The saved latitude is expected as 22.5333 rather than the 22.53 of the default location
        // string.
        assertEquals(22.5333, me.getAsJsonObject("userinfoVO").getAsJsonObject("location").get("lat").getAsDouble(), 1e-6);
    }

    @Test
    public void realNameVerificationThenIdentityTypes() {
        MainActivity main = meTab();
        click(main.findViewById(R.id.btn_setting));
        SettingActivity setting = AppTestSupport.next(SettingActivity.class);
        tap(setting, "实名认证");
        RealNameActivity realName = AppTestSupport.next(RealNameActivity.class);
        ((MyEditTextGroup) realName.findViewById(R.id.et_name)).getEditText().setText("王小美");
        ((MyEditTextGroup) realName.findViewById(R.id.et_code)).getEditText().setText("11010519491231002X");
        // Submitting a name and an 18-character id both stores a certification record and marks
        // the user as real-named, as checked below.
        click(realName.findViewById(R.id.btn_commit));
        RealNameFinishActivity finish = AppTestSupport.next(RealNameFinishActivity.class);
        // The form closes itself once RealNameFinishActivity is started.
        assertTrue(realName.isFinishing());
        JsonObject record = server.records("certificationRecord").get(0);
        assertEquals("王小美", record.get("realname").getAsString());
        assertEquals("11010519491231002X", record.get("idCard").getAsString());
        assertTrue(server.records("user").get(0).get("isRealName").getAsBoolean());
        click(finish.findViewById(R.id.btn_commit));
        assertTrue(finish.isFinishing());

        // Settings is still open beneath, so the next entry is tapped on the same SettingActivity.
        tap(setting, "身份认证");
        CheckIdentityActivity identity = AppTestSupport.next(CheckIdentityActivity.class);
        tap(identity, "普通达人");
        // The 普通达人 choice opens a screen whose String1 extra ends in /ordinary.
        assertTrue(shadowOf(identity).getNextStartedActivity().getStringExtra("String1").endsWith("/ordinary"));
    }

    @Test
    public void followingFansAndAnotherUsersPage() {
        MainActivity main = meTab();
        tap(main, "关注");
        CareFromMeListActivity following = AppTestSupport.next(CareFromMeListActivity.class);
        AppTestSupport.waitFor("followed user", () -> texts(following).contains("美丽日记君"));
        // Tapping 已关注 unfollows: the user leaves the list and follow record 0 is marked cancelled.
        tap(following, "已关注");
        AppTestSupport.waitFor("unfollowed", () -> !texts(following).contains("美丽日记君"));
        assertTrue(server.records("follow").get(0).get("isCancel").getAsBoolean());
        // Back closes the list; the Me tab then shows a following count of 0.
        following.onBackPressed();
        AppTestSupport.waitFor("following list closed", following::isFinishing);
        AppTestSupport.waitFor("count on the Me tab", () -> texts(main).containsAll(Arrays.asList("0", "关注")));

        tap(main, "粉丝");
        CareMeListActivity fans = AppTestSupport.next(CareMeListActivity.class);
        AppTestSupport.waitFor("fan", () -> texts(fans).contains("整形小百科"));
        // Following back creates follow record 2 toward the fan's id, and the row shows 相互关注.
        click(fans.findViewById(R.id.btn_care));
        AppTestSupport.waitFor("followed back", () -> texts(fans).contains("相互关注"));
        JsonObject back = server.records("follow").get(2);
        assertEquals("u13900000002", back.get("toUser").getAsString());
        // A second tap on the same button cancels that follow record again.
        click(fans.findViewById(R.id.btn_care));
        AppTestSupport.waitFor("unfollowed again", () -> !texts(fans).contains("相互关注"));
        assertTrue(server.records("follow").get(2).get("isCancel").getAsBoolean());

        // Another user's page is built directly, with their id in the String1 extra.
        OtherUserInfoActivity other = Robolectric.buildActivity(OtherUserInfoActivity.class,
                new Intent(main, OtherUserInfoActivity.class).putExtra("String1", "u13900000001")).setup().get();
        AppTestSupport.waitFor("their diary and post tabs", () -> texts(other).containsAll(Arrays.asList(
                "美丽日记君", "网红达人", "+ 关注", "我的双眼皮恢复日记", "水光针打完一周的真实感受")));
        click(other.findViewById(R.id.btn_care));
        AppTestSupport.waitFor("followed", () -> texts(other).contains("已关注"));
        // Following from their page sets isCancel back to false on record 0, the record unfollowed
        // earlier.
        assertFalse(server.records("follow").get(0).get("isCancel").getAsBoolean());
    }

    @Test
    public void myContentLikesCommentsMessagesAndNewFans() {
        MainActivity main = meTab();
        // 帖子 and 收藏 both open MyResourceActivity; the second shows the collect list under its 我的收藏
        // title.
        tap(main, "帖子");
        MyResourceActivity posts = AppTestSupport.next(MyResourceActivity.class);
        AppTestSupport.waitFor("my post", () -> texts(posts).contains("第一次做光子嫩肤"));
        tap(main, "收藏");
        MyResourceActivity collects = AppTestSupport.next(MyResourceActivity.class);
        AppTestSupport.waitFor("my collect", () -> texts(collects).containsAll(Arrays.asList("我的收藏", "术后第七天")));

        click(main.findViewById(R.id.btn_message));
        Activity im = AppTestSupport.next(MessageIMActivity.class);
        AppTestSupport.waitFor("latest system message", () -> texts(im).contains("光电美肤项目限时优惠，快来看看吧。"));
        // The IM screen stays open, so its rows are clicked one after another on the same
        // activity.
        click(im.findViewById(R.id.ll_collect));
        ZanCollectListActivity likes = AppTestSupport.next(ZanCollectListActivity.class);
        AppTestSupport.waitFor("a like", () -> texts(likes).contains("美丽日记君"));
        click(im.findViewById(R.id.ll_comment));
        CommentListActivity comments = AppTestSupport.next(CommentListActivity.class);
        AppTestSupport.waitFor("a comment", () -> texts(comments).contains("看起来效果很好，求医院推荐！"));
        // Opening the comment list marks the comment read on the server.
        assertTrue(server.records("comment").get(0).get("isRead").getAsBoolean());
        tap(im, "系统消息");
        MessageListActivity messages = AppTestSupport.next(MessageListActivity.class);
        AppTestSupport.waitFor("both messages", () -> texts(messages).contains("完善个人资料，开启你的变美之旅。"));
        click(im.findViewById(R.id.ll_care));
        NewCareMeListActivity newFans = AppTestSupport.next(NewCareMeListActivity.class);
        AppTestSupport.waitFor("new fan", () -> texts(newFans).contains("整形小百科"));
        click(newFans.findViewById(R.id.btn_care));
        AppTestSupport.waitFor("followed back", () -> texts(newFans).contains("已关注"));
        // After following back the new fan there are three follow records in all.
        assertEquals(3, server.records("follow").size());
    }

    @Test
    public void reportShareAndFeedbackWithPreview() throws Exception {
        MainActivity main = meTab();
        // What a web page hands the app's share bridge for a post that can be reported.
        JSShareBean share = new Gson().fromJson("{\"title\":\"第一次做光子嫩肤\",\"content\":\"透亮\",\"isReport\":true,"
                + "\"report\":{\"infId\":2,\"infType\":\"card\",\"toUuid\":\"u13800000000\"}}", JSShareBean.class);
        // The same intent builds two share sheets below, because the first one finishes after its
        // share attempt.
        Intent shareIntent = new Intent(main, ShareDialogActivity.class).putExtra("bean", share);
        ShareDialogActivity sheet = Robolectric.buildActivity(ShareDialogActivity.class, shareIntent).setup().get();
        // The first share target fails here with the 分享失败 toast and closes the sheet.
        tap(sheet, "微信");
        assertEquals("分享失败", ShadowToast.getTextOfLatestToast());
        assertTrue(sheet.isFinishing());
        // A fresh sheet from the same intent offers 举报, which the bean enables with isReport true.
        tap(Robolectric.buildActivity(ShareDialogActivity.class, shareIntent).setup().get(), "举报");
        InformDialogActivity inform = AppTestSupport.next(InformDialogActivity.class);
        AppTestSupport.waitFor("report reasons", () -> texts(inform).contains("虚假信息"));
        tap(inform, "虚假信息");
        UploadReportActivity report = AppTestSupport.next(UploadReportActivity.class);
        assertTrue(texts(report).contains("虚假信息"));
        ((EditText) report.findViewById(R.id.et_content)).setText("夸大效果");
        click(report.findViewById(R.id.btn_commit));
        AppTestSupport.waitFor("report sent", report::isFinishing);
        JsonObject sent = server.records("report").get(0);
        // The chosen reason 虚假信息 is sent as reasonId 3, and infType card comes from the share
        // bean's report part.
        assertEquals(3, sent.get("reasonId").getAsInt());
        assertEquals("card", sent.get("infType").getAsString());
        assertEquals("夸大效果", sent.get("content").getAsString());

        tap(main, "意见反馈");
        OpinionActivity opinion = AppTestSupport.next(OpinionActivity.class);
        ((EditText) opinion.findViewById(R.id.et_content)).setText("希望增加夜间模式");
        RecyclerView images = opinion.findViewById(R.id.rv_image);
        // Before anything is picked, child 0 of the image list is the add-image slot.
        click(images.getChildAt(0).findViewById(R.id.iv_image));
        pick(opinion);
        // After one pick the list has two children, the photo at index 0 and the add slot after
        // it, so index 0 now opens the preview.
        AppTestSupport.waitFor("picked photo", () -> images.getChildCount() == 2);
        click(images.getChildAt(0).findViewById(R.id.iv_image));
        PreviewImageActivity preview = AppTestSupport.next(PreviewImageActivity.class);
        // 1/1 shows the preview is at image one of one.
        assertTrue(texts(preview).contains("1/1"));
        click(opinion.findViewById(R.id.btn_commit));
        AppTestSupport.waitFor("feedback sent", opinion::isFinishing);
        JsonObject feedback = server.records("feedback").get(0);
        assertEquals("希望增加夜间模式", feedback.get("content").getAsString());
        // The feedback's first pic url must equal the uploaded media url, so the photo was
        // uploaded before the feedback was sent.
        assertEquals(server.records("media").get(0).get("url"), feedback.getAsJsonArray("pic").get(0).getAsJsonObject().get("url"));
    }

    @Test
    public void invitedFriendsRewardsAndVideo() {
        // Logged in but without MainActivity; the invitation screens are built directly.
        AppTestSupport.login("13800000000");
        InviteListActivity invites = Robolectric.buildActivity(InviteListActivity.class).setup().get();
        AppTestSupport.waitFor("invited friend", () -> texts(invites).containsAll(Arrays.asList(
                "我的邀请人：无", "139****0002", "已绑定")));
        // layout_two switches to indirect invitations, where the directly invited friend does not
        // appear.
        click(invites.findViewById(R.id.layout_two));
        AppTestSupport.waitFor("no indirect invitations", () -> !texts(invites).contains("139****0002"));
        InvitePulListActivity rewards = Robolectric.buildActivity(InvitePulListActivity.class).setup().get();
        AppTestSupport.waitFor("reward", () -> texts(rewards).containsAll(Arrays.asList("成功邀请 139****0002", "+ 10 PUL")));

        // As the man feed's video card opens its video.
        JumpUtils.gotoVideoActivity(rewards, "双眼皮术后护理", server.baseUrl() + "files/care.mp4");
        SuperVideoActivity video = AppTestSupport.next(SuperVideoActivity.class);
        assertTrue(texts(video).contains("双眼皮术后护理"));
        // The VideoView must have been given exactly the URL passed in.
        assertEquals(server.baseUrl() + "files/care.mp4", shadowOf((VideoView) video.findViewById(R.id.video_view)).getVideoURIString());
    }
    @Test
    public void loggedOutMeTabShowsPlaceholdersAndAsksToLogIn() {
        // No login here, so the Me tab shows placeholders and login prompts.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.tab_four));
        // Runs a fixed 500 ms, since there is no expected text to wait for.
        AppTestSupport.runFor(500);
        assertTrue(texts(main).contains("--"));
        assertEquals(View.VISIBLE, main.findViewById(R.id.nologin_me).getVisibility());
        // Drops the screen started so far, so the next started() reflects only the settings tap.
        started();
        click(main.findViewById(R.id.btn_setting));
        assertEquals("LoginThirdActivity", started());
        OtherUserInfoActivity other = Robolectric.buildActivity(OtherUserInfoActivity.class,
                new Intent(main, OtherUserInfoActivity.class).putExtra("String1", "u13900000002")).setup().get();
        AppTestSupport.waitFor("their question tab", () -> texts(other).containsAll(Arrays.asList("+ 关注", "隆鼻后多久可以戴眼镜？")));
        click(other.findViewById(R.id.btn_care));
        assertEquals("LoginThirdActivity", started());
        // The follow tap only asks to log in, so the follow record count stays at 2.
        assertEquals(2, server.records("follow").size());
    }

    @Test
    public void realNameChecksNameAndIdAndShowsAServerRefusal() {
        AppTestSupport.login("13800000000");
        RealNameActivity realName = Robolectric.buildActivity(RealNameActivity.class).setup().get();
        MyEditTextGroup name = realName.findViewById(R.id.et_name);
        MyEditTextGroup id = realName.findViewById(R.id.et_code);
        // On an empty submit the name check fires first, in a dialog that message() reads.
        click(realName.findViewById(R.id.btn_commit));
        assertEquals("请输入姓名", message());
        // Runs the app for 1600 ms between one refusal message and the next submit.
        AppTestSupport.runFor(1600);
        name.getEditText().setText("王小美");
        // A 14-digit number is refused by the app's own format check.
        id.getEditText().setText("11010519491231");
        click(realName.findViewById(R.id.btn_commit));
        assertEquals("身份证号格式不正确", message());
        AppTestSupport.runFor(1600);
        // A 15-digit number passes the app's check; the server verifies 18-digit numbers only.
        id.getEditText().setText("110105491231002");
        click(realName.findViewById(R.id.btn_commit));
        // The server's refusal comes as a toast, not a dialog, so ShadowToast is polled instead of
        // message().
        AppTestSupport.waitFor("refusal", () -> "上传数据格式异常".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(realName.isFinishing());
        assertTrue(server.records("certificationRecord").isEmpty());
    }

    @Test
    public void newAvatarIsNotSavedWithoutANickname() throws Exception {
        PersonInfoActivity info = personInfo(meTab());
        click(info.findViewById(R.id.iv_photo));
        pick(info);
        tap(info, "昵称");
        // Spaces only: once trimmed, the nickname is empty.
        edit(info, NickActivity.class, R.id.et_nick, "   ");
        AppTestSupport.runFor(1600);
        tap(info, "保存");
        // The media list stays empty below, so the nickname check runs before the avatar upload.
        assertEquals("请输入昵称", ShadowToast.getTextOfLatestToast());
        AppTestSupport.runFor(500);
        assertFalse(info.isFinishing());
        assertTrue(server.records("media").isEmpty());
        assertEquals("小美", server.records("user").get(0).get("nickname").getAsString());
    }

    @Test
    public void feedbackAndReportNeedTheirContent() {
        MainActivity main = meTab();
        tap(main, "意见反馈");
        OpinionActivity opinion = AppTestSupport.next(OpinionActivity.class);
        click(opinion.findViewById(R.id.btn_commit));
        // Without text the content check fires first; with text but no image the image check fires
        // next.
        assertEquals("请输入内容", message());
        AppTestSupport.runFor(1600);
        ((EditText) opinion.findViewById(R.id.et_content)).setText("希望增加夜间模式");
        click(opinion.findViewById(R.id.btn_commit));
        assertEquals("请上传图片", message());

        JSShareBean share = new Gson().fromJson("{\"isReport\":true,\"report\":{\"infId\":1,\"infType\":\"card\"}}", JSShareBean.class);
        // The report form gets the share bean and a chosen reason through the bean and bean1
        // extras.
        UploadReportActivity report = Robolectric.buildActivity(UploadReportActivity.class, new Intent(main, UploadReportActivity.class)
                .putExtra("bean", share).putExtra("bean1", new Gson().fromJson("{\"id\":1,\"content\":\"垃圾广告\"}", InformBean.class))).setup().get();
        click(report.findViewById(R.id.btn_commit));
        assertEquals("请输入内容", message());
        // Neither refused form reaches the server.
        assertTrue(server.records("feedback").isEmpty() && server.records("report").isEmpty());
    }
}
