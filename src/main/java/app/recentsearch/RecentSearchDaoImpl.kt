/*
 * Implements RecentSearchDao on top of a RoomDatabase. Each write uses a statement compiled once
 * in init and reused: the method acquires it, binds arguments, runs it in its own transaction and
 * releases it in finally. Each read acquires a pooled RoomSQLiteQuery, binds it, and hands it with
 * this DAO to FetchAllCallable or FindCallable, which query through __db and map the rows. The
 * interface's insert calls delete and then insertInternal, so replacing an entry takes two
 * separate transactions.
 */
package app.recentsearch

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.RxRoom
import androidx.room.SharedSQLiteStatement
import androidx.sqlite.db.SupportSQLiteStatement
import app.calculator.viewmodel.ApiClient
import app.databinding3.DateConverter
import com.veldavan.dal.search.RecentSearch
import io.reactivex.Flowable
import io.reactivex.Single

class RecentSearchDaoImpl(__db: RoomDatabase) : RecentSearchDao {
    /**
     * Shared with the callables, which read it as dao.__db to run their queries.
     */
    val __db: RoomDatabase

    val __insertionAdapterOfRecentSearch: EntityInsertionAdapter<RecentSearch>

    val __preparedStmtOfDelete: SharedSQLiteStatement

    val __preparedStmtOfTrim: SharedSQLiteStatement

    init {
        this.__db = __db
        this.__insertionAdapterOfRecentSearch = object : EntityInsertionAdapter<RecentSearch>(__db) {
            public override fun createQuery(): String {
                // nullif(?, 0) turns an id of 0 into NULL so that SQLite assigns a fresh row id.
                // Any other id, say 7, is kept, and OR REPLACE overwrites the existing row 7.
                return "INSERT OR REPLACE INTO `recent_search`(`id`,`type`,`display_address`,`latitude`,`longitude`,`filters_title`,`filter_items`,`address_id`,`place_id`,`image_path`,`created_date`,`geojson_boundary`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)"
            }

            public override fun bind(statement: SupportSQLiteStatement, value: RecentSearch) {
                // Placeholders are bound in the INSERT's column order, starting at 1. type must be
                // non-null because !! throws otherwise, and the stored enum name is what the
                // callables read back with valueOf.
                statement.bindLong(1, value.id)
                val _typeName: String? = value.type!!.name
                if (_typeName == null) {
                    statement.bindNull(2)
                } else {
                    statement.bindString(2, _typeName)
                }
                if (value.displayAddress == null) {
                    statement.bindNull(3)
                } else {
                    statement.bindString(3, value.displayAddress)
                }
                statement.bindDouble(4, value.latitude)
                statement.bindDouble(5, value.longitude)
                if (value.filtersTitle == null) {
                    statement.bindNull(6)
                } else {
                    statement.bindString(6, value.filtersTitle)
                }
                if (value.filterItemsJSON == null) {
                    statement.bindNull(7)
                } else {
                    statement.bindString(7, value.filterItemsJSON)
                }
                if (value.addressId == null) {
                    statement.bindNull(8)
                } else {
                    statement.bindLong(8, value.addressId!!)
                }
                if (value.placeId == null) {
                    statement.bindNull(9)
                } else {
                    statement.bindString(9, value.placeId)
                }
                if (value.imgPath == null) {
                    statement.bindNull(10)
                } else {
                    statement.bindString(10, value.imgPath)
                }
                // Stored as a long, which is the value the ORDER BY created_date clauses in the
                // reads and in trim sort by.
                val _tmp: Long = DateConverter.toTimestamp(value.createdDate)
                statement.bindLong(11, _tmp)
                val _tmp_1: String? = ApiClient.mapper.writeValueAsString(value.geoJsonBoundary)
                if (_tmp_1 == null) {
                    statement.bindNull(12)
                } else {
                    statement.bindString(12, _tmp_1)
                }
            }
        }
        this.__preparedStmtOfDelete = object : SharedSQLiteStatement(__db) {
            public override fun createQuery(): String {
                val _query: String = "DELETE FROM recent_search WHERE address_id = ? OR place_id = ? OR display_address = ?"
                return _query
            }
        }
        this.__preparedStmtOfTrim = object : SharedSQLiteStatement(__db) {
            public override fun createQuery(): String {
                val _query: String = "DELETE FROM recent_search WHERE id in (SELECT id FROM recent_search ORDER BY created_date DESC LIMIT -1 OFFSET ?)"
                return _query
            }
        }
    }

    public override fun delete(addressId: String?, placeId: String?, displayAddress: String?) {
        __db.assertNotSuspendingTransaction()
        val _stmt: SupportSQLiteStatement = __preparedStmtOfDelete.acquire()
        // A SQL comparison with NULL is never true, so a null argument matches no rows. For
        // example, with addressId null and placeId "p1", only rows whose place_id is "p1" or whose
        // display_address equals displayAddress are deleted.
        if (addressId == null) {
            _stmt.bindNull(1)
        } else {
            _stmt.bindString(1, addressId)
        }
        if (placeId == null) {
            _stmt.bindNull(2)
        } else {
            _stmt.bindString(2, placeId)
        }
        if (displayAddress == null) {
            _stmt.bindNull(3)
        } else {
            _stmt.bindString(3, displayAddress)
        }
        __db.beginTransaction()
        try {
            _stmt.executeUpdateDelete()
            __db.setTransactionSuccessful()
        } finally {
            __db.endTransaction()
            // Released in finally so the shared statement is returned for reuse even when the
            // delete throws.
            __preparedStmtOfDelete.release(_stmt)
        }
    }

    public override fun fetchAllDesc(limit: Int): Flowable<List<RecentSearch>> {
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire("SELECT * FROM recent_search ORDER BY created_date DESC LIMIT ?", 1)
        _statement.bindLong(1, limit.toLong())
        // RxRoom reruns FetchAllCallable whenever the recent_search table is invalidated, emitting
        // a fresh list each time.
        return RxRoom.createFlowable(__db, arrayOf("recent_search"), FetchAllCallable(this, _statement))
    }

    public override fun find(text: String?, limit: Int): Single<List<RecentSearch>> {
        // text is used as a raw LIKE pattern, so callers must supply any % wildcards. A null text
        // binds NULL, and LIKE NULL matches no rows.
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire("SELECT * FROM recent_search WHERE display_address LIKE ? ORDER BY created_date DESC LIMIT ?", 2)
        if (text == null) {
            _statement.bindNull(1)
        } else {
            _statement.bindString(1, text)
        }
        _statement.bindLong(2, limit.toLong())
        // Single.fromCallable runs the query on the subscribing thread, once per subscription.
        return Single.fromCallable(FindCallable(this, _statement))
    }

    public override fun trim(limit: Int) {
        __db.assertNotSuspendingTransaction()
        val _stmt: SupportSQLiteStatement = __preparedStmtOfTrim.acquire()
        // In SQLite, LIMIT -1 means no upper bound, so the subquery selects every row after the
        // newest limit rows. With 15 rows and limit 10, the 5 oldest are deleted, and limit 0
        // deletes them all.
        _stmt.bindLong(1, limit.toLong())
        __db.beginTransaction()
        try {
            _stmt.executeUpdateDelete()
            __db.setTransactionSuccessful()
        } finally {
            __db.endTransaction()
            __preparedStmtOfTrim.release(_stmt)
        }
    }

    public override fun insertInternal(search: RecentSearch) {
        __db.assertNotSuspendingTransaction()
        __db.beginTransaction()
        try {
            // The adapter's INSERT OR REPLACE replaces a row with the same id instead of failing
            // on the conflict.
            __insertionAdapterOfRecentSearch.insert(search)
            __db.setTransactionSuccessful()
        } finally {
            __db.endTransaction()
        }
    }
}
