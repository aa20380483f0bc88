/*
 * Drives the search screen and the detail pages of the app under Robolectric, and checks them
 * against the records that the inherited test server holds. Each test starts MainActivity, reaches
 * a screen by tapping (openSearch, openCard), and takes the screen that opened with
 * AppTestSupport.next. Detail pages are WebX5Activity instances. page() digs out the system
 * WebView inside the X5 view so its shadow can report the loaded URL and the object registered as
 * "injectedObject". bridge() returns that object, and the tests call it as the page's script
 * would. Expected ids come from idOf, so the assertions follow whatever ids the server's records
 * carry.
 */
package com.valvabex.zhixiaomei;

import android.app.Activity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.valvabex.zhixiaomei.bean.JSShareBean;
import com.valvabex.zhixiaomei.mvp.activity.LoginThirdActivity;
import com.valvabex.zhixiaomei.mvp.activity.MainActivity;
import com.valvabex.zhixiaomei.mvp.activity.MainSearchActivity;
import com.valvabex.zhixiaomei.mvp.activity.OtherUserInfoActivity;
import com.valvabex.zhixiaomei.mvp.activity.ShareDialogActivity;
import com.valvabex.zhixiaomei.mvp.activity.WebX5Activity;
import com.valvabex.zhixiaomei.mvp.fragment.MainDiaryFragment;
import com.valvabex.zhixiaomei.mvp.fragment.MainFindFragment;
import com.valvabex.zhixiaomei.mvp.fragment.MainFragment;
import com.valvabex.zhixiaomei.mvp.fragment.MainManFragment;
import com.valvabex.zhixiaomei.mvp.fragment.MainQuestsFragment;
import com.valvabex.zhixiaomei.mvp.fragment.MainTopicFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

import static com.valvabex.zhixiaomei.HomeFeedTest.first;
import static com.valvabex.zhixiaomei.HomeFeedTest.row;
import static com.valvabex.zhixiaomei.HomeFeedTest.showing;
import static com.valvabex.zhixiaomei.HomeFeedTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Search from the home screen (hot words, results for a word) and the detail pages that the
 * cards open: the H5 address of the item and the page's bridge to the native screens.
 */
@Config(qualifiers = "w360dp-h1600dp")
public class SearchAndDetailTest extends AppTest {

    @Test
    public void searchShowsHotWordsThenTheResultsForTheTypedWord() {
        MainSearchActivity search = openSearch();
        // Hot words are expected in descending searchNum order because the comparator negates the
        // count, so a word searched 50 times sorts before one searched 12 times.
        List<String> hot = server.records("hotWord").stream().sorted(Comparator.comparingInt((JsonObject w) -> -w.get("searchNum").getAsInt()))
                .map(w -> w.get("searchWord").getAsString()).collect(Collectors.toList());
        // The reply arrives later on the main looper, so this polls until the layout's texts equal
        // the sorted list exactly, order included.
        AppTestSupport.waitFor("hot words", () -> AppTestSupport.texts(search.findViewById(R.id.float_layout)).equals(hot));

        EditText box = search.findViewById(R.id.search_edittext);
        box.setText("光子");
        // Setting the text alone is not a submission; this sends the keyboard's search action
        // straight to the box.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Once a root showing the matching post is found, a post whose title lacks the word must
        // be absent from it.
        View root = showing(search, "第一次做光子嫩肤");
        assertFalse(AppTestSupport.texts(root).contains("水光针打完一周的真实感受"));
        // The hot-word panel is hidden once results are shown.
        assertEquals(View.GONE, search.findViewById(R.id.chose_layout).getVisibility());
    }

    @Test
    public void wordWithoutMatchesShowsNothingAndAnEmptyBoxBringsBackTheHotWords() {
        MainSearchActivity search = openSearch();
        View hot = search.findViewById(R.id.chose_layout);
        EditText box = search.findViewById(R.id.search_edittext);
        box.setText("没有这个词");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // An empty result gives no row to wait for, so the panel being hidden marks that the reply
        // has been handled; the adapter must then hold zero rows.
        AppTestSupport.waitFor("the search's reply", () -> hot.getVisibility() == View.GONE);
        assertEquals(0, ((RecyclerView) search.findViewById(R.id.rv)).getAdapter().getItemCount());

        box.setText("");
        // No wait is used here, so the panel must come back as the text changes.
        assertEquals(View.VISIBLE, hot.getVisibility());
        AppTestSupport.waitFor("hot words", () -> text(hot, "隆鼻") != null);
        ((View) text(hot, "隆鼻").getParent()).performClick();
        showing(search, "隆鼻后多久可以戴眼镜？");
        // Tapping a hot word both fills the box with it and searches for it.
        assertEquals("隆鼻", box.getText().toString());
    }

    @Test
    public void cardsOfEachTabOpenTheItemsDetailPage() {
        FragmentActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Each entry holds the tab's fragment class, the server record kind, a card title on that
        // tab, and the H5 path expected. For example, the diary card "术后第七天" must load
        // getBaseUrlH5() + "diary?id=" + that diary's id.
        Object[][] cards = {{MainFindFragment.class, "card", "第一次做光子嫩肤", "card?id="},
                {MainQuestsFragment.class, "problem", "隆鼻后多久可以戴眼镜？", "problem?id="},
                {MainTopicFragment.class, "hotTopic", "春季护肤指南", "talk?id="},
                {MainDiaryFragment.class, "diary", "术后第七天", "diary?id="},
                {MainManFragment.class, "man", "敏感肌能做光子嫩肤吗", "man?id="}};
        for (Object[] card : cards) {
            String title = (String) card[2];
            row(showing(main, (Class<?>) card[0], title), title).performClick();
            // The id is looked up by title among the server records of the entry's kind, so the
            // expected URL follows the data.
            assertEquals(Constant.getBaseUrlH5() + card[3] + idOf((String) card[1], title),
                    shadowOf(page(AppTestSupport.next(WebX5Activity.class))).getLastLoadedUrl());
        }
    }

    @Test
    public void detailPageBridgeOpensTheNativeScreensItNames() {
        WebX5Activity web = openCard();
        WebX5Activity.MyJavascriptInterface bridge = bridge(web);
        // jumpPage takes JSON naming a page and its params; "personal" with a uuid opens that
        // user's profile, which must show the user's name.
        bridge.jumpPage("{\"page\":\"personal\",\"params\":{\"uuid\":\"u13900000001\"}}");
        showing(AppTestSupport.next(OtherUserInfoActivity.class), "美丽日记君");

        bridge.share("{\"title\":\"第一次做光子嫩肤\",\"content\":\"做完脸上很透亮\"}");
        Activity share = AppTestSupport.next(ShareDialogActivity.class);
        showing(share, "分享到");
        // The JSON sent to share carries only a title and content, yet the bean's URL must be the
        // card page's own address.
        assertEquals(Constant.getBaseUrlH5() + "card?id=" + idOf("card", "第一次做光子嫩肤"), ((JSShareBean) share.getIntent().getSerializableExtra("bean")).getUrl());

        // With no map app installed in the test environment, a navigation request ends in this
        // toast.
        bridge.navigation("{\"long\":113.94,\"lat\":22.54,\"name\":\"深圳美丽医疗美容门诊部\"}");
        assertEquals("未安装地图软件", ShadowToast.getTextOfLatestToast());

        bridge.jumpPage("{\"page\":\"login\"}");
        AppTestSupport.next(LoginThirdActivity.class);
    }

    @Test
    public void bridgeCallsWithoutAPlaceOrAKnownPageOrFromAnotherSiteDoNothingAndHomeClosesThePage() {
        WebX5Activity web = openCard();
        WebX5Activity.MyJavascriptInterface bridge = bridge(web);
        // Counts the toasts shown so far, so the later check can tell that these bridge calls
        // added none.
        int toasts = ShadowToast.shownToastCount();
        // Drains the queue of started activities so the null check below sees only what these
        // calls would start.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // screens started before the page's calls
        }
        // An empty place name and an unknown page name must both be ignored; runFor gives any
        // posted work time to run.
        bridge.navigation("{\"long\":113.94,\"lat\":22.54,\"name\":\"\"}");
        bridge.jumpPage("{\"page\":\"nowhere\"}");
        AppTestSupport.runFor(200);
        assertEquals(toasts, ShadowToast.shownToastCount());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        WebView view = page(web);
        // Kept so the card's own address can be restarted later.
        String card = shadowOf(view).getLastLoadedUrl();
        // While a page from another host is loading, the bridge refuses: getUserInfo gives an
        // empty string, and jumpPage neither opens screens nor closes the page, even for "home".
        shadowOf(view).getWebViewClient().onPageStarted(view, "https://elsewhere.example/card", null);
        assertEquals("", bridge.getUserInfo());
        bridge.jumpPage("{\"page\":\"personal\",\"params\":{\"uuid\":\"u13900000001\"}}");
        bridge.jumpPage("{\"page\":\"home\"}");
        AppTestSupport.runFor(200);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertFalse(web.isFinishing());

        // Once the card's own address starts again, "home" is obeyed and finishes the activity.
        shadowOf(view).getWebViewClient().onPageStarted(view, card, null);
        bridge.jumpPage("{\"page\":\"home\"}");
        assertTrue(web.isFinishing());
    }

    /** Taps the search box on the home screen. */
    private static MainSearchActivity openSearch() {
        FragmentActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The search box sits in MainFragment's view; this assumes that fragment's view has been
        // created by setup.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MainFragment) {
                f.getView().findViewById(R.id.search_edittext).performClick();
            }
        }
        return AppTestSupport.next(MainSearchActivity.class);
    }

    /** Taps a post on the find tab and returns its detail page. */
    private static WebX5Activity openCard() {
        FragmentActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        row(showing(main, MainFindFragment.class, "第一次做光子嫩肤"), "第一次做光子嫩肤").performClick();
        return AppTestSupport.next(WebX5Activity.class);
    }

    /** The system web view inside the page's X5 web view. */
    private static WebView page(WebX5Activity web) {
        // Takes the first X5 WebView under the decor view; in this test environment its getView is
        // a system WebView, which the cast relies on.
        return (WebView) first(web.getWindow().getDecorView(), com.tencent.smtt.sdk.WebView.class).getView();
    }

    /** The object the page's script reaches as window.injectedObject. */
    private static WebX5Activity.MyJavascriptInterface bridge(WebX5Activity web) {
        return (WebX5Activity.MyJavascriptInterface) shadowOf(page(web)).getJavascriptInterface("injectedObject");
    }

    private int idOf(String kind, String title) {
        // findFirst().get() throws if no record of the kind has this title, failing the test
        // there; with duplicate titles, the first record wins.
        return server.records(kind).stream().filter(r -> r.get("title").getAsString().equals(title)).findFirst().get().get("id").getAsInt();
    }
}
