/*
 * Drives the chat screens end to end under Robolectric. A helper opens the customer-service chat
 * through the goods page's JavaScript bridge, and a depth-first view search finds the input, the
 * send button and the conversation rows. The first test logs in and waits for the IM SDK to report
 * logged-in before it opens the chat. The second test shows what happens otherwise: without an IM
 * session the chat finishes and the login screen opens. The first test reuses one conversation
 * row, first clicking it to reopen the chat and then long-pressing it to delete, so those steps
 * must stay in that order.
 */
package com.valvabex.zhixiaomei;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.tencent.imsdk.v2.V2TIMManager;
import com.valvabex.zhixiaomei.mvp.activity.ChatActivity;
import com.valvabex.zhixiaomei.mvp.activity.LoginActivity;
import com.valvabex.zhixiaomei.mvp.activity.MessageIMActivity;
import com.valvabex.zhixiaomei.mvp.activity.WebX5Activity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Chat through the IM stand-in: the goods page's customer-service link opens a chat, a sent
 * message shows in it and in the conversation list, which opens and deletes the conversation.
 */
public class ChatTest extends AppTest {

    @Test
    public void messageToServiceShowsInChatAndConversationList() {
        AppTestSupport.login("13800000000");
        // Opening the chat before this status is reached would take the no-session path that the
        // second test checks.
        AppTestSupport.waitFor("IM login", () ->
                V2TIMManager.getInstance().getLoginStatus() == V2TIMManager.V2TIM_STATUS_LOGINED);
        ChatActivity chat = openServiceChat();
        View root = chat.getWindow().getDecorView();
        assertTrue(AppTestSupport.texts(root).contains("在线客服"));
        EditText input = find(root, EditText.class);
        input.setText("请问水光针多少钱");
        find(root, Button.class).performClick();
        AppTestSupport.waitFor("the sent message", () -> AppTestSupport.texts(root).contains("请问水光针多少钱"));
        // An emptied input shows that the send handler took the text.
        assertEquals("", input.getText().toString());

        // The list loads its conversations asynchronously, so the checks below wait on its text
        // instead of reading it at once.
        MessageIMActivity list = Robolectric.buildActivity(MessageIMActivity.class).setup().get();
        View conversations = list.findViewById(R.id.conversation_layout);
        AppTestSupport.waitFor("the conversation", () -> AppTestSupport.texts(conversations).contains("在线客服"));
        // Child 0 is expected to be the only conversation, the one the send above created.
        View row = ((ViewGroup) find(conversations, androidx.recyclerview.widget.RecyclerView.class)).getChildAt(0);
        row.performClick();
        ChatActivity reopened = AppTestSupport.next(ChatActivity.class);
        assertTrue(AppTestSupport.texts(reopened.getWindow().getDecorView()).contains("请问水光针多少钱"));

        // The long press goes to the same row after the reopen, and the menu it raises is read as
        // the application's latest popup window.
        row.performLongClick();
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView actions = menu.getContentView().findViewById(R.id.pop_menu_list);
        // Menu position 1 must be the delete action, because the same position is clicked next.
        assertEquals("删除聊天", ((android.widget.TextView) find(actions.getAdapter().getView(1, null, actions),
                android.widget.TextView.class)).getText().toString());
        // The list's item click listener receives position 1 even though the view argument is
        // null.
        actions.performItemClick(null, 1, 1);
        AppTestSupport.waitFor("deletion", () -> !AppTestSupport.texts(conversations).contains("在线客服"));
    }

    @Test
    public void chatWithoutImSessionSendsUserToLogin() {
        ChatActivity chat = openServiceChat();
        // No login precedes this test, so the IM status is not logged-in.
        assertEquals("登录信息过期，请重新登录", ShadowToast.getTextOfLatestToast());
        assertTrue(chat.isFinishing());
        assertFalse(AppTestSupport.next(LoginActivity.class).isFinishing());
    }

    /** The goods page's bridge call for the customer service, as the H5 page makes it. */
    private static ChatActivity openServiceChat() {
        // The String1 extra carries the page URL, here the goods page for id 1.
        WebX5Activity page = Robolectric.buildActivity(WebX5Activity.class,
                new Intent().putExtra("String1", Constant.getBaseUrlH5() + Constant.GOOD_URL + "1")).setup().get();
        // The bridge method is called directly with the JSON the H5 page passes, so no script
        // runs.
        page.new MyJavascriptInterface(page).jumpPage("{\"page\":\"message\"}");
        return AppTestSupport.next(ChatActivity.class);
    }

    /** The first view of the type under root, depth first. */
    private static <T extends View> T find(View root, Class<T> type) {
        // The root is checked before its children, so a matching ViewGroup wins over its
        // descendants; the method returns null when nothing matches.
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
