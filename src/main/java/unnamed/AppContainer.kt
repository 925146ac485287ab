package unnamed

import android.content.SharedPreferences

/**
 * A keyed value holder (WeldevioApplication's billing setup passes AppContainer(17) as its
 * pending-purchases setting), and, in its companion, the attribution values and repositories its
 * callers use.
 */
class AppContainer(@JvmField val kind: Int) {

    companion object {
        /** The attribution values that AppsFlyer's callback stored. */
        val session = Attribution

        fun toolRepository() = RepositoryProvider.toolRepository()
        fun authRepository() = RepositoryProvider.authRepository()
        fun customerServiceRepository() = RepositoryProvider.customerServiceRepository()
    }

    /** The attribution values that AppsFlyer's callback stored, in the session store. */
    object Attribution {
        val preferences: SharedPreferences get() = SessionStore.getInstance().preferences
        val prefs: SharedPreferences get() = preferences
        fun prefs() = this
        fun getAppsFlyerId(): String = SessionStore.getInstance().getAppsFlyerId()
        fun id(): String = getAppsFlyerId()
        fun getAppsUid(): String = getAppsFlyerId()
        fun storedAppsFlyerId(): String = getAppsFlyerId()
        fun getDeviceId(): String = SessionStore.getInstance().deviceId()
        fun session(): String = preferences.getString("appsflyer_data", null).orEmpty()
        fun refresh() = Unit
    }
}
