package unnamed

import android.net.Uri
import androidx.lifecycle.ViewModel
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class ChatViewModel : ViewModel() {
    /**
     * 20 * 1024 * 1024 = 20,971,520 bytes (20 MiB); the L makes the product a Long.
     */
    val maxFileSize = 20 * 1024 * 1024L
    val mutableState = MutableStateFlow(FeedbackAddUiState(0, "", emptyList(), emptyList()))
    val state = mutableState.asStateFlow()
    val mutableEvents = MutableSharedFlow<ChatUiEvent>()
    val events = mutableEvents.asSharedFlow()
    /**
     * A concurrent map allows reads and writes from several threads without an outer lock. It maps
     * each uploaded Uri to the file path that the server gave it.
     */
    val uploadCache = ConcurrentHashMap<String, String>()

    fun updateState(block: FeedbackAddUiState.() -> FeedbackAddUiState) = mutableState.update(block)

    /** Selects the type with this value; the type list marks it as the checked one. */
    fun selectFeedbackType(type: Int) = mutableState.update { s ->
        s.copy(selectType = type, types = s.types.map { it.copy(isSelected = it.type == type) })
    }

    fun removeAttachment(uri: Uri) = mutableState.update { it.copy(files = it.files - uri) }
}
