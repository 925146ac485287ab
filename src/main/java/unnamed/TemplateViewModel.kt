/*
 * Loads the templates of several template lists for the More screen and exposes them through a
 * StateFlow. loadMoreTemplates sets the loading flag, requests the lists in viewModelScope, and
 * then either replaces the list or only clears the flag.
 */
package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/** The "More" screen's templates: every template of the given template lists (getTemplateList). */
class TemplateViewModel : ViewModel() {
    private val state = MutableStateFlow(MoreTemplateUiData(null, false))
    val uiEvents: StateFlow<MoreTemplateUiData> = state

    fun loadMoreTemplates(ids: List<Int>) {
        viewModelScope.launch {
            state.value = state.value.copy(isShow = true)
            RepositoryProvider.aiRepository().getTemplateList(ids)
                .onSuccess { resp ->
                    // A status other than 1 keeps the templates already shown.
                    state.value = if (resp.status == 1) {
                        // The templates of all lists are flattened in order, and only the first
                        // template with each templateId is kept. For example, lists [1,2] and
                        // [2,3] give 1,2,3.
                        MoreTemplateUiData(
                            resp.data.orEmpty().flatMap { it.templateInfo.orEmpty() }.distinctBy { it.templateId },
                            false
                        )
                    } else {
                        state.value.copy(isShow = false)
                    }
                }
                .onFailure { state.value = state.value.copy(isShow = false) }
        }
    }
}
