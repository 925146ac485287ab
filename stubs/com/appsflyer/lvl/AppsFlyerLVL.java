/*
 * Stand-in for com.appsflyer.lvl.AppsFlyerLVL, the AppsFlyer SDK's optional Play licence check.
 * The SDK refers to it, and the JVM that hosts the app here will not load the SDK's classes
 * without it. The licence service cannot be reached here, so every check reports a failure to its
 * listener.
 */
package com.appsflyer.lvl;

import android.content.Context;

public final class AppsFlyerLVL {

    public interface resultListener {
        void onLvlResult(String signedData, String signature);

        void onLvlFailure(Exception e);
    }

    public static void checkLicense(long nonce, Context context, resultListener listener) {
        listener.onLvlFailure(new Exception("Licence verification is not available."));
    }
}
