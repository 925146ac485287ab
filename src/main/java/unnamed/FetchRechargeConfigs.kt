/*
 * Fetches recharge configurations for several pay types in parallel and stores usable
 * deposit-amount lists in the checkout state. Each pay type gets its own async child of the
 * receiving scope. runCatching captures each failure, so a failed request does not throw out of
 * awaitAll and does not cancel the others. The results are then handled in payTypes order. Only
 * pay types 0 and 2 write to the state, and each type records one "pps" analytics value.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.flow.update

internal suspend fun CoroutineScope.fetchRechargeConfigs(
    checkout: CheckoutViewModel,
    payTypes: List<Int>
) {
    // awaitAll keeps the input order, so each result pair lines up with its pay type.
    val results = payTypes.map { payType ->
        async {
            // Make the API call
            payType to runCatching {
                RepositoryProvider.paymentRepository().getRechargeConfigs(payType).getOrThrow()
            }
        }
    }.awaitAll()

    results.forEach { (payType, result) ->
        if (result.isSuccess) {
            val response = result.getOrNull()
            // Use the deposit amounts only when the status is 1 and the list is not empty
            val coins = response?.takeIf { it.status == 1 }
                ?.data
                ?.depositAmountList
                ?.takeIf { it.isNotEmpty() }

            // A pay type other than 0 or 2 changes no state but still records its list size. For
            // example, three amounts for pay type 2 replace stripeData and record "3".
            coins?.let {
                when (payType) {
                    0 -> {
                        // The current state object is kept when the stored list already equals the
                        // new one.
                        checkout.mutableState.update { state ->
                            if (state.googleData == it) state else state.copy(googleData = it)
                        }
                    }

                    2 -> {
                        checkout.mutableState.update { state ->
                            if (state.stripeData == it) state else state.copy(stripeData = it)
                        }
                    }
                }
                Analytics.record("pps", it.size.toString())
            } ?: Analytics.record("pps", "-1")
        }

        // A failed fetch records "-1" only here. A success records once in the block above, so
        // each pay type records exactly once.
        result.exceptionOrNull()?.let {
            Analytics.record("pps", "-1")
        }
    }
}
