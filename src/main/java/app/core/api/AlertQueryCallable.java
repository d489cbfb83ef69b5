/*
 * Runs one given Room query against the DAO's database and maps each cursor row to an Alert,
 * returning them as a List. The same instance can be called more than once, as the LiveData from
 * AlertDaoImpl does, because the statement is released only when the object is finalized.
 */
package app.core.api;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.databinding3.DateConverter;

import com.veldavan.dal.network.services.alerts.models.Alert;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

public class AlertQueryCallable implements Callable {

    public final AlertDaoImpl dao;

    public final RoomSQLiteQuery statement;

    public AlertQueryCallable(AlertDaoImpl dao, RoomSQLiteQuery statement) {
        this.dao = dao;
        this.statement = statement;
    }

    /**
     * Release is tied to finalization rather than to call, because the same statement is executed
     * again on every re-query.
     */
    @Override
    public void finalize() {
        statement.release();
    }

    @Override
    public Object call() throws Exception {
        Cursor _cursor = DBUtil.query(dao.__db, statement, false);
        try {
            // Column indexes are looked up once by name, before the loop. If any of the seven
            // columns is missing from the result, an exception is thrown, but the order of the
            // columns in the SELECT does not matter.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfAddressId = CursorUtil.getColumnIndexOrThrow(_cursor, "address_id");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfBody = CursorUtil.getColumnIndexOrThrow(_cursor, "body");
            final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
            final int _cursorIndexOfRead = CursorUtil.getColumnIndexOrThrow(_cursor, "read");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            // The list is sized to the row count. A query that finds no rows returns an empty
            // list, never null.
            final List<Alert> _result = new ArrayList<Alert>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final Alert _item;
                final String _tmpId;
                _tmpId = _cursor.getString(_cursorIndexOfId);
                final long _tmpAddressId;
                _tmpAddressId = _cursor.getLong(_cursorIndexOfAddressId);
                final String _tmpTitle;
                _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                final String _tmpBody;
                _tmpBody = _cursor.getString(_cursorIndexOfBody);
                final Date _tmpCreated;
                _tmpCreated = DateConverter.fromTimestamp(_cursor.getLong(_cursorIndexOfCreated));
                final boolean _tmpRead;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfRead);
                // Any nonzero stored value counts as true, which mirrors the 1 or 0 the DAO
                // writes.
                _tmpRead = _tmp_1 != 0;
                final String _tmpType;
                _tmpType = _cursor.getString(_cursorIndexOfType);
                // The constructor arguments follow the same order as the table columns.
                _item = new Alert(_tmpId,_tmpAddressId,_tmpTitle,_tmpBody,_tmpCreated,_tmpRead,_tmpType);
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor is closed in finally, even when mapping a row throws.
            _cursor.close();
        }
    }
}
