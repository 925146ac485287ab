package unnamed

import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.weldevio.gengerator.net.response.HistoryItem

/**
 * The generation_history table: one row per order, keyed on orderUid. HistoryDao_Impl is its
 * Room implementation, written by hand like AppDatabase_Impl.
 */
@Dao
interface HistoryDao {
    /**
     * Replaces every row with items in one transaction.
     */
    @Transaction
    suspend fun refresh(items: List<HistoryItem>) {
        deleteAll()
        insertAll(items)
    }

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(items: List<HistoryItem>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(item: HistoryItem)

    /**
     * Counts the finished rows, the ones the server pages through.
     */
    @Query("SELECT COUNT(*) FROM generation_history WHERE status = 2")
    suspend fun getHistoryCount(): Int

    @Query("SELECT * FROM generation_history WHERE orderUid = :orderUid")
    suspend fun getByTargetKey(orderUid: String): HistoryItem?

    @Delete
    suspend fun delete(item: HistoryItem)

    @Query("DELETE FROM generation_history")
    suspend fun deleteAll()

    /**
     * Items still in progress first, then the rest newest first.
     */
    @Query("SELECT * FROM generation_history ORDER BY CASE WHEN status = 2 THEN 1 ELSE 0 END, createTimestamp DESC")
    fun pagingSource(): PagingSource<Int, HistoryItem>
}
