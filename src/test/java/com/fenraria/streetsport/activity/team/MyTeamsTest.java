/*
 * Robolectric tests drive the team screens end to end against a stub backend: a member is logged
 * in, My teams is built, and the tests tap through the create and edit forms, their photo pickers,
 * crop screen and region dialogs. Each test then checks both what the screens show and the rows
 * the stub server's store now holds. The helpers count data rows past list headers and footers,
 * and replay the picker and crop results the way the gallery would. One backend object, held by a
 * static class rule, serves all four tests.
 */
package com.fenraria.streetsport.activity.team;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import com.fenraria.streetsport.R;
import com.fenraria.streetsport.StubBackend;
import com.fenraria.streetsport.util.SM;
import com.google.gson.JsonObject;
import com.zhy.ChoosePicActivity;
import com.zhy.CropImageActivity;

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
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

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

/** Creating a team, editing it and my teams, from My teams as a member goes. */
@RunWith(RobolectricTestRunner.class)
public class MyTeamsTest {
    /**
     * Static because a class rule must be, so the same server store is seen by every test in this
     * class.
     */
    @ClassRule
    public static StubBackend backend = new StubBackend();

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * The adapter count includes header and footer views. For example, a count of 4 with one
     * header and one footer gives 2 team rows.
     */
    private static int rows(ListView list) {
        return list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
    }

    /**
     * The position is a data index, so the header count is added to reach the list position that
     * row expects.
     */
    private static String rowText(ListView list, int position, int id) {
        return text(row(list, list.getHeaderViewsCount() + position), id);
    }

    /** The names a list of the region dialog shows. */
    private static List<String> names(ListView list) {
        // The full adapter count is walked and each row is cast to a TextView, so this relies on
        // region rows being bare TextViews with no headers.
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            names.add(((android.widget.TextView) row(list, i)).getText().toString());
        }
        return names;
    }

    /**
     * Logging in comes before the activity is built, so the first load that setup drives runs as
     * that member.
     */
    private ActivityController<MyTeamActivity> myTeams(String memberId) {
        logIn(backend, memberId);
        return Robolectric.buildActivity(MyTeamActivity.class, new Intent(app, MyTeamActivity.class)).setup();
    }

    /** The gallery answers the picker with the photo, and the crop screen crops it as asked. */
    private static void pickAndCrop(Activity screen, File photo) {
        // The order is fixed: the crop intent only exists once the picker result with a single
        // "Path" string and request code 1 has been delivered.
        Intent pick = started(screen, ChoosePicActivity.class);
        shadowOf(screen).receiveResult(pick, 1, new Intent().putExtra("Path", photo.getPath()));
        Intent toCrop = started(screen, CropImageActivity.class);
        CropImageActivity crop = Robolectric.buildActivity(CropImageActivity.class, toCrop).setup().get();
        // Whatever result code and intent the crop screen sets after its select button is tapped
        // are forwarded unchanged to the screen that asked.
        tap(crop, R.id.crop_select);
        shadowOf(screen).receiveResult(toCrop, shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());
    }

    /** Fills in the team form: a cropped logo and team photo, the name, the first region, type and level. */
    private static void fillIn(CreateTeamActivity create, File photo, String name) {
        // The logo goes through the album choice of a dialog, while the team photo opens the
        // picker directly.
        tap(create, R.id.ly_team_flag);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.txt_album));
        pickAndCrop(create, photo);
        tap(create, R.id.img_team_photo);
        pickAndCrop(create, photo);
        ((EditText) create.findViewById(R.id.edt_team_name)).setText(name);
        tap(create, R.id.txt_address);
        ListView regions = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.listView2);
        // Tapping the first row three times walks province, city and county. This yields the
        // first-row address the creation test asserts.
        for (int level = 0; level < 3; level++) {
            tap(row(regions, 0));
        }
        // The first item of the type dialog and of the level dialog is taken.
        tap(create, R.id.txt_type);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        tap(create, R.id.txt_level);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aCreatedTeamWithACroppedLogoPhotoAndRegionShowsInMyTeams() throws Exception {
        // Saved before the form opens, this one court type is the only type the dialog can offer,
        // and its name is later expected on the stored team.
        SM.spSaveString(app, "CourtType", "{status:1, data:[{court_type_id:'2', court_type_name:'足球', court_type_have_team:'1'}]}");
        ActivityController<MyTeamActivity> mine = myTeams("2");
        ListView list = (ListView) mine.get().findViewById(R.id.listViewWithAutoLoad1);
        // Member "2" starts with two teams, so a third row means the new one arrived.
        waitFor(() -> rows(list) == 2);
        tap(mine.get(), R.id.txt_edit);
        CreateTeamActivity create = open(started(mine.get(), CreateTeamActivity.class));

        File photo = new File(app.getCacheDir(), "team.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // A 60 by 40 PNG written to the cache serves as the gallery's photo for every pick in
            // this test.
            Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        fillIn(create, photo, "晨风队");
        // Only one team photo was picked, so one child is expected.
        assertEquals(1, ((ViewGroup) create.findViewById(R.id.ly_team_photo)).getChildCount());
        assertEquals("北京市北京市东城区", text(create, R.id.txt_address));
        tap(create, R.id.txt_submit);
        waitFor(create::isFinishing);
        assertEquals("创建俱乐部成功", ShadowToast.getTextOfLatestToast());

        // The test relies on the pause and resume cycle to bring the new team into the list, then
        // waits for a third row.
        mine.pause().resume();
        waitFor(() -> rows(list) == 3);
        assertEquals("晨风队", rowText(list, 2, R.id.txt_name));
        JsonObject team = backend.server.store.find("teams", "team_name", "晨风队");
        assertEquals("足球", team.get("team_court_type_name").getAsString());
        // The logo path under uploads shows the cropped logo was uploaded rather than left local.
        assertTrue(team.get("team_logo").getAsString().startsWith("uploads/"));
        assertEquals(1, backend.server.store.where("team_photos", "tp_team_id", team.get("team_id").getAsString()).size());

        // Opened to edit that team (flags 2), the same form saves it and makes no new team.
        int teams = backend.server.store.table("teams").size();
        Intent toEdit = new Intent(app, CreateTeamActivity.class).putExtra("team_id", team.get("team_id").getAsString());
        toEdit.setFlags(2);
        CreateTeamActivity edit = open(toEdit);
        waitFor(() -> text(edit, R.id.edt_team_name).equals("晨风队"));
        fillIn(edit, photo, "晨光队");
        tap(edit, R.id.txt_submit);
        waitFor(edit::isFinishing);
        // An unchanged team count is what shows the edit saved over the team instead of creating
        // one.
        assertEquals(teams, backend.server.store.table("teams").size());
        assertEquals("晨光队", team.get("team_name").getAsString());
    }

    @Test
    public void theCaptainEditsHisTeamFromMyTeams() throws Exception {
        ActivityController<MyTeamActivity> mine = myTeams("1");
        ListView list = (ListView) mine.get().findViewById(R.id.listViewWithAutoLoad1);
        waitFor(() -> rows(list) > 0);
        assertEquals("闪电队", rowText(list, 0, R.id.txt_name));
        // The edit icon inside the row, not the row itself, opens the edit screen.
        tap(row(list, 0).findViewById(R.id.img_edit));
        EditTeamActivity edit = open(started(mine.get(), EditTeamActivity.class));
        waitFor(() -> text(edit, R.id.edt_team_name).equals("闪电队"));
        assertEquals("编辑俱乐部", text(edit, R.id.txt_title));
        File photo = new File(app.getCacheDir(), "more.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        tap(edit, R.id.img_team_photo);
        // Unlike the crop flow, this picker answers RESULT_OK with an array of paths, and the
        // photo is added uncropped. The existing photos plus this one make three.
        shadowOf(edit).receiveResult(started(edit, ChoosePicActivity.class), Activity.RESULT_OK, new Intent().putExtra("Path", new String[]{photo.getPath()}));
        assertEquals(3, ((ViewGroup) edit.findViewById(R.id.ly_team_photo)).getChildCount());
        tap(edit, R.id.txt_address);
        // Closing the dialog without picking leaves the region as it was. The screen shows only
        // the city, while the store keeps the province too.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.txt_close));
        assertEquals("杭州市", text(edit, R.id.txt_address));
        ((EditText) edit.findViewById(R.id.edt_notice)).setText("每周日上午训练");
        tap(edit, R.id.txt_submit);
        waitFor(edit::isFinishing);
        assertEquals("俱乐部资料已修改", ShadowToast.getTextOfLatestToast());
        JsonObject team = backend.server.store.find("teams", "team_id", "1");
        assertEquals("每周日上午训练", team.get("team_notice").getAsString());
        assertEquals("浙江省", team.get("team_province").getAsString());
        assertEquals("杭州市", team.get("team_city").getAsString());
        // Three photo rows on the server match the three shown before submitting.
        assertEquals(3, backend.server.store.where("team_photos", "tp_team_id", "1").size());
    }

    @Test
    public void myTeamsComeTenAPage() throws Exception {
        JsonObject seed = backend.server.store.find("teams", "team_id", "1");
        JsonObject captain = backend.server.store.where("team_members", "tm_team_id", "1").get(0);
        // Team 1 and its first member row are copied for ids 100 to 110, eleven copies. With the
        // member's own teams, the list pages as 10 then 15, and index 14 is the last copy.
        for (int i = 100; i < 111; i++) {
            JsonObject team = seed.deepCopy();
            team.addProperty("team_id", String.valueOf(i));
            team.addProperty("team_name", "第" + i + "队");
            backend.server.store.table("teams").add(team);
            JsonObject tm = captain.deepCopy();
            tm.addProperty("tm_team_id", String.valueOf(i));
            backend.server.store.table("team_members").add(tm);
        }
        ListView list = (ListView) myTeams("1").get().findViewById(R.id.listViewWithAutoLoad1);
        waitFor(() -> rows(list) == 10);
        // Scrolling to the end is what makes the list fetch its next page.
        scrollToEnd(list);
        waitFor(() -> rows(list) == 15);
        assertEquals("第110队", rowText(list, 14, R.id.txt_name));
    }

    @Test
    public void theRegionsAreTheProvincesCitiesAndCountiesOfTheAddressFile() throws Exception {
        // No member is logged in; the region dialog needs only the address file.
        CreateTeamActivity create = open(new Intent(app, CreateTeamActivity.class));
        tap(create, R.id.txt_address);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ListView list = (ListView) dialog.findViewById(R.id.listView2);
        assertEquals(Arrays.asList("北京市", "广东省", "浙江省"), names(list));
        // Before any tap, the county button shows the first county of the first province and city.
        assertEquals("东城区", text(list.getRootView(), R.id.btn_county));
        // Row 1 is taken at each level: the second province, then its second city, then its second
        // county, which fills in the full address.
        tap(row(list, 1));
        assertEquals(Arrays.asList("广州市", "深圳市"), names(list));
        tap(row(list, 1));
        assertEquals(Arrays.asList("福田区", "南山区"), names(list));
        tap(row(list, 1));
        assertEquals("广东省深圳市南山区", text(create, R.id.txt_address));
    }
}
