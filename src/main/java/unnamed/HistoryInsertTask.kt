/*
 * Inserts the held history items through the mediator's DAO in one insertAll call.
 */
package unnamed

import com.weldevio.gengerator.net.response.HistoryItem

class HistoryInsertTask(
    private val mediator: HistoryRemoteMediator,
    private val items: List<HistoryItem>
) {

    suspend operator fun invoke() {
        mediator.dao.insertAll(items)
    }
}
