package unnamed

import androidx.paging.PagingSource
import androidx.paging.PagingState

import com.weldevio.gengerator.net.response.TransactionItem

class TransactionHistoryPagingSource : PagingSource<Int, TransactionItem>() {
    /**
     * Refresh restarts at the page nearest the anchor: its prevKey + 1, else its nextKey - 1.
     */
    override fun getRefreshKey(state: PagingState<Int, TransactionItem>): Int? = state.anchorPosition?.let { anchor ->
        state.closestPageToPosition(anchor)?.prevKey?.plus(1) ?: state.closestPageToPosition(anchor)?.nextKey?.minus(1)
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
                // A page after the first has the one before it, so a refresh from there still reaches
                // the top; a page shorter than pageSize ends the list.
                LoadResult.Page(items, if (page == 1) null else page - 1, if (items.size < pageSize) null else page + 1)
            } else {
                LoadResult.Error(Exception(result.exceptionOrNull()?.message ?: "Unknown error"))
            }
        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }
}
