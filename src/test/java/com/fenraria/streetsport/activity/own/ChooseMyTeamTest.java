/*
 * Checks that member 1, opening the team picker with an empty Team_id and court type "1", sees
 * exactly one team. Choosing it must return result code 1 with that team's Id and Name.
 */
package com.fenraria.streetsport.activity.own;

import android.content.Intent;
import android.widget.ListView;

import com.fenraria.streetsport.R;
import com.fenraria.streetsport.StubBackend;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.fenraria.streetsport.Screens.logIn;
import static com.fenraria.streetsport.Screens.open;
import static com.fenraria.streetsport.StubBackend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ChooseMyTeamTest {
    @ClassRule
    public static StubBackend backend = new StubBackend();

    @Test
    public void aCaptainChoosesOneOfHisClubsOfTheCourtType() throws Exception {
        logIn(backend, "1");
        ChooseMyTeamActivity choose = open(new Intent(RuntimeEnvironment.getApplication(), ChooseMyTeamActivity.class)
                .putExtra("Team_id", "").putExtra("team_court_type", "1"));
        ListView list = (ListView) choose.findViewById(R.id.listViewWithAutoLoad1);
        // Subtracts the footer that loads more rows, so the count is the teams alone.
        waitFor(() -> list.getAdapter().getCount() - list.getFooterViewsCount() == 1);
        // Clicking position 0 sets the activity result, which is read back through the shadow.
        list.performItemClick(null, 0, 0);
        assertEquals(1, shadowOf(choose).getResultCode());
        Intent chosen = shadowOf(choose).getResultIntent();
        assertEquals("1", chosen.getStringExtra("Id"));
        assertEquals("闪电队", chosen.getStringExtra("Name"));
    }
}
