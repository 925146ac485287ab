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
        val data = resp.data
        val code = resp.status

        // Only status 1 counts as success; anything else leaves state unchanged.
        if (code != 1) return

        viewModel.mutableState.update {
            // Cooldown is flagged only when status is 0; a complaint can be made only at status 1.
            it.copy(
                isCheckCooldown = data.status == 0,
                feedbackEnabled = data.status == 1,
                complaintStatus = data
            )
        }
    }
}
