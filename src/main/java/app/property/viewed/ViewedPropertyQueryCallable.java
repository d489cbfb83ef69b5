/*
 * Maps the rows of one given query to a list of ViewedProperty for the Flowable in
 * ViewedPropertyDaoImpl. Each call opens, reads and closes its own cursor, and the statement is
 * released only at finalization so that repeated re-queries can run it again.
 */
package app.property.viewed;

import android.database.Cursor;

import app.databinding3.DateConverter;

import com.veldavan.dal.network.services.viewedProperties.ViewedProperty;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

public class ViewedPropertyQueryCallable implements Callable {
  public final ViewedPropertyDaoImpl dao;

  public final RoomSQLiteQuery statement;

  public ViewedPropertyQueryCallable(ViewedPropertyDaoImpl dao, RoomSQLiteQuery statement) {
    this.dao = dao;
    this.statement = statement;
  }

  @Override
  public void finalize() {
    statement.release();
  }

  @Override
  public Object call() throws Exception {
    Cursor _cursor = DBUtil.query(dao.__db, statement, false);
    try {
      // Both columns must be present in the result, or the lookup throws.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
      final List<ViewedProperty> _result = new ArrayList<ViewedProperty>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ViewedProperty _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final Date _tmpCreated;
        // The stored long is turned back into a Date with DateConverter, the reverse of the
        // conversion the DAO does when binding.
        _tmpCreated = DateConverter.fromTimestamp(_cursor.getLong(_cursorIndexOfCreated));
        _item = new ViewedProperty(_tmpId,_tmpCreated);
        _result.add(_item);
      }
      // A query that finds no rows gives an empty list.
      return _result;
    } finally {
      _cursor.close();
    }
  }
}
