/*
 * Signs the user out. It shows a loading toast and calls the auth repository's logout. On
 * confirmed success (status 1 and true data) it clears stored preferences, deletes local history,
 * clears saved credentials and calls safeLayout, then hides the toast and emits a dismiss event.
 * Every other outcome hides the toast and shows a text toast with the server message or a
 * fallback.
 */
package unnamed

import android.content.Context
import androidx.credentials.ClearCredentialStateRequest
import androidx.credentials.CredentialManager
import androidx.credentials.exceptions.ClearCredentialException
import kotlinx.coroutines.withTimeoutOrNull
import com.weldevio.gengerator.ui.generation.AppDatabase

internal suspend fun ResultViewModel.signOut(context: Context) {
    mutableEvents.emit(ProfileEvent.LoadingToast(show = true))
    val result = AppContainer.authRepository().logout()

    result.fold(
        onSuccess = { response ->
            if (response.status == 1) {
                if (response.data) {
                    // Local cleanup runs only after the server confirms logout, so a rejected or
                    // failed request leaves preferences and history intact.
                    SessionStore.instance.preferences().clear()
                    HistoryRepository(AppDatabase.getDatabase(context)).deleteAll()

                    val credentialManager = CredentialManager.create(context)
                    // Without a credential provider (no Play services) there is nothing to clear: the
                    // request then fails, or never answers (bounded by the timeout).
                    try {
                        // A timeout yields null, which is ignored, so sign-out continues after at
                        // most 2000 ms.
                        withTimeoutOrNull(2000L) { credentialManager.clearCredentialState(androidx.credentials.ClearCredentialStateRequest()) }
                    } catch (e: ClearCredentialException) {
                        e.printStackTrace()
                    }

                    AppContainer.toolRepository().safeLayout()
                    mutableEvents.emit(ProfileEvent.LoadingToast(show = false))
                    mutableEvents.emit(ProfileEvent.DismissEvent)
                } else {
                    mutableEvents.emit(ProfileEvent.LoadingToast(show = false))
                    mutableEvents.emit(ProfileEvent.TextToast(response.msg))
                }
            } else {
                mutableEvents.emit(ProfileEvent.LoadingToast(show = false))
                mutableEvents.emit(ProfileEvent.TextToast(response.msg))
            }
        },
        onFailure = { error ->
            mutableEvents.emit(ProfileEvent.LoadingToast(show = false))
            mutableEvents.emit(ProfileEvent.TextToast(error.message ?: "Sign Out Failed"))
        }
    )
}
