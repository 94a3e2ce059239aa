package com.fenraria.streetsport.activity.team;

import android.app.Application;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.fenraria.streetsport.R;
import com.fenraria.streetsport.StubBackend;
import com.fenraria.streetsport.activity.MainActivity;
import com.fenraria.streetsport.util.SM;
import com.google.gson.JsonObject;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static com.fenraria.streetsport.Screens.logIn;
import static com.fenraria.streetsport.Screens.open;
import static com.fenraria.streetsport.Screens.row;
import static com.fenraria.streetsport.Screens.started;
import static com.fenraria.streetsport.Screens.tap;
import static com.fenraria.streetsport.Screens.text;
import static com.fenraria.streetsport.StubBackend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TeamsTest {
    @ClassRule
    public static StubBackend backend = new StubBackend();

    private final Application app = RuntimeEnvironment.getApplication();

    private static int rows(ListView list) {
        return list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
    }

    private static String rowText(ListView list, int position, int id) {
        return text(row(list, list.getHeaderViewsCount() + position), id);
    }

    @Test
    public void theTeamTabShowsTheBannerAndRanksTheTeamsOfTheChosenType() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> !SM.spLoadString(app, "CourtType").equals("no_value"));
        tap(main, R.id.rd_team);
        View tab = main.getSupportFragmentManager().findFragmentById(R.id.ly_content).getView();
        ViewPager banner = (ViewPager) tab.findViewById(R.id.topViewPage);
        waitFor(() -> banner.getAdapter() != null);
        assertEquals(1, banner.getAdapter().getCount());

        tap(tab.findViewById(R.id.txt_title));
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        ListView types = (ListView) popup.getContentView().findViewById(R.id.listView1);
        types.performItemClick(null, 0, 0);
        assertEquals("篮球", text(tab, R.id.txt_title));
        ListView list = (ListView) tab.findViewById(R.id.listViewWithAutoLoad1);
        waitFor(() -> rows(list) == 2);
        assertEquals("闪电队", rowText(list, 0, R.id.txt_name));
        assertEquals("火箭队", rowText(list, 1, R.id.txt_name));
        tap(row(list, 0));
        assertEquals("1", started(main, TeamInfoActivity.class).getStringExtra("team_id"));

        tap(tab.findViewById(R.id.txt_my_team));
        started(main, LadderInfoActivity.class);
    }
}
