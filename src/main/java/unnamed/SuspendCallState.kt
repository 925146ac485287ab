/*
 * Clears the given activity's stored auth token by saving null.
 */
package unnamed

class SuspendCallState(private val activity: AuthBaseActivity) {
    suspend fun run() {
        activity.saveAuthToken(null)
    }
}
