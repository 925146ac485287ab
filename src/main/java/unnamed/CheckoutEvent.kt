package unnamed

import com.weldevio.gengerator.net.response.InitPaymentData

/**
 * The one event type of CheckoutViewModel: what the purchase dialog and the hosting screen are
 * told while a purchase runs. ShowErrorMessage and UpPurchaseDialogStatus (1 paying, 2 verifying,
 * 3 failed) are its other kinds.
 */
abstract class CheckoutEvent

/** The purchase has ended: true when it was paid, false when it failed or was dropped. */
data class LoadingEvent(val isLoading: Boolean) : CheckoutEvent()

/** A web checkout order was created: its page is to be opened. */
data class ExecutePayment(val url: String, val data: InitPaymentData) : CheckoutEvent()
