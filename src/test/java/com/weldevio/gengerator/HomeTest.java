/*
 * Drives the home screen under Robolectric against one stub server, covering tabs, the More list,
 * the header, pop-ups, recreation and the running-task bar. Tests launch MainActivity through
 * Harness, wait on view state with Harness.waitUntil, then read the intent the activity started
 * from its Robolectric shadow. The views and filled helpers walk the live view tree for shown
 * views by class and id, and popup picks a showing StatusDialog from Robolectric's dialog list.
 * Tests that need an account first call loginWithCredits, which prepares the server over plain
 * HTTP and writes the token into SessionStore's preferences before home is launched.
 */
package com.weldevio.gengerator;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.weldevio.gengerator.net.response.TemplateInfo;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import stubserver.StubServer;
import unnamed.ActivityMainBinding;
import unnamed.CommonContentFragment;

/** The home screen against the stub server: tabs, "More", header, pop-ups, running-task bar, leftover purchases. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    /**
     * Set once in startServer before any test runs; post and loginWithCredits build their URLs
     * from its baseUrl.
     */
    private static StubServer server;

    @BeforeClass
    public static void startServer() { server = Harness.server(); }

    /**
     * A null intent means the plain explicit intent for MainActivity; the task-bar test passes its
     * own intent with extras. The cast fails if the launched activity is not a MainActivity.
     */
    private static MainActivity home(Intent i) {
        return (MainActivity) Harness.launch(i != null ? i : new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
    }

    /**
     * Depth-first walk from root: root is tested first, then each child in index order. A view is
     * kept when it is an instance of cls, isShown is true and either id is 0 (no filter) or its id
     * matches. isShown is false for any view under a hidden ancestor, so those children are walked
     * but never added.
     */
    private static <T extends View> List<T> views(View root, Class<T> cls, int id) {
        List<T> out = new ArrayList<>();
        if (cls.isInstance(root) && root.isShown() && (id == 0 || root.getId() == id)) out.add(cls.cast(root));
        if (root instanceof ViewGroup) for (int k = 0; k < ((ViewGroup) root).getChildCount(); k++) out.addAll(views(((ViewGroup) root).getChildAt(k), cls, id));
        return out;
    }

    /**
     * Returns the first shown RecyclerView with that id that already has child rows, or null while
     * none has. The waits use the null to tell when content has been bound.
     */
    private static RecyclerView filled(Activity a, int id) {
        for (RecyclerView rv : views(a.getWindow().getDecorView(), RecyclerView.class, id)) if (rv.getChildCount() > 0) return rv;
        return null;
    }

    /**
     * getShownDialogs also lists dialogs already dismissed, so isShowing narrows the result to a
     * StatusDialog still on screen; the first match in the list's order wins.
     */
    private static Dialog popup() {
        for (Dialog d : ShadowDialog.getShownDialogs()) if (d instanceof unnamed.StatusDialog && d.isShowing()) return d;
        return null;
    }

    private static String title(Dialog d) { return ((TextView) d.findViewById(R.id.tvTitle)).getText().toString(); }

    /**
     * Calls the server directly with a synchronous OkHttp call, outside the app. A null token
     * leaves out the Authorization header. The reply must be a JSON object or getAsJsonObject
     * throws, and try-with-resources closes the response.
     */
    private static JsonObject post(String path, String token, String json) throws Exception {
        Request.Builder rb = new Request.Builder().url(server.baseUrl() + path).post(RequestBody.create(json, MediaType.get("application/json")));
        if (token != null) rb.header("Authorization", "Bearer " + token);
        try (Response r = new OkHttpClient().newCall(rb.build()).execute()) {
            return JsonParser.parseString(r.body().string()).getAsJsonObject();
        }
    }

    /** Logs in over HTTP, buys 100 credits and stores the token as the app's session. */
    private static String loginWithCredits(String email) throws Exception {
        // The token is read from the nested reply object under the keys as written; a missing key
        // throws and fails the test.
        String token = post("gypbjgsqljvb", null, "{\"cbmxwztsatog\":0,\"zqfudkbnhvqx\":{\"afbcetalhemd\":\"" + email + "\",\"xadafbclheme\":\"pw\"}}")
            .getAsJsonObject("bmziakimmnnj").get("sbvqtxunipng").getAsString();
        // The id from the second call's reply is passed to markPaid so the server treats that
        // purchase as paid. The header test's expected balance of 100 depends on this step.
        server.markPaid(post("zuuvkfbtjpfo", token, "{\"laqtwcwqcave\":101}").getAsJsonObject("pbdsrqpwiqme").get("qeeyauvtnomb").getAsString());
        // commit, not apply, writes the token synchronously, so the home launched next already
        // reads it as the session.
        unnamed.SessionStore.getInstance().getPreferences().edit().putString("auth_token", token).commit();
        return token;
    }

    @Test
    public void tabsShowTemplatesAndATapOpensAIGen() {
        MainActivity a = home(null);
        ActivityMainBinding b = a.getBinding();
        // The menu must have exactly three items before item 0's title is read.
        Harness.waitUntil("the tabs", 20_000, () -> b.navView.getMenu().size() == 3);
        assertEquals("Discover", b.navView.getMenu().getItem(0).getTitle().toString());
        Harness.waitUntil("the banner templates", 20_000, () -> filled(a, R.id.recyclerBanner) != null);
        filled(a, R.id.recyclerBanner).getChildAt(0).performClick();
        // getNextStartedActivity removes the intent it returns, so later checks see only starts
        // made after this one.
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals("com.weldevio.gengerator.ui.template.AIGenActivity", next.getComponent().getClassName());
        assertTrue(next.getSerializableExtra("template_data") instanceof TemplateInfo);
        // List.of() equals an empty ArrayList, so this passes only when the extra is present and
        // empty; a missing extra returns null and fails.
        assertEquals(List.of(), next.getStringArrayListExtra("urls"));
        // Selects the menu item whose id is 2, not the item at position 2.
        b.navView.setSelectedItemId(2);
        // Any shown, non-empty list with a GridLayoutManager meets the wait; id 0 turns off the id
        // filter.
        Harness.waitUntil("the Photo tab's grid", 20_000, () -> {
            for (RecyclerView rv : views(a.getWindow().getDecorView(), RecyclerView.class, 0))
                if (rv.getChildCount() > 0 && rv.getLayoutManager() instanceof androidx.recyclerview.widget.GridLayoutManager) return true;
            return false;
        });
    }

    /**
     * Counts the CommonContentFragment instances that are not hidden. A count above 1 means two
     * tabs are drawn over each other.
     */
    private static long shownTabs(MainActivity a) {
        return a.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof CommonContentFragment && !f.isHidden()).count();
    }

    @Test
    public void aRecreatedHomeShowsOneTab() {
        // An ActivityController is used instead of Harness so the same activity can later be
        // recreated with saved state.
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class,
            new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup();
        Harness.waitUntil("the tabs", 20_000, () -> c.get().getBinding().navView.getMenu().size() == 3);
        c.get().getBinding().navView.setSelectedItemId(2);
        // Idling the main looper runs the pending fragment transactions from the tab switch before
        // they are counted.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, shownTabs(c.get()));
        // Recreated (a rotation) on the second tab: one tab shows, not the second over the first.
        c.recreate();
        // After recreate, c.get() returns the new instance. The extra shownTabs > 0 check stops
        // the count from being read before the restored fragments attach.
        Harness.waitUntil("the tabs again", 20_000, () -> c.get().getBinding().navView.getMenu().size() == 3 && shownTabs(c.get()) > 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, shownTabs(c.get()));
    }

    @Test
    public void moreListsTheTemplatesOfTheIdsItWasGiven() {
        MainActivity a = home(null);
        Harness.waitUntil("the tabs", 20_000, () -> a.getBinding().navView.getMenu().size() == 3);
        a.getBinding().navView.setSelectedItemId(1);
        // The chip at index 1 is tapped next, so the wait needs more than one child, not just a
        // non-empty list.
        Harness.waitUntil("the chips", 20_000, () -> { RecyclerView c = filled(a, R.id.topMenu); return c != null && c.getChildCount() > 1; });
        filled(a, R.id.topMenu).getChildAt(1).performClick();
        Harness.waitUntil("a More link", 20_000, () -> !views(a.getWindow().getDecorView(), View.class, R.id.llMore).isEmpty());
        views(a.getWindow().getDecorView(), View.class, R.id.llMore).get(0).performClick();
        Intent more = shadowOf(a).getNextStartedActivity();
        // getIntegerArrayListExtra returns an ArrayList, which equals List.of(11) by element-wise
        // list equality.
        assertEquals(List.of(11), more.getIntegerArrayListExtra("ids"));
        assertEquals("Art Portraits", more.getStringExtra("title"));
        Activity m = Harness.launch(more);
        RecyclerView rv = m.findViewById(R.id.recyclerMore);
        Harness.waitUntil("the list", 20_000, () -> rv.getChildCount() > 0);
        // This is the adapter's item count, not the child count, so all 3 entries count however
        // many rows are laid out.
        assertEquals(3, rv.getAdapter().getItemCount());
        rv.getChildAt(0).performClick();
        Intent gen = shadowOf(m).getNextStartedActivity();
        // The first row opens template 1001. The cast assumes template_data holds a TemplateInfo.
        assertEquals(1001, ((TemplateInfo) gen.getSerializableExtra("template_data")).getTemplateId());
    }

    @Test
    public void headerOpensLoginForAGuest() {
        // The token is removed first so the user is a guest even if an earlier test stored one;
        // commit makes this visible before home starts.
        unnamed.SessionStore.getInstance().getPreferences().edit().remove("auth_token").commit();
        MainActivity a = home(null);
        a.getBinding().imageUserAva.performClick();
        Harness.waitUntil("the login dialog", 5_000, () -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) if (d instanceof unnamed.LoginDialog && d.isShowing()) return true;
            return false;
        });
        // Besides opening the dialog, the guest's tap must start no activity.
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    /** The header shows the server's balance; leftover purchases (the billing stand-in has none) credit nothing. */
    @Test
    public void headerShowsTheBalanceAndOpensProfileAndPurchase() throws Exception {
        String token = loginWithCredits("header@test.io");
        MainActivity a = home(null);
        ActivityMainBinding b = a.getBinding();
        // The text must be exactly "100", the balance loginWithCredits leaves on the server.
        Harness.waitUntil("the credits", 20_000, () -> b.tvCredits.getText().toString().equals("100"));
        b.imageUserAva.performClick();
        // With a stored session, the avatar opens the profile screen instead of the login dialog.
        assertEquals("com.weldevio.gengerator.ui.WeldevioProfileActivity", shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        b.llCredit.performClick();
        Harness.waitUntil("the purchase dialog", 5_000, () -> a.getSupportFragmentManager().findFragmentByTag("PurchaseDialog") != null);
        // A delta of 0 requires exactly 100.0 after the purchase dialog has opened.
        assertEquals(100.0, server.balance(token), 0);
    }

    @Test
    public void aPopUpIsShownOnceAndMarkedRead() throws Exception {
        loginWithCredits("popup@test.io");
        // Read calls are counted before launch, so the wait below detects the one caused by
        // closing this dialog even if earlier tests sent some.
        int reads = server.received("read").size();
        home(null);
        Harness.waitUntil("the push pop-up", 20_000, () -> popup() != null);
        Dialog d = popup();
        assertEquals("Welcome", title(d));
        d.findViewById(R.id.imageClose).performClick();
        Harness.waitUntil("the read mark", 10_000, () -> server.received("read").size() > reads);
        // popup() != d compares identity: a different StatusDialog instance must appear, and the
        // next assertion requires it to be something other than Welcome.
        Harness.waitUntil("the next pop-up", 10_000, () -> popup() != null && popup() != d);
        assertNotEquals("Welcome", title(popup()));
        popup().findViewById(R.id.imageClose).performClick();
        // Home is launched a second time. The count below spans both launches, and Welcome must
        // have been shown once in total.
        home(null);
        Harness.waitUntil("a pop-up after restart", 10_000, () -> popup() != null);
        // getShownDialogs keeps dismissed dialogs, so this counts every Welcome shown during the
        // whole test.
        long welcomes = ShadowDialog.getShownDialogs().stream().filter(x -> x instanceof unnamed.StatusDialog && title(x).equals("Welcome")).count();
        assertEquals(1, welcomes);
    }

    @Test
    public void theTaskBarMovesToDoneAndOpensTheResult() throws Exception {
        String token = loginWithCredits("task@test.io");
        // Sets up an order over HTTP. One value from this reply is the URL that three bytes are
        // PUT to as image/png. The other goes into the order request together with 1001.
        JsonObject up = post("ehjesaxcbudp", token, "{\"ybnigcmwuaje\":\"png\"}").getAsJsonObject("kemubcrdlsbq");
        try (Response r = new OkHttpClient().newCall(new Request.Builder().url(up.get("rejnerdsjrvf").getAsString())
            .put(RequestBody.create(new byte[]{1, 2, 3}, MediaType.get("image/png"))).build()).execute()) {
            assertEquals(200, r.code());
        }
        String order = post("ksiqmfmdqial", token, "{\"xahmxqnvvnah\":1001,\"jyyqwiwzidqs\":{\"ljamdoudlhke\":[\"" + up.get("dssugldrwcsb").getAsString() + "\"]}}")
            .getAsJsonObject("qjmdjbuwvavt").get("ghepnubivecj").getAsString();
        // These extras ask home to follow this order. The bar must first show progress, then
        // within 60 s show the done icon and the button.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("isLoadTask", true).putExtra("orderId", order);
        MainActivity a = home(i);
        ActivityMainBinding b = a.getBinding();
        Harness.waitUntil("the running state", 20_000, () -> b.progressTaskIng.isShown());
        Harness.waitUntil("the task done", 60_000, () -> b.tvTaskButton.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, b.imageTaskCompleted.getVisibility());
        b.tvTaskButton.performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals("com.weldevio.gengerator.ui.template.WeldevioGenResultActivity", next.getComponent().getClassName());
        assertEquals(order, next.getStringExtra("orderId"));
        // getIntExtra defaults to -1 here, so a missing type extra fails instead of passing as 0.
        assertEquals(0, next.getIntExtra("type", -1));
    }
}
