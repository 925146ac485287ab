/*
 * Base screen for activities that need sign-in: it holds the login, loading and message dialogs,
 * opens screens behind a login check, and finishes a login by starting MainActivity in a cleared
 * task. On create it collects network state for the activity's whole lifetime. While started, it
 * passes the unauthorized flow to DialogFlowCollector and shows the login dialog on each login
 * trigger. saveAuthToken stores a token, fetches account info and then calls finishLogin, which
 * tears the login dialog down. Dialog fields are nulled on dismissal and in onDestroy, so a later
 * call builds fresh dialogs.
 */
package unnamed

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityOptionsCompat
import androidx.core.content.edit
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.weldevio.gengerator.MainActivity
import com.weldevio.gengerator.net.response.DeviceHistoryData
import com.weldevio.gengerator.net.response.DeviceHistoryItem
import com.weldevio.gengerator.ui.WeldevioWebActivity
import java.util.concurrent.CancellationException
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

abstract class AuthBaseActivity : AppCompatActivity() {
    var tempDialog: MessageDialog? = null
    var dialogShowing = false
    var alertDialog: ActionDialog? = null
    var loadingDialog: LoadingDialog? = null
    var loginDialog: LoginDialog? = null
    var spareDialog: ActionDialog? = null
    var timeoutMillis = 2000L

    /** Nothing in the app turns it on. */
    var isPlayModel = false

    fun showToast(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }

    fun showError(message: String) = showToast(message)

    fun log(tag: String, message: String) {
        Log.d(tag, message)
    }

    fun isNetworkAvailable(): Boolean = NetworkHolder.networkState.value

    /** Opens [url] in the app's web screen. */
    fun openWebPage(url: String) {
        startActivity(Intent(this, WeldevioWebActivity::class.java).putExtra("url", url))
    }

    /** Opens [screen], or the login dialog first when nobody is logged in. */
    fun startScreenWithAuth(screen: Class<*>) {
        // The session is checked at call time. When logged out, the target screen is not kept, so
        // the caller must open it again after login.
        if (SessionStore.getInstance().isLoggedIn()) startActivity(Intent(this, screen)) else showLogin()
    }

    /**
     * Open so a subclass can replace the dialog; the login trigger in onCreate goes through this
     * method, not showLoginDialog.
     */
    open fun showLogin() {
        showLoginDialog()
    }

    fun showLoginDialog() {
        // Stops dialogs from stacking: triggers may fire again while a dialog is up, and a second
        // one would replace the field and orphan the first.
        if (loginDialog?.isShowing == true) return
        
        // Provider codes: authProvider gets 0 for Google sign-in, and any other value runs
        // DialogAction 6. privacyProvider gets 1 for the terms page and any other value for the
        // privacy page. The lambda reads loginDialog when it runs, after this assignment.
        loginDialog = LoginDialog(
            this,
            authProvider = { if (it == 0) handleGoogleServiceConnection(loginDialog!!) else DialogAction(this, 6)() },
            deviceProvider = { lifecycleScope.launch { DeviceHistoryLoader(it, this@AuthBaseActivity).load() } },
            touristProvider = DialogAction(this, 5),
            privacyProvider = { openWebPage(if (it == 1) ApiConstants.TERMS_SERVICE else ApiConstants.PRIVACY_PROTECTION) }
        )
        loginDialog?.show()
    }
    
    /** Google sign-in: the login coroutine over Credential Manager (DialogAction 4). */
    fun handleGoogleServiceConnection(dialog: LoginDialog) = DialogAction(this, 4)()

    /** Drops [item] from the accounts used before on this device (key_device_account). */
    fun removeHistoryDevice(item: DeviceHistoryItem) {
        val store = SessionStore.instance
        // Gson returns null for a missing key, and then there is nothing to remove.
        val data = store.gson.fromJson(store.preferences.getString("key_device_account", null), DeviceHistoryData::class.java) ?: return
        // List.minus drops only the first element equal to item; if items is null, the entry is
        // rewritten with null items.
        store.preferences.edit { putString("key_device_account", store.gson.toJson(DeviceHistoryData(data.items?.minus(item)))) }
    }

    fun dismissLoadingDialog() {
        // Dismisses only a visible dialog but always drops the reference, so showLoadingDialog
        // builds a new one next time.
        loadingDialog?.takeIf { it.isShowing }?.dismiss()
        loadingDialog = null
    }
    
    /**
     * Requires RESUMED, so an activity that is started but paused counts as not alive.
     */
    internal fun isActivityAlive(): Boolean = !isFinishing && !isDestroyed && lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)

    internal fun showErrorToast(errorMsg: String) {
        // Stops the dialog spinner before the toast so the dialog stays usable for another
        // attempt.
        loginDialog?.showLoading(false)
        Toast.makeText(this, errorMsg, Toast.LENGTH_SHORT).show()
    }

    internal suspend fun saveAuthToken(authToken: String?) {
        val app = SessionStore.instance.get()
        app.preferences.edit { putString("auth_token", authToken) }
        
        // NonCancellable lets the account fetch run to its end even if the calling scope is
        // cancelled after the token is written.
        withContext(NonCancellable) { FetchAccountInfoLambda()() }
        finishLogin(success = true)
    }

    fun finishLogin(success: Boolean) {
        loginDialog?.showLoading(false)
        loginDialog?.dismiss()
        loginDialog = null
        if (success) {
            val intent = Intent(this, MainActivity::class.java)
            // CLEAR_TASK together with NEW_TASK empties the task before MainActivity starts, so
            // Back cannot return here; finish() closes this screen too.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            val options = ActivityOptionsCompat.makeCustomAnimation(
                this,
                android.R.anim.fade_in,
                android.R.anim.fade_out
            )
            startActivity(intent, options.toBundle())
            finish()
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }

        internal fun isCancellation(error: Throwable): Boolean {
            // Falls back to the cause's message when the error has none. For example, a null
            // message with cause "Canceled by user" gives true.
            val msg = error.message ?: error.cause?.message ?: ""
            return error is CancellationException || msg.contains("Canceled")
        }

        internal fun getLoginErrorMessage(error: Throwable, result: Result<*>): String {
            val rootErrorMsg = error.message ?: ""
            // Order matters: a host lookup failure wins over the result's own message. For
            // example, error "Unable to resolve host x" gives the network text even when result
            // failed with "timeout".
            return when {
                rootErrorMsg.contains("Unable to resolve host") -> "The network is unavailable. Please check."
                result.exceptionOrNull()?.message != null -> result.exceptionOrNull()!!.message!!
                else -> "Login failed"
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        
        // Launched outside repeatOnLifecycle, so it runs for the activity's whole lifetime, not
        // only while started.
        lifecycleScope.launch { NetworkStateCollector(this@AuthBaseActivity).collect() }
        
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Runs in its own child coroutine because the loginTrigger collect below suspends
                // for as long as the block runs. Both collectors are cancelled on stop and
                // restarted on start.
                launch { ApiCallUtils.unauthorizedFlow.collect(DialogFlowCollector(this@AuthBaseActivity)) }
                LoginTrigger.loginTrigger.collect {
                    showLogin()
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dismisses the loading, message, alert and login dialogs before dropping them so none
        // stays attached to a destroyed window; dialogShowing is reset to match.
        dismissLoadingDialog()
        tempDialog?.dismiss()
        tempDialog = null
        alertDialog?.dismiss()
        alertDialog = null
        loginDialog?.dismiss()
        loginDialog = null
        dialogShowing = false
    }

    fun showLoadingDialog() {
        // Reuses one instance and shows it only when hidden, so repeated calls show it once.
        if (loadingDialog == null) loadingDialog = LoadingDialog(this)
        loadingDialog?.takeIf { !it.isShowing }?.show()
    }

    fun computeSignature(): String {
        // The signature is the MD5 of the device id followed by the package name, as lowercase
        // hex. The 16 digest bytes become 32 characters, two per byte through %02x.
        val raw = SessionStore.instance.deviceId() + "com.weldevio.gengerator"
        val md = java.security.MessageDigest.getInstance("MD5")
        val digest = md.digest(raw.toByteArray())
        return digest.joinToString("") { "%02x".format(it) }
    }
}
