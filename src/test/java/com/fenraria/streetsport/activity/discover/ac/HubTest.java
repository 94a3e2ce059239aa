/*
 * Drives the Discover hub under Robolectric against a stub backend. It checks that the hub's
 * activity page starts the publishing and management screens and that its back button finishes the
 * hub. It also checks that two screens reached from nowhere else can be built from an empty intent
 * without closing themselves.
 */
package com.fenraria.streetsport.activity.discover.ac;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.fenraria.streetsport.R;
import com.fenraria.streetsport.StubBackend;
import com.fenraria.streetsport.activity.discover.BlockActivity;
import com.fenraria.streetsport.activity.discover.CreateAcActivity;
import com.fenraria.streetsport.activity.discover.MovingDetailActivity;
import com.fenraria.streetsport.activity.discover.acmanagement.AcManagementActivity;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.fenraria.streetsport.activity.circle.CircleTest.idle;
import static com.fenraria.streetsport.activity.circle.CircleTest.next;
import static com.fenraria.streetsport.activity.circle.CircleTest.tap;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The hub of activities nearby and moving, and the screens it and nothing else leads to. */
@RunWith(RobolectricTestRunner.class)
public class HubTest {
    /**
     * One stub backend serves every test in the class. As a class rule, it is up before the first
     * activity is built.
     */
    @ClassRule
    public static StubBackend backend = new StubBackend();

    @Test
    public void theHubsPagesLeadToPublishingAndMyProjects() throws Exception {
        DiscoverActivity hub = Robolectric.buildActivity(DiscoverActivity.class).setup().get();
        // Selects the hub's activity page first, because the create and management entries tapped
        // next are on that page.
        tap(hub.findViewById(R.id.rd_activity));
        tap(hub.findViewById(R.id.ly_create_ac));
        // Reads back the screen the last tap started and checks it by class and by its title text
        // before the next entry is tapped.
        Activity create = next(hub);
        assertEquals(CreateAcActivity.class, create.getClass());
        assertEquals("发布活动", ((TextView) create.findViewById(R.id.txt_title)).getText().toString());
        tap(hub.findViewById(R.id.ly_ac_management));
        assertEquals(AcManagementActivity.class, next(hub).getClass());

        tap(hub.findViewById(R.id.img_back));
        // Back finishes the hub itself rather than starting another screen.
        assertEquals(true, hub.isFinishing());
    }

    @Test
    public void theScreensNothingStartsOpen() {
        // Each screen gets an Intent with no extras. The only requirement is that the screen does
        // not finish itself.
        for (Class<? extends Activity> screen : new Class[]{BlockActivity.class, MovingDetailActivity.class}) {
            Activity opened = Robolectric.buildActivity(screen, new Intent()).setup().get();
            // idle runs before the check, so work posted during setup has its chance to finish the
            // screen.
            idle();
            assertEquals(false, opened.isFinishing());
        }
    }
}
