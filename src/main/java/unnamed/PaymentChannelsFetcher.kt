package unnamed

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.update

internal class PaymentChannelsFetcher(private val _uiState: CheckoutViewModel) {

    suspend fun fetch() {
        RepositoryProvider.paymentRepository().getPaymentChannels()
            .onSuccess { resp ->
                if (resp.code == 1 && !resp.channels.isNullOrEmpty()) {
                    val dedicated = resp.channels.find { it.payType == 2 }
                    // The time value is in seconds; e.g. time 5 gives 5000 ms, and no payType 2
                    // channel or no time gives 3000 ms.
                    val interval = ((dedicated
                        ?.extraParams
                        ?.time
                        ?.toLong()) ?: 3) * 1000L
                    _uiState.uiState.update { it.copy(pendingPollingIntervalMs = interval) }

                    // Reports the channel count; failure reports -1, while code other than 1 or no
                    // channels reports nothing.
                    topic2("pcs", resp.channels.size.toString())

                    val payTypes = resp.channels.map { it.payType }.distinct()
                    // fetch does not return until coroutines started inside this scope finish.
                    coroutineScope {
                        FetchRechargeConfigs(payTypes, _uiState)
                    }
                }
            }
            .onFailure {
                topic2("pcs", "-1")
            }
    }
}
