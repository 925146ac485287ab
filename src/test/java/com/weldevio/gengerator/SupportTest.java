/*
 * Covers the support screens against the stub server: paged chat history and its unread count,
 * feedback with a picked file and its preview, unsent feedback kept across recreation, and the
 * crash log from handler to export and upload. post and login set up accounts and chat data over
 * OkHttp and store the token in SessionStore, and unread reads the server's count. Lists are
 * driven by hand: layout measures and places a RecyclerView and idles the main looper so rows
 * exist for clicks, and row binds a single adapter position into a detached holder.
 */
package com.weldevio.gengerator;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.weldevio.gengerator.ui.WeldevioProfileActivity;
import com.weldevio.gengerator.ui.feedback.WeldevioFeedbackAddActivity;
import com.weldevio.gengerator.ui.feedback.WeldevioFeedbackHistoryActivity;
import com.weldevio.gengerator.ui.feedback.WeldevioFeedbackHistoryFilePreviewActivity;
import com.weldevio.gengerator.ui.log.LogDetailActivity;
import com.weldevio.gengerator.ui.log.LogListActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;
import unnamed.ActivityLogDetailLayoutBinding;
import unnamed.SessionStore;
import unnamed.AppLogger;
import unnamed.CrashHandler;
import unnamed.FeedbackAddBinding;
import unnamed.FeedbackHistoryBinding;
import unnamed.FeedbackHistoryFilePreviewBinding;
import unnamed.LogListBinding;
import unnamed.ProfileBinding;

/** Customer service and logs: chat history, feedback with a file, its preview, the app's log. */
@RunWith(RobolectricTestRunner.class)
public class SupportTest {
    private static StubServer server;

    @BeforeClass
    public static void startServer() {
        server = Harness.server();
    }

    /**
     * A synchronous OkHttp call outside the app. A null token leaves out the Authorization header,
     * and a reply that is not a JSON object throws.
     */
    private static JsonObject post(String path, String json, String token) throws Exception {
        Request.Builder b = new Request.Builder().url(server.baseUrl() + path)
            .post(RequestBody.create(json, MediaType.get("application/json")));
        if (token != null) b.header("Authorization", "Bearer " + token);
        return JsonParser.parseString(new OkHttpClient().newCall(b.build()).execute().body().string()).getAsJsonObject();
    }

    /** Logs in over HTTP (not the screen under test) and stores the token as the app does. */
    private static String login(String email) throws Exception {
        JsonObject o = post("gypbjgsqljvb", "{\"cbmxwztsatog\":0,\"zqfudkbnhvqx\":{\"afbcetalhemd\":\"" + email + "\",\"xadafbclheme\":\"pw\"}}", null);
        // Same storage as the app's session, so screens launched afterwards read this token.
        String token = o.getAsJsonObject("bmziakimmnnj").get("sbvqtxunipng").getAsString();
        SessionStore.getInstance().preferences.edit().putString("auth_token", token).commit();
        return token;
    }

    /**
     * Checked exceptions are wrapped in AssertionError so this can be called in a lambda with no
     * throws clause, as the waits below do.
     */
    private static long unread(String token) {
        try {
            return post("yzygkuvvjhah", "{}", token).getAsJsonObject("tgpvrnykosol").get("epnbvcyrszkk").getAsLong();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /**
     * The raw ints passed to measure have zero mode bits, so both are UNSPECIFIED measure specs.
     * layout then fixes the bounds to 1000 by height, which creates rows that can be clicked.
     * Idling runs whatever the layout posted.
     */
    private static void layout(RecyclerView r, int height) {
        r.measure(1000, height);
        r.layout(0, 0, 1000, height);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The row the history's adapter binds at a position (binding a row also asks for the next page). */
    @SuppressWarnings("unchecked")
    private static View row(RecyclerView rows, int position) {
        // A new holder is created and bound outside the RecyclerView, so the returned view is
        // detached and the list's own rows are left alone.
        RecyclerView.Adapter<RecyclerView.ViewHolder> a = rows.getAdapter();
        RecyclerView.ViewHolder vh = a.createViewHolder(rows, a.getItemViewType(position));
        a.bindViewHolder(vh, position);
        return vh.itemView;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void historyFromProfilePagesTheChatAndClearsUnread() throws Exception {
        String token = login("history@example.com");
        // 15 user messages and 15 support replies make 30 entries; the unread count of 15 matches
        // the replies.
        for (int i = 0; i < 15; i++) {
            post("njlofocqlbok", "{\"bzblswpruedh\":2,\"nhqfnhkjcrbl\":\"idea " + i + "\"}", token);
            server.supportMessage(token, "Thanks for idea " + i);
        }
        assertEquals(15, unread(token));
        ActivityController<WeldevioProfileActivity> pc = Robolectric.buildActivity(WeldevioProfileActivity.class).setup();
        WeldevioProfileActivity profile = pc.get();
        ProfileBinding pb = (ProfileBinding) profile.getBinding();
        Harness.waitUntil("the unread label", 10_000, () -> pb.unReadLabel.getVisibility() == View.VISIBLE);

        pb.conFeedback.performClick();
        WeldevioFeedbackHistoryActivity h = (WeldevioFeedbackHistoryActivity) Harness.launch(shadowOf(profile).getNextStartedActivity());
        RecyclerView rows = ((FeedbackHistoryBinding) h.getBinding()).recyclerFeedback;
        // The first page holds 20 entries, and the second brings the total to 30, the whole chat.
        Harness.waitUntil("the first page", 10_000, () -> rows.getAdapter().getItemCount() == 20);
        row(rows, 19); // showing the last row loads the next page
        Harness.waitUntil("the second page", 10_000, () -> rows.getAdapter().getItemCount() == 30);
        // Position 0 is the newest entry and 29 the oldest: the user's first idea sits at the
        // bottom, the last support reply at the top.
        View oldest = row(rows, 29), newest = row(rows, 0);
        assertEquals("User Feedback", text(oldest, R.id.tvName));
        assertEquals("idea 0", text(oldest, R.id.tvContent));
        assertEquals("Support Team", text(newest, R.id.tvName));
        assertEquals("Thanks for idea 14", text(newest, R.id.tvContent));
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        day.setTimeZone(TimeZone.getTimeZone("UTC"));
        // The date is compared as today's yyyy-MM-dd in UTC.
        assertEquals(day.format(new Date()), text(newest, R.id.tvTime));
        // Opening the history alone must bring the server's unread count to 0.
        Harness.waitUntil("the chat marked read", 10_000, () -> unread(token) == 0);

        // Pausing and resuming the profile reruns its resume, after which the label must be gone.
        pc.pause().resume();
        Harness.waitUntil("the unread label to clear", 10_000, () -> pb.unReadLabel.getVisibility() == View.GONE);
    }

    @Test
    public void feedbackWithTextAndFileReachesServerAndItsImagePreviews() throws Exception {
        login("feedback@example.com");
        File pic = new File(RuntimeEnvironment.getApplication().getCacheDir(), "shot.PNG");
        // An 8x8 solid red bitmap written as a real PNG, so the server's stored bytes decode as an
        // image later.
        Bitmap bm = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        bm.eraseColor(0xFFFF0000);
        try (FileOutputStream os = new FileOutputStream(pic)) {
            bm.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
        WeldevioFeedbackHistoryActivity h = (WeldevioFeedbackHistoryActivity) Harness.launch(
            new Intent(RuntimeEnvironment.getApplication(), WeldevioFeedbackHistoryActivity.class));
        FeedbackHistoryBinding hb = (FeedbackHistoryBinding) h.getBinding();
        hb.conAdd.performClick();
        // The history opens the add screen for a result. The intent is kept so RESULT_OK can be
        // fed back to the history further on.
        Intent addIntent = shadowOf(h).getNextStartedActivityForResult().intent;
        WeldevioFeedbackAddActivity add = (WeldevioFeedbackAddActivity) Harness.launch(addIntent);
        FeedbackAddBinding ab = (FeedbackAddBinding) add.getBinding();
        ab.edtInput.setText("The app crashed on upload");
        layout(ab.recyclerType, 1000);
        ab.recyclerType.getChildAt(0).performClick(); // BUG
        layout(ab.recyclerFile, 1000);
        // With no file yet, child 0 of the file grid opens the picker, and receiveResult returns
        // the file's URI to it.
        ab.recyclerFile.getChildAt(0).performClick();
        Intent pick = shadowOf(add).getNextStartedActivityForResult().intent;
        shadowOf(add).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(pic)));
        // The grid's list is diffed off the main thread: the file's tile and the add tile.
        Harness.waitUntil("the file tile", 5_000, () -> add.getViewModel().getState().getValue().getFiles().size() == 1
            && ab.recyclerFile.getAdapter().getItemCount() == 2);
        layout(ab.recyclerFile, 1000);
        // The picture previews as a picture whatever the case of its extension, not as a file icon.
        assertEquals(View.GONE, ab.recyclerFile.getChildAt(0).findViewById(R.id.imageFile).getVisibility());
        // With one file present, child 1 is the add tile; cancelling its picker must leave the one
        // file in place.
        ab.recyclerFile.getChildAt(1).performClick();
        pick = shadowOf(add).getNextStartedActivityForResult().intent;
        shadowOf(add).receiveResult(pick, Activity.RESULT_CANCELED, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, add.getViewModel().getState().getValue().getFiles().size());

        ab.btnSubmit.performClick();
        Harness.waitUntil("the feedback sent", 10_000, add::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(add).getResultCode());
        // The last body received under chat, read by its keys as sent; the 3 matches the type that
        // the recreation test sees after the first type chip.
        JsonObject sent = server.received("chat").get(server.received("chat").size() - 1);
        assertEquals(3, sent.get("bzblswpruedh").getAsInt());
        assertEquals("The app crashed on upload", sent.get("nhqfnhkjcrbl").getAsString());
        String url = sent.getAsJsonArray("xeccgteijxud").get(0).getAsString();
        // server.file returns the stored bytes for the uploaded URL, and decoding them as a bitmap
        // shows the PNG arrived whole.
        byte[] stored = server.file(url);
        assertNotNull(android.graphics.BitmapFactory.decodeByteArray(stored, 0, stored.length));

        // RESULT_OK sent back with the add intent makes the history reload, to the single entry of
        // this account.
        shadowOf(h).receiveResult(addIntent, Activity.RESULT_OK, null);
        Harness.waitUntil("the history reloaded", 10_000, () -> hb.recyclerFeedback.getAdapter().getItemCount() == 1);
        layout(hb.recyclerFeedback, 2000);
        // findViewByPosition needs the layout above. The row's nested file list then gets its own
        // layout, 200 px high.
        RecyclerView files = hb.recyclerFeedback.getLayoutManager().findViewByPosition(0).findViewById(R.id.recyclerFeedbackFile);
        layout(files, 200);
        files.getChildAt(0).performClick();
        WeldevioFeedbackHistoryFilePreviewActivity p =
            (WeldevioFeedbackHistoryFilePreviewActivity) Harness.launch(shadowOf(h).getNextStartedActivity());
        FeedbackHistoryFilePreviewBinding fb = (FeedbackHistoryFilePreviewBinding) p.getBinding();
        // Loading has finished once progressLoading is gone, and a drawable must be set by then.
        Harness.waitUntil("the image", 10_000, () -> fb.progressLoading.getVisibility() == View.GONE);
        assertNotNull(fb.imagePreview.getDrawable());
    }

    @Test
    public void leavingFeedbackAsksOnlyWithUnsentInputWhichSurvivesRecreation() throws Exception {
        login("leave@example.com");
        WeldevioFeedbackAddActivity empty = Robolectric.buildActivity(WeldevioFeedbackAddActivity.class).setup().get();
        // With no input, back finishes the screen at once, with no question.
        empty.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(empty.isFinishing());

        ActivityController<WeldevioFeedbackAddActivity> c = Robolectric.buildActivity(WeldevioFeedbackAddActivity.class).setup();
        FeedbackAddBinding before = (FeedbackAddBinding) c.get().getBinding();
        before.edtInput.setText("keep me");
        layout(before.recyclerType, 1000);
        before.recyclerType.getChildAt(0).performClick(); // BUG
        layout(before.recyclerFile, 1000);
        before.recyclerFile.getChildAt(0).performClick(); // the picker opens
        // The request code is kept so the picker's result can go to the recreated activity's
        // registry with dispatchResult, as after a real recreation.
        int pick = shadowOf(c.get()).getNextStartedActivityForResult().requestCode;
        shadowOf(Looper.getMainLooper()).idle();
        c.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("keep me", ((FeedbackAddBinding) c.get().getBinding()).edtInput.getText().toString());
        // The type chosen before stays, and the file picked meanwhile comes to the recreated screen.
        assertEquals(3, c.get().getViewModel().getState().getValue().getSelectType());
        File later = new File(RuntimeEnvironment.getApplication().getCacheDir(), "later.png");
        Files.write(later.toPath(), new byte[] {1, 2, 3});
        c.get().getActivityResultRegistry().dispatchResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(later)));
        Harness.waitUntil("the picked file", 5_000, () -> c.get().getViewModel().getState().getValue().getFiles().size() == 1);
        c.get().getOnBackPressedDispatcher().onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        // With unsent text and a file, back must not finish; it must show a dialog instead.
        assertFalse(c.get().isFinishing());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void thrownExceptionIsLoggedListedOpenedExportedAndSubmitted() throws Exception {
        // The app installs CrashHandler as the default handler. The test calls it directly instead
        // of throwing, so the test thread survives.
        Thread.UncaughtExceptionHandler installed = Thread.getDefaultUncaughtExceptionHandler();
        assertTrue(installed instanceof CrashHandler);
        Thread.UncaughtExceptionHandler before = AppLogger.defaultExceptionHandler;
        Throwable[] handedOn = new Throwable[1];
        // AppLogger.defaultExceptionHandler receives the exception after CrashHandler, as the
        // assertion below shows. It is swapped for a capture here and restored in finally.
        AppLogger.defaultExceptionHandler = (t, e) -> handedOn[0] = e;
        IllegalStateException boom = new IllegalStateException("boom");
        try {
            installed.uncaughtException(Thread.currentThread(), boom);
        } finally {
            AppLogger.defaultExceptionHandler = before;
        }
        assertEquals(boom, handedOn[0]);
        // The crash must be written to app_logs.jsonl in filesDir as an exception line.
        File log = new File(RuntimeEnvironment.getApplication().getFilesDir(), "app_logs.jsonl");
        assertTrue(new String(Files.readAllBytes(log.toPath())).contains("java.lang.IllegalStateException: boom"));

        // Opened by action, so the manifest must map this action to LogListActivity.
        LogListActivity list = (LogListActivity) Harness.launch(new Intent("com.weldevio.gengerator.action.APP_LOGS"));
        LogListBinding b = (LogListBinding) list.getBinding();
        Harness.waitUntil("the log row", 5_000, () -> b.recyclerLog.getAdapter().getItemCount() == 1);
        // A filter with no match empties the list; imageClear must bring the one row back.
        b.edtFilter.setText("nomatch");
        Harness.waitUntil("the filter", 5_000, () -> b.recyclerLog.getAdapter().getItemCount() == 0);
        b.imageClear.performClick();
        Harness.waitUntil("the filter cleared", 5_000, () -> b.recyclerLog.getAdapter().getItemCount() == 1);
        layout(b.recyclerLog, 1000);
        b.recyclerLog.getChildAt(0).performClick();
        LogDetailActivity d = (LogDetailActivity) Harness.launch(shadowOf(list).getNextStartedActivity());
        assertEquals("java.lang.IllegalStateException: boom",
            ((ActivityLogDetailLayoutBinding) d.getBinding()).tvMessage.getText().toString());

        // The list's download button must both export the logs into Downloads and post them to the
        // server, once each, with the file named starting logs_all_1_.
        b.imageDownload.performClick();
        File downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        Harness.waitUntil("export and submit", 10_000,
            () -> server.received("log").size() == 1 && downloads.list() != null && downloads.list().length == 1);
        assertTrue(downloads.list()[0].startsWith("logs_all_1_"));
        assertTrue(new String(Files.readAllBytes(new File(downloads, downloads.list()[0]).toPath())).contains("boom"));
        assertTrue(server.received("log").get(0).toString().contains("boom"));
    }
}
