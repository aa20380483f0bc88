/*
 * Drives the main screen's publish menu for each kind of content (diary book, diary entry, post
 * and question) through taps under Robolectric. Every picker or chooser screen is answered by
 * handing its result back through the shadows. Each test then checks the record the test server
 * stored, the uploaded photo it serves back, the success screen and the user's own list.
 * Validation tests build a form alone and read the info dialog's message after each refused
 * submit. The helpers share one pattern: start a screen for a result, act in it, deliver the
 * result to the caller, then idle the main looper.
 */
package com.valvabex.zhixiaomei;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.valvabex.zhixiaomei.mvp.activity.ChoseDoctorActivity;
import com.valvabex.zhixiaomei.mvp.activity.ChoseHospitalActivity;
import com.valvabex.zhixiaomei.mvp.activity.ChoseSubjectSingleGridActivity;
import com.valvabex.zhixiaomei.mvp.activity.CreateDiaryBookActivity;
import com.valvabex.zhixiaomei.mvp.activity.MainActivity;
import com.valvabex.zhixiaomei.mvp.activity.MyResourceActivity;
import com.valvabex.zhixiaomei.mvp.activity.ReleaseSuccessActivity;
import com.valvabex.zhixiaomei.mvp.activity.UploadDiaryActivity;
import com.valvabex.zhixiaomei.mvp.activity.UploadPostActivity;
import com.valvabex.zhixiaomei.mvp.activity.UploadQuestActivity;
import com.valvabex.zhixiaomei.widget.MyEditTextGroup;
import com.valvabex.zhixiaomei.widget.MyTextViewGroup;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Consumer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Writing from the publish menu of the main screen: a diary book, a diary entry, a post and a
 * question, each with photos handed back as the picture selector does and uploaded through the
 * OSS SDK to the backend stand-in; then the success screen and the user's own lists.
 */
public class PublishTest extends AppTest {

    @Test
    public void createDiaryBookFromTheBookDialog() throws Exception {
        // Logs in first; the book is stored under u plus this phone.
        AppTestSupport.login("13800000000");
        // The diary screen opens only after the selector hands back photos, so compose passes one.
        UploadDiaryActivity diary = compose(R.id.btn_diary, UploadDiaryActivity.class, AppTestSupport.photo("entry.png", Color.BLUE));
        click(diary.findViewById(R.id.btn_diary));
        // The book dialog's create entry opens the book form.
        click(dialogShowing("选择日记本").findViewById(R.id.create_book));
        CreateDiaryBookActivity create = AppTestSupport.next(CreateDiaryBookActivity.class);
        ((MyEditTextGroup) create.findViewById(R.id.et_title)).getEditText().setText("鼻综合恢复记");
        click(create.findViewById(R.id.et_subject));
        // Each chooser is run from the intent the form started. Its first row gives subject 11,
        // hospital 1 and doctor 1, checked in the record below.
        choose(create, ChoseSubjectSingleGridActivity.class, a -> firstRow(a.findViewById(R.id.rv)));
        click(create.findViewById(R.id.et_hospital));
        choose(create, ChoseHospitalActivity.class, a -> firstRow(a.findViewById(R.id.rv)));
        click(create.findViewById(R.id.et_doctor));
        choose(create, ChoseDoctorActivity.class, a -> firstRow(a.findViewById(R.id.rv)));
        click(create.findViewById(R.id.et_time));
        // Submitting the time dialog as it opens takes its default time, which the record must
        // match as shown.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btnSubmit));
        LocalMedia before = AppTestSupport.photo("before.png", Color.GREEN);
        AppTestSupport.runFor(800); // the selector ignores an opening within 800 ms of the last
        click(addTile(create.findViewById(R.id.image_rv)));
        pick(create, before);
        click(create.findViewById(R.id.btn_commit));
        // The form finishes once the book is stored.
        AppTestSupport.waitFor("the book to be created", create::isFinishing);

        JsonObject book = last("diaryBook");
        assertEquals("鼻综合恢复记", book.get("title").getAsString());
        assertEquals("u13800000000", book.get("userUuid").getAsString());
        assertEquals(11, book.get("projectId").getAsInt());
        assertEquals(1, book.get("hospitalId").getAsInt());
        assertEquals(1, book.get("doctorId").getAsInt());
        // operationTime is stored exactly as the form shows it on the right of the time field.
        assertEquals(((MyTextViewGroup) create.findViewById(R.id.et_time)).getTextRight(), book.get("operationTime").getAsString());
        assertServed(book, before);
        assertEquals("日记本创建成功", ShadowToast.getTextOfLatestToast());

        // Reopening the dialog lists the books again, and the new title must be among them.
        click(diary.findViewById(R.id.btn_diary));
        AppTestSupport.waitFor("the new book in the book dialog", () -> AppTestSupport.texts(
                ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("鼻综合恢复记"));
    }

    @Test
    public void writeDiaryEntryIntoABook() throws Exception {
        // A second user, whose seeded book is offered in the dialog.
        AppTestSupport.login("13900000001");
        LocalMedia shot = AppTestSupport.photo("day10.png", Color.YELLOW);
        UploadDiaryActivity diary = compose(R.id.btn_diary, UploadDiaryActivity.class, shot);
        ((EditText) diary.findViewById(R.id.et_title)).setText("术后第十天");
        ((EditText) diary.findViewById(R.id.et_content)).setText("几乎看不出痕迹了");
        click(diary.findViewById(R.id.btn_diary));
        // Waiting for the book's title means the dialog's list has loaded.
        Dialog books = dialogShowing("我的双眼皮恢复日记");
        firstRow(books.findViewById(R.id.book_rv));
        click(books.findViewById(R.id.btn_commit));
        // Choosing a book names it on the entry screen.
        assertEquals("我的双眼皮恢复日记", ((TextView) diary.findViewById(R.id.tv_diary)).getText().toString());
        click(diary.findViewById(R.id.btn_commit));
        AppTestSupport.next(ReleaseSuccessActivity.class);

        JsonObject entry = last("diary");
        // The seeded book has id 1.
        assertEquals(1, entry.get("bookId").getAsInt());
        assertEquals("几乎看不出痕迹了", entry.get("content").getAsString());
        assertServed(entry, shot);
        // The user's diary list shows the book with its entry count, which includes the new entry.
        assertTrue(mine("diary").containsAll(Arrays.asList("我的双眼皮恢复日记", "共2篇")));
    }

    @Test
    public void publishPostWithPlaceAndTopic() throws Exception {
        AppTestSupport.login("13800000000");
        // Location as comma-separated latitude, longitude, province, city and district; the post's
        // stored area and city come from it, as checked below.
        System.setProperty("zhixiaomei.location", "22.5405,113.9530,广东省,深圳市,南山区");
        LocalMedia shot = AppTestSupport.photo("post.png", Color.MAGENTA);
        UploadPostActivity post = compose(R.id.btn_post, UploadPostActivity.class, shot);
        ((EditText) post.findViewById(R.id.et_title)).setText("水光针第二次");
        ((EditText) post.findViewById(R.id.et_content)).setText("这次几乎不疼");
        click(post.findViewById(R.id.add_subject));
        choose(post, ChoseSubjectSingleGridActivity.class, a -> firstRow(a.findViewById(R.id.rv)));
        AppTestSupport.located();
        click(post.findViewById(R.id.add_address));
        Dialog places = dialogShowing("科兴科学园");
        // Nearby places come in name and street pairs, in the order listed.
        assertEquals(Arrays.asList("深圳美丽医疗美容门诊部", "科技园南路88号", "科技园地铁站", "深南大道与科苑路交汇处",
                "科兴科学园", "科苑路15号"), AppTestSupport.texts(places.findViewById(R.id.address_rv)));
        EditText word = places.findViewById(R.id.ed_word);
        // A word with no nearby match shows the empty view; a matching word filters the list and
        // hides the empty view.
        word.setText("徐家汇");
        AppTestSupport.waitFor("nothing near", () -> places.findViewById(R.id.layout_empty).getVisibility() == View.VISIBLE);
        word.setText("地铁");
        AppTestSupport.waitFor("the station", () -> places.findViewById(R.id.layout_empty).getVisibility() == View.GONE
                && AppTestSupport.texts(places.findViewById(R.id.address_rv)).get(0).equals("科技园地铁站"));
        // Tapping a place puts its name on the post.
        firstRow(places.findViewById(R.id.address_rv));
        assertEquals("科技园地铁站", ((TextView) post.findViewById(R.id.tv_address)).getText().toString());
        // The join button opens the topic dialog, which uses the same address_rv list id.
        click(post.findViewById(R.id.btn_join));
        Dialog topics = dialogShowing("水光针到底值不值");
        firstRow(topics.findViewById(R.id.address_rv));
        click(topics.findViewById(R.id.btn_commit));
        click(post.findViewById(R.id.btn_commit));
        AppTestSupport.next(ReleaseSuccessActivity.class);

        JsonObject card = last("card");
        assertEquals("水光针第二次", card.get("title").getAsString());
        // Topic and project ids are stored as JSON arrays of one.
        assertEquals("[1]", card.get("topicId").toString());
        assertEquals("[11]", card.get("projectId").toString());
        // address holds the district from the location, not the chosen place's name.
        assertEquals("南山区", card.get("address").getAsString());
        assertEquals("南山区", card.get("area").getAsString());
        assertEquals("深圳市", card.get("city").getAsString());
        assertServed(card, shot);
        // New posts list as published and awaiting review.
        assertTrue(mine("post").containsAll(Arrays.asList("水光针第二次", "已发布，待审核")));
    }

    @Test
    public void askQuestionThenGoBackFromTheSuccessScreen() throws Exception {
        AppTestSupport.login("13800000000");
        LocalMedia shot = AppTestSupport.photo("nose.png", Color.RED);
        UploadQuestActivity quest = compose(R.id.btn_quest, UploadQuestActivity.class, shot);
        ((EditText) quest.findViewById(R.id.et_title)).setText("鼻综合多久消肿");
        ((EditText) quest.findViewById(R.id.et_content)).setText("术后第三周还有点肿");
        click(quest.findViewById(R.id.add_subject));
        choose(quest, ChoseSubjectSingleGridActivity.class, a -> firstRow(a.findViewById(R.id.rv)));
        click(quest.findViewById(R.id.btn_commit));
        ReleaseSuccessActivity done = AppTestSupport.next(ReleaseSuccessActivity.class);
        // The question screen finishes as the success screen opens.
        assertTrue(quest.isFinishing());

        JsonObject problem = last("problem");
        assertEquals("鼻综合多久消肿", problem.get("title").getAsString());
        // A new question is stored with state 1.
        assertEquals(1, problem.get("state").getAsInt());
        assertServed(problem, shot);
        assertTrue(mine("quest").containsAll(Arrays.asList("鼻综合多久消肿", "已发布，待审核")));

        // Back closes the success screen and leaves the main screen, kept by compose, running.
        click(done.findViewById(R.id.btn_back));
        assertTrue(done.isFinishing());
        assertFalse(main.isFinishing());
    }

    @Test
    public void questionWithoutPhotosIsStoredWithoutPictures() throws Exception {
        AppTestSupport.login("13800000000");
        // Built alone rather than through the publish menu, so no photos are handed in.
        UploadQuestActivity quest = Robolectric.buildActivity(UploadQuestActivity.class).setup().get();
        click(quest.findViewById(R.id.btn_commit));
        // The title is checked first; content typed with it passes, and then the project is
        // checked.
        assertEquals("请输入标题", message());
        ((EditText) quest.findViewById(R.id.et_title)).setText("双眼皮能维持多久");
        ((EditText) quest.findViewById(R.id.et_content)).setText("埋线和全切有区别吗");
        click(quest.findViewById(R.id.btn_commit));
        assertEquals("请选择项目", message());
        click(quest.findViewById(R.id.add_subject));
        choose(quest, ChoseSubjectSingleGridActivity.class, a -> firstRow(a.findViewById(R.id.rv)));
        click(quest.findViewById(R.id.btn_commit));
        AppTestSupport.next(ReleaseSuccessActivity.class);
        JsonObject problem = last("problem");
        assertEquals("双眼皮能维持多久", problem.get("title").getAsString());
        // With no photos the record has a zero count and no pic field at all.
        assertEquals(0, problem.get("picCount").getAsInt());
        assertNull(problem.get("pic"));
    }

    @Test
    public void diaryBookFormChecksItsFieldsInOrder() {
        // Checks run title, operation time, then doctor; each message is read from the info dialog
        // as it appears.
        CreateDiaryBookActivity create = Robolectric.buildActivity(CreateDiaryBookActivity.class).setup().get();
        click(create.findViewById(R.id.btn_commit));
        assertEquals("请输入标题", message());
        EditText title = ((MyEditTextGroup) create.findViewById(R.id.et_title)).getEditText();
        // Twelve characters are cut to the first ten as they are typed.
        title.setText("一二三四五六七八九十十一");
        assertEquals("一二三四五六七八九十", title.getText().toString());
        click(create.findViewById(R.id.btn_commit));
        assertEquals("请选择手术时间", message());
        click(create.findViewById(R.id.et_time));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btnSubmit));
        click(create.findViewById(R.id.btn_commit));
        assertEquals("请选择医生", message());
        AppTestSupport.runFor(1500); // the toast helper shows nothing within 1.5 s of its last toast
        click(create.findViewById(R.id.et_doctor));
        // Without a hospital the doctor field only toasts and starts no chooser.
        assertEquals("请先选择医院", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(create).getNextStartedActivityForResult());
    }

    @Test
    public void diaryEntryAsksForContentThenABook() throws Exception {
        // The photos that compose would hand in are passed in the bean extra.
        Intent intent = new Intent().putParcelableArrayListExtra("bean", new ArrayList<>(Arrays.asList(AppTestSupport.photo("x.png", Color.GRAY))));
        UploadDiaryActivity diary = Robolectric.buildActivity(UploadDiaryActivity.class, intent).setup().get();
        ((EditText) diary.findViewById(R.id.et_title)).setText("第一天");
        click(diary.findViewById(R.id.btn_commit));
        assertEquals("请输入内容", message());
        ((EditText) diary.findViewById(R.id.et_content)).setText("有点肿");
        click(diary.findViewById(R.id.btn_commit));
        assertEquals("请选择日记本", message());
        // Neither refused submit stored an entry; the one record is the seeded one.
        assertEquals(1, server.records("diary").size());
    }

    // ---------------------------------------------------------------- helpers

    private MainActivity main;

    /** Opens the main screen's publish menu, taps the entry and hands back photos as the picture selector does. */
    private <T extends Activity> T compose(int entry, Class<T> screen, LocalMedia... photos) {
        // Kept in the field so a test can check the main screen after the flow.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.add_btn));
        // The publish menu is a popup window; the entry id picks which form follows the selector.
        click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(entry));
        // The entry tap started the picture selector for a result from the main screen; answering
        // it opens the form.
        pick(main, photos);
        return AppTestSupport.next(screen);
    }

    /** Answers the picture selector the caller opened with the chosen photos, as the selector does. */
    private static void pick(Activity caller, LocalMedia... photos) {
        ShadowActivity.IntentForResult request = shadowOf(caller).getNextStartedActivityForResult();
        // Fails if the caller started anything other than the selector.
        assertEquals("com.luck.picture.lib.PictureSelectorActivity", request.intent.getComponent().getClassName());
        shadowOf(caller).receiveResult(request.intent, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(Arrays.asList(photos))));
    }

    /** Starts the chooser the caller opened for a result, lets the user tap in it and hands its result back. */
    private static <T extends Activity> void choose(Activity caller, Class<T> type, Consumer<T> tap) {
        ShadowActivity.IntentForResult request = shadowOf(caller).getNextStartedActivityForResult();
        assertEquals(type.getName(), request.intent.getComponent().getClassName());
        // Built from the caller's request intent, so it sees the same extras.
        T chooser = Robolectric.buildActivity(type, request.intent).setup().get();
        tap.accept(chooser);
        // The tap must set a result and finish the chooser.
        assertTrue(chooser.isFinishing());
        shadowOf(caller).receiveResult(request.intent, shadowOf(chooser).getResultCode(), shadowOf(chooser).getResultIntent());
        // Lets the caller apply the result before the test reads it.
        ShadowLooper.idleMainLooper();
    }

    private static void click(View view) {
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Taps the first row of a list once the server's rows are shown. */
    private static void firstRow(RecyclerView list) {
        // Rows come from the server, so the list may still be empty at first.
        AppTestSupport.waitFor("rows of a list", () -> list.getChildCount() > 0);
        click(list.getChildAt(0));
    }

    private static View addTile(RecyclerView images) {
        // The add tile comes after the photos, as the last child.
        return images.getChildAt(images.getChildCount() - 1).findViewById(R.id.iv_image);
    }

    /** The latest dialog, once it shows the text. */
    private static Dialog dialogShowing(String text) {
        // Each poll reads the latest dialog anew, so an older dialog with other text doesn't
        // count.
        AppTestSupport.waitFor("a dialog showing " + text, () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().isShowing()
                && AppTestSupport.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(text));
        return ShadowDialog.getLatestDialog();
    }

    /** The message the screen's info dialog shows; then lets it close as it does after 2 s. */
    private static String message() {
        // Reads at once, so the click that raised the dialog must already have idled; the 2.1 s
        // idle outlasts the dialog's 2 s timer.
        String text = ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.txt_msg)).getText().toString();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        return text;
    }

    /** The texts of the user's own list (MeFragment's entries: diary, post, quest). */
    private static List<String> mine(String which) {
        // String1 names which of the user's lists to open.
        Activity list = Robolectric.buildActivity(MyResourceActivity.class,
                new Intent().putExtra("String1", which)).setup().get();
        // Waits for at least one row, then returns every text on the screen, titles and labels
        // alike.
        AppTestSupport.waitFor("rows of my " + which, () -> ((RecyclerView) list.findViewById(R.id.rv)).getChildCount() > 0);
        return AppTestSupport.texts(list.getWindow().getDecorView());
    }

    private JsonObject last(String kind) {
        List<JsonObject> all = server.records(kind);
        // Throws if no record of this kind exists.
        return all.get(all.size() - 1);
    }

    /** The record's first picture is the photo as uploaded, served back at its stored address. */
    private static void assertServed(JsonObject record, LocalMedia photo) throws Exception {
        JsonObject pic = record.getAsJsonArray("pic").get(0).getAsJsonObject();
        // The record keeps the photo's width, 40.
        assertEquals(40, pic.get("width").getAsInt());
        ByteArrayOutputStream got = new ByteArrayOutputStream();
        // Downloads what the stored URL serves and compares it byte for byte with the local file
        // the photo came from.
        try (InputStream in = new URL(pic.get("url").getAsString()).openStream()) {
            byte[] buf = new byte[4096];
            // read returns -1 at end of stream, which ends the loop.
            for (int n; (n = in.read(buf)) > 0; ) {
                got.write(buf, 0, n);
            }
        }
        assertArrayEquals(Files.readAllBytes(new File(photo.getPath()).toPath()), got.toByteArray());
    }
}
