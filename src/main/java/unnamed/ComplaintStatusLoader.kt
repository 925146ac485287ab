package unnamed

import kotlinx.coroutines.flow.update

class ComplaintStatusLoader(
    private val viewModel: StateViewModel,
    private val orderId: String
) {
    suspend fun load() {
        val r = RepositoryProvider.customerServiceRepository().getComplaintStatus(orderId)
        if (!r.isSuccess) return

        val resp = r.getOrNull() ?: return
        val data = resp.complaintData
        val code = resp.errorCode

        // Only errorCode 1 counts as success; anything else leaves state unchanged.
        if (code != 1) return

        viewModel.state.update {
            // Cooldown is flagged only when status is 0.
            it.copy(
                isCheckCooldown = data.status == 0,
                complaintStatus = data
            )
        }
    }
}
