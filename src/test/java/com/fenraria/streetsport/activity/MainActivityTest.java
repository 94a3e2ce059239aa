/*
 * Tests the main screen against the stub backend. logIn here only saves ID and Token, so it relies
 * on the seed data holding a session for member 1 with that token. The static unread count and the
 * location property outlive an activity, so they are reset around each test.
 */
package com.fenraria.streetsport.activity;

import android.app.Application;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.RadioGroup;

import com.fenraria.streetsport.R;
import com.fenraria.streetsport.StubBackend;
import com.fenraria.streetsport.activity.tobe.LoginActivity;
import com.fenraria.streetsport.util.BrocaseUtil;
import com.fenraria.streetsport.util.SM;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static com.fenraria.streetsport.StubBackend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @ClassRule
    public static StubBackend backend = new StubBackend();

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void loggedOut() {
        // unred_notic_sum is static and survives between the tests of the class, so each test
        // starts from zero.
        MainActivity.unred_notic_sum = "0";
    }

    @After
    public void noFix() {
        // Only the location test sets this property; clearing it keeps that fix out of later
        // tests.
        System.clearProperty("streetsport.location");
    }

    private void logIn(String id, String token) {
        SM.spSaveString(app, "ID", id);
        SM.spSaveString(app, "Token", token);
    }

    private MainActivity main() {
        // setup runs create, start and resume, so the first fragment and any requests it starts
        // already exist.
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private void tap(MainActivity main, int id) {
        main.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Fragment shown(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.ly_content);
    }

    @Test
    public void tabsSwitchTheFragmentAndOwnNeedsLogin() {
        MainActivity main = main();
        Fragment stadium = shown(main);
        tap(main, R.id.rd_team);
        assertNotSame(stadium, shown(main));
        Fragment team = shown(main);

        tap(main, R.id.rd_own);
        // Without a saved ID and Token the tab switch is refused: the team tab stays checked and
        // its fragment stays shown.
        assertTrue(ShadowToast.showedToast("尚未登录，请先登录"));
        assertEquals(LoginActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertEquals(R.id.rd_team, ((RadioGroup) main.findViewById(R.id.btn_groupw)).getCheckedRadioButtonId());
        assertEquals(team, shown(main));

        // The credentials are read when the tab is tapped, so saving them while the activity runs
        // is enough for the second tap.
        logIn("1", "seed-token-1");
        tap(main, R.id.rd_own);
        assertNull(shadowOf(main).getNextStartedActivity());
        assertNotSame(team, shown(main));
    }

    @Test
    public void unreadNoticesShowTheDot() throws Exception {
        logIn("1", "seed-token-1");
        MainActivity main = main();
        View dot = main.findViewById(R.id.txt_notice_sum);
        // The count comes from the stub backend on another thread; waitFor pumps the looper until
        // the dot becomes visible.
        waitFor(() -> dot.getVisibility() == View.VISIBLE);
        assertEquals("1", MainActivity.unred_notic_sum);
    }

    @Test
    public void aPushedNoticeShowsTheDot() {
        MainActivity main = main();
        View dot = main.findViewById(R.id.txt_notice_sum);
        assertEquals(View.INVISIBLE, dot.getVisibility());

        // The static count is set before the broadcast, which then leads the screen to show the
        // dot.
        MainActivity.unred_notic_sum = "1";
        BrocaseUtil.sendBroadcast_new_notic(app, 1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, dot.getVisibility());
    }

    @Test
    public void theLocationIsKeptAndSentForTheMember() throws Exception {
        // The property holds latitude, longitude and city, separated by commas.
        System.setProperty("streetsport.location", "30.25,120.16,杭州市");
        logIn("1", "seed-token-1");
        main();
        JsonObject member = backend.server.store.find("members", "member_id", "1");
        // The member row in the stub store is the live object, so polling it sees the update the
        // app sends.
        waitFor(() -> member.get("member_latitude").getAsString().equals("30.25"));
        assertEquals("120.16", member.get("member_longitude").getAsString());
        assertEquals(30.25, MainActivity.member_latitude, 0);
    }
}
