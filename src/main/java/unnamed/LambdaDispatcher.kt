/*
 * Runs one of several small actions on a single stored object, chosen by an integer code fixed at
 * construction. Each branch casts boundReference to the type its code expects, so a code paired
 * with the wrong object throws ClassCastException. Some branches act directly, such as retrying a
 * paging adapter or showing a progress bar, while others pass the object with a class and member
 * name to libraryMethod or libraryLambda. Branches with no useful result return Unit.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package unnamed

import android.view.View
import android.widget.ProgressBar
import androidx.lifecycle.SavedStateHandlesProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement
import androidx.savedstate.SavedStateRegistryController
import androidx.savedstate.SavedStateRegistryOwner
import com.weldevio.gengerator.ui.WeldevioFundHistoryActivity
import com.weldevio.gengerator.ui.feedback.WeldevioFeedbackHistoryActivity
import java.util.ArrayList
import java.util.concurrent.Callable
import kotlin.jvm.internal.Ref
import kotlin.reflect.KType
import okhttp3.internal.ws.RealWebSocket
import okhttp3.internal.ws.WebSocketWriter
import okio.internal.ResourceFileSystem
import okhttp3.internal.closeQuietly
import java.io.Closeable
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.hashCodeImpl

/**
 * Codes 0 to 13 have their own branch; every other value, including negatives, takes the
 * SharedSQLiteStatement branch.
 */
class LambdaDispatcher(@JvmField val boundReference: Any, @JvmField val code: Int) : Function0<Any?> {
    override fun invoke(): Any? {
        when (code) {
            0 -> return (boundReference as PurchaseDialogFragment).requireActivity()
            1 -> return (boundReference as RealWebSocket).cancel()
            2 -> return (boundReference as WebSocketWriter).closeQuietly()
            // A null element makes the safe call skip closing and return null.
            3 -> return ((boundReference as Ref.ObjectRef<*>).element as Closeable?)?.closeQuietly()
            4 -> return libraryMethod("getRoots", boundReference as ResourceFileSystem)
            5 -> return libraryLambda(RoomDatabase::class.java, "runInTransaction\$lambda\$10", boundReference as Runnable)
            6 -> return libraryLambda(RoomDatabase::class.java, "runInTransaction\$lambda\$11", boundReference as Callable<*>)
            7 -> return libraryLambda(SavedStateHandlesProvider::class.java, "viewModel_delegate\$lambda\$0", boundReference as ViewModelStoreOwner)
            8 -> return SavedStateRegistryController.Companion.create(boundReference as SavedStateRegistryOwner)
            9 -> { // retry loading the feedback history
                val self = boundReference as WeldevioFeedbackHistoryActivity
                self.pagingAdapter.retry()
                return Unit
            }
            10 -> { // retry loading the fund history
                val self = boundReference as WeldevioFundHistoryActivity
                self.historyAdapter.retry()
                return Unit
            }
            11 -> { // show the progress bar
                val self = boundReference as BindingHolder
                // binding.progress must be a ProgressBar for this cast to succeed.
                val progressBar = self.binding.progress as ProgressBar
                progressBar.setVisibility(View.VISIBLE)
                return Unit
            }
            12 -> {
                val self = boundReference as PluginGeneratedSerialDescriptor
                val typeParams = self.typeParameterDescriptors
                // The result is hashCodeImpl applied to the descriptor's type parameter
                // descriptors.
                return self.hashCodeImpl(typeParams)
            }
            13 -> { // classifier of the first type in the list
                val list = boundReference as ArrayList<*>
                // The list must hold at least one element, or get(0) throws
                // IndexOutOfBoundsException, and that element must be a KType.
                val kType = list.get(0) as KType
                return kType.classifier
            }
            else -> return libraryLambda(SharedSQLiteStatement::class.java, "stmt_delegate\$lambda\$0", boundReference as SharedSQLiteStatement)
        }
    }
}
