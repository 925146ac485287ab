/*
 * Wraps the history DAO taken from the given database. It inserts items, deletes one entry by
 * target key or deletes all, and exposes a paging source for list display.
 */
package unnamed

import androidx.paging.PagingSource
import com.weldevio.gengerator.net.response.HistoryItem
import com.weldevio.gengerator.ui.generation.AppDatabase

class HistoryRepository(
    val database: AppDatabase
) {
    private val dao:HistoryDao = database.historyDao()
    /**
     * Looks the entry up first, so an unknown key does nothing.
     */
    suspend fun deleteHistoryItem(targetKey: String) {
        val history = dao.getByTargetKey(targetKey)

        history?.let {
            dao.delete(it)
        }

    }

    fun getPagingSource(): PagingSource<Int, HistoryItem> = dao.pagingSource()

    suspend fun saveHistoryItem(item: HistoryItem) = dao.insert(item)

    suspend fun deleteAll() = dao.deleteAll()
}
