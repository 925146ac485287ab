/*
 * Drives the profile, settings, delete-account and web screens under Robolectric against the
 * StubServer, borrowing CreditsTest's login, open and post helpers. login puts a session token
 * straight into SessionStore's preferences, open launches a screen through Harness, and post asks
 * the server directly whether a token still works. Together they let each test check both what the
 * screen shows and what the server holds. Each test logs in with its own e-mail address.
 */
package com.weldevio.gengerator;

import static com.weldevio.gengerator.CreditsTest.login;
import static com.weldevio.gengerator.CreditsTest.open;
import static com.weldevio.gengerator.CreditsTest.post;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.TextView;

import com.weldevio.gengerator.ui.WeldevioProfileActivity;
import com.weldevio.gengerator.ui.WeldevioWebActivity;
import com.weldevio.gengerator.ui.set.WeldevioDeleteAccountActivity;
import com.weldevio.gengerator.ui.set.WeldevioSettingsActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;
import unnamed.SessionStore;
import unnamed.ConfirmationDialog;

/** The profile, log out, the settings links, deleting the account and the web screen. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    private static StubServer server;

    @BeforeClass
    public static void startServer() {
        // CreditsTest's static helpers read CreditsTest.server, so the same server is assigned
        // there too; otherwise post and login would find that field unset when this class runs on
        // its own.
        server = CreditsTest.server = Harness.server();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void profileShowsTheServersAccountAndUnreadCount() throws Exception {
        String token = login("p1@t.dev");
        // A support message for this token gives the profile something unread, so the unread label
        // has a reason to appear.
        server.supportMessage(token, "hello");
        Activity act = open(WeldevioProfileActivity.class);
        Harness.waitUntil("the unread count", 10_000, () -> act.findViewById(R.id.unReadLabel).getVisibility() == View.VISIBLE);
        assertEquals("ID:p1@t.dev", text(act, R.id.tvDeviceId));
    }

    @Test
    public void logOutEndsTheSessionAndTheEmailLoginWorksAgain() throws Exception {
        // Home is launched first because the password dialog at the end of the test is opened on
        // it.
        MainActivity home = Harness.home();
        String token = login("p2@t.dev");
        Activity act = open(WeldevioProfileActivity.class);
        act.findViewById(R.id.btnLoginStatus).performClick();
        Harness.waitUntil("the confirmation", 5_000, () -> ShadowDialog.getLatestDialog() instanceof ConfirmationDialog);
        ((ConfirmationDialog) ShadowDialog.getLatestDialog()).getOnConfirm().invoke();
        Harness.waitUntil("the logged-out state", 10_000,
            () -> !SessionStore.getInstance().isLoggedIn() && "Log in".equals(text(act, R.id.btnLoginStatus)));
        assertNull(SessionStore.getInstance().getPreferences().getString("key_user_email", null));
        // post returns null for any non-200 answer, so null here means the server now refuses the
        // old token.
        assertNull(post("sldpbfrmoctx", "{}", token));
        // The app's own settings stay: Settings' links open, and home's avatar offers the e-mail login again.
        Activity settings = open(WeldevioSettingsActivity.class);
        settings.findViewById(R.id.conPrivacyPolicy).performClick();
        assertEquals(server.baseUrl() + "pages/privacy.html", shadowOf(settings).getNextStartedActivity().getStringExtra("url"));
        // Logging in again with the same e-mail must give a token different from the logged-out
        // one.
        LoginTest.passwordDialog(home, "p2@t.dev", "pw");
        assertNotEquals(token, LoginTest.loggedIn(home));
    }

    @Test
    public void settingsLinksOpenTheirPagesMailAndDeleteAccount() throws Exception {
        // The links, the mail address and the delete row come from the server through the app's start.
        Harness.home();
        login("s1@t.dev");
        String base = server.baseUrl();
        Activity act = open(WeldevioSettingsActivity.class);
        int[] rows = {R.id.conPrivacyPolicy, R.id.conTermOfUse, R.id.conFAQ};
        String[] pages = {"privacy.html", "terms.html", "faq.html"};
        // rows and pages are parallel arrays. getNextStartedActivity takes each intent off the
        // queue, so each click is checked against its own page.
        for (int i = 0; i < rows.length; i++) {
            act.findViewById(rows[i]).performClick();
            Intent page = shadowOf(act).getNextStartedActivity();
            assertEquals(WeldevioWebActivity.class.getName(), page.getComponent().getClassName());
            assertEquals(base + "pages/" + pages[i], page.getStringExtra("url"));
        }
        act.findViewById(R.id.conContactUs).performClick();
        // The started intent carries the mail intent in EXTRA_INTENT, as a chooser does, so the
        // data is read from there.
        Intent mail = shadowOf(act).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("mailto:support@example.com", mail.getData().toString());
        assertEquals(View.VISIBLE, act.findViewById(R.id.btnDeleteAccount).getVisibility());
        act.findViewById(R.id.btnDeleteAccount).performClick();
        assertEquals(WeldevioDeleteAccountActivity.class.getName(), shadowOf(act).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void deleteAccountNeedsBothBoxesThenEndsTheSessionAndTheEmailMakesAFreshAccount() throws Exception {
        MainActivity home = Harness.home();
        String token = login("x1@t.dev");
        Activity act = open(WeldevioDeleteAccountActivity.class);
        View submit = act.findViewById(R.id.btnSubmit);
        // Before either box is checked the button is not clickable, and a forced click leaves the
        // server still accepting the token.
        assertFalse(submit.isClickable());
        submit.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertNotNull(post("sldpbfrmoctx", "{}", token));
        ((CheckBox) act.findViewById(R.id.checkOne)).setChecked(true);
        // One box is not enough; only with both checked does the button become clickable.
        assertFalse(submit.isClickable());
        ((CheckBox) act.findViewById(R.id.checkTwo)).setChecked(true);
        assertTrue(submit.isClickable());
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(600)); // past the double-tap guard
        submit.performClick();
        // The screen finishes itself once the deletion has ended the session.
        Harness.waitUntil("the account deleted", 10_000, () -> !SessionStore.getInstance().isLoggedIn() && act.isFinishing());
        assertNull(SessionStore.getInstance().getPreferences().getString("key_user_email", null));
        assertNull(post("sldpbfrmoctx", "{}", token));
        LoginTest.passwordDialog(home, "x1@t.dev", "pw");
        // The same e-mail logs in again and gets a token other than the deleted account's.
        assertNotEquals(token, LoginTest.loggedIn(home));
    }

    @Test
    public void webScreenLoadsAPageAndCancelReturnsCanceled() {
        String url = server.baseUrl() + "pages/faq.html";
        // The screen is launched with just the url and title extras, and the title shows in
        // tvMenuTitle.
        Activity act = Harness.launch(new Intent(RuntimeEnvironment.getApplication(), WeldevioWebActivity.class)
            .putExtra("url", url).putExtra("title", "FAQ"));
        WebView web = act.findViewById(R.id.webView);
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
        assertEquals("FAQ", text(act, R.id.tvMenuTitle));
        assertTrue(web.getSettings().getJavaScriptEnabled());
        // A link ending in /cancel is intercepted, so shouldOverrideUrlLoading returns true, and
        // the screen finishes with RESULT_CANCELED.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, new CreditsTest.Link(url + "/cancel")));
        assertTrue(act.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(act).getResultCode());
    }
}
