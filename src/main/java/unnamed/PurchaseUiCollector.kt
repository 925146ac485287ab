/*
 * Collects one of two flows for the purchase dialog, chosen by mode. For UI state, it rebuilds the
 * price grid, toggles the no-prices, Google and Stripe sections, and refreshes the balance text.
 * For checkout events, it toggles processing, opens the web activity through the dialog's
 * launcher, shows error toasts, or shows progress text. Every branch writes into the dialog's
 * views, so emission must happen on the main thread.
 */
package unnamed

import android.content.Intent
import android.view.View
import android.widget.Toast
import androidx.recyclerview.widget.GridLayoutManager
import com.weldevio.gengerator.R
import com.weldevio.gengerator.ui.WeldevioWebActivity
import kotlinx.coroutines.flow.FlowCollector

internal class PurchaseUiCollector(
    private val source: PurchaseDialogFragment,
    // 0 collects the UI state, any other value the purchase events
    private val mode: Int
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (mode) {
            0 -> {
                // Any value that is not a PurchaseUiState throws ClassCastException here, so mode
                // 0 must only be paired with the state flow.
                val state = value as PurchaseUiState
                val googlePrices = state.googleData
                val stripePrices = state.stripeData
                val newBalance   = state.balance

                // Google prices win whenever they are non-empty; Stripe prices are used
                // otherwise.
                val activePrices = googlePrices?.takeIf { it.isNotEmpty() } ?: stripePrices
                // When Google prices are null or empty and Stripe prices are null, the grid and
                // section visibility keep their previous values. Only the balance below is
                // updated.
                if (activePrices != null) {
                    // A new adapter is built on every state emission. Its click callback hands the
                    // dialog the tapped item and position along with both lists.
                    source.purchaseAmountAdapter = PurchaseAmountAdapter(activePrices) { item, position ->
                        source.onPriceSelected(item, position, googlePrices, stripePrices)
                    }
                    source.purchaseAmountAdapter.selectedIndex = state.selectedPrice
                    source.binding.rvPrices.layoutManager = GridLayoutManager(source.requireContext(), 3)
                    source.binding.rvPrices.adapter        = source.purchaseAmountAdapter

                    val hasGoogle = !googlePrices.isNullOrEmpty()
                    val hasStripe = !stripePrices.isNullOrEmpty()
                    // For example, with Google empty and Stripe holding items, the Stripe list is
                    // active, the no-prices view is gone, googleGroup is gone and stripeGroup is
                    // visible.
                    source.binding.noPricesView.visibility =
                        if (hasGoogle || hasStripe) View.GONE else View.VISIBLE
                    source.binding.googleGroup.visibility = if (hasGoogle) View.VISIBLE else View.GONE
                    source.binding.stripeGroup.visibility = if (hasStripe) View.VISIBLE else View.GONE

                    // google first, stripe second
                    source.bindPrices(googlePrices, state.selectedPrice, stripePrices)
                }

                source.binding.balanceValue.text = ViewExtensions.formatAmount(newBalance.toLong())
                // The singular label shows only when the balance is zero or negative.
                source.binding.balanceLabel.text = if (newBalance > 0) "Credits:" else "Credit:"
            }
            else -> {
                // Any value other than an CheckoutEvent throws ClassCastException; event types not
                // listed here are ignored.
                when (val event = value as CheckoutEvent) {
                    is LoadingEvent -> source.updateProcessingState(false, event.isLoading)
                    is ExecutePayment -> {
                        val intent = Intent(source.requireContext(), WeldevioWebActivity::class.java)
                        intent.putExtra("url", event.url)
                        intent.putExtra("orderId", event.data.tradeNo)
                        // If the launcher is null, no intent is launched and no other feedback is
                        // given.
                        source.purchaseLauncher?.launch(intent)
                    }
                    is ShowErrorMessage -> {
                        Toast.makeText(source.requireContext(), event.message, Toast.LENGTH_SHORT).show()
                        source.updateProcessingState(false, false)
                    }
                    is UpPurchaseDialogStatus -> when (event.status) {
                        1 -> source.showProgress("Payment is in progress.")
                        2 -> source.showProgress(source.getString(R.string.verifying_purchase))
                        3 -> source.updateProcessingState(false, false)
                    }
                }
            }
        }
    }
}
