/*
 * Turns many one-argument callbacks into a single Function1, with callbackId choosing the branch
 * and each branch casting the stored target and the incoming argument to the types it expects. The
 * branches fall into four groups: view click handlers that run an action and then dismiss a dialog
 * or finish an activity, serialization descriptor builders, Room and navigation lambdas forwarded
 * through libraryLambda, and small predicates or collectors over collections. Ids not listed,
 * including negative ones, treat target as a View.OnClickListener. The three TripleSerializer
 * properties at the end read that serializer's private element serializers by field name through
 * libraryField, for use by the triple descriptor branch.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package unnamed

import android.app.Activity
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.Toast
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavDestination
import androidx.navigation.internal.NavGraphImpl
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.paging.PagedList
import androidx.recyclerview.widget.RecyclerView
import androidx.room.DatabaseConfiguration
import androidx.room.RoomConnectionManager
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import androidx.sqlite.db.SupportSQLiteDatabase
import com.weldevio.gengerator.R
import com.weldevio.gengerator.ui.WeldevioFundHistoryActivity
import com.weldevio.gengerator.ui.set.WeldevioDeleteAccountActivity
import com.weldevio.gengerator.ui.template.SelectPhotoFirstUploadReminderActivity
import java.lang.ref.WeakReference
import java.util.ArrayList
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlin.jvm.internal.TypeReference
import kotlin.reflect.KTypeProjection
import kotlinx.serialization.descriptors.SerialDescriptorImpl
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.ObjectSerializer
import kotlinx.serialization.internal.TripleSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.StructureKind
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * One-argument callback whose behaviour is selected by [callbackId]; [target] is the captured receiver.
 */
class CallbackAdapter(
    val target: Any?,
    val callbackId: Int,
) : Function1<Any?, Any?> {

    /**
     * A target or argument of the wrong type for the chosen id throws ClassCastException. Branches
     * with nothing to return give Unit, while lookups and predicates return their value.
     */
    @Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
    override fun invoke(p0: Any?): Any? {
        when (callbackId) {
            // Returns the group at that index, or null when that group did not take part in the
            // match.
            0 -> return (target as MatchGroupCollection)[p0 as Int]
            // Like ids 3, 9 to 12 and 25, this passes the target, the argument, the owning class
            // and a lambda name to libraryLambda and returns its result unchanged.
            1 -> return libraryLambda(NavGraphImpl::class.java, "setStartDestination\$lambda\$14", target, p0 as NavDestination)
            2 -> {
                val dialog = target as ActionDialog
                (p0 as View)
                (dialog.payload as DialogAction).invoke()
                // The dialog is dismissed only after the payload action, so an action that throws
                // leaves the dialog showing.
                dialog.dismiss()
                return Unit
            }
            3 -> {
                val objectSerializer = target as ObjectSerializer<*>
                libraryLambda(ObjectSerializer::class.java, "descriptor_delegate\$lambda\$1\$lambda\$0", objectSerializer, p0 as ClassSerialDescriptorBuilder)
                return Unit
            }
            4 -> {
                val outer = target as OuterContentFragment
                (p0 as View)
                // Jumps the content list to its first item without animation. binding!! throws
                // NullPointerException when the binding is null.
                outer.binding!!.recyclerContent.scrollToPosition(0)
                return Unit
            }
            // Returns true when the weak reference is cleared or points at this very callback
            // instance, compared by identity and not equals. Used as a predicate, it matches both
            // stale entries and the target.
            5 -> return (p0 as WeakReference<PagedList.Callback>).get().let { it == null || it === target as PagedList.Callback }
            6 -> {
                val index = p0 as Int
                // Builds "name: serialName" for element index. For example, element "id" with
                // serialName "kotlin.Int" gives "id: kotlin.Int". An index outside the element
                // list throws.
                return "${(target as GeneratedDescriptor).elementNames[index]}: ${target.getElementDescriptor(index).serialName}"
            }
            7 -> {
                val polyTarget = target as KClassPolymorphicSerializer
                val builder = p0 as ClassSerialDescriptorBuilder
                // Element order fixes the indices: "type" is 0 and "value" is 1.
                builder.element(elementName = "type", descriptor = StringSerializer.descriptor)
                // For a base class Shape this gives "kotlinx.serialization.Polymorphic<Shape>". A
                // class with no simple name gives "Polymorphic<null>".
                val valueName = "kotlinx.serialization.Polymorphic<${polyTarget.baseClass.simpleName}>"
                val kind: SerialKind = SerialKind.CONTEXTUAL
                val emptySub = emptyArray<SerialDescriptor>()
                if (valueName.isBlank()) {
                    Errors.illegalArgument("Blank serial names are prohibited")
                    return null
                }
                if (kind == StructureKind.CLASS) {
                    Errors.illegalArgument("For StructureKind.CLASS please use 'buildClassSerialDescriptor' instead")
                    return null
                }
                val valueBuilder = ClassSerialDescriptorBuilder(valueName)
                // The value descriptor is contextual and has zero elements, because the fresh
                // builder holds none and the sub-descriptor list is empty.
                val valueDesc = SerialDescriptorImpl(
                    valueName,
                    kind,
                    valueBuilder.elementNames.size,
                    emptySub.toList(),
                    valueBuilder
                )
                builder.element(elementName = "value", descriptor = valueDesc)
                // Copies the base serializer's annotations onto the descriptor being built.
                builder.annotations = polyTarget.annotations as List<Annotation>
                return Unit
            }
            // The Play purchase result (see PurchaseCallback, which RechargePaymentProcessor builds).
            8 -> return PurchaseCallback(target as CheckoutViewModel, 8).invoke(p0)
            9 -> return libraryLambda(RoomConnectionManager::class.java, "_init_\$lambda\$1", target as RoomConnectionManager, p0 as SupportSQLiteDatabase)
            10 -> return libraryLambda(RoomDatabase::class.java, "createConnectionManager\$lambda\$2", target as RoomDatabase, p0 as DatabaseConfiguration)
            11 -> return libraryLambda(RoomDatabase::class.java, "runInTransaction\$lambda\$12", target as Function0<*>, p0 as SQLiteConnection)
            12 -> return libraryLambda(RoomSQLiteQuery::class.java, "toRoomRawQuery\$lambda\$1", target as RoomSQLiteQuery, p0 as SQLiteStatement)
            13 -> {
                val activity = target as WeldevioDeleteAccountActivity
                (p0 as View)
                // The delete job runs in the view model's scope.
                activity.viewModel.deleteAccount()
                return Unit
            }
            14 -> {
                val holder = target as CardViewHolder
                (p0 as Drawable?)
                // The drawable argument is ignored. The card shows the failed-load icon, and
                // setImageResource(0) leaves the main image empty.
                holder.binding.imageIcon.visibility = View.VISIBLE
                val binding = holder.binding
                binding.imageIcon.setImageResource(R.drawable.weldevio_loading_failed_icon)
                binding.image.setImageResource(0)
                return Unit
            }
            15 -> {
                val activity = target as WeldevioFundHistoryActivity
                val loadStates = p0 as CombinedLoadStates
                // The spinner follows only the refresh state, so append loading never shows it.
                val isLoading = loadStates.refresh is LoadState.Loading
                activity.binding.swipeFundHistory.isRefreshing = isLoading
                // A refresh error is checked first, then an append error, and prepend errors are
                // not reported. The toast appears on every call whose states still hold an error.
                val error = (loadStates.refresh as? LoadState.Error) ?: (loadStates.append as? LoadState.Error)
                if (error != null) {
                    Toast.makeText(activity, "Failed to load data", Toast.LENGTH_SHORT).show()
                }
                return Unit
            }
            16 -> {
                val activity = target as SelectPhotoFirstUploadReminderActivity
                (p0 as View)
                // When the box is ticked, the flag is stored as true under "guide_shown_" followed
                // by the tutorial type, and apply writes it without blocking.
                val showMore = activity.binding.reminderCheckBox.isChecked
                if (showMore) {
                    val prefs = SessionStore.getInstance()
                    val key = activity.tutorialType
                    val editor = prefs.preferences.edit()
                    editor.putBoolean("guide_shown_$key", true)
                    editor.apply()
                }
                // The activity finishes with RESULT_OK and an empty intent whether or not the box
                // was ticked.
                activity.setResult(Activity.RESULT_OK, Intent())
                activity.finish()
                return Unit
            }
            // Ids 17 to 19 are membership tests that use equals, and the array case scans the
            // elements one by one.
            17 -> return (target as Array<Any?>).contains(p0)
            18 -> return (target as Collection<*>).contains(p0)
            19 -> return (target as List<*>).contains(p0)
            20 -> {
                val index = p0 as Int
                // Gives the same text as id 6, but reads the name through getElementName. An index
                // outside the elements throws.
                return "${(target as SerialDescriptorImpl).getElementName(index)}: ${target.getElementDescriptor(index).serialName}"
            }
            21 -> {
                val dialog = target as ReportDialog
                (p0 as View)
                // The listener gets the reason at selectedIndex before the dialog closes. An index
                // outside reasons throws and leaves the dialog open.
                dialog.listener.invoke(dialog.reasons.get(dialog.selectedIndex))
                dialog.dismiss()
                return Unit
            }
            // Appends each string passed in, duplicates included.
            22 -> { (target as ArrayList<String>).add(p0 as String); return Unit }
            23 -> {
                val dialog = target as ConfirmationDialog
                (p0 as View)
                // As in id 2, the confirm action runs before the dialog is dismissed.
                dialog.onConfirm.invoke()
                dialog.dismiss()
                return Unit
            }
            24 -> {
                val tripleSerializer = target as TripleSerializer<*, *, *>
                val builder = p0 as ClassSerialDescriptorBuilder
                // The elements are added in the order first, second, third, which gives them
                // indices 0, 1 and 2.
                builder.element(elementName = "first", descriptor = tripleSerializer.firstSerializer.descriptor)
                builder.element(elementName = "second", descriptor = tripleSerializer.secondSerializer.descriptor)
                builder.element(elementName = "third", descriptor = tripleSerializer.thirdSerializer.descriptor)
                return Unit
            }
            25 -> return libraryLambda(TypeReference::class.java, "asString\$lambda\$0", target as TypeReference, p0 as KTypeProjection)
            else -> {
                (target as View.OnClickListener).onClick(p0 as View)
                return Unit
            }
        }
    }
}

/** The Triple serializer's element serializers (its private aSerializer, bSerializer, cSerializer). */
private val TripleSerializer<*, *, *>.firstSerializer get() = libraryField(this, "aSerializer") as KSerializer<*>
/**
 * Each access repeats the libraryField lookup by name, and nothing is cached.
 */
private val TripleSerializer<*, *, *>.secondSerializer get() = libraryField(this, "bSerializer") as KSerializer<*>
private val TripleSerializer<*, *, *>.thirdSerializer get() = libraryField(this, "cSerializer") as KSerializer<*>
