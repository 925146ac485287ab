package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn

class ChatMessagesViewModel : ViewModel() {

    /**
     * Pages hold 20 items, the first one too (the server pages by number, so a larger first load
     * would repeat rows), and the next page loads within 2 items of the edge. cachedIn keeps
     * loaded pages for viewModelScope's lifetime.
     */
    val pagingFlow = Pager(
        config = PagingConfig(
            pageSize = 20,
            initialLoadSize = 20,
            prefetchDistance = 2,
            enablePlaceholders = false
        ),
        pagingSourceFactory = { ChatHistoryPagingSource() }
    ).flow.cachedIn(viewModelScope)

    /** Marks the conversation read on the server (markChatRead), which clears the unread count. */
    suspend fun markChatRead() {
        RepositoryProvider.provideCustomerService().markChatRead()
    }


}
