package unnamed

import kotlinx.coroutines.flow.MutableSharedFlow

/** The login trigger: every screen on AuthBaseActivity opens the login dialog when it fires. */
object SupplyResultLi {
    val loginTrigger = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
}
