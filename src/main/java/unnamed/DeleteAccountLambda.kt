package unnamed

import android.content.Context
import androidx.credentials.ClearCredentialStateRequest
import androidx.credentials.CredentialManager
import kotlinx.coroutines.CoroutineScope

class DeleteAccountLambda(
    private val viewModel: EventViewModel,
    private val context: Context
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
            // Shows progress before the network call, and every branch below hides it again.
            viewModel.events.emit(DeleteProgressEvent(true))
            val result = RepositoryProvider.accountRepository.deleteAccount()
            
            // Success needs both code 1 and success true. Anything else shows the server's msg as
            // a toast.
            result.onSuccess { response ->
                if (response.code == 1 && response.success) {
                    // Success: Clear session
                    AuthSession.getInstance().clear()
                    
                    // Clean database
                    RepositoryProvider.historyItemDeleter.deleteAll()
                    
                    // Clean Credential Manager
                    val credentialManager = CredentialManager.create(context)
                    credentialManager.clearCredentialState(ClearCredentialStateRequest())
                    
                    RepositoryProvider.getToolRepository().safeLayout()
                    
                    // Hides progress before closing, so the spinner is cleared first.
                    viewModel.events.emit(DeleteProgressEvent(false))
                    viewModel.events.emit(CloseEvent)
                } else {
                    viewModel.events.emit(DeleteProgressEvent(false))
                    viewModel.events.emit(ToastMessage(response.msg))
                }
            }.onFailure { error ->
                viewModel.events.emit(DeleteProgressEvent(false))
                // Falls back to fixed text when the exception carries no message.
                viewModel.events.emit(ToastMessage(error.message ?: "Delete Account Failed"))
            }
    }
}
