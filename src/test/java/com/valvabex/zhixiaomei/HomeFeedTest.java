/*
 * Exercises the home screen's six feed tabs under Robolectric on a tall w360dp-h1600dp screen and
 * compares what each tab shows with the records held by the inherited server field. Tests build
 * MainActivity and then use showing and rowsOf to wait for tab content or row counts. They use row
 * and text to find views by their shown text, and pull to send a drag gesture to a tab's refresh
 * view. Expected texts come from the stored records through values and published, so changes to
 * the records move the expectations with them. Records made with record are added to the server
 * before the activity is built, and some tests log in first.
 */
package com.valvabex.zhixiaomei;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.valvabex.zhixiaomei.bean.User;
import com.valvabex.zhixiaomei.mvp.activity.AllTopicActivity;
import com.valvabex.zhixiaomei.mvp.activity.ChoseSubjectSingleGridActivity;
import com.valvabex.zhixiaomei.mvp.activity.FindListActivity;
import com.valvabex.zhixiaomei.mvp.activity.LoginThirdActivity;
import com.valvabex.zhixiaomei.mvp.activity.MainActivity;
import com.valvabex.zhixiaomei.mvp.activity.ManListActivity;
import com.valvabex.zhixiaomei.mvp.activity.MoreDiaryActivity;
import com.valvabex.zhixiaomei.mvp.fragment.MainAttentionFragment;
import com.valvabex.zhixiaomei.mvp.fragment.MainDiaryFragment;
import com.valvabex.zhixiaomei.mvp.fragment.MainFindFragment;
import com.valvabex.zhixiaomei.mvp.fragment.MainManFragment;
import com.valvabex.zhixiaomei.mvp.fragment.MainQuestsFragment;
import com.valvabex.zhixiaomei.mvp.fragment.MainTopicFragment;
import com.youth.banner.Banner;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Predicate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The home screen's tabs (follow, find, questions, topics, diaries, "man") as a user runs them
 * against the backend stand-in: first pages, the next page on pulling up, reloading on pulling
 * down, following recommended users, and the lists that the tabs open. The screen is tall, so
 * every row of a page is laid out.
 */
@Config(qualifiers = "w360dp-h1600dp")
public class HomeFeedTest extends AppTest {
    /**
     * Order matters: the stored array in everyTabLoadsTheNextPageOnPullUpAndReloadsOnPullDown is
     * indexed in this same order.
     */
    private static final List<Class<? extends Fragment>> TABS = Arrays.asList(MainAttentionFragment.class,
            MainFindFragment.class, MainQuestsFragment.class, MainTopicFragment.class, MainDiaryFragment.class,
            MainManFragment.class);

    @Test
    public void homeTabsShowTheirFirstPagesWithBannersAndSubjects() {
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
        FragmentActivity main = screen.get();
        // Each showing call waits until the tab lists all the expected texts; here that is every
        // stored user's nickname, since the filter accepts all users.
        showing(main, MainAttentionFragment.class, values("user", "nickname", u -> true));
        View find = showing(main, MainFindFragment.class, values("project", "name", p -> p.has("isRecommend")));
        showing(main, MainFindFragment.class, "更多");
        showing(main, MainFindFragment.class, published("card", "diary", "problem"));
        showing(main, MainQuestsFragment.class, published("problem"));
        // Only doctors whose isRecommend is true are expected; getAsBoolean fails if a doctor
        // record lacks the field.
        showing(main, MainQuestsFragment.class, values("doctor", "name", d -> d.get("isRecommend").getAsBoolean()));
        View topic = showing(main, MainTopicFragment.class, values("hotTopic", "title", t -> true));
        showing(main, MainTopicFragment.class, "#全部话题");
        showing(main, MainDiaryFragment.class, published("diary"));
        showing(main, MainDiaryFragment.class, "更多日记");
        View man = showing(main, MainManFragment.class, values("man", "title", m -> true));
        showing(main, MainManFragment.class, values("manProject", "name", p -> true));
        // modules[i] and pages[i] pair up: the find, topic and man pages each hold a Banner whose
        // real count must equal the number of banner records with that module.
        String[] modules = {"find", "card", "man"};
        View[] pages = {find, topic, man};
        for (int i = 0; i < pages.length; i++) {
            // Copied into a local because the lambda below needs an effectively final value, and i
            // keeps changing.
            String module = modules[i];
            Banner banner = first(pages[i], Banner.class);
            int stored = values("banner", "url", r -> r.get("module").getAsString().equals(module)).length;
            AppTestSupport.waitFor(module + " banner", () -> banner.getRealCount() == stored);
        }

        // Turning the phone recreates the screen, and the app goes on.
        showing(screen.recreate().get(), MainFindFragment.class, published("card", "diary", "problem"));
    }

    @Test
    public void everyTabLoadsTheNextPageOnPullUpAndReloadsOnPullDown() {
        // Adds 11 records of each kind, so every tab has more than two pages of 10. Cards,
        // problems and diaries use state 2, which published counts; topics and man articles use
        // state 1, which the filters below count.
        for (int i = 0; i < 11; i++) {
            server.add("card", record("title", "帖子" + i, "state", 2, "userUuid", "u13900000002"));
            server.add("problem", record("title", "问题" + i, "state", 2, "userUuid", "u13900000002"));
            server.add("diary", record("title", "日记" + i, "state", 2, "userUuid", "u13900000001", "bookId", 1));
            server.add("hotTopic", record("title", "话题" + i, "state", 1));
            server.add("man", record("title", "文章" + i, "state", 1));
            server.add("user", record("uuid", "u" + i, "nickname", "用户" + i));
        }
        // What each tab lists, in the order of TABS: a head row, then pages of 10.
        int[] stored = {server.records("user").size(), published("card", "diary", "problem").length,
                published("problem").length, values("hotTopic", "title", t -> t.get("state").getAsInt() == 1).length,
                published("diary").length, values("man", "title", m -> m.get("state").getAsInt() == 1).length};
        FragmentActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        for (int i = 0; i < TABS.size(); i++) {
            // A first page is one head row plus 10 records, so 11 adapter items.
            rowsOf(main, TABS.get(i), 11);
            // A pull-up appends the next page, so the list then holds the head row plus up to two
            // pages.
            pull(main, TABS.get(i), false);
            // For example, with 25 stored records this expects 1 + min(25, 20) = 21 rows, and with
            // 15 it would expect 16.
            rowsOf(main, TABS.get(i), 1 + Math.min(stored[i], 20));
        }

        // A card added after the lists loaded appears only after a pull-down. The reload drops
        // back to one page of 11 rows, and that page must include the new title.
        server.add("card", record("title", "刚发布的帖子", "state", 2, "userUuid", "u13900000002"));
        pull(main, MainFindFragment.class, true);
        rowsOf(main, MainFindFragment.class, 11);
        showing(main, MainFindFragment.class, "刚发布的帖子");
    }

    @Test
    public void followTabShowsThePostsOfFollowedUsers() {
        User me = AppTestSupport.login("13800000000");
        List<String> followed = new ArrayList<>();
        // Gathers the toUser of every follow record whose fromUser is the logged-in user.
        server.records("follow").stream().filter(f -> f.get("fromUser").getAsString().equals(me.getUuid()))
                .forEach(f -> followed.add(f.get("toUser").getAsString()));
        FragmentActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View tab = showing(main, MainAttentionFragment.class, values("card", "title", c -> followed.contains(c.get("userUuid").getAsString())));
        showing(main, MainAttentionFragment.class, values("diary", "title", d -> followed.contains(d.get("userUuid").getAsString())));
        // None of the user's own card titles may appear in the follow tab.
        for (String own : values("card", "title", c -> c.get("userUuid").getAsString().equals(me.getUuid()))) {
            assertFalse(AppTestSupport.texts(tab).contains(own));
        }
    }

    @Test
    public void recommendedUserIsFollowedAndUnfollowedFromTheFollowTab() {
        User me = AppTestSupport.login("13900000001");
        FragmentActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The row is located by the nickname text, and then its follow button is taken from that
        // row.
        TextView care = (TextView) row(showing(main, MainAttentionFragment.class, "小美"), "小美").findViewById(R.id.btn_care);
        assertEquals("关注", care.getText().toString());

        care.performClick();
        AppTestSupport.waitFor("followed", () -> "已关注".equals(care.getText().toString()));
        // The first click must have stored a follow record from this user to u13800000000 with
        // isCancel false.
        JsonObject follow = follow(me.getUuid(), "u13800000000");
        assertFalse(follow.get("isCancel").getAsBoolean());
        // User.load() is called on each poll, so the wait ends only once the saved follow count
        // reaches 1.
        AppTestSupport.waitFor("follow count saved", () -> User.load().getUserinfoVO().getFollow() == 1);

        // The second click cancels the same follow, and the stored record's isCancel turns true.
        care.performClick();
        AppTestSupport.waitFor("unfollowed", () -> "关注".equals(care.getText().toString()));
        assertTrue(follow(me.getUuid(), "u13800000000").get("isCancel").getAsBoolean());
    }

    @Test
    public void guestTappingFollowIsSentToLogin() {
        // Counting follow records before the click lets the test show that the guest's tap stored
        // nothing.
        int follows = server.records("follow").size();
        FragmentActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        row(showing(main, MainAttentionFragment.class, "小美"), "小美").findViewById(R.id.btn_care).performClick();
        AppTestSupport.next(LoginThirdActivity.class);
        assertEquals(follows, server.records("follow").size());
    }

    @Test
    public void followRefusedByTheServerShowsItsMessageAndKeepsTheButton() {
        User me = AppTestSupport.login("13900000001");
        FragmentActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TextView care = (TextView) row(showing(main, MainAttentionFragment.class, "小美"), "小美").findViewById(R.id.btn_care);
        // Followed meanwhile from another phone: the row still offers to follow.
        server.add("follow", record("fromUser", me.getUuid(), "toUser", "u13800000000", "isCancel", false));
        // The row still reads 关注, so the click tries to follow again; the server refuses it, and
        // its message is shown as a toast.
        care.performClick();
        AppTestSupport.waitFor("the server's refusal", () -> "已关注该用户".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("关注", care.getText().toString());
    }

    @Test
    public void findTabProjectsOpenTheirLists() {
        FragmentActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Clicking a project row opens its list. That list must show the project's posts and none
        // of another project's posts.
        row(showing(main, MainFindFragment.class, "隆鼻"), "隆鼻").performClick();
        Activity nose = AppTestSupport.next(FindListActivity.class);
        showing(nose, "隆鼻", "隆鼻后多久可以戴眼镜？");
        assertFalse(AppTestSupport.texts(nose.getWindow().getDecorView()).contains("第一次做光子嫩肤"));

        // page is used rather than showing because the tab is already loaded and shown.
        row(page(main, MainFindFragment.class), "更多").performClick();
        Activity chooser = AppTestSupport.next(ChoseSubjectSingleGridActivity.class);
        // In the chooser, the row of a sub-project is clicked once its parent group is shown, and
        // it opens that sub-project's list.
        row(showing(chooser, "眼部整形", "双眼皮"), "双眼皮").performClick();
        showing(AppTestSupport.next(FindListActivity.class), "双眼皮", "术后第七天");
    }

    @Test
    public void topicDiaryAndManTabsOpenTheirLists() {
        FragmentActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        row(showing(main, MainTopicFragment.class, "#全部话题"), "#全部话题").performClick();
        // The all-topics screen must list every stored hot topic title, whatever its state.
        showing(AppTestSupport.next(AllTopicActivity.class), values("hotTopic", "title", t -> true));

        // text is clicked directly rather than through row, so the label itself receives the
        // click.
        text(showing(main, MainDiaryFragment.class, "更多日记"), "更多日记").performClick();
        Activity diaries = AppTestSupport.next(MoreDiaryActivity.class);
        // The first subject is a parent project: diaries of its sub-projects are listed.
        showing(diaries, "眼部整形", "术后第七天");
        // Choosing another subject reloads the list; the wait ends once the eye-surgery diary text
        // is gone.
        row(diaries.getWindow().getDecorView(), "皮肤美容").performClick();
        AppTestSupport.waitFor("skin diaries", () -> !AppTestSupport.texts(diaries.getWindow().getDecorView()).contains("术后第七天"));

        row(showing(main, MainManFragment.class, "皮肤"), "皮肤").performClick();
        Activity skin = AppTestSupport.next(ManListActivity.class);
        showing(skin, "敏感肌能做光子嫩肤吗");
        assertFalse(AppTestSupport.texts(skin.getWindow().getDecorView()).contains("双眼皮术后护理全攻略"));
    }

    // ---------------------------------------------------------------- helpers

    /** The view of the home tab of the given type, or null before the tabs are built. */
    static View page(FragmentActivity main, Class<?> type) {
        // The tabs are child fragments of the activity's top-level fragments, so both levels are
        // searched, and only a tab with a created view counts.
        for (Fragment home : main.getSupportFragmentManager().getFragments()) {
            for (Fragment tab : home.getChildFragmentManager().getFragments()) {
                if (type.isInstance(tab) && tab.getView() != null) {
                    return tab.getView();
                }
            }
        }
        return null;
    }

    /** Waits until the home tab shows every text; returns its view. */
    static View showing(FragmentActivity main, Class<?> type, String... texts) {
        // page is looked up again on every poll, because the tab's view may not exist yet or may
        // be replaced, as happens after recreate.
        AppTestSupport.waitFor(type.getSimpleName() + " showing " + Arrays.toString(texts), () -> page(main, type) != null
                && AppTestSupport.texts(page(main, type)).containsAll(Arrays.asList(texts)));
        return page(main, type);
    }

    /** Waits until the screen shows every text; returns its root view. */
    static View showing(Activity screen, String... texts) {
        View root = screen.getWindow().getDecorView();
        AppTestSupport.waitFor(screen.getClass().getSimpleName() + " showing " + Arrays.toString(texts),
                () -> AppTestSupport.texts(root).containsAll(Arrays.asList(texts)));
        return root;
    }

    /** The first shown TextView under root with exactly this text, or null. */
    static TextView text(View root, String text) {
        // A match needs a VISIBLE TextView whose trimmed text equals text exactly. A hidden view
        // is not matched, but its children are still searched below.
        if (root.getVisibility() == View.VISIBLE && root instanceof TextView && text.equals(((TextView) root).getText().toString().trim())) {
            return (TextView) root;
        }
        // The search is depth-first over children in index order, so the first match in that order
        // wins.
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            TextView found = text(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The list row (a direct child of a RecyclerView) that shows the text. */
    static View row(View root, String text) {
        // The text must be shown under root; otherwise v is null and the loop below throws.
        View v = text(root, text);
        // Climbs from the matched text view until its parent is the RecyclerView, so the returned
        // view is the whole row.
        while (!(v.getParent() instanceof RecyclerView)) {
            v = (View) v.getParent();
        }
        return v;
    }

    /** The first view of the type under root, or null. */
    static <T> T first(View root, Class<T> type) {
        // root itself is tested before any child, so a root of the requested type is returned at
        // once.
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            T found = first(((ViewGroup) root).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The tab's list once it holds the given number of rows (its head row included). */
    private static RecyclerView rowsOf(FragmentActivity main, Class<?> type, int rows) {
        // The wait polls the adapter's item count rather than the laid-out children, so rows that
        // are off screen still count.
        AppTestSupport.waitFor(rows + " rows in " + type.getSimpleName(), () -> page(main, type) != null
                && ((RecyclerView) page(main, type).findViewById(R.id.rv)).getAdapter().getItemCount() == rows);
        return page(main, type).findViewById(R.id.rv);
    }

    /** Drags a finger over the tab's list: down from its top (refresh) or up from its end (next page). */
    private static void pull(FragmentActivity main, Class<?> type, boolean down) {
        RecyclerView list = page(main, type).findViewById(R.id.rv);
        // Scrolls to the first or last item and lets 300 ms pass, so the list rests at that edge
        // before the drag starts.
        list.scrollToPosition(down ? 0 : list.getAdapter().getItemCount() - 1);
        AppTestSupport.runFor(300);
        View refresh = page(main, type).findViewById(R.id.refresh);
        // The drag covers 1000 px. A pull-down starts 10 px below the refresh view's top and moves
        // down; a pull-up starts 10 px above its bottom and moves up.
        float from = down ? 10 : refresh.getHeight() - 10;
        float to = down ? from + 1000 : from - 1000;
        long t = SystemClock.uptimeMillis();
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, from, 0));
        // Sends 20 ACTION_MOVE events 16 ms apart, each 50 px further along (1000 / 20), and keeps
        // x at 100; ACTION_UP follows at 340 ms.
        for (int i = 1; i <= 20; i++) {
            refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 16, MotionEvent.ACTION_MOVE, 100, from + (to - from) * i / 20, 0));
        }
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 340, MotionEvent.ACTION_UP, 100, to, 0));
    }

    /** The field of the stored records of kind that pass the test. */
    private String[] values(String kind, String field, Predicate<JsonObject> test) {
        // Keeps the server's record order. A record that lacks field makes get return null, and
        // the getAsString call then throws.
        return server.records(kind).stream().filter(test).map(r -> r.get(field).getAsString()).toArray(String[]::new);
    }

    /** The titles of the published (state 2) records of the kinds. */
    private String[] published(String... kinds) {
        // Titles are appended kind by kind in the order given, and only records whose state is 2
        // are kept.
        List<String> out = new ArrayList<>();
        for (String kind : kinds) {
            out.addAll(Arrays.asList(values(kind, "title", r -> r.get("state").getAsInt() == 2)));
        }
        return out.toArray(new String[0]);
    }

    private JsonObject follow(String from, String to) {
        // Returns the first record from one user to the other; get() throws NoSuchElementException
        // when there is none.
        return server.records("follow").stream().filter(f -> f.get("fromUser").getAsString().equals(from)
                && f.get("toUser").getAsString().equals(to)).findFirst().get();
    }

    /** A record from field/value pairs. */
    static JsonObject record(Object... pairs) {
        JsonObject r = new JsonObject();
        // pairs alternates names and values, so an odd length throws
        // ArrayIndexOutOfBoundsException. Numbers and Booleans keep their JSON types, and every
        // other value is cast to String.
        for (int i = 0; i < pairs.length; i += 2) {
            Object v = pairs[i + 1];
            if (v instanceof Number) {
                r.addProperty((String) pairs[i], (Number) v);
            } else if (v instanceof Boolean) {
                r.addProperty((String) pairs[i], (Boolean) v);
            } else {
                r.addProperty((String) pairs[i], (String) v);
            }
        }
        return r;
    }
}
