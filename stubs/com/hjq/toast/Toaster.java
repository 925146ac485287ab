/*
 * Stand-in for com.hjq.toast.Toaster, a toast library: shows the text as a plain Android Toast, on
 * the main thread, in the running application.
 */
package com.hjq.toast;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

public final class Toaster {
    private Toaster() {}

    public static void show(CharSequence text) {
        new Handler(Looper.getMainLooper()).post(() ->
            Toast.makeText(currentApplication(), text, Toast.LENGTH_SHORT).show());
    }

    private static Application currentApplication() {
        try {
            return (Application) Class.forName("android.app.ActivityThread")
                .getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("No running application", e);
        }
    }
}
