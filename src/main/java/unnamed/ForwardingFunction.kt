package unnamed

import androidx.paging.LoadState
import androidx.paging.LoadStateAdapter
import androidx.paging.LoadType
import androidx.paging.PagedListAdapter
import kotlin.coroutines.CombinedContext
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Ref

/**
 * Dispatches on kind: 0 goes to CombinedContext.a, any other value to PagedListAdapter.a.
 * Arguments are cast unchecked, so mismatched types throw ClassCastException.
 */
class ForwardingFunction(
    val kind: Int,
    val first: Any,
    val second: Any,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(
        p1: Any?,
        p2: Any?,
    ): Any? = when (kind) {
        0 -> CombinedContext.a(
            first as Array<CoroutineContext>,
            second as Ref.IntRef,
            p1 as Unit,
            p2 as CoroutineContext.Element,
        )
        else -> PagedListAdapter.a(
            first as LoadStateAdapter<*>,
            second as LoadStateAdapter<*>,
            p1 as LoadType,
            p2 as LoadState,
        )
    }
}
