package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class CheckoutViewModel : ViewModel() {
    val mutableState = MutableStateFlow(PurchaseUiState(null, null, 3000L, 0.0))
    val state = mutableState.asStateFlow()
    val mutableEvents = MutableSharedFlow<ErrorEvent>()
    val events = mutableEvents.asSharedFlow()

    /** Emits once per finished purchase, so the host screen reloads the account. */
    val purchaseSuccessFlow = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    init {
        // Fetching of payment channels starts when the view model is created and is cancelled with
        // viewModelScope.
        viewModelScope.launch { PaymentChannelsFetcher(this@CheckoutViewModel).fetch() }
    }

    fun updateBalance() {
        val credit = AppContainer2.instance.account().credit().toDouble()
        // compareAndSet fails if another thread replaced the state in the meantime. The copy is
        // then rebuilt from the fresh value, so no concurrent update is lost.
        while (true) {
            val current = mutableState.value
            if (mutableState.compareAndSet(current, current.copy(balance = credit))) break
        }
    }

    /** Called when the dialog opens: no purchase is running yet and the balance is the stored one. */
    fun initialize() {
        resetState()
        updateBalance()
    }

    fun refresh() = updateBalance()

    suspend fun getPaymentChannels() = PaymentChannelsFetcher(this).fetch()

    suspend fun verifyPayments() = VerifyPaymentsLambda2(this).verify()

    fun resetState() {
        mutableState.update { it.copy(isProcessing = false, checkoutSuccess = false) }
    }

    fun onPurchaseFinished() {
        updateBalance()
        purchaseSuccessFlow.tryEmit(Unit)
    }
}
