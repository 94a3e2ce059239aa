/*
 * Covers the Own tab and the screens it leads to, against a stub backend. These include the
 * summary and its entries, system messages with read, delete and paging, levels, point exchange,
 * profile editing with avatar and photos, settings and logout, and the collection tabs. Each test
 * logs a member in, opens the tab and waits until the member's name shows. It then drives the
 * screens and reads the stub's store to confirm what was sent. Helpers count list rows without the
 * loading footer and wait for toasts, since most results arrive asynchronously.
 */
package com.fenraria.streetsport.activity.own;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import com.fenraria.streetsport.R;
import com.fenraria.streetsport.SplashActivity;
import com.fenraria.streetsport.StubBackend;
import com.fenraria.streetsport.activity.MainActivity;
import com.fenraria.streetsport.activity.discover.acmanagement.AcManagementActivity;
import com.fenraria.streetsport.activity.discover.news.HtmlNewsActivity;
import com.fenraria.streetsport.activity.own.collect.CollectNewsFragment;
import com.fenraria.streetsport.activity.own.collect.CollectProjectFragment;
import com.fenraria.streetsport.activity.own.collect.CollectStadiumFragment;
import com.fenraria.streetsport.activity.own.collect.CollectTeamFragment;
import com.fenraria.streetsport.activity.own.collect.MyCollectActivity;
import com.fenraria.streetsport.activity.own.mychallenge.MyChallengeActivity;
import com.fenraria.streetsport.activity.own.order.AllOrderActivity;
import com.fenraria.streetsport.activity.own.recentchat.RecentContactActivity;
import com.fenraria.streetsport.activity.team.MyTeamActivity;
import com.fenraria.streetsport.activity.team.TeamMembersActivity;
import com.fenraria.streetsport.http.ApiSite;
import com.fenraria.streetsport.util.SM;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.hyphenate.chat.EMClient;
import com.zhy.CropImageActivity;
import com.hyphenate.chatuidemo.DemoHelper;
import com.yb.yubang.http.OkHttpUtils;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;

import static com.fenraria.streetsport.Screens.logIn;
import static com.fenraria.streetsport.Screens.open;
import static com.fenraria.streetsport.Screens.row;
import static com.fenraria.streetsport.Screens.scrollToEnd;
import static com.fenraria.streetsport.Screens.started;
import static com.fenraria.streetsport.Screens.tap;
import static com.fenraria.streetsport.Screens.text;
import static com.fenraria.streetsport.StubBackend.waitFor;
import static com.fenraria.streetsport.activity.circle.CircleTest.pull;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class OwnTest {
    @ClassRule
    public static StubBackend backend = new StubBackend();

    /**
     * The Robolectric application, used as the context for intents and for app-side values read
     * through SM.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /** The member logs in and opens the Own tab; its summary has arrived. */
    private MainActivity ownTab(String memberId) throws InterruptedException {
        // Logs in on the stub, then through EMClient with an empty password and no callback,
        // before the main screen is built.
        logIn(backend, memberId);
        EMClient.getInstance().login(memberId, "", null);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(main, R.id.rd_own);
        String name = backend.server.store.find("members", "member_id", memberId).get("member_name").getAsString();
        // The tab is ready once the nickname equals the name stored for that member, which shows
        // the summary came back.
        waitFor(() -> text(main, R.id.txt_nicename).equals(name));
        return main;
    }

    private static JsonObject member(String id) {
        return backend.server.store.find("members", "member_id", id);
    }

    /**
     * Reads member_integral of the member's points row as a string, e.g. "200" after an exchange.
     */
    private static String points(String id) {
        return backend.server.store.find("member_points", "member_id", id).get("member_integral").getAsString();
    }

    /** The rows a list shows, without the footer that loads the next page. */
    private static int items(ListView list) {
        // A list with 2 rows and a footer reports 3 from its adapter, and this returns 2.
        return list.getAdapter().getCount() - list.getFooterViewsCount();
    }

    private static void toasted(String text) throws InterruptedException {
        // Waits until the latest toast has exactly this text.
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void theSummaryShowsTheMemberAndEachEntryOpensItsScreen() throws Exception {
        MainActivity main = ownTab("1");
        // Member 1's seeded summary shows level 探花, a balance with two decimals, 1500 points and
        // one coupon.
        assertEquals("探花", text(main, R.id.txt_group_name));
        assertEquals("88.00", text(main, R.id.txt_balance));
        assertEquals("1500", text(main, R.id.txt_integral));
        assertEquals("1", text(main, R.id.txt_card_volume));
        // The unread badge is checked against the count of member 1's rows with sm_is_readed "0",
        // computed from the store.
        long unread = backend.server.store.where("system_messages", "sm_member_id", "1").stream()
                .filter(m -> m.get("sm_is_readed").getAsString().equals("0")).count();
        assertEquals(String.valueOf(unread), text(main, R.id.txt_unread_notice));
        // Loading the summary also keeps the service phone and the member's info as JSON on the
        // app side, and settings' call uses that phone later.
        assertEquals("0571-88886666", SM.spLoadString(app, "TEL"));
        assertTrue(SM.spLoadString(app, "UserInfo").contains("\"member_phone\":\"13800000001\""));

        // Pairs a view id with the screen its tap must start. They are checked in turn on the same
        // main screen.
        Object[][] entries = {{R.id.img_message, MessageActivity.class}, {R.id.img_setting, SettingActivity.class},
                {R.id.txt_myinfo, UserInfoActivity.class}, {R.id.ly_integra, IntegraActivity.class},
                {R.id.ly_card_volume, CardVolumeActivity.class}, {R.id.txt_group_name, LevelShowActivity.class},
                {R.id.txt_recent_chat, RecentContactActivity.class}, {R.id.txt_my_order, AllOrderActivity.class},
                {R.id.txt_challenge, MyChallengeActivity.class}, {R.id.txt_my_team, MyTeamActivity.class},
                {R.id.txt_my_collect, MyCollectActivity.class}, {R.id.txt_project, AcManagementActivity.class}};
        for (Object[] entry : entries) {
            tap(main, (Integer) entry[0]);
            started(main, (Class<?>) entry[1]);
        }
    }

    @Test
    public void systemMessagesOpenTheirScreensAndAreMarkedReadOrDeleted() throws Exception {
        MainActivity main = ownTab("1");
        tap(main, R.id.img_message);
        MessageActivity messages = open(started(main, MessageActivity.class));
        ListView list = messages.findViewById(R.id.listViewWithAutoLoad1);
        // Member 1 has two seeded messages.
        waitFor(() -> items(list) == 2);
        // Newest first: a team's join request, then the welcome, which is a system notice.
        assertEquals("俱乐部消息", text(row(list, 0), R.id.txt_type));
        assertEquals("系统消息", text(row(list, 1), R.id.txt_type));
        // The club message opens the team's members screen.
        list.performItemClick(row(list, 0), 0, 0);
        started(messages, TeamMembersActivity.class);

        list.performItemClick(row(list, 1), 1, 1);
        // The system notice opens its detail, and message 1 is then marked read in the store.
        MessageDetailActivity detail = open(started(messages, MessageDetailActivity.class));
        waitFor(() -> text(detail, R.id.txt_info).equals("欢迎加入"));
        waitFor(() -> backend.server.store.find("system_messages", "sm_id", "1").get("sm_is_readed").getAsString().equals("1"));

        // Deleting row 0 removes message 2, the club message, from both the list and the store.
        row(list, 0).findViewById(R.id.delete).performClick();
        waitFor(() -> items(list) == 1);
        assertNull(backend.server.store.find("system_messages", "sm_id", "2"));

        // The list reached its end; after a refresh it pages again.
        for (int i = 0; i < 12; i++) {
            JsonObject more = backend.server.store.find("system_messages", "sm_id", "1").deepCopy();
            more.addProperty("sm_id", String.valueOf(100 + i));
            backend.server.store.table("system_messages").add(more);
        }
        // The pull-to-refresh restarts paging from the first page even though the list had reached
        // its end.
        pull((SwipeRefreshLayout) messages.findViewById(R.id.ly_refresh));
        waitFor(() -> items(list) == 10);
        scrollToEnd(list);
        waitFor(() -> items(list) == 13);
    }

    @Test
    public void aReadMessageLosesItsDot() throws Exception {
        MainActivity main = ownTab("2");
        JsonObject notice = new JsonObject();
        // Builds a full unread system message for member 2 with id 90, which the list shows on row
        // 0.
        for (String[] field : new String[][]{{"sm_id", "90"}, {"sm_member_id", "2"}, {"sm_title", "公告"}, {"sm_info", "周末球场开放"},
                {"sm_addtime", "1733300000"}, {"sm_type", "systemInfo"}, {"sm_type_name", "系统消息"}, {"sm_primary_id", "0"},
                {"sm_place", ""}, {"sm_is_readed", "0"}}) {
            notice.addProperty(field[0], field[1]);
        }
        backend.server.store.table("system_messages").add(notice);
        tap(main, R.id.img_message);
        MessageActivity messages = open(started(main, MessageActivity.class));
        ListView list = messages.findViewById(R.id.listViewWithAutoLoad1);
        waitFor(() -> items(list) == 2);
        // An unread row's dot is drawn from circle_all_red, compared by the drawable's resource
        // id.
        assertEquals(R.drawable.circle_all_red, shadowOf(row(list, 0).findViewById(R.id.txt_point).getBackground()).getCreatedFromResId());
        list.performItemClick(row(list, 0), 0, 0);
        // Waits for the added row's read flag to become "1" after the click.
        waitFor(() -> notice.get("sm_is_readed").getAsString().equals("1"));

        // A fresh screen reloads the list, and the same row now draws circle_white.
        MessageActivity again = open(new Intent(app, MessageActivity.class));
        ListView list2 = again.findViewById(R.id.listViewWithAutoLoad1);
        waitFor(() -> items(list2) == 2);
        assertEquals(R.drawable.circle_white, shadowOf(row(list2, 0).findViewById(R.id.txt_point).getBackground()).getCreatedFromResId());
    }

    @Test
    public void theLevelsAndTheirRules() throws Exception {
        MainActivity main = ownTab("1");
        tap(main, R.id.txt_group_name);
        LevelShowActivity level = open(started(main, LevelShowActivity.class));
        // Member 1 is 探花 with 榜眼 next, and the bar reads 26 against 1000.
        assertEquals("探花", text(level, R.id.txt_name));
        assertEquals("榜眼", text(level, R.id.txt_name_next));
        assertEquals("/1000", text(level, R.id.txt_sum2));
        assertEquals(26, ((android.widget.ProgressBar) level.findViewById(R.id.progressBar1)).getProgress());
        android.widget.LinearLayout rows = level.findViewById(R.id.ly_level);
        // The rules load after the screen opens and fill four rows.
        waitFor(() -> rows.getChildCount() == 4);
        assertEquals("完善信息后", text(rows.getChildAt(0), R.id.txt_info));
        assertEquals("1.5倍", text(rows.getChildAt(2), R.id.txt_jifen));
    }

    @Test
    public void pointsBuyCouponsUntilTheyAreNotEnough() throws Exception {
        MainActivity main = ownTab("2");
        tap(main, R.id.ly_integra);
        IntegraActivity exchange = open(started(main, IntegraActivity.class));
        // Member 2 starts with 1200 points. The default exchange takes 1000 and leaves 200, and
        // the screen closes.
        assertEquals("1200分", text(exchange, R.id.txt_integrasum));
        tap(exchange, R.id.txt_ok);
        waitFor(exchange::isFinishing);
        assertEquals("200", points("2"));

        tap(main, R.id.ly_card_volume);
        CardVolumeActivity coupons = open(started(main, CardVolumeActivity.class));
        ListView list = coupons.findViewById(R.id.listView1);
        // The coupon list's adapter is checked for null first because it is set only after
        // loading. One coupon is expected.
        waitFor(() -> list.getAdapter() != null && items(list) == 1);

        // 200 points are not enough for a 5 yuan coupon (500).
        IntegraActivity again = open(new Intent(app, IntegraActivity.class).putExtra("IntegraSum", "200"));
        // radio1 is the coupon that costs 500. With 200 points the screen refuses, stays open, and
        // the points stay "200".
        tap(again, R.id.radio1);
        tap(again, R.id.txt_ok);
        toasted("积分不足，兑换需要500积分");
        assertFalse(again.isFinishing());
        assertEquals("200", points("2"));
    }

    @Test
    public void editMyProfile() throws Exception {
        MainActivity main = ownTab("1");
        tap(main, R.id.txt_myinfo);
        UserInfoActivity profile = open(started(main, UserInfoActivity.class));
        // The avatar: picked from the album, cropped, then sent to face at once.
        tap(profile, R.id.ly_head);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.txt_album));
        Intent picker = shadowOf(profile).getNextStartedActivityForResult().intent;
        // The album picker replies with a path, and the crop screen is started next.
        shadowOf(profile).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("Path", "/sdcard/DCIM/me.jpg"));
        Intent crop = shadowOf(profile).getNextStartedActivityForResult().intent;
        assertEquals(CropImageActivity.class.getName(), crop.getComponent().getClassName());
        // itbmp is set before the crop result is delivered. After that, member_face in the store
        // becomes an uploads/ path.
        CropImageActivity.itbmp = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        shadowOf(profile).receiveResult(crop, Activity.RESULT_OK, new Intent());
        waitFor(() -> member("1").has("member_face") && member("1").get("member_face").getAsString().startsWith("uploads/"));

        // Fields and values pair by index: name, age, height, weight, hobby and info.
        int[] fields = {R.id.edt_name, R.id.edt_age, R.id.edt_height, R.id.edt_weight, R.id.edt_hobby, R.id.edt_info};
        String[] values = {"阿力哥", "28", "180", "75", "篮球", "周末打球"};
        for (int i = 0; i < fields.length; i++) {
            ((EditText) profile.findViewById(fields[i])).setText(values[i]);
        }
        // The city from the regions' list (its first entry, 北京市), as the dialog closes.
        tap(profile, R.id.txt_txt_address);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.txt_close));
        assertEquals("北京市", text(profile, R.id.txt_txt_address));
        // My photos: picked, shown beside the add button, uploaded on submit. The first and then
        // the second are deleted, so only the third is sent.
        String[] picked = new String[3];
        // Three real 40x30 PNGs give the submit upload files to send.
        for (int i = 0; i < picked.length; i++) {
            File photo = new File(app.getCacheDir(), "court" + i + ".png");
            try (FileOutputStream out = new FileOutputStream(photo)) {
                Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            picked[i] = photo.getPath();
        }
        tap(profile, R.id.img_my_photo);
        Intent photos = shadowOf(profile).getNextStartedActivityForResult().intent;
        // All three paths come back in one result as a String array under Path.
        shadowOf(profile).receiveResult(photos, Activity.RESULT_OK, new Intent().putExtra("Path", picked));
        ViewGroup strip = profile.findViewById(R.id.ly_my_photo);
        assertEquals(3, strip.getChildCount());
        // The add button stays visible while three photos are shown.
        assertTrue(profile.findViewById(R.id.img_my_photo).isShown());
        // Deleting child 0 twice removes the first photo and then the second, which moved into
        // index 0. imgs_my_pic then holds only the third path.
        tap(strip.getChildAt(0).findViewById(R.id.img_del));
        tap(strip.getChildAt(0).findViewById(R.id.img_del));
        assertEquals(1, strip.getChildCount());
        assertEquals(Arrays.asList(picked[2]), profile.imgs_my_pic);
        tap(profile, R.id.txt_edit);
        waitFor(profile::isFinishing);
        // Only the kept photo was uploaded, so member_photo has one entry, with an uploads/ path.
        JsonArray saved = member("1").getAsJsonArray("member_photo");
        assertEquals(1, saved.size());
        assertTrue(saved.get(0).getAsJsonObject().get("mp_photo").getAsString().startsWith("uploads/"));
        assertEquals("北京市", member("1").get("member_city").getAsString());
        assertEquals("阿力哥", member("1").get("member_name").getAsString());
        assertEquals("180", member("1").get("member_height").getAsString());
        // Saving the profile leaves IsEdit true on the app side.
        assertTrue(SM.spLoadBoolean(app, "IsEdit"));

        // Saved again with only the hobby changed, the regions' dialog opened and closed: the
        // city and the saved photo stay.
        member("1").addProperty("member_province", "浙江省");
        member("1").addProperty("member_city", "杭州市");
        MainActivity back = ownTab("1");
        tap(back, R.id.txt_myinfo);
        UserInfoActivity again = open(started(back, UserInfoActivity.class));
        ((EditText) again.findViewById(R.id.edt_hobby)).setText("羽毛球");
        tap(again, R.id.txt_txt_address);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.txt_close));
        tap(again, R.id.txt_edit);
        waitFor(again::isFinishing);
        assertEquals("羽毛球", member("1").get("member_love").getAsString());
        assertEquals("杭州市", member("1").get("member_city").getAsString());
        // member_photo still equals the array saved earlier, so this save neither added nor
        // removed a photo.
        assertEquals(saved, member("1").getAsJsonArray("member_photo"));
    }

    @Test
    public void settingsCheckTheVersionSwitchNoticesAndCallTheService() throws Exception {
        MainActivity main = ownTab("1");
        tap(main, R.id.img_setting);
        SettingActivity settings = open(started(main, SettingActivity.class));
        // The version check reports that the app is current.
        tap(settings, R.id.txt_update);
        toasted("当前已是最新版");

        android.widget.CheckBox off = settings.findViewById(R.id.checkBox_msg);
        // Each tap flips the message-notification setting in DemoHelper's model, first off and
        // then back on.
        tap(off);
        assertFalse(DemoHelper.getInstance().getModel().getSettingMsgNotification());
        tap(off);
        assertTrue(DemoHelper.getInstance().getModel().getSettingMsgNotification());

        tap(settings, R.id.txt_call);
        Intent call = shadowOf(settings).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, call.getAction());
        // The dial intent carries the service phone saved when the summary loaded.
        assertEquals("tel:0571-88886666", call.getDataString());

        tap(settings, R.id.txt_feedback);
        FeedBackActivity feedback = open(started(settings, FeedBackActivity.class));
        ((EditText) feedback.findViewById(R.id.edt_info)).setText("希望多一些夜场");
        tap(feedback, R.id.txt_submit);
        waitFor(feedback::isFinishing);
        // The feedback is the first row of the feedbacks table.
        assertEquals("希望多一些夜场", backend.server.store.table("feedbacks").get(0).get("feedback_info").getAsString());
    }

    @Test
    public void logOutClearsTheLogin() throws Exception {
        MainActivity main = ownTab("1");
        tap(main, R.id.img_setting);
        SettingActivity settings = open(started(main, SettingActivity.class));
        tap(settings, R.id.txt_exit);
        // Logout starts the splash screen. Token, ID and UserInfo read back as no_value, and
        // DemoHelper reports logged out.
        started(settings, SplashActivity.class);
        assertEquals("no_value", SM.spLoadString(app, "Token"));
        assertEquals("no_value", SM.spLoadString(app, "ID"));
        assertEquals("no_value", SM.spLoadString(app, "UserInfo"));
        assertFalse(DemoHelper.getInstance().isLoggedIn());
    }

    /** The list of the collections tab that a fragment of that class shows. */
    private static ListView list(MyCollectActivity collect, Class<?> tab) {
        // Finds the fragment of the tab's class among the activity's fragments. If none is shown,
        // it fails with the class's simple name.
        for (Fragment fragment : collect.getSupportFragmentManager().getFragments()) {
            if (fragment.getClass() == tab) {
                return fragment.getView().findViewById(R.id.listViewWithAutoLoad1);
            }
        }
        throw new AssertionError(tab.getSimpleName() + " not shown");
    }

    @Test
    public void myCollectionsOfEachKindAndDeletingOne() throws Exception {
        MainActivity main = ownTab("2");
        // Member 2 collects two courts, one team, one project and one news item, all with the same
        // add time.
        String[][] kept = {{"court", "1"}, {"court", "2"}, {"team", "1"}, {"project", "1"}, {"news", "1"}};
        for (String[] thing : kept) {
            JsonObject row = new JsonObject();
            row.addProperty("member_id", "2");
            row.addProperty("collection_type", thing[0]);
            row.addProperty("collection_primary_id", thing[1]);
            row.addProperty("collection_addtime", "1733000000");
            backend.server.store.table("collections").add(row);
        }
        tap(main, R.id.txt_my_collect);
        MyCollectActivity collect = open(started(main, MyCollectActivity.class));
        Class<?>[] tabs = {CollectStadiumFragment.class, CollectTeamFragment.class, CollectProjectFragment.class, CollectNewsFragment.class};
        int[] radios = {R.id.radio0, R.id.radio1, R.id.radio2, R.id.radio3};
        String[] titles = {"黄龙体育中心篮球馆", "闪电队", "周六下午篮球3v3", "街球手的十个基本功"};
        // A collected news item opens its page on the stub's address, with no double slash.
        tap(collect, R.id.radio3);
        ListView news = list(collect, CollectNewsFragment.class);
        waitFor(() -> items(news) == 1);
        news.performItemClick(row(news, 0), 0, 0);
        // The item click starts the page asynchronously, so the test waits for a started activity
        // before reading its Url.
        waitFor(() -> shadowOf(collect).peekNextStartedActivity() != null);
        String url = started(collect, HtmlNewsActivity.class).getStringExtra("Url");
        // The Url is the stub's picture address followed directly by html5/.
        assertTrue(url, url.startsWith(ApiSite.commonUrl_pic + "html5/"));

        // Visits the tabs from news back to courts. Courts have 2 rows and the others 1, and the
        // title checked is on each list's last row.
        for (int i = 3; i >= 0; i--) {
            tap(collect, radios[i]);
            ListView list = list(collect, tabs[i]);
            int count = i == 0 ? 2 : 1;
            waitFor(() -> items(list) == count);
            String title = titles[i];
            String first = text(row(list, count - 1), R.id.txt_title);
            assertEquals(title, first);
        }

        // Courts: the oldest kept row (黄龙) is last; delete it.
        ListView courts = list(collect, CollectStadiumFragment.class);
        // Deletes the last court row. The store keeps one court collection for member 2.
        row(courts, 1).findViewById(R.id.delete).performClick();
        waitFor(() -> items(courts) == 1);
        assertEquals(1, backend.server.store.where("collections", "member_id", "2").stream()
                .filter(c -> c.get("collection_type").getAsString().equals("court")).count());

        // Teams over two pages: after a delete on page 1, paging on still shows every kept team.
        for (int i = 0; i < 15; i++) {
            JsonObject row = new JsonObject();
            row.addProperty("member_id", "2");
            row.addProperty("collection_type", "team");
            row.addProperty("collection_primary_id", String.valueOf(100 + i));
            row.addProperty("collection_addtime", "1733000000");
            backend.server.store.table("collections").add(row);
        }
        MyCollectActivity again = open(new Intent(app, MyCollectActivity.class));
        tap(again, R.id.radio1);
        ListView teams = list(again, CollectTeamFragment.class);
        waitFor(() -> items(teams) == 14);
        row(teams, 0).findViewById(R.id.delete).performClick();
        // Waits until the delete dialog has closed and no OkHttp call is running, so the delete
        // has finished before paging on.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing() && OkHttpUtils.getClient().dispatcher().runningCallsCount() == 0);
        scrollToEnd(teams);
        waitFor(() -> OkHttpUtils.getClient().dispatcher().runningCallsCount() == 0);
        // After the delete, 15 team rows remain in the store, and the list must show exactly that
        // many, with no team skipped or repeated across pages.
        assertEquals(backend.server.store.where("collections", "member_id", "2").stream()
                .filter(c -> c.get("collection_type").getAsString().equals("team")).count(), items(teams));
    }
}
