/*
 * Checks the app's start from the launcher intent. With no saved login, the splash leads to
 * MainActivity, whose home tab must show the title of a card record the server holds. With a saved
 * login, the app logs in again on start and the Me tab shows the user.
 */
package com.valvabex.zhixiaomei;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.JsonObject;
import com.valvabex.zhixiaomei.bean.User;
import com.valvabex.zhixiaomei.mvp.activity.MainActivity;
import com.valvabex.zhixiaomei.mvp.activity.WelcomeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

/**
 * The app's start: the launcher screen from the manifest runs through the splash to MainActivity,
 * whose first tab shows records from the backend stand-in.
 */
public class StartTest extends AppTest {

    @Test
    public void cleanStartReachesHomeFeedWithServerRecords() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // The manifest's launcher entry must be WelcomeActivity, so the test starts the same
        // screen the system would.
        assertEquals(WelcomeActivity.class.getName(), launch.getComponent().getClassName());
        Robolectric.buildActivity(WelcomeActivity.class, launch).setup();
        // Gives the splash 2.5 s of main-looper time before MainActivity is expected.
        AppTestSupport.runFor(2500);

        Activity main = AppTestSupport.next(MainActivity.class);
        List<JsonObject> cards = server.records("card");
        // One card's title on screen is enough; the order and count of the feed are not checked.
        AppTestSupport.waitFor("a stored post on the home tab", () -> {
            List<String> texts = AppTestSupport.texts(main.getWindow().getDecorView());
            for (JsonObject card : cards) {
                if (texts.contains(card.get("title").getAsString())) {
                    return true;
                }
            }
            return false;
        });
        assertTrue(AppTestSupport.texts(main.getWindow().getDecorView()).contains("首页"));
    }

    @Test
    public void savedLoginLogsInAgainAndMeTabShowsUser() throws Exception {
        // The token from the first login is kept to compare against the one after the restart.
        String firstToken = AppTestSupport.login("13800000000").getAccess_token();
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Robolectric.buildActivity(WelcomeActivity.class, launch).setup();
        AppTestSupport.runFor(2500);

        Activity main = AppTestSupport.next(MainActivity.class);
        User user = User.load();
        assertEquals("u13800000000", user.getUuid());
        // A different token shows that the start logged in again rather than reusing the stored
        // token.
        assertNotEquals(firstToken, user.getAccess_token());
        // tab_four is the Me tab.
        main.findViewById(R.id.tab_four).performClick();
        AppTestSupport.waitFor("the user on the Me tab",
                () -> AppTestSupport.texts(main.getWindow().getDecorView()).contains("小美"));
    }
}
