package unnamed

import kotlinx.coroutines.flow.update

class ComplaintStatusLoader(
    private val viewModel: StateViewModel,
    private val orderId: String
) {
    suspend fun load() {
        val result = RepositoryProvider.customerServiceRepository().getComplaintStatus(orderId)
        if (!result.isSuccess) return

        val response = result.getOrNull() ?: return
        val data = response.data
        val status = response.status

        // Only status 1 counts as success; anything else leaves state unchanged.
        if (status != 1) return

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
