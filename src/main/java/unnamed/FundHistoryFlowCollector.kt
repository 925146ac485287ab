/*
 * Passes each value of the fund history view model's history flow to submitFundHistory together
 * with the activity.
 */
package unnamed

import com.weldevio.gengerator.ui.WeldevioFundHistoryActivity
import kotlinx.coroutines.flow.collectLatest

class FundHistoryFlowCollector(private val activity: WeldevioFundHistoryActivity) {
    suspend fun collect() {
        val flow = activity.fundHistoryViewModel.historyFlow
        // collectLatest cancels a submit still running when a newer history value arrives, so only
        // the latest value is fully handled.
        flow.collectLatest {
            submitFundHistory(activity, it)
        }
    }
}
