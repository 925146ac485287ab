package unnamed

import kotlinx.coroutines.flow.MutableSharedFlow

/** The login trigger: every screen on AuthBaseActivity opens the login dialog when it fires. */
object LoginTrigger {
    val loginTrigger = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
}
