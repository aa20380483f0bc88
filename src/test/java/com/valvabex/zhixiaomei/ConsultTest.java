/*
 * Drives the consult tab and the screens it opens under Robolectric. Each test adds hospitals
 * through the server field if it needs them, opens MainActivity on its third tab, and reaches
 * fragment views by searching nested fragment managers. Helpers act the way a user would: click
 * idles the main looper around each tap, pullUp sends a synthetic upward drag, turn moves a picker
 * wheel and fires its listener, and find with itemOf locates a list row by its text. Location
 * fixes come from the zhixiaomei.location system property, read when AppTestSupport.located runs,
 * so the property must be set first. Bookings are checked against the records server keeps.
 */
package com.valvabex.zhixiaomei;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.location.AMapLocation;
import com.google.gson.JsonObject;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.valvabex.zhixiaomei.mvp.activity.AppointListActivity;
import com.valvabex.zhixiaomei.mvp.activity.ChoseCityActivity;
import com.valvabex.zhixiaomei.mvp.activity.ChoseSubjectSingleGridActivity;
import com.valvabex.zhixiaomei.mvp.activity.DoctorListActivity;
import com.valvabex.zhixiaomei.mvp.activity.MainActivity;
import com.valvabex.zhixiaomei.mvp.activity.OrderSuccessActivity;
import com.valvabex.zhixiaomei.mvp.activity.PhoneAppointActivity;
import com.valvabex.zhixiaomei.mvp.activity.WebX5Activity;
import com.valvabex.zhixiaomei.mvp.fragment.ConsultDoctorFragment;
import com.valvabex.zhixiaomei.mvp.fragment.ConsultFragment;
import com.valvabex.zhixiaomei.mvp.fragment.CousultOrganFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Jobs of the consult tab: its doctor and hospital lists, choosing a city, a doctor category's
 * list and the detail pages, and booking an appointment that the Me tab's list then shows.
 */
public class ConsultTest extends AppTest {

    @Test
    public void consultTabPagesHospitalsAndFiltersByKeywordAndSort() {
        // Eleven hospitals are added to the two already listed, 13 in all. Only the last one added
        // scores 5; the rest score 3.
        for (int i = 0; i < 11; i++) {
            server.add("hospital", hospital("深圳第" + i + "门诊", 22.6, 114.1, i == 10 ? 5 : 3));
        }
        MainActivity main = consultTab();
        View organ = page(main, CousultOrganFragment.class);
        RecyclerView rv = organ.findViewById(R.id.rv);
        // Only ten of the 13 load at first, so the next page must bring the remaining three.
        AppTestSupport.waitFor("first page of hospitals", () -> rv.getAdapter().getItemCount() == 10);
        assertTrue(AppTestSupport.texts(organ).contains("深圳美丽医疗美容门诊部"));
        assertTrue(AppTestSupport.texts(organ).contains("看距您多远？"));
        // The drag must run past the last row, which scrollToPosition inside pullUp makes visible.
        pullUp(organ.findViewById(R.id.refresh), rv);
        AppTestSupport.waitFor("second page", () -> rv.getAdapter().getItemCount() == 13);

        EditText search = page(main, ConsultFragment.class).findViewById(R.id.search_edittext);
        search.setText("悦颜");
        // Typing alone starts no query: after 300 ms the list still holds all 13, and only the IME
        // search action below filters it.
        AppTestSupport.runFor(300);
        assertEquals(13, rv.getAdapter().getItemCount());
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        AppTestSupport.waitFor("keyword result", () -> rv.getAdapter().getItemCount() == 1);
        assertTrue(AppTestSupport.texts(organ).contains("上海悦颜医疗美容医院"));
        // Clearing the box reloads from the first page, so the count returns to ten, not 13.
        search.setText("");
        AppTestSupport.waitFor("list again", () -> rv.getAdapter().getItemCount() == 10);

        // The sort popup is read as the application's latest popup window, and the score button in
        // it is tapped.
        click(page(main, ConsultFragment.class).findViewById(R.id.btn_screen));
        click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.btn_score));
        // The hospital added with score 5 must come first and the existing Shenzhen clinic second,
        // ahead of the added score-3 hospitals.
        AppTestSupport.waitFor("best scored first", () -> texts(rv, 0).contains("深圳第10门诊")
                && texts(rv, 1).contains("深圳美丽医疗美容门诊部"));
        // After the sort, the doctor page must show a doctor and an address line.
        View doctors = page(main, ConsultDoctorFragment.class);
        AppTestSupport.waitFor("the sorted doctors", () -> AppTestSupport.texts(doctors).contains("王丽")
                && AppTestSupport.texts(doctors).contains("南山区科技园南路88号"));
    }

    @Test
    public void nearbySortAndDoctorsUseThePhonesLocation() {
        // Location permission and an enabled GPS provider both have to be in place before the
        // screen asks for a fix.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // One more hospital in the same city as the coming fix, making three before the list is
        // narrowed by city.
        server.add("hospital", hospital("深圳湾医疗美容诊所", 22.521, 113.951, 4.2));
        // The comma-separated latitude, longitude, province, city and district that located()
        // reports; it must be set before that call.
        System.setProperty("zhixiaomei.location", "22.52,113.95,广东省,深圳市,南山区");
        MainActivity main = consultTab();
        RecyclerView rv = page(main, CousultOrganFragment.class).findViewById(R.id.rv);
        AppTestSupport.waitFor("hospitals", () -> rv.getAdapter().getItemCount() == 3);

        AppTestSupport.located();
        // The fix narrows the list to the located city, dropping the Shanghai hospital, so three
        // rows become two.
        AppTestSupport.waitFor("the city's hospitals", () -> rv.getAdapter().getItemCount() == 2);
        assertEquals("深圳市", ((TextView) page(main, ConsultFragment.class).findViewById(R.id.tv_city)).getText().toString());
        click(page(main, ConsultFragment.class).findViewById(R.id.btn_screen));
        click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.btn_near));
        AppTestSupport.waitFor("nearest first", () -> texts(rv, 0).contains("深圳湾医疗美容诊所"));
        // Worked number: the added clinic lies 0.001° north and 0.001° east of the fix, about 111
        // m and 103 m, so roughly 151 m in a straight line, and its row must show that figure.
        assertTrue(texts(rv, 0).toString(), texts(rv, 0).contains("151"));
        // The second row's distance is expected in kilometre form.
        assertTrue(texts(rv, 1).toString(), texts(rv, 1).contains("≤2.30km"));

        // With a city located, the senior-doctor list holds only that city's doctors, so one name
        // shows and another does not.
        click(page(main, ConsultDoctorFragment.class).findViewById(R.id.old_doctor));
        DoctorListActivity local = AppTestSupport.next(DoctorListActivity.class);
        AppTestSupport.waitFor("the city's senior doctors", () -> AppTestSupport.texts(local.getWindow().getDecorView()).contains("王丽"));
        assertFalse(AppTestSupport.texts(local.getWindow().getDecorView()).contains("李华"));
    }

    @Test
    public void choosingACityFromLocationHotCitiesAndTheCityList() {
        MainActivity main = consultTab();
        TextView city = page(main, ConsultFragment.class).findViewById(R.id.tv_city);
        RecyclerView organ = page(main, CousultOrganFragment.class).findViewById(R.id.rv);
        AppTestSupport.waitFor("hospitals", () -> organ.getAdapter().getItemCount() == 2);
        // The phone's location is off: a failed fix; then a fix without a city, handed in as the
        // location package may hand it.
        AppTestSupport.located();
        // The fix is built directly with only a provider name. It must leave ADDRESS_INFO null and
        // the city label unchanged.
        main.onLocationChanged(new AMapLocation("gps"));
        AppTestSupport.runFor(200);
        assertNull(Constant.ADDRESS_INFO);
        assertEquals("定位中", city.getText().toString());

        click(city);
        ChoseCityActivity chose = AppTestSupport.next(ChoseCityActivity.class);
        TextView located = chose.findViewById(R.id.tv_city);
        // With no successful fix, the chooser's located-city label starts empty.
        assertEquals("", located.getText().toString());
        AppTestSupport.waitFor("hot cities", () -> AppTestSupport.texts(chose.findViewById(R.id.hotcity_rv)).contains("广州市"));
        // The property is set before reset is tapped, so the relocation reports Shanghai.
        System.setProperty("zhixiaomei.location", "31.2,121.44,上海市,上海市,徐汇区");
        click(chose.findViewById(R.id.reset_address));
        AppTestSupport.runFor(100);
        // While relocating, the activity's location option interval is expected to be 800; once
        // the fix is in, the next asserts expect it back at 3000.
        assertEquals(800, main.mLocationOption.getInterval());
        AppTestSupport.located();
        assertEquals("上海市", located.getText().toString());
        assertEquals(3000, main.mLocationOption.getInterval());
        // Robolectric does not pass results between activities, so the chooser's result code and
        // intent are handed to MainActivity by hand.
        click(located);
        shadowOf(main).receiveResult(chose.getIntent(), shadowOf(chose).getResultCode(), shadowOf(chose).getResultIntent());
        assertEquals("上海市", city.getText().toString());
        // The new city narrows the hospitals to Shanghai's single one.
        AppTestSupport.waitFor("Shanghai's hospital", () -> organ.getAdapter().getItemCount() == 1
                && texts(organ, 0).contains("上海悦颜医疗美容医院"));

        click(city);
        ChoseCityActivity again = AppTestSupport.next(ChoseCityActivity.class);
        assertEquals("上海市", ((TextView) again.findViewById(R.id.tv_city)).getText().toString());
        // Choosing from the list takes two taps: a province in p_rv, which fills c_rv with its
        // cities once the looper runs, and then a city.
        click(itemOf(find(again.findViewById(R.id.p_rv), "广东省")));
        AppTestSupport.runFor(100);
        click(itemOf(find(again.findViewById(R.id.c_rv), "深圳市")));
        shadowOf(main).receiveResult(again.getIntent(), shadowOf(again).getResultCode(), shadowOf(again).getResultIntent());
        assertEquals("深圳市", city.getText().toString());
        AppTestSupport.waitFor("Shenzhen's hospital", () -> organ.getAdapter().getItemCount() == 1
                && texts(organ, 0).contains("深圳美丽医疗美容门诊部"));
        click(city);
        ChoseCityActivity third = AppTestSupport.next(ChoseCityActivity.class);
        // Relocating in a third chooser changes only that chooser's label; no result is handed
        // back, so MainActivity keeps the city chosen before.
        click(third.findViewById(R.id.reset_address));
        AppTestSupport.located();
        assertEquals("上海市", ((TextView) third.findViewById(R.id.tv_city)).getText().toString());
        assertEquals("深圳市", city.getText().toString());
    }

    @Test
    public void doctorCategoryListAndDetailPages() {
        MainActivity main = consultTab();
        View doctors = page(main, ConsultDoctorFragment.class);
        AppTestSupport.waitFor("doctors", () -> AppTestSupport.texts(doctors).contains("王丽"));
        click(doctors.findViewById(R.id.old_doctor));
        DoctorListActivity list = AppTestSupport.next(DoctorListActivity.class);
        AppTestSupport.waitFor("senior doctors", () -> AppTestSupport.texts(list.getWindow().getDecorView()).contains("李华"));
        List<String> shown = AppTestSupport.texts(list.getWindow().getDecorView());
        // The list must show its heading and the senior doctors, and must leave out a doctor who
        // is not in this category.
        assertTrue(shown.contains("资深专家") && shown.contains("王丽") && !shown.contains("陈明"));
        click(itemOf(find(list.getWindow().getDecorView(), "李华")));
        // A doctor row opens the web detail page, whose URL ends with that doctor's id.
        assertTrue(loadedUrl(AppTestSupport.next(WebX5Activity.class)).endsWith("h5/doctor?id=3"));

        RecyclerView organ = page(main, CousultOrganFragment.class).findViewById(R.id.rv);
        click(itemOf(find(organ, "上海悦颜医疗美容医院")));
        // A hospital row opens the organ detail page for its id in the same way.
        assertTrue(loadedUrl(AppTestSupport.next(WebX5Activity.class)).endsWith("h5/organ?id=2"));
    }

    @Test
    public void bookedAppointmentIsStoredAndListedOnTheMeTab() {
        // The login is needed because the stored appointment carries this user's id.
        AppTestSupport.login("13800000000");
        MainActivity main = consultTab();
        View doctors = page(main, ConsultDoctorFragment.class);
        AppTestSupport.waitFor("doctors", () -> AppTestSupport.texts(doctors).contains("王丽"));
        click(itemOf(find(doctors, "王丽")));
        WebX5Activity web = AppTestSupport.next(WebX5Activity.class);
        assertTrue(loadedUrl(web).endsWith("h5/doctor?id=1"));
        ((WebX5Activity.MyJavascriptInterface) shadowOf(webPage(web)).getJavascriptInterface("injectedObject"))
                .jumpPage("{\"page\":\"makeAppointment\",\"params\":{\"id\":\"1\"}}");

        // The jumpPage call above, made on the bridge object registered under the name
        // injectedObject, opens the form for doctor id 1.
        PhoneAppointActivity appoint = AppTestSupport.next(PhoneAppointActivity.class);
        AppTestSupport.waitFor("doctor shown", () -> AppTestSupport.texts(appoint.getWindow().getDecorView())
                .containsAll(Arrays.asList("王丽", "从业15", "深圳美丽医疗美容门诊部")));
        click(appoint.findViewById(R.id.tv_time));
        Dialog picker = ShadowDialog.getLatestDialog();
        List<NumberPicker> wheels = new ArrayList<>();
        wheels(picker.getWindow().getDecorView(), wheels);
        // Wheel 0 is moved two positions, matching the date two days ahead that is checked below;
        // wheel 1 at position 3 must yield the 12:00-13:00 slot.
        turn(wheels.get(0), 2);
        turn(wheels.get(1), 3);
        click(find(picker.getWindow().getDecorView(), "确定"));
        String time = ((TextView) appoint.findViewById(R.id.tv_time)).getText().toString();
        assertTrue(time, time.endsWith("日 12:00-13:00"));

        click(appoint.findViewById(R.id.tv_subject));
        ChoseSubjectSingleGridActivity subject = AppTestSupport.next(ChoseSubjectSingleGridActivity.class);
        AppTestSupport.waitFor("projects", () -> AppTestSupport.texts(subject.findViewById(R.id.rv)).contains("双眼皮"));
        click(itemOf(find(subject.findViewById(R.id.rv), "双眼皮")));
        // The chosen project reaches the form only through this hand-delivered result.
        shadowOf(appoint).receiveResult(subject.getIntent(), shadowOf(subject).getResultCode(), shadowOf(subject).getResultIntent());
        ((EditText) appoint.findViewById(R.id.tv_phone)).setText("13900000000");
        click(appoint.findViewById(R.id.btn_commit));
        AppTestSupport.next(OrderSuccessActivity.class);
        // userUuid is the login phone with a u prefix; type must be 1 and projectId 11.
        JsonObject stored = server.records("doctorAppoint").get(0);
        assertEquals("u13800000000", stored.get("userUuid").getAsString());
        assertEquals(1, stored.get("type").getAsInt());
        assertEquals(11, stored.get("projectId").getAsInt());
        // The expected date is today plus two, written year/month/day without zero padding; the
        // month gets +1 because Calendar.MONTH counts from 0.
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DATE, 2);
        JsonObject interview = stored.getAsJsonObject("interviewTime");
        assertEquals(day.get(Calendar.YEAR) + "/" + (day.get(Calendar.MONTH) + 1) + "/" + day.get(Calendar.DAY_OF_MONTH),
                interview.get("date").getAsString());
        assertEquals("12:00-13:00", interview.get("hour").getAsString());
        assertTrue(interview.get("week").getAsString().startsWith("星期"));

        // The fourth tab's appointment entry must list the booking with its doctor, project and
        // status.
        click(main.findViewById(R.id.tab_four));
        click(main.findViewById(R.id.layout_appiont));
        AppointListActivity list = AppTestSupport.next(AppointListActivity.class);
        AppTestSupport.waitFor("the appointment", () -> AppTestSupport.texts(list.getWindow().getDecorView())
                .containsAll(Arrays.asList("王丽", "双眼皮", "电话预约", "预约成功")));
    }

    @Test
    public void appointmentFormChecksPhoneAndProjectAndUnknownDoctor() {
        // The form is opened directly for doctor id 2, with no login.
        PhoneAppointActivity appoint = Robolectric.buildActivity(PhoneAppointActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PhoneAppointActivity.class).putExtra("String1", "2")).setup().get();
        AppTestSupport.waitFor("doctor shown", () -> AppTestSupport.texts(appoint.getWindow().getDecorView()).contains("陈明"));
        View commit = appoint.findViewById(R.id.btn_commit);
        // Each failed submit shows the message box and stores nothing; the checks run in this
        // order: phone empty, phone too short, then project missing.
        click(commit);
        assertTrue(message().contains(appoint.getString(R.string.t_phone_is_empty)));
        ((EditText) appoint.findViewById(R.id.tv_phone)).setText("1380000");
        click(commit);
        assertTrue(message().contains(appoint.getString(R.string.toast_phone_error)));
        ((EditText) appoint.findViewById(R.id.tv_phone)).setText("13900000000");
        click(commit);
        assertTrue(message().contains(appoint.getString(R.string.t_subject_is_empty)));
        // After the failures, the button must still be clickable and the form still open.
        assertTrue(commit.isClickable());
        assertFalse(appoint.isFinishing());
        assertTrue(server.records("doctorAppoint").isEmpty());

        // An id with no matching doctor must produce a toast instead of the form's details.
        Robolectric.buildActivity(PhoneAppointActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PhoneAppointActivity.class).putExtra("String1", "99")).setup();
        AppTestSupport.waitFor("unknown doctor", () -> "医生不存在".equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * Builds a fresh MainActivity and taps its third tab, which the tests use as the consult tab.
     */
    private static MainActivity consultTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.tab_three));
        return main;
    }

    /**
     * Every added hospital shares a province, city and district; only name, coordinates and score
     * vary, so the distance and score sorts depend on those alone.
     */
    private static JsonObject hospital(String name, double lat, double lon, double score) {
        JsonObject h = new JsonObject();
        h.addProperty("name", name);
        h.addProperty("province", "广东省");
        h.addProperty("city", "深圳市");
        h.addProperty("address", "南山区");
        h.addProperty("lat", lat);
        h.addProperty("lon", lon);
        h.addProperty("score", score);
        return h;
    }

    /** The view of the first fragment of the type under the activity's fragments. */
    private static View page(MainActivity main, Class<? extends Fragment> type) {
        return page(main.getSupportFragmentManager(), type);
    }

    /**
     * Searches depth-first through nested fragment managers. A matching fragment with a null view
     * yields null, so the search goes on to the next fragment.
     */
    private static View page(FragmentManager fm, Class<? extends Fragment> type) {
        for (Fragment f : fm.getFragments()) {
            View found = type.isInstance(f) ? f.getView() : page(f.getChildFragmentManager(), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static List<String> texts(RecyclerView rv, int position) {
        // The holder is null when the row is not laid out; an empty list is returned then, so wait
        // conditions just retry.
        RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(position);
        return holder == null ? new ArrayList<>() : AppTestSupport.texts(holder.itemView);
    }

    /** The system web view inside the detail screen's X5 web view (no X5 core here). */
    private static android.webkit.WebView webPage(WebX5Activity web) {
        // The X5 view is the layout's first child, and getView returns the system WebView inside
        // it, whose shadow records loaded URLs and JavaScript interfaces.
        return (android.webkit.WebView) ((com.tencent.smtt.sdk.WebView)
                ((ViewGroup) web.findViewById(R.id.layout)).getChildAt(0)).getView();
    }

    private static String loadedUrl(WebX5Activity web) {
        return shadowOf(webPage(web)).getLastLoadedUrl();
    }

    /** Drags the list up past its last row, as a user pulls for the next page. */
    private static void pullUp(SmartRefreshLayout layout, RecyclerView rv) {
        // Showing the last row first lets the layout treat the drag as a load-more pull.
        rv.scrollToPosition(rv.getAdapter().getItemCount() - 1);
        AppTestSupport.runFor(100);
        long t = SystemClock.uptimeMillis();
        float x = layout.getWidth() / 2f;
        float y = layout.getHeight() * 0.8f;
        // The touch starts at 80% of the height and moves up 30 px every 10 ms for ten steps, then
        // lifts at 120 ms, 300 px above the start.
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, y - i * 30, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, x, y - 300, 0));
    }

    /** Clicks as a user does: earlier taps have settled (ButterKnife drops taps until then). */
    private static void click(View v) {
        // Idling first lets pending posts and the tap debounce settle; idling after runs the work
        // the click posts.
        ShadowLooper.idleMainLooper();
        v.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** The text of the screen's message box (BaseActivity.toast), which then closes by itself. */
    private static List<String> message() {
        Dialog box = ShadowDialog.getLatestDialog();
        List<String> text = AppTestSupport.texts(box.getWindow().getDecorView());
        // Two seconds of main-looper time let the box close by itself, and the assert below checks
        // that it did.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(box.isShowing());
        return text;
    }

    /** Turns a picker wheel to a position as a fling does. */
    private static void turn(NumberPicker wheel, int value) {
        int old = wheel.getValue();
        wheel.setValue(value);
        // NumberPicker.setValue does not notify the listener, so the listener is called by hand
        // with the old and new values.
        shadowOf(wheel).getOnValueChangeListener().onValueChange(wheel, old, value);
    }

    private static void wheels(View v, List<NumberPicker> out) {
        // Pickers are collected depth-first, so index 0 is the first wheel in the layout.
        if (v instanceof NumberPicker) {
            out.add((NumberPicker) v);
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                wheels(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    private static View find(View v, String text) {
        // The whole text must match exactly; the first depth-first match is returned, or null when
        // none matches.
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The list row that holds the view. */
    private static View itemOf(View v) {
        // Walks up until the parent is a RecyclerView, so the view must sit inside one.
        while (!(v.getParent() instanceof RecyclerView)) {
            v = (View) v.getParent();
        }
        return v;
    }
}
