/*
 * Routes a click from the purchase dialog to one of three actions, chosen by the clickCase given
 * to the constructor. With a logged-in session, case 0 opens the fund-history screen with id -1.
 * Case 1 and every other value start a purchase for the amount selected in the dialog's adapter,
 * passing 0 or 1 as the first argument. With no logged-in session, every case only invokes the
 * dialog's onPurchaseDismissed callback. Because the class is a (View) -> Unit, an instance can
 * stand wherever a click lambda is expected.
 */
package unnamed

import android.content.Intent
import android.view.View
import android.widget.Toast
import androidx.lifecycle.viewModelScope
import com.weldevio.gengerator.R
import com.weldevio.gengerator.ui.WeldevioFundHistoryActivity
import kotlinx.coroutines.launch

class DialogClickHandler(
    private val dialog: PurchaseDialogFragment,
    private val clickCase: Int
) : (View) -> Unit {

    override fun invoke(view: View) {
        when (clickCase) {
            0 -> {
                if (SessionStore.appSession.isLoggedIn()) {
                    val context = dialog.requireContext()
                    val intent = Intent(context, WeldevioFundHistoryActivity::class.java)
                    intent.putExtra("id", -1)
                    context.startActivity(intent)
                } else {
                    // If no callback is set, a logged-out click does nothing at all.
                    dialog.onPurchaseDismissed?.invoke()
                }
            }

            1 -> {
                if (SessionStore.appSession.isLoggedIn()) {
                    // A selectedIndex of -1 means no amount is picked, and takeIf turns it into
                    // null so the toast branch runs instead. For example, selectedIndex 2 leads to
                    // purchase(0, 2, activity).
                    dialog.purchaseAmountAdapter.selectedIndex.takeIf { it != -1 }?.let { selected ->
                        dialog.updateProcessingState(true, false)
                        val viewModel = dialog.viewModel
                        // The activity is captured before the launch, so requireActivity throws at
                        // click time if the fragment is detached, not inside the coroutine.
                        val activity = dialog.requireActivity()
                        // The purchase runs in the view model's scope, so its lifetime follows the
                        // view model and not the dialog's view.
                        viewModel.viewModelScope.launch {
                            viewModel.purchase(0, selected, activity)
                        }
                    } ?: run {
                        Toast.makeText(
                            dialog.requireContext(),
                            R.string.select_amount_first,
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                } else {
                    dialog.onPurchaseDismissed?.invoke()
                }
            }

            else -> {
                if (SessionStore.appSession.isLoggedIn()) {
                    // This matches case 1, except that purchase gets 1 as its first argument, for
                    // example purchase(1, 0, activity) when the first amount is selected.
                    dialog.purchaseAmountAdapter.selectedIndex.takeIf { it != -1 }?.let { selected ->
                        dialog.updateProcessingState(true, false)
                        val viewModel = dialog.viewModel
                        val activity = dialog.requireActivity()
                        viewModel.viewModelScope.launch {
                            viewModel.purchase(1, selected, activity)
                        }
                    } ?: run {
                        Toast.makeText(
                            dialog.requireContext(),
                            R.string.select_amount_first,
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                } else {
                    dialog.onPurchaseDismissed?.invoke()
                }
            }
        }
    }
}
