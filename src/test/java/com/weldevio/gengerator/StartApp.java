package com.weldevio.gengerator;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The program's start, run as Android would run it, with Robolectric as the host: the stub server
 * starts, Robolectric creates WeldevioApplication from the manifest, the launcher activity starts
 * from the launcher intent, and the main looper runs until the app hands on to its next screen.
 * Prints the activity on top and saves a PNG of its window as target/start-screen.png.
 * Run it with the README's start command; it is not part of the test suite.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    public static void main(String[] args) {
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        Result result = JUnitCore.runClasses(StartApp.class);
        result.getFailures().forEach(f -> System.err.println(f.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @BeforeClass
    public static void startServer() {
        System.out.println("Stub server: " + Harness.server().baseUrl());
    }

    @Test
    public void start() throws IOException {
        Application app = RuntimeEnvironment.getApplication();
        // The user answers the notification prompt with "allow".
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity[] top = {Harness.launch(launch)};
        Harness.waitUntil("the app to hand on from " + top[0].getClass().getSimpleName(), 60_000, () -> {
            Intent next = shadowOf(top[0]).peekNextStartedActivity();
            return next != null || top[0].isFinishing();
        });
        Intent next = shadowOf(top[0]).getNextStartedActivity();
        Activity shown = next == null ? top[0] : Harness.launch(next);
        Harness.waitUntil("the screen to settle", 10_000, () -> true);
        System.out.println("Activity on top: " + shown.getClass().getName());
        View decor = shown.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(decor.getWidth(), 1), Math.max(decor.getHeight(), 1), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File png = new File("target/start-screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + png.getAbsolutePath());
    }
}
