/*
 * Tests chat between members using the stub backend and the chat client. Each logIn switches the
 * whole app to another member, so one test can play both sides of a conversation. Views inside the
 * chat container are found by type, taking the first match in a depth-first search.
 */
package com.fenraria.streetsport.activity.chat;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.fenraria.streetsport.R;
import com.fenraria.streetsport.StubBackend;
import com.fenraria.streetsport.activity.own.recentchat.RecentContactActivity;
import com.fenraria.streetsport.util.SM;
import com.google.gson.JsonObject;
import com.hyphenate.chat.EMClient;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static com.fenraria.streetsport.StubBackend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ChatTest {
    @ClassRule
    public static StubBackend backend = new StubBackend();

    private final Application app = RuntimeEnvironment.getApplication();

    /** The member logs in to the app (its token) and to the chat, as LoginActivity does. */
    private void logIn(String id) {
        // A second logIn adds another session row and overwrites the saved ID and Token, so the
        // app switches to that member within one test.
        String token = "token-" + id;
        JsonObject session = new JsonObject();
        session.addProperty("token", token);
        session.addProperty("member_id", id);
        backend.server.store.table("sessions").add(session);
        SM.spSaveString(app, "ID", id);
        SM.spSaveString(app, "Token", token);
        // The chat client logs in with an empty password and no callback, so the test does not
        // wait for the call's result.
        EMClient.getInstance().login(id, "", null);
    }

    private static <T extends Activity> T open(Intent intent) throws ClassNotFoundException {
        @SuppressWarnings("unchecked")
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private Intent chat(String userId, int chatType) {
        return new Intent(app, ChatActivity.class).putExtra("userId", userId).putExtra("chatType", chatType);
    }

    /**
     * Searches depth first, children in order, and returns the first view of the type; the root
     * itself counts, and null means there is none.
     */
    private static <T extends View> T find(View root, Class<T> type) {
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

    private static void send(Activity chat, String text) {
        View root = chat.findViewById(R.id.container);
        find(root, EditText.class).setText(text);
        // The first Button found in the container is taken as the send button.
        find(root, Button.class).performClick();
    }

    private static String row(ListView list, int position) {
        View view = list.getAdapter().getView(position, null, list);
        // A row may itself be the text view; otherwise its first text view in depth-first order is
        // read.
        TextView text = view instanceof TextView ? (TextView) view : find(view, TextView.class);
        return text.getText().toString();
    }

    /** The position of the conversation with the given member or group. */
    private static int conversationWith(ListView list, String id) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Conversation rows start with the id and a newline, so matching on id plus newline
            // keeps id 1 from matching 12.
            if (row(list, i).startsWith(id + "\n")) {
                return i;
            }
        }
        return -1;
    }

    @Test
    public void aMessageReachesTheOtherMembersRecentChats() throws Exception {
        logIn("1");
        Activity chat = open(chat("2", 1));
        ListView messages = find(chat.findViewById(R.id.container), ListView.class);
        // A message of only spaces is not sent, so the list stays empty.
        send(chat, "  ");
        assertEquals(0, messages.getAdapter().getCount());
        send(chat, "你好");
        assertEquals("1: 你好", row(messages, 0));

        logIn("2");
        RecentContactActivity recent = open(new Intent(app, RecentContactActivity.class));
        ListView conversations = find(recent.findViewById(R.id.ly_content), ListView.class);
        int withOne = conversationWith(conversations, "1");
        // The unread count shows in brackets after the last message until the conversation is
        // opened.
        assertEquals("1\n你好  (1)", row(conversations, withOne));
        // A null view is passed; the list's click listener still gets the position, with id 0.
        conversations.performItemClick(null, withOne, 0);
        Activity reply = open(shadowOf(recent).getNextStartedActivity());
        assertEquals("1: 你好", row(find(reply.findViewById(R.id.container), ListView.class), 0));
        // Opening the chat marks it read, so the same row loses its count.
        assertEquals("1\n你好", row(conversations, withOne));
    }

    @Test
    public void aTeamsGroupChatShowsItsLogoAndMembers() throws Exception {
        logIn("1");
        // Changes made directly in the stub store show in its next response, without restarting
        // the server.
        backend.server.store.find("teams", "team_id", "1").addProperty("team_logo", "uploads/team-1.png");
        open(new Intent(app, RecentContactActivity.class));
        // The recent chats screen keeps each group's logo path in saved preferences under the
        // group id.
        waitFor(() -> SM.spLoadString(app, "g-team-1").equals("uploads/team-1.png"));

        Activity group = open(chat("g-team-1", 2));
        send(group, "周六集合");
        // The first text view in the container opens the group's member list.
        find(group.findViewById(R.id.container), TextView.class).performClick();
        EmMembersActivity members = open(shadowOf(group).getNextStartedActivity());
        ListView list = (ListView) members.findViewById(R.id.listView1);
        // The list has two members once the stub backend answers; the second row shows the other
        // member's name.
        waitFor(() -> list.getAdapter().getCount() == 2);
        assertEquals("小美", row(list, 1));

        logIn("2");
        Activity same = open(chat("g-team-1", 2));
        assertEquals("1: 周六集合", row(find(same.findViewById(R.id.container), ListView.class), 0));
    }

    @Test
    public void aMembersProfileLeadsToChatReportAndTheAvatar() throws Exception {
        logIn("1");
        // The avatar path is set in the store before the profile loads, so the profile's request
        // returns it.
        backend.server.store.find("members", "member_id", "2").addProperty("member_face", "uploads/face-2.png");
        Activity profile = open(new Intent(app, PerssonInfoActivity.class).putExtra("userId", "2"));
        TextView name = (TextView) profile.findViewById(R.id.txt_name);
        waitFor(() -> name.getText().toString().equals("小美"));
        assertEquals("女", ((TextView) profile.findViewById(R.id.txt_sex)).getText().toString());

        profile.findViewById(R.id.txt_chat).performClick();
        Intent toChat = shadowOf(profile).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), toChat.getComponent().getClassName());
        assertEquals("2", toChat.getStringExtra("userId"));
        // Each of the report and avatar taps starts one activity, so the next started intent is
        // read after each tap, in order.
        profile.findViewById(R.id.txt_report).performClick();
        assertEquals("2", shadowOf(profile).getNextStartedActivity().getStringExtra("user_id"));
        profile.findViewById(R.id.img_head).performClick();
        assertEquals("uploads/face-2.png",
                shadowOf(profile).getNextStartedActivity().getStringArrayExtra("image_urls")[0]);
    }

    @Test
    public void reportAMember() throws Exception {
        logIn("1");
        Activity report = open(new Intent(app, ReportUserActivity.class).putExtra("user_id", "2"));
        // An empty report only shows a toast.
        report.findViewById(R.id.txt_submit).performClick();
        assertEquals("请输入举报内容", ShadowToast.getTextOfLatestToast());
        ((EditText) report.findViewById(R.id.edt_info)).setText("恶意爽约");
        report.findViewById(R.id.txt_submit).performClick();
        // The screen finishes once the backend has stored the report, which is then looked up by
        // the reported member's id.
        waitFor(report::isFinishing);
        JsonObject stored = backend.server.store.find("member_reports", "to_member_id", "2");
        assertEquals("恶意爽约", stored.get("report").getAsString());
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("感谢"));
    }
}
