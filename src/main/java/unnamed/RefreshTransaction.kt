package unnamed

import androidx.room.util.DBUtil
import com.weldevio.gengerator.net.response.HistoryItem

suspend fun HistoryRemoteMediator.refreshTransaction(items: List<HistoryItem>) {
    // These are two transactions: the first finishes before the second writes items.
    DBUtil.performSuspending(dao.db, false, true, RoomTransaction(20))
    DBUtil.performSuspending(dao.db, false, true, DispatchLambda(14, dao, items))
}
