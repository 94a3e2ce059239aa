/*
 * Robolectric tests that drive the Discover tab against one StubBackend shared by the whole class.
 * They cover activities with their banner and sign-up payment, news by category with the news
 * page's bridge actions and sharing, competition entry with its captain and duplicate checks,
 * paging by fourteen, training pages and the discover card. Most tests log a member in on both the
 * backend and the app side, build MainActivity, tap down to a fragment, then use waitFor until
 * asynchronous loads land. They check both the views and the rows the backend stored. Tap, row,
 * pull, scroll and idle helpers come from CircleTest.
 */
package com.fenraria.streetsport.activity.discover;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.fenraria.streetsport.HuodongPayActivity;
import com.fenraria.streetsport.R;
import com.fenraria.streetsport.StubBackend;
import com.fenraria.streetsport.activity.HtmlActivity;
import com.fenraria.streetsport.activity.MainActivity;
import com.fenraria.streetsport.activity.discover.appointment.AppointmentActivity;
import com.fenraria.streetsport.activity.discover.appointment.AppointmentPayActivity;
import com.fenraria.streetsport.activity.discover.game.GameDetailActivity;
import com.fenraria.streetsport.activity.discover.game.GamesFragment;
import com.fenraria.streetsport.activity.discover.game.InjoinAppointmentActivity;
import com.fenraria.streetsport.activity.discover.news.HtmlNewsActivity;
import com.fenraria.streetsport.activity.discover.news.NewsFragment;
import com.fenraria.streetsport.activity.own.ChooseMyTeamActivity;
import com.fenraria.streetsport.fragment.DiscoverFragment2;
import com.fenraria.streetsport.fragment.HuoDongFragment;
import com.fenraria.streetsport.http.ApiSite;
import com.fenraria.streetsport.util.SM;
import com.google.gson.JsonObject;
import com.umeng.socialize.ShareAction;
import com.yb.yubang.http.OkHttpUtils;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.junit.After;
import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.lang.reflect.Method;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import static com.fenraria.streetsport.StubBackend.waitFor;
import static com.fenraria.streetsport.activity.circle.CircleTest.freshLibraryThreads;
import static com.fenraria.streetsport.activity.circle.CircleTest.idle;
import static com.fenraria.streetsport.activity.circle.CircleTest.next;
import static com.fenraria.streetsport.activity.circle.CircleTest.pull;
import static com.fenraria.streetsport.activity.circle.CircleTest.rows;
import static com.fenraria.streetsport.activity.circle.CircleTest.scrollToEnd;
import static com.fenraria.streetsport.activity.circle.CircleTest.tap;
import static com.fenraria.streetsport.activity.circle.CircleTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DiscoverTest {
    /**
     * One backend serves every test in the class, so rows one test adds to its store are still
     * there for the next. This is why the paging test takes its copies back out.
     */
    @ClassRule
    public static StubBackend backend = new StubBackend();

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Runs both before and after each test, so every test starts and ends with fresh library
     * threads and the WEIXIN share outcome set back to null.
     */
    @Before
    @After
    public void librariesRunOnThisTestsThreads() throws Exception {
        freshLibraryThreads();
        ShareAction.setOutcomeForTest(SHARE_MEDIA.WEIXIN, null);
    }

    private void logIn(String id) {
        // Logs a member in on both sides: the backend gets a sessions row tying token-<id> to the
        // member, and the app gets the same id and token saved under ID and Token, so the two
        // agree.
        JsonObject session = new JsonObject();
        session.addProperty("token", "token-" + id);
        session.addProperty("member_id", id);
        backend.server.store.table("sessions").add(session);
        SM.spSaveString(app, "ID", id);
        SM.spSaveString(app, "Token", "token-" + id);
    }

    /** The main screen on its Discover tab, which opens on the activities. */
    private MainActivity discoverTab() {
        // setup() takes the activity through create, start and resume, so its views exist before
        // the Discover radio button is tapped.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(main.findViewById(R.id.rd_discover));
        return main;
    }

    /** The discover page (the tab's second page), on its page of the given radio button. */
    private DiscoverFragment2 discoverPage(MainActivity main, int radio) {
        // radio1 is tapped first to show the tab's second page. The lookup then searches every
        // nested fragment manager for DiscoverFragment2.
        tap(main.findViewById(R.id.radio1));
        DiscoverFragment2 page = fragment(main.getSupportFragmentManager(), DiscoverFragment2.class);
        tap(page.getView().findViewById(radio));
        return page;
    }

    @SuppressWarnings("unchecked")
    static <T extends Fragment> T fragment(FragmentManager manager, Class<T> type) {
        for (Fragment fragment : manager.getFragments()) {
            if (type.isInstance(fragment)) {
                return (T) fragment;
            }
            // Recursing into the child manager finds fragments hosted inside other fragments, such
            // as the news, games and training pages inside the discover page.
            T inner = fragment(fragment.getChildFragmentManager(), type);
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }

    private static ListView list(Fragment fragment, int id) {
        return (ListView) fragment.getView().findViewById(id);
    }

    /** The user taps the row at the position. */
    private static void open(ListView list, int position) {
        // The row is built fresh from the adapter instead of being taken from the screen, so any
        // position works even if it is not laid out. NewsAdapter and TrainningAdapter put a click
        // listener on the row view itself, so their rows are tapped directly. Other lists go
        // through the ListView's item click listener.
        View row = rows(list).getView(position, null, list);
        if (row.hasOnClickListeners()) {
            tap(row);
        } else {
            // The position is also passed as the id, which matches adapters whose getItemId
            // returns the position.
            list.performItemClick(row, position, position);
        }
    }

    /** What the stub serves at the page the WebView loaded. */
    private static String page(WebView web) throws Exception {
        // Robolectric's WebView does not fetch pages, so the test opens the last loaded URL itself
        // and reads what the stub serves there.
        try (InputStream in = new URL(shadowOf(web).getLastLoadedUrl()).openStream()) {
            // Decoded as UTF-8 so the Chinese text in the pages compares correctly with the test's
            // literals.
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** The news page's bridge, called as its buttons call it, on the WebView's bridge thread. */
    private static void bridge(WebView web, String id, String ncId, String type) throws Exception {
        // Fetches the object the activity registered under the name JSBridge. Only Object is known
        // about it here, so jsClickAction is found and called by reflection with the id, comment
        // id and action type.
        Object bridge = shadowOf(web).getJavascriptInterface("JSBridge");
        Method action = bridge.getClass().getMethod("jsClickAction", String.class, String.class, String.class);
        // Allows the call even when the bridge's class is not public.
        action.setAccessible(true);
        // The action is invoked from a separate thread, as page JavaScript would call it, and
        // joined so the call has returned before the test goes on.
        Thread js = new Thread(() -> {
            try {
                action.invoke(bridge, id, ncId, type);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        });
        js.start();
        js.join();
        // idle() comes after the join, so anything the bridge queued for the main thread gets run
        // before the test looks for dialogs or reloads.
        idle();
    }

    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void activitiesShowWithTheirBannerAndASignUpGoesToItsPayment() throws Exception {
        logIn("1");
        MainActivity main = discoverTab();
        HuoDongFragment activities = fragment(main.getSupportFragmentManager(), HuoDongFragment.class);
        ListView list = list(activities, R.id.listViewWithAutoLoad1);
        // Rows arrive asynchronously, so every count is waited for. The test expects two
        // activities and a banner adapter holding two pages.
        waitFor(() -> rows(list).getCount() == 2);
        ViewPager banner = (ViewPager) activities.getView().findViewById(R.id.topViewPage);
        waitFor(() -> banner.getAdapter() != null && banner.getAdapter().getCount() == 2);
        SwipeRefreshLayout refresh = (SwipeRefreshLayout) activities.getView().findViewById(R.id.ly_refresh);
        // Setting the spinner on before pulling, then waiting for it to go off, shows that the
        // refresh request finished.
        refresh.setRefreshing(true);
        pull(refresh);
        waitFor(() -> !refresh.isRefreshing());
        // The row view is built fresh from the adapter, so the title comes from the reloaded data.
        assertEquals("西湖夜跑10公里", text(rows(list).getView(0, null, list), R.id.txt_title));

        open(list, 0);
        HuodongDetailActivity detail = next(main);
        WebView web = (WebView) detail.findViewById(R.id.web);
        // The detail loads commonUrl_pic plus the activity's html5 path. The URL appears only
        // after loading, hence the wait.
        waitFor(() -> (ApiSite.commonUrl_pic + "html5/activity/1.html").equals(shadowOf(web).getLastLoadedUrl()));
        assertTrue(page(web).contains("西湖夜跑10公里"));

        // Signing up opens the join screen with the amount 30. Paying with only a name gives the
        // phone toast and starts nothing. The second tap, with a phone number filled in, goes on
        // to payment.
        tap(detail.findViewById(R.id.txt_ok));
        Activity join = next(detail);
        assertEquals("30", text(join.getWindow().getDecorView(), R.id.txt_amount));
        ((EditText) join.findViewById(R.id.edt_name)).setText("阿力");
        tap(join.findViewById(R.id.txt_pay));
        waitFor(() -> "请输入联系电话".equals(toast()));
        ((EditText) join.findViewById(R.id.edt_tel)).setText("13800000001");
        tap(join.findViewById(R.id.txt_pay));
        // peek leaves the intent queued, so getNextStartedActivity below can still take it.
        waitFor(() -> shadowOf(join).peekNextStartedActivity() != null);
        Intent pay = shadowOf(join).getNextStartedActivity();
        assertEquals(HuodongPayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("30", pay.getStringExtra("Amount"));
        // The order id travels in the intent's order_id extra. The stored court_orders row ties it
        // to activity 1 at 30 with co_status 1, the status OrdersTest sees on an order before it
        // is paid.
        JsonObject order = backend.server.store.find("court_orders", "co_id", pay.getStringExtra("order_id"));
        assertEquals("1", order.get("co_activity_id").getAsString());
        assertEquals("30", order.get("co_all_price").getAsString());
        assertEquals("1", order.get("co_status").getAsString());
    }

    @Test
    public void newsShowByCategoryAndTheirPageLikesCommentsRepliesAndBookmarks() throws Exception {
        logIn("1");
        MainActivity main = discoverTab();
        discoverPage(main, R.id.radio0);
        NewsFragment news = fragment(main.getSupportFragmentManager(), NewsFragment.class);
        ListView list = list(news, R.id.listView1);
        ViewGroup categories = (ViewGroup) news.getView().findViewById(R.id.ly_scroll_news_type);
        // the page asks for the first category twice (at the start and with the categories)
        waitFor(() -> categories.getChildCount() == 3 && OkHttpUtils.getClient().dispatcher().runningCallsCount() == 0);
        assertEquals(2, rows(list).getCount());
        // Each category is an inflated child whose button has id radio0, so buttons are reached by
        // child index. Index 0 is the first category, index 1 the one tapped.
        RadioButton football = (RadioButton) categories.getChildAt(1).findViewById(R.id.radio0);
        assertTrue(((RadioButton) categories.getChildAt(0).findViewById(R.id.radio0)).isChecked());
        // Tapping a category checks it, unchecks the first, and replaces the list with that
        // category's single row.
        tap(football);
        waitFor(() -> rows(list).getCount() == 1);
        assertTrue(football.isChecked());
        assertFalse(((RadioButton) categories.getChildAt(0).findViewById(R.id.radio0)).isChecked());
        assertEquals("五人制足球怎么踢", text(rows(list).getView(0, null, list), R.id.txt_title));

        open(list, 0);
        HtmlNewsActivity article = next(main);
        WebView web = (WebView) article.findViewById(R.id.web);
        // The page URL carries ?userid= with the logged-in member's id. It is read without waiting
        // because it is set as the page opens.
        assertEquals(ApiSite.commonUrl_pic + "html5/news/3.html?userid=1", shadowOf(web).getLastLoadedUrl());
        assertTrue(page(web).contains("赞 0"));

        // Each bridge action that changes the page ends in exactly one WebView reload. Waiting for
        // reload counts 1, 2 and 3 tells the test when each action's request has finished.
        bridge(web, "3", "", "like");
        waitFor(() -> shadowOf(web).getReloadInvocations() == 1);
        // After the like, the page shows a count of 1 followed by member 1's name.
        assertTrue(page(web).contains("赞 1 阿力"));

        bridge(web, "3", "", "comment");
        // The comment action opens an input dialog. Its send button posts the text, closes the
        // dialog and triggers the next reload.
        Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.edt_info)).setText("小场地练配合最好");
        tap(input.findViewById(R.id.txt_seed));
        waitFor(() -> shadowOf(web).getReloadInvocations() == 2);
        assertFalse(input.isShowing());
        String html = page(web);
        assertTrue(html.contains("阿力</a>：小场地练配合最好"));

        // A reply needs the comment's id. It is read back from the backend's news_comments row by
        // its text and passed as the bridge's second argument with commentToggle.
        String ncId = backend.server.store.find("news_comments", "nc_comment_info", "小场地练配合最好").get("nc_id").getAsString();
        bridge(web, "3", ncId, "commentToggle");
        input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.edt_info)).setText("同意");
        tap(input.findViewById(R.id.txt_seed));
        waitFor(() -> shadowOf(web).getReloadInvocations() == 3);
        assertTrue(page(web).contains("阿力</a> 回复 阿力：同意"));

        // member_face with id 2 starts the profile screen for member 2. Only the started class's
        // name is compared.
        bridge(web, "2", "", "member_face");
        assertEquals("com.fenraria.streetsport.activity.chat.PerssonInfoActivity",
                shadowOf(article).getNextStartedActivity().getComponent().getClassName());

        // The bookmark button adds one collections row keyed by the news id 3.
        tap(article.findViewById(R.id.img_collect2));
        waitFor(() -> "收藏成功".equals(toast()));
        assertTrue(backend.server.store.where("collections", "collection_primary_id", "3").size() == 1);
    }

    @Test
    public void aSecondLikeTakesTheFirstBack() throws Exception {
        logIn("1");
        // Only the Url extra is given, because the bridge calls pass the news id themselves.
        Intent intent = new Intent(app, HtmlNewsActivity.class).putExtra("Url", ApiSite.commonUrl_pic + "html5/news/2.html");
        HtmlNewsActivity article = Robolectric.buildActivity(HtmlNewsActivity.class, intent).setup().get();
        WebView web = (WebView) article.findViewById(R.id.web);
        // The same member likes twice: the count goes from 0 to 1, then back to 0 after the second
        // reload.
        bridge(web, "2", "", "like");
        waitFor(() -> shadowOf(web).getReloadInvocations() == 1);
        assertTrue(page(web).contains("赞 1 阿力"));
        bridge(web, "2", "", "like");
        waitFor(() -> shadowOf(web).getReloadInvocations() == 2);
        assertTrue(page(web).contains("赞 0"));
    }

    @Test
    public void aNewsPageSharesAndReportsTheOutcome() throws Exception {
        logIn("1");
        // setFlags(2) matches the last argument NewsAdapter passes to start2. Share_url is
        // relative, and the share target becomes commonUrl_pic joined with it.
        Intent intent = new Intent(app, HtmlNewsActivity.class).putExtra("Url", ApiSite.commonUrl_pic + "html5/news/1.html")
                .putExtra("Share_title", "街球手的十个基本功").putExtra("Share_url", "html5/news/1.html").setFlags(2);
        HtmlNewsActivity article = Robolectric.buildActivity(HtmlNewsActivity.class, intent).setup().get();

        tap(article.findViewById(R.id.img_add_artical));
        // With no outcome forced (null since the class's setup), sharing through txt_qq reports a
        // cancelled share.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.txt_qq));
        assertEquals("QQ 分享取消了", toast());

        // Forcing SHARED for WEIXIN makes that share succeed. The sheet closes and the toast names
        // the platform.
        ShareAction.setOutcomeForTest(SHARE_MEDIA.WEIXIN, ShareAction.Outcome.SHARED);
        tap(article.findViewById(R.id.img_add_artical));
        Dialog sheet = ShadowDialog.getLatestDialog();
        tap(sheet.findViewById(R.id.txt_weixin));
        assertFalse(sheet.isShowing());
        assertEquals("WEIXIN 分享成功啦", toast());
        // lastForTest holds the last share sent: its URL is the relative Share_url joined to
        // commonUrl_pic, and its title is the Share_title extra.
        assertEquals(ApiSite.commonUrl_pic + "html5/news/1.html", ShareAction.lastForTest().targetUrl);
        assertEquals("街球手的十个基本功", ShareAction.lastForTest().title);
    }

    @Test
    public void aCompetitionTakesAnEntryOfTheTeamChosen() throws Exception {
        logIn("1");
        MainActivity main = discoverTab();
        discoverPage(main, R.id.radio1);
        GamesFragment games = fragment(main.getSupportFragmentManager(), GamesFragment.class);
        ListView list = list(games, R.id.listView1);
        // The discover page lists three competitions. Row 2, judging by the page URL below, is
        // competition 4.
        waitFor(() -> rows(list).getCount() == 3);
        assertEquals("滨江篮球夜赛", text(rows(list).getView(2, null, list), R.id.txt_title));

        open(list, 2);
        GameDetailActivity detail = next(main);
        assertEquals("¥120", text(detail.getWindow().getDecorView(), R.id.txt_competition_price));
        assertEquals(ApiSite.commonUrl_pic + "html5/competition/4.html",
                shadowOf((WebView) detail.findViewById(R.id.web)).getLastLoadedUrl());
        // Tapping enter first asks the backend whether the member captains a team of the
        // competition's sport (the next test shows the refusal), so the next screen is waited for.
        tap(detail.findViewById(R.id.txt_injoin));
        waitFor(() -> shadowOf(detail).peekNextStartedActivity() != null);
        InjoinAppointmentActivity entry = next(detail);
        // The entry form fills mobile and name from the member's data asynchronously. Mobile is
        // waited for, then name is read.
        waitFor(() -> "13800000001".equals(((EditText) entry.findViewById(R.id.edt_mobile)).getText().toString()));
        assertEquals("阿力", ((EditText) entry.findViewById(R.id.edt_name)).getText().toString());
        assertEquals("¥120", ((CheckBox) entry.findViewById(R.id.checkBox1_money)).getText().toString());

        tap(entry.findViewById(R.id.ly_choose_team));
        // The request intent is kept because Robolectric does not pass results between activities.
        // receiveResult below hands the chooser's result code and intent back as onActivityResult
        // would.
        Intent choosing = shadowOf(entry).peekNextStartedActivityForResult().intent;
        ChooseMyTeamActivity choose = next(entry);
        ListView teams = (ListView) choose.findViewById(R.id.listViewWithAutoLoad1);
        waitFor(() -> rows(teams).getCount() == 1);
        // Picking the one team row sets the chooser's result.
        teams.performItemClick(rows(teams).getView(0, null, teams), 0, 0);
        shadowOf(entry).receiveResult(choosing, shadowOf(choose).getResultCode(), shadowOf(choose).getResultIntent());

        tap(entry.findViewById(R.id.txt_next));
        waitFor(() -> shadowOf(entry).peekNextStartedActivity() != null);
        // The stored entry, found by competition 4, carries the chosen team's id 1 and its name.
        assertEquals(AppointmentPayActivity.class.getName(), shadowOf(entry).getNextStartedActivity().getComponent().getClassName());
        JsonObject made = backend.server.store.find("competition_orders", "comte_competition_id", "4");
        assertEquals("1", made.get("comte_team_id").getAsString());
        assertEquals("闪电队", made.get("comte_team_name").getAsString());
    }

    @Test
    public void anEntryNeedsATeamTheMemberCaptainsAndTakesItOnce() throws Exception {
        // Member 2 captains a basketball team only, and competition 3 is football.
        logIn("2");
        // The extras give competition 3 with competition_ct_id 2, the sport the captain check
        // compares with member 2's teams. Entry is refused with a toast and nothing starts.
        Intent intent = new Intent(app, GameDetailActivity.class).putExtra("Url", "html5/competition/3.html")
                .putExtra("competition_ct_id", "2").putExtra("competition_id", "3").putExtra("competition_price", "120");
        GameDetailActivity detail = Robolectric.buildActivity(GameDetailActivity.class, intent).setup().get();
        tap(detail.findViewById(R.id.txt_injoin));
        waitFor(() -> "报名需要你是一支该项目球队的队长".equals(toast()));
        assertNull(shadowOf(detail).getNextStartedActivity());

        // Member 1 is logged in now, and its team already has an entry for competition 1, so the
        // second attempt is refused with a toast.
        logIn("1");
        intent = new Intent(app, InjoinAppointmentActivity.class).putExtra("competition_id", "1").putExtra("competition_ct_id", "1");
        InjoinAppointmentActivity entry = Robolectric.buildActivity(InjoinAppointmentActivity.class, intent).setup().get();
        // Next is tapped only once the name has loaded, so the tap acts on a filled form.
        waitFor(() -> ((EditText) entry.findViewById(R.id.edt_name)).getText().length() > 0);
        tap(entry.findViewById(R.id.txt_next));
        waitFor(() -> "该球队已报名这项赛事".equals(toast()));
        assertNull(shadowOf(entry).getNextStartedActivity());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void competitionsNewsAndTrainingPageByFourteen() throws Exception {
        // Fifteen copies of competition 2, with ids 100 to 114, make GameActivity's list span two
        // pages: 14 rows first, then 16 once the end is scrolled to.
        for (int i = 0; i < 15; i++) {
            JsonObject competition = backend.server.store.find("competitions", "competition_id", "2").deepCopy();
            competition.addProperty("competition_id", String.valueOf(100 + i));
            backend.server.store.table("competitions").add(competition);
        }
        Activity games = Robolectric.buildActivity(GameActivity.class).setup().get();
        ListView list = (ListView) games.findViewById(R.id.listViewWithAutoLoad1);
        waitFor(() -> rows(list).getCount() == 14);
        scrollToEnd(list);
        waitFor(() -> rows(list).getCount() == 16);

        // The discover page's news (its first category), competitions and training, with 15 more
        // of each; they are taken out again, so that the class's other counts hold in any order.
        String[][] tables = {{"news", "news_id"}, {"competitions", "competition_id"}, {"trainings", "train_id"}};
        // The radio button, fragment class and table at each index go together: 0 is news, 1
        // competitions, 2 training.
        int[] radios = {R.id.radio0, R.id.radio1, R.id.radio2};
        Class<?>[] pages = {NewsFragment.class, GamesFragment.class, TrainningFragment.class};
        // Each total is that page's rows plus the 15 copies: news 2 + 15 = 17, competitions 3 + 15
        // = 18, training 2 + 15 = 17. The first page shows 14 of them.
        int[] all = {17, 18, 17};
        for (int k = 0; k < 3; k++) {
            List<JsonObject> table = backend.server.store.table(tables[k][0]);
            List<JsonObject> added = new ArrayList<>();
            for (int i = 0; i < 15; i++) {
                JsonObject row = table.get(0).deepCopy(); // the first row is in the list a page opens on
                row.addProperty(tables[k][1], String.valueOf(200 + i));
                added.add(row);
            }
            table.addAll(added);
            // The finally block takes out exactly the added copies even when a wait fails, so
            // later tests see the original rows.
            try {
                MainActivity main = discoverTab();
                discoverPage(main, radios[k]);
                Fragment page = fragment(main.getSupportFragmentManager(), (Class<Fragment>) pages[k]);
                ListView discover = list(page, R.id.listView1);
                ViewGroup categories = (ViewGroup) page.getView().findViewById(R.id.ly_scroll_news_type);
                // categories is null on pages without the category strip. On the news page, the
                // wait also needs its three categories and no running calls, so the repeated
                // first-category answer cannot land after the scroll.
                waitFor(() -> rows(discover).getCount() == 14 && (categories == null || categories.getChildCount() == 3)
                        && OkHttpUtils.getClient().dispatcher().runningCallsCount() == 0);
                // Scrolling to the end asks for the next page, after which the count reaches the
                // total.
                scrollToEnd(discover);
                int expected = all[k];
                waitFor(() -> rows(discover).getCount() == expected);
            } finally {
                table.removeAll(added);
            }
        }
    }

    @Test
    public void trainingOpensItsPage() throws Exception {
        MainActivity main = discoverTab();
        discoverPage(main, R.id.radio2);
        TrainningFragment training = fragment(main.getSupportFragmentManager(), TrainningFragment.class);
        ListView list = list(training, R.id.listView1);
        waitFor(() -> rows(list).getCount() == 2);
        open(list, 1);
        Intent page = shadowOf(main).getNextStartedActivity();
        assertEquals(HtmlActivity.class.getName(), page.getComponent().getClassName());
        // The extras are checked through their string form, which holds the full URL
        // TrainningAdapter built, without naming the extra's key.
        assertTrue(page.getExtras().toString().contains(ApiSite.commonUrl_pic + "html5/train/2.html"));
    }

    @Test
    public void theDiscoverCardOpensTheProjectsForItsSex() throws Exception {
        MainActivity main = discoverTab();
        DiscoverFragment2 page = discoverPage(main, R.id.radio0);
        View card = page.getView().findViewById(R.id.img_she);
        // The test waits until the card has a click listener before reading its title and tapping
        // it.
        waitFor(card::hasOnClickListeners);
        assertEquals("约她运动", text(page.getView(), R.id.txt_title_she));
        tap(card);
        Intent projects = shadowOf(main).getNextStartedActivity();
        assertEquals(AppointmentActivity.class.getName(), projects.getComponent().getClassName());
        // The img_she card passes Sex as the string 0 and its own title as Title.
        assertEquals("0", projects.getStringExtra("Sex"));
        assertEquals("约她运动", projects.getStringExtra("Title"));
    }
}
