package app.property.viewed;

import android.database.Cursor;

import app.databinding3.DateConverter;

import com.veldavan.dal.network.services.viewedProperties.ViewedProperty;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import r0.u.k;

public class ViewedPropertyQueryCallable implements Callable {
  public final ViewedPropertyDaoImpl dao;

  public final k statement;

  public ViewedPropertyQueryCallable(ViewedPropertyDaoImpl dao, k statement) {
    this.dao = dao;
    this.statement = statement;
  }

  @Override
  public void finalize() {
    statement.O();
  }

  @Override
  public Object call() throws Exception {
    Cursor _cursor = r0.u.r.a.a(dao.__db, statement, false);
    try {
      final int _cursorIndexOfId = q0.a.a.a.a.s(_cursor, "id");
      final int _cursorIndexOfCreated = q0.a.a.a.a.s(_cursor, "created");
      final List<ViewedProperty> _result = new ArrayList<ViewedProperty>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ViewedProperty _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final Date _tmpCreated;
        _tmpCreated = DateConverter.fromTimestamp(_cursor.getLong(_cursorIndexOfCreated));
        _item = new ViewedProperty(_tmpId,_tmpCreated);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }
}
