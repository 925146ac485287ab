/*
 * Exposes paged generation history built from a Pager that pairs a remote mediator with the
 * repository's paging source, cached in viewModelScope so configuration changes reuse loaded
 * pages. processHistoryItems walks a batch under loadMutex, launching a save for status 2 and a
 * delete for status 3.
 */
package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.ExperimentalPagingApi
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import com.weldevio.gengerator.net.response.HistoryItem
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

@OptIn(ExperimentalPagingApi::class)
class HistoryViewModel(val repository: HistoryRepository) : ViewModel() {
    // 分页数据的 Flow，通过 Pager 获取
    val pagingData = Pager(
        config = PagingConfig(pageSize = 20, prefetchDistance = 3, enablePlaceholders = false),
        remoteMediator = HistoryRemoteMediator(repository.database),
        pagingSourceFactory = { repository.getPagingSource() }
    ).flow.cachedIn(viewModelScope)

    /**
     * Cancelled in onCleared; nothing in this class assigns it.
     */
    var job: Job? = null
    val pendingOrderUids = linkedSetOf<String>()
    val logTag = "HistoryViewModel"

    suspend fun processHistoryItems(items: List<HistoryItem>) {
        // The lock serialises batches only while the coroutines are launched; the launched saves
        // and deletes finish after it is released.
        loadMutex.withLock {
            items.forEach { item ->
                when (item.status) {
                    2 -> {
                        viewModelScope.launch {
                            SaveHistoryItemLambda(this@HistoryViewModel, item).execute()
                        }
                    }

                    3 -> {
                        // Deletion is launched on viewModelScope, so it is cancelled if the
                        // ViewModel is cleared first.
                        removeOrderItem(item.orderUid)
                    }

                    else -> {}
                }
            }

        }

    }

    fun removeOrderItem(orderUid: String) {
        viewModelScope.launch {
            repository.deleteHistoryItem(orderUid)
        }
    }

    override fun onCleared() {
        super.onCleared()
        job?.cancel()
    }

    /**
     * It is declared after processHistoryItems, but it is initialised during construction, before
     * any call can reach it.
     */
    val loadMutex = Mutex()

}
