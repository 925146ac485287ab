/*
 * Runs one of several screen actions for an AIGenActivity, chosen by the integer kind given at
 * construction. Dialogs hold instances and run them through invoke or onConfirm. Some kinds build
 * further ActivityAction instances as callbacks: kind 9 for a purchase dialog's dismissal, and
 * kinds 10 and 11 for the warning dialog's two buttons. The activity's dialog fields are the state
 * shared between the kinds.
 */
package unnamed

import android.content.Intent
import androidx.lifecycle.viewModelScope
import com.weldevio.gengerator.MainActivity
import com.weldevio.gengerator.ui.template.AIGenActivity
import kotlinx.coroutines.launch

class ActivityAction(
    val activity: AIGenActivity,
    val kind: Int
) : () -> Unit {

    /** ActionDialog's name for running it. */
    fun onConfirm() = invoke()

    /**
     * Each kind maps to one branch. Kinds 5 and 7 do the same thing, and so do kind 8 and the else
     * branch, so the same action can be wired in under either number.
     */
    override fun invoke() {
        when (kind) {
            0 ->
                activity.paramDialog = null
            // Only a logged-in session submits, and it does so inside viewModelScope, which is
            // cancelled when the view model is cleared. Otherwise the attempt is logged and the
            // login screen is shown.
            1 -> {
                Analytics.logEvent("tsm")
                val session = SessionStore.instance.session()
                if (session.isLoggedIn()) {
                    val viewModel = activity.viewModel
                    viewModel.viewModelScope.launch {
                        viewModel.submit(activity)
                    }
                } else {
                    Analytics.logEvent("tsprs", "1")
                    activity.showLogin()
                }
            }
            2 -> {
                activity.viewModel.selectImage(0)
                activity.pickSecondImageLauncher.launch("image/*")
            }
            3 -> {
                activity.viewModel.selectImage(1)
                activity.pickSecondImageLauncher.launch("image/*")
            }
            4 -> {
                activity.finish()
            }
            5 -> {
                Analytics.logEvent("pch", "2")
                val dialog = PurchaseDialogFragment()
                // When the purchase dialog closes, the login screen is shown through kind 9.
                dialog.onPurchaseDismissed =
                    ActivityAction(activity, 9)
                dialog.show(activity.supportFragmentManager, "PurchaseDialog")
            }
            6 -> {
                // The warning dialog is built once and cached on the activity, so later calls
                // reuse it. Its buttons run kinds 10 and 11.
                if (activity.warningDialog == null) {
                    val dialog = ActionDialog(
                        activity,
                        ActivityAction(activity, 10),
                        ActivityAction(activity, 11),
                        2
                    )
                    dialog.setOnDismissListener(DismissListener(activity, 6))
                    activity.warningDialog = dialog
                }
                // The showing check keeps repeated calls from opening the same dialog twice.
                if (!AIGenActivity.isDialogShowing(activity.warningDialog)) {
                    activity.warningDialog?.show();
                }
            }
            7 -> {
                Analytics.logEvent("pch", "2")
                val dialog = PurchaseDialogFragment()
                dialog.onPurchaseDismissed =
                    ActivityAction(activity, 9)
                dialog.show(activity.supportFragmentManager, "PurchaseDialog")
            }
            8 -> {
                Analytics.logEvent("tmrbk")
                // If orderId is null, the !! throws a NullPointerException before any navigation
                // happens.
                val orderId = activity.orderId!!
                val intent = Intent(activity, MainActivity::class.java)
                intent.putExtra("isLoadTask", true)
                intent.putExtra("orderId", orderId)
                // With CLEAR_TOP, any activities above an existing MainActivity in the task are
                // cleared, so that MainActivity receives the order instead of a second copy being
                // stacked.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                activity.startActivity(intent)
                activity.finish()
            }
            9 -> {
                activity.showLogin()
            }
            10 -> {
                activity.showGeneratingDialog()
            }
            else -> {
                Analytics.logEvent("tmrbk")
                val orderId = activity.orderId!!
                val intent = Intent(activity, MainActivity::class.java)
                intent.putExtra("isLoadTask", true)
                intent.putExtra("orderId", orderId)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                activity.startActivity(intent)
                activity.finish()
            }
        }
    }

}

/** The dialogs' confirm action (ActionDialog kind 0, StatusDialog's purchase): an ActivityAction. */
typealias ActionCallback = ActivityAction
