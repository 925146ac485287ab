/*
 * Exercises each way to log in from the login dialog and how the session is stored, refused,
 * replaced after expiry, or held up by a lost network. setUp gives every test the same ANDROID_ID,
 * notification permission and preferences file that the assertions read. openLogin taps the avatar
 * and waits, through showing, for the login dialog. passwordDialog fills the e-mail dialog, and
 * loggedIn waits for the calling screen to finish, then checks the stored token against the server
 * and the restart of home. register prepares server accounts directly over HttpURLConnection,
 * using the same device id.
 */
package com.weldevio.gengerator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetwork;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;
import unnamed.ActionDialog;
import unnamed.SessionStore;
import unnamed.LoginDialog;
import unnamed.MessageDialog;
import unnamed.NetworkHolder;

/** Login and session: each way in from the login dialog, refusal, expiry, no network. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    private static StubServer server;
    /**
     * Both fields are reassigned in setUp before each test.
     */
    private Application app;
    private SharedPreferences prefs;

    @BeforeClass
    public static void startServer() {
        server = Harness.server();
    }

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        // A fixed ANDROID_ID that equals the device-id header sent by register, so accounts
        // registered over HTTP belong to this device.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "login-test-device");
        // Mode 0 is MODE_PRIVATE. The name must be the app's own preferences file, or the key_
        // assertions read an empty file.
        prefs = app.getSharedPreferences("weldevio_gengerator", 0);
    }

    /**
     * Only the latest dialog is checked, so a newer dialog of another type on top makes the wait
     * time out. The dialog is returned cast to type.
     */
    private static <T extends Dialog> T showing(Class<T> type) {
        Harness.waitUntil(type.getSimpleName(), 15_000, () -> {
            Dialog d = ShadowDialog.getLatestDialog();
            return type.isInstance(d) && d.isShowing();
        });
        return type.cast(ShadowDialog.getLatestDialog());
    }

    /** Taps the avatar while logged out: startScreenWithAuth opens the login dialog. */
    static LoginDialog openLogin(MainActivity main) {
        main.findViewById(R.id.imageUserAva).performClick();
        return showing(LoginDialog.class);
    }

    /** The login saved a token the server knows and restarted home. */
    static String loggedIn(Activity from) {
        // A successful login is detected by the calling activity finishing.
        Harness.waitUntil("the login", 20_000, () -> from.isFinishing());
        // A missing token reads as an empty string and is passed to balance as is.
        String token = SessionStore.getInstance().preferences.getString("auth_token", "");
        assertEquals(0.0, Harness.server().balance(token), 0);
        // Home restarts as a fresh MainActivity started from the finishing one.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        return token;
    }

    /** A password login over HTTP from this device, as setup: the server then knows the account. */
    private static void register(String email, String password) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + "gypbjgsqljvb").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        c.setRequestProperty("device-id", "login-test-device");
        try (OutputStream out = c.getOutputStream()) {
            out.write(("{\"cbmxwztsatog\":0,\"zqfudkbnhvqx\":{\"afbcetalhemd\":\"" + email
                + "\",\"xadafbclheme\":\"" + password + "\"}}").getBytes(StandardCharsets.UTF_8));
        }
        // Reading the response code sends the request and checks the server accepted it. Closing
        // the input stream then releases the connection.
        assertEquals(200, c.getResponseCode());
        c.getInputStream().close();
    }

    @Test
    public void googleLogsIn() {
        MainActivity main = Harness.home();
        LoginDialog login = openLogin(main);
        // The dialog opens wider than half the screen, so its texts and buttons can be read.
        Harness.waitUntil("the dialog laid out", 5_000, () -> login.getWindow().getDecorView().getWidth() > 0);
        assertTrue(login.getWindow().getDecorView().getWidth() > main.getWindow().getDecorView().getWidth() / 2);
        login.findViewById(R.id.btnGoogleLogin).performClick();
        // The first Google login asks first; agreeing signs in through the stand-in.
        Dialog warning = ShadowDialog.getLatestDialog();
        assertNotEquals(login, warning);
        warning.findViewById(R.id.btnConfirm).performClick();
        loggedIn(main);
        // key_is_google must be true after a Google login.
        assertTrue(prefs.getBoolean("key_is_google", false));
    }

    /** From home's avatar, the e-mail login with the account's e-mail and password. */
    static ActionDialog passwordDialog(MainActivity main, String email, String password) {
        return passwordDialog(openLogin(main), email, password);
    }

    static ActionDialog passwordDialog(LoginDialog login, String email, String password) {
        // performClick fires the listener even on a hidden view, so visibility is asserted first.
        assertEquals(View.VISIBLE, login.findViewById(R.id.btnPasswordLogin).getVisibility());
        login.findViewById(R.id.btnPasswordLogin).performClick();
        ActionDialog dialog = showing(ActionDialog.class);
        ((EditText) dialog.findViewById(R.id.emailEditText)).setText(email);
        ((EditText) dialog.findViewById(R.id.passwordEditText)).setText(password);
        // checkAccount is ticked before btnLogin. passwordLogsInAndKeepsTheAccount then expects
        // the e-mail and password in preferences.
        dialog.findViewById(R.id.checkAccount).performClick();
        dialog.findViewById(R.id.btnLogin).performClick();
        // The dialog is returned so callers can check whether it stays open, as on a refusal.
        return dialog;
    }

    @Test
    public void passwordLogsInAndKeepsTheAccount() {
        MainActivity main = Harness.home();
        passwordDialog(main, "pat@example.com", "secret1");
        loggedIn(main);
        assertEquals("pat@example.com", prefs.getString("key_login_password_email", null));
        assertEquals("secret1", prefs.getString("key_login_password", null));
    }

    @Test
    public void wrongPasswordIsRefused() throws Exception {
        // The e-mail is registered with "right" first, so "wrong" hits a known account. The exact
        // toast text is then required, with the dialog still open, home still running and no token
        // stored.
        register("sam@example.com", "right");
        MainActivity main = Harness.home();
        ActionDialog dialog = passwordDialog(main, "sam@example.com", "wrong");
        Harness.waitUntil("the refusal", 15_000, () -> "Wrong password for this e-mail".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(dialog.isShowing());
        assertFalse(main.isFinishing());
        // With an empty default, an absent key and an empty token both pass.
        assertEquals("", prefs.getString("auth_token", ""));
    }

    @Test
    public void touristLogsInWithTheDeviceSignature() {
        MainActivity main = Harness.home();
        openLogin(main).findViewById(R.id.btnTouristLogin).performClick();
        String first = loggedIn(main);
        // Only non-emptiness is checked here; loggedIn has already checked the token against the
        // server.
        assertFalse(first.isEmpty());
    }

    @Test
    public void anEarlierAccountOfThisDeviceLogsIn() throws Exception {
        register("kim@example.com", "pw");
        // The server says the app is delisted.
        server.setDelisted(true);
        MainActivity main;
        try {
            main = Harness.home();
        } finally {
            // Resetting in finally keeps the delisted flag to home's start alone, and keeps a
            // failed launch from leaving it set for later tests.
            server.setDelisted(false);
        }
        // The wait passes once key_device_account mentions the registered e-mail, before the login
        // dialog is opened.
        Harness.waitUntil("the device's accounts", 15_000, () -> prefs.getString("key_device_account", "").contains("kim@example.com"));
        LoginDialog login = openLogin(main);
        // Delisted: the Google button turns to the accounts used before on this device.
        login.findViewById(R.id.btnGoogleLogin).performClick();
        RecyclerView list = login.findViewById(R.id.recyclerSelectAccount);
        Harness.waitUntil("the account list", 5_000, () -> {
            // Each poll measures and lays out the list by hand so its rows are created; without a
            // layout getChildCount stays 0.
            list.measure(0, 0);
            list.layout(0, 0, 1000, 1000);
            return list.getChildCount() > 0;
        });
        list.getChildAt(0).performClick();
        loggedIn(main);
    }

    @Test
    public void anExpiredSessionLeadsToTheNoTokenDialogAndALoginWithANewToken() {
        // A home is launched and finished before the expired token is written, so the token takes
        // effect only at the next launch.
        Harness.home().finish();
        // The session has expired on the server when home opens next.
        prefs.edit().putString("auth_token", "expired-token").commit();
        MainActivity main = (MainActivity) Harness.launch(new Intent(app, MainActivity.class));
        Harness.waitUntil("the no-token dialog", 15_000, () -> !expiredDialogs(main).isEmpty());
        Dialog noToken = expiredDialogs(main).get(0);
        // The user reads it while home's other calls come back.
        long read = System.currentTimeMillis() + 2_000;
        Harness.waitUntil("the user to read it", 5_000, () -> System.currentTimeMillis() > read);
        noToken.findViewById(R.id.btnLogin).performClick();
        // Pressing login must dismiss the dialog at once, with no wait.
        assertFalse(noToken.isShowing());
        // The expired session is gone; the login from here is sent without it and keeps its new token.
        assertFalse(prefs.contains("auth_token"));
        // This login dialog is the one opened by the no-token dialog, not by the avatar.
        passwordDialog(showing(LoginDialog.class), "lee@example.com", "pw");
        String token = loggedIn(main);
        assertNotEquals("expired-token", token);
        // The new home keeps the new session: no second expiry.
        MainActivity again = (MainActivity) Harness.launch(new Intent(app, MainActivity.class));
        long settled = System.currentTimeMillis() + 2_000;
        Harness.waitUntil("home's calls", 5_000, () -> System.currentTimeMillis() > settled);
        assertEquals(token, prefs.getString("auth_token", ""));
        // main's count stays at the one dialog from before the login, and the new home must show
        // none.
        assertEquals(1, expiredDialogs(main).size());
        assertTrue(expiredDialogs(again).isEmpty());
    }

    /** The session-expired dialogs shown on this screen (the screens of earlier tests listen too). */
    private static java.util.List<Dialog> expiredDialogs(Activity on) {
        // Filters on kind 3 and on the owning activity. getShownDialogs includes dismissed
        // dialogs, so the list covers everything shown during the test.
        return ShadowDialog.getShownDialogs().stream()
            .filter(d -> d instanceof ActionDialog && ((ActionDialog) d).kind == 3 && ((ActionDialog) d).getActivity() == on)
            .collect(java.util.stream.Collectors.toList());
    }

    @Test
    public void theNoNetworkDialogComesAndGoesWithTheNetwork() {
        MainActivity main = Harness.home();
        // Calls the app's static network callback directly, with a Network built by ShadowNetwork
        // under net id 1.
        NetworkHolder.networkCallback.onLost(ShadowNetwork.newInstance(1));
        try {
            MessageDialog dialog = showing(MessageDialog.class);
            // While offline, the screen's timeout is 4000 ms; once the network is back it returns
            // to 2000 ms.
            assertEquals(4000L, main.getTimeoutMillis());
            NetworkHolder.networkCallback.onAvailable(ShadowNetwork.newInstance(1));
            Harness.waitUntil("the dialog to go", 5_000, () -> !dialog.isShowing());
            assertEquals(2000L, main.getTimeoutMillis());
        } finally {
            // Calling onAvailable again in finally restores the shared callback's network state
            // even if an assertion failed, so later tests do not start offline.
            NetworkHolder.networkCallback.onAvailable(ShadowNetwork.newInstance(1));
        }
    }
}
