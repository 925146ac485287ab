/*
 * Handles AppsFlyer conversion callbacks by saving the device's AppsFlyer ID and the conversion
 * data, as JSON, into the attribution preferences. An attribution sync starts only when that JSON
 * changes. The failure and app-open callbacks do nothing.
 */
package unnamed

import android.content.SharedPreferences
import com.appsflyer.AppsFlyerConversionListener
import com.appsflyer.AppsFlyerLib
import kotlin.collections.emptyMap
import kotlinx.coroutines.launch

class AppsFlyerListener : AppsFlyerConversionListener {
    override fun onConversionDataSuccess(conversionData: MutableMap<String, Any>?) {
        val instance = AppsFlyerLib.getInstance()
        val appsFlyerUID = instance.getAppsFlyerUID(SessionStore.getAppContext())
        val prefsHolder = AttributionManager.prefsStore
        val storedId = prefsHolder.storedAppsFlyerId()
        val preferences = prefsHolder.preferences as SharedPreferences
        // Only a non-blank ID that differs from the stored one is written, so a repeated callback
        // rewrites nothing.
        if (storedId != appsFlyerUID && appsFlyerUID != null && !appsFlyerUID.isBlank()) {
            val editor = preferences.edit()
            editor.apply {
                putString("appsflyer_id", appsFlyerUID)
                apply()
            }
        }
        Analytics.track("attre", "af")
        // Null conversion data is stored as an empty map, which Gson writes as {}.
        val map = conversionData ?: emptyMap()
        val gson = AttributionManager.gson
        var json = gson.toJson(map)
        val storedData = preferences.getString("appsflyer_data", null)
        // A first callback always differs from the null stored value, so it saves and syncs; an
        // identical repeat only records the cmpt event.
        if (storedData != json) {
            val editor = preferences.edit()
            editor.apply {
                putString("appsflyer_data", json)
                apply()
            }
            AttributionManager.scope.launch {
                AttributionManager.syncAttribution()
            }
        } else {
            Analytics.track("cmpt", "af")
        }
    }

    override fun onConversionDataFail(error: String?) {
    }

    override fun onAppOpenAttribution(attributionData: MutableMap<String, String>?) {
    }

    override fun onAttributionFailure(error: String?) {
    }
}
