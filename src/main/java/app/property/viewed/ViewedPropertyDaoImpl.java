/*
 * Stores viewed property ids with their created time in the viewed_property table. Two insertion
 * adapters write the same two columns and differ only on conflict: the list insert replaces an
 * existing row, while insertOrIgnore keeps it. getAllViewedProperties returns an RxJava Flowable
 * that emits the whole table again after each change. deleteAll trims the table to the newest 1000
 * rows rather than emptying it. Every write runs in its own transaction, after Room's check that
 * no suspending transaction is open.
 */
package app.property.viewed;

import app.databinding3.DateConverter;

import com.veldavan.dal.network.services.viewedProperties.ViewedProperty;

import io.reactivex.Flowable;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class ViewedPropertyDaoImpl extends ViewedPropertyDependency {
  public final RoomDatabase __db;

  public final EntityInsertionAdapter __insertionAdapterOfViewedProperty;

  /**
   * OR IGNORE keeps the existing row and its original created value when the new row conflicts.
   * For example, if id 42 is already stored with an earlier created, calling insertOrIgnore for 42
   * with a later time leaves the earlier one in place.
   */
  public final EntityInsertionAdapter __insertionAdapterOfViewedProperty_1;

  public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public ViewedPropertyDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfViewedProperty = new EntityInsertionAdapter(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `viewed_property`(`id`,`created`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Object item) {
        ViewedProperty value = (ViewedProperty) item;
        stmt.bindLong(1, value.getId());
        final long _tmp;
        _tmp = DateConverter.toTimestamp(value.getCreated());
        stmt.bindLong(2, _tmp);
      }
    };
    this.__insertionAdapterOfViewedProperty_1 = new EntityInsertionAdapter(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `viewed_property`(`id`,`created`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Object item) {
        ViewedProperty value = (ViewedProperty) item;
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, DateConverter.toTimestamp(value.getCreated()));
      }
    };
    new AtomicBoolean(false);
    new AtomicBoolean(false);
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Rows are kept by created, newest first, and the rest are deleted. For example, with 1200
        // rows the 200 oldest are removed, and with 1000 rows or fewer nothing is removed. When
        // several rows share a created value at the cutoff, SQLite decides which of them stay.
        final String _query = "DELETE FROM viewed_property WHERE id NOT IN (SELECT id FROM viewed_property ORDER BY viewed_property.created DESC LIMIT 1000)";
        return _query;
      }
    };
  }

  @Override
  public void insert(final List<ViewedProperty> properties) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list goes in one transaction, so a failure on any element rolls back all of
      // them. An empty list inserts nothing.
      __insertionAdapterOfViewedProperty.insert(properties);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertOrIgnore(final ViewedProperty property) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // This returns without error even when the row was ignored.
      __insertionAdapterOfViewedProperty_1.insert(property);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Flowable<List<ViewedProperty>> getAllViewedProperties() {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM viewed_property", 0);
    // The Flowable runs the callable once at subscription and again whenever viewed_property is
    // invalidated. The callable keeps the statement so it can run it again on each of those
    // re-queries.
    return RxRoom.createFlowable(__db, new String[]{"viewed_property"}, new ViewedPropertyQueryCallable(this, _statement));
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released in finally after it ends, so
    // it returns to the pool even on failure.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }
}
