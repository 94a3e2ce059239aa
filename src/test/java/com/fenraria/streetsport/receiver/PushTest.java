/*
 * Checks how the app answers push broadcasts under Robolectric. Each test sends an intent with a
 * push action to the app's own package, runs the main looper so the receiver finishes, and reads
 * the activity it started. A received message must raise the static unread count and show the dot
 * on the main screen. An opened notification must open the screen that its JSON extra's type and
 * place pick, passing primaryId under that screen's own key. A type it cannot route, or an extra
 * that is not JSON, must end on the main screen.
 */
package com.fenraria.streetsport.receiver;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.fenraria.streetsport.R;
import com.fenraria.streetsport.activity.MainActivity;
import com.fenraria.streetsport.activity.circle.HotCircleDetailActivity;
import com.fenraria.streetsport.activity.discover.appointment.AppointmentDetailActivity;
import com.fenraria.streetsport.activity.discover.appointment.ProjectMemberActivity;
import com.fenraria.streetsport.activity.own.MessageActivity;
import com.fenraria.streetsport.activity.own.mychallenge.ChallengeDetailActivity;
import com.fenraria.streetsport.activity.own.mychallenge.MyChallengeActivity;
import com.fenraria.streetsport.activity.own.mychallenge.MyChallengeFragment;
import com.fenraria.streetsport.activity.stadium.StadiumDetailctivity;
import com.fenraria.streetsport.activity.team.TeamInfoActivity;
import com.fenraria.streetsport.activity.team.TeamMembersActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.jpush.android.api.JPushInterface;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PushTest {
    /**
     * One application is shared by every push of a test, so started activities pile up in its
     * shadow until they are read.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /** Sends what the push service sends, and answers the screen the app opened. */
    private Intent push(String action, String extraKey, String extra) {
        // setPackage makes the broadcast explicit to the app's package rather than open to any
        // receiver on the device.
        Intent intent = new Intent(action).setPackage(app.getPackageName()).putExtra(extraKey, extra);
        app.sendBroadcast(intent);
        // The broadcast is delivered through the main looper, so the receiver only runs once the
        // looper is idled. Without this step, getNextStartedActivity would find nothing yet.
        shadowOf(Looper.getMainLooper()).idle();
        // This pops the oldest activity started and gives null if there is none, so a push that
        // opens nothing makes the caller fail on getComponent.
        return shadowOf(app).getNextStartedActivity();
    }

    /**
     * Values are pasted into the JSON unescaped, so callers pass plain words without quotes or
     * backslashes.
     */
    private Intent opened(String type, String place, String id) {
        return push(JPushInterface.ACTION_NOTIFICATION_OPENED, JPushInterface.EXTRA_EXTRA,
                "{\"type\":\"" + type + "\",\"place\":\"" + place + "\",\"primaryId\":\"" + id + "\"}");
    }

    @Test
    public void aPushedMessageShowsTheUnreadDot() {
        // The counter is a static string that can outlive one test, so it is set to a known "0"
        // before the push is expected to make it "1".
        MainActivity.unred_notic_sum = "0";
        // setup() runs create, start and resume, so the dot view exists before the push arrives.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        push(JPushInterface.ACTION_MESSAGE_RECEIVED, JPushInterface.EXTRA_CONTENT_TYPE, "MsgCntAdd");
        assertEquals("1", MainActivity.unred_notic_sum);
        assertEquals(View.VISIBLE, main.findViewById(R.id.txt_notice_sum).getVisibility());
    }

    @Test
    public void anOpenedNotificationOpensTheScreenOfItsTypeAndPlace() {
        // Each row is type, place, expected screen and the extra key under which primaryId "7"
        // must arrive. Court wants "ID" and circle wants "circleId", so the keys differ per
        // screen.
        Object[][] cases = {
                {"team", "apply", TeamMembersActivity.class, "team_id"},
                {"team", "other", TeamInfoActivity.class, "team_id"},
                {"project", "apply", ProjectMemberActivity.class, "project_id"},
                {"project", "other", AppointmentDetailActivity.class, "project_id"},
                {"court", "", StadiumDetailctivity.class, "ID"},
                {"challenage", "other", ChallengeDetailActivity.class, "challenge_id"},
                {"circle", "", HotCircleDetailActivity.class, "circleId"},
        };
        for (Object[] c : cases) {
            Intent started = opened((String) c[0], (String) c[1], "7");
            assertEquals(((Class<?>) c[2]).getName(), started.getComponent().getClassName());
            assertEquals("7", started.getStringExtra((String) c[3]));
        }
        // The challenge screen also gets a "type" extra: "2" when the place is challenageScore and
        // "1" for any other place.
        assertEquals("2", opened("challenage", "challenageScore", "7").getStringExtra("type"));
        assertEquals("1", opened("challenage", "other", "7").getStringExtra("type"));
        assertEquals(MessageActivity.class.getName(), opened("systemInfo", "", "0").getComponent().getClassName());
        // Team with place challenage opens the challenge list instead, and must also set its
        // static page index to 1 so the list shows its second page.
        assertEquals(MyChallengeActivity.class.getName(), opened("team", "challenage", "0").getComponent().getClassName());
        assertEquals(1, MyChallengeFragment.show_page_index);
    }

    @Test
    public void anUnknownTypeOrAnExtraThatIsNotJsonOpensTheMainScreen() {
        assertEquals(MainActivity.class.getName(), opened("lottery", "", "1").getComponent().getClassName());
        // A plain-text extra that is not JSON must still start the main screen and must not break
        // the receiver.
        assertEquals(MainActivity.class.getName(), push(JPushInterface.ACTION_NOTIFICATION_OPENED,
                JPushInterface.EXTRA_EXTRA, "系统维护").getComponent().getClassName());
        // Without a place, a team notification falls through to TeamInfoActivity, the same as any
        // place other than apply.
        assertEquals(TeamInfoActivity.class.getName(), push(JPushInterface.ACTION_NOTIFICATION_OPENED,
                JPushInterface.EXTRA_EXTRA, "{\"type\":\"team\",\"primaryId\":\"7\"}").getComponent().getClassName());
    }
}
