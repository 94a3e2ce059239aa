/*
 * Robolectric tests cover the team tab of the main screen, the ranking, search, hub, all-teams,
 * detail and members screens, and the join and member-management endpoints, all against one
 * class-rule backend. Screens are driven through the Screens helpers, and asynchronous loads are
 * awaited with waitFor. Some rules are checked by calling member endpoints directly over OkHttp
 * with a per-member token, and the role helper then reads the team_members table. This confirms
 * each change in the store as well as on screen.
 */
package com.fenraria.streetsport.activity.team;

import android.app.AlertDialog;
import android.app.Application;
import android.view.ViewGroup;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.fenraria.streetsport.R;
import com.fenraria.streetsport.StubBackend;
import com.fenraria.streetsport.activity.ChooseCityActivity;
import com.fenraria.streetsport.activity.MainActivity;
import com.fenraria.streetsport.activity.chat.ChatActivity;
import com.fenraria.streetsport.http.ApiSite;
import com.google.gson.JsonParser;
import com.zhy.ImagePagerActivity;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import com.fenraria.streetsport.util.SM;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import static com.fenraria.streetsport.Screens.logIn;
import static com.fenraria.streetsport.Screens.open;
import static com.fenraria.streetsport.Screens.row;
import static com.fenraria.streetsport.Screens.scrollToEnd;
import static com.fenraria.streetsport.Screens.started;
import static com.fenraria.streetsport.Screens.tap;
import static com.fenraria.streetsport.Screens.text;
import static com.fenraria.streetsport.StubBackend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TeamsTest {
    @ClassRule
    public static StubBackend backend = new StubBackend();

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Counts data rows without headers and footers, so the counts below match teams, not list
     * views.
     */
    private static int rows(ListView list) {
        return list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
    }

    /**
     * Adds the header count so that position 0 is the first team.
     */
    private static String rowText(ListView list, int position, int id) {
        return text(row(list, list.getHeaderViewsCount() + position), id);
    }

    @Test
    public void theTeamTabShowsTheBannerAndRanksTheTeamsOfTheChosenType() throws Exception {
        // Thirteen copies of team 4 (ids 100 to 112) lengthen the ranking; with them the first
        // load shows 14 rows and scrolling to the end adds a 15th.
        List<JsonObject> more = new ArrayList<>();
        for (int i = 100; i < 113; i++) {
            JsonObject team = backend.server.store.find("teams", "team_id", "4").deepCopy();
            team.addProperty("team_id", String.valueOf(i));
            more.add(team);
        }
        backend.server.store.table("teams").addAll(more);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The tab's type list depends on the saved court types, and spLoadString gives "no_value"
        // until MainActivity has saved them.
        waitFor(() -> !SM.spLoadString(app, "CourtType").equals("no_value"));
        tap(main, R.id.rd_team);
        // The team tab is whatever fragment sits in ly_content after the tap.
        View tab = main.getSupportFragmentManager().findFragmentById(R.id.ly_content).getView();
        ViewPager banner = (ViewPager) tab.findViewById(R.id.topViewPage);
        waitFor(() -> banner.getAdapter() != null);
        assertEquals(2, banner.getAdapter().getCount());

        ListView list = (ListView) tab.findViewById(R.id.listViewWithAutoLoad1);
        waitFor(() -> rows(list) == 14);
        assertEquals("飞羽队", rowText(list, 0, R.id.txt_name));
        scrollToEnd(list);
        waitFor(() -> rows(list) == 15);
        assertEquals("银杏羽毛球队", rowText(list, 14, R.id.txt_name));
        // The copies are removed before the type filter, so the counts that follow cover only the
        // original teams.
        backend.server.store.table("teams").removeAll(more);

        tap(tab.findViewById(R.id.txt_title));
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        ListView types = (ListView) popup.getContentView().findViewById(R.id.listView1);
        // performItemClick with a null view picks item 0 of the popup without needing a rendered
        // row.
        types.performItemClick(null, 0, 0);
        assertEquals("篮球", text(tab, R.id.txt_title));
        // The list reloads asynchronously, so the test waits for the first row of the new type
        // before counting its two teams.
        waitFor(() -> "闪电队".equals(rowText(list, 0, R.id.txt_name)));
        assertEquals(2, rows(list));
        assertEquals("火箭队", rowText(list, 1, R.id.txt_name));
        tap(row(list, 0));
        assertEquals("1", started(main, TeamInfoActivity.class).getStringExtra("team_id"));
        tap(tab.findViewById(R.id.txt_title));
        // txt_type in the popup clears the type filter, so the title resets and all five original
        // teams return.
        tap(shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.txt_type));
        assertEquals("全部", text(tab, R.id.txt_title));
        waitFor(() -> rows(list) == 5);

        tap(tab.findViewById(R.id.txt_my_team));
        started(main, LadderInfoActivity.class);
    }

    /** What an endpoint of the stub backend answers the member. */
    private static JsonObject call(String endpoint, String memberId, String json) throws Exception {
        // The body gets the token "token-<memberId>" for that member, is POSTed to
        // member/<endpoint>.html under commonUrl_pic, and the reply is parsed as a JSON object.
        JsonObject body = JsonParser.parseString(json).getAsJsonObject();
        body.addProperty("token", "token-" + memberId);
        String answer = new OkHttpClient().newCall(new Request.Builder()
                .url(ApiSite.commonUrl_pic + "member/" + endpoint + ".html")
                .post(RequestBody.create(MediaType.parse("application/json"), body.toString())).build())
                .execute().body().string();
        return JsonParser.parseString(answer).getAsJsonObject();
    }

    /**
     * Returns the member's tm_role in the team, or null when no row matches, which is how removal
     * is detected.
     */
    private static String role(String teamId, String memberId) {
        for (JsonObject tm : backend.server.store.where("team_members", "tm_team_id", teamId)) {
            if (tm.get("tm_member_id").getAsString().equals(memberId)) {
                return tm.get("tm_role").getAsString();
            }
        }
        return null;
    }

    /**
     * Answers the most recent AlertDialog with its positive or its negative button.
     */
    private static void answer(boolean yes) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        tap(dialog.getButton(yes ? AlertDialog.BUTTON_POSITIVE : AlertDialog.BUTTON_NEGATIVE));
    }

    /**
     * Returns only once the team name is shown, so later steps see a loaded detail.
     */
    private TeamInfoActivity detail(String teamId, String name) throws Exception {
        TeamInfoActivity detail = open(new Intent(app, TeamInfoActivity.class).putExtra("team_id", teamId));
        waitFor(() -> text(detail, R.id.txt_team_name).equals(name));
        return detail;
    }

    @Test
    public void theRankingListsTheTeamsOfATypeAndLeadsToTheSearch() throws Exception {
        // The ranking is opened with level_id "1" and an empty title, and the first load has two
        // teams.
        LadderInfoActivity ladder = open(new Intent(app, LadderInfoActivity.class).putExtra("level_id", "1").putExtra("title", ""));
        ListView list = (ListView) ladder.findViewById(R.id.listViewWithAutoLoad1);
        waitFor(() -> rows(list) == 2);
        assertEquals("银杏羽毛球队", rowText(list, 1, R.id.txt_name));
        // A positive width shows the title view was measured and laid out rather than gone.
        assertTrue(ladder.findViewById(R.id.txt_title).getWidth() > 0);
        // Replacing the saved court types makes the popup's item 0 a type with exactly one ranked
        // team.
        SM.spSaveString(app, "CourtType", "{status:1, data:[{court_type_id:'2', court_type_name:'足球'}]}");
        tap(ladder, R.id.txt_title);
        ListView types = (ListView) shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.listView1);
        types.performItemClick(null, 0, 0);
        waitFor(() -> rows(list) == 1);
        assertEquals("飓风足球队", rowText(list, 0, R.id.txt_name));
        tap(ladder, R.id.img_filter);
        started(ladder, FilterTeamActivity.class);
    }

    @Test
    public void aSearchFiltersByTypeAndCity() throws Exception {
        FilterTeamActivity filter = open(new Intent(app, FilterTeamActivity.class));
        GridView courtTypes = (GridView) filter.findViewById(R.id.myG3);
        waitFor(() -> courtTypes.getAdapter() != null);
        assertTrue(filter.findViewById(R.id.txt_title).getWidth() > 0);
        // Taps a view that the adapter builds for position 0 to choose the first court type.
        tap(courtTypes.getAdapter().getView(0, null, courtTypes));
        tap(filter, R.id.txt_title);
        Intent city = started(filter, ChooseCityActivity.class);
        // The city comes back from ChooseCityActivity as the "City" extra with RESULT_OK.
        shadowOf(filter).receiveResult(city, android.app.Activity.RESULT_OK, new Intent().putExtra("City", "广州市"));
        tap(filter, R.id.txt_search);
        // No team matches the first type in that city, so the search ends in a toast instead of
        // rows.
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("没有找到符合条件的球队", ShadowToast.getTextOfLatestToast());

        // Switching to the second type while keeping the city finds exactly one team.
        tap(courtTypes.getAdapter().getView(1, null, courtTypes));
        tap(filter, R.id.txt_search);
        ListView list = (ListView) filter.findViewById(R.id.listViewWithAutoLoad1);
        waitFor(() -> rows(list) == 1);
        assertEquals("飓风足球队", rowText(list, 0, R.id.txt_name));
    }

    @Test
    public void theHubListsAllTeamsAndLeadsToMyTeamsAndCreating() throws Exception {
        logIn(backend, "1");
        TeamMangerActivity hub = open(new Intent(app, TeamMangerActivity.class));
        ListView list = (ListView) hub.findViewById(R.id.listViewWithAutoLoad1);
        // Member 1 sees five teams on the hub; the links only need to start the right screens.
        waitFor(() -> rows(list) == 5);
        assertEquals("闪电队", rowText(list, 0, R.id.txt_name));
        tap(hub, R.id.txt_my_team);
        started(hub, MyTeamActivity.class);
        tap(hub, R.id.txt_create_team);
        started(hub, CreateTeamActivity.class);

        AllTeamActivity all = open(new Intent(app, AllTeamActivity.class));
        ListView allList = (ListView) all.findViewById(R.id.listViewWithAutoLoad1);
        waitFor(() -> rows(allList) == 5);
        // The all-teams list has no header offset here, so row 2 is the team with id "3".
        tap(row(allList, 2));
        assertEquals("3", started(all, TeamInfoActivity.class).getStringExtra("team_id"));
    }

    @Test
    public void aRequestToJoinWaitsForTheCaptainsApproval() throws Exception {
        logIn(backend, "2");
        TeamInfoActivity asked = detail("3", "飓风足球队");
        // A positive width shows the join button is visible to member 2, who is not yet on team 3.
        assertTrue(asked.findViewById(R.id.txt_injoin).getWidth() > 0);
        tap(asked, R.id.txt_injoin);
        waitFor(() -> "申请已提交，请等待队长审核".equals(ShadowToast.getTextOfLatestToast()));
        // Right after the request, member 2's row has role "3"; after approval it becomes "2".
        assertEquals("3", role("3", "2"));
        // Asking a second time is answered with the pending message, not a new row.
        assertEquals("已申请，请等待队长审核", call("join_to_team", "2", "{team_id:'3'}").get("message").getAsString());
        // Member 2 can't approve its own request, and the endpoint answers with status 0.
        assertEquals(0, call("audit_team_member", "2", "{team_id:'3', tm_member_id:'2', audit_action:'1'}").get("status").getAsInt());

        logIn(backend, "1");
        TeamInfoActivity captain = detail("3", "飓风足球队");
        // ly_oncheck holds one entry per pending request; tapping its head image asks the captain
        // to approve.
        ViewGroup pending = (ViewGroup) captain.findViewById(R.id.ly_oncheck);
        waitFor(() -> pending.getChildCount() == 1);
        tap(pending.getChildAt(0).findViewById(R.id.img_head));
        answer(true);
        waitFor(() -> "2".equals(role("3", "2")));

        logIn(backend, "2");
        TeamMembersActivity asMember = open(new Intent(app, TeamMembersActivity.class).putExtra("team_id", "3").putExtra("tem_chat_id", "g-team-3"));
        ListView members = (ListView) asMember.findViewById(R.id.listViewWithAutoLoad1);
        waitFor(() -> members.getAdapter() != null && rows(members) == 2);
        // As a member of team 3, member 2 sees "离队" on row 1 and "删除" on row 0.
        assertEquals("离队", text(row(members, 1), R.id.delete));
        assertEquals("删除", text(row(members, 0), R.id.delete));
    }

    @Test
    public void theDetailShowsTheTeamItsCommentsAndPhotosAndOpensTheChat() throws Exception {
        logIn(backend, "1");
        TeamInfoActivity detail = detail("1", "闪电队");
        ListView list = (ListView) detail.findViewById(R.id.listViewWithAutoLoad1);
        waitFor(() -> rows(list) == 2);
        assertEquals("配合默契，球风很好。", rowText(list, 0, R.id.txt_info));
        ViewPager photos = (ViewPager) detail.findViewById(R.id.topViewPage);
        assertEquals(2, photos.getAdapter().getCount());
        Object shown = photos.getAdapter();
        // The TeamChange broadcast makes the detail reload, and the new photo adapter is detected
        // by identity rather than by content.
        app.sendBroadcast(new Intent("TeamChange"));
        waitFor(() -> photos.getAdapter() != shown);
        tap(photos.getChildAt(0));
        // Tapping a photo opens the pager with both image URLs.
        assertEquals(2, started(detail, ImagePagerActivity.class).getStringArrayExtra("image_urls").length);
        tap(detail, R.id.txt_chat);
        Intent chat = started(detail, ChatActivity.class);
        // The chat opens with the team's chat id as userId.
        assertEquals("g-team-1", chat.getStringExtra("userId"));
    }

    @Test
    public void onlyTheCaptainManagesAndARemovedMemberLeaves() throws Exception {
        // Member 2 sends a join request to team 2, while the checks that follow concern team 1.
        call("join_to_team", "2", "{team_id:'2'}");
        // Member 2 can't name a vice captain of team 1, and member 1 can't delete itself; both get
        // status 0.
        assertEquals(0, call("set_vice_captain", "2", "{team_id:'1', tm_member_id:'1', audit_action:'1'}").get("status").getAsInt());
        assertEquals(0, call("delete_team_member", "1", "{team_id:'1', tm_member_id:'1', audit_action:'0'}").get("status").getAsInt());
        // Member 1 gets status 1 for making member 2 vice captain, and member 2's role becomes
        // "4".
        assertEquals(1, call("set_vice_captain", "1", "{team_id:'1', tm_member_id:'2', audit_action:'1'}").get("status").getAsInt());
        assertEquals("4", role("1", "2"));
        // The vice captain is still refused when trying to remove member 1.
        assertEquals(0, call("delete_team_member", "2", "{team_id:'1', tm_member_id:'1', audit_action:'0'}").get("status").getAsInt());

        logIn(backend, "2");
        TeamMembersActivity asVice = open(new Intent(app, TeamMembersActivity.class).putExtra("team_id", "1").putExtra("tem_chat_id", "g-team-1"));
        ListView viceList = (ListView) asVice.findViewById(R.id.listViewWithAutoLoad1);
        waitFor(() -> viceList.getAdapter() != null && rows(viceList) == 2);
        assertEquals("离队", text(row(viceList, 1), R.id.delete));
        // For the vice captain, row 0 has mHolderWidth 0; rebinding row 0's view to position 1
        // gives 140, so the value is set per position and not carried by the recycled view.
        assertEquals(0, (int) ReflectionHelpers.getField(row(viceList, 0), "mHolderWidth"));
        assertEquals(140, (int) ReflectionHelpers.getField(viceList.getAdapter().getView(1, row(viceList, 0), viceList), "mHolderWidth"));

        logIn(backend, "1");
        TeamMembersActivity members = open(new Intent(app, TeamMembersActivity.class).putExtra("team_id", "1").putExtra("tem_chat_id", "g-team-1"));
        ListView list = (ListView) members.findViewById(R.id.listViewWithAutoLoad1);
        waitFor(() -> list.getAdapter() != null && rows(list) == 2);
        View vice = row(list, 1);
        tap(vice.findViewById(R.id.delete));
        answer(true);
        // Member 2's team_members row is gone once removal is confirmed.
        waitFor(() -> role("1", "2") == null);
        // After the removal, the data array of team_member has exactly one entry.
        assertEquals(0, call("team_member", "1", "{tm_team_id:'1'}").getAsJsonArray("data").size() - 1);
    }
}
