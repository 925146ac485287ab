package unnamed

import androidx.paging.LoadState
import androidx.paging.LoadStateAdapter
import androidx.paging.LoadType
import androidx.paging.PagedListAdapter
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Ref

/**
 * Dispatches on kind: 0 stores the element at the counted index of the array, any other value
 * hands the load state to the header or footer adapter.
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
        0 -> (first as Array<CoroutineContext>).set(
            (second as Ref.IntRef).element++,
            p2 as CoroutineContext.Element,
        )
        else -> when (p1 as LoadType) {
            LoadType.PREPEND -> { (first as LoadStateAdapter<*>).loadState = p2 as LoadState }
            LoadType.APPEND -> { (second as LoadStateAdapter<*>).loadState = p2 as LoadState }
            else -> Unit
        }
    }
}
