package unnamed

import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import com.google.android.datatransport.runtime.TransportContext
import com.google.android.datatransport.runtime.firebase.transport.ClientMetrics
import com.google.android.datatransport.runtime.firebase.transport.GlobalMetrics
import com.google.android.datatransport.runtime.firebase.transport.LogSourceMetrics
import com.google.android.datatransport.runtime.firebase.transport.TimeWindow
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore
import com.google.android.datatransport.runtime.time.Clock

/**
 * The transport runtime's SQLite event store ([eventStore]) with the parts of it that the store
 * bodies of SwitchingCallback use: its database, wall clock, clean-up age, transactions and cursor
 * reads.
 */
class LogEventDatabase(val eventStore: SQLiteEventStore) {
    val clock: Clock get() = libraryField(eventStore, "wallClock") as Clock

    val config: Config get() = Config(libraryField(eventStore, "config")!!)

    fun getDatabase(): SQLiteDatabase = libraryMethod("getDb", eventStore) as SQLiteDatabase

    /** Runs work on the database in one transaction, committed only when work returns. */
    fun inTransaction(work: (SQLiteDatabase) -> Any?): Any? {
        val db = getDatabase()
        db.beginTransaction()
        try {
            val result = work(db)
            db.setTransactionSuccessful()
            return result
        } finally {
            db.endTransaction()
        }
    }

    /** The store's settings. */
    class Config(private val config: Any) {
        /** Events older than this are removed by a clean-up. */
        val cleanUpAgeMs: Long get() = libraryMethod("getEventCleanUpAge", config) as Long
    }

    /** Records the events older than [cutoff] as dropped and deletes them; returns the count. */
    class CleanUpTask(private val store: LogEventDatabase, private val cutoff: Long) : (SQLiteDatabase) -> Any? {
        override fun invoke(db: SQLiteDatabase): Any? =
            libraryMethod("lambda\$cleanUp\$12", store.eventStore, cutoff, db)
    }

    /**
     * Reads the dropped-event counts (rows of log_source, reason, events_dropped_count) into
     * [map] and builds the client metrics from them and [holder]'s window, log source list,
     * global metrics and namespace. [kind] 7 is that read.
     */
    class CursorCallback(
        private val store: LogEventDatabase,
        private val map: MutableMap<Any, Any>,
        private val holder: DataHolder,
        private val kind: Int,
    ) : (Cursor) -> Any? {
        @Suppress("UNCHECKED_CAST")
        override fun invoke(cursor: Cursor): Any? {
            val builder = ClientMetrics.newBuilder()
                .setWindow(holder.window as TimeWindow?)
                .setLogSourceMetricsList(holder.payload as List<LogSourceMetrics>?)
                .setGlobalMetrics(holder.handler as GlobalMetrics?)
                .setAppNamespace(holder.label)
            return libraryMethod("lambda\$loadClientMetrics\$19", store.eventStore, map, builder, cursor)
        }
    }

    /** Reads the transport contexts (rows of _id, backend_name, priority, extras) into a list. */
    class AppFunctions : (Cursor) -> Any? {
        override fun invoke(cursor: Cursor): Any? =
            libraryLambda(SQLiteEventStore::class.java, "lambda\$loadActiveContexts\$9", cursor)
    }

    companion object {
        /** Reads cursor with read and closes it, also when read throws. */
        fun readCursor(cursor: Cursor, read: (Cursor) -> Any?): Any? = cursor.use(read)
    }
}

/** The uploader's event store. */
val Uploader.eventStore: LogEventDatabase
    get() = LogEventDatabase(libraryField(this, "eventStore") as SQLiteEventStore)

/** Schedules an upload of [context]'s events, as attempt [attemptNumber]. */
fun WorkScheduler.upload(context: TransportContext, attemptNumber: Int, force: Boolean) =
    schedule(context, attemptNumber, force)
