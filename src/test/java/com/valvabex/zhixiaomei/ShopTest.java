/*
 * Checks the shop tab and the screens it leads to against the goods that the test server provides.
 * setUp grants the startup permissions, opens MainActivity, switches to the second tab, and waits
 * for the goods list, leaving main and shop for the tests. Screens reached from the tab are taken
 * with AppTestSupport.next and read through their decor views. Rows are tapped by adapter position
 * through row, which waits until the RecyclerView has bound that position. Replies arrive on the
 * main looper, so each check of loaded content goes through waitShows or waitFor.
 */
package com.valvabex.zhixiaomei;

import android.app.Activity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.valvabex.zhixiaomei.mvp.activity.ChoseCityActivity;
import com.valvabex.zhixiaomei.mvp.activity.ChoseSubjectSingleShopActivity;
import com.valvabex.zhixiaomei.mvp.activity.MainActivity;
import com.valvabex.zhixiaomei.mvp.activity.MoreShopActivity;
import com.valvabex.zhixiaomei.mvp.activity.SearchShopActivity;
import com.valvabex.zhixiaomei.mvp.activity.ShopListActivity;
import com.valvabex.zhixiaomei.mvp.activity.WebX5Activity;
import com.valvabex.zhixiaomei.utils.PermissionsUtils;
import com.valvabex.zhixiaomei.widget.MainTabView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The shop tab and the goods lists it leads to: categories, the category chooser, new goods,
 * hot searches and the search screen, all filled from the backend stand-in's goods.
 */
public class ShopTest extends AppTest {
    /**
     * Titles of three goods, used to tell which lists contain which goods.
     */
    private static final String HYALURONIC = "进口玻尿酸填充 1ml";
    private static final String PHOTON = "光子嫩肤全脸单次";
    private static final String MASK = "玻尿酸补水面膜 10片装";

    /**
     * Both are set by setUp before each test; shop is the view of the second tab's fragment.
     */
    private MainActivity main;
    private View shop;

    @Before
    public void setUp() throws Exception {
        // The user granted the permissions that the app asks for at its first start.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionsUtils.APP);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        MainTabView tab = main.findViewById(R.id.tab_two);
        tab.performClick();
        // The fragment's view is read only after the click, which is what shows the tab.
        shop = tab.getFragment().getView();
        // Waiting for the mask goods means the first page of goods has been bound.
        waitShows(shop, MASK);
    }

    @Test
    public void shopTabShowsGoodsAndLeadsToCategoriesNewGoodsSearchAndGoodsPage() {
        assertTrue(AppTestSupport.texts(shop).containsAll(Arrays.asList("玻尿酸", "光电美肤", "面膜", "更多",
                "补水面膜", "光子嫩肤", HYALURONIC, "已售156份", "原价：¥2680.00", PHOTON, "880.00")));
        // The banner must hold exactly two items.
        assertEquals(2, ((com.youth.banner.Banner) shop.findViewById(R.id.banner)).getRealCount());

        // The fourth category row opens the category chooser rather than a goods list.
        row(shop, R.id.subject_rv, 3);
        View chooser = screen(AppTestSupport.next(ChoseSubjectSingleShopActivity.class));
        waitShows(chooser, "医美项目");
        assertTrue(AppTestSupport.texts(chooser).contains("护肤好物"));
        // Picks the second group and then its first item, which lands on a list holding masks but
        // not the hyaluronic filler.
        row(chooser, R.id.subject_rv, 1);
        row(chooser, R.id.rv, 0);
        View masks = screen(AppTestSupport.next(MoreShopActivity.class));
        waitShows(masks, MASK);
        assertFalse(AppTestSupport.texts(masks).contains(HYALURONIC));

        row(shop, R.id.subject_rv, 0);
        View category = screen(AppTestSupport.next(MoreShopActivity.class));
        waitShows(category, HYALURONIC);
        assertFalse(AppTestSupport.texts(category).contains(PHOTON));
        SmartRefreshLayout pages = category.findViewById(R.id.refresh);
        // autoLoadMore returns true when it starts loading a page. After 2 seconds the subject has
        // no more pages, so a second call returns false.
        assertTrue(pages.autoLoadMore());
        AppTestSupport.runFor(2000);
        assertFalse("the subject's pages are at their end", pages.autoLoadMore());
        // Switching subject swaps the list to that subject's goods and lets paging start again.
        row(category, R.id.subject_rv, 1);
        waitShows(category, PHOTON);
        assertFalse(AppTestSupport.texts(category).contains(HYALURONIC));
        AppTestSupport.runFor(500);
        assertTrue("the next subject pages on", pages.autoLoadMore());

        shop.findViewById(R.id.btn_new).performClick();
        View fresh = screen(AppTestSupport.next(ShopListActivity.class));
        waitShows(fresh, MASK);
        assertTrue(AppTestSupport.texts(fresh).containsAll(Arrays.asList("新品推荐", PHOTON)));
        assertFalse(AppTestSupport.texts(fresh).contains(HYALURONIC));

        row(shop, R.id.hot_rv, 1);
        SearchShopActivity search = AppTestSupport.next(SearchShopActivity.class);
        waitShows(screen(search), MASK);
        assertEquals("补水面膜", ((EditText) search.findViewById(R.id.search_edittext)).getText().toString());
        row(screen(search), R.id.rv, 0);
        WebX5Activity page = AppTestSupport.next(WebX5Activity.class);
        // The detail address passed in "String1" must end with 3 for the first search result.
        assertTrue(page.getIntent().getStringExtra("String1").endsWith("3"));
    }

    @Test
    public void cityNarrowsGoodsAndSearchTakesTypedWordsOnly() {
        shop.findViewById(R.id.tv_city).performClick();
        ChoseCityActivity chose = AppTestSupport.next(ChoseCityActivity.class);
        // The third hot city is the one the wait names, 广州市.
        row(screen(chose), R.id.hotcity_rv, 2);
        // Feeds the chooser's result code and intent back to main as its activity result, with the
        // chooser's own intent standing in as the request.
        shadowOf(main).receiveResult(chose.getIntent(), shadowOf(chose).getResultCode(), shadowOf(chose).getResultIntent());
        View list = shop.findViewById(R.id.rv);
        AppTestSupport.waitFor("goods sold in 广州市", () -> !AppTestSupport.texts(list).contains(PHOTON));
        assertTrue(AppTestSupport.texts(list).containsAll(Arrays.asList(HYALURONIC, MASK)));

        shop.findViewById(R.id.search_layout).performClick();
        SearchShopActivity search = AppTestSupport.next(SearchShopActivity.class);
        waitShows(search.findViewById(R.id.float_layout), "光子嫩肤");
        EditText word = search.findViewById(R.id.search_edittext);
        // A word of only spaces must be ignored: after 500 ms the list is empty and the hot panel
        // is still visible.
        word.setText("   ");
        word.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        AppTestSupport.runFor(500);
        assertEquals(0, ((RecyclerView) search.findViewById(R.id.rv)).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, search.findViewById(R.id.layout_hot).getVisibility());

        word.setText("光子");
        word.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitShows(screen(search), PHOTON);
        List<String> found = AppTestSupport.texts(search.findViewById(R.id.rv));
        assertFalse(found.contains(MASK));
        // A real word hides the hot panel while its results are shown.
        assertEquals(View.GONE, search.findViewById(R.id.layout_hot).getVisibility());
    }

    private static View screen(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    /** Waits until the view shows the text (replies arrive on the main looper). */
    static void waitShows(View root, String text) {
        // Polls until any text under root equals the given text, since replies are bound later.
        AppTestSupport.waitFor("\"" + text + "\" shown", () -> AppTestSupport.texts(root).contains(text));
    }

    /** Taps the row at position of the list with the id under root, once it is laid out. */
    static void row(View root, int listId, int position) {
        RecyclerView list = root.findViewById(listId);
        // Waits for the holder because rows are laid out only after the data is bound; the click
        // then goes to the row's item view.
        AppTestSupport.waitFor("row " + position, () -> list.findViewHolderForAdapterPosition(position) != null);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }
}
