/*
 * Adapts one object to a single-argument callback. The constructor fixes a target and a case
 * number, and each invoke casts target, and usually p1, to the types that case expects before
 * running that case's action. Some cases act on app screens: template view holders, dialogs, a tab
 * pager and an activity. The others pass target and p1 to library members through libraryLambda,
 * libraryField or setLibraryField, or call a plain interface such as Callable or
 * CompletableFuture. The class holds no state beyond its two fields, so one instance always
 * selects the same case, and a target of the wrong type fails with ClassCastException at its first
 * cast. Many cases return Unit; the rest return whatever the call they make returns.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package unnamed

import android.content.Intent
import android.view.View
import android.widget.ProgressBar
import android.widget.Toast
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageButton
import androidx.arch.core.util.Function
import androidx.credentials.exceptions.CreateCredentialException
import androidx.credentials.exceptions.GetCredentialException
import androidx.credentials.playservices.controllers.identityauth.beginsignin.CredentialProviderBeginSignInController
import androidx.credentials.playservices.controllers.identityauth.createpassword.CredentialProviderCreatePasswordController
import androidx.credentials.playservices.controllers.identityauth.createpublickeycredential.CredentialProviderCreatePublicKeyCredentialController
import androidx.credentials.playservices.controllers.identityauth.getsigninintent.CredentialProviderGetSignInIntentController
import androidx.credentials.playservices.controllers.identitycredentials.createdigitalcredential.CreateDigitalCredentialController
import androidx.credentials.playservices.controllers.identitycredentials.createpasswordcredential.CreatePasswordCredentialController
import androidx.credentials.playservices.controllers.identitycredentials.createpublickeycredential.CreatePublicKeyCredentialController
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavBackStackEntry
import androidx.navigation.fragment.FragmentNavigator
import androidx.paging.AsyncPagingDataDiffer
import androidx.paging.CachedPageEventFlow
import androidx.paging.CombinedLoadStates
import androidx.paging.DataSource
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.room.CoroutinesRoom
import androidx.room.support.AutoClosingRoomOpenHelper
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.viewpager2.widget.ViewPager2
import com.weldevio.gengerator.R
import com.weldevio.gengerator.net.response.ComplaintStatusData
import com.weldevio.gengerator.net.response.ComplaintType
import com.weldevio.gengerator.net.response.DeviceHistoryItem
import com.weldevio.gengerator.net.response.TemplateInfo
import com.weldevio.gengerator.ui.WeldevioFundHistoryActivity
import java.io.IOException
import java.util.Locale
import java.util.concurrent.Callable
import java.util.concurrent.CompletableFuture
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.cancelConsumed
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import okhttp3.internal.cache.DiskLruCache
import okio.ForwardingFileSystem
import okio.Path
import kotlin.collections.AbstractCollection
import kotlin.collections.AbstractMap
import coil.disk.DiskLruCache as CoilDiskLruCache

/**
 * One-argument callback whose behaviour is selected by [caseIndex].
 */
@Suppress("UNCHECKED_CAST")
class CallbackDispatcher(@JvmField val target: Any, @JvmField val caseIndex: Int) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        return when (caseIndex) {
            // The item is read at the holder's current adapter position; when the holder has no
            // position (NO_POSITION, -1), info stays null and nothing is bound.
            27 -> {
                target as TemplateBannerViewHolder
                var info: TemplateInfo? = null
                val bindingAdapterPosition = target.bindingAdapterPosition
                if (bindingAdapterPosition != RecyclerView.NO_POSITION) {
                    // getItem's result is cast to a nullable type, so a null item also skips
                    // binding.
                    info = target.callbacks.getItem(bindingAdapterPosition) as TemplateInfo?
                }

                if (info != null) {
                    // The indicator is hidden before bind runs, on every successful lookup.
                    target.binding.indicatorView.visibility = View.GONE
                    target.bind(info)
                }

                Unit
            }

            // Works like case 27 but for TemplateListHolder, reading from templateAdapter and
            // hiding indicatorButton; the else branch differs from it only by hiding
            // indicatorView.
            28 -> {
                target as TemplateListHolder
                var info: TemplateInfo? = null
                val bindingAdapterPosition = target.bindingAdapterPosition
                if (bindingAdapterPosition != RecyclerView.NO_POSITION) {
                    info = target.templateAdapter.getItem(bindingAdapterPosition) as TemplateInfo?
                }

                if (info != null) {
                    target.binding.indicatorButton.visibility = View.GONE
                    target.bind(info)
                }

                Unit
            }

            26 -> {
                // Only hides the progress bar; p1 is ignored.
                target as GenerationViewHolder

                (target.binding.labelView as ProgressBar).visibility = View.GONE

                Unit
            }

            25 -> {
                target as MessageDialog

                val data = target.data as ComplaintStatusData
                // The fund history screen opens only when status equals 2 and a transaction id is
                // present. For example, status 2 with transactionId 57 starts
                // WeldevioFundHistoryActivity with the extra "id" = 57, while any other status
                // just closes the dialog.
                if (data.status == 2 && data.transactionId != null) {
                    val context = target.context
                    val transactionId: Int = data.transactionId!!
                    val intent = Intent(context, WeldevioFundHistoryActivity::class.java)
                    // The id is put as an Int extra, so the receiving screen must read it as an
                    // int.
                    intent.putExtra("id", transactionId)
                    context.startActivity(intent)
                }

                // Dismissal happens in both outcomes, after any activity has been started.
                target.dismiss()

                Unit
            }

            24 -> {
                target as ComplaintDialog
                val complaintTypes = target.complaintTypes
                // A selectedIndex of -1 means no complaint type was chosen; the toast shows and
                // the dialog stays open.
                if (target.selectedIndex == -1) {
                    Toast.makeText(
                        target.context,
                        "Please select a Feedback.",
                        Toast.LENGTH_SHORT
                    ).show()

                    Unit
                } else {
                    // Type 4 needs a non-empty description; isNullOrEmpty lets whitespace-only
                    // text through.
                    if (complaintTypes[target.selectedIndex].typeId == 4) {
                        // A description is required for this complaint type.
                        if (target.binding.edtDes.text.isNullOrEmpty()) {
                            Toast.makeText(
                                target.context,
                                target.context.getString(R.string.please_describe_any_product_issues_or_suggestions),
                                Toast.LENGTH_SHORT
                            ).show()

                            // This return leaves invoke entirely with Unit, so the listener is not
                            // called and the dialog stays open.
                            return Unit
                        }
                    }

                    // description stays null for every type other than 4, so any text typed for
                    // those types is not passed on.
                    var description: String? = null
                    if (complaintTypes[target.selectedIndex].typeId == 4) {
                        description = target.binding.edtDes.text.toString()
                    }

                    // listener is optional; when it is null, the dialog still dismisses without
                    // reporting the choice.
                    target.listener?.invoke(complaintTypes[target.selectedIndex], description)

                    target.dismiss()

                    Unit
                }
            }

            // A null p1 completes the future normally with Unit. Any other p1 must be a Throwable
            // and completes it exceptionally; otherwise the cast throws ClassCastException.
            23 -> (target as CompletableFuture<Any?>).let { if (p1 == null) it.complete(Unit) else it.completeExceptionally(p1 as Throwable); Unit }

            // Passes the navigator and the back-stack entry to libraryLambda, named by class and
            // member, and returns its result.
            22 -> libraryLambda(FragmentNavigator::class.java, "fragmentViewObserver\$lambda\$3", target as FragmentNavigator, p1 as NavBackStackEntry)

            // Returns onPathResult's value for p1, with listRecursively given as the calling
            // function's name.
            21 -> (target as ForwardingFileSystem).onPathResult(p1 as Path, "listRecursively")

            20 -> {
                target as CoilDiskLruCache

                // libraryLambda's result is discarded, so this case returns Unit.
                libraryLambda(CoilDiskLruCache::class.java, "newJournalWriter\$lambda\$3", target, p1)

                Unit
            }

            // Sets hasJournalErrors to true on the OkHttp cache; p1 is ignored.
            19 -> setLibraryField(target as DiskLruCache, "hasJournalErrors", true)

            // p1 must be a List, and the function's result is returned unchanged.
            18 -> (target as Function<List<*>, Any?>).apply(p1 as List<*>)

            // Cases 17 to 11 each pass a credential controller and the exception in p1 to
            // libraryLambda under handleResponse$lambda$1. The get-side controllers (17, 14) take
            // GetCredentialException; the create-side ones take CreateCredentialException.
            17 -> libraryLambda(CredentialProviderGetSignInIntentController::class.java, "handleResponse\$lambda\$1",
                target as CredentialProviderGetSignInIntentController,
                p1 as GetCredentialException
            )

            16 -> libraryLambda(CredentialProviderCreatePublicKeyCredentialController::class.java, "handleResponse\$lambda\$1",
                target as CredentialProviderCreatePublicKeyCredentialController,
                p1 as CreateCredentialException
            )

            15 -> libraryLambda(CredentialProviderCreatePasswordController::class.java, "handleResponse\$lambda\$1",
                target as CredentialProviderCreatePasswordController,
                p1 as CreateCredentialException
            )

            14 -> libraryLambda(CredentialProviderBeginSignInController::class.java, "handleResponse\$lambda\$1",
                target as CredentialProviderBeginSignInController,
                p1 as GetCredentialException
            )

            13 -> libraryLambda(CreatePublicKeyCredentialController::class.java, "handleResponse\$lambda\$1",
                target as CreatePublicKeyCredentialController,
                p1 as CreateCredentialException
            )

            12 -> libraryLambda(CreatePasswordCredentialController::class.java, "handleResponse\$lambda\$1",
                target as CreatePasswordCredentialController,
                p1 as CreateCredentialException
            )

            11 -> libraryLambda(CreateDigitalCredentialController::class.java, "handleResponse\$lambda\$1",
                target as CreateDigitalCredentialController,
                p1 as CreateCredentialException
            )

            // Ignores p1 and returns the Callable's result; an exception thrown by call propagates
            // to whoever invoked this callback.
            10 -> (target as Callable<*>).call()

            9 -> {
                target as CommonContentFragment
                // p1 is the selected tab position, used both as the pager page and as the tab list
                // position.
                p1 as Int

                // binding!! throws if the fragment's binding has been cleared.
                val viewPager = target.binding!!.viewPager as ViewPager2
                // Setting the page only when it differs avoids re-selecting the current page, and
                // false switches it without smooth scrolling.
                if (viewPager.currentItem != p1) {
                    viewPager.setCurrentItem(p1, false)
                }

                val recyclerView = target.binding!!.tabRecyclerView as RecyclerView
                val layoutManager = recyclerView.layoutManager!!
                // findViewByPosition returns null for tabs that are not currently laid out, so
                // such tabs are not scrolled into view.
                val targetView = (layoutManager as LinearLayoutManager).findViewByPosition(p1)
                if (targetView != null) {
                    // Scroll so that the selected tab ends up centred.
                    val recyclerViewCenter = recyclerView.width / 2
                    val left = targetView.left
                    // Worked example: with width 1000 the centre is 500; a tab at left 600 and
                    // right 800 has its centre at 700, so the list scrolls 200 pixels to the
                    // right.
                    recyclerView.smoothScrollBy((targetView.right + left) / 2 - recyclerViewCenter, 0)
                }

                Unit
            }

            // Emits null into the flow read from mutableSharedSrc. tryEmit returns false instead
            // of suspending when the flow cannot take the value, and that Boolean is returned.
            8 -> (libraryField(target as CachedPageEventFlow<*>, "mutableSharedSrc") as MutableSharedFlow<Any?>).tryEmit(null)

            // p1 is passed as the cancellation cause and may be null.
            7 -> (target as ReceiveChannel<*>).cancelConsumed(p1 as Throwable?)

            6 -> {
                target as AuthBaseActivity
                p1 as DeviceHistoryItem

                // The action runs in the activity's lifecycleScope, so it is cancelled when that
                // lifecycle is destroyed.
                target.lifecycleScope.launch {
                    DeviceHistoryLoader(p1, target).load()
                }

                Unit
            }

            // Passes the Locale target and the database in p1 to libraryLambda under Room's
            // setLocale name.
            5 -> libraryLambda(AutoClosingRoomOpenHelper.AutoClosingSupportSQLiteDatabase::class.java, "setLocale\$lambda\$10",
                target as Locale,
                p1 as SupportSQLiteDatabase
            )

            // Reads internalLoadStateListener from the differ and calls it with p1.
            4 -> (libraryField(target as AsyncPagingDataDiffer<*>, "internalLoadStateListener") as (CombinedLoadStates) -> Unit).invoke(p1 as CombinedLoadStates)

            3 -> {
                target as ActionDialog

                (target.payload as DialogAction).invoke()
                // The action runs before dismiss, so an exception from it leaves the dialog shown.
                target.dismiss()

                Unit
            }

            2 -> {
                target as ActionDialog

                (target.payload as DialogAction).invoke()
                // Identical to case 3.
                target.dismiss()

                Unit
            }

            // Cases 1 and 0 pass the map or collection together with p1 to the toString lambdas of
            // Kotlin's AbstractMap and AbstractCollection; p1 is a map entry for case 1 and any
            // element for case 0.
            1 -> libraryLambda(AbstractMap::class.java, "toString\$lambda\$0", target as AbstractMap<*, *>, p1 as Map.Entry<*, *>)

            0 -> libraryLambda(AbstractCollection::class.java, "toString\$lambda\$0", target as AbstractCollection<*>, p1)

            else -> {
                // Every case number not listed, negatives included, reaches this branch. It
                // behaves like case 28 but hides indicatorView instead of indicatorButton.
                target as TemplateListHolder
                var info: TemplateInfo? = null
                val bindingAdapterPosition = target.bindingAdapterPosition
                if (bindingAdapterPosition != RecyclerView.NO_POSITION) {
                    info = target.templateAdapter.getItem(bindingAdapterPosition) as TemplateInfo?
                }

                if (info != null) {
                    target.binding.indicatorView.visibility = View.GONE
                    target.bind(info)
                }

                Unit
            }
        }
    }
}
