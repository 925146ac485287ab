/*
 * Logs in with the stored id and session plus the history item's email, then either saves the
 * returned token or shows an error toast.
 */
package unnamed

import com.weldevio.gengerator.net.response.DeviceHistoryItem

internal class DeviceHistoryLoader(private val item: DeviceHistoryItem, private val activity: AuthBaseActivity) {
    suspend fun load() {
        val id = AppContainer.session.prefs().id()
        val session = AppContainer.session.prefs().session()
        val result = RepositoryProvider.authRepository().login(6, null, id, session, email = item.email)
        // The success value destructures into data, message and code; only code 1 counts as a
        // login, and any other code shows the message.
        result.onSuccess { (data, msg, code) ->
                if (code == 1) {
                    Analytics.onLoginSuccess()
                    activity.saveAuthToken(data.token)
                } else {
                    activity.showErrorToast(msg)
                }
            }.onFailure { ex ->
                if (!activity.isCancellation(ex)) {
                    activity.showErrorToast(activity.getLoginErrorMessage(ex, result))
                }
            }
    }
}
