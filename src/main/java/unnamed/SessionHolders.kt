package unnamed

/*
 * The other names under which the app reaches its one session store, AppContainer2. Each hands on
 * AppContainer2.getInstance().
 */

object AppSession {
    val instanceHolder = AppSession
    fun getInstance() = AppContainer2.getInstance()
}

object SpUtil {
    fun getInstance() = AppContainer2.getInstance()
}

object SessionManager {
    val instance: AppContainer2 get() = AppContainer2.getInstance()
}

object PreferenceStore {
    fun getInstance() = AppContainer2.getInstance()
}

object AppPreferences {
    fun getInstance() = AppContainer2.getInstance()
}

object AppSettings {
    fun settings() = AppContainer2.getInstance()
}

object AppContainerHolder {
    val appContainer: AppContainer2 get() = AppContainer2.getInstance()
}

object SDKUtils {
    /** A string from the session store, or "" when it holds none. */
    fun getString(context: android.content.Context, key: String): String =
        AppContainer2.getInstance().preferences.getString(key, null).orEmpty()
}
