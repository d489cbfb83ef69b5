// Stands in for the AppDatabase_Impl that Room 2.2.5's annotation processor generates (no annotation processor runs in this build).
package com.veldavan.dal;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.core.api.AlertDao;
import app.core.api.AlertDaoImpl;
import app.property.viewed.ViewedPropertyDaoImpl;
import app.property.viewed.ViewedPropertyDependency;
import app.recentsearch.RecentSearchDao;
import app.recentsearch.RecentSearchDaoImpl;

import java.util.HashMap;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Each DAO is created on first request, and volatile lets the getters' unlocked null check see
  // an instance that another thread published.
  private volatile RecentSearchDao _recentSearchDao;

  private volatile AlertDao _alertDao;

  private volatile ViewedPropertyDependency _viewedPropertyDependency;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The open callback builds the version-1 schema, and the two hash strings passed at its end
    // equal the hash that createAllTables writes into room_master_table.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // recent_search ids use AUTOINCREMENT, so SQLite does not hand out a deleted row's id
        // again; alerts use a text primary key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `recent_search` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `type` TEXT NOT NULL, `display_address` TEXT NOT NULL, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `filters_title` TEXT, `filter_items` TEXT, `address_id` INTEGER, `place_id` TEXT, `image_path` TEXT, `created_date` INTEGER NOT NULL, `geojson_boundary` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `alerts` (`id` TEXT NOT NULL, `address_id` INTEGER NOT NULL, `title` TEXT NOT NULL, `body` TEXT NOT NULL, `created` INTEGER NOT NULL, `read` INTEGER NOT NULL, `type` TEXT NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `viewed_property` (`id` INTEGER NOT NULL, `created` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on a fixed id keeps room_master_table at a single row, so recreating
        // the tables overwrites the stored hash instead of adding a second one.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '1797e6d8ce705fa820fabd40968f1306')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Once the three tables are gone, every registered callback is told of the destructive
        // migration with the same database handle.
        _db.execSQL("DROP TABLE IF EXISTS `recent_search`");
        _db.execSQL("DROP TABLE IF EXISTS `alerts`");
        _db.execSQL("DROP TABLE IF EXISTS `viewed_property`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The opened database is stored first, then the invalidation tracker is set up on it, and
        // only after that do the registered callbacks receive onOpen.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Drops any FTS content-sync triggers before a migration runs.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "1797e6d8ce705fa820fabd40968f1306", "1797e6d8ce705fa820fabd40968f1306");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // The tracker watches these three tables by name, with no shadow tables and no views, so
    // observers of any of them are told about writes to it.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "recent_search","alerts","viewed_property");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread unless main-thread queries were allowed in the
    // configuration.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The three deletes share one transaction, so a failure part-way leaves all tables as they
      // were.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `recent_search`");
      _db.execSQL("DELETE FROM `alerts`");
      _db.execSQL("DELETE FROM `viewed_property`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction ends, a full WAL checkpoint moves the changes into the main file,
      // and VACUUM then shrinks that file. VACUUM runs only when no enclosing transaction is open,
      // because SQLite rejects it inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public RecentSearchDao recentSearchDao() {
    // Double-checked creation: the outer check skips locking once the DAO exists, and the check
    // under the lock stops two threads from each building one.
    if (_recentSearchDao != null) {
      return _recentSearchDao;
    } else {
      synchronized(this) {
        if(_recentSearchDao == null) {
          _recentSearchDao = new RecentSearchDaoImpl(this);
        }
        return _recentSearchDao;
      }
    }
  }

  @Override
  public AlertDao alertsDao() {
    if (_alertDao != null) {
      return _alertDao;
    } else {
      synchronized(this) {
        if(_alertDao == null) {
          _alertDao = new AlertDaoImpl(this);
        }
        return _alertDao;
      }
    }
  }

  @Override
  public ViewedPropertyDependency viewedPropertyDao() {
    // The viewed-property DAO is handed out as a ViewedPropertyDependency, created the same way as
    // the other two.
    if (_viewedPropertyDependency != null) {
      return _viewedPropertyDependency;
    } else {
      synchronized(this) {
        if(_viewedPropertyDependency == null) {
          _viewedPropertyDependency = new ViewedPropertyDaoImpl(this);
        }
        return _viewedPropertyDependency;
      }
    }
  }
}
