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
import unnamed.LoginDialog;
import unnamed.MessageDialog;
import unnamed.NetworkHolder;

/** Login and session (issue 4): each way in from the login dialog, refusal, expiry, no network. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    private static StubServer server;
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
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "login-test-device");
        prefs = app.getSharedPreferences("weldevio_gengerator", 0);
    }

    private static String baseInfo;

    /**
     * To home: through the launcher, which stores the base info, once a process (the splash hands
     * on once a process); later with the base info it stored.
     */
    private MainActivity home() {
        if (baseInfo != null) {
            prefs.edit().putString("key_base_info", baseInfo).commit();
            return (MainActivity) Harness.launch(new Intent(app, MainActivity.class));
        }
        Activity splash = Harness.launch(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        Harness.waitUntil("the splash to hand on", 30_000, () -> shadowOf(splash).peekNextStartedActivity() != null);
        baseInfo = prefs.getString("key_base_info", null);
        return (MainActivity) Harness.launch(shadowOf(splash).getNextStartedActivity());
    }

    private static <T extends Dialog> T showing(Class<T> type) {
        Harness.waitUntil(type.getSimpleName(), 15_000, () -> {
            Dialog d = ShadowDialog.getLatestDialog();
            return type.isInstance(d) && d.isShowing();
        });
        return type.cast(ShadowDialog.getLatestDialog());
    }

    /** Taps the avatar while logged out: startScreenWithAuth opens the login dialog. */
    private LoginDialog openLogin(MainActivity main) {
        main.findViewById(R.id.imageUserAva).performClick();
        return showing(LoginDialog.class);
    }

    /** The login saved a token the server knows and restarted home. */
    private String loggedIn(Activity from) {
        Harness.waitUntil("the login", 20_000, () -> from.isFinishing());
        String token = prefs.getString("auth_token", "");
        assertEquals(0.0, server.balance(token), 0);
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
        assertEquals(200, c.getResponseCode());
        c.getInputStream().close();
    }

    @Test
    public void googleLogsIn() {
        MainActivity main = home();
        LoginDialog login = openLogin(main);
        login.findViewById(R.id.btnGoogleLogin).performClick();
        // The first Google login asks first; agreeing signs in through the stand-in.
        Dialog warning = ShadowDialog.getLatestDialog();
        assertNotEquals(login, warning);
        warning.findViewById(R.id.btnConfirm).performClick();
        loggedIn(main);
        assertTrue(prefs.getBoolean("key_is_google", false));
    }

    private ActionDialog passwordDialog(MainActivity main, String email, String password) {
        openLogin(main).findViewById(R.id.btnPasswordLogin).performClick();
        ActionDialog dialog = showing(ActionDialog.class);
        ((EditText) dialog.findViewById(R.id.emailEditText)).setText(email);
        ((EditText) dialog.findViewById(R.id.passwordEditText)).setText(password);
        dialog.findViewById(R.id.checkAccount).performClick();
        dialog.findViewById(R.id.btnLogin).performClick();
        return dialog;
    }

    @Test
    public void passwordLogsInAndKeepsTheAccount() {
        MainActivity main = home();
        passwordDialog(main, "pat@example.com", "secret1");
        loggedIn(main);
        assertEquals("pat@example.com", prefs.getString("key_login_password_email", null));
        assertEquals("secret1", prefs.getString("key_login_password", null));
    }

    @Test
    public void wrongPasswordIsRefused() throws Exception {
        register("sam@example.com", "right");
        MainActivity main = home();
        ActionDialog dialog = passwordDialog(main, "sam@example.com", "wrong");
        Harness.waitUntil("the refusal", 15_000, () -> "Wrong password for this e-mail".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(dialog.isShowing());
        assertFalse(main.isFinishing());
        assertEquals("", prefs.getString("auth_token", ""));
    }

    @Test
    public void touristLogsInWithTheDeviceSignature() {
        MainActivity main = home();
        openLogin(main).findViewById(R.id.btnTouristLogin).performClick();
        String first = loggedIn(main);
        assertFalse(first.isEmpty());
    }

    @Test
    public void anEarlierAccountOfThisDeviceLogsIn() throws Exception {
        register("kim@example.com", "pw");
        MainActivity main = home();
        // The server says the app is delisted.
        prefs.edit().putString("key_base_info", prefs.getString("key_base_info", "").replace("\"hjdlvvmiawlh\":false", "\"hjdlvvmiawlh\":true")).commit();
        Harness.waitUntil("the device's accounts", 15_000, () -> prefs.getString("key_device_account", "").contains("kim@example.com"));
        LoginDialog login = openLogin(main);
        // Delisted: the Google button turns to the accounts used before on this device.
        login.findViewById(R.id.btnGoogleLogin).performClick();
        RecyclerView list = login.findViewById(R.id.recyclerSelectAccount);
        Harness.waitUntil("the account list", 5_000, () -> {
            list.measure(0, 0);
            list.layout(0, 0, 1000, 1000);
            return list.getChildCount() > 0;
        });
        list.getChildAt(0).performClick();
        loggedIn(main);
    }

    @Test
    public void anUnknownTokenLeadsToTheNoTokenDialogAndBackToLogin() {
        prefs.edit().putString("auth_token", "expired-token").commit();
        home();
        ActionDialog noToken = showing(ActionDialog.class);
        noToken.findViewById(R.id.btnLogin).performClick();
        assertFalse(noToken.isShowing());
        showing(LoginDialog.class);
    }

    @Test
    public void theNoNetworkDialogComesAndGoesWithTheNetwork() {
        MainActivity main = home();
        NetworkHolder.networkCallback.onLost(ShadowNetwork.newInstance(1));
        try {
            MessageDialog dialog = showing(MessageDialog.class);
            assertEquals(4000L, main.getTimeoutMillis());
            NetworkHolder.networkCallback.onAvailable(ShadowNetwork.newInstance(1));
            Harness.waitUntil("the dialog to go", 5_000, () -> !dialog.isShowing());
            assertEquals(2000L, main.getTimeoutMillis());
        } finally {
            NetworkHolder.networkCallback.onAvailable(ShadowNetwork.newInstance(1));
        }
    }
}
