/*
 * Drives the app's history screen, result screen and video fragment against the shared stub
 * server, setting up each test's account and orders through direct HTTP calls instead of through
 * the app. Before each test a new account's token is written to the app's preferences as
 * auth_token, so the activities launched afterwards act as that account; generate then creates the
 * orders that those screens list or open. Each test launches its activity through Harness and runs
 * the main looper with Harness.waitUntil until the screen state, the server's received requests or
 * the content resolver show the expected outcome.
 */
package com.weldevio.gengerator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.provider.MediaStore;
import android.widget.ImageView;

import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import coil.Coil;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.weldevio.gengerator.net.response.HistoryItem;
import com.weldevio.gengerator.ui.template.WeldevioGenResultActivity;
import com.weldevio.gengerator.ui.template.WeldevioGenerationActivity;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;
import unnamed.GenerationHistoryAdapter;
import unnamed.PlayerListener;
import unnamed.VideoPlayerFragment;

/** The generation history, the result screen and the video fragment against the stub server. */
@RunWith(RobolectricTestRunner.class)
public class HistoryTest {
    /**
     * One JDK client is shared by all tests and talks to the stub server directly, separate from
     * the app's own networking.
     */
    private static final HttpClient HTTP = HttpClient.newHttpClient();
    private static StubServer server;
    /**
     * JUnit makes a new instance per test, so this starts null each time; call() adds the
     * Authorization header only when it is set, so the first request in account() goes out without
     * one.
     */
    private String token;
    /**
     * Read from the upload slot's response; sent as the photo in every generation request and, in
     * the result test, matched by suffix against the saved image's display name.
     */
    private String photo;

    /**
     * Harness.server() hands every test class the same server, so its received-request lists span
     * tests; the tests below therefore compare counts taken before and after an action.
     */
    @BeforeClass
    public static void startServer() {
        server = Harness.server();
    }

    /** Logs a new account in over HTTP, keeps its token as the app's session, buys 300 credits and uploads a photo. */
    @Before
    public void account() throws Exception {
        // System.nanoTime() makes the address new on each run, so this account's history holds
        // only this test's orders; the history test's exact count of 23 depends on that.
        JsonObject login = json("{\"cbmxwztsatog\":0,\"zqfudkbnhvqx\":{\"afbcetalhemd\":\"h" + System.nanoTime() + "@t.io\",\"xadafbclheme\":\"pw\"}}");
        token = call("gypbjgsqljvb", "bmziakimmnnj", login).getAsJsonObject().get("sbvqtxunipng").getAsString();
        // commit() writes synchronously, so the token is already stored when an activity is
        // launched and reads it.
        RuntimeEnvironment.getApplication().getSharedPreferences("weldevio_gengerator", 0).edit().putString("auth_token", token).commit();
        String trade = call("zuuvkfbtjpfo", "pbdsrqpwiqme", json("{\"laqtwcwqcave\":202}")).getAsJsonObject().get("qeeyauvtnomb").getAsString();
        // The stub is told the trade is paid before the next call sends the trade id back, so that
        // call sees it as paid.
        server.markPaid(trade);
        call("jetpkhegepau", "xknsgyegrtub", json("{\"wjzqenbpazgt\":\"" + trade + "\"}"));
        JsonObject slot = call("ehjesaxcbudp", "kemubcrdlsbq", json("{\"ybnigcmwuaje\":\"png\"}")).getAsJsonObject();
        // The three bytes are PUT straight to the URL the slot names; the response body is
        // discarded because only the upload reaching the server matters.
        HTTP.send(HttpRequest.newBuilder(URI.create(slot.get("rejnerdsjrvf").getAsString()))
                .PUT(HttpRequest.BodyPublishers.ofByteArray(new byte[] {1, 2, 3})).build(), HttpResponse.BodyHandlers.discarding());
        photo = slot.get("dssugldrwcsb").getAsString();
    }

    private static JsonObject json(String s) {
        return JsonParser.parseString(s).getAsJsonObject();
    }

    /**
     * Posts the body as JSON to the route on the stub's base URL and returns only the dataKey
     * field of the top-level response object, or null when that field is absent.
     */
    private JsonElement call(String route, String dataKey, JsonObject body) throws Exception {
        HttpRequest.Builder b = HttpRequest.newBuilder(URI.create(server.baseUrl() + route))
                .POST(HttpRequest.BodyPublishers.ofString(body.toString())).header("Content-Type", "application/json");
        if (token != null) b.header("Authorization", "Bearer " + token);
        return JsonParser.parseString(HTTP.send(b.build(), HttpResponse.BodyHandlers.ofString()).body()).getAsJsonObject().get(dataKey);
    }

    /** Orders a generation of the template; finished ones are polled to their end as the app's task bar would. */
    private String generate(int template, boolean finish) throws Exception {
        JsonObject body = json("{\"xahmxqnvvnah\":" + template + ",\"jyyqwiwzidqs\":{\"ljamdoudlhke\":[\"" + photo + "\"]}}");
        String uid = call("ksiqmfmdqial", "qjmdjbuwvavt", body).getAsJsonObject().get("ghepnubivecj").getAsString();
        // Runs twice only when finish is true; with finish false no poll is sent, which leaves the
        // order pending as the history test needs.
        for (int i = 0; finish && i < 2; i++) call("hyrknpuxqjrv", "kjklgizwgcrl", json("{\"cjhliiqisotu\":[\"" + uid + "\"]}"));
        return uid;
    }

    /**
     * The adapter's snapshot can hold null entries for items not yet loaded; skipping them makes
     * sizes and indexes count loaded items only.
     */
    private static List<HistoryItem> items(WeldevioGenerationActivity a) {
        List<HistoryItem> out = new ArrayList<>();
        for (HistoryItem i : a.historyAdapter().snapshot()) if (i != null) out.add(i);
        return out;
    }

    /**
     * Returns null when the uid is not loaded yet, so the waits below test for null before reading
     * a status.
     */
    private static HistoryItem item(WeldevioGenerationActivity a, String uid) {
        return items(a).stream().filter(i -> uid.equals(i.getOrderUid())).findFirst().orElse(null);
    }

    /**
     * Assumes a GridLayoutManager; gives -1 while no row is shown, so the "> 0" checks also fail
     * before layout.
     */
    private static int firstShown(RecyclerView list) {
        return ((GridLayoutManager) list.getLayoutManager()).findFirstVisibleItemPosition();
    }

    @Test
    public void historyPagesTheServersGenerationsAndPollsAPendingOneToItsEnd() throws Exception {
        List<String> done = new ArrayList<>();
        // 22 finished plus 1 pending make 23: the first page shows the pending one and 20 finished
        // (21 items), and the 2 oldest finished arrive with the second page, where done.get(0) is
        // looked for.
        for (int i = 0; i < 22; i++) done.add(generate(1001, true));
        String pending = generate(1002, false);
        WeldevioGenerationActivity a = (WeldevioGenerationActivity) Harness.launch(
                new Intent(RuntimeEnvironment.getApplication(), WeldevioGenerationActivity.class));
        // The first page: the one in progress, then 20 finished ones, newest first.
        Harness.waitUntil("the first page", 30_000, () -> items(a).size() >= 21);
        assertTrue(item(a, pending) != null);
        // Newest first means done.get(21), the last finished order made, is the first item that is
        // not the pending one.
        assertEquals(done.get(21), items(a).stream().filter(i -> !pending.equals(i.getOrderUid())).findFirst().get().getOrderUid());
        // A row bound again, for the pending order, before the finished order's image has come shows none of it.
        GenerationHistoryAdapter adapter = a.historyAdapter();
        RecyclerView list = a.getBinding().recyclerGeneration;
        // If the pending order sits at index 0, index 1 is taken, otherwise index 0, so finished
        // always names a finished row other than the pending one.
        int open = items(a).indexOf(item(a, pending)), finished = open == 0 ? 1 : 0;
        assertTrue(item(a, pending).getStatus() != 2);
        RecyclerView.ViewHolder row = adapter.createViewHolder(list, 0), other = adapter.createViewHolder(list, 0);
        Coil.imageLoader(a).getMemoryCache().clear(); // the rows on screen loaded that image already
        // The row is bound to the finished order and at once rebound to the pending one, so its
        // image request is left outstanding; the other holder loads the same finished image as the
        // control.
        adapter.bindViewHolder(row, finished);
        adapter.bindViewHolder(row, open);
        adapter.bindViewHolder(other, finished);
        ImageView rowImage = row.itemView.findViewById(R.id.imagePreview), otherImage = other.itemView.findViewById(R.id.imagePreview);
        Harness.waitUntil("the finished order's image", 30_000, () -> otherImage.getDrawable() != null);
        // After the control image shows, one more second of real time lets any late result of the
        // row's first request land before asserting it shows nothing; the 5-second limit only caps
        // the wait.
        long settled = System.currentTimeMillis() + 1000;
        Harness.waitUntil("the other requests", 5_000, () -> System.currentTimeMillis() > settled);
        assertNull(rowImage.getDrawable());
        // Scrolled down, the list stays there while the pending order's row is saved (only a refresh goes to the top).
        list.scrollToPosition(10);
        Harness.waitUntil("the list scrolled down", 10_000, () -> firstShown(list) > 0);
        // The pending order is polled until it has finished and its row is saved so.
        Harness.waitUntil("the pending order to finish", 30_000, () -> item(a, pending) != null && Objects.equals(item(a, pending).getStatus(), 2));
        long reloaded = System.currentTimeMillis() + 1000;
        Harness.waitUntil("the reload's load states", 5_000, () -> System.currentTimeMillis() > reloaded);
        assertTrue(firstShown(list) > 0);
        // The end of the list appends the second page.
        Harness.waitUntil("the second page", 30_000, () -> {
            // Scrolling to the last position on every check keeps asking for the append until
            // exactly 23 items are loaded.
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            return items(a).size() == 23;
        });
        assertTrue(item(a, done.get(0)) != null);
    }

    @Test
    public void resultScreenRatesComplainsSavesAndDeletesAFinishedOrder() throws Exception {
        String uid = generate(1001, true);
        WeldevioGenResultActivity a = (WeldevioGenResultActivity) Harness.launch(new Intent(RuntimeEnvironment.getApplication(),
                WeldevioGenResultActivity.class).putExtra("orderId", uid).putExtra("type", 1));
        // Both fields are awaited because the rating and complaint steps below need the order and
        // the complaint types.
        Harness.waitUntil("the order and its complaint types", 30_000, () ->
                a.getViewModel().getState().getValue().historyItem != null && a.getViewModel().getState().getValue().complaintTypes != null);
        int ratings = server.received("rating").size();
        a.getBinding().firstRatingButton.performClick();
        Harness.waitUntil("the rating", 30_000, () -> server.received("rating").size() == ratings + 1);

        int complaints = server.received("complaint").size();
        a.showComplaint();
        Dialog complaint = ShadowDialog.getLatestDialog();
        RecyclerView types = complaint.findViewById(R.id.recycler);
        // The dialog's list gets child views only after being measured and laid out by hand, which
        // lets getChildAt(1), the second complaint type, be clicked.
        types.measure(0, 0);
        types.layout(0, 0, 400, 800);
        types.getChildAt(1).performClick();
        complaint.findViewById(R.id.btnReport).performClick();
        Harness.waitUntil("the complaint", 30_000, () -> server.received("complaint").size() == complaints + 1);

        // Saving puts the result image in the gallery.
        a.getBinding().btnDownload.performClick();
        ShadowContentResolver resolver = shadowOf(a.getContentResolver());
        // Passes once any inserted row's display name equals the part of photo after its last "/".
        Harness.waitUntil("the saved image", 30_000, () -> resolver.getInsertStatements().stream().anyMatch(st ->
                photo.endsWith("/" + st.getContentValues().getAsString(MediaStore.MediaColumns.DISPLAY_NAME))));

        // Deleting, once confirmed, removes the order on the server and hands its id back to the history.
        a.getBinding().btnDelete.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnConfirm).performClick();
        // Finishing the activity marks the end of the deletion, after which its result intent and
        // code are checked.
        Harness.waitUntil("the deletion", 30_000, a::isFinishing);
        assertEquals(uid, shadowOf(a).getResultIntent().getStringExtra("orderId"));
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        // Asking the server for the deleted uid must return an empty array, showing the order is
        // gone there as well.
        assertEquals(0, call("xhoqbjhjdqdk", "dlcrdbjdsaes", json("{\"nxckiyviikla\":{\"suzmpucmabak\":\"" + uid + "\"}}")).getAsJsonArray().size());
    }

    @Test
    public void videoFragmentReportsTheEndOrFailureOfTheResultVideo() throws Exception {
        String uid = generate(2001, true);
        WeldevioGenResultActivity a = (WeldevioGenResultActivity) Harness.launch(new Intent(RuntimeEnvironment.getApplication(),
                WeldevioGenResultActivity.class).putExtra("orderId", uid).putExtra("type", 1));
        Harness.waitUntil("the result video's player", 30_000, () -> {
            // The fragment may not be attached yet, and its player may still be null, so both are
            // checked on each pass.
            VideoPlayerFragment f = (VideoPlayerFragment) a.getSupportFragmentManager().findFragmentById(R.id.videoContainer);
            return f != null && f.getPlayer() != null;
        });
        VideoPlayerFragment f = (VideoPlayerFragment) a.getSupportFragmentManager().findFragmentById(R.id.videoContainer);
        AtomicBoolean reported = new AtomicBoolean();
        f.setListener(new PlayerListener() {
            @Override
            public void onEnd() {
                reported.set(true);
            }
        });
        // Played once from the start (or prepared again after a failure), the clip's end or failure reaches the listener.
        ExoPlayer player = f.getPlayer();
        // With repeat off the clip can reach its end instead of looping, so the listener gets its
        // report before the 60-second limit.
        player.setRepeatMode(Player.REPEAT_MODE_OFF);
        player.prepare();
        player.seekTo(0);
        Harness.waitUntil("the end or failure report", 60_000, reported::get);
    }
}
