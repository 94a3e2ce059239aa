/*
 * show is the shared step: it resolves the intent's class, builds the activity through its
 * lifecycle, pumps the main looper while the stub backend answers, then prints the visible texts
 * and draws the window into a PNG. Each next screen comes from the intent the previous one
 * started, never from a class named directly.
 */
package com.fenraria.streetsport;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (not a test; see the README): the stub backend comes up, the app starts from
 * its launcher as on a first run (guide, splash, main screen), and each screen is printed and saved
 * as a picture under target/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {
    @ClassRule
    public static StubBackend backend = new StubBackend();

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Activity guide = show(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()), "guide");
        ((ViewPager) guide.findViewById(R.id.homeViewPage)).setCurrentItem(2);
        shadowOf(Looper.getMainLooper()).idle();
        guide.findViewById(R.id.txt_goto).performClick();
        // The guide only records the start of the splash; the shadow hands back that intent and
        // show opens it.
        Activity splash = show(shadowOf(guide).getNextStartedActivity(), "splash");
        // Two seconds of looper time let the splash's delayed start of the main screen run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        show(shadowOf(splash).getNextStartedActivity(), "main");
    }

    @SuppressWarnings("unchecked")
    private Activity show(Intent intent, String name) throws Exception {
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        // Answers and pictures arrive from the stub backend on other threads.
        for (int i = 0; i < 20; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        }
        View root = activity.getWindow().getDecorView();
        StringBuilder text = new StringBuilder();
        describe(root, text);
        System.out.println("== " + type.getSimpleName() + " shows:" + text);
        // setup has laid out the decor view, so its size is the configured screen: 360x640 dp at
        // xhdpi, or 720x1280 pixels.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        String file = "target/screen-" + name + ".png";
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("   picture: " + file);
        return activity;
    }

    private static void describe(View view, StringBuilder text) {
        // Views that are invisible or gone are skipped with their whole subtree, so only what a
        // user could see is printed.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            text.append(" [").append(((TextView) view).getText());
            // Checked radio buttons and check boxes are marked, which shows which tab is selected.
            if (view instanceof CompoundButton && ((CompoundButton) view).isChecked()) {
                text.append(" (selected)");
            }
            text.append("]");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                describe(((ViewGroup) view).getChildAt(i), text);
            }
        }
    }
}
