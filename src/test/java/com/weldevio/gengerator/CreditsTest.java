/*
 * Drives the purchase dialog, billing purchases, web checkout and fund history against the
 * StubServer, and supplies the static helpers that AccountTest reuses. post talks to the server
 * over plain HttpURLConnection. login uses post to get a token and writes that token into
 * SessionStore's preferences, and open launches a screen through Harness, so a screen opened after
 * login starts out logged in. The test decides payment outcomes: BillingClient.setPaidForTest sets
 * whether a billing purchase succeeds, and server.markPaid marks an order paid. Balances are then
 * checked both on the server and in SessionStore.
 */
package com.weldevio.gengerator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.paging.PagingDataAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.weldevio.gengerator.net.response.TransactionItem;
import com.weldevio.gengerator.ui.WeldevioFundHistoryActivity;
import com.weldevio.gengerator.ui.WeldevioProfileActivity;

import java.io.OutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import kotlin.Unit;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;
import unnamed.SessionStore;
import unnamed.BillingClient;
import unnamed.PurchaseDialogFragment;

/** The purchase dialog, a Play purchase, a web checkout and the fund history. */
@RunWith(RobolectricTestRunner.class)
public class CreditsTest {
    /**
     * The field is package-private and static so that AccountTest can point it at the same server;
     * post and login read it on every call.
     */
    static StubServer server;

    @BeforeClass
    public static void startServer() {
        server = Harness.server();
    }

    /** POSTs a JSON body to a stub-server route; the answer, or null on an HTTP error. */
    static JsonObject post(String route, String body, String token) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + route).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        // Requests without a token, such as the login itself, carry no Authorization header.
        if (token != null) c.setRequestProperty("Authorization", "Bearer " + token);
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.getBytes(StandardCharsets.UTF_8));
        }
        // Only exactly 200 counts as success. Any other status, 401 or even 201, returns null and
        // the body is not parsed.
        if (c.getResponseCode() != 200) return null;
        return JsonParser.parseString(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    /** Logs in over HTTP (not the screen under test) and keeps the token as the app does. */
    static String login(String email) throws Exception {
        JsonObject r = post("gypbjgsqljvb", "{\"cbmxwztsatog\":0,\"zqfudkbnhvqx\":{\"afbcetalhemd\":\"" + email + "\",\"xadafbclheme\":\"pw\"}}", null);
        // The token sits two levels down in the answer. A refused login makes post return null, so
        // this line throws NullPointerException and the test fails.
        String token = r.getAsJsonObject("bmziakimmnnj").get("sbvqtxunipng").getAsString();
        // commit, unlike apply, writes the preferences synchronously, so a screen opened right
        // after already finds the token and e-mail.
        SessionStore.getInstance().getPreferences().edit().putString("auth_token", token).putString("key_user_email", email).commit();
        return token;
    }

    static Activity open(Class<? extends Activity> screen) {
        return Harness.launch(new Intent(RuntimeEnvironment.getApplication(), screen));
    }

    private PurchaseDialogFragment openDialog(FragmentActivity profile) {
        profile.findViewById(R.id.btnPurchase).performClick();
        Harness.waitUntil("the dialog", 5_000, () -> profile.getSupportFragmentManager().findFragmentByTag("PurchaseDialog") != null);
        PurchaseDialogFragment dlg = (PurchaseDialogFragment) profile.getSupportFragmentManager().findFragmentByTag("PurchaseDialog");
        Harness.waitUntil("the tiers", 10_000, () -> {
            RecyclerView rv = dlg.getView() == null ? null : dlg.getView().findViewById(R.id.rvPrices);
            // The server offers three tiers, and the wait ends only when the adapter holds all
            // three.
            return rv != null && rv.getAdapter() != null && rv.getAdapter().getItemCount() == 3;
        });
        return dlg;
    }

    @Test
    public void dialogShowsTheServersChannelsAndTiers() throws Exception {
        login("d1@t.dev");
        View v = openDialog((FragmentActivity) open(WeldevioProfileActivity.class)).requireView();
        assertEquals(View.VISIBLE, v.findViewById(R.id.googleGroup).getVisibility());
        assertEquals(View.VISIBLE, v.findViewById(R.id.stripeGroup).getVisibility());
        assertEquals(View.GONE, v.findViewById(R.id.noPricesView).getVisibility());
        // The first tier has no discount: no badge. The second is 13.2% off on the server.
        assertEquals(View.GONE, v.findViewById(R.id.tvGoogleDis).getVisibility());
        RecyclerView rv = v.findViewById(R.id.rvPrices);
        // A RecyclerView creates no child rows until it is measured and laid out, so
        // getChildAt(1), the second tier, exists only after these calls.
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 400);
        rv.getChildAt(1).performClick();
        Harness.waitUntil("the badge", 5_000, () -> v.findViewById(R.id.tvGoogleDis).getVisibility() == View.VISIBLE);
        // 13.2% off on the server shows as 13, without the fraction, followed by %off with no
        // space.
        assertEquals("13%off", ((TextView) v.findViewById(R.id.tvGoogleDis)).getText().toString());
    }

    @Test
    public void playPurchaseRefusedAddsNothingAndAPaidOneCredits() throws Exception {
        String token = login("d2@t.dev");
        FragmentActivity profile = (FragmentActivity) open(WeldevioProfileActivity.class);
        // false makes the billing client refuse the purchase, so the server balance must stay at
        // 0.
        BillingClient.setPaidForTest(false);
        PurchaseDialogFragment dlg = openDialog(profile);
        dlg.requireView().findViewById(R.id.btnRechargeGoogle).performClick();
        Harness.waitUntil("the failure", 10_000, () -> {
            CharSequence t = ShadowToast.getTextOfLatestToast();
            return t != null && t.toString().toLowerCase().contains("failed");
        });
        assertEquals(0.0, server.balance(token), 0.0);

        // When paying, the callback gets the order's trade number and marks it paid on the server.
        // Unit.INSTANCE is what the Kotlin function type returns when called from Java.
        BillingClient.setPaidForTest(true, tradeNo -> {
            server.markPaid(tradeNo);
            return Unit.INSTANCE;
        });
        try {
            dlg.requireView().findViewById(R.id.btnRechargeGoogle).performClick();
            Harness.waitUntil("the credit", 10_000, () -> server.balance(token) >= 100.0 && SessionStore.getInstance().credits() >= 100f);
            Harness.waitUntil("the balance shown", 10_000,
                () -> "100".equals(((TextView) dlg.requireView().findViewById(R.id.balanceValue)).getText().toString()));
        } finally {
            // The billing switch is static, so it is reset even when the test fails, and later
            // tests are refused by default.
            BillingClient.setPaidForTest(false);
        }
    }

    /** The href on the stub server's checkout page that ends with the given path. */
    private static String pageLink(String url, String end) throws Exception {
        String html = new String(new URL(url).openStream().readAllBytes(), StandardCharsets.UTF_8);
        // end goes into the pattern unescaped. That works for /success and /cancel, which hold no
        // regex characters, and group 1 is the whole href value.
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("href=\"([^\"]*" + end + ")\"").matcher(html);
        assertTrue(html, m.find());
        return m.group(1);
    }

    /** The web checkout from the purchase dialog to the page's cancel link, or to its success link once paid (by the test). */
    private void webCheckout(String email, boolean paid) throws Exception {
        String token = login(email);
        FragmentActivity profile = (FragmentActivity) open(WeldevioProfileActivity.class);
        PurchaseDialogFragment dlg = openDialog(profile);
        dlg.requireView().findViewById(R.id.btnRechargeStripe).performClick();
        // The dialog starts the checkout screen for a result. peek leaves the intent queued for
        // the next line to take.
        Harness.waitUntil("the checkout page", 10_000, () -> shadowOf(profile).peekNextStartedActivityForResult() != null);
        Intent checkout = shadowOf(profile).getNextStartedActivityForResult().intent;
        String url = checkout.getStringExtra("url");
        // The order is marked paid before the page loads, so the success path finds it already
        // paid.
        if (paid) server.markPaid(checkout.getStringExtra("orderId"));
        Activity web = Harness.launch(checkout);
        WebView view = web.findViewById(R.id.webView);
        assertEquals(url, shadowOf(view).getLastLoadedUrl());
        // The page's link is delivered as a tap, and from its URL the client finishes the screen
        // as a success or a cancel.
        shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, new Link(pageLink(url, paid ? "/success" : "/cancel")));
        assertTrue(web.isFinishing());
        assertEquals(paid ? Activity.RESULT_OK : Activity.RESULT_CANCELED, shadowOf(web).getResultCode());
        // Robolectric does not hand results back by itself, so the web screen's result code and
        // intent are passed to the profile, which then shows the toast.
        shadowOf(profile).receiveResult(checkout, shadowOf(web).getResultCode(), shadowOf(web).getResultIntent());
        String end = paid ? "Purchase Successful" : "Payment cancelled";
        Harness.waitUntil(end, 10_000, () -> {
            CharSequence t = ShadowToast.getTextOfLatestToast();
            return t != null && t.toString().contains(end);
        });
        assertEquals(paid ? 100.0 : 0.0, server.balance(token), 0.0);
        if (paid) Harness.waitUntil("the credits", 10_000, () -> SessionStore.getInstance().credits() >= 100f);
        // The dialog is usable at once: no overlay waits on the order.
        else assertEquals(View.GONE, dlg.requireView().findViewById(R.id.loginLoading).getVisibility());
    }

    @Test
    public void webCheckoutCancelledAddsNothing() throws Exception {
        webCheckout("w1@t.dev", false);
    }

    @Test
    public void webCheckoutPaidCredits() throws Exception {
        webCheckout("w2@t.dev", true);
    }

    @Test
    public void fundHistoryPagesTheServersRecordsWithoutRepeats() throws Exception {
        String token = login("f1@t.dev");
        for (int i = 0; i < 45; i++) {
            JsonObject r = post("zuuvkfbtjpfo", "{\"laqtwcwqcave\":201}", token);
            server.markPaid(r.getAsJsonObject("pbdsrqpwiqme").get("qeeyauvtnomb").getAsString());
        }
        Activity act = open(WeldevioFundHistoryActivity.class);
        RecyclerView rv = act.findViewById(R.id.recyclerFundHistory);
        Method m = null;
        // The getter is matched by name prefix. The last match wins, and with no match m stays
        // null and setAccessible throws.
        for (Method d : act.getClass().getDeclaredMethods()) if (d.getName().startsWith("getHistoryAdapter")) m = d;
        m.setAccessible(true);
        PagingDataAdapter<?, ?> adapter = (PagingDataAdapter<?, ?>) m.invoke(act);
        Harness.waitUntil("all records", 15_000, () -> {
            rv.measure(0, 0);
            // A layout 100,000 pixels high leaves room for every row, so binding keeps asking for
            // the next page until all 45 records are loaded.
            rv.layout(0, 0, 1080, 100_000);
            return adapter.snapshot().getItems().size() >= 45;
        });
        List<Integer> ids = adapter.snapshot().getItems().stream().map(t -> ((TransactionItem) t).getId()).collect(Collectors.toList());
        assertEquals(ids.toString(), 45, new HashSet<>(ids).size());
        assertEquals(45, ids.size());

        // Pull to refresh while the second of three pages is in view: the list still reaches back to the first record.
        ((PagingDataAdapter) adapter).bindViewHolder(adapter.createViewHolder(rv, adapter.getItemViewType(25)), 25);
        SwipeRefreshLayout swipe = act.findViewById(R.id.swipeFundHistory);
        // SwipeRefreshLayout keeps its refresh listener in the private field mListener. Reading it
        // lets the test call the screen's handler as a pull would.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        SwipeRefreshLayout.OnRefreshListener pull = (SwipeRefreshLayout.OnRefreshListener) listener.get(swipe);
        boolean[] reloaded = {false};
        // The flag is set by the first page update after the listener is added, so the wait below
        // cannot pass on the old pages alone.
        adapter.addOnPagesUpdatedListener(() -> {
            reloaded[0] = true;
            return Unit.INSTANCE;
        });
        pull.onRefresh();
        Harness.waitUntil("all records again, the first one first", 15_000, () -> {
            rv.measure(0, 0);
            rv.layout(0, 0, 1080, 100_000);
            List<?> items = adapter.snapshot().getItems();
            return reloaded[0] && items.size() >= 45 && ((TransactionItem) items.get(0)).getId() == ids.get(0);
        });

        // Pull to refresh at the top, after a new purchase: the newest record comes first.
        String newest = post("zuuvkfbtjpfo", "{\"laqtwcwqcave\":201}", token).getAsJsonObject("pbdsrqpwiqme").get("qeeyauvtnomb").getAsString();
        server.markPaid(newest);
        RecyclerView.ViewHolder top0 = adapter.createViewHolder(rv, adapter.getItemViewType(0));
        ((PagingDataAdapter) adapter).bindViewHolder(top0, 0); // back at the top of the list
        pull.onRefresh();
        // This is the largest id among the first 45 records; the new order's record must have a
        // larger one and come first.
        int top = ids.stream().max(Integer::compare).get();
        Harness.waitUntil("the newest record first", 15_000, () -> {
            List<?> items = adapter.snapshot().getItems();
            return !items.isEmpty() && ((TransactionItem) items.get(0)).getId() > top;
        });
    }

    /** A tap on a link, as the WebView hands it to its client. */
    static final class Link implements WebResourceRequest {
        /**
         * url is parsed into a Uri on each getUrl call. The request always reports a main-frame
         * GET with a user gesture, no redirect and no headers.
         */
        private final String url;
        Link(String url) { this.url = url; }
        @Override public Uri getUrl() { return Uri.parse(url); }
        @Override public boolean isForMainFrame() { return true; }
        @Override public boolean isRedirect() { return false; }
        @Override public boolean hasGesture() { return true; }
        @Override public String getMethod() { return "GET"; }
        @Override public Map<String, String> getRequestHeaders() { return Map.of(); }
    }
}
