package unnamed

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class EventViewModel : ViewModel() {
  /**
   * With no replay, events emitted while nobody collects are lost.
   */
  val _event = MutableSharedFlow<Any?>()
  val event = _event.asSharedFlow()
}
