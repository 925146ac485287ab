package unnamed

import com.weldevio.gengerator.ui.generation.AppDatabase

class HistoryItemDeleter(
    private val database: AppDatabase
) {
    private val dao:HistoryDao = database.historyDao()
    suspend fun deleteHistoryItem(targetKey: String) {
        val history = dao.getByTargetKey(targetKey)

        // No row for the key means nothing is deleted and no error is raised.
        history?.let {
            dao.delete(it)
        }

    }
}
