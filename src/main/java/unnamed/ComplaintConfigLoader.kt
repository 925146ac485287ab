/*
 * Fetches the complaint configuration and, when the status is 1, puts its complaint types into the
 * view model's state; a failure, null response or other status changes nothing.
 */
package unnamed

import com.weldevio.gengerator.net.response.ComplaintConfigResponse
import com.weldevio.gengerator.net.response.ComplaintType
import com.weldevio.gengerator.net.repository.CustomerServiceRepository

class ComplaintConfigLoader(private val viewModel: StateViewModel) {

    suspend fun load() {
        val customerServiceRepository: CustomerServiceRepository = RepositoryProvider.customerServiceRepository()
        val result = customerServiceRepository.getComplaintConfig()
        val response: ComplaintConfigResponse? = result.getOrNull()
        if (response != null) {
            // The first component is the list of types, and the middle one is ignored.
            val (complaintConfig, _, status) = response
            if (status == 1) {
                val complaintTypes: List<ComplaintType> = complaintConfig
                val mutableState = viewModel.mutableState
                // The copy is retried until compareAndSet succeeds, so a concurrent change to
                // other fields is kept.
                while (true) {
                    val uiState = mutableState.value
                    val newState = uiState.copy(complaintTypes = complaintTypes)
                    if (mutableState.compareAndSet(uiState, newState)) {
                        break
                    }
                }
            }
        }
    }
}
