/*
 * Fills the local history table for a paged list from the remote generation history. A refresh
 * fetches in-progress items (status 1) and the first page of finished items (status 2), merges
 * them, and passes them to dao.refresh in one transaction. An append requests the next page of
 * finished items, numbered from the stored row count, and inserts it. Prepend never fetches. Any
 * thrown exception becomes MediatorResult.Error.
 */
package unnamed

import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType
import androidx.paging.PagingState
import androidx.paging.RemoteMediator
import androidx.room.withTransaction

import com.weldevio.gengerator.net.request.HistoryFilters
import com.weldevio.gengerator.net.response.HistoryItem
import com.weldevio.gengerator.ui.generation.AppDatabase

@OptIn(ExperimentalPagingApi::class)
class HistoryRemoteMediator(
    private val database: AppDatabase
) : RemoteMediator<Int, HistoryItem>() {

    internal val dao = database.historyDao()

    override suspend fun load(
        loadType: LoadType,
        state: PagingState<Int, HistoryItem>
    ): MediatorResult {
        return try {
            when (loadType) {
                LoadType.PREPEND -> {
                    // Nothing is loaded before the first item, so prepend reports its end at once,
                    // without a request.
                    MediatorResult.Success(true)
                }

                LoadType.REFRESH -> loadRefresh(state)

                LoadType.APPEND -> loadAppend(state)
            }
        } catch (e: Exception) {
            MediatorResult.Error(e)
        }
    }
    override suspend fun initialize(): InitializeAction {
        // Asks for a refresh on every start, even when rows are already stored.
        return InitializeAction.LAUNCH_INITIAL_REFRESH
    }

    private suspend fun loadRefresh(state: PagingState<Int, HistoryItem>): MediatorResult {
        // This request passes no page size or number, so the repository's defaults apply.
        val inProgressResult = RepositoryProvider.aiRepository().getGenerationHistory(
            filters = HistoryFilters(status = 1)
        )
        val completeResult = RepositoryProvider.aiRepository().getGenerationHistory(
            pageSize = state.config.pageSize,
            pageNum = 1,
            filters = HistoryFilters(status = 2)
        )

        // Only a failed request for finished items aborts the refresh; a failed in-progress
        // request just yields no in-progress rows.
        if(completeResult.isFailure){
            return MediatorResult.Error(
                completeResult.exceptionOrNull() ?: Exception("Failed to load generation history")
            )
        }
        val inProgress = inProgressResult.getOrNull()?.data ?: emptyList()
        val complete = completeResult.getOrNull()?.data ?: emptyList()
        // Completed items come first and win over in-progress items with the same order id
        val combined = LinkedHashMap<Any?, HistoryItem>().apply {
            complete.forEach { put(it.orderUid, it) }
            inProgress.forEach { putIfAbsent(it.orderUid, it) }
        }
            .values
            .toList()
        database.withTransaction {
            dao.refresh(combined)
        }
        // The end is judged from finished items alone: 12 finished items at page size 20 end
        // paging, however many are in progress.
        return MediatorResult.Success(endOfPaginationReached = complete.size < state.config.pageSize)
    }

    private suspend fun loadAppend(state: PagingState<Int, HistoryItem>): MediatorResult {
        // With no loaded items yet (the source from before the refresh's rows), a later hint asks again.
        if (state.lastItemOrNull() == null) return MediatorResult.Success(endOfPaginationReached = false)
        val count = dao.getHistoryCount()
        // The page comes from the stored finished rows: 45 of them at page size 20 requests page 3.
        val nextPage = count / state.config.pageSize + 1
        val result = RepositoryProvider.aiRepository().getGenerationHistory(
            pageSize = state.config.pageSize,
            pageNum = nextPage,
            filters = HistoryFilters(status = 2)
        )

        if(result.isFailure){
            return MediatorResult.Error(
                result.exceptionOrNull() ?: Exception("Failed to load generation history")
            )
        }

        val items = result.getOrNull()?.data ?: emptyList()

        database.withTransaction {
            dao.insertAll(items)
        }

        // A short page ends paging, and so does an empty one; a full page of 20 keeps appending.
        return MediatorResult.Success(endOfPaginationReached = items.size < state.config.pageSize)

    }

}
