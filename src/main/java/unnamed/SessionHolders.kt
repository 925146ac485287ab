package unnamed

/*
 * The other names under which the app reaches its one session store, SessionStore. Each hands on
 * SessionStore.getInstance().
 */

object AppSession {
    val instanceHolder = AppSession
    fun getInstance() = SessionStore.getInstance()
}

object SpUtil {
    fun getInstance() = SessionStore.getInstance()
}

object SessionManager {
    val instance: SessionStore get() = SessionStore.getInstance()
}

object PreferenceStore {
    fun getInstance() = SessionStore.getInstance()
}

object AppPreferences {
    fun getInstance() = SessionStore.getInstance()
}

object AppSettings {
    fun settings() = SessionStore.getInstance()
}

object AppContainerHolder {
    val appContainer: SessionStore get() = SessionStore.getInstance()
}

object SDKUtils {
    /** A string from the session store, or "" when it holds none. */
    fun getString(context: android.content.Context, key: String): String =
        SessionStore.getInstance().preferences.getString(key, null).orEmpty()
}
