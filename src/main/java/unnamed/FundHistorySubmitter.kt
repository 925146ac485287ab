package unnamed

import androidx.paging.PagingData
import com.weldevio.gengerator.ui.WeldevioFundHistoryActivity

suspend fun submitFundHistory(activity: WeldevioFundHistoryActivity, data: PagingData<Any>) {
    val adapter = activity.getHistoryAdapter()
    // Suspends while this data is collected, until replaced or cancelled.
    adapter.submitData(data)
}
