package unnamed

/*
 * Another name under which the app reaches its one session store, SessionStore: it hands on
 * SessionStore.getInstance().
 */

object AppSettings {
    fun settings() = SessionStore.getInstance()
}
