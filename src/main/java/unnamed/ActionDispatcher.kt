/*
 * Acts as a two-argument callback whose behaviour is chosen by the integer type fixed at
 * construction, with the stored value cast to the object that branch works on. Type 0 settles a
 * CompletableDeferred from a result-or-error pair. Types 1 and the else branch turn a (position,
 * checked) pair into a dialog's selected index. Type 2 forwards list changes to a
 * PagedListAdapter, and type 3 returns an incremented counter. Type 4 launches complaint
 * submission on the activity's view model scope.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package unnamed

import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import androidx.lifecycle.viewModelScope
import androidx.paging.PagedList
import androidx.paging.PagedListAdapter
import com.weldevio.gengerator.net.response.ComplaintType
import com.weldevio.gengerator.ui.template.WeldevioGenResultActivity
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.flow.internal.SafeCollector
import java.util.concurrent.CompletionException
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

class ActionDispatcher(value: Any, type: Int) : Function2<Any?, Any?, Any?> {

    val type = type
    val value = value

    override fun invoke(p1: Any?, p2: Any?): Any? {

        val type = type
        val value = this.value
        return when (type) {
            // A null p2 completes with p1; otherwise p2 must be a Throwable, and a
            // CompletionException is replaced by its cause (or kept if the cause is null) so the
            // awaiter sees the underlying error; the Boolean from complete is returned.
            0 -> (value as CompletableDeferred<Any?>).let { if (p2 == null) it.complete(p1) else it.completeExceptionally((p2 as? CompletionException)?.cause ?: p2 as Throwable) }
            1 -> {
                val dialog = value as ComplaintDialog
                val position = p1 as Int
                val checked = p2 as Boolean

                // The description field is shown only when the checked entry has typeId 4;
                // unchecking that entry hides it again.
                dialog.binding.edtDes.visibility =
                    if (dialog.complaintTypes[position].typeId == 4 && checked) View.VISIBLE else View.GONE
                // -1 means nothing is selected, so unchecking position 2 leaves no selection
                // rather than keeping 2.
                dialog.selectedIndex = if (checked) position else -1
                dialog.updateSubmitButton()
                Unit
            }
            // p1 is passed as the previous list and p2 as the current one; the single-argument
            // overload receives only the current list.
            2 -> (value as PagedListAdapter<Any, *>).let { it.onCurrentListChanged(p2 as PagedList<Any>?); it.onCurrentListChanged(p1 as PagedList<Any>?, p2 as PagedList<Any>?) }
            // Fails with a cast error if p2 is not a context element; otherwise it returns p1 + 1,
            // so folding from 0 over three elements yields 3.
            3 -> (value as SafeCollector<*>).let { p2 as CoroutineContext.Element; (p1 as Int) + 1 }

            4 -> {
                val activity = value as WeldevioGenResultActivity
                val complaintType = p1 as ComplaintType
                val content = p2 as String?
                val viewModel = activity.viewModel
                val orderId = activity.orderId
                val typeId = complaintType.typeId
                viewModel.viewModelScope.launch(
                    block = complaintSubmitBlock(orderId, typeId, content, viewModel)
                )
                Unit
            }
            else -> {
                val holder = value as ReportDialog
                val position = p1 as Int
                // Same rule as type 1: a checked position becomes the selection, an unchecked one
                // clears it to -1, then the buttons are refreshed.
                if (p2 as Boolean) {
                    holder.selectedIndex = position
                } else {
                    holder.selectedIndex = -1
                }
                holder.updateButtons()
                Unit
            }
        }
    }
}
