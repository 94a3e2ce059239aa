/*
 * Tests the circle feed against the stub backend: paging and refresh, posts with camera and
 * gallery photos, an upload the server refuses, likes, comments and replies, deleting one's own
 * comments, sharing a project, and the circle fragments. The static helpers act as a user would
 * and idle the main looper after each step, while waitFor and patiently poll for answers from the
 * server's threads. Library singletons are cleared before and after every test. Posts added to the
 * store stay for later tests in the class, so totals are read from the store rather than fixed.
 */
package com.fenraria.streetsport.activity.circle;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.HeaderViewListAdapter;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.fenraria.streetsport.R;
import com.fenraria.streetsport.StubBackend;
import com.fenraria.streetsport.activity.MainActivity;
import com.fenraria.streetsport.activity.discover.appointment.AppointmentDetailActivity;
import com.fenraria.streetsport.bean.model.CircleInfoModel;
import com.fenraria.streetsport.bean.model.CirclePostCommentMemberModel;
import com.fenraria.streetsport.util.SM;
import com.androidquery.util.AQUtility;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.squareup.picasso.Picasso;
import com.zhy.ImagePagerActivity;
import com.zhy.imageloader.MyAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import static com.fenraria.streetsport.StubBackend.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CircleTest {
    @ClassRule
    public static StubBackend backend = new StubBackend();

    private final Application app = RuntimeEnvironment.getApplication();

    /** The member is logged in, as LoginActivity leaves it. */
    private void logIn(String id, String name) {
        // The token is built from the id, so the session row and the saved Token always match.
        JsonObject session = new JsonObject();
        session.addProperty("token", "token-" + id);
        session.addProperty("member_id", id);
        backend.server.store.table("sessions").add(session);
        SM.spSaveString(app, "ID", id);
        SM.spSaveString(app, "Token", "token-" + id);
        SM.spSaveString(app, "Name", name);
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static <T extends Activity> T open(Intent intent) throws ClassNotFoundException {
        @SuppressWarnings("unchecked")
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        // setup runs the lifecycle to resume, and the idle then runs whatever it posted, such as
        // fragment transactions.
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    public static <T extends Activity> T next(Activity from) throws ClassNotFoundException {
        // Opens the intent the activity started last, failing with a null pointer if it started
        // none.
        return open(shadowOf(from).getNextStartedActivity());
    }

    public static void tap(View view) {
        view.performClick();
        idle();
    }

    /** The main screen on its Circle tab, with the feed's first page shown. */
    public static ActivityController<MainActivity> circleTab() throws InterruptedException {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        tap(main.get().findViewById(R.id.rd_circlr));
        // The feed is filled from the stub backend on another thread, so the tab counts as ready
        // once at least one post shows.
        waitFor(() -> rows(list(main.get())).getCount() > 0);
        return main;
    }

    public static ListView list(Activity activity) {
        return (ListView) activity.findViewById(R.id.listViewWithAutoLoad1);
    }

    public static ListAdapter rows(ListView list) {
        ListAdapter adapter = list.getAdapter();
        // The feed carries a footer, so its adapter is a HeaderViewListAdapter; unwrapping gives
        // the data rows, whose positions and count leave headers and footers out.
        return adapter instanceof HeaderViewListAdapter ? ((HeaderViewListAdapter) adapter).getWrappedAdapter() : adapter;
    }

    public static View row(ListView list, int position) {
        // A null convertView makes the adapter build a new row view, so any position can be read,
        // even one off screen.
        return rows(list).getView(position, null, list);
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static CircleInfoModel post(ListView feed, int position) {
        return (CircleInfoModel) rows(feed).getItem(position);
    }

    static int positionOf(ListView feed, String postId) {
        for (int i = 0; i < rows(feed).getCount(); i++) {
            // Matches on post id and returns -1 when no post in the loaded pages has it.
            if (post(feed, i).getCircle_post_id().equals(postId)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * AQuery, which uploads the photos, keeps the main thread's handler of the first test that
     * used it, and Picasso its threads: each test takes its own and leaves none to the next.
     */
    @Before
    @After
    public void librariesRunOnThisTestsThreads() throws Exception {
        freshLibraryThreads();
    }

    public static void freshLibraryThreads() throws Exception {
        // Nulling the private static handler and the Picasso singleton makes each library create
        // new ones the next time it is used.
        Field handler = AQUtility.class.getDeclaredField("handler");
        handler.setAccessible(true);
        handler.set(null, null);
        Field picasso = Picasso.class.getDeclaredField("singleton");
        picasso.setAccessible(true);
        picasso.set(null, null);
    }

    static int positionOfInfo(ListView feed, String info) {
        for (int i = 0; i < rows(feed).getCount(); i++) {
            if (post(feed, i).getCircle_post_info().equals(info)) {
                return i;
            }
        }
        return -1;
    }

    /** Waits for work that takes long, such as scaling and uploading photos. */
    public static void patiently(BooleanSupplier condition) throws InterruptedException {
        // Up to three waitFor rounds whose timeouts are swallowed, then a last one that may fail:
        // about four times waitFor's five seconds.
        for (int i = 0; i < 3 && !condition.getAsBoolean(); i++) {
            try {
                waitFor(condition);
            } catch (AssertionError stillWaiting) {
                // one more round
            }
        }
        waitFor(condition);
    }

    /** The user scrolls to the end of the list and stops there. */
    public static void scrollToEnd(ListView list) throws Exception {
        // Selecting the last row scrolls the list until its end is visible.
        list.setSelection(list.getCount() - 1);
        idle();
        // The listener is private to AbsListView, so reflection reads it and reports an idle
        // scroll, as when a finger lifts at the end of the list.
        Field listener = AbsListView.class.getDeclaredField("mOnScrollListener");
        listener.setAccessible(true);
        ((AbsListView.OnScrollListener) listener.get(list)).onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        idle();
    }

    /** The user pulls the list down to refresh it. */
    public static void pull(SwipeRefreshLayout refresh) throws Exception {
        // No gesture is performed: the refresh listener is read from the layout's private field
        // and called directly.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(refresh)).onRefresh();
        idle();
    }

    private String photo(String name) throws Exception {
        // A 40x30 blue PNG, small enough to encode quickly, written under the cache folder in
        // DCIM/Camera.
        File file = new File(app.getCacheDir(), "DCIM/Camera/" + name);
        file.getParentFile().mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getPath();
    }

    private JsonObject newPost(String id, String info, long addtime) {
        JsonObject post = new JsonObject();
        post.addProperty("circle_post_id", id);
        post.addProperty("circle_post_member_id", "1");
        post.addProperty("circle_post_type", "1");
        post.addProperty("circle_post_project_id", "");
        post.addProperty("circle_post_info", info);
        post.addProperty("circle_post_addtime", String.valueOf(addtime));
        post.add("picture", new JsonArray());
        // The post goes straight into the stub store as member 1's post of type 1, with no project
        // and no pictures.
        backend.server.store.table("circle_posts").add(post);
        return post;
    }

    @Test
    public void theFeedPagesUntilItsEndAndARefreshStartsAgain() throws Exception {
        // Fourteen older posts; with the seed's posts they make more than one page, and the first
        // page shows exactly 14 rows.
        for (int i = 0; i < 14; i++) {
            newPost(String.valueOf(100 + i), "旧动态" + i, 1600000000L + i);
        }
        // The total is read from the store, since posts that earlier tests added stay in it.
        int all = backend.server.store.table("circle_posts").size();
        MainActivity main = circleTab().get();
        ListView feed = list(main);
        assertEquals(14, rows(feed).getCount());
        // The footer marks that more pages may follow; it is removed once the last page has
        // loaded.
        assertEquals(1, feed.getFooterViewsCount());

        scrollToEnd(feed);
        waitFor(() -> rows(feed).getCount() == all);
        assertEquals(0, feed.getFooterViewsCount());
        // The oldest added post ends the list, so the feed runs newest first.
        assertEquals("旧动态0", text(row(feed, all - 1), R.id.txt_info));

        // The timestamp is a minute ahead of now, so this post sorts first.
        newPost("200", "刚发的", System.currentTimeMillis() / 1000 + 60);
        pull((SwipeRefreshLayout) main.findViewById(R.id.ly_refresh));
        waitFor(() -> text(row(feed, 0), R.id.txt_info).equals("刚发的"));
        // A refresh replaces the loaded pages with page one, so the count falls back to 14 and
        // paging starts again.
        assertEquals(14, rows(feed).getCount());
        scrollToEnd(feed);
        waitFor(() -> rows(feed).getCount() == all + 1);
    }

    @Test
    public void aPostWithTextAndPhotosFromTheCameraAndTheGalleryShowsInTheFeed() throws Exception {
        logIn("2", "小美");
        ActivityController<MainActivity> main = circleTab();
        tap(main.get().findViewById(R.id.img_add_artical));
        CreateArticalActivity create = next(main.get());

        tap(create.findViewById(R.id.img_add));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.txt_camer));
        Intent camera = shadowOf(create).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // The camera would write to the EXTRA_OUTPUT file the app chose, so the test writes a
        // picture there before returning RESULT_OK.
        String shot = ((Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath();
        Files.copy(Paths.get(photo("shot.png")), Paths.get(shot));
        shadowOf(create).receiveResult(camera, Activity.RESULT_OK, null);
        idle();
        // One picture from the camera adds one view to the picture strip.
        assertEquals(1, ((LinearLayout) create.findViewById(R.id.ly_pic_list)).getChildCount());
        // the album left with Back adds nothing
        tap(create.findViewById(R.id.img_add));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.txt_album));
        shadowOf(create).receiveResult(shadowOf(create).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        idle();
        assertEquals(1, ((LinearLayout) create.findViewById(R.id.ly_pic_list)).getChildCount());

        tap(create.findViewById(R.id.img_add));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.txt_album));
        Intent picker = shadowOf(create).getNextStartedActivityForResult().intent;
        assertEquals(3, picker.getFlags());
        // the picker returns the shot, still selected, with the photo picked
        shadowOf(create).receiveResult(picker, 1, new Intent().putExtra("Path", new String[]{shot, photo("a.png")}));
        idle();
        assertEquals(2, ((LinearLayout) create.findViewById(R.id.ly_pic_list)).getChildCount());

        ((EditText) create.findViewById(R.id.edt_info)).setText("今天练了两小时");
        tap(create.findViewById(R.id.txt_edit));
        // Scaling and uploading two photos can take longer than a single waitFor.
        patiently(create::isFinishing);
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());

        // Pausing and resuming the main screen makes the feed reload, which brings in the new
        // post.
        main.pause().resume();
        ListView feed = list(main.get());
        waitFor(() -> positionOfInfo(feed, "今天练了两小时") >= 0);
        int mine = positionOfInfo(feed, "今天练了两小时");
        assertEquals("小美", text(row(feed, mine), R.id.txt_name));
        List<String> pictures = post(feed, mine).getPicture();
        assertEquals(2, pictures.size());
        // Picture paths come back relative to the server, under uploads/.
        assertTrue(pictures.get(0).startsWith("uploads/"));
    }

    @Test
    public void aPictureTheServerRefusesClosesTheProgressDialog() throws Exception {
        logIn("2", "小美");
        ActivityController<MainActivity> main = circleTab();
        tap(main.get().findViewById(R.id.img_add_artical));
        CreateArticalActivity create = next(main.get());
        File gif = new File(app.getCacheDir(), "DCIM/Camera/move.gif");
        gif.getParentFile().mkdirs();
        // The six header bytes make the file a GIF, which the stub server turns down with the
        // toast checked below.
        Files.write(gif.toPath(), "GIF89a".getBytes());
        tap(create.findViewById(R.id.img_add));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.txt_album));
        // Result code 1 with a Path array, in the same form as the gallery result above.
        shadowOf(create).receiveResult(shadowOf(create).getNextStartedActivityForResult().intent, 1, new Intent().putExtra("Path", new String[]{gif.getPath()}));
        idle();
        tap(create.findViewById(R.id.txt_edit));
        patiently(() -> "请选择图片".equals(ShadowToast.getTextOfLatestToast()));
        // After the refusal the progress dialog is closed and the editor stays open.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(create.isFinishing());
    }

    @Test
    public void aPostIsLikedUnlikedCommentedAndRepliedTo() throws Exception {
        logIn("2", "小美");
        MainActivity main = circleTab().get();
        ListView feed = list(main);
        tap(row(feed, positionOf(feed, "1")));
        HotCircleDetailActivity detail = next(main);
        // The detail counts as loaded when the name field shows the expected name; the field is
        // looked up from the grid's root view, which is the whole window.
        waitFor(() -> text(detail.findViewById(R.id.myGridView1).getRootView(), R.id.txt_name).equals("小美"));
        TextView likes = (TextView) detail.findViewById(R.id.txt_like_name);
        assertEquals("阿力", likes.getText().toString());

        ((GridView) detail.findViewById(R.id.myGridView1)).performItemClick(null, 1, 0);
        Intent photos = shadowOf(detail).getNextStartedActivity();
        assertEquals(ImagePagerActivity.class.getName(), photos.getComponent().getClassName());
        assertArrayEquals(new String[]{"images/circle/run1.jpg", "images/circle/run2.jpg"}, photos.getStringArrayExtra("image_urls"));
        assertEquals(1, photos.getIntExtra("image_index", 0));

        tap(detail.findViewById(R.id.txt_add_like));
        // Likes toggle: the first tap puts the member in front of the names, and the second
        // removes the like, leaving one like row in the store.
        waitFor(() -> "点赞成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("小美,阿力", likes.getText().toString());
        tap(detail.findViewById(R.id.txt_add_like));
        waitFor(() -> "已取消点赞".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("阿力", likes.getText().toString());
        assertEquals(1, backend.server.store.where("circle_likes", "circle_post_id", "1").size());

        ListView comments = list(detail);
        int before = rows(comments).getCount();
        tap(detail.findViewById(R.id.txt_add_comment));
        comment("评论", "我也去");
        // The new comment is counted against the rows before it, since the seed may already hold
        // comments.
        waitFor(() -> rows(comments).getCount() == before + 1);

        int hisComment = commentBy(comments, "1");
        // performItemClick positions include header views, so the header count is added to the
        // data position.
        comments.performItemClick(null, hisComment + comments.getHeaderViewsCount(), 0);
        idle();
        comment("回复：阿力", "几点集合？");
        waitFor(() -> rows(comments).getCount() == before + 2);
        // A reply row names the sender, the word for reply and the member replied to.
        assertEquals("小美 回复 阿力", text(row(comments, before + 1), R.id.txt_name));
        assertEquals("几点集合？", text(row(comments, before + 1), R.id.txt_info));
    }

    /** Writes into the comment box the detail opened, which shows the hint, and sends. */
    private static void comment(String hint, String words) {
        // The comment box is the latest dialog the detail opened; its hint tells a comment from a
        // reply.
        Dialog box = ShadowDialog.getLatestDialog();
        EditText input = (EditText) box.findViewById(R.id.edt_info);
        assertEquals(hint, input.getHint().toString());
        input.setText(words);
        tap(box.findViewById(R.id.txt_seed));
    }

    private static int commentBy(ListView comments, String memberId) {
        for (int i = 0; i < rows(comments).getCount(); i++) {
            // Returns the first comment by the member, or -1 when there is none.
            if (((CirclePostCommentMemberModel) rows(comments).getItem(i)).getCpc_member_id().equals(memberId)) {
                return i;
            }
        }
        return -1;
    }

    @Test
    public void onlyOnesOwnCommentCanBeDeleted() throws Exception {
        logIn("2", "小美");
        JsonObject mine = new JsonObject();
        // Two comments on post 2 that differ only in id and author: 900 by the logged-in member
        // and 901 by member 1.
        for (String[] field : new String[][]{{"cpc_id", "900"}, {"cpc_circle_post_id", "2"}, {"cpc_member_id", "2"},
                {"cpc_to_member_id", ""}, {"cpc_info", "我报名了"}, {"cpc_addtime", "1733300000"}}) {
            mine.addProperty(field[0], field[1]);
        }
        backend.server.store.table("circle_comments").add(mine);
        // deepCopy gives the second row its own fields, so changing them leaves the first row as
        // it was.
        JsonObject his = mine.deepCopy();
        his.addProperty("cpc_id", "901");
        his.addProperty("cpc_member_id", "1");
        backend.server.store.table("circle_comments").add(his);

        HotCircleDetailActivity detail = open(new Intent(app, HotCircleDetailActivity.class).putExtra("circleId", "2"));
        ListView comments = list(detail);
        // Waiting for exactly two rows assumes the seed holds no other comment on post 2.
        waitFor(() -> rows(comments).getCount() == 2);
        // The delete button shows only on the logged-in member's own comment.
        assertEquals(View.GONE, row(comments, commentBy(comments, "1")).findViewById(R.id.txt_delete).getVisibility());
        View own = row(comments, commentBy(comments, "2"));
        assertEquals(View.VISIBLE, own.findViewById(R.id.txt_delete).getVisibility());
        tap(own.findViewById(R.id.txt_delete));
        waitFor(() -> rows(comments).getCount() == 1);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        // Only the member's own comment is gone from the store; the other member's comment
        // remains.
        assertEquals(null, backend.server.store.find("circle_comments", "cpc_id", "900"));
        assertTrue(backend.server.store.find("circle_comments", "cpc_id", "901") != null);
    }

    @Test
    public void aProjectIsSharedToTheCircle() throws Exception {
        // A full first page, so that a second load of page 1 would be appended; taken out again at
        // the end, as the other tests count the posts.
        List<JsonObject> earlier = new ArrayList<>();
        // Posts are added only up to 14 in total, and none when the store already holds that many.
        for (int i = backend.server.store.table("circle_posts").size(); i < 14; i++) {
            earlier.add(newPost(String.valueOf(300 + i), "更早的" + i, 1500000000L + i));
        }
        logIn("2", "小美");
        ActivityController<MainActivity> main = circleTab();
        // The project link on the circle tab opens a project list that is filled from the backend.
        tap(main.get().findViewById(R.id.txt_go_project));
        Activity projects = next(main.get());
        ListView found = list(projects);
        waitFor(() -> rows(found).getCount() > 0);
        tap(row(found, 0));
        AppointmentDetailActivity detail = next(projects);
        // The detail is ready when its second title shows the seeded project's name.
        waitFor(() -> text(detail.getWindow().getDecorView(), R.id.txt_title2).equals("周六下午篮球3v3"));

        // The picker's static selection still holds a path from an earlier form; a single picture
        // after the camera shows that the share screen leaves it out.
        MyAdapter.mSelectedImage.add(photo("earlier.png")); // picked for an earlier form
        tap(detail.findViewById(R.id.img_add_artical));
        ShareProjectlActivity share = next(detail);
        assertEquals("周六下午篮球3v3", text(share.getWindow().getDecorView(), R.id.txt_title_project));
        tap(share.findViewById(R.id.img_add));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.txt_camer));
        Intent camera = shadowOf(share).getNextStartedActivityForResult().intent;
        Files.copy(Paths.get(photo("shot.png")), Paths.get(((Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath()));
        shadowOf(share).receiveResult(camera, Activity.RESULT_OK, null);
        idle();
        assertEquals(1, ((LinearLayout) share.findViewById(R.id.ly_pic_list)).getChildCount());
        ((EditText) share.findViewById(R.id.edt_info)).setText("还差两个人");
        tap(share.findViewById(R.id.txt_edit));
        patiently(share::isFinishing);

        // Back on 运动圈 through another tab: a new view that loads its first page once.
        tap(main.get().findViewById(R.id.rd_discover));
        tap(main.get().findViewById(R.id.rd_circlr));
        ListView feed = list(main.get());
        waitFor(() -> positionOfInfo(feed, "还差两个人") >= 0);
        int shared = positionOfInfo(feed, "还差两个人");
        // A shared project's post has type 2 and shows the project's title in its row.
        assertEquals("2", post(feed, shared).getCircle_post_type());
        assertEquals("周六下午篮球3v3", text(row(feed, shared), R.id.txt_project_name));
        scrollToEnd(feed);
        int all = backend.server.store.table("circle_posts").size();
        // All posts load once paging reaches the end, so no post from page one was appended twice.
        waitFor(() -> rows(feed).getCount() == all);
        backend.server.store.table("circle_posts").removeAll(earlier);
    }

    @Test
    public void theCirclePagesOpenAndTheSearchBoxDimsTheList() {
        // A bare FragmentActivity hosts both fragments in its content frame; commitNow attaches
        // them before their views are read.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        UsualCircleFragment usual = new UsualCircleFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new HotCircleFragment())
                .add(android.R.id.content, usual).commitNow();
        View menban = usual.getView().findViewById(R.id.txt_menban);
        tap(usual.getView().findViewById(R.id.edt_search));
        assertEquals(View.VISIBLE, menban.getVisibility());
        tap(menban);
        assertEquals(View.GONE, menban.getVisibility());
    }
}
