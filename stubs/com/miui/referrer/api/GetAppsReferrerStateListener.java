/*
 * Stand-in for the listener interface of Xiaomi's GetApps install referrer library. The AppsFlyer
 * SDK names it, and the JVM that hosts the app here will not load the SDK's classes without it.
 * Only the interface stands in: the SDK looks for the library's client class first, does not find
 * it, and goes on without the Xiaomi referrer, as on a device without the library.
 */
package com.miui.referrer.api;

public interface GetAppsReferrerStateListener {
    void onGetAppsReferrerSetupFinished(int responseCode);

    void onGetAppsServiceDisconnected();
}
