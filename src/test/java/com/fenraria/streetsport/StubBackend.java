/*
 * Wraps a StubServer as a class rule, so data a test adds to its store stays for the later tests
 * of the same class; waitFor joins the server's threads to Robolectric's main looper.
 */
package com.fenraria.streetsport;

import android.os.Looper;

import org.junit.rules.ExternalResource;

import java.net.URI;
import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

import backend.StubServer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the stub backend, freshly seeded, at the address the app is pointed at (streetsport.api),
 * for the tests of one class.
 */
public class StubBackend extends ExternalResource {
    public StubServer server;

    @Override
    protected void before() throws Throwable {
        // Only the port of the property is used, and URI.getPort gives -1 when the address names
        // none.
        int port = URI.create(System.getProperty("streetsport.api")).getPort();
        server = new StubServer(port, Paths.get("stubs/seed.json")).start();
    }

    @Override
    protected void after() {
        server.stop();
    }

    /** Runs the main looper until the condition holds, as answers arrive from the network. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // At most 200 rounds of idling and a 25 ms sleep, about five seconds of wall time, then a
        // last idle and the check.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("timed out", condition.getAsBoolean());
    }
}
