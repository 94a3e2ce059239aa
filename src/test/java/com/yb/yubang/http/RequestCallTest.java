/*
 * Checks that a POST through OkHttpUtils with the wait dialog switched on shows that dialog,
 * reports a refused connection to onError with its own request, and then hides the dialog.
 */
package com.yb.yubang.http;

import android.app.Activity;
import android.app.Dialog;

import com.fenraria.streetsport.StubBackend;
import com.fenraria.streetsport.http.ApiSite;
import com.yb.yubang.http.callback.StringCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.atomic.AtomicReference;

import okhttp3.Request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class RequestCallTest {

    @Test
    public void aCallNobodyAnswersReportsItsRequestAndClosesTheWaitDialog() throws Exception {
        // No backend runs for this class, so the connection is refused.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // onError may run off the test thread, so the request is handed over through an
        // AtomicReference and polled below.
        AtomicReference<Request> failed = new AtomicReference<>();
        OkHttpUtils.postString().url(ApiSite.member_location).content("{}").build()
                .execute(activity, true, new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        failed.set(request);
                    }

                    @Override
                    public void onResponse(String response) {
                    }
                });
        // execute with true must have shown the dialog before it returns, so the latest dialog is
        // this call's.
        Dialog wait = ShadowDialog.getLatestDialog();
        assertTrue(wait.isShowing());

        // This polls until onError has run; onResponse is left empty because a refused connection
        // must never reach it.
        StubBackend.waitFor(() -> failed.get() != null);
        assertEquals(ApiSite.member_location, failed.get().url().toString());
        // The failure path must close the dialog it opened, or the screen would stay blocked.
        assertFalse(wait.isShowing());
    }
}
