package unnamed

import android.content.Context
import androidx.credentials.ClearCredentialStateRequest
import androidx.credentials.CredentialManager
import androidx.credentials.exceptions.ClearCredentialException
import kotlinx.coroutines.withTimeoutOrNull
import com.weldevio.gengerator.ui.generation.AppDatabase
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.CoroutineScope

class DeleteAccountLambda(
    private val viewModel: DeleteAccountViewModel,
    private val context: Context
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
            // Shows progress before the network call, and every branch below hides it again.
            viewModel._uiState.update { it.copy(isLoading = true, error = null) }
            val result = RepositoryProvider.accountRepository.deleteAccount()
            
            // Success needs both status 1 and data true. Anything else shows the server's msg as
            // a toast.
            result.onSuccess { response ->
                if (response.status == 1 && response.data) {
                    // Success: Clear session
                    SessionStore.getInstance().clear()
                    
                    // Clean database
                    HistoryRepository(AppDatabase.getDatabase(context)).deleteAll()
                    
                    // Clean Credential Manager
                    val credentialManager = CredentialManager.create(context)
                    // Without a credential provider (no Play services) there is nothing to clear: the
                    // request then fails, or never answers (bounded by the timeout).
                    try {
                        withTimeoutOrNull(2000L) { credentialManager.clearCredentialState(ClearCredentialStateRequest()) }
                    } catch (e: ClearCredentialException) {
                        e.printStackTrace()
                    }
                    
                    RepositoryProvider.getToolRepository().safeLayout()
                    
                    // Hides progress and closes the screen in one step.
                    viewModel._uiState.update { it.copy(isLoading = false, isSuccess = true) }
                } else {
                    viewModel._uiState.update { it.copy(isLoading = false, error = DeleteAccountError(response.msg, response.status)) }
                }
            }.onFailure { error ->
                // Falls back to fixed text when the exception carries no message.
                viewModel._uiState.update { state ->
                    state.copy(isLoading = false, error = DeleteAccountError(error.message ?: "Delete Account Failed", -1))
                }
            }
    }
}
