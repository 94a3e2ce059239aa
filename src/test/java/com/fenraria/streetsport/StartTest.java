/*
 * Checks the launch flow under Robolectric. The first launch opens the guide, whose three-page
 * pager ends with a button to the splash; after two seconds the splash opens the main screen with
 * five tabs and the first one checked, and a second launch skips the guide. A second test removes
 * the network and checks that the splash asks to open settings instead of moving on. Each screen
 * is opened from the intent the previous activity started.
 */
package com.fenraria.streetsport;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.provider.Settings;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RadioButton;

import com.fenraria.streetsport.activity.MainActivity;
import com.fenraria.streetsport.uikit.ScreenUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    private Intent launcher() {
        Application app = RuntimeEnvironment.getApplication();
        return app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    }

    @SuppressWarnings("unchecked")
    private Activity start(Intent intent) throws ClassNotFoundException {
        // The launch intent's component decides the first activity, so the test follows whatever
        // the manifest names as launcher.
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    @Test
    public void firstRunGoesFromGuideThroughSplashToMainScreen() throws Exception {
        Activity guide = start(launcher());
        ViewPager pager = (ViewPager) guide.findViewById(R.id.homeViewPage);
        assertEquals(3, pager.getAdapter().getCount());

        pager.setCurrentItem(2);
        shadowOf(Looper.getMainLooper()).idle();
        ImageView dot3 = (ImageView) guide.findViewById(R.id.img_point3);
        // The third dot shows the pressed drawable once the pager is on its last page, index 2.
        assertEquals(R.drawable.btn_intro_dot_p, shadowOf(dot3.getDrawable()).getCreatedFromResId());

        guide.findViewById(R.id.txt_goto).performClick();
        Intent toSplash = shadowOf(guide).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), toSplash.getComponent().getClassName());
        // The guide finishes as it starts the splash, so Back cannot return to it.
        assertTrue(guide.isFinishing());

        Activity splash = start(toSplash);
        // Two seconds of looper time are enough for the splash's delayed start of the main screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent toMain = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), toMain.getComponent().getClassName());

        Activity main = start(toMain);
        RadioGroup tabs = (RadioGroup) main.findViewById(R.id.btn_groupw);
        // The labels are checked in order against the RadioGroup's first five children.
        String[] labels = {"球场", "球队", "运动圈", "发现", "我的"};
        for (int i = 0; i < labels.length; i++) {
            assertEquals(labels[i], ((RadioButton) tabs.getChildAt(i)).getText().toString());
        }
        assertEquals(R.id.rd_stadium, tabs.getCheckedRadioButtonId());
        // MyApplication set up the UI kit in the app's main process.
        assertEquals(main.getResources().getDisplayMetrics().widthPixels, ScreenUtil.screenWidth);

        // The guide is shown once: the next launch goes straight to the splash.
        Activity again = start(launcher());
        assertEquals(SplashActivity.class.getName(),
                shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void splashWithoutNetworkAsksToOpenSettings() throws Exception {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the connectivity check see no network at all.
        shadowOf(cm).setActiveNetworkInfo(null);

        Activity splash = start(new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("当前网路不可用，是否前往设置", shadowOf(dialog).getMessage().toString());

        // Three seconds pass the splash's usual two-second delay, and still nothing starts while
        // the dialog is open.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertNull(shadowOf(splash).getNextStartedActivity());

        Button ok = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
        assertEquals(View.VISIBLE, ok.getVisibility());
        assertEquals("确定", ok.getText().toString());
        assertEquals("取消", dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());
        // The positive button opens the system's wireless settings, which the test recognises by
        // the intent's action.
        ok.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Settings.ACTION_WIRELESS_SETTINGS, shadowOf(splash).getNextStartedActivity().getAction());
    }
}
