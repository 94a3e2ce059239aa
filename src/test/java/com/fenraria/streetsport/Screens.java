/*
 * Shared helpers for the court and order tests; each step acts as a user would and then runs the
 * main looper, so posted work finishes before the next check. Screens are opened from the intents
 * the app started, and rows are built straight from list adapters. Logging in writes both the stub
 * backend's session and the app's saved credentials, which must agree.
 */
package com.fenraria.streetsport;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import com.fenraria.streetsport.util.SM;
import com.google.gson.JsonObject;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Steps a user takes through the screens, for the tests of the courts and the orders. */
public class Screens {
    /** The member logs in (a session of the stub backend and the saved ID and Token). */
    public static void logIn(StubBackend backend, String id) {
        // The token is built from the id, so the session row and the saved Token always carry the
        // same value.
        String token = "token-" + id;
        JsonObject session = new JsonObject();
        session.addProperty("token", token);
        session.addProperty("member_id", id);
        backend.server.store.table("sessions").add(session);
        SM.spSaveString(RuntimeEnvironment.getApplication(), "ID", id);
        SM.spSaveString(RuntimeEnvironment.getApplication(), "Token", token);
    }

    /** Opens the screen an intent names, as the system would. */
    public static <T extends Activity> T open(Intent intent) throws ClassNotFoundException {
        @SuppressWarnings("unchecked")
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** The screen the activity started last, checked by its class. */
    public static Intent started(Activity from, Class<?> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // getNextStartedActivity removes the intent it returns, so two calls check two different
        // starts; with nothing started, the intent is null and the next line throws.
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    public static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void tap(Activity activity, int id) {
        tap(activity.findViewById(id));
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    public static String text(Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    /** The row of a list at a position, as the list shows it. */
    public static View row(ListView list, int position) {
        // A null convertView makes the adapter build a fresh row, independent of what the list has
        // on screen.
        return list.getAdapter().getView(position, null, list);
    }

    /** Scrolls to the end of a list and stops there, which loads its next page. */
    public static void scrollToEnd(ListView list) {
        list.setSelection(list.getCount() - 1);
        shadowOf(Looper.getMainLooper()).idle();
        // No touch scroll happens, so the listener set on the list is read from AbsListView's
        // private field and given the idle state directly.
        AbsListView.OnScrollListener listener = ReflectionHelpers.getField(list, "mOnScrollListener");
        listener.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
    }
}
