/*
 * Robolectric tests that drive the court screens against a stub backend: the main screen's stadium
 * tab, the court list of one type, the filter search, a court's detail page, ticket purchase and
 * slot booking. Every test opens a screen, waits with waitFor for the asynchronous load, then taps
 * views through the Screens helpers and checks the text, drawables and started intents. The member
 * position is reset before each test and the location property is cleared after it. Login and the
 * static ReservationActivity.court_crs_id_arr are shared state, so tests set them before opening
 * the screens that read them.
 */
package com.fenraria.streetsport.activity.stadium;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.fenraria.streetsport.R;
import com.fenraria.streetsport.StubBackend;
import com.fenraria.streetsport.activity.ChooseCityActivity;
import com.fenraria.streetsport.activity.HtmlActivity;
import com.fenraria.streetsport.activity.MainActivity;
import com.fenraria.streetsport.activity.own.order.OrderPayActivity;
import com.hyphenate.easeui.ui.EaseBaiduMapActivity;
import com.zhy.ImagePagerActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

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

/**
 * Robolectric runs the activities on the JVM, so the started intents, dialogs and toasts are read
 * through shadows rather than from a device.
 */
@RunWith(RobolectricTestRunner.class)
public class CourtsTest {
    /**
     * A class rule applies this backend once around the whole class, so every test talks to the
     * same instance.
     */
    @ClassRule
    public static StubBackend backend = new StubBackend();

    /**
     * Application context used to build the intents that open screens directly.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void nearHuanglong() {
        // Distances are measured from this static member position; the first court in the type
        // list shows 0.0km from it.
        MainActivity.member_latitude = 30.268;
        MainActivity.member_longitude = 120.136;
    }

    @After
    public void noFix() {
        // The search test sets this property as a location fix; clearing it after each test keeps
        // it out of the tests that follow.
        System.clearProperty("streetsport.location");
    }

    /** The Stadium tab of the main screen, once its court types have come. */
    private View stadiumTab(MainActivity main) throws InterruptedException {
        // The tab is the fragment shown in ly_content, read once so the wait below checks the same
        // view.
        View tab = main.getSupportFragmentManager().findFragmentById(R.id.ly_content).getView();
        // Three children in ly_test means the court-type cards have been added from the backend's
        // reply.
        waitFor(() -> ((ViewGroup) tab.findViewById(R.id.ly_test)).getChildCount() == 3);
        return tab;
    }

    private StadiumDetailctivity detail(String courtId) throws Exception {
        // The court id goes under the key "ID", the same extra the court list sends when a row is
        // tapped.
        StadiumDetailctivity detail = open(new Intent(app, StadiumDetailctivity.class).putExtra("ID", courtId));
        // The name is filled only once the detail reply arrives, so an empty name means it is
        // still loading.
        waitFor(() -> !text(detail, R.id.txt_name).isEmpty());
        return detail;
    }

    private static ListView list(android.app.Activity screen) {
        return (ListView) screen.findViewById(R.id.listViewWithAutoLoad1);
    }

    /** Rows of the list, headers and footers left out. */
    private static int rows(ListView list) {
        // The adapter count includes headers and footers; for example 12 entries with one header
        // and one footer leave 10 court rows.
        return list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
    }

    /** Picks the chip showing that text in a grid of filters. */
    private static void choose(GridView grid, String name) {
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            // The adapter builds each chip with no recycled view, so the text match and the tap
            // both act on that built view.
            View chip = grid.getAdapter().getView(i, null, grid);
            if (text(chip, R.id.txt_name).equals(name)) {
                tap(chip);
                return;
            }
        }
        // Fails the test at once when no chip shows the name, instead of searching with the wrong
        // filter.
        throw new AssertionError("no filter " + name);
    }

    @Test
    public void theStadiumTabShowsTheBannerAndTheCourtTypes() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View tab = stadiumTab(main);
        ViewPager banner = (ViewPager) tab.findViewById(R.id.topViewPage);
        waitFor(() -> banner.getAdapter() != null);
        // The backend serves two banner pages.
        assertEquals(2, banner.getAdapter().getCount());
        tap(banner.getChildAt(0));
        // Tapping a banner page opens HtmlActivity with that page's link under "Url".
        assertEquals("https://www.example.com/3x3", started(main, HtmlActivity.class).getStringExtra("Url"));

        ViewGroup cards = (ViewGroup) tab.findViewById(R.id.ly_test);
        assertEquals("篮球", text(cards.getChildAt(0), R.id.txt_name));
        // The second card keeps its name in txt_name2, not txt_name.
        assertEquals("足球", text(cards.getChildAt(1), R.id.txt_name2));
        tap(cards.getChildAt(1));
        Intent courts = started(main, StadiumInfoActivity.class);
        // The type's id and name travel as string extras, the same pair the next test passes in by
        // hand.
        assertEquals("2", courts.getStringExtra("id"));
        assertEquals("足球", courts.getStringExtra("name"));

        tap(tab.findViewById(R.id.txt_search));
        started(main, FilterStadiumActivity.class);
    }

    @Test
    public void theCourtsOfATypeComeNearestFirstAndPageUntilTheEnd() throws Exception {
        StadiumInfoActivity courts = open(new Intent(app, StadiumInfoActivity.class).putExtra("id", "1").putExtra("name", "篮球"));
        ListView list = list(courts);
        // The first page of the list holds ten courts.
        waitFor(() -> rows(list) == 10);
        assertEquals("篮球", text(courts, R.id.txt_title));
        assertEquals("夜场篮球半价", text(courts, R.id.txt_banner_title));
        assertEquals("黄龙体育中心篮球馆", text(row(list, 0), R.id.txt_name));
        assertEquals("0.0km", text(row(list, 0), R.id.txt_distance));

        scrollToEnd(list);
        // Scrolling to the end loads one more court, eleven in all.
        waitFor(() -> rows(list) == 11);
        assertEquals("静安体育中心篮球场", text(row(list, 10), R.id.txt_name));
        // Once a page brings fewer courts, the loading footer is removed, so no further page is
        // asked for.
        assertEquals(0, list.getFooterViewsCount());

        tap(row(list, 0));
        // A row tap passes that court's id to the detail screen.
        assertEquals("1", started(courts, StadiumDetailctivity.class).getStringExtra("ID"));
    }

    @Test
    public void aSearchByTypeAndKeywordListsTheCourtsFound() throws Exception {
        // Comma-separated latitude, longitude and city; the wait below holds until the city
        // appears as the title.
        System.setProperty("streetsport.location", "30.27,120.13,杭州市");
        FilterStadiumActivity search = open(new Intent(app, FilterStadiumActivity.class));
        GridView types = (GridView) search.findViewById(R.id.myGridView2);
        waitFor(() -> types.getAdapter() != null && "杭州市".equals(text(search, R.id.txt_title)));
        choose(types, "篮球");
        ((android.widget.EditText) search.findViewById(R.id.edt_search_name)).setText("西湖");
        tap(search, R.id.txt_search);
        ListView list = list(search);
        // The results list is shown only after the search reply arrives.
        waitFor(() -> list.getVisibility() == View.VISIBLE);
        // Showing results hides the filter scroll view.
        assertEquals(View.GONE, search.findViewById(R.id.scrollView1).getVisibility());
        assertEquals(2, rows(list));
        assertEquals("西湖文三路篮球场", text(row(list, 0), R.id.txt_name));
    }

    @Test
    public void theFiltersNarrowByTypeAndCity() throws Exception {
        FilterStadiumActivity search = open(new Intent(app, FilterStadiumActivity.class));
        GridView types = (GridView) search.findViewById(R.id.myGridView2);
        GridView orders = (GridView) search.findViewById(R.id.myGridView1);
        waitFor(() -> types.getAdapter() != null);
        ListView list = list(search);

        choose(types, "足球");
        tap(search, R.id.txt_search);
        waitFor(() -> list.getVisibility() == View.VISIBLE);
        assertEquals("滨江足球公园", text(row(list, 0), R.id.txt_name));
        assertEquals(1, rows(list));

        tap(search, R.id.txt_title);
        ChooseCityActivity cities = open(started(search, ChooseCityActivity.class));
        GridView grid = (GridView) cities.findViewById(R.id.gridView);
        waitFor(() -> grid.getAdapter() != null);
        // Position 1 of the city grid is picked through performItemClick, so the grid's item
        // listener runs.
        grid.performItemClick(grid.getAdapter().getView(1, null, grid), 1, 1);
        Intent chosen = shadowOf(cities).getResultIntent();
        assertEquals("上海市", chosen.getStringExtra("City"));
        // The result code -1 is Activity.RESULT_OK; passing the chosen city back makes the search
        // screen apply it.
        shadowOf(search).receiveResult(shadowOf(search).getNextStartedActivityForResult().intent, -1, chosen);
        choose(types, "篮球");
        choose(orders, "价格最低");
        tap(search, R.id.txt_search);
        // Both conditions are waited on because the list still holds the earlier results until the
        // new reply replaces them.
        waitFor(() -> rows(list) == 1 && text(row(list, 0), R.id.txt_name).equals("静安体育中心篮球场"));

        choose(types, "羽毛球");
        tap(search, R.id.txt_search);
        // A search with no matches hides the list and shows a toast instead.
        waitFor(() -> list.getVisibility() == View.GONE);
        assertEquals("没有找到符合条件的球场", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theCourtDetailShowsTheCourtItsCommentsAndPhotosCollectsCallsAndMaps() throws Exception {
        // Collecting needs a logged-in member.
        logIn(backend, "1");
        StadiumDetailctivity detail = detail("1");
        assertEquals("浙江省杭州市西湖区黄龙路1号", text(detail, R.id.txt_address));
        // The detail layout adds five children to ly_start and two to ly_server for this court.
        assertEquals(5, ((LinearLayout) detail.findViewById(R.id.ly_start)).getChildCount());
        assertEquals(2, ((LinearLayout) detail.findViewById(R.id.ly_server)).getChildCount());
        ListView comments = list(detail);
        // Only two comments come at first.
        waitFor(() -> rows(comments) == 2);
        View showAll = comments.findViewById(R.id.txt_show_all);
        // The label carries the full comment count, three, while two are shown.
        assertEquals("查看全部评论（3）", ((android.widget.TextView) showAll).getText().toString());
        tap(showAll);
        waitFor(() -> rows(comments) == 3);
        // The row index counts the header views, so passing the header count reaches the first
        // comment row.
        GridView photos = (GridView) row(comments, comments.getHeaderViewsCount()).findViewById(R.id.myGridView1);
        // Tapping a photo opens ImagePagerActivity with the comment's image paths.
        photos.performItemClick(photos.getAdapter().getView(0, null, photos), 0, 0);
        assertEquals("images/court/comment1.jpg",
                started(detail, ImagePagerActivity.class).getStringArrayExtra("image_urls")[0]);

        tap(detail, R.id.img_collect);
        waitFor(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        // After a successful collect the icon is swapped to the active drawable.
        assertEquals(R.drawable.nav_mark_active_icon_ok,
                shadowOf(((android.widget.ImageView) detail.findViewById(R.id.img_collect)).getDrawable()).getCreatedFromResId());

        tap(detail, R.id.txt_mobile);
        Intent call = shadowOf(detail).getNextStartedActivity();
        // The phone text starts a dial intent with a tel URI, so no call is placed.
        assertEquals(Intent.ACTION_DIAL, call.getAction());
        assertEquals(Uri.parse("tel:0571-88000001"), call.getData());
        tap(detail, R.id.txt_address);
        EaseBaiduMapActivity map = open(started(detail, EaseBaiduMapActivity.class));
        View shown = ((ViewGroup) map.findViewById(android.R.id.content)).getChildAt(0);
        // The map screen shows the address, then the coordinates set in nearHuanglong.
        assertEquals("浙江省杭州市西湖区黄龙路1号\n30.268, 120.136", ((android.widget.TextView) shown).getText().toString());
    }

    @Test
    public void buyingTicketsLeadsToTheOrdersPayment() throws Exception {
        logIn(backend, "1");
        StadiumDetailctivity detail = detail("13");
        LinearLayout tickets = (LinearLayout) detail.findViewById(R.id.ly_special_ticket);
        // Court 13 offers two special tickets.
        assertEquals(2, tickets.getChildCount());
        View single = tickets.getChildAt(0);
        assertEquals("单人畅打票", text(single, R.id.txt_name));
        tap(single.findViewById(R.id.img_add1));
        tap(single.findViewById(R.id.img_add1));
        // The count starts at 1, so two taps give 3.
        assertEquals("3", text(single, R.id.txt_sum1));
        tap(single.findViewById(R.id.txt_order));
        // Ordering asks for confirmation in a dialog first.
        Dialog dialog = ShadowDialog.getLatestDialog();
        tap(dialog.findViewById(R.id.txt_ok));
        // The order is placed asynchronously; the payment screen is started only after the reply.
        waitFor(() -> shadowOf(detail).peekNextStartedActivity() != null);
        OrderPayActivity pay = open(started(detail, OrderPayActivity.class));
        waitFor(() -> !text(pay, R.id.txt_final_amount).isEmpty());
        assertEquals("文新羽毛球馆", text(pay, R.id.txt_stadium_name));
        assertEquals("3张", text(pay, R.id.txt_sum));
        // Three tickets at ¥90.00 in total is 30 each.
        assertEquals("¥90.00", text(pay, R.id.txt_final_amount));
    }

    /** From the court's first day to the slot grid of ChooseSessionActivity. */
    private ChooseSessionActivity sessions(StadiumDetailctivity detail) throws Exception {
        LinearLayout days = (LinearLayout) detail.findViewById(R.id.ly_scroll_reservation);
        // Tapping a day asks for confirmation; OK starts ChooseSessionActivity.
        tap(days.getChildAt(0));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.txt_ok));
        ChooseSessionActivity sessions = open(started(detail, ChooseSessionActivity.class));
        // The grid is ready once at least one court column has been added.
        waitFor(() -> ((LinearLayout) sessions.findViewById(R.id.ly_all_time)).getChildCount() > 0);
        return sessions;
    }

    /** The slot (price cell) of a court's column in the grid. */
    private static View slot(ChooseSessionActivity sessions, int court, int slot) {
        // Children of ly_all_time are court columns and each column's ly_time_choose children are
        // slots; both indexes count from 0.
        ViewGroup column = (ViewGroup) ((ViewGroup) sessions.findViewById(R.id.ly_all_time)).getChildAt(court);
        ViewGroup times = (ViewGroup) column.findViewById(R.id.ly_time_choose);
        return times.getChildAt(slot).findViewById(R.id.txt_price);
    }

    @Test
    public void bookingASlotPlacesAnOrderAndOpensItsPayment() throws Exception {
        logIn(backend, "1");
        ChooseSessionActivity sessions = sessions(detail("1"));
        tap(slot(sessions, 1, 0));
        // Column 1 is labelled 2号场 and its first slot starts at 09:00.
        assertEquals("2号场 09:00", text(sessions, R.id.txt_choose_time));
        assertEquals("¥80.0", text(sessions, R.id.txt_choose_price2));
        tap(sessions, R.id.txt_ok);
        Intent chosen = started(sessions, ReservationActivity.class);
        // A single slot starts and ends on the same id.
        assertEquals(chosen.getStringExtra("co_begin_crs_id"), chosen.getStringExtra("co_end_crs_id"));
        ReservationActivity booking = open(chosen);
        waitFor(() -> booking.findViewById(R.id.ly_s1).getVisibility() == View.VISIBLE);
        assertEquals("黄龙体育中心篮球馆", text(booking, R.id.txt_name));
        ((android.widget.CheckBox) booking.findViewById(R.id.checkBox_water)).setChecked(true);
        // Ticking water and adding one raises the ¥80 slot to ¥84, so that extra adds 4.
        tap(booking, R.id.img_add_water);
        tap(booking, R.id.txt_submit);
        waitFor(() -> shadowOf(booking).peekNextStartedActivity() != null);
        // Submitting finishes both the booking and the slot screens before the payment screen
        // opens.
        assertTrue(booking.isFinishing() && sessions.isFinishing());
        OrderPayActivity pay = open(started(booking, OrderPayActivity.class));
        waitFor(() -> !text(pay, R.id.txt_final_amount).isEmpty());
        assertEquals("¥84.00", text(pay, R.id.txt_final_amount));
    }

    @Test
    public void aBookedSlotCanNoLongerBeBooked() throws Exception {
        logIn(backend, "1");
        // ReservationActivity reads this static list when it opens, so it is set before every
        // open.
        ReservationActivity.court_crs_id_arr = Arrays.asList("1#2");
        Intent intent = new Intent(app, ReservationActivity.class).putExtra("stadium_id", "1")
                .putExtra("co_court_round_id", "1").putExtra("price", "80");
        ReservationActivity first = open(intent);
        tap(first, R.id.txt_submit);
        waitFor(() -> shadowOf(first).peekNextStartedActivity() != null);
        // Member 1 now holds an order for this slot.
        started(first, OrderPayActivity.class);

        logIn(backend, "2");
        ChooseSessionActivity sessions = sessions(detail("1"));
        // Seen by member 2, slot 1 of the first court has the bg_organ_5 background, while the
        // same slot of the second court keeps bg_greed_5.
        assertEquals(R.drawable.bg_organ_5, shadowOf(slot(sessions, 0, 1).getBackground()).getCreatedFromResId());
        assertEquals(R.drawable.bg_greed_5, shadowOf(slot(sessions, 1, 1).getBackground()).getCreatedFromResId());
        tap(slot(sessions, 1, 0));
        // Picking another slot leaves the booked slot's background as it was.
        assertEquals(R.drawable.bg_organ_5, shadowOf(slot(sessions, 0, 1).getBackground()).getCreatedFromResId());
        // Reset because the first booking may have changed the static list.
        ReservationActivity.court_crs_id_arr = Arrays.asList("1#2");
        ReservationActivity second = open(intent);
        tap(second, R.id.txt_submit);
        waitFor(() -> "所选时间段已被预定，请重新选择".equals(ShadowToast.getTextOfLatestToast()));
        // The refused booking starts no payment screen.
        assertEquals(null, shadowOf(second).peekNextStartedActivity());
    }

    @Test
    public void aCourtWithMinimumHoursBooksThatManySlotsAtOnce() throws Exception {
        logIn(backend, "1");
        ChooseSessionActivity sessions = sessions(detail("12"));
        // Choosing the last slot raises an alert and leaves no price, since the minimum run does
        // not fit from there.
        tap(slot(sessions, 0, 3));
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertEquals("", text(sessions, R.id.txt_choose_price2));

        // Slot 1 takes slot 2 with it, so the pick ends at 12:00 and costs ¥600.0 for the two
        // slots.
        tap(slot(sessions, 0, 1));
        assertEquals("-12:00", text(sessions, R.id.txt_choose_time2));
        assertEquals("¥600.0", text(sessions, R.id.txt_choose_price2));
        // The slot pulled in with the pick takes the same background as the picked one.
        assertEquals(R.drawable.bg_organ_5, shadowOf(slot(sessions, 0, 2).getBackground()).getCreatedFromResId());
        tap(sessions, R.id.txt_ok);
        ReservationActivity booking = open(started(sessions, ReservationActivity.class));
        // Both slots of the run are handed to ReservationActivity as ids.
        assertEquals(Arrays.asList("3#10", "3#11"), ReservationActivity.court_crs_id_arr);
        waitFor(() -> booking.findViewById(R.id.ly_s1).getVisibility() == View.VISIBLE);
        tap(booking, R.id.txt_submit);
        waitFor(() -> shadowOf(booking).peekNextStartedActivity() != null);

        // A run that reaches a booked slot is refused.
        logIn(backend, "2");
        ChooseSessionActivity later = sessions(detail("12"));
        // A run from slot 0 would need slot 1, which member 1 booked above, so it is refused with
        // a toast and no price.
        tap(slot(later, 0, 0));
        assertEquals("当前时间段不满足预定场次要求", ShadowToast.getTextOfLatestToast());
        assertEquals("", text(later, R.id.txt_choose_price2));
    }
}
