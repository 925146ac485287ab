package unnamed

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import android.provider.Settings
import androidx.core.content.edit
import com.google.gson.Gson
import com.weldevio.gengerator.WeldevioApplication

/**
 * The app's one session store: a SharedPreferences file holding the login token, the account's
 * balance and name, the server's base and layout info and the other keys the screens read.
 * AppContainer's attribution values and AppSettings (read by the payment check) hand on this one
 * instance.
 */
class SessionStore private constructor(val context: Context) {

    @JvmField
    val preferences: SharedPreferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    @JvmField
    val sharedPreferences: SharedPreferences = preferences

    @JvmField
    val prefs: SharedPreferences = preferences

    @JvmField
    val gson = Gson()

    // The callers reach the store through these accessors; each is the store itself.
    fun get() = this
    fun session() = this
    fun container() = this
    fun getStore() = this
    fun settings() = this
    fun store() = this
    fun userSession() = this
    fun account() = this
    fun prefs() = this
    fun preferences() = this
    fun getPreferences(): SharedPreferences = preferences

    /**
     * Ends the user's session: empties the store but for the app's own settings ([APP_SETTINGS]),
     * which a logout, a deleted account or an expired session leave in place.
     */
    fun clear() = preferences.edit { preferences.all.keys.minus(APP_SETTINGS).forEach { remove(it) } }

    /** Re-reads the store; it keeps no copies, so there is nothing to reload. */
    fun refresh() = Unit

    fun getAppsFlyerId(): String = preferences.getString("appsflyer_id", null).orEmpty()
    fun getDeviceId(): String = deviceId()

    /** Logged in while a non-blank auth token is stored. */
    fun isLoggedIn(): Boolean = !preferences.getString("auth_token", null).isNullOrBlank()

    fun hasLoggedIn(): Boolean = isLoggedIn()

    /** The device's ANDROID_ID. */
    @SuppressLint("HardwareIds")
    fun deviceId(): String =
        Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID).orEmpty()

    fun deviceName(): String = Build.MODEL

    /** The balance as getAccountInfo last stored it. */
    fun loadBalance(): Float = preferences.getFloat("user_balance", 0f)
    fun credits(): Float = loadBalance()
    fun credit(): Float = loadBalance()

    fun saveLoginEmail(email: String?) = preferences.edit { putString("key_login_password_email", email) }
    fun saveLoginPassword(password: String?) = preferences.edit { putString("key_login_password", password) }

    fun connectivity() = Connectivity

    /** The network state as NetworkHolder last saw it. */
    object Connectivity {
        fun isConnected(): Boolean = NetworkHolder.networkState.value
    }

    companion object {
        const val PREFS_NAME = "weldevio_gengerator"

        /** What the splash stores from base info and the layout fetch, and the accounts used before on this device. */
        val APP_SETTINGS = setOf(
            "key_base_info", "privacy_url", "terms_url", "faq_url", "key_base_emile", "key_device_account",
            "key_layout_info", "key_layout_emile", "key_show_delete_button", "key_layout_report",
        )

        private var current: SessionStore? = null

        /** The store of the running application (a new application gets a new store). */
        @JvmStatic
        @Synchronized
        fun getInstance(): SessionStore {
            val context = getAppContext()
            return current?.takeIf { it.context === context } ?: SessionStore(context).also { current = it }
        }

        @JvmStatic
        fun getAppContext(): Context = WeldevioApplication.instance.applicationContext

        val instance: SessionStore @JvmName("currentInstance") get() = getInstance()
        val appSession: SessionStore get() = getInstance()
        val session: SessionStore get() = getInstance()

        /** Java reads this one as a field: it hands on the store of the running application. */
        @JvmField
        val container = Accessor
    }

    object Accessor {
        fun getStore() = getInstance()
        fun settings() = getInstance()
    }
}
