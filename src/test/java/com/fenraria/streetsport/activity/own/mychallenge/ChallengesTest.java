/*
 * Drives the challenge screens under Robolectric against a stub backend, checking both what the
 * screens show and the rows the stub keeps. The helpers post raw JSON to member endpoints as any
 * member, create a challenge from team 1 to team 2, read a challenge's status straight from the
 * store, and open the detail screen as one captain. The tests follow one challenge through the
 * statuses the code observes: 0 after sending, 1 after the receiver agrees, 3 after the sender
 * starts play, 5 after a score is entered, 6 after it is confirmed and 7 after it is refused. One
 * backend serves the whole class, so rows left by earlier tests remain, and counts are taken
 * relative to the store rather than fixed.
 */
package com.fenraria.streetsport.activity.own.mychallenge;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioGroup;

import com.fenraria.streetsport.R;
import com.fenraria.streetsport.StubBackend;
import com.fenraria.streetsport.activity.own.ChooseMyTeamActivity;
import com.fenraria.streetsport.activity.team.TeamInfoActivity;
import com.fenraria.streetsport.activity.team.WarActivity;
import com.fenraria.streetsport.http.ApiSite;
import com.fenraria.streetsport.util.SM;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import static com.fenraria.streetsport.Screens.logIn;
import static com.fenraria.streetsport.Screens.open;
import static com.fenraria.streetsport.Screens.row;
import static com.fenraria.streetsport.Screens.scrollToEnd;
import static com.fenraria.streetsport.Screens.started;
import static com.fenraria.streetsport.Screens.tap;
import static com.fenraria.streetsport.Screens.text;
import static com.fenraria.streetsport.StubBackend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ChallengesTest {
    /**
     * Created once for the class, so its store keeps every challenge and team change across the
     * test methods; the tests measure sizes before acting instead of assuming empty tables.
     */
    @ClassRule
    public static StubBackend backend = new StubBackend();

    /**
     * Context used to build the intents and to write the shared-preference flags.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /** What an endpoint of the stub backend answers the member. */
    private static JsonObject call(String endpoint, String memberId, String json) throws Exception {
        // Gson's parseString reads leniently, which is why callers can pass single-quoted strings
        // and unquoted keys.
        JsonObject body = JsonParser.parseString(json).getAsJsonObject();
        // The member is named only by a token built from his id, so a test can act as either
        // captain without going through the screens.
        body.addProperty("token", "token-" + memberId);
        // A fresh client makes a blocking POST to member/<endpoint>.html; a missing or non-JSON
        // answer throws and fails the test.
        String answer = new OkHttpClient().newCall(new Request.Builder()
                .url(ApiSite.commonUrl_pic + "member/" + endpoint + ".html")
                .post(RequestBody.create(MediaType.parse("application/json"), body.toString())).build())
                .execute().body().string();
        // The whole answer is returned, and callers read "status", "message" or a list from it.
        return JsonParser.parseString(answer).getAsJsonObject();
    }

    /** Captain 1's 闪电队 challenges captain 2's 火箭队, as WarActivity sends it; the challenge's id. */
    private static String challenge() throws Exception {
        // Member 2 is logged in before member 1, so member 1 is the last login when the request is
        // sent.
        logIn(backend, "2");
        logIn(backend, "1");
        // Fields as the challenge form sends them: team 1 against team 2, pay type 1, and a play
        // time before which the limit falls.
        call("send_apply_team_challenge", "1", "{challenge_auto_team_id:'1', challenge_pasv_team_id:'2', challenge_auto_clothes_color:'红色',"
                + " challenge_is_court:'1', challenge_address:'黄龙体育中心', challenge_pay_type:'1', challenge_time_ing:'2026-12-20 15:00:00',"
                + " challenge_time_limit:'2026-12-19 12:00:00', challenge_telephone:'13800000001'}");
        // The new id is read from the last row of the table, which relies on the stub appending
        // challenges in order.
        java.util.List<JsonObject> all = backend.server.store.table("challenges");
        return all.get(all.size() - 1).get("challenge_id").getAsString();
    }

    /**
     * Reads the status from the store rather than through the app, so waitFor can poll for a
     * transition.
     */
    private static String status(String id) {
        return backend.server.store.find("challenges", "challenge_id", id).get("challenge_status").getAsString();
    }

    /** The captain opens the challenge from his side ("1" sent, "2" received). */
    private ChallengeDetailActivity detail(String memberId, String id, String side) throws Exception {
        // Logs in first so the screen loads under that captain's session.
        logIn(backend, memberId);
        ChallengeDetailActivity detail = open(new Intent(app, ChallengeDetailActivity.class)
                .putExtra("challenge_id", id).putExtra("type", side));
        // txt_name is filled only when the load answer arrives, so later visibility checks see the
        // loaded status and not the empty layout.
        waitFor(() -> !text(detail, R.id.txt_name).isEmpty());
        return detail;
    }

    /**
     * Item indexes count from 0, so pick(1) chooses the second entry of the newest list dialog.
     */
    private static void pick(int item) {
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(item);
    }

    @Test
    public void aCaptainChallengesAnotherTeamFromItsDetail() throws Exception {
        // Member 1 views team 2; the war button opens a form prefilled with his own team 闪电队 and
        // its colour 红色.
        logIn(backend, "1");
        TeamInfoActivity team = open(new Intent(app, TeamInfoActivity.class).putExtra("team_id", "2"));
        waitFor(() -> text(team, R.id.txt_team_name).equals("火箭队"));
        tap(team, R.id.txt_war);
        // The screen is started only after the tap's work completes, so the test waits for the
        // pending intent.
        waitFor(() -> shadowOf(team).peekNextStartedActivity() != null);
        WarActivity war = open(started(team, WarActivity.class));
        assertEquals("闪电队", text(war, R.id.txt_name));
        waitFor(() -> text(war, R.id.txt_choose_color).equals("红色"));
        tap(war, R.id.ly_choose_team);
        // Choosing a team passes the captain's own team id under "Team_id", with a capital T.
        assertEquals("1", started(war, ChooseMyTeamActivity.class).getStringExtra("Team_id"));

        tap(war, R.id.txt_choose_stadium);
        // The second court option and the second pay option; the stored pay type "1" asserted at
        // the end comes from the second pick.
        pick(1);
        tap(war, R.id.txt_pay_type);
        pick(1);
        ((EditText) war.findViewById(R.id.edt_address)).setText("黄龙体育中心");
        tap(war, R.id.submit_war);
        // A submit without a time is refused with a toast and no row is added; the time pickers
        // are used only after this.
        waitFor(() -> "请选择挑战时间".equals(ShadowToast.getTextOfLatestToast()));
        tap(war, R.id.txt_time);
        // Accepts the date dialog with its preset value; the same is done for the deadline.
        tap(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE));
        tap(war, R.id.txt_end_time);
        tap(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE));
        ((EditText) war.findViewById(R.id.edt_tel)).setText("13800000001");
        // Counted before the submit, so the new row is expected at index before whatever earlier
        // tests stored.
        int before = backend.server.store.table("challenges").size();
        tap(war, R.id.submit_war);
        waitFor(() -> backend.server.store.table("challenges").size() == before + 1);
        JsonObject sent = backend.server.store.table("challenges").get(before);
        assertEquals("2", sent.get("challenge_pasv_team_id").getAsString());
        assertEquals("0", sent.get("challenge_status").getAsString());
        assertEquals("1", sent.get("challenge_pay_type").getAsString());
    }

    @Test
    public void theTwoCaptainsTakeAChallengeToAnAgreedScore() throws Exception {
        // Full path: the receiver agrees (0 to 1), the sender starts play (1 to 3), the sender
        // enters 60:52 (3 to 5), and the receiver confirms (5 to 6).
        String id = challenge();
        ChallengeDetailActivity received = detail("2", id, "2");
        assertEquals("闪电队", text(received, R.id.txt_name));
        tap(received, R.id.txt_agree);
        waitFor(() -> status(id).equals("1"));

        // Each step opens a new detail screen, because a screen shows the buttons for the status
        // it loaded.
        ChallengeDetailActivity sent = detail("1", id, "1");
        assertEquals(View.VISIBLE, sent.findViewById(R.id.txt_agree_isplay).getVisibility());
        tap(sent, R.id.txt_agree_isplay);
        waitFor(() -> status(id).equals("3"));

        ChallengeDetailActivity playing = detail("1", id, "1");
        assertEquals(View.VISIBLE, playing.findViewById(R.id.ly_add_score).getVisibility());
        ((EditText) playing.findViewById(R.id.edt_score1)).setText("60");
        ((EditText) playing.findViewById(R.id.edt_score2)).setText("52");
        tap(playing, R.id.txt_submit_socore);
        waitFor(() -> status(id).equals("5"));

        // rockets is the stored row itself, so reading it again after confirmation sees the stub's
        // update; team 2 scored 52 against 60 and gains one loss.
        JsonObject rockets = backend.server.store.find("teams", "team_id", "2");
        int lost = Integer.parseInt(rockets.get("team_bout_lose").getAsString());
        ChallengeDetailActivity scored = detail("2", id, "2");
        // The score is shown as the sender's side then the receiver's side, 60 then 52.
        assertEquals("60:52", text(scored, R.id.txt_final_point));
        tap(scored, R.id.txt_sure_score);
        waitFor(() -> status(id).equals("6"));
        assertEquals(lost + 1, Integer.parseInt(rockets.get("team_bout_lose").getAsString()));
    }

    @Test
    public void eachSideTakesOnlyItsStepsAndARejectedScoreIsEnteredAgain() throws Exception {
        String id = challenge();
        // Out-of-turn steps return status 0: the sender cannot agree, the receiver cannot start
        // play, and no score is taken at status 0, so the status stays "0".
        assertEquals(0, call("challenge_status", "1", "{challenge_id:'" + id + "', challenge_status:'1'}").get("status").getAsInt());
        assertEquals(0, call("challenge_status", "2", "{challenge_id:'" + id + "', challenge_status:'3'}").get("status").getAsInt());
        assertEquals(0, call("challenge_score", "1", "{challenge_id:'" + id + "', challenge_score_auto:'1', challenge_score_pasv:'0'}").get("status").getAsInt());
        assertEquals("0", status(id));

        ChallengeDetailActivity early = detail("1", id, "1");
        // While the challenge is still at 0 the sender has no start-play button.
        assertEquals(View.GONE, early.findViewById(R.id.txt_agree_isplay).getVisibility());
        // Moves the challenge through the endpoints to status 5 with a 3:1 score, skipping the
        // screens.
        call("challenge_status", "2", "{challenge_id:'" + id + "', challenge_status:'1'}");
        call("challenge_status", "1", "{challenge_id:'" + id + "', challenge_status:'3'}");
        call("challenge_score", "1", "{challenge_id:'" + id + "', challenge_score_auto:'3', challenge_score_pasv:'1'}");

        ChallengeDetailActivity scored = detail("2", id, "2");
        ((EditText) scored.findViewById(R.id.edt_comment2)).setText("比分记错了");
        // Refusing with a comment moves the challenge from 5 to 7.
        tap(scored, R.id.txt_refuse_sure_score);
        waitFor(() -> status(id).equals("7"));
        // At status 7 a confirmation is refused with this message, not a bare status.
        assertEquals("挑战当前为比分有异议，不能进行此操作",
                call("challenge_status", "2", "{challenge_id:'" + id + "', challenge_status:'6'}").get("message").getAsString());
        ChallengeDetailActivity again = detail("1", id, "1");
        // At 7 the sender gets the score form again; a new 2:2 score returns status 1 and moves
        // the challenge back to 5.
        assertEquals(View.VISIBLE, again.findViewById(R.id.ly_add_score).getVisibility());
        assertEquals(1, call("challenge_score", "1", "{challenge_id:'" + id + "', challenge_score_auto:'2', challenge_score_pasv:'2'}").get("status").getAsInt());
        assertEquals("5", status(id));
    }

    @Test
    public void myChallengesListSentAndReceivedPagedByFourteen() throws Exception {
        logIn(backend, "1");
        // Page 1 holds at most 14, so the loop adds 15 minus that count; with 3 already sent it
        // adds 12, and member 1 ends with at least 15 sent.
        int sent = call("challenge_lists", "1", "{challenge_type:'1', page:1}").getAsJsonArray("challenge_lists").size();
        for (int i = sent; i < 15; i++) {
            challenge();
        }
        // A step taken from a push notice or 系统消息 left both reload flags set: each list still
        // loads its first page once.
        SM.spSaveBoolean(app, "edit", true);
        SM.spSaveBoolean(app, "edit2", true);
        // setup runs create, start and resume, so the first load starts here.
        ActivityController<MyChallengeActivity> screen = Robolectric.buildActivity(MyChallengeActivity.class).setup();
        MyChallengeActivity mine = screen.get();
        ListView list = shownList(mine);
        // The sent tab is the one checked when the screen opens.
        assertEquals("我发起的", text(mine, ((RadioGroup) mine.findViewById(R.id.radioGroup1)).getCheckedRadioButtonId()));
        // The loading footer is subtracted from the adapter count; the first page holds exactly
        // 14.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() - list.getFooterViewsCount() == 14);
        scrollToEnd(list);
        // Every challenge in this class is sent by team 1, so the store's full size is what the
        // sent list holds once all pages are loaded.
        int total = backend.server.store.table("challenges").size();
        waitFor(() -> list.getAdapter().getCount() - list.getFooterViewsCount() == total);
        tap(row(list, 0));
        // A row of the sent tab opens the detail screen with side "1".
        Intent opened = started(mine, ChallengeDetailActivity.class);
        assertEquals("1", opened.getStringExtra("type"));
        // Setting only edit2 and resuming makes the sent list reload from page 1, back to 14 rows.
        SM.spSaveBoolean(app, "edit2", true);
        screen.pause().resume();
        waitFor(() -> list.getAdapter().getCount() - list.getFooterViewsCount() == 14);

        logIn(backend, "2");
        // Member 2 only receives: a full first page of received challenges and no sent ones.
        assertEquals(14, call("challenge_lists", "2", "{challenge_type:'2', page:1}").getAsJsonArray("challenge_lists").size());
        assertEquals(0, call("challenge_lists", "2", "{challenge_type:'1', page:1}").getAsJsonArray("challenge_lists").size());
        // The expected received total is the first page of 14 plus whatever page 2 returns.
        int received = 14 + call("challenge_lists", "2", "{challenge_type:'2', page:2}").getAsJsonArray("challenge_lists").size();
        SM.spSaveBoolean(app, "edit", true);
        MyChallengeActivity theirs = Robolectric.buildActivity(MyChallengeActivity.class).setup().get();
        MyChallengeFragment tabs = (MyChallengeFragment) theirs.getSupportFragmentManager().findFragmentById(R.id.ly_content);
        // The received list is reached through the fragment's field, because findViewById on the
        // activity returns the first list with that id, the sent one.
        ListView receivedList = tabs.toMeChallengeFragment.getView().findViewById(R.id.listViewWithAutoLoad1);
        waitFor(() -> receivedList.getAdapter() != null && receivedList.getAdapter().getCount() - receivedList.getFooterViewsCount() == 14);
        scrollToEnd(receivedList);
        waitFor(() -> receivedList.getAdapter().getCount() - receivedList.getFooterViewsCount() == received);
    }

    /**
     * Returns the first view with the shared list id in the activity, which is the sent tab's
     * list, and asserts its type.
     */
    private static ListView shownList(MyChallengeActivity mine) {
        View list = mine.findViewById(R.id.listViewWithAutoLoad1);
        assertTrue(list instanceof ListView);
        return (ListView) list;
    }
}
