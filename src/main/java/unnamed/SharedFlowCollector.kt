package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow

/** A shared flow read as a plain flow. */
class SharedFlowCollector<T>(flow: SharedFlow<T>) : Flow<T> by flow
