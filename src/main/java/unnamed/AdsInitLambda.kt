/*
 * Starts the view model's base-info fetch, first repairing the guest session when it needs it. If
 * the stored ad flag is set, it fetches at once. Otherwise, blank attribution data or a blank uid
 * triggers a forced session refresh before the fetch. Exceptions are printed and swallowed.
 */
package unnamed

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

class AdsInitLambda(private val viewModel: BaseInfoViewModel) {
    suspend fun execute() {
        try {
            val preferences = SessionStore.getInstance().preferences
            val isAd = preferences.getBoolean("key_is_ad", false)

            if (isAd) {
                viewModel.fetchBaseInfo()
                return
            }

            val store = GuestSession.preferenceStore
            val appsFlyerData = store.preferences.getString("appsflyer_data", null)
            val appsUid = store.getAppsUid()

            if (appsFlyerData.isNullOrBlank() || appsUid.isBlank()) {
                val refreshed = coroutineScope {
                    GuestSession.forceRefresh()
                    GuestSession.waitForSession()
                }
                // A null wait result launches an update without waiting for it, so the fetch goes
                // ahead either way.
                if (refreshed == null) {
                    GuestSession.scope.launch {
                        GuestSession.update()
                    }
                }
                viewModel.fetchBaseInfo()
                return
            }

            viewModel.fetchBaseInfo()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
