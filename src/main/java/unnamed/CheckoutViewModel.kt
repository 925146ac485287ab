package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class CheckoutViewModel : ViewModel() {
    val mutableState = MutableStateFlow(PurchaseUiState(null, null, 3000L, 0.0))
    val state = mutableState.asStateFlow()
    val mutableEvents = MutableSharedFlow<PurchaseUiEvent>()
    val events = mutableEvents.asSharedFlow()

    init {
        // Fetching of payment channels starts when the view model is created and is cancelled with
        // viewModelScope.
        viewModelScope.launch(block = PaymentChannelsFetcher(this@CheckoutViewModel))
    }

    fun updateBalance() {
        val credit = OuterContentBinding.instance.account().credit()
        // compareAndSet fails if another thread replaced the state in the meantime. The copy is
        // then rebuilt from the fresh value, so no concurrent update is lost.
        while (true) {
            val current = mutableState.value
            if (mutableState.compareAndSet(current, current.copy(credit = credit))) break
        }
    }
}
