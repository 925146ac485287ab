package com.weldevio.gengerator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.SharedPreferences;

import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;
import unnamed.AppsFlyerListener;

/**
 * The start's guest-account and attribution check (GuestSession, GuestAccountPoller). A class of
 * its own: GuestSession keeps its poller for the process's life.
 */
@RunWith(RobolectricTestRunner.class)
public class GuestAccountTest {
    private static StubServer server;

    @BeforeClass
    public static void startServer() {
        server = Harness.server();
    }

    @Test
    public void startChecksTheGuestAccountAndKeepsTheAttributedAnswer() {
        Application app = RuntimeEnvironment.getApplication();
        SharedPreferences prefs = app.getSharedPreferences("weldevio_gengerator", 0);
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        int before = server.received("guest").size();
        Harness.launch(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        // A new install has no attribution yet: the splash asks for the guest account at once.
        Harness.waitUntil("the guest-account check", 30_000, () -> server.received("guest").size() > before);
        assertFalse(prefs.getBoolean("key_is_ad", false));

        // AppsFlyer's conversion data arrives (its servers cannot be reached here, so the test
        // hands it to the app's listener as the SDK would); the poller sends it on its next check.
        Map<String, Object> conversion = new HashMap<>();
        conversion.put("af_status", "Non-organic");
        new AppsFlyerListener().onConversionDataSuccess(conversion);
        Harness.waitUntil("the attributed answer to be kept", 30_000, () -> prefs.getBoolean("key_is_ad", false));
        List<JsonObject> checks = server.received("guest");
        assertEquals(prefs.getString("appsflyer_data", null), checks.get(checks.size() - 1).get("gtbsurchjkqz").getAsString());
    }
}
