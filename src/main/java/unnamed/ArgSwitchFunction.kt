package unnamed

import androidx.lifecycle.lifecycleScope
import com.weldevio.gengerator.ui.DeviceHistoryFragment
import kotlinx.coroutines.launch

/**
 * Kind selects which target method receives the three arguments. Each branch casts target and
 * arguments to fixed types, so a mismatched kind throws ClassCastException.
 */
class ArgSwitchFunction(val target: Any?, val kind: Int) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? = when (kind) {
        // Kind 0 builds a login request from two strings and a boolean.
        0 -> (target as DeviceHistoryFragment).run {
            val result = com.weldevio.gengerator.net.request.LoginRequest(
                p1 as String, p2 as String, p3 as Boolean
            )
            // Login suspends, so it runs in the fragment's lifecycle scope and is cancelled with
            // it; invoke returns Unit at once.
            lifecycleScope.launch {
                authViewModel.login(result)
            }
            Unit
        }
        1 -> kotlinx.coroutines.channels.BufferedChannel.b(
            target as kotlinx.coroutines.channels.BufferedChannel<*>,
            p1 as kotlinx.coroutines.selects.SelectInstance<*>,
            p2,
            p3
        )
        2 -> kotlinx.coroutines.CancellableContinuationImpl.a(
            target as Function1<Throwable, Unit>,
            p1 as Throwable,
            p2,
            p3 as kotlin.coroutines.CoroutineContext
        )
        3 -> kotlinx.coroutines.sync.MutexImpl.c(
            target as kotlinx.coroutines.sync.MutexImpl,
            p1 as kotlinx.coroutines.selects.SelectInstance<*>,
            p2,
            p3
        )
        4 -> androidx.navigation.serialization.RouteSerializerKt.d(
            target as androidx.navigation.serialization.RouteBuilder,
            p1 as Int,
            p2 as String,
            p3 as androidx.navigation.NavType<Any>
        )
        else -> kotlinx.coroutines.sync.SemaphoreAndMutexImpl.a(
            target as kotlinx.coroutines.sync.SemaphoreAndMutexImpl,
            p1 as Throwable,
            p2 as Unit,
            p3 as kotlin.coroutines.CoroutineContext
        )
    }
}
