@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)

package unnamed

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.channels.CHANNEL_CLOSED
import kotlinx.coroutines.internal.callUndeliveredElement
import kotlinx.coroutines.launch

/**
 * Kind selects which target method receives the three arguments. Each branch casts target and
 * arguments to fixed types, so a mismatched kind throws ClassCastException.
 */
class ArgSwitchFunction(val target: Any?, val kind: Int) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? = when (kind) {
        // Kind 0 logs in with an e-mail, a password and whether to remember them.
        0 -> (target as AuthBaseActivity).run {
            val result = LoginLambda(
                p1 as String, p2 as String, p3 as Boolean, this
            )
            // Login suspends, so it runs in the activity's lifecycle scope and is cancelled with
            // it; invoke returns Unit at once.
            lifecycleScope.launch {
                result()
            }
            Unit
        }
        // A received element dropped by a cancelled select goes to the channel's undelivered-element handler.
        1 -> { _: Throwable, _: Any?, _: kotlin.coroutines.CoroutineContext ->
            if (p3 !== CHANNEL_CLOSED) (target as kotlinx.coroutines.channels.BufferedChannel<Any?>)
                .onUndeliveredElement?.callUndeliveredElement(p3, (p1 as kotlinx.coroutines.selects.SelectInstance<*>).context)
        }
        2 -> (target as Function1<Throwable, Unit>).invoke(p1 as Throwable)
        // A cancelled select that took the lock gives it back for its owner.
        3 -> { _: Throwable, _: Any?, _: kotlin.coroutines.CoroutineContext ->
            (target as kotlinx.coroutines.sync.MutexImpl).unlock(p2)
        }
        4 -> (target as androidx.navigation.serialization.RouteBuilder<*>).appendPattern(
            p1 as Int,
            p2 as String,
            p3 as androidx.navigation.NavType<Any?>
        )
        else -> (target as kotlinx.coroutines.sync.SemaphoreAndMutexImpl).release()
    }
}
