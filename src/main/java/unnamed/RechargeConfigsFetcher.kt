/*
 * Fetches recharge configs for payType, pairing the result with that payType.
 */
package unnamed

class RechargeConfigsFetcher(private val payType: Int) {
    suspend fun fetch() = payType to RepositoryProvider.paymentRepository().getRechargeConfigs(payType)
}
