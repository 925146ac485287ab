/*
 * Bundles several one-argument callbacks into one class: kind selects the behaviour, and first and
 * second hold the objects it captured, cast again on every call.
 */
package unnamed

import androidx.arch.core.util.Function
import androidx.credentials.CredentialManagerCallback
import androidx.credentials.exceptions.GetCredentialException
import androidx.lifecycle.MediatorLiveData
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadStateAdapter
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView
import java.util.concurrent.Executor
import kotlin.jvm.internal.Ref

class ArgBoundFunction(
    private val kind: Int,
    private val first: Any?,
    private val second: Any?
) : (Any?) -> Any? {
    /**
     * A mismatch between kind and the stored types throws ClassCastException. Every kind outside
     * 0..4 falls through to the mapping through an arch Function.
     */
    override fun invoke(p1: Any?): Any? = when (kind) {
        1 -> (first as Executor).execute {
            (second as CredentialManagerCallback<Any?, GetCredentialException>)
                .onError(p1 as GetCredentialException)
        }
        // Returns false just once, for the first argument equal to second, and sets the flag. With
        // second = 3 the inputs 1, 3, 3 give true, false, true.
        2 -> if (!(first as Ref.BooleanRef).element && p1 == second) {
            first.element = true
            false
        } else true
        3 -> (first as MediatorLiveData<Any?>).setValue(
            (second as (Any?) -> Any?)(p1)
        )
        4 -> {
            val previous = (first as MediatorLiveData<Any?>).value
            // The value is set on the first call while the flag is set, or whenever the argument
            // differs from the current value. With current "a", input "a" is skipped, input "b" is
            // set, and null over null is skipped.
            if ((second as Ref.BooleanRef).element || previous == null && p1 != null || previous != null && previous != p1) {
                second.element = false
                first.value = p1
            }
            Unit
        }
        0 -> {
            (first as LoadStateAdapter<RecyclerView.ViewHolder>).loadState = (p1 as CombinedLoadStates).prepend
            (second as LoadStateAdapter<RecyclerView.ViewHolder>).loadState = p1.append
        }
        else -> (first as MediatorLiveData<Any?>).setValue(
            (second as Function<Any?, Any?>).apply(p1)
        )
    }
}
