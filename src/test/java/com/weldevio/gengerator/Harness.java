package com.weldevio.gengerator;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowServiceManager;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;
import unnamed.PlayerHolder;

/**
 * What the tests and the start command share: the stub server (one per JVM, on a free port,
 * started before the app's classes read BuildConfig.BASE_URL: call server() from @BeforeClass),
 * launching the activity an intent names, the app's start to home, and running the main looper
 * until something holds.
 */
public final class Harness {
    private static StubServer server;

    private Harness() {}

    public static synchronized StubServer server() {
        if (server == null) {
            // Android's runtime always has a default handler, which the app's CrashHandler keeps
            // and hands crashes on to; a JVM has none.
            if (Thread.getDefaultUncaughtExceptionHandler() == null) {
                Thread.setDefaultUncaughtExceptionHandler((thread, e) -> e.printStackTrace());
            }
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

    /**
     * The app's start from the launcher intent (the notification prompt answered "allow") to the
     * home screen that the splash hands on to. Each test is a new process to the app, so the
     * process-wide video player that an earlier test's application built is dropped first.
     */
    public static MainActivity home() {
        PlayerHolder.player = null;
        PlayerHolder.uri = null;
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        Activity splash = launch(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        waitUntil("the splash to hand on", 30_000, () -> shadowOf(splash).peekNextStartedActivity() != null);
        return (MainActivity) launch(shadowOf(splash).getNextStartedActivity());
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
