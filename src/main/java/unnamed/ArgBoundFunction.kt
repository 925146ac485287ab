package unnamed

import androidx.arch.core.util.Function
import androidx.credentials.CredentialManagerCallback
import androidx.credentials.exceptions.GetCredentialException
import androidx.credentials.playservices.controllers.ResponseUtils
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Transformations
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadStateAdapter
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView
import java.util.concurrent.Executor
import kotlin.jvm.internal.Ref
import kotlin.sequences.`SequencesKt___SequencesKt$minus$1`

/**
 * Binds two stored arguments, first and second, to a call taking one argument, p1. kind selects
 * the target, and each target casts the stored values.
 */
class ArgBoundFunction(
    private val kind: Int,
    private val first: Any?,
    private val second: Any?
) : (Any?) -> Any? {
    /**
     * A mismatch between kind and the stored types throws ClassCastException. Every kind outside
     * 0..4 falls through to Transformations.c.
     */
    override fun invoke(p1: Any?): Any? = when (kind) {
        1 -> ResponseUtils.Companion.e(
            first as Executor,
            second as CredentialManagerCallback<out Any?, *>,
            p1 as GetCredentialException
        )
        2 -> `SequencesKt___SequencesKt$minus$1`.a(
            first as Ref.BooleanRef,
            second,
            p1
        )
        3 -> Transformations.b(
            first as MediatorLiveData<Any?>,
            second as (Any?) -> Any?,
            p1
        )
        4 -> Transformations.d(
            first as MediatorLiveData<Any?>,
            second as Ref.BooleanRef,
            p1
        )
        0 -> PagingDataAdapter.a(
            first as LoadStateAdapter<RecyclerView.ViewHolder>,
            second as LoadStateAdapter<RecyclerView.ViewHolder>,
            p1 as CombinedLoadStates
        )
        else -> Transformations.c(
            first as MediatorLiveData<Any?>,
            second as Function<Any?, Any?>,
            p1
        )
    }
}
