/*
 * Loads the payment channels once. When the response has status 1 and a non-empty list, it stores
 * a polling interval in the view model's state, records the channel count, and passes the distinct
 * pay types to fetchRechargeConfigs. Any other status does nothing, and a failed call records -1.
 */
package unnamed

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.update

internal class PaymentChannelsFetcher(private val viewModel: CheckoutViewModel) {

    suspend fun fetch() {
        RepositoryProvider.paymentRepository().getPaymentChannels()
            .onSuccess { resp ->
                if (resp.status == 1 && !resp.data.isNullOrEmpty()) {
                    val dedicated = resp.data.find { it.payType == 2 }
                    // The payType 2 channel's time, read as seconds, or 3 when that channel or its
                    // time is absent. For example, time 5 becomes 5000 ms, and no value becomes
                    // 3000 ms.
                    val interval = ((dedicated
                        ?.extraParams
                        ?.time
                        ?.toLong()) ?: 3) * 1000L
                    viewModel.mutableState.update { it.copy(pendingPollingIntervalMs = interval) }

                    Analytics.record("pcs", resp.data.size.toString())

                    val payTypes = resp.data.map { it.payType }.distinct()
                    coroutineScope {
                        fetchRechargeConfigs(viewModel, payTypes)
                    }
                }
            }
            .onFailure {
                Analytics.record("pcs", "-1")
            }
    }
}
