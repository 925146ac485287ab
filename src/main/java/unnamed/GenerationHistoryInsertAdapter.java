package unnamed;

import androidx.room.EntityInsertAdapter;
import androidx.sqlite.SQLiteStatement;

import com.google.gson.Gson;
import com.weldevio.gengerator.net.response.HistoryItem;
import com.weldevio.gengerator.net.response.HistoryParams;
import com.weldevio.gengerator.net.response.HistoryTemplateParams;
import com.weldevio.gengerator.net.response.TaskResult;

import java.util.List;

/**
 * Binds a HistoryItem into an insert on generation_history. Nested objects are stored as JSON text
 * produced by the DAO's Gson.
 */
public final class GenerationHistoryInsertAdapter extends EntityInsertAdapter<HistoryItem> {
    public final HistoryDao_Impl database;

    public GenerationHistoryInsertAdapter(HistoryDao_Impl historyDao) {
        this.database = historyDao;
    }

    @Override // androidx.room.EntityInsertAdapter
    public final void bind(SQLiteStatement sQLiteStatement, HistoryItem historyItem) {
        // Bind indexes 1 to 9 follow the column order in createQuery; changing one requires
        // changing the other.
        sQLiteStatement.bindText(1, historyItem.getCost());
        sQLiteStatement.bindLong(2, historyItem.getCreateTimestamp());
        sQLiteStatement.bindLong(3, historyItem.getJobType());
        sQLiteStatement.bindText(4, historyItem.getOrderUid());
        HistoryConverters converters = this.database.converters;
        HistoryParams params = historyItem.getParams();
        // Fails fast with NullPointerException if the DAO has no converters.
        converters.getClass();
        // Gson writes the text "null" for a null params object.
        String json = ((Gson) converters.gson).toJson(params);
        sQLiteStatement.bindText(5, json);
        List<TaskResult> result = historyItem.getResult();
        String json2 = ((Gson) converters.gson).toJson(result);
        sQLiteStatement.bindText(6, json2);
        sQLiteStatement.bindLong(7, historyItem.getStatus());
        sQLiteStatement.bindLong(8, historyItem.getTemplateId());
        HistoryTemplateParams templateParams = historyItem.getTemplateParams();
        String json3 = ((Gson) converters.gson).toJson(templateParams);
        sQLiteStatement.bindText(9, json3);
    }

    @Override // androidx.room.EntityInsertAdapter
    public final String createQuery() {
        // INSERT OR REPLACE overwrites a row with a matching key instead of failing.
        return "INSERT OR REPLACE INTO `generation_history` (`cost`,`createTimestamp`,`jobType`,`orderUid`,`params`,`result`,`status`,`templateId`,`templateParams`) VALUES (?,?,?,?,?,?,?,?,?)";
    }
}
