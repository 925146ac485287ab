/*
 * Room adapter that deletes a HistoryItem row from generation_history, matched by its orderUid.
 */
package unnamed;

import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.sqlite.SQLiteStatement;

import com.weldevio.gengerator.net.response.HistoryItem;

public final class HistoryItemDeleteAdapter extends EntityDeleteOrUpdateAdapter {
    @Override
    public final String createQuery() {
        return "DELETE FROM `generation_history` WHERE `orderUid` = ?";
    }

    @Override
    public final void bind(SQLiteStatement statement, Object entity) {
        HistoryItem item = (HistoryItem) entity;
        // Index 1 fills the only placeholder in createQuery, and the key is bound as text.
        statement.bindText(1, item.getOrderUid());
    }
}
