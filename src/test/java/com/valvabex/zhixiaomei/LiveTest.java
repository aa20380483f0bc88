/*
 * Runs the live-show features through the real screens under Robolectric. home() starts from the
 * launcher intent through WelcomeActivity, and liveList selects the live tab and waits for the
 * rooms, so most tests reach a room by clicking a row's text. Messages from the anchor or other
 * viewers are injected with V2TIMManager.sendGroupMessage as JSON payloads. Results are checked on
 * screen and in the server's room, liveComment, liveEvent, presentRecord and wallet records,
 * looked up through find. Dialog and toast texts are read through ShadowDialog and ShadowToast,
 * and fixed runFor pauses separate steps whose screens load asynchronously.
 */
package com.valvabex.zhixiaomei;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.luck.picture.lib.PictureSelector;
import com.tencent.imsdk.v2.V2TIMManager;
import com.valvabex.zhixiaomei.Living.anchor.TCCameraAnchorActivity;
import com.valvabex.zhixiaomei.Living.anchor.prepare.TCAnchorPrepareActivity;
import com.valvabex.zhixiaomei.Living.audience.TCAudienceActivity;
import com.valvabex.zhixiaomei.Living.playback.TCPlaybackActivity;
import com.valvabex.zhixiaomei.Living.ui.TCVideoListFragment;
import com.valvabex.zhixiaomei.mvp.activity.AudienceListDialogActivity;
import com.valvabex.zhixiaomei.mvp.activity.GiftDialogActivity;
import com.valvabex.zhixiaomei.mvp.activity.LiverCenterActivity;
import com.valvabex.zhixiaomei.mvp.activity.LiverCenterSettingActivity;
import com.valvabex.zhixiaomei.mvp.activity.LiverFinishActivity;
import com.valvabex.zhixiaomei.mvp.activity.LoginThirdActivity;
import com.valvabex.zhixiaomei.mvp.activity.MainActivity;
import com.valvabex.zhixiaomei.mvp.activity.WelcomeActivity;
import com.valvabex.zhixiaomei.mvp.fragment.GiftListFragment;
import com.valvabex.zhixiaomei.mvp.fragment.MainFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Live shows: the live list on the home screen, going live as an anchor, watching a show,
 * sending a gift, and the anchor's centre with its room settings, against the backend stand-in.
 */
public class LiveTest extends AppTest {

    @Test
    public void liveListOpensLiveRoomAndPlayback() {
        // Logs in as a viewer who is not the anchor of either listed room.
        AppTestSupport.login("13900000002");
        RecyclerView list = liveList(home());
        assertTrue(AppTestSupport.texts(list).containsAll(Arrays.asList(
                "美丽日记君的直播间", "直播中", "小美的直播间", "回放")));

        click(list, "美丽日记君的直播间");
        TCAudienceActivity audience = AppTestSupport.next(TCAudienceActivity.class);
        // Entering the room raises its stored viewer count from 12 to 13, and leaving with the
        // back button brings it back to 12.
        AppTestSupport.waitFor("the viewer counted", () -> room("10001").get("viewer").getAsInt() == 13);
        assertTrue(AppTestSupport.texts(audience.getWindow().getDecorView()).contains("美丽日记君"));
        audience.findViewById(R.id.btn_back).performClick();
        AppTestSupport.waitFor("the viewer gone", () -> room("10001").get("viewer").getAsInt() == 12);

        click(list, "小美的直播间");
        TCPlaybackActivity playback = AppTestSupport.next(TCPlaybackActivity.class);
        // The playback URL is the server's base URL followed by live/ and the room id with an
        // .m3u8 suffix.
        assertEquals(server.baseUrl() + "live/10002.m3u8", playback.getIntent().getStringExtra("play_url"));
        // The background overlay is hidden once playback has begun.
        AppTestSupport.waitFor("playback begun", () -> playback.findViewById(R.id.audience_background).getVisibility() == View.GONE);
        assertTrue(AppTestSupport.texts(playback.getWindow().getDecorView()).contains("小美"));
    }

    @Test
    public void anchorGoesLiveAndEndsWithFigures() throws Exception {
        AppTestSupport.login("13800000000");
        MainActivity main = home();
        // The fourth tab holds the go-live button, and 300 ms pass so that it is shown before the
        // click.
        main.findViewById(R.id.tab_four).performClick();
        AppTestSupport.runFor(300);
        main.findViewById(R.id.btn_living).performClick();
        TCAnchorPrepareActivity prepare = AppTestSupport.next(TCAnchorPrepareActivity.class);
        EditText title = prepare.findViewById(R.id.et_title);
        AppTestSupport.waitFor("the room loaded", () -> title.getText().toString().equals("小美的直播间"));

        title.setText("术后第30天分享");
        prepare.findViewById(R.id.iv_cover).performClick();
        // The cover click starts a picker for a result. The test answers it with a one-image
        // result from PictureSelector.putIntentResult, so no picker screen actually runs.
        ShadowActivity.IntentForResult pick = shadowOf(prepare).getNextStartedActivityForResult();
        shadowOf(prepare).receiveResult(pick.intent, Activity.RESULT_OK,
                PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(AppTestSupport.photo("cover.png", Color.MAGENTA)))));
        prepare.findViewById(R.id.anchor_btn_publish).performClick();

        TCCameraAnchorActivity camera = AppTestSupport.next(TCCameraAnchorActivity.class);
        // The app shows its notices as dialogs, so dialogTexts is polled rather than the toast.
        AppTestSupport.waitFor("pushing", () -> dialogTexts().contains("直播已开始"));
        AppTestSupport.waitFor("this show's likes", () -> AppTestSupport.texts(camera.getWindow().getDecorView()).contains("0本场点赞"));
        JsonObject room = room("10002");
        assertTrue(room.get("isLive").getAsBoolean());
        assertEquals("术后第30天分享", room.get("name").getAsString());
        // The cover URL must point at the server and must not end with the room's stored
        // img/room-2.png path, which shows that the picked image replaced it.
        assertTrue(room.getAsJsonObject("frontCover").get("url").getAsString().startsWith(server.baseUrl()));
        assertFalse(room.getAsJsonObject("frontCover").get("url").getAsString().endsWith("img/room-2.png"));

        // A custom message with cmd 2 from a viewer must appear on the anchor's screen as a join
        // notice naming userName.
        V2TIMManager.getInstance().sendGroupMessage("10002", "u13900000001",
                "{\"type\":\"custom\",\"cmd\":\"2\",\"userName\":\"美丽日记君\",\"msg\":\"\"}");
        AppTestSupport.waitFor("a viewer joining", () -> AppTestSupport.texts(camera.getWindow().getDecorView())
                .contains("通知  美丽日记君加入直播"));

        camera.findViewById(R.id.btn_close).performClick();
        // Closing asks for confirmation, and the latest dialog's positive button confirms it.
        ShadowDialog.getLatestDialog().findViewById(R.id.alert_positive).performClick();
        LiverFinishActivity finish = AppTestSupport.next(LiverFinishActivity.class);
        TextView time = finish.findViewById(R.id.tv_time);
        // The time text must read as a start and an end time separated by ～, then the duration;
        // the duration's hours and minutes are 00 because the show lasted well under a minute.
        AppTestSupport.waitFor("the show's figures", () -> time.getText().toString().matches("\\d\\d:\\d\\d～\\d\\d:\\d\\d，00:00:\\d\\d"));
        assertFalse(room("10002").get("isLive").getAsBoolean());
        // No PUL was received during the show, so the figure is 0, and the room is stored as no
        // longer live.
        assertEquals("0", ((TextView) finish.findViewById(R.id.tv_pul)).getText().toString());
    }

    @Test
    public void watchShowCommentLikeFollowAndLeave() {
        AppTestSupport.login("13900000002");
        TCAudienceActivity audience = openRoom("美丽日记君的直播间");
        View screen = audience.getWindow().getDecorView();

        audience.findViewById(R.id.btn_message_input).performClick();
        // The comment input opens as a dialog, which is taken as the latest one shown.
        Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.et_input_message)).setText("请问恢复期多久？");
        input.findViewById(R.id.confirm_btn).performClick();
        // Sending stores exactly one liveComment record, holding the typed text.
        AppTestSupport.waitFor("the comment stored", () -> server.records("liveComment").size() == 1);
        assertEquals("请问恢复期多久？", server.records("liveComment").get(0).get("comment").getAsString());
        // The anchor's reply arrives as a text message on group 10001. The screen shows it as the
        // name, two spaces and the msg, and shows the viewer's own comment after a 我: prefix.
        V2TIMManager.getInstance().sendGroupMessage("10001", "u13900000001",
                "{\"type\":\"text\",\"userName\":\"美丽日记君\",\"msg\":\"一般一周左右\"}");
        AppTestSupport.waitFor("the anchor's answer", () -> AppTestSupport.texts(screen).contains("美丽日记君  一般一周左右"));
        assertTrue(AppTestSupport.texts(screen).contains("我:  请问恢复期多久？"));

        audience.findViewById(R.id.zan).performClick();
        // One like raises the room's stored heart count from 36 to 37; 3200 ms then pass before
        // the on-screen like label is checked.
        AppTestSupport.waitFor("the like counted", () -> room("10001").get("heart").getAsInt() == 37);
        AppTestSupport.runFor(3200);
        assertTrue(AppTestSupport.texts(screen).contains("37本场点赞"));

        audience.findViewById(R.id.anchor_tv_follow).performClick();
        AppTestSupport.waitFor("the follow badge", () -> audience.findViewById(R.id.iv_followed).getVisibility() == View.VISIBLE);
        // Following adds one fan to the stored event_1 record.
        assertEquals(1, event("event_1").get("increaseFan").getAsInt());
        audience.findViewById(R.id.anchor_iv_head_icon).performClick();
        Dialog anchor = ShadowDialog.getLatestDialog();
        assertTrue(AppTestSupport.texts(anchor.getWindow().getDecorView()).containsAll(Arrays.asList("美丽日记君", "已关注")));
        anchor.findViewById(R.id.layout_follow).performClick();
        // Tapping follow in the anchor dialog unfollows; afterwards the follow button on the room
        // screen is visible again.
        AppTestSupport.waitFor("unfollowed in the dialog", () -> AppTestSupport.texts(anchor.getWindow().getDecorView()).contains("关注"));
        assertEquals(View.VISIBLE, audience.findViewById(R.id.anchor_tv_follow).getVisibility());

        // Another viewer has given 10 PUL in this room; this viewer gave nothing and ranks after.
        gave("u13800000000", "10001", 10);
        // Expected row: name, 0 PUL given, rank 2, and 10 PUL short of the viewer ranked first.
        assertEquals(Arrays.asList("整形小百科", "0 PUL", "2", "10 PUL"), ownRow(audience));

        audience.findViewById(R.id.btn_back).performClick();
        assertTrue(audience.isFinishing());
        AppTestSupport.waitFor("the viewer gone", () -> room("10001").get("viewer").getAsInt() == 12);
    }

    @Test
    public void giftFromRoomChargesWalletAndIsRecorded() {
        AppTestSupport.login("13800000000");
        // Another user has already given 30 PUL, so after this user's 10 the own row shows 10
        // given, rank 2, and 20 short of first.
        gave("u13900000002", "10001", 30);
        TCAudienceActivity audience = openRoom("美丽日记君的直播间");
        audience.findViewById(R.id.btn_like).performClick();
        GiftDialogActivity gifts = AppTestSupport.next(GiftDialogActivity.class);
        TextView pul = gifts.findViewById(R.id.pul_num);
        // The wallet starts at 500; the 10-PUL gift below must bring it to 490.
        AppTestSupport.waitFor("the wallet", () -> pul.getText().toString().equals("500"));

        RecyclerView grid = giftGrid(gifts);
        click(grid, "口红");
        // 100 ms let the gift selection register before send is clicked.
        AppTestSupport.runFor(100);
        grid.findViewById(R.id.btn_send).performClick();
        AppTestSupport.waitFor("the wallet charged", () -> pul.getText().toString().equals("490"));

        // Index 4 is the fifth record. Three are stored before any test, as
        // giftBeyondTheWalletIsRefused counts, gave adds the fourth, and this gift adds the fifth.
        JsonObject record = server.records("presentRecord").get(4);
        assertEquals("u13800000000", record.get("userUuid").getAsString());
        assertEquals("10001", record.get("roomId").getAsString());
        assertEquals(10, record.get("pul").getAsInt());
        // The receiving anchor's wallet must reach 1210 after the 10-PUL gift.
        assertEquals(1210, wallet("u13900000001").get("digitalCurrency").getAsInt());
        AppTestSupport.waitFor("the gift in the room's chat", () -> AppTestSupport.texts(audience.getWindow().getDecorView())
                .contains("我:  小美赠送了口红"));
        assertEquals(Arrays.asList("小美", "10 PUL", "2", "20 PUL"), ownRow(audience));
        audience.findViewById(R.id.btn_back).performClick();
    }

    /** Stores a gift of pul PUL from the user in the room, as given before the test. */
    private void gave(String userUuid, String roomId, int pul) {
        // Uses the same three fields that the gift assertions read from the server's presentRecord
        // records.
        JsonObject record = new JsonObject();
        record.addProperty("userUuid", userUuid);
        record.addProperty("roomId", roomId);
        record.addProperty("pul", pul);
        server.add("presentRecord", record);
    }

    /** Opens the room's audience list: the viewer's own row (name, PUL given, rank, PUL short of the rank above). */
    private static List<String> ownRow(TCAudienceActivity audience) {
        // Tapping the member count opens the audience list, whose layout_me block holds the
        // viewer's own row.
        audience.findViewById(R.id.anchor_tv_member_counts).performClick();
        AudienceListDialogActivity list = AppTestSupport.next(AudienceListDialogActivity.class);
        int[] ids = {R.id.tv_name, R.id.tv_pul, R.id.ranking, R.id.tv_difpul};
        List<String> row = new ArrayList<>();
        // All four texts are read again on every poll, and the wait stops once the rank text is
        // not empty. The list is cleared first, so a retry does not append to the previous read.
        AppTestSupport.waitFor("the viewer's own row", () -> {
            row.clear();
            for (int id : ids) {
                row.add(((TextView) list.findViewById(R.id.layout_me).findViewById(id)).getText().toString());
            }
            return !row.get(2).isEmpty();
        });
        return row;
    }

    @Test
    public void anchorCentreShowsDaysAndTotalsAndSettingsSaveRoom() {
        AppTestSupport.login("13800000000");
        MainActivity main = home();
        main.findViewById(R.id.tab_four).performClick();
        AppTestSupport.runFor(300);
        RecyclerView menu = main.findViewById(R.id.me_rv);
        click(menu, "主播中心");
        LiverCenterActivity centre = AppTestSupport.next(LiverCenterActivity.class);
        TextView pul = centre.findViewById(R.id.tv_pul);
        // Today's PUL is 10, and the totals show 40 PUL and 1 fan.
        AppTestSupport.waitFor("today's figures", () -> pul.getText().toString().equals("10"));
        AppTestSupport.waitFor("the totals", () -> AppTestSupport.texts(centre.getWindow().getDecorView())
                .containsAll(Arrays.asList("小美", "累计PUL：40", "粉丝总数：1")));
        // After switching to seven days the figure is expected to stay at 10, the same as before.
        // A fixed 500 ms pause is used because waiting for a change would end at once.
        centre.findViewById(R.id.btn_sevenday).performClick();
        AppTestSupport.runFor(500);
        assertEquals("10", pul.getText().toString());
        centre.findViewById(R.id.btn_thirtyday).performClick();
        // Thirty days raise the PUL to 40 and show 13 viewers, and the thirty-day underline
        // becomes visible.
        AppTestSupport.waitFor("thirty days' figures", () -> pul.getText().toString().equals("40"));
        assertEquals("13", ((TextView) centre.findViewById(R.id.tv_viewer)).getText().toString());
        assertEquals(View.VISIBLE, centre.findViewById(R.id.line_thirtyday).getVisibility());

        centre.findViewById(R.id.btn_live_setting).performClick();
        LiverCenterSettingActivity settings = AppTestSupport.next(LiverCenterSettingActivity.class);
        EditText title = settings.findViewById(R.id.et_title);
        AppTestSupport.waitFor("the room", () -> title.getText().toString().equals("小美的直播间"));
        title.setText("小美的变美日记");
        AppTestSupport.runFor(600);
        // The switch gets a real down and up touch through tap, and the 600 ms pauses on either
        // side let each edit settle before saving.
        tap(settings.findViewById(R.id.switch_btn));
        AppTestSupport.runFor(600);
        settings.findViewById(R.id.tv_finish).performClick();
        AppTestSupport.waitFor("the room saved", settings::isFinishing);
        assertEquals("小美的变美日记", room("10002").get("name").getAsString());
        // After the toggle the saved room has isPlayback false, and the success toast is the
        // latest one.
        assertFalse(room("10002").get("isPlayback").getAsBoolean());
        assertEquals("更新直播间成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void withoutLoginOrLiveRoleRoomsAndGoingLiveStayClosed() {
        // As a guest, clicking a room starts the login screen first.
        click(liveList(home()), "美丽日记君的直播间");
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginThirdActivity.class.getName(), started.getComponent().getClassName());
        // Drains every other started intent, and none of them may be the audience screen.
        while ((started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            assertFalse(String.valueOf(started.getComponent()).contains("TCAudienceActivity"));
        }

        AppTestSupport.login("13900000002");
        MainActivity main = home();
        main.findViewById(R.id.tab_four).performClick();
        AppTestSupport.runFor(300);
        // This user lacks the live role: the go-live button is INVISIBLE and the anchor-centre
        // menu entry is absent.
        assertEquals(View.INVISIBLE, main.findViewById(R.id.btn_living).getVisibility());
        assertFalse(AppTestSupport.texts(main.findViewById(R.id.me_rv)).contains("主播中心"));
    }

    @Test
    public void goingLiveOrSavingTheRoomNeedsTitleAndIntro() {
        AppTestSupport.login("13800000000");
        TCAnchorPrepareActivity prepare = Robolectric.buildActivity(TCAnchorPrepareActivity.class).setup().get();
        EditText title = prepare.findViewById(R.id.et_title);
        AppTestSupport.waitFor("the room loaded", () -> title.length() > 0);
        prepare.findViewById(R.id.anchor_btn_cover).performClick();
        // Concatenates every started component, so the assertion message lists them all if the
        // picker is missing.
        String started = "";
        for (Intent next; (next = shadowOf(prepare).getNextStartedActivity()) != null; ) {
            started += next.getComponent();
        }
        assertTrue(started, started.contains("PictureSelectorActivity"));
        title.setText("");
        prepare.findViewById(R.id.anchor_btn_publish).performClick();
        // An empty title shows a title prompt dialog; 2100 ms pass before the next attempt.
        assertTrue(dialogTexts().contains("请输入标题"));
        AppTestSupport.runFor(2100);
        title.setText("新标题");
        ((EditText) prepare.findViewById(R.id.et_content)).setText(" ");
        prepare.findViewById(R.id.anchor_btn_publish).performClick();
        assertTrue(dialogTexts().contains("请输入内容"));

        LiverCenterSettingActivity settings = Robolectric.buildActivity(LiverCenterSettingActivity.class).setup().get();
        EditText intro = settings.findViewById(R.id.et_content);
        AppTestSupport.waitFor("the room in settings", () -> intro.length() > 0);
        intro.setText("");
        settings.findViewById(R.id.tv_finish).performClick();
        assertTrue(dialogTexts().contains("请输入内容"));
        AppTestSupport.runFor(500);
        // The refused save keeps the settings screen open and leaves the stored room unchanged:
        // not live, and with its original intro.
        assertFalse(settings.isFinishing());
        JsonObject room = room("10002");
        assertFalse(room.get("isLive").getAsBoolean());
        assertEquals("术后恢复日常分享", room.get("roomIntroduce").getAsString());
    }

    @Test
    public void overlongOrEmptyCommentsAndRepeatedLikesAreNotSent() {
        AppTestSupport.login("13900000002");
        TCAudienceActivity audience = openRoom("美丽日记君的直播间");
        // Builds 54 copies of one character by replacing the NUL characters of a 54-char array,
        // plus a whitespace-only comment; both must be refused.
        String[] comments = {new String(new char[54]).replace('\0', '美'), "   "};
        for (String comment : comments) {
            audience.findViewById(R.id.btn_message_input).performClick();
            Dialog input = ShadowDialog.getLatestDialog();
            ((EditText) input.findViewById(R.id.et_input_message)).setText(comment);
            input.findViewById(R.id.confirm_btn).performClick();
        }
        AppTestSupport.runFor(500);
        // Nothing is stored or shown, and no chat line with the 我: prefix appears.
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        assertEquals(0, server.records("liveComment").size());
        assertFalse(AppTestSupport.texts(audience.getWindow().getDecorView()).toString().contains("我:"));

        audience.findViewById(R.id.zan).performClick();
        // Two quick clicks count once: heart goes from 36 to 37 and is still 37 after 1100 ms. A
        // third click after that pause raises it to 38.
        audience.findViewById(R.id.zan).performClick();
        AppTestSupport.waitFor("the first like counted", () -> room("10001").get("heart").getAsInt() == 37);
        AppTestSupport.runFor(1100);
        assertEquals(37, room("10001").get("heart").getAsInt());
        audience.findViewById(R.id.zan).performClick();
        AppTestSupport.waitFor("a later like counted", () -> room("10001").get("heart").getAsInt() == 38);
        audience.findViewById(R.id.btn_back).performClick();
    }

    @Test
    public void anchorClosingTheRoomEndsViewing() {
        AppTestSupport.login("13900000002");
        TCAudienceActivity audience = openRoom("美丽日记君的直播间");
        AppTestSupport.waitFor("the viewer counted", () -> room("10001").get("viewer").getAsInt() == 13);
        // A destroy message from the anchor ends the show: an end notice is shown, the viewer
        // count drops back to 12, and confirming closes the screen.
        V2TIMManager.getInstance().sendGroupMessage("10001", "u13900000001", "{\"type\":\"destroy\"}");
        AppTestSupport.waitFor("the end notice", () -> dialogTexts().contains("暂未开启直播"));
        AppTestSupport.waitFor("the viewer gone", () -> room("10001").get("viewer").getAsInt() == 12);
        ShadowDialog.getLatestDialog().findViewById(R.id.alert_positive).performClick();
        assertTrue(audience.isFinishing());
    }

    @Test
    public void giftBeyondTheWalletIsRefused() {
        AppTestSupport.login("13900000002");
        TCAudienceActivity audience = openRoom("美丽日记君的直播间");
        audience.findViewById(R.id.btn_like).performClick();
        GiftDialogActivity gifts = AppTestSupport.next(GiftDialogActivity.class);
        // This viewer's wallet shows 0 PUL.
        AppTestSupport.waitFor("the wallet", () -> ((TextView) gifts.findViewById(R.id.pul_num)).getText().toString().equals("0"));
        RecyclerView grid = giftGrid(gifts);
        click(grid, "玫瑰");
        grid.findViewById(R.id.btn_send).performClick();
        AppTestSupport.waitFor("the refusal", () -> "PUL余额不足，请先充值".equals(ShadowToast.getTextOfLatestToast()));
        // A refused gift adds no record, so only the three stored records remain, and the wallet
        // stays at 0.
        assertEquals(3, server.records("presentRecord").size());
        assertEquals(0, wallet("u13900000002").get("digitalCurrency").getAsInt());
        audience.findViewById(R.id.btn_back).performClick();
    }

    // ------------------------------------------------------------------ helpers

    /** The texts of the latest dialog (the app's toast(...) shows one). */
    private static List<String> dialogTexts() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Returns an empty list when no dialog has been shown yet.
        return dialog == null ? Collections.emptyList() : AppTestSupport.texts(dialog.getWindow().getDecorView());
    }

    /** The launcher start through the splash to the home screen. */
    private static MainActivity home() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // The splash screen is built from the launcher intent, and 2500 ms pass so that it can
        // start MainActivity.
        Robolectric.buildActivity(WelcomeActivity.class, launch).setup();
        AppTestSupport.runFor(2500);
        return AppTestSupport.next(MainActivity.class);
    }

    /** The home screen's 直播 tab, shown, with its rooms loaded. */
    private static RecyclerView liveList(MainActivity main) {
        TabLayout tabs = fragment(main, MainFragment.class).getView().findViewById(R.id.tab);
        // The tab titled 直播 is selected on every poll, because the tabs may not be filled in yet.
        // The wait ends when a TCVideoListFragment with a view exists anywhere under the activity.
        AppTestSupport.waitFor("the live tab", () -> {
            for (int i = 0; i < tabs.getTabCount(); i++) {
                if ("直播".equals(String.valueOf(tabs.getTabAt(i).getText()))) {
                    tabs.getTabAt(i).select();
                }
            }
            // Uses the FragmentManager overload, which returns null rather than throwing while the
            // fragment is still missing.
            TCVideoListFragment shown = fragment(main.getSupportFragmentManager(), TCVideoListFragment.class);
            return shown != null && shown.getView() != null;
        });
        RecyclerView list = fragment(main, TCVideoListFragment.class).getView().findViewById(R.id.rv);
        // Waits for at least two laid-out rows, enough for the two rooms the tests click.
        AppTestSupport.waitFor("the rooms", () -> list.getChildCount() >= 2);
        return list;
    }

    /** Opens the room of that title from the live list as the logged-in user. */
    private static TCAudienceActivity openRoom(String title) {
        click(liveList(home()), title);
        return AppTestSupport.next(TCAudienceActivity.class);
    }

    /** The gift dialog's first page of gifts, once loaded. */
    private static RecyclerView giftGrid(GiftDialogActivity gifts) {
        // The null-returning overload guards the throwing one, so the wait does not fail while the
        // gift page is still loading.
        AppTestSupport.waitFor("the gifts", () -> fragment(gifts.getSupportFragmentManager(), GiftListFragment.class) != null
                && fragment(gifts, GiftListFragment.class).getView() != null);
        RecyclerView grid = fragment(gifts, GiftListFragment.class).getView().findViewById(R.id.rv);
        AppTestSupport.waitFor("the gifts shown", () -> AppTestSupport.texts(grid).contains("玫瑰"));
        return grid;
    }

    /** A finger's short tap on the middle of view. */
    private static void tap(View view) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, view.getWidth() / 2f, view.getHeight() / 2f, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, view.getWidth() / 2f, view.getHeight() / 2f, 0));
    }

    /** Clicks the row of a list that shows text. */
    private static void click(RecyclerView list, String text) {
        // Only laid-out children are searched, so the row must be on screen. After the click, 1100
        // ms pass so that the next screen can start.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (AppTestSupport.texts(list.getChildAt(i)).contains(text)) {
                list.getChildAt(i).performClick();
                AppTestSupport.runFor(1100);
                return;
            }
        }
        throw new AssertionError("no row with " + text + " in " + AppTestSupport.texts(list));
    }

    /** The first fragment of that type under the activity, at any depth. */
    private static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        T found = fragment(activity.getSupportFragmentManager(), type);
        if (found == null) {
            throw new AssertionError("no " + type.getSimpleName());
        }
        return found;
    }

    private static <T extends Fragment> T fragment(FragmentManager manager, Class<T> type) {
        for (Fragment f : manager.getFragments()) {
            // A match is returned at once. Otherwise the search goes down into the child fragments
            // of added fragments only, depth-first, so the first match in list order wins.
            T found = type.isInstance(f) ? type.cast(f) : f.isAdded() ? fragment(f.getChildFragmentManager(), type) : null;
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private JsonObject room(String roomId) {
        return find("room", "roomId", roomId);
    }

    private JsonObject event(String eventId) {
        return find("liveEvent", "eventId", eventId);
    }

    private JsonObject wallet(String uuid) {
        return find("wallet", "userUuid", uuid);
    }

    private JsonObject find(String kind, String field, String value) {
        for (JsonObject rec : server.records(kind)) {
            // Compares the field's string form, so a numeric field matches the text of the number,
            // and the first matching record in stored order is returned.
            if (value.equals(rec.get(field).getAsString())) {
                return rec;
            }
        }
        throw new AssertionError("no " + kind + " " + value);
    }
}
