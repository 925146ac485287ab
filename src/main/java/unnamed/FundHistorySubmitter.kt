/*
 * Passes a page stream of transaction items to the fund history activity's history adapter.
 */
package unnamed

import androidx.paging.PagingData
import com.weldevio.gengerator.net.response.TransactionItem
import com.weldevio.gengerator.ui.WeldevioFundHistoryActivity

suspend fun submitFundHistory(activity: WeldevioFundHistoryActivity, data: PagingData<TransactionItem>) {
    val adapter = activity.historyAdapter
    adapter.submitData(data)
}
