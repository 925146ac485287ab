/*
 * Checks the start path from the launcher intent: the splash hands on to MainActivity, a newer
 * server version holds it on an update dialog, and an event upload reaches the server. Each test
 * launches the package's launcher activity through Harness and reads what it started from its
 * Robolectric shadow. Server settings changed for one test are restored in finally so later tests
 * see the defaults.
 */
package com.weldevio.gengerator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

/** The program's start: application, splash, update check, guest-account check, event upload. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    private static StubServer server;
    private Application app;

    @BeforeClass
    public static void startServer() {
        server = Harness.server();
    }

    @Before
    public void allowNotifications() {
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
    }

    private Activity launcher() {
        return Harness.launch(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
    }

    @Test
    public void startReachesHome() {
        Activity splash = launcher();
        // peek leaves the intent queued, so getNextStartedActivity can still take it below.
        Harness.waitUntil("the splash to hand on", 30_000, () -> shadowOf(splash).peekNextStartedActivity() != null);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void newerServerVersionShowsTheUpdateDialog() {
        // Reset to "1.0.2" in finally, so the update dialog shows only in this test.
        server.setLastVersion("9.0.0", false);
        try {
            Activity splash = launcher();
            Harness.waitUntil("the update dialog", 30_000, () -> {
                Dialog d = ShadowDialog.getLatestDialog();
                return d != null && d.isShowing();
            });
            // While the dialog is up, nothing has been started and the splash stays open.
            assertNull(shadowOf(splash).peekNextStartedActivity());
            assertFalse(splash.isFinishing());
            // The update is not forced: its cancel button goes home without opening the download link.
            ShadowDialog.getLatestDialog().findViewById(R.id.btn_cancel).performClick();
            Harness.waitUntil("home", 10_000, () -> shadowOf(splash).peekNextStartedActivity() != null);
            Intent next = shadowOf(splash).getNextStartedActivity();
            // The started intent may name only an action with no component, so in that case the
            // action is compared with the class name.
            assertEquals(MainActivity.class.getName(), next.getComponent() == null ? next.getAction() : next.getComponent().getClassName());
        } finally {
            server.setLastVersion("1.0.2", false);
        }
    }

    @Test
    public void eventsAreSentWhileTheServerEnablesReporting() {
        // Uploads received before launch are counted, so events from earlier tests do not meet the
        // wait.
        int before = server.received("event").size();
        launcher();
        // The start's guest-account check records "rv".
        Harness.waitUntil("an event upload", 45_000, () -> server.received("event").size() > before);
        String sent = server.received("event").get(server.received("event").size() - 1).toString();
        // The escaped quotes mean "rv" appears inside a JSON string value in the received body.
        // The body is passed as the message, so a failure prints it.
        assertTrue(sent, sent.contains("\\\"rv\\\""));
    }
}
