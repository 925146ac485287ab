/*
 * Stand-in for com.hjq.toast.Toaster (a toast library that no registry here serves): shows the
 * text as a plain Android Toast on the main thread.
 */
package com.hjq.toast;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.weldevio.gengerator.WeldevioApplication;

public final class Toaster {
    private Toaster() {}

    public static void show(CharSequence text) {
        new Handler(Looper.getMainLooper()).post(() ->
            Toast.makeText(WeldevioApplication.instance, text, Toast.LENGTH_SHORT).show());
    }
}
