package com.weldevio.gengerator;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowServiceManager;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/**
 * What the tests and the start command share: the stub server (one per sandbox, on a free port,
 * started before the app's classes read BuildConfig.BASE_URL: call server() from @BeforeClass),
 * launching the activity an intent names, and running the main looper until something holds.
 */
public final class Harness {
    private static StubServer server;

    private Harness() {}

    public static synchronized StubServer server() {
        if (server == null) {
            server = StubServer.start(0);
            System.setProperty("gengerator.server.url", server.baseUrl());
        }
        return server;
    }

    /**
     * Runs the main looper until the condition holds, moving its clock on with real time so that
     * the app's delays and polls come due; fails after the timeout.
     */
    public static void waitUntil(String what, long timeoutMillis, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + timeoutMillis;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("Timed out waiting for " + what);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Starts the activity that the intent names (or resolves to), as the system would. */
    @SuppressWarnings("unchecked")
    public static Activity launch(Intent intent) {
        // No platform credential service here, as on a phone without one: the credentials library
        // then asks the Google sign-in stand-in that the manifest names.
        ShadowServiceManager.setServiceAvailability("credential", false);
        String name = intent.getComponent() != null ? intent.getComponent().getClassName()
            : RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0).activityInfo.name;
        try {
            return Robolectric.buildActivity((Class<? extends Activity>) Class.forName(name), intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }
}
