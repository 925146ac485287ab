package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn

class ChatMessagesViewModel : ViewModel() {

    /**
     * Pages hold 20 items, and the next page loads within 2 items of the edge. cachedIn keeps
     * loaded pages for viewModelScope's lifetime.
     */
    val pagingFlow = Pager(
        config = PagingConfig(
            pageSize = 20,
            prefetchDistance = 2,
            enablePlaceholders = false
        ),
        pagingSourceFactory = { ChatMessagesPagingSource() }
    ).flow.cachedIn(viewModelScope)

    suspend fun markChatRead() {
        RepositoryProvider.provideCustomerService().markChatRead()
    }


}
