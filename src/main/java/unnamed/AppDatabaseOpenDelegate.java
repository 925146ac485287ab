/*
 * Room open delegate for a version 3 database holding the single table generation_history. Room
 * calls createAllTables for a new file and dropAllTables for destructive recreation.
 * onValidateSchema compares the expected table layout with the one read from the connection.
 * onOpen hands the connection to the owning AppDatabase_Impl so it can track invalidations, and
 * onPreMigrate removes FTS sync triggers before migration steps run.
 */
package unnamed;

import androidx.room.RoomOpenDelegate;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;

import com.weldevio.gengerator.ui.generation.AppDatabase_Impl;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;

public final class AppDatabaseOpenDelegate extends RoomOpenDelegate {
    /**
     * The Room implementation whose invalidation tracker is initialised on each open.
     */
    public final AppDatabase_Impl database;

    public AppDatabaseOpenDelegate(AppDatabase_Impl database) {
        // The first hash string is the same literal that createAllTables writes into
        // room_master_table, so a schema change must update both together.
        super(3, "9863b6ac4a413600386eb1b4505dfc58", "6ff56841d21bb259f4ca96bb463170a9");
        this.database = database;
    }

    public void createAllTables(SQLiteConnection connection) {
        // getClass() throws NullPointerException on a null connection before any SQL runs; every
        // callback here opens with the same check.
        connection.getClass();
        // The declared columns must stay identical to the TableInfo built in onValidateSchema, or
        // validation of a freshly created database fails.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `generation_history` (`cost` TEXT NOT NULL, `createTimestamp` INTEGER NOT NULL, `jobType` INTEGER NOT NULL, `orderUid` TEXT NOT NULL, `params` TEXT NOT NULL, `result` TEXT, `status` INTEGER NOT NULL, `templateId` INTEGER NOT NULL, `templateParams` TEXT NOT NULL, PRIMARY KEY(`orderUid`))");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on fixed id 42 keeps one row, so running this again overwrites the
        // hash instead of adding a row.
        SQLite.execSQL(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '9863b6ac4a413600386eb1b4505dfc58')");
    }

    public void dropAllTables(SQLiteConnection connection) {
        connection.getClass();
        // Only generation_history is dropped, while room_master_table is kept.
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `generation_history`");
    }

    public void onCreate(SQLiteConnection connection) {
        connection.getClass();
    }

    public void onOpen(SQLiteConnection connection) {
        connection.getClass();
        AppDatabase_Impl database = this.database;
        // Runs on every open, after creation or migration, so the tracker is bound to the live
        // connection.
        database.initInvalidationTracker(connection);
    }

    public void onPostMigrate(SQLiteConnection connection) {
        connection.getClass();
    }

    public void onPreMigrate(SQLiteConnection connection) {
        connection.getClass();
        // Clears FTS sync triggers before migration statements alter tables.
        DBUtil.dropFtsSyncTriggers(connection);
    }

    public RoomOpenDelegate.ValidationResult onValidateSchema(SQLiteConnection connection) {
        connection.getClass();
        Map columns = new LinkedHashMap();
        columns.put("cost", new TableInfo.Column("cost", "TEXT", true, 0, null, 1));
        columns.put("createTimestamp", new TableInfo.Column("createTimestamp", "INTEGER", true, 0, null, 1));
        columns.put("jobType", new TableInfo.Column("jobType", "INTEGER", true, 0, null, 1));
        // orderUid is the only column with primary key position 1, matching PRIMARY
        // KEY(`orderUid`).
        columns.put("orderUid", new TableInfo.Column("orderUid", "TEXT", true, 1, null, 1));
        columns.put("params", new TableInfo.Column("params", "TEXT", true, 0, null, 1));
        // result is the only column not marked non-null, matching its CREATE definition without
        // NOT NULL.
        columns.put("result", new TableInfo.Column("result", "TEXT", false, 0, null, 1));
        columns.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, 1));
        columns.put("templateId", new TableInfo.Column("templateId", "INTEGER", true, 0, null, 1));
        columns.put("templateParams", new TableInfo.Column("templateParams", "TEXT", true, 0, null, 1));
        // The foreign-key and index sets are empty, as the CREATE statement declares none.
        TableInfo tableInfo = new TableInfo("generation_history", columns, new LinkedHashSet(), new LinkedHashSet());
        TableInfo existingInfo = TableInfo.Companion.read(connection, "generation_history");
        // Any difference in column name, type, nullability or primary key position makes this
        // false.
        if (tableInfo.equals(existingInfo)) {
            return new RoomOpenDelegate.ValidationResult(true, null);
        }
        // The failure message embeds both the expected and the found layout for diagnosis.
        return new RoomOpenDelegate.ValidationResult(false, "generation_history(com.weldevio.gengerator.net.response.HistoryItem).\n Expected:\n" + tableInfo + "\n Found:\n" + existingInfo);
    }
}
