package unnamed

import android.content.Context
import androidx.credentials.ClearCredentialStateRequest
import androidx.credentials.CredentialManager

internal suspend fun ResultViewModel.signOut(context: Context) {
    // The loading toast shown here is hidden on every path below, including failure.
    mutableEvents.emit(ToastMessage.LoadingToast(show = true))
    val result = AppContainer.authRepository().logout()

    result.fold(
        onSuccess = { response ->
            if (response.code == 1) {
                // Local session data is wiped only when the response has code 1 and its flag set.
                // Any other reply leaves the session in place and shows the server's message.
                if (response.flag) {
                    SessionManager.instance.preferences().clear()
                    AppContainer.historyRepository.deleteAll()

                    val credentialManager = CredentialManager.create(context)
                    credentialManager.clearCredentialState(androidx.credentials.ClearCredentialStateRequest())

                    AppContainer.toolRepository().safeLayout()
                    // Loading is hidden and the screen dismissed only after all local sign-out
                    // steps have run.
                    mutableEvents.emit(ToastMessage.LoadingToast(show = false))
                    mutableEvents.emit(ResultEvent.DismissEvent)
                } else {
                    mutableEvents.emit(ToastMessage.LoadingToast(show = false))
                    mutableEvents.emit(ToastMessage.TextToast(response.message))
                }
            } else {
                mutableEvents.emit(ToastMessage.LoadingToast(show = false))
                mutableEvents.emit(ToastMessage.TextToast(response.message))
            }
        },
        onFailure = { error ->
            mutableEvents.emit(ToastMessage.LoadingToast(show = false))
            mutableEvents.emit(ToastMessage.TextToast(error.message ?: "Sign Out Failed"))
        }
    )
}
