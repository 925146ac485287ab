/*
 * Writes a HistoryItem into the generation_history table for Room: createQuery gives the insert
 * statement, and bind fills its nine placeholders in the same column order, turning the params,
 * result and templateParams objects into JSON text with the DAO's Gson.
 */
package unnamed;

import androidx.room.EntityInsertAdapter;
import androidx.sqlite.SQLiteStatement;

import com.weldevio.gengerator.net.response.HistoryItem;
import com.weldevio.gengerator.net.response.HistoryParams;
import com.weldevio.gengerator.net.response.HistoryTemplateParams;
import com.weldevio.gengerator.net.response.TaskResult;

import java.util.List;

public final class GenerationHistoryInsertAdapter extends EntityInsertAdapter<HistoryItem> {
    public final HistoryDao_Impl dao;

    public GenerationHistoryInsertAdapter(HistoryDao_Impl historyDao) {
        this.dao = historyDao;
    }

    @Override // androidx.room.EntityInsertAdapter
    public final void bind(SQLiteStatement statement, HistoryItem historyItem) {
        statement.bindText(1, historyItem.getCost());
        statement.bindLong(2, historyItem.getCreateTimestamp());
        statement.bindLong(3, historyItem.getJobType());
        statement.bindText(4, historyItem.getOrderUid());
        // The converters.getClass() call below is a null check, failing with NullPointerException
        // before any JSON is built.
        HistoryConverters converters = this.dao.converters;
        HistoryParams params = historyItem.getParams();
        converters.getClass();
        // Gson writes a null object as the text null, so the column gets that string rather than
        // SQL NULL.
        String paramsJson = converters.gson.toJson(params);
        statement.bindText(5, paramsJson);
        List<TaskResult> result = historyItem.getResult();
        String resultJson = converters.gson.toJson(result);
        statement.bindText(6, resultJson);
        statement.bindLong(7, historyItem.getStatus());
        statement.bindLong(8, historyItem.getTemplateId());
        HistoryTemplateParams templateParams = historyItem.getTemplateParams();
        String templateParamsJson = converters.gson.toJson(templateParams);
        statement.bindText(9, templateParamsJson);
    }

    @Override // androidx.room.EntityInsertAdapter
    public final String createQuery() {
        // OR REPLACE makes a row that clashes on a unique or primary key overwrite the old one
        // instead of failing the insert.
        return "INSERT OR REPLACE INTO `generation_history` (`cost`,`createTimestamp`,`jobType`,`orderUid`,`params`,`result`,`status`,`templateId`,`templateParams`) VALUES (?,?,?,?,?,?,?,?,?)";
    }
}
