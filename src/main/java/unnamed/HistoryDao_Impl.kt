package unnamed

import androidx.paging.PagingSource
import androidx.paging.PagingState
import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.weldevio.gengerator.net.response.HistoryItem
import javax.`annotation`.processing.Generated

@Generated(value = ["androidx.room.RoomProcessor"])
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class HistoryDao_Impl(
  @JvmField
  public val db: RoomDatabase,
) : HistoryDao {
  @JvmField
  public val converters: HistoryConverters = HistoryConverters()

  @JvmField
  public val historyInsertAdapter: GenerationHistoryInsertAdapter = GenerationHistoryInsertAdapter(this)

  private val historyDeleteAdapter: HistoryItemDeleteAdapter = HistoryItemDeleteAdapter()

  public override suspend fun refresh(items: List<HistoryItem>): Unit =
      performInTransactionSuspending(db) {
    super.refresh(items)
  }

  public override suspend fun insertAll(items: List<HistoryItem>): Unit = performSuspending(db,
      false, true) { _connection ->
    historyInsertAdapter.insert(_connection, items)
  }

  public override suspend fun insert(item: HistoryItem): Unit = performSuspending(db, false, true)
      { _connection ->
    historyInsertAdapter.insert(_connection, item)
  }

  public override suspend fun getHistoryCount(): Int {
    val _sql: String = "SELECT COUNT(*) FROM generation_history WHERE status = 2"
    return performSuspending(db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        if (_stmt.step()) _stmt.getLong(0).toInt() else 0
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun getByTargetKey(orderUid: String): HistoryItem? {
    val _sql: String = "SELECT * FROM generation_history WHERE orderUid = ?"
    return performSuspending(db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindText(1, orderUid)
        readItems(_stmt).firstOrNull()
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun delete(item: HistoryItem): Unit = performSuspending(db, false, true)
      { _connection ->
    historyDeleteAdapter.handle(_connection, item)
  }

  public override suspend fun deleteAll() {
    val _sql: String = "DELETE FROM generation_history"
    return performSuspending(db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun pagingSource(): PagingSource<Int, HistoryItem> =
      HistoryPagingSource(this)

  /**
   * Maps every row of an executed SELECT * on generation_history.
   */
  private fun readItems(_stmt: SQLiteStatement): List<HistoryItem> {
    val _columnIndexOfCost: Int = getColumnIndexOrThrow(_stmt, "cost")
    val _columnIndexOfCreateTimestamp: Int = getColumnIndexOrThrow(_stmt, "createTimestamp")
    val _columnIndexOfJobType: Int = getColumnIndexOrThrow(_stmt, "jobType")
    val _columnIndexOfOrderUid: Int = getColumnIndexOrThrow(_stmt, "orderUid")
    val _columnIndexOfParams: Int = getColumnIndexOrThrow(_stmt, "params")
    val _columnIndexOfResult: Int = getColumnIndexOrThrow(_stmt, "result")
    val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
    val _columnIndexOfTemplateId: Int = getColumnIndexOrThrow(_stmt, "templateId")
    val _columnIndexOfTemplateParams: Int = getColumnIndexOrThrow(_stmt, "templateParams")
    val _result: MutableList<HistoryItem> = mutableListOf()
    while (_stmt.step()) {
      val _tmpResult: String? = if (_stmt.isNull(_columnIndexOfResult)) null else
          _stmt.getText(_columnIndexOfResult)
      _result.add(HistoryItem(
        cost = _stmt.getText(_columnIndexOfCost),
        createTimestamp = _stmt.getLong(_columnIndexOfCreateTimestamp),
        jobType = _stmt.getLong(_columnIndexOfJobType).toInt(),
        orderUid = _stmt.getText(_columnIndexOfOrderUid),
        params = converters.toParams(_stmt.getText(_columnIndexOfParams)),
        result = converters.toResult(_tmpResult),
        status = _stmt.getLong(_columnIndexOfStatus).toInt(),
        templateId = _stmt.getLong(_columnIndexOfTemplateId).toInt(),
        templateParams = converters.toTemplateParams(_stmt.getText(_columnIndexOfTemplateParams))
      ))
    }
    return _result
  }

  /**
   * LIMIT/OFFSET pages over pagingSource's query; any write to the table invalidates it.
   */
  private class HistoryPagingSource(
    private val dao: HistoryDao_Impl,
  ) : PagingSource<Int, HistoryItem>() {
    private val observer = object : InvalidationTracker.Observer(arrayOf("generation_history")) {
      override fun onInvalidated(tables: Set<String>) {
        invalidate()
      }
    }

    @Volatile
    private var registered = false

    init {
      registerInvalidatedCallback { dao.db.invalidationTracker.removeObserver(observer) }
    }

    override fun getRefreshKey(state: PagingState<Int, HistoryItem>): Int? =
        state.anchorPosition?.let { maxOf(0, it - state.config.initialLoadSize / 2) }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, HistoryItem> {
      if (!registered) {
        registered = true
        dao.db.invalidationTracker.addWeakObserver(observer)
      }
      // A prepend key is the offset its page ends at; the other keys are where a page starts.
      val offset = if (params is LoadParams.Prepend) maxOf(0, params.key - params.loadSize) else
          params.key ?: 0
      val limit = if (params is LoadParams.Prepend) params.key - offset else params.loadSize
      val _sql: String =
          "SELECT * FROM generation_history ORDER BY CASE WHEN status = 2 THEN 1 ELSE 0 END, createTimestamp DESC LIMIT ? OFFSET ?"
      val items = performSuspending(dao.db, true, false) { _connection: SQLiteConnection ->
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
          _stmt.bindLong(1, limit.toLong())
          _stmt.bindLong(2, offset.toLong())
          dao.readItems(_stmt)
        } finally {
          _stmt.close()
        }
      }
      if (invalid) return LoadResult.Invalid()
      return LoadResult.Page(
        data = items,
        prevKey = if (offset == 0) null else offset,
        nextKey = if (items.size < limit) null else offset + items.size,
      )
    }
  }
}
