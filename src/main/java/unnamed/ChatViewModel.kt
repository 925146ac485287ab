package unnamed

import androidx.lifecycle.ViewModel
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow

class ChatViewModel : ViewModel() {
    /**
     * 20 * 1024 * 1024 = 20,971,520 bytes (20 MiB); the L makes the product a Long.
     */
    val maxFileSize = 20 * 1024 * 1024L
    val mutableState = MutableStateFlow(FeedbackAddUiState(0, null, null, null))
    val state = mutableState.asStateFlow()
    val mutableEvents = MutableSharedFlow<ChatUiEvent>()
    val events = mutableEvents.asSharedFlow()
    /**
     * A concurrent map allows reads and writes from several threads without an outer lock.
     */
    val cache = ConcurrentHashMap<String, ApiFeedbackAddResponse>()
}
