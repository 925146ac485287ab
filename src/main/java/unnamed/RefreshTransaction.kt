/*
 * Replaces all cached history rows with the given items, deleting first and then inserting.
 */
package unnamed

import com.weldevio.gengerator.net.response.HistoryItem

suspend fun HistoryRemoteMediator.refreshTransaction(items: List<HistoryItem>) {
    dao.deleteAll()
    dao.insertAll(items)
}
