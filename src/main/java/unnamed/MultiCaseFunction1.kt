@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package unnamed

import com.weldevio.gengerator.net.response.RechargeConfig

import android.graphics.drawable.Drawable
import android.graphics.drawable.StateListDrawable
import android.view.MenuItem
import androidx.credentials.CredentialManagerCallback
import androidx.credentials.playservices.controllers.identitycredentials.signalcredentialstate.SignalCredentialStateController
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Transformations
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavOptions
import androidx.navigation.Navigator
import androidx.navigation.fragment.FragmentNavigator
import androidx.room.support.AutoClosingRoomOpenHelper
import androidx.sqlite.db.SupportSQLiteDatabase
import com.google.android.gms.identitycredentials.SignalCredentialStateResponse
import com.weldevio.gengerator.net.response.ValueTable
import java.util.concurrent.Executor
import kotlin.jvm.internal.Ref

/**
 * 多处共用的单参数函数：[caseIndex] 决定执行哪一段逻辑，[first]、[second]、[third] 是各段捕获的值。
 */
class MultiCaseFunction1(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val caseIndex: Int
) : Function1<Any?, Any?> {
    override fun invoke(arg: Any?): Any? {
        // Each branch casts first, second, third and arg to the types it expects, and a mismatch
        // throws ClassCastException. Any index other than 0 to 6 takes the Transformations branch.
        when (caseIndex) {
            0 -> return AutoClosingRoomOpenHelper.AutoClosingSupportSQLiteDatabase.e(
                first as String,
                second as String,
                third as Array<Any?>,
                arg as SupportSQLiteDatabase
            )

            1 -> return FragmentNavigator.e(
                first as FragmentNavigator,
                second as Fragment,
                third as NavBackStackEntry,
                arg as LifecycleOwner
            )

            2 -> {
                val selector = first as StateListDrawable
                val checkedIcon = second as Drawable
                val item = third as MenuItem
                val iconTo = arg as Drawable
                // StateListDrawable uses the first entry that matches. The negated attribute
                // matches every unselected state.
                selector.addState(intArrayOf(android.R.attr.state_selected), checkedIcon)  // 选中
                selector.addState(intArrayOf(-android.R.attr.state_selected), iconTo)  // 未选中
                item.setIcon(selector)
                return Unit
            }

            3 -> return Navigator.b(
                first as Navigator<*>,
                second as NavOptions?,
                third as Navigator.Extras?,
                arg as NavBackStackEntry
            )

            // arg is passed as the middle argument and third goes last, not in capture order.
            4 -> return (first as PurchaseDialogFragment).bindPrices(
                second as List<RechargeConfig>?,
                arg as Int,
                third as List<RechargeConfig>?
            )

            5 -> return libraryLambda(SignalCredentialStateController::class.java, "invokePlayServices\$lambda\$0",
                first as Executor,
                second as SignalCredentialStateController,
                third as CredentialManagerCallback<*, *>,
                arg as SignalCredentialStateResponse
            )

            // The arg key chooses the index: two keys use first, two use second, and any other key
            // gives null.
            6 -> return (when (arg) {
                "jniuvhcfcddl", "hekemjnevvfs" -> first as Int?
                "rznhzyhqvxpz", "mecwfjqcukub" -> second as Int?
                else -> null
            })?.let { index ->
                val table = third as ValueTable
                // getOrNull gives null for an index out of range. A null list also gives null.
                when (arg) {
                    "jniuvhcfcddl", "hekemjnevvfs" -> table.models?.getOrNull(index)

                    "rznhzyhqvxpz", "mecwfjqcukub" -> table.durations?.getOrNull(index)

                    else -> null
                }
            }

            else -> return Transformations.a(
                first as Function1<Any?, Any?>,
                second as Ref.ObjectRef<Any?>,
                third as MediatorLiveData<Any?>,
                arg
            )
        }
    }
}
