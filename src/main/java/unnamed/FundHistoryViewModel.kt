package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn

/** The credits history screen's view model: the server's transaction records, page by page. */
class FundHistoryViewModel : ViewModel() {
    // The first load asks for one page too, so page 2 starts right after it (no repeated rows).
    val historyFlow = Pager(PagingConfig(pageSize = PAGE_SIZE, initialLoadSize = PAGE_SIZE, enablePlaceholders = false)) {
        TransactionHistoryPagingSource()
    }.flow.cachedIn(viewModelScope)

    companion object {
        const val PAGE_SIZE = 20
    }
}
