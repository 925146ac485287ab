/*
 * Runs AIGenActivity against the StubServer from the first photo pick to a result, a dialog or a
 * hand-off to home. open logs in over HTTP with OkHttp and can buy and confirm a paid order so the
 * account holds 100 credits. It then stores the token, looks up the template by list and id, and
 * launches the screen with it and any earlier result URLs, returning only once the tutorial config
 * is saved. photo serves a server image through a registered content Uri, and pickAndGenerate
 * feeds that Uri back as the picker's result and taps Generate. Tests set a guide_shown flag first
 * when they want the picker to open without the tutorial.
 */
package com.weldevio.gengerator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.weldevio.gengerator.net.response.TemplateInfo;
import com.weldevio.gengerator.ui.template.AIGenActivity;
import com.weldevio.gengerator.ui.template.SelectPhotoFirstUploadReminderActivity;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;
import unnamed.SessionStore;
import unnamed.SelectableIntAdapter;

/**
 * AIGenActivity against the stub server: generate, tutorial, short balance, report, view
 * later, removing the chosen photos, a next step's photos.
 */
@RunWith(RobolectricTestRunner.class)
public class GenerationTest {
    private static StubServer server;

    @BeforeClass
    public static void startServer() {
        server = Harness.server();
    }

    /** POSTs a route to the stub server; returns the response's data (the value of dataKey). */
    private static JsonElement post(String route, String token, String body, String dataKey) throws Exception {
        // Unlike CreditsTest.post, the token comes second and the status is not checked. Any
        // answer is parsed, and the member named dataKey is returned, or null if it is absent.
        Request.Builder r = new Request.Builder().url(server.baseUrl() + route)
            .post(RequestBody.create(body, MediaType.get("application/json")));
        if (token != null) r.header("Authorization", "Bearer " + token);
        try (Response resp = new OkHttpClient().newCall(r.build()).execute()) {
            return JsonParser.parseString(resp.body().string()).getAsJsonObject().get(dataKey);
        }
    }

    private static SharedPreferences prefs() {
        return SessionStore.getInstance().preferences;
    }

    /**
     * Logs in over HTTP, buys `credits` (a web order that test code marks paid), and opens the
     * template, with the photos of an earlier result for a next step.
     */
    private static AIGenActivity open(int listId, int templateId, String email, boolean buy, String... urls) throws Exception {
        // Logs in and takes the token from the nested answer, the same way CreditsTest.login does.
        String token = post("gypbjgsqljvb", null, "{\"cbmxwztsatog\":0,\"zqfudkbnhvqx\":{\"afbcetalhemd\":\"" + email
            + "\",\"xadafbclheme\":\"pw\"}}", "bmziakimmnnj").getAsJsonObject().get("sbvqtxunipng").getAsString();
        if (buy) {
            String trade = post("zuuvkfbtjpfo", token, "{\"laqtwcwqcave\":201}", "pbdsrqpwiqme")
                .getAsJsonObject().get("qeeyauvtnomb").getAsString();
            server.markPaid(trade);
            // After the order is marked paid, a follow-up request on that trade number must answer
            // 1 in its data.
            assertEquals(1, post("jetpkhegepau", token, "{\"wjzqenbpazgt\":\"" + trade + "\"}", "xknsgyegrtub")
                .getAsJsonObject().get("sgzzlmvgeovf").getAsInt());
        }
        // commit writes synchronously, so the screens launched next read this token.
        prefs().edit().putString("auth_token", token).commit();
        if (buy) { // home reads the account, as after a login
            Harness.launch(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
            // The exact 100f shows that home has read the paid balance from the server.
            Harness.waitUntil("balance read", 10_000, () -> prefs().getFloat("user_balance", 0) == 100f);
        }
        JsonObject template = null;
        // Only the first list in the answer is searched, for a template whose JSON text has a
        // field equal to templateId. For example, 1001 matches :1001, or :1001} but not :10010,.
        // The last match wins, and template stays null if none matches.
        for (JsonElement t : post("baenecmmxgde", null, "{\"qoxyaisxxkon\":[" + listId + "]}", "yzfcboqeevbe")
                .getAsJsonArray().get(0).getAsJsonObject().getAsJsonArray("wnqmqntfpugf"))
            if (t.toString().contains(":" + templateId + ",") || t.toString().contains(":" + templateId + "}")) template = t.getAsJsonObject();
        Intent i = new Intent(RuntimeEnvironment.getApplication(), AIGenActivity.class)
            .putExtra("template_data", new Gson().fromJson(template, TemplateInfo.class))
            .putStringArrayListExtra("urls", new ArrayList<>(java.util.List.of(urls)));
        AIGenActivity act = (AIGenActivity) Harness.launch(i);
        // The screen fetches the tutorial config on start, and returning only after it is stored
        // in the preferences keeps tests from tapping before it arrives.
        Harness.waitUntil("tutorials fetched", 10_000, () -> prefs().getString("key_tutorial_config", null) != null);
        return act;
    }

    private static Uri photo(String name) throws Exception {
        byte[] png;
        // Each call downloads the PNG again. The bytes are then served under a content Uri, so the
        // app reads them as a picked photo.
        try (Response r = new OkHttpClient().newCall(new Request.Builder().url(server.baseUrl() + "img/336699.png").build()).execute()) {
            png = r.body().bytes();
        }
        Uri uri = Uri.parse("content://test.photos/" + name);
        // Registers the bytes with Robolectric's content resolver, so opening this Uri yields
        // them.
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver())
            .registerInputStream(uri, new ByteArrayInputStream(png));
        return uri;
    }

    /** Picks one photo (no tutorial due) and taps Generate in the parameters dialog. */
    private static void pickAndGenerate(AIGenActivity act, String name) throws Exception {
        act.getBinding().llPhoto.performClick();
        // Taking the next result-started intent and requiring GET_CONTENT fails if a tutorial
        // opened instead, which is why callers set the guide flag.
        Intent pick = shadowOf(act).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        // RESULT_OK with the Uri in data is a single-photo pick; several photos come in ClipData
        // instead.
        shadowOf(act).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(photo(name)));
        Harness.waitUntil("params dialog", 5_000, () -> act.getParamDialog() != null && act.getParamDialog().isShowing());
        act.getParamDialog().getBinding().generateLayout.performClick();
    }

    @Test
    public void generationReachesTheResultAndDebitsTheCost() throws Exception {
        // List 11 and template 1001, with a purchase, so the account starts at 100 credits.
        AIGenActivity act = open(11, 1001, "gen1@example.com", true);
        String token = prefs().getString("auth_token", null);
        assertEquals(100.0, server.balance(token), 0.001);
        assertEquals("2", act.getBinding().costText.getText().toString());
        // guide_shown_1 marks the tutorial as seen. It is the same 1 that the tutorial intent
        // carries as its type, so the pick goes straight to the picker.
        prefs().edit().putBoolean("guide_shown_1", true).commit();
        pickAndGenerate(act, "a.png");
        Harness.waitUntil("generating dialog", 20_000, () -> act.getGeneratingDialog() != null && act.getGeneratingDialog().isShowing());
        assertNotNull(act.getOrderId());
        // Once generation starts, the server has taken the cost shown: 100 - 2 = 98.
        assertEquals(98.0, server.balance(token), 0.001);
        Intent[] got = {null};
        Harness.waitUntil("result screen", 30_000, () -> {
            Intent n;
            // Each poll drains every started activity and keeps the one for the result screen,
            // since other starts can come first.
            while ((n = shadowOf(act).getNextStartedActivity()) != null)
                if (n.getComponent() != null && n.getComponent().getClassName().endsWith("WeldevioGenResultActivity")) got[0] = n;
            return got[0] != null;
        });
        assertEquals(act.getOrderId(), got[0].getStringExtra("orderId"));
        assertEquals(0, got[0].getIntExtra("type", -1));
        assertTrue(act.isFinishing());
    }

    @Test
    public void tutorialShowsOnceBeforeThePicker() throws Exception {
        AIGenActivity act = open(11, 1002, "gen2@example.com", false);
        act.getBinding().llPhoto.performClick();
        // With no guide flag set, the first tap starts the reminder screen for a result instead of
        // the picker.
        Intent tut = shadowOf(act).getNextStartedActivityForResult().intent;
        assertEquals(SelectPhotoFirstUploadReminderActivity.class.getName(), tut.getComponent().getClassName());
        assertEquals(1, tut.getIntExtra("type", -1));
        SelectPhotoFirstUploadReminderActivity rem = (SelectPhotoFirstUploadReminderActivity) Harness.launch(tut);
        assertTrue(rem.getBinding().recyclerReminder.getAdapter().getItemCount() > 0);
        rem.getBinding().btnSubmit.performClick();
        assertTrue(rem.isFinishing());
        assertTrue(prefs().getBoolean("guide_shown_1", false));
        // Delivering the reminder's OK result is what moves the screen on to the picker.
        shadowOf(act).receiveResult(tut, Activity.RESULT_OK, new Intent());
        Harness.waitUntil("idle", 200, () -> true);
        assertEquals(Intent.ACTION_GET_CONTENT, shadowOf(act).getNextStartedActivity().getAction());
        // the second pick goes straight to the picker
        act.getBinding().llPhoto.performClick();
        assertEquals(Intent.ACTION_GET_CONTENT, shadowOf(act).getNextStartedActivityForResult().intent.getAction());
    }

    @Test
    public void shortBalanceShowsTheCreditsDialogAndCreatesNoTask() throws Exception {
        // List 21 and template 2001 cost 10, and no purchase is made, so the balance of 0 falls
        // short.
        AIGenActivity act = open(21, 2001, "gen3@example.com", false);
        String token = prefs().getString("auth_token", null);
        assertEquals("10", act.getBinding().costText.getText().toString());
        prefs().edit().putBoolean("guide_shown_2", true).commit();
        pickAndGenerate(act, "c.png");
        Harness.waitUntil("credits dialog", 10_000, () -> act.getErrorDialog() != null && act.getErrorDialog().isShowing());
        unnamed.CreditDialogBinding b = (unnamed.CreditDialogBinding) act.getErrorDialog().binding;
        assertTrue(b.messageText.getText().toString(), b.messageText.getText().toString().contains("Required: 10"));
        // No order id and an unchanged server balance of 0 show that no task was created.
        assertNull(act.getOrderId());
        assertEquals(0.0, server.balance(token), 0.001);
        // The dialog's action opens the PurchaseDialog fragment under the same tag CreditsTest
        // looks for.
        b.actionButton.performClick();
        Harness.waitUntil("purchase dialog", 5_000, () -> act.getSupportFragmentManager().findFragmentByTag("PurchaseDialog") != null);
    }

    @Test
    public void reportReachesTheServer() throws Exception {
        Harness.home(); // the start stores the server's report reasons
        AIGenActivity act = open(11, 1002, "gen4@example.com", false);
        int before = server.received("report").size();
        act.getBinding().topMenu.findViewById(R.id.llTopMenuRight).performClick();
        unnamed.ReportDialog d = (unnamed.ReportDialog) ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        androidx.recyclerview.widget.RecyclerView rv = d.findViewById(R.id.recycler);
        rv.measure(0, 0);
        // Without measuring and laying out, the dialog's RecyclerView has no rows to click; child
        // 1 is the second reason.
        rv.layout(0, 0, 1000, 2000);
        rv.getChildAt(1).performClick();
        d.findViewById(R.id.btnReport).performClick();
        Harness.waitUntil("thanks dialog", 10_000, () -> act.getResultDialog() != null && act.getResultDialog().isShowing());
        assertEquals(before + 1, server.received("report").size());
        // The record at index before is the new report, and it must carry the second row's reason.
        assertTrue(server.received("report").get(before).toString().contains("Copyright infringement"));
    }

    @Test
    public void viewLaterOpensHomeWithTheRunningTask() throws Exception {
        AIGenActivity act = open(11, 1003, "gen5@example.com", true);
        prefs().edit().putBoolean("guide_shown_1", true).commit();
        pickAndGenerate(act, "d.png");
        Harness.waitUntil("generating dialog", 20_000, () -> act.getGeneratingDialog() != null && act.getGeneratingDialog().isShowing());
        // View later hands the running task to home instead of waiting on this screen.
        act.getGeneratingDialog().findViewById(R.id.btnViewLater).performClick();
        Intent main = shadowOf(act).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertTrue(main.getBooleanExtra("isLoadTask", false));
        assertEquals(act.getOrderId(), main.getStringExtra("orderId"));
        assertTrue(act.isFinishing());
        MainActivity home = (MainActivity) Harness.launch(main);
        // Home shows the running-task bar once it counts the task, finished or not.
        Harness.waitUntil("running-task bar", 15_000, () -> home.unfinishedCount + home.finishedCount > 0);
    }

    @Test
    public void removingThePhotoClearsTheChoiceAndTheSheetOpensEmpty() throws Exception {
        AIGenActivity act = open(12, 1004, "gen6@example.com", false);
        prefs().edit().putBoolean("guide_shown_1", true).commit();
        act.getBinding().llPhoto.performClick();
        Intent pick = shadowOf(act).getNextStartedActivityForResult().intent;
        Intent two = new Intent();
        // The two photos come in ClipData, as a multi-select pick returns them, instead of as a
        // single data Uri.
        two.setClipData(ClipData.newRawUri(null, photo("e.png")));
        two.getClipData().addItem(new ClipData.Item(photo("f.png")));
        shadowOf(act).receiveResult(pick, Activity.RESULT_OK, two);
        Harness.waitUntil("params dialog", 5_000, () -> act.getParamDialog() != null && act.getParamDialog().isShowing());
        assertEquals(View.VISIBLE, act.getParamDialog().getBinding().selectTwoImage.getVisibility());
        // Closing the dialog and then idling the main looper lets the screen show the two-photo
        // preview.
        act.getParamDialog().getBinding().closeImage.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, act.getBinding().imageSelectTwo.getVisibility());

        // Tapping the preview removes the chosen photos: the state's URI list empties, and the
        // dialog reopens with no first photo shown.
        act.getBinding().imageSelectTwo.performClick();
        assertTrue(act.getViewModel().getState().getValue().getSelectUri().isEmpty());
        assertTrue(act.getParamDialog().isShowing());
        assertEquals(View.GONE, act.getParamDialog().getBinding().selectOneImage.getVisibility());
    }

    @Test
    public void aNextStepShowsTheResultPhotosTheTaskUses() throws Exception {
        // Two result image URLs from the server are passed in as the next step's photos.
        String one = server.baseUrl() + "img/336699.png", two = server.baseUrl() + "img/993366.png";
        AIGenActivity act = open(21, 2001, "gen7@example.com", false, one, two);
        assertEquals(View.VISIBLE, act.getBinding().imageOne.getVisibility());
        assertEquals(View.VISIBLE, act.getBinding().imageTwo.getVisibility());
        // No pick is needed: the button opens the parameters dialog with both passed photos
        // already chosen.
        act.getBinding().conButton.performClick();
        Harness.waitUntil("params dialog", 5_000, () -> act.getParamDialog() != null && act.getParamDialog().isShowing());
        assertEquals(View.VISIBLE, act.getParamDialog().getBinding().selectOneImage.getVisibility());
        assertEquals(View.VISIBLE, act.getParamDialog().getBinding().selectTwoImage.getVisibility());
        assertEquals(java.util.List.of(one, two), act.getViewModel().getState().getValue().getSelectImageToVideoUrl());
        // A duration row that showed the chosen (bold) duration and is bound again for another one is plain.
        SelectableIntAdapter durations = act.getParamDialog().getDurationAdapter();
        // One holder is bound to position 0 and then to position 1, as recycling would rebind it.
        RecyclerView.ViewHolder row = durations.createViewHolder(act.getParamDialog().getBinding().durationRecycler, 0);
        durations.bindViewHolder(row, 0);
        assertEquals(Typeface.BOLD, ((TextView) row.itemView).getTypeface().getStyle());
        durations.bindViewHolder(row, 1);
        assertEquals(Typeface.NORMAL, ((TextView) row.itemView).getTypeface().getStyle());
    }
}
