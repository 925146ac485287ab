/*
 * Logs in with email and password. When the status is not 1, it resets the loading dialog and
 * shows the server's message. Otherwise it stores the token, loads account info, optionally saves
 * the credentials and restarts into MainActivity. A failed request resets the same dialog and
 * turns host-resolution errors into a network message.
 */
package unnamed

import android.content.Intent
import android.view.View
import androidx.core.app.ActivityOptionsCompat
import androidx.core.content.edit
import com.weldevio.gengerator.MainActivity
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.withContext

internal class LoginLambda(
    private val email: String,
    private val password: String,
    private val isSave: Boolean,
    private val activity: AuthBaseActivity
) {
    suspend operator fun invoke() {
        val appSettings = AppSettings
        // The session id and the attribution data are sent with the login request, using loginType
        // 0.
        val appsflyerId = AppContainer.session.id()
        val attributionParams = AppContainer.session.session()
        RepositoryProvider.auth().login(
            loginType = 0,
            appsflyerId = appsflyerId,
            attributionParams = attributionParams,
            email = email,
            password = password
        )
            .onSuccess { response ->
                val code = response.status
                val message = response.msg
                // A status other than 1 is a rejected login. The dialog's loading layout is
                // hidden, its animation stopped and pending cleared before the server message is
                // shown.
                if (code != 1) {
                    activity.spareDialog?.run {
                        (binding as PasswordLoginBinding).loadingLayout.visibility = View.GONE
                        loadingView?.clearAnimation()
                        pending = null
                    }
                    activity.showErrorToast(message)
                } else {
                    Analytics.logDefault()
                    val token = response.data.token
                    appSettings.settings().prefs.edit { putString("auth_token", token) }
                    // NonCancellable lets the account fetch run to completion even if the calling
                    // coroutine is cancelled meanwhile.
                    withContext(NonCancellable) { FetchAccountInfoLambda()() }
                    if (isSave) {
                        // The email and password are written to preferences only when isSave is
                        // true.
                        appSettings.settings().prefs.edit { putString("key_login_password_email", email) }
                        appSettings.settings().prefs.edit { putString("key_login_password", password) }
                    }
                    activity.spareDialog?.dismiss()
                    activity.spareDialog = null
                    val intent = Intent(activity, MainActivity::class.java).apply {
                        // NEW_TASK together with CLEAR_TASK discards the existing task stack, so
                        // MainActivity becomes its root and Back cannot return to the login
                        // screen.
                        flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    }
                    val options = ActivityOptionsCompat.makeCustomAnimation(
                        activity,
                        android.R.anim.fade_in,
                        android.R.anim.fade_out
                    )
                    activity.startActivity(intent, options.toBundle())
                    activity.finish()
                }
            }
            .onFailure { throwable ->
                activity.spareDialog?.run {
                    (binding as PasswordLoginBinding).loadingLayout.visibility = View.GONE
                    loadingView?.clearAnimation()
                    pending = null
                }
                val error = throwable.message
                // A message containing "Unable to resolve host" is replaced by a network notice. A
                // null message falls back to "Login failed", and any other text is shown as is.
                val showMsg = if (error != null && error.contains(
                        "Unable to resolve host"
                    )
                ) {
                    "The network is unavailable. Please check."
                } else {
                    error ?: "Login failed"
                }
                activity.showErrorToast(showMsg)
            }
    }
}
