/*
 * Requests safe account info in viewModelScope and discards the result.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

private fun MessageViewModel.fetchSafeAccountInfo() {
    viewModelScope.launch {
        RepositoryProvider.authRepository().getSafeAccountInfo()
    }
}
