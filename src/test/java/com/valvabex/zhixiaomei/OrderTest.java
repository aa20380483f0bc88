/*
 * Drives the shop's order screens end to end under Robolectric. Each test logs in one phone user
 * and opens the main screen in setUp, then reaches the goods web page, the address book, My orders
 * or the coupon screen through taps. It checks both what the screens show and the records the test
 * server holds. Calls from the goods page go straight to the JavaScript bridge object the page
 * registers, and results of child screens are handed back through Robolectric's shadows. The
 * server starts with one seeded order, so a new order is read at index 1.
 */
package com.valvabex.zhixiaomei;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.valvabex.zhixiaomei.mvp.activity.CouponActivity;
import com.valvabex.zhixiaomei.mvp.activity.EditAddressActivity;
import com.valvabex.zhixiaomei.mvp.activity.EvaluateOrderActivity;
import com.valvabex.zhixiaomei.mvp.activity.MainActivity;
import com.valvabex.zhixiaomei.mvp.activity.MyOrderActivity;
import com.valvabex.zhixiaomei.mvp.activity.OrderAddressActivity;
import com.valvabex.zhixiaomei.mvp.activity.WebX5Activity;
import com.valvabex.zhixiaomei.mvp.fragment.MyOrderListFragment;
import com.valvabex.zhixiaomei.widget.MainTabView;
import com.valvabex.zhixiaomei.widget.MyEditTextGroup;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Buying on the goods page (order, address, Alipay), the address book, My orders (pay, cancel,
 * delete, receipt, evaluation) and the coupons offered on the home screen, against the backend
 * stand-in. Alipay's cashier can't be reached here: its stand-in answers every payment unpaid, and
 * a paid order comes only from Alipay's notice, which the tests send to the server.
 */
public class OrderTest extends AppTest {
    /**
     * The user every test logs in as; the server stores the owner as u plus this phone, which the
     * address check expects as u13800000000.
     */
    private static final String PHONE = "13800000000";
    /**
     * Title of the goods each new order is for, used to wait for the order's row in the lists.
     */
    private static final String HYALURONIC = "进口玻尿酸填充 1ml";
    /**
     * Order request the page's script sends to pay: one unit at 198000, shown as ¥1980.00 (so
     * amounts are in hundredths), to address 1. The two %d slots take the pay type (1 gives the
     * Alipay flow, 2 the WeChat one) and the PUL deduction in the same hundredths.
     */
    private static final String BUY = "{\"goodsId\":1,\"goodsDetailId\":\"11\",\"hospitalId\":1,\"unitPrice\":198000,"
            + "\"num\":1,\"addressId\":1,\"payType\":%d,\"currencyDeduction\":%d}";

    /**
     * Built in setUp; goodsPage and openOrders start from its tabs, so it must exist before either
     * is called.
     */
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        AppTestSupport.login(PHONE);
        // setup() runs create, start and resume, so the tabs are in place before any helper taps
        // them.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void buyOnGoodsPageStoresOrderForChosenAddressAndPaidOneAwaitsDelivery() throws Exception {
        WebX5Activity page = goodsPage();
        // Asks the page's bridge to open the address picker, as the page's script would.
        bridge(page).jumpPage("{\"page\":\"address\"}");
        OrderAddressActivity addresses = AppTestSupport.next(OrderAddressActivity.class);
        // Tapping the first row picks address 1 and sets the picker's result; the next line hands
        // that code and intent back to the page, as the system does when the picker finishes.
        ShopTest.row(screen(addresses), R.id.rv, 0);
        shadowOf(page).receiveResult(addresses.getIntent(), shadowOf(addresses).getResultCode(), shadowOf(addresses).getResultIntent());
        // The page answers by calling its script's getAddress with the chosen address as JSON.
        assertTrue(lastUrl(page).startsWith("javascript:getAddress('{\"id\":1,"));

        // Pay type 1 with no deduction: the cashier answers unpaid, so the app shows its cancel
        // message and the order stays at status 1 with the full price as paidPrice.
        bridge(page).pay(String.format(BUY, 1, 0));
        says("支付取消");
        // Index 1 is the order just stored; index 0 is the seeded one.
        JsonObject order = server.records("order").get(1);
        assertEquals(Arrays.asList(1, 1, 1, 198000), Arrays.asList(order.get("status").getAsInt(),
                order.get("addressId").getAsInt(), order.get("payType").getAsInt(), order.get("paidPrice").getAsInt()));
        String number = order.get("number").getAsString();
        // The page learns of the cancel through payCancel carrying the order number.
        assertEquals("javascript:payCancel('" + number + "')", lastUrl(page));

        // Only the server-side notice marks the order paid; it then moves to status 2 and lists in
        // the receive tab as awaiting delivery.
        notifyPaid(number);
        View receive = orderTab(openOrders(), 2, "receive");
        ShopTest.waitShows(receive, HYALURONIC);
        // 198000 hundredths shows as 1980.00, and with zero deduction the amount paid equals the
        // total.
        assertTrue(AppTestSupport.texts(receive).containsAll(Arrays.asList("待发货", "总价¥1980.00，PUL抵扣¥0，实付款¥1980.00")));
        assertEquals(2, server.records("order").get(1).get("status").getAsInt());
    }

    @Test
    public void goodsPageRefusesOverdrawnPulAndOrderWithoutPayInfoAndStoresWechatOrder() {
        WebX5Activity page = goodsPage();
        // 13 * 600 asks to deduct 600 PUL units at 13 hundredths each. The wallet holds 500 (the
        // cancel test sees it return to 500), so the app refuses with a toast and stores no order.
        bridge(page).pay(String.format(BUY, 1, 13 * 600));
        AppTestSupport.waitFor("PUL refusal", () -> "PUL余额不足，无法抵扣".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, server.records("order").size());

        // Pay type 2 with 13 * 100: the order is stored with 1300 off the price, 198000 - 1300 =
        // 196700, and 100 units leave the wallet, 500 to 400.
        bridge(page).pay(String.format(BUY, 2, 13 * 100));
        AppTestSupport.waitFor("WeChat order", () -> server.records("order").size() == 2);
        JsonObject order = server.records("order").get(1);
        assertEquals(198000 - 1300, order.get("paidPrice").getAsInt());
        // The WeChat prepay id is wx plus the order number, so the match shows this order's own
        // payment result was stored with it.
        assertEquals("wx" + order.get("number").getAsString(), order.getAsJsonObject("wxPayAppOrderResult").get("prepayId").getAsString());
        assertEquals(400, server.records("wallet").get(0).get("digitalCurrency").getAsInt());

        // Waits past the toast helper's 1.5 s quiet time after the refusal toast, so the next
        // toast can show.
        AppTestSupport.runFor(1600);
        // The server holds no order with this number, so fetching its pay details fails with a
        // toast.
        bridge(page).payDetail("{\"number\":\"202401010000001111\",\"payType\":1}");
        AppTestSupport.runFor(100);
        assertEquals("订单信息获取失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void addressBookAddsWithCityPickerEditsAndDeletes() {
        // Kept as a controller so the test can pause and resume the book, which makes it fetch its
        // list again.
        ActivityController<OrderAddressActivity> book = Robolectric.buildActivity(OrderAddressActivity.class).setup();
        // The seeded address appears once the list has loaded.
        ShopTest.waitShows(screen(book.get()), "小美");
        tap(screen(book.get()), "新增地址");
        EditAddressActivity add = AppTestSupport.next(EditAddressActivity.class);
        type(add, R.id.edit_name, "李小花");
        type(add, R.id.edit_phone, "13912345678");
        type(add, R.id.edit_address, "海岸城购物中心3楼");
        click(add.findViewById(R.id.tv_distance));
        // The region picker opens as a dialog holding three wheels: province, city and district,
        // in layout order.
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        List<NumberPicker> wheels = wheels(picker, new ArrayList<>());
        // Wheels are set first to last, each with its change listener fired; positions 2, 1 and 2
        // give the region checked below.
        turn(wheels.get(0), 2);
        turn(wheels.get(1), 1);
        turn(wheels.get(2), 2);
        tap(picker, "确定");
        // The chosen region shows joined by spaces; the edit screen below shows the stored parts
        // run together.
        assertEquals("广东省 深圳市 南山区", ((TextView) add.findViewById(R.id.tv_distance)).getText().toString());
        click(add.findViewById(R.id.btn_commit));
        says("新增收货地址成功");
        assertTrue(add.isFinishing());
        // Index 1 is the new address after the seeded one; the owner is stored as u plus the
        // logged-in phone.
        JsonObject saved = server.records("address").get(1);
        assertEquals(Arrays.asList("李小花", "13912345678", "广东省", "深圳市", "南山区", "u13800000000"),
                Arrays.asList(saved.get("name").getAsString(), saved.get("phone").getAsString(), saved.get("province").getAsString(),
                        saved.get("city").getAsString(), saved.get("district").getAsString(), saved.get("userUuid").getAsString()));

        // Pausing and resuming makes the book load again, so the new row appears.
        book.pause().resume();
        ShopTest.waitShows(screen(book.get()), "李小花");
        RecyclerView rows = book.get().findViewById(R.id.rv);
        // Row 1 is the address just added.
        click(rows.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.btn_edit));
        EditAddressActivity edit = AppTestSupport.next(EditAddressActivity.class);
        assertEquals("广东省深圳市南山区", ((TextView) edit.findViewById(R.id.tv_distance)).getText().toString());
        type(edit, R.id.edit_name, "李大花");
        click(edit.findViewById(R.id.btn_commit));
        says("修改收货地址成功");
        assertEquals("李大花", server.records("address").get(1).get("name").getAsString());
        // Changing only the name keeps the stored region.
        assertEquals("南山区", server.records("address").get(1).get("district").getAsString());

        book.pause().resume();
        ShopTest.waitShows(screen(book.get()), "李大花");
        click(rows.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.btn_edit));
        EditAddressActivity delete = AppTestSupport.next(EditAddressActivity.class);
        tap(screen(delete), "删除");
        // Delete asks first; the alert's positive button confirms it.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.alert_positive));
        says("删除收货地址成功");
        assertTrue(delete.isFinishing());
        // Only the seeded address is left.
        assertEquals(1, server.records("address").size());
    }

    @Test
    public void addressFormChecksNamePhoneDetailAndRegion() {
        EditAddressActivity add = Robolectric.buildActivity(EditAddressActivity.class, new Intent().putExtra("int1", 0)).setup().get();
        // Each step fills name, phone and detail and gives the expected message. Checks run in
        // this order: name, name length 2 to 12, phone format, detail length 5 to 120, then
        // region. Each step fixes the field the one before failed on: "李" is one character, "海岸城"
        // is 3 below 5, and "海岸城购物中心" at 7 passes, so region is checked last.
        String[][] steps = {{"", "", "", "请输入姓名"}, {"李", "", "", "姓名长度应为2到12个字"},
                {"李小花", "1391234", "", "手机号格式不正确"}, {"李小花", "13912345678", "海岸城", "详细地址长度应为5到120个字"},
                {"李小花", "13912345678", "海岸城购物中心", "请选择所在地区"}};
        for (String[] step : steps) {
            type(add, R.id.edit_name, step[0]);
            type(add, R.id.edit_phone, step[1]);
            type(add, R.id.edit_address, step[2]);
            click(add.findViewById(R.id.btn_commit));
            says(step[3]);
        }
        // No step passes every check, so nothing is stored beyond the seeded address.
        assertEquals(1, server.records("address").size());
    }

    @Test
    public void unpaidOrderIsPaidAgainUnpaidThenCancelledAndDeleted() {
        // Deducts 1300 (100 units) on an Alipay order that stays unpaid.
        bridge(goodsPage()).pay(String.format(BUY, 1, 1300));
        AppTestSupport.waitFor("the order", () -> server.records("order").size() == 2);
        String number = server.records("order").get(1).get("number").getAsString();
        // The units leave the wallet when the order is made, 500 to 400.
        assertEquals(400, server.records("wallet").get(0).get("digitalCurrency").getAsInt());

        MyOrderActivity orders = openOrders();
        View pay = orderTab(orders, 1, "pay");
        ShopTest.waitShows(pay, HYALURONIC);
        // Paying again from the list still gets the unpaid answer, and the status stays 1.
        button(pay, R.id.btn_pay).performClick();
        says("支付取消");
        assertEquals(1, server.records("order").get(1).get("status").getAsInt());

        button(pay, R.id.tv_cancel).performClick();
        confirm("是否确认取消？");
        // Status 7 is cancelled; the row then leaves the pay tab and the 100 units go back to the
        // wallet.
        AppTestSupport.waitFor("cancelled", () -> server.records("order").get(1).get("status").getAsInt() == 7);
        AppTestSupport.waitFor("row gone", () -> !AppTestSupport.texts(pay).contains(HYALURONIC));
        assertEquals(500, server.records("wallet").get(0).get("digitalCurrency").getAsInt());

        // Tab 4 lists cancelled orders.
        View cancelled = orderTab(orders, 4, "cancel");
        ShopTest.waitShows(cancelled, HYALURONIC);
        button(cancelled, R.id.tv_delete).performClick();
        confirm("是否确认删除订单？");
        AppTestSupport.waitFor("deleted", () -> server.records("order").size() == 1);
        // The remaining record is the seeded order, not the deleted one.
        assertFalse(server.records("order").get(0).get("number").getAsString().equals(number));
    }

    @Test
    public void orderOfGoodsWithoutAPictureIsListed() {
        // deepCopy leaves the seeded record untouched; the copy gets its own number, a new name
        // and an empty picture list.
        JsonObject order = server.records("order").get(0).deepCopy();
        order.addProperty("number", "202403100900005678");
        order.getAsJsonObject("goodsDetail").addProperty("name", "无图面膜");
        order.getAsJsonObject("goodsDetail").add("pic", new JsonArray());
        server.add("order", order);
        // The copy keeps the seeded order's status, so it lists in the receive tab; seeing its
        // name shows a row was built without a picture.
        ShopTest.waitShows(orderTab(openOrders(), 2, "receive"), "无图面膜");
    }

    @Test
    public void shippedOrderIsReceivedThenEvaluatedWithRatingsAndPhoto() throws Exception {
        View receive = orderTab(openOrders(), 2, "receive");
        // The seeded order is shipped and carries its courier and tracking number.
        ShopTest.waitShows(receive, "已发货");
        button(receive, R.id.btn_logistics).performClick();
        assertTrue(AppTestSupport.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView())
                .contains("快递公司:顺丰速运\n快递单号:SF1234567890"));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.alert_positive));
        button(receive, R.id.btn_receive).performClick();
        confirm("是否确认收货？");
        // Status 6 is received; the order then lists in the evaluate tab.
        AppTestSupport.waitFor("received", () -> server.records("order").get(0).get("status").getAsInt() == 6);

        View evaluate = orderTab(openOrders(), 3, "evaluate");
        ShopTest.waitShows(evaluate, "玻尿酸补水面膜 10片装");
        button(evaluate, R.id.tv_evaluate).performClick();
        EvaluateOrderActivity form = AppTestSupport.next(EvaluateOrderActivity.class);
        assertEquals("玻尿酸补水面膜 10片装", ((TextView) form.findViewById(R.id.title)).getText().toString());
        // Stars 5, 4 and 3 give one label per bar and are stored as ten times the stars, as
        // strings "50", "40" and "30".
        rate(form, 5, 4, 3);
        assertEquals(Arrays.asList("非常好", "好", "一般"), Arrays.asList(text(form, R.id.tv_rate1), text(form, R.id.tv_rate2), text(form, R.id.tv_rate3)));
        ((EditText) form.findViewById(R.id.et_content)).setText("效果很好，很补水");
        pickPhoto(form);
        click(form.findViewById(R.id.btn_commit));
        AppTestSupport.waitFor("evaluation stored", () -> server.records("evaluate").size() == 1);
        JsonObject stored = server.records("evaluate").get(0);
        assertEquals(Arrays.asList("效果很好，很补水", "202403100900001234", "50", "40", "30"), Arrays.asList(stored.get("content").getAsString(),
                stored.get("orderNumber").getAsString(), stored.get("scoreGoods").getAsString(), stored.get("scoreService").getAsString(),
                stored.get("scorePost").getAsString()));
        assertEquals(1, stored.getAsJsonArray("pic").size());
        AppTestSupport.waitFor("form closed", form::isFinishing);
        // Storing the evaluation moves the order to status 8.
        assertEquals(8, server.records("order").get(0).get("status").getAsInt());
    }

    @Test
    public void evaluationFromOrderPageNeedsTextPhotoAndAllRatings() throws Exception {
        // The page can open the form directly for an order number. The form then checks content,
        // photo and ratings in that order.
        bridge(goodsPage()).jumpPage("{\"page\":\"evaluate\",\"params\":{\"number\":\"202403100900001234\"}}");
        EvaluateOrderActivity form = AppTestSupport.next(EvaluateOrderActivity.class);
        click(form.findViewById(R.id.btn_commit));
        says("请输入内容");
        ((EditText) form.findViewById(R.id.et_content)).setText("  ");
        click(form.findViewById(R.id.btn_commit));
        says("请输入内容");
        ((EditText) form.findViewById(R.id.et_content)).setText("还不错");
        click(form.findViewById(R.id.btn_commit));
        says("请上传图片");
        pickPhoto(form);
        // A zero on the second bar alone is enough to refuse.
        rate(form, 5, 0, 4);
        click(form.findViewById(R.id.btn_commit));
        says("请完成评分");
        // No refused submit stored an evaluation.
        assertEquals(0, server.records("evaluate").size());
    }

    @Test
    public void newCouponIsOfferedOnceOnHomeScreen() {
        JsonObject coupon = new JsonObject();
        coupon.addProperty("title", "春季焕肤券");
        coupon.addProperty("content", "满500元减50元");
        // 5000 hundredths shows as 50.00.
        coupon.addProperty("amount", 5000);
        coupon.addProperty("timePeriod", 30);
        coupon.addProperty("startTime", "2024-03-01 00:00:00");
        // Only the date parts of start and end show in the validity line.
        coupon.addProperty("endTime", "2099-03-31 23:59:59");
        server.add("coupon", coupon);
        // A new main screen offers the coupon by starting the coupon screen.
        Robolectric.buildActivity(MainActivity.class).setup();
        CouponActivity offer = AppTestSupport.next(CouponActivity.class);
        ShopTest.waitShows(screen(offer), "春季焕肤券");
        assertTrue(AppTestSupport.texts(screen(offer)).containsAll(Arrays.asList("50.00", "满500元减50元",
                "· 有效期：2024-03-01 - 2099-03-31")));
        assertFalse(AppTestSupport.texts(screen(offer)).contains("新人专享券"));
        click(offer.findViewById(R.id.tv_back));
        assertTrue(offer.isFinishing());

        // A second main screen must not offer the same coupon again.
        Robolectric.buildActivity(MainActivity.class).setup();
        // Gives any delayed start time to happen before the started activities are drained.
        AppTestSupport.runFor(1500);
        Intent started;
        // Drains every activity started so far, and none may be the coupon screen. An intent with
        // no component compares as null and never matches.
        while ((started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            assertFalse(CouponActivity.class.getName().equals(started.getComponent() == null ? null : started.getComponent().getClassName()));
        }
    }

    /** The goods page of the featured goods, opened from its card on the shop tab. */
    private WebX5Activity goodsPage() {
        // The card gets its click listener only once the featured goods have loaded, hence the
        // wait.
        MainTabView tab = main.findViewById(R.id.tab_two);
        tab.performClick();
        View card = tab.getFragment().getView().findViewById(R.id.card);
        AppTestSupport.waitFor("featured goods", card::hasOnClickListeners);
        card.performClick();
        return AppTestSupport.next(WebX5Activity.class);
    }

    /** The page's web view, the TBS view that the screen puts in its layout. */
    private static android.webkit.WebView webView(WebX5Activity page) {
        LinearLayout layout = page.findViewById(R.id.layout);
        // The TBS view is the layout's last child; its getView() is the platform WebView that
        // Robolectric shadows, which records the bridge and the loaded URLs.
        return (android.webkit.WebView) ((com.tencent.smtt.sdk.WebView) layout.getChildAt(layout.getChildCount() - 1)).getView();
    }

    /** The object the page's script calls as window.injectedObject. */
    private static WebX5Activity.MyJavascriptInterface bridge(WebX5Activity page) {
        // Found by the name it was registered under; the cast fails if anything else is registered
        // there.
        return (WebX5Activity.MyJavascriptInterface) shadowOf(webView(page)).getJavascriptInterface("injectedObject");
    }

    private static String lastUrl(WebX5Activity page) {
        // Each call the app makes back into the page is a javascript: URL, so the latest load
        // tells what the app last told the script.
        return shadowOf(webView(page)).getLastLoadedUrl();
    }

    /** My orders, from the Me tab. */
    private MyOrderActivity openOrders() {
        MainTabView me = main.findViewById(R.id.tab_four);
        me.performClick();
        // The order entry on the Me tab opens My orders.
        click(me.getFragment().getView().findViewById(R.id.layout_order));
        return AppTestSupport.next(MyOrderActivity.class);
    }

    /** Selects the tab at index and returns its page, the order list of that type. */
    private static View orderTab(MyOrderActivity orders, int index, String type) {
        ((TabLayout) orders.findViewById(R.id.tab)).getTabAt(index).select();
        // A one-slot array lets the polling lambda hand back the fragment, since a lambda can't
        // assign a local.
        Fragment[] page = new Fragment[1];
        AppTestSupport.waitFor("order tab " + type, () -> {
            // Fragments of other tabs may exist too, so a match needs the type argument and a
            // created view; if several match, the last in the manager's list wins.
            for (Fragment f : orders.getSupportFragmentManager().getFragments()) {
                if (f instanceof MyOrderListFragment && type.equals(f.getArguments().getString("type")) && f.getView() != null) {
                    page[0] = f;
                }
            }
            return page[0] != null;
        });
        return page[0].getView();
    }

    /** A button of the first order row of a list. */
    private static View button(View list, int id) {
        // Works only once row 0 is laid out, so callers wait for its text first; before that the
        // view holder is null.
        return ((RecyclerView) list.findViewById(R.id.rv)).findViewHolderForAdapterPosition(0).itemView.findViewById(id);
    }

    /** Confirms the alert that asks the question. */
    private static void confirm(String question) {
        // The latest dialog must be showing and ask this question before positive is pressed, so a
        // stale dialog fails the test.
        Dialog alert = ShadowDialog.getLatestDialog();
        assertTrue(alert.isShowing());
        assertTrue(AppTestSupport.texts(alert.getWindow().getDecorView()).contains(question));
        click(alert.findViewById(R.id.alert_positive));
    }

    private static void rate(Activity form, float... stars) {
        // Sets the three bars in order from stars; fewer than three values throws, and extra ones
        // are ignored. setRating fires the bars' change listeners, which set the labels.
        int[] bars = {R.id.view_star1, R.id.view_star2, R.id.view_star3};
        for (int i = 0; i < bars.length; i++) {
            ((RatingBar) form.findViewById(bars[i])).setRating(stars[i]);
        }
    }

    /** Taps the add tile and answers the picture selector with one small photo, as it does. */
    private static void pickPhoto(Activity form) throws Exception {
        RecyclerView images = form.findViewById(R.id.rv_image);
        AppTestSupport.waitFor("the add tile", () -> images.getChildCount() > 0);
        // The add tile is the last child of the image list; its tap starts the selector for a
        // result, answered with one generated photo.
        images.getChildAt(images.getChildCount() - 1).findViewById(R.id.iv_image).performClick();
        ShadowActivity.IntentForResult request = shadowOf(form).getNextStartedActivityForResult();
        LocalMedia photo = AppTestSupport.photo("mask.png", Color.CYAN);
        shadowOf(form).receiveResult(request.intent, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(Arrays.asList(photo))));
    }

    /** Sends Alipay's payment notice for the trade to the server, as Alipay's servers do. */
    private void notifyPaid(String number) throws Exception {
        // setDoOutput makes HttpURLConnection send a POST carrying the JSON body.
        HttpURLConnection http = (HttpURLConnection) new URL(server.baseUrl() + "shop/order/aliPayResultNotify").openConnection();
        http.setDoOutput(true);
        http.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = http.getOutputStream()) {
            out.write(("{\"orderNumber\":\"" + number + "\"}").getBytes(StandardCharsets.UTF_8));
        }
        // Reading the response code sends the request; anything but 200 fails the test.
        assertEquals(200, http.getResponseCode());
        http.disconnect();
    }

    /** Taps a view and lets the main looper run what the tap posted (a user taps once a frame). */
    private static void click(View view) {
        view.performClick();
        // Runs what the click posted to the main thread before the next step.
        ShadowLooper.idleMainLooper();
    }

    /** Waits for the message the screen shows in its info dialog (the app's toast), then lets it close. */
    private static void says(String msg) {
        AppTestSupport.waitFor("message " + msg, () -> {
            Dialog dialog = ShadowDialog.getLatestDialog();
            return dialog != null && dialog.isShowing() && dialog.findViewById(R.id.txt_msg) != null
                    && msg.equals(((TextView) dialog.findViewById(R.id.txt_msg)).getText().toString());
        });
        // Idling 2 s lets the dialog's own timer close it, so the next check starts with no stale
        // message showing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    private static void type(Activity screen, int group, String text) {
        ((MyEditTextGroup) screen.findViewById(group)).getEditText().setText(text);
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static View screen(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    /** Taps the shown view whose text is exactly text. */
    private static void tap(View root, String text) {
        View found = find(root, text);
        // Fails with the text in the message when no shown view matches.
        assertTrue("no " + text, found != null);
        click(found);
    }

    private static View find(View v, String text) {
        // Depth-first in child order, so the first exact match wins; hidden views never match.
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString()) && v.isShown()) {
            return v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = find(((ViewGroup) v).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static List<NumberPicker> wheels(View v, List<NumberPicker> out) {
        // Collects pickers depth-first, so list order is layout order.
        if (v instanceof NumberPicker) {
            out.add((NumberPicker) v);
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            wheels(((ViewGroup) v).getChildAt(i), out);
        }
        return out;
    }

    /** Turns a picker wheel to a position as a fling does. */
    private static void turn(NumberPicker wheel, int value) {
        int old = wheel.getValue();
        // setValue does not fire the change listener, so it is called by hand with the old and new
        // values, as a fling would fire it.
        wheel.setValue(value);
        shadowOf(wheel).getOnValueChangeListener().onValueChange(wheel, old, value);
    }
}
