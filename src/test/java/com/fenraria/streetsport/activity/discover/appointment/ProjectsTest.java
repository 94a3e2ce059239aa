/*
 * Exercises the project screens end to end against a stub backend that holds its tables as JSON
 * rows. The tests search and filter the list, publish a project with a photo, join, report and
 * approve, refuse a full project, and page through the my-projects lists. Tests seed rows straight
 * into backend.server.store and read them back afterwards to see what the screens sent. Helpers
 * log a member in by pairing a session row with the app-side token, open the list from the Circle
 * tab, and drive pop-up filters, item dialogs and confirm buttons. Each of these is followed by
 * idle so posted work settles.
 */
package com.fenraria.streetsport.activity.discover.appointment;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.fenraria.streetsport.R;
import com.fenraria.streetsport.StubBackend;
import com.fenraria.streetsport.activity.MainActivity;
import com.fenraria.streetsport.activity.circle.CircleTest;
import com.fenraria.streetsport.activity.discover.acmanagement.AcManagementActivity;
import com.fenraria.streetsport.activity.discover.acmanagement.MyInjoinAcFragment;
import com.fenraria.streetsport.bean.model.MyProjectModel;
import com.fenraria.streetsport.adapter.AppointmentAdapter;
import com.fenraria.streetsport.bean.model.ProjectModel;
import com.fenraria.streetsport.util.SM;
import com.google.gson.JsonObject;
import com.zhy.CropImageActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import static com.fenraria.streetsport.Screens.scrollToEnd;
import static com.fenraria.streetsport.StubBackend.waitFor;
import static com.fenraria.streetsport.activity.circle.CircleTest.circleTab;
import static com.fenraria.streetsport.activity.circle.CircleTest.idle;
import static com.fenraria.streetsport.activity.circle.CircleTest.list;
import static com.fenraria.streetsport.activity.circle.CircleTest.next;
import static com.fenraria.streetsport.activity.circle.CircleTest.open;
import static com.fenraria.streetsport.activity.circle.CircleTest.patiently;
import static com.fenraria.streetsport.activity.circle.CircleTest.row;
import static com.fenraria.streetsport.activity.circle.CircleTest.rows;
import static com.fenraria.streetsport.activity.circle.CircleTest.tap;
import static com.fenraria.streetsport.activity.circle.CircleTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProjectsTest {
    /**
     * One stub serves the whole class, and the tests add their rows under project ids of their
     * own.
     */
    @ClassRule
    public static StubBackend backend = new StubBackend();

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Runs both before and after every test, so each test starts and ends with fresh library
     * threads from CircleTest.
     */
    @Before
    @After
    public void librariesRunOnThisTestsThreads() throws Exception {
        CircleTest.freshLibraryThreads();
    }

    /**
     * The session row added to the stub and the values written through SM carry the same id and
     * token, e.g. "token-2" for member "2". The screens' requests are matched to that member by
     * this pair.
     */
    private void logIn(String id) {
        JsonObject session = new JsonObject();
        session.addProperty("token", "token-" + id);
        session.addProperty("member_id", id);
        backend.server.store.table("sessions").add(session);
        SM.spSaveString(app, "ID", id);
        SM.spSaveString(app, "Token", "token-" + id);
    }

    /** A project of the publisher's with room for the given number, its publisher a member. */
    private void project(String id, String publisher, String limit) {
        // Copies the seeded project 1 so every field the screens read is present, then overrides
        // id, publisher, topic and limit. The seeded row must exist for the copy to be made.
        JsonObject project = backend.server.store.find("projects", "project_id", "1").deepCopy();
        project.addProperty("project_id", id);
        project.addProperty("project_member_id", publisher);
        project.addProperty("project_topic", "项目" + id);
        project.addProperty("project_person_limit", limit);
        backend.server.store.table("projects").add(project);
        // The publisher is also added as a member with role "1" and pm_id "9" plus the id, e.g.
        // "950". A project therefore starts with one member, and a limit of "1" makes it full at
        // once.
        JsonObject pm = new JsonObject();
        pm.addProperty("pm_id", "9" + id);
        pm.addProperty("pm_project_id", id);
        pm.addProperty("pm_member_id", publisher);
        pm.addProperty("pm_role_id", "1");
        pm.addProperty("pm_addtime", "1733400000");
        backend.server.store.table("project_members").add(pm);
    }

    /** From the Circle tab to the projects found for "约他运动". */
    private static AppointmentActivity projects() throws Exception {
        // Opens the main screen on its Circle tab. txt_go_project then starts the appointment
        // list.
        MainActivity main = circleTab().get();
        tap(main.findViewById(R.id.txt_go_project));
        AppointmentActivity found = next(main);
        // Returns only after the first page has arrived, so callers can read rows straight away.
        waitFor(() -> rows(list(found)).getCount() > 0);
        return found;
    }

    /**
     * Reads project ids from the adapter's data in row order, so index i of the result is list
     * position i.
     */
    private static List<String> shown(ListView list) {
        List<String> ids = new ArrayList<>();
        for (int i = 0; i < rows(list).getCount(); i++) {
            ids.add(((AppointmentAdapter) rows(list)).getDatas().get(i).getProject_id());
        }
        return ids;
    }

    /** Opens a filter of the list's header and picks one of its choices. */
    private static void filter(AppointmentActivity found, int id, int choice) {
        // The tap opens a PopupWindow, and the latest one the application shadow recorded is that
        // filter. choice is a position in its listView1.
        tap(found.findViewById(id));
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((ListView) popup.getContentView().findViewById(R.id.listView1)).performItemClick(null, choice, 0);
        idle();
    }

    /**
     * Taps a field that opens an item AlertDialog and clicks the zero-based item of that dialog.
     */
    private static void pick(Activity activity, int id, int item) {
        tap(activity.findViewById(id));
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(item);
        idle();
    }

    /**
     * Presses the positive button of the dialog shown last, so it must come right after the dialog
     * opens.
     */
    private static void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    @Test
    public void theListKeepsItsCallersSexAndTheFilters() throws Exception {
        AppointmentActivity found = projects();
        ListView list = list(found);
        assertTrue(shown(list).contains("1"));
        // Before any filter, every shown project has publisher sex "1", so the list starts limited
        // to one sex.
        assertTrue(all(list, p -> p.getProject_member_sex().equals("1")));

        // Choice 0 of the sex filter widens the list, and project 2 appears. Each step waits for
        // the reload because the list refills asynchronously.
        filter(found, R.id.txt_sex, 0);
        waitFor(() -> shown(list).contains("2"));
        // Choice 2 of the project-name filter narrows the list to 羽毛球. Project 1 drops out,
        // project 2 stays, and the header shows the chosen name.
        filter(found, R.id.txt_projectname, 2);
        waitFor(() -> !shown(list).contains("1"));
        assertTrue(shown(list).contains("2") && all(list, p -> p.getProject_type_name().equals("羽毛球")));
        assertEquals("羽毛球", text(found.getWindow().getDecorView(), R.id.txt_projectname));
        // Choice 0 of the pay filter leaves only AA制 projects, which removes project 2.
        filter(found, R.id.txt_projectmoney, 0);
        waitFor(() -> !shown(list).contains("2"));
        assertTrue(all(list, p -> p.getProject_pay_type().equals("AA制")));
    }

    /**
     * allMatch is true for an empty list, so a check using it is meaningful only alongside one
     * that an expected id is shown.
     */
    private static boolean all(ListView list, java.util.function.Predicate<ProjectModel> test) {
        return ((AppointmentAdapter) rows(list)).getDatas().stream().allMatch(test);
    }

    @Test
    public void aProjectIsPublishedWithAPhotoAndItsTimes() throws Exception {
        // Member 1 logs in before the list opens, so the release screen is used as that member.
        logIn("1");
        AppointmentActivity found = projects();
        tap(found.findViewById(R.id.txt_edit));
        ReleaseProjectActivity release = next(found);
        // The release screen shows a dialog while it loads, and picking starts only once that
        // dialog is hidden.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());

        ((EditText) release.findViewById(R.id.edt_project_topic)).setText("周日早上足球");
        ((EditText) release.findViewById(R.id.edt_project_address)).setText("黄龙体育中心");
        // The dialog positions map to the asserted values at the end: type item 1 gives 足球, count
        // item 9 gives a limit of "10", pay item 0 gives AA制, and level item 2 gives 专业.
        pick(release, R.id.txt_type, 1);
        pick(release, R.id.txt_choose_people_Sum, 9);
        pick(release, R.id.txt_pay_type, 0);
        pick(release, R.id.txt_sex, 0);
        pick(release, R.id.txt_age, 1);
        pick(release, R.id.txt_level, 2);
        tap(release.findViewById(R.id.txt_time));
        // Confirming both time pickers with their defaults fills the start time and the end time.
        confirm();
        tap(release.findViewById(R.id.txt_end_time));
        confirm();
        // The start time shows as year-month-day hour:minute, with the seconds always :00.
        assertTrue(text(release.getWindow().getDecorView(), R.id.txt_time).matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:00"));

        tap(release.findViewById(R.id.img_my_photo));
        // The photo tap starts a picker for a result. Its reply has result code 1 and a Path extra
        // that points at a real PNG.
        Intent picker = shadowOf(release).getNextStartedActivityForResult().intent;
        shadowOf(release).receiveResult(picker, 1, new Intent().putExtra("Path", photo()));
        idle();
        // Receiving the path starts a crop screen. CropImageActivity.itbmp is set before the crop
        // reply, with result code 2, is delivered.
        Intent crop = shadowOf(release).getNextStartedActivityForResult().intent;
        CropImageActivity.itbmp = Bitmap.createBitmap(64, 36, Bitmap.Config.ARGB_8888);
        shadowOf(release).receiveResult(crop, 2, new Intent().putExtra("Data", ""));
        idle();
        // One thumbnail in ly_my_photo shows that the cropped photo was taken in.
        assertEquals(1, ((LinearLayout) release.findViewById(R.id.ly_my_photo)).getChildCount());

        tap(release.findViewById(R.id.txt_submit));
        // The release screen finishes once the submit round trip is done, and only then is the
        // stored row checked field by field.
        patiently(release::isFinishing);
        JsonObject made = backend.server.store.find("projects", "project_topic", "周日早上足球");
        assertEquals("足球", made.get("project_type_name").getAsString());
        assertEquals("10", made.get("project_person_limit").getAsString());
        assertEquals("AA制", made.get("project_pay_type").getAsString());
        assertEquals("专业", made.get("project_level").getAsString());
        // The photo row is keyed by the new project's id, and its path lies under uploads/.
        String photo = backend.server.store.find("project_photos", "pp_project_id", made.get("project_id").getAsString())
                .get("pp_photo").getAsString();
        assertTrue(photo.startsWith("uploads/"));
    }

    /**
     * Writes a 64x36 green PNG under the cache dir, creating DCIM/Camera first with mkdirs, so the
     * picker's Path names a file that exists.
     */
    private String photo() throws Exception {
        File file = new File(app.getCacheDir(), "DCIM/Camera/court.png");
        file.getParentFile().mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(64, 36, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.GREEN);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getPath();
    }

    @Test
    public void aMemberAsksToJoinReportsAndThePublisherApproves() throws Exception {
        // A second photo for project 1 gives the detail pager two pages.
        JsonObject second = new JsonObject();
        second.addProperty("pp_id", "77");
        second.addProperty("pp_project_id", "1");
        second.addProperty("pp_photo", "images/project/court2.jpg");
        backend.server.store.table("project_photos").add(second);
        logIn("2");
        AppointmentActivity found = projects();
        // Opens project 1 by its position in the list, whatever order the list shows.
        tap(row(list(found), shown(list(found)).indexOf("1")));
        AppointmentDetailActivity detail = next(found);
        waitFor(() -> text(detail.getWindow().getDecorView(), R.id.txt_title2).equals("周六下午篮球3v3"));

        ViewGroup photos = (ViewGroup) detail.findViewById(R.id.topViewPage);
        // Tapping page 1 opens a viewer with both photo URLs in order and index 1, the tapped
        // page.
        tap(photos.getChildAt(1));
        Intent viewer = shadowOf(detail).getNextStartedActivity();
        assertEquals(List.of("images/project/court1.jpg", "images/project/court2.jpg"), List.of(viewer.getStringArrayExtra("image_urls")));
        assertEquals(1, viewer.getIntExtra("image_index", 0));
        tap(detail.findViewById(R.id.img_collect2));
        waitFor(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));

        // Joining as member 2 adds one pending entry and shows a toast that the request awaits the
        // publisher.
        tap(detail.findViewById(R.id.txt_injoin));
        LinearLayout pending = (LinearLayout) detail.findViewById(R.id.ly_oncheck);
        waitFor(() -> pending.getChildCount() == 1);
        assertEquals("申请已提交，等待发布者审核", ShadowToast.getTextOfLatestToast());
        tap(detail.findViewById(R.id.txt_report));
        // The report dialog's ok button sends the report, which is confirmed by its toast.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.txt_ok));
        waitFor(() -> "举报成功".equals(ShadowToast.getTextOfLatestToast()));

        // The pending strip opens the member list, which has two rows: the publisher and the
        // applicant.
        tap(pending);
        ProjectMemberActivity members = next(detail);
        ListView list = list(members);
        waitFor(() -> rows(list).getCount() == 2);
        tap(row(list, 1).findViewById(R.id.txt_role_name));
        // Member 2 is not the publisher, so tapping the role on row 1 opens no approval dialog.
        assertNull("only the publisher audits", ShadowAlertDialog.getLatestAlertDialog());

        logIn("1");
        // Opened directly as member 1, the publisher. Approving through the dialog's positive
        // button sets member 2's role in project 1 to "2".
        members = open(new Intent(app, ProjectMemberActivity.class).putExtra("project_id", "1").putExtra("project_chat_id", "g-project-1"));
        ListView ownList = list(members);
        waitFor(() -> rows(ownList).getCount() == 2);
        tap(row(ownList, 1).findViewById(R.id.txt_role_name));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> role("1", "2").equals("2"));

        // The member who joined gets 退出 on his own row only, whichever row is drawn first.
        logIn("2");
        ProjectMemberActivity joined = open(new Intent(app, ProjectMemberActivity.class).putExtra("project_id", "1").putExtra("project_chat_id", "g-project-1"));
        ListView joinedList = list(joined);
        waitFor(() -> rows(joinedList).getCount() == 2);
        assertEquals("退出", text(row(joinedList, 1), R.id.delete));
        assertEquals("删除", text(row(joinedList, 0), R.id.delete));
    }

    /**
     * Scans the project's member rows for the member. It returns "" when none matches, which never
     * equals "2", so a waitFor on it keeps waiting.
     */
    private static String role(String projectId, String memberId) {
        for (JsonObject pm : backend.server.store.where("project_members", "pm_project_id", projectId)) {
            if (pm.get("pm_member_id").getAsString().equals(memberId)) {
                return pm.get("pm_role_id").getAsString();
            }
        }
        return "";
    }

    @Test
    public void aFullProjectRefusesAJoin() throws Exception {
        // Project 50 has a limit of "1", and its publisher already counts as a member, so it is
        // full.
        project("50", "1", "1");
        logIn("2");
        AppointmentDetailActivity detail = open(new Intent(app, AppointmentDetailActivity.class).putExtra("project_id", "50"));
        waitFor(() -> text(detail.getWindow().getDecorView(), R.id.txt_title2).equals("项目50"));
        tap(detail.findViewById(R.id.txt_injoin));
        waitFor(() -> "该项目人数已满".equals(ShadowToast.getTextOfLatestToast()));
        // The refused join adds no row, and only the publisher's membership remains.
        assertEquals(1, backend.server.store.where("project_members", "pm_project_id", "50").size());
    }

    @Test
    public void myProjectsListThoseIPublishedAndJoinedAndADeletedOneLeaves() throws Exception {
        // Member 2 publishes project 60. Project 61 is published by member 1 and joined by member
        // 2 with role "2".
        project("60", "2", "5");
        project("61", "1", "5");
        JsonObject membership = new JsonObject();
        membership.addProperty("pm_id", "961");
        membership.addProperty("pm_project_id", "61");
        membership.addProperty("pm_member_id", "2");
        membership.addProperty("pm_role_id", "2");
        membership.addProperty("pm_addtime", "1733500000");
        backend.server.store.table("project_members").add(membership);
        // Fourteen more projects, 70 to 83, are published by 1 and joined by 2 with pm_id "8" plus
        // the number, e.g. "870". The joined list then has 15 entries over two pages.
        for (int i = 70; i < 84; i++) {
            project(String.valueOf(i), "1", "5");
            JsonObject joined = membership.deepCopy();
            joined.addProperty("pm_id", "8" + i);
            joined.addProperty("pm_project_id", String.valueOf(i));
            backend.server.store.table("project_members").add(joined);
        }
        logIn("2");
        ActivityController<AcManagementActivity> screen = org.robolectric.Robolectric.buildActivity(AcManagementActivity.class).setup();
        ListView mine = list(screen.get());
        // The published tab shows only projects member 2 published, so it has 60 but not 61.
        waitFor(() -> published(mine).contains("60"));
        assertTrue(!published(mine).contains("61"));

        int row = published(mine).indexOf("60");
        // The long click on 60's row must be consumed (true) and opens a confirm dialog.
        // Confirming deletes the project from the list and from the store.
        assertTrue(mine.getOnItemLongClickListener().onItemLongClick(mine, null, row, row));
        idle();
        confirm();
        waitFor(() -> !published(mine).contains("60"));
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertNull(backend.server.store.find("projects", "project_id", "60"));

        tap(screen.get().findViewById(R.id.rd_my_injoin_ac));
        // The joined tab's list lives in a child fragment of the first top-level fragment, so it
        // is found by class among that fragment's children.
        Fragment pages = screen.get().getSupportFragmentManager().getFragments().get(0);
        for (Fragment page : pages.getChildFragmentManager().getFragments()) {
            if (page instanceof MyInjoinAcFragment) {
                ListView joined = pageList(page.getView());
                // The first page shows 14 rows. Scrolling to the end loads the fifteenth, and the
                // 15 include 61.
                waitFor(() -> published(joined).size() == 14);
                scrollToEnd(joined);
                waitFor(() -> published(joined).size() == 15 && published(joined).contains("61"));
            }
        }
    }

    private static ListView pageList(android.view.View page) {
        return (ListView) page.findViewById(R.id.listViewWithAutoLoad1);
    }

    /**
     * Reads pm_project_id through getItem, so every item must be a MyProjectModel. Both
     * my-projects tabs are read this way.
     */
    private static List<String> published(ListView list) {
        List<String> ids = new ArrayList<>();
        for (int i = 0; i < rows(list).getCount(); i++) {
            ids.add(((MyProjectModel) rows(list).getItem(i)).getPm_project_id());
        }
        return ids;
    }
}
