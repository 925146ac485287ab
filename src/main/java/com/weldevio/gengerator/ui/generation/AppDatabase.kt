/*
 * Declares the Room database that stores HistoryItem rows, using HistoryConverters for column
 * types, and hands out one shared instance that is built on the first request.
 */
package com.weldevio.gengerator.ui.generation

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.weldevio.gengerator.net.response.HistoryItem
import unnamed.HistoryConverters
import unnamed.HistoryDao

@Database(
    entities = [HistoryItem::class],
    version = 3,
    exportSchema = false
)
@TypeConverters(HistoryConverters::class)
abstract class AppDatabase : RoomDatabase() {
    abstract fun historyDao(): HistoryDao
    companion object {
        @Volatile
        private var instance: AppDatabase? = null

        fun getDatabase(ctx: Context): AppDatabase {
            // Double-checked locking: the outer check skips the lock once the database exists, and
            // the inner check stops two threads that both saw null from each building a database.
            if (instance == null) {
                synchronized(this) {
                    if (instance == null) {
                        instance = Room.databaseBuilder(
                            ctx.applicationContext,
                            AppDatabase::class.java,
                            "weldevio_gengerator.db"
                        ).build()
                    }
                }
            }
            return instance!!
        }
    }
}
