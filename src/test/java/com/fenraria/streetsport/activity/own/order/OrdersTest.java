/*
 * Robolectric tests of court and competition orders against one StubBackend shared by the class.
 * They cover booking, choosing a coupon, paying through the cashier with forced answers from
 * IWXAPI and PayTask, the orders lists with paging and deletion, the order detail, and rating with
 * photos. The call helper posts JSON straight to the stub's member endpoints with the member's
 * token, so tests book orders and read their state without going through the booking screens.
 * Results between activities are handed back by hand with receiveResult. After each test,
 * billingAnswersUnpaid sets both forced payment answers back to unpaid, so a paid answer does not
 * carry into the next test.
 */
package com.fenraria.streetsport.activity.own.order;

import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v4.app.Fragment;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.fenraria.streetsport.HuodongPayActivity;
import com.fenraria.streetsport.R;
import com.fenraria.streetsport.StubBackend;
import com.fenraria.streetsport.activity.own.CardVolumeChooseActivity;
import com.fenraria.streetsport.activity.own.MyOrderActivity;
import com.fenraria.streetsport.http.ApiSite;
import com.fenraria.streetsport.util.SM;
import com.fenraria.streetsport.wxapi.WXPayEntryActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.zhy.imageloader.MyAdapter;

import org.junit.After;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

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
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class OrdersTest {
    /**
     * Shared by every test. Each test books a different slot of court 1 (1#1, 2#2, 1#4 and so on),
     * so earlier bookings in the store do not meet later ones.
     */
    @ClassRule
    public static StubBackend backend = new StubBackend();

    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void billingAnswersUnpaid() {
        IWXAPI.setPaidForTest(false);
        PayTask.setPaidForTest(false);
    }

    /** What an endpoint of the stub backend answers the member. */
    private static JsonObject call(String endpoint, String memberId, String json) throws Exception {
        // Gson's parseString reads leniently, so callers can write unquoted keys and single
        // quotes. The token the stub expects for the member is added before posting to
        // member/<endpoint>.html.
        JsonObject body = JsonParser.parseString(json).getAsJsonObject();
        body.addProperty("token", "token-" + memberId);
        // A separate OkHttpClient with a blocking execute(), so the answer is in hand when call
        // returns and the app's own client sees no extra calls.
        String answer = new OkHttpClient().newCall(new Request.Builder()
                .url(ApiSite.commonUrl_pic + "member/" + endpoint + ".html")
                .post(RequestBody.create(MediaType.parse("application/json"), body.toString())).build())
                .execute().body().string();
        return JsonParser.parseString(answer).getAsJsonObject();
    }

    /** The member books a slot of court 1 as ReservationActivity does; the id of the order. */
    private static String book(String memberId, String slot) throws Exception {
        // Books one slot of court 1. The slot string is sent as given, and the new order's id is
        // read from data.court_order_id.
        return call("place_court_order", memberId, "{co_court_id:'1', court_crs_id_arr:['" + slot + "']}")
                .getAsJsonObject("data").get("court_order_id").getAsString();
    }

    private static JsonObject order(String memberId, String id) throws Exception {
        // Reads the order through my_order_info, as the app's screens see it. stored below reads
        // the backend's store directly instead.
        return call("my_order_info", memberId, "{court_order_id:'" + id + "'}").getAsJsonObject("data");
    }

    /** The order as the stub backend keeps it. */
    private static JsonObject stored(String id) {
        return backend.server.store.find("court_orders", "co_id", id);
    }

    private static <T extends Activity> T waitForText(T screen, int id) throws InterruptedException {
        // The screen counts as loaded once the view's text is non-empty.
        waitFor(() -> !text(screen, id).isEmpty());
        return screen;
    }

    /** The order's payment screen with the member's coupon of 10 chosen, on to the cashier. */
    private Intent cashierWithCoupon(String orderId) throws Exception {
        // The order costs ¥80.00. Choosing the coupon of 10 brings the final amount to ¥70.0,
        // shown with one decimal once a coupon applies.
        OrderPayActivity pay = waitForText(open(new Intent(app, OrderPayActivity.class).putExtra("order_id", orderId)),
                R.id.txt_final_amount);
        assertEquals("¥80.00", text(pay, R.id.txt_final_amount));
        tap(pay, R.id.ly_coupons);
        Intent choose = started(pay, CardVolumeChooseActivity.class);
        CardVolumeChooseActivity coupons = open(choose);
        ListView list = (ListView) coupons.findViewById(R.id.listView1);
        waitFor(() -> list.getAdapter().getCount() == 1);
        assertEquals("满50减10", text(row(list, 0), R.id.txt_name));
        // Picking the coupon sets the chooser's result. receiveResult with RESULT_OK delivers it
        // to the pay screen.
        list.performItemClick(row(list, 0), 0, 0);
        shadowOf(pay).receiveResult(choose, Activity.RESULT_OK, shadowOf(coupons).getResultIntent());
        assertEquals("-10", text(pay, R.id.txt_coupons));
        assertEquals("¥70.0", text(pay, R.id.txt_final_amount));
        tap(pay, R.id.txt_gotopay);
        return started(pay, GotoPayActivity.class);
    }

    @Test
    public void payingByWeChatWithACouponStaysUnpaidUntilWeChatAnswersPaid() throws Exception {
        logIn(backend, "1");
        String id = book("1", "1#1");
        // A controller is kept so the cashier can be paused and resumed around each wallet screen,
        // the point at which this test expects the payment outcome to take effect.
        ActivityController<GotoPayActivity> cashier = Robolectric.buildActivity(GotoPayActivity.class,
                cashierWithCoupon(id)).setup();
        GotoPayActivity pay = cashier.get();
        assertEquals("70.0", text(pay, R.id.txt_order_price));

        tap(pay, R.id.txt_weixin_pay);
        waitFor(() -> shadowOf(pay).peekNextStartedActivity() != null);
        // With IWXAPI answering unpaid, WXPayEntryActivity shows its toast and the order keeps
        // co_status 1.
        open(started(pay, WXPayEntryActivity.class));
        assertEquals("支付未完成", ShadowToast.getTextOfLatestToast());
        cashier.pause().resume();
        assertEquals("1", order("1", id).get("co_status").getAsString());

        // Forced paid, the second round finishes the cashier, opens the order's detail, and stores
        // status 2. The ticket list is empty afterwards because the coupon was used.
        IWXAPI.setPaidForTest(true);
        tap(pay, R.id.txt_weixin_pay);
        waitFor(() -> shadowOf(pay).peekNextStartedActivity() != null);
        open(started(pay, WXPayEntryActivity.class));
        cashier.pause().resume();
        waitFor(pay::isFinishing);
        assertEquals(id, started(pay, OrderDetailActivity.class).getStringExtra("court_order_id"));
        JsonObject paid = order("1", id);
        assertEquals("2", paid.get("co_status").getAsString());
        // 80.00 less the coupon's 10 is stored as 70.00, with two decimals.
        assertEquals("70.00", paid.get("co_pay_price").getAsString());
        assertEquals(0, call("my_ticket_lists", "1", "{}").getAsJsonArray("data").size());
    }

    @Test
    public void payingByAlipayShowsEachAnswer() throws Exception {
        logIn(backend, "2");
        String id = book("2", "2#2");
        // The cashier can also be opened directly with order_id, money and co_serial extras, here
        // 80.00 with no coupon.
        GotoPayActivity pay = open(new Intent(app, GotoPayActivity.class).putExtra("order_id", id)
                .putExtra("money", "80.00").putExtra("co_serial", order("2", id).get("co_serial").getAsString()));
        tap(pay, R.id.txt_al_pay);
        // With PayTask unpaid, the cashier stays open and shows a toast, and the order stays at
        // status 1. Forced paid, the cashier finishes, toasts, opens the detail, and the order
        // moves to status 2.
        waitFor(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("1", order("2", id).get("co_status").getAsString());

        PayTask.setPaidForTest(true);
        tap(pay, R.id.txt_al_pay);
        waitFor(pay::isFinishing);
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        started(pay, OrderDetailActivity.class);
        assertEquals("2", order("2", id).get("co_status").getAsString());
    }

    @Test
    public void myOrdersPageOpenEachOrderAndDelete() throws Exception {
        JsonObject member = new JsonObject();
        // A third member with a name is added to members before logging in.
        member.addProperty("member_id", "3");
        member.addProperty("member_name", "大壮");
        backend.server.store.table("members").add(member);
        logIn(backend, "3");
        String unpaid = book("3", "1#4");
        // This booking's addtime is set an hour back, so it lists as timed out, while the first
        // booking stays payable.
        stored(book("3", "2#4")).addProperty("co_addtime", String.valueOf(System.currentTimeMillis() / 1000 - 3600));
        // The third booking is marked paid with a fixed older addtime, then copied 12 times with
        // addtimes 1 to 12 seconds earlier.
        JsonObject paid = stored(book("3", "1#7"));
        paid.addProperty("co_status", "2");
        paid.addProperty("co_addtime", "1733000000");
        for (int i = 1; i <= 12; i++) {
            JsonObject older = paid.deepCopy();
            older.addProperty("co_id", "old-" + i);
            older.addProperty("co_addtime", String.valueOf(1733000000L - i));
            backend.server.store.table("court_orders").add(older);
        }
        AllOrderActivity orders = open(new Intent(app, AllOrderActivity.class));
        ListView list = (ListView) orders.findViewById(R.id.ly_content).findViewById(R.id.listViewWithAutoLoad1);
        // Counts leave out the load-more footer. 3 bookings + 12 copies = 15 orders: 14 on the
        // first page and the last one after scrolling.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() - list.getFooterViewsCount() == 14);
        assertEquals("未支付的订单15分钟后失效", text(orders, R.id.txt_tip));
        // Rows are newest first: the unpaid order, the one aged an hour, then the paid order and
        // its older copies.
        assertEquals("待支付", text(row(list, 0), R.id.txt_type));
        assertEquals("支付超时", text(row(list, 1), R.id.txt_type));
        scrollToEnd(list);
        waitFor(() -> list.getAdapter().getCount() - list.getFooterViewsCount() == 15);

        // Each kind of order reacts differently to a tap: an unpaid order opens OrderPayActivity
        // with its id, a timed-out one only toasts, and a paid one opens its detail.
        list.performItemClick(row(list, 0), 0, 0);
        assertEquals(unpaid, started(orders, OrderPayActivity.class).getStringExtra("order_id"));
        list.performItemClick(row(list, 1), 1, 0);
        assertEquals("当前订单支付超时，长按可删除改订单", ShadowToast.getTextOfLatestToast());
        list.performItemClick(row(list, 2), 2, 0);
        started(orders, OrderDetailActivity.class);

        // A long press on the timed-out row is consumed (returns true) and asks for confirmation.
        // Confirming deletes the order, leaving 14 both in the list and at the backend.
        assertTrue(list.getOnItemLongClickListener().onItemLongClick(list, row(list, 1), 1, 0));
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> list.getAdapter().getCount() - list.getFooterViewsCount() == 14);
        assertEquals(14, call("my_order_lists", "3", "{order_type:'court'}").getAsJsonArray("data").size());
    }

    @Test
    public void anOrdersDetailShowsItsPricesAndQrCodeCallsAndIsRatedOnce() throws Exception {
        logIn(backend, "1");
        String id = book("1", "2#1");
        ActivityController<OrderDetailActivity> screen = Robolectric.buildActivity(OrderDetailActivity.class,
                new Intent(app, OrderDetailActivity.class).putExtra("court_order_id", id)).setup();
        OrderDetailActivity detail = waitForText(screen.get(), R.id.txt_amount);
        JsonObject order = order("1", id);
        assertEquals("订单号：" + order.get("co_serial").getAsString(), text(detail, R.id.txt_order_id));
        assertEquals("时间：12-15 周二 09:00-10:00", text(detail, R.id.txt_time));
        assertEquals("场地2号场", text(detail, R.id.txt_co_court_round));
        assertEquals("¥80.00", text(detail, R.id.txt_amount));
        // The QR path is fetched from the stub. Byte 1 being 'P' is the second byte of the PNG
        // signature, so the answer is a PNG.
        byte[] qr = new OkHttpClient().newCall(new Request.Builder()
                .url(ApiSite.commonUrl_pic + order.get("co_qrcode").getAsString()).build()).execute().body().bytes();
        assertEquals('P', qr[1]);
        // The call button dials the court's number as a tel: URI.
        tap(detail, R.id.txt_call);
        assertEquals("tel:0571-88000001", shadowOf(detail).getNextStartedActivity().getDataString());
        tap(detail, R.id.txt_comment);
        CommentOrderActivity rate = open(started(detail, CommentOrderActivity.class));
        tap(rate, R.id.img_start5);
        ((EditText) rate.findViewById(R.id.edt_info)).setText("灯光很亮");
        tap(rate, R.id.submit);
        waitFor(rate::isFinishing);
        // After rating, the detail is paused and resumed, and the comment button is waited on
        // until it turns news_yellow. A second tap then only toasts and starts nothing.
        screen.pause().resume();
        int rated = detail.getResources().getColor(R.color.news_yellow);
        waitFor(() -> ((TextView) detail.findViewById(R.id.txt_comment)).getCurrentTextColor() == rated);
        tap(detail, R.id.txt_comment);
        waitFor(() -> "您已评价，无需重复评价".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(detail).getNextStartedActivity());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void ratingAnOrderWithStarsTextAndAPhotoShowsInTheCourtsComments() throws Exception {
        logIn(backend, "1");
        String id = book("1", "2#3");
        CommentOrderActivity rate = open(new Intent(app, CommentOrderActivity.class)
                .putExtra("court_id", "1").putExtra("court_order_id", id));
        tap(rate, R.id.img_start4);
        ((EditText) rate.findViewById(R.id.edt_info)).setText("场地干净，下次还来");
        File photo = new File(app.getCacheDir(), "court.png");
        // A 40×30 bitmap saved as PNG in the cache dir is the photo the album result returns.
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        tap(rate, R.id.img_add);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.txt_album));
        Intent album = shadowOf(rate).getNextStartedActivity();
        // The album's result is delivered by hand with result code 1 and a Path array of one file,
        // after which the picture strip holds one child.
        shadowOf(rate).receiveResult(album, 1, new Intent().putExtra("Path", new String[]{photo.getPath()}));
        assertEquals(1, ((android.view.ViewGroup) rate.findViewById(R.id.ly_pic_list)).getChildCount());
        tap(rate, R.id.submit);
        waitFor(rate::isFinishing);
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        // court_info lists the new comment first, with its text, grade 4 from the fourth star and
        // an uploads/ picture path. The order is then flagged co_has_commemt.
        JsonObject info = call("court_info", "1", "{court_id:'1'}");
        JsonObject mine = info.getAsJsonArray("comment_lists").get(0).getAsJsonObject();
        assertEquals("场地干净，下次还来", mine.get("cc_content").getAsString());
        assertEquals("4", mine.get("cc_grade").getAsString());
        assertTrue(mine.getAsJsonArray("cc_picture").get(0).getAsString().startsWith("uploads/"));
        assertTrue(order("1", id).get("co_has_commemt").getAsBoolean());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void competitionOrdersPageOpenTheirDetailAndRateThem() throws Exception {
        logIn(backend, "1");
        SM.spSaveString(app, "TEL", "0571-88886666"); // the service phone, as the Own tab keeps it
        JsonObject entry = backend.server.store.find("competition_orders", "comte_id", "1");
        // Fourteen copies of entry 1, with ids 2 to 15, give 15 competition orders: 14 on the
        // first page, one more after scrolling. Row 0 is the original and row 14 is copy 15.
        for (int i = 2; i <= 15; i++) {
            JsonObject earlier = entry.deepCopy();
            earlier.addProperty("comte_id", String.valueOf(i));
            earlier.addProperty("comte_competition_title", "第" + i + "届街球赛");
            backend.server.store.table("competition_orders").add(earlier);
        }
        AllOrderActivity orders = open(new Intent(app, AllOrderActivity.class));
        tap(orders, R.id.radio1);
        ListView list = null;
        // The competitions tab is a child fragment of the fragment in ly_content, so its list is
        // found among that fragment's children.
        for (Fragment tab : orders.getSupportFragmentManager().findFragmentById(R.id.ly_content)
                .getChildFragmentManager().getFragments()) {
            if (tab instanceof OrderGameFragment) {
                list = (ListView) tab.getView().findViewById(R.id.listViewWithAutoLoad1);
            }
        }
        // Copied to an effectively final local so the lambdas below can use it.
        ListView games = list;
        waitFor(() -> games.getAdapter().getCount() - games.getFooterViewsCount() == 14);
        scrollToEnd(list);
        waitFor(() -> games.getAdapter().getCount() - games.getFooterViewsCount() == 15);
        assertEquals("西湖杯3V3篮球赛", text(row(list, 0), R.id.txt_title));
        assertEquals("第15届街球赛", text(row(list, 14), R.id.txt_title));
        list.performItemClick(row(list, 0), 0, 0);
        GameOrderDetailActivity detail = waitForText(open(started(orders, GameOrderDetailActivity.class)), R.id.txt_name);
        assertEquals("订单编号：1", text(detail, R.id.txt_order_id));
        // The price of ¥150 less the 10 off gives the ¥140.00 paid.
        assertEquals("¥150", text(detail, R.id.txt_price));
        assertEquals("-10", text(detail, R.id.txt_cut_price));
        assertEquals("¥140.00", text(detail, R.id.txt_pay_price));
        assertFalse(text(detail, R.id.txt_tel).isEmpty());
        tap(detail, R.id.txt_call);
        // The detail dials the service phone saved under TEL, not the court's number.
        assertEquals("tel:0571-88886666", shadowOf(detail).getNextStartedActivity().getDataString());

        tap(detail, R.id.txt_comment);
        CommentGameOrderActivity rate = open(started(detail, CommentGameOrderActivity.class));
        tap(rate, R.id.img_start5);
        ((EditText) rate.findViewById(R.id.edt_info)).setText("比赛组织得好");
        String[] picked = new String[3];
        // The three PNGs are 40, 50 and 60 wide (40 + 10 * i), so the uploaded width shows which
        // photo was kept.
        for (int i = 0; i < 3; i++) {
            File photo = new File(app.getCacheDir(), "game" + i + ".png");
            try (FileOutputStream out = new FileOutputStream(photo)) {
                Bitmap.createBitmap(40 + 10 * i, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            picked[i] = photo.getPath();
            MyAdapter.mSelectedImage.add(picked[i]); // the album keeps its picks there
        }
        tap(rate, R.id.img_add);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.txt_album));
        shadowOf(rate).receiveResult(shadowOf(rate).getNextStartedActivity(), 1, new Intent().putExtra("Path", picked));
        ViewGroup pictures = rate.findViewById(R.id.ly_pic_list);
        // The long press shows the delete buttons. Deleting child 0 twice removes the 40- and
        // 50-wide photos as the rest shift down, leaving the 60-wide one.
        pictures.getChildAt(0).performLongClick();
        tap(pictures.getChildAt(0).findViewById(R.id.img_del));
        tap(pictures.getChildAt(0).findViewById(R.id.img_del));
        tap(rate, R.id.submit);
        waitFor(rate::isFinishing);
        assertTrue(entry.get("comte_has_comment").getAsBoolean());
        // the one photo left, 60 wide, is the one sent
        JsonArray sent = backend.server.store.find("court_comments", "cc_comte_id", "1").getAsJsonArray("cc_picture");
        // Only the one remaining photo was sent with the comment.
        assertEquals(1, sent.size());
        byte[] bytes = new OkHttpClient().newCall(new Request.Builder().url(ApiSite.commonUrl_pic + sent.get(0).getAsString()).build())
                .execute().body().bytes();
        assertEquals(60, BitmapFactory.decodeByteArray(bytes, 0, bytes.length).getWidth());
    }

    @Test
    public void payingForASignUpGoesThroughTheSameCashier() throws Exception {
        logIn(backend, "2");
        String id = book("2", "1#6");
        // Only IWXAPI is forced paid, so the PayTask button still fails while the IWXAPI round
        // pays.
        IWXAPI.setPaidForTest(true);
        ActivityController<HuodongPayActivity> cashier = Robolectric.buildActivity(HuodongPayActivity.class,
                new Intent(app, HuodongPayActivity.class).putExtra("order_id", id).putExtra("Amount", "80.00")).setup();
        HuodongPayActivity pay = cashier.get();
        assertEquals("收银台", text(pay, R.id.txt_title));
        assertEquals("80.00", text(pay, R.id.txt_order_price));
        tap(pay, R.id.txt_al_pay);
        waitFor(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        tap(pay, R.id.txt_weixin_pay);
        waitFor(() -> shadowOf(pay).peekNextStartedActivity() != null);
        open(started(pay, WXPayEntryActivity.class));
        cashier.pause().resume();
        waitFor(() -> "支付成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(pay.isFinishing());
        assertEquals("2", order("2", id).get("co_status").getAsString());
    }

    @Test
    public void theOlderMyOrdersListsEveryCourtOrder() throws Exception {
        logIn(backend, "2");
        String id = book("2", "2#7");
        MyOrderActivity orders = open(new Intent(app, MyOrderActivity.class));
        ListView list = (ListView) orders.findViewById(R.id.listView1);
        waitFor(() -> list.getAdapter().getCount() > 0);
        // The row count must equal the length of my_order_lists called with no order_type.
        assertEquals(call("my_order_lists", "2", "{}").getAsJsonArray("data").size(), list.getAdapter().getCount());
        // Row 0 is the order just booked, and it opens its detail by court_order_id.
        list.performItemClick(row(list, 0), 0, 0);
        assertEquals(id, started(orders, OrderDetailActivity.class).getStringExtra("court_order_id"));
    }
}
