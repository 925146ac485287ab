package unnamed

import androidx.paging.PagingSource
import androidx.paging.PagingState

import com.weldevio.gengerator.net.response.TransactionItem

class TransactionHistoryPagingSource : PagingSource<Int, TransactionItem>() {
    /**
     * Refresh restarts at the page nearest the anchor, taking its prevKey, else its nextKey.
     */
    override fun getRefreshKey(state: PagingState<Int, TransactionItem>): Int? = state.anchorPosition?.let { anchor ->
        state.closestPageToPosition(anchor)?.prevKey ?: state.closestPageToPosition(anchor)?.nextKey
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, TransactionItem> {
        // Pages are 1-based; a null key means the first load.
        val page = params.key ?: 1
        val pageSize = params.loadSize
        return try {
            val accountRepo = RepositoryProvider.accountRepository
            val result = accountRepo.getTransactionHistory(page, pageSize)
            if (result.isSuccess) {
                val items = result.getOrNull()?.data ?: emptyList()
                // prevKey is null, so paging only moves forward; a page shorter than pageSize ends
                // the list.
                LoadResult.Page(items, null, if (items.size < pageSize) null else page + 1)
            } else {
                LoadResult.Error(Exception(result.exceptionOrNull()?.message ?: "Unknown error"))
            }
        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }
}
