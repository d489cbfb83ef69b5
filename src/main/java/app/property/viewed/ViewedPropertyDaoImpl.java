package app.property.viewed;

import app.databinding3.DateConverter;

import com.veldavan.dal.network.services.viewedProperties.ViewedProperty;

import java.util.concurrent.atomic.AtomicBoolean;

import r0.u.c_2;
import r0.u.i;
import r0.u.o;
import r0.w.a.f;
import r0.w.a.g.d;

public final class ViewedPropertyDaoImpl extends ViewedPropertyDependency {
  public final i __db;

  public final c_2 __insertionAdapterOfViewedProperty;

  public final o __preparedStmtOfDeleteAll;

  public ViewedPropertyDaoImpl(i __db) {
    this.__db = __db;
    this.__insertionAdapterOfViewedProperty = new c_2(__db) {
      @Override
      public String b() {
        return "INSERT OR REPLACE INTO `viewed_property`(`id`,`created`) VALUES (?,?)";
      }

      @Override
      public void d(f stmt, Object item) {
        ViewedProperty value = (ViewedProperty) item;
        ((d) stmt).c.bindLong(1, value.getId());
        final long _tmp;
        _tmp = DateConverter.toTimestamp(value.getCreated());
        ((d) stmt).c.bindLong(2, _tmp);
      }
    };
    new AtomicBoolean(false);
    new AtomicBoolean(false);
    this.__preparedStmtOfDeleteAll = new o(__db) {
      @Override
      public String b() {
        final String _query = "DELETE FROM viewed_property WHERE id NOT IN (SELECT id FROM viewed_property ORDER BY viewed_property.created DESC LIMIT 1000)";
        return _query;
      }
    };
  }
}
