/*
 * Stores Alert rows in the alerts table of a Room database and reads them back. The constructor
 * builds three write adapters and a shared DELETE statement, all bound to the given database.
 * insert, update, delete and deleteAllAlerts each first check that no suspending transaction is
 * open, then run inside their own transaction. Both read methods hand a query to
 * AlertQueryCallable, which reads this object's __db field and turns each cursor row into an
 * Alert. loadAllAlerts returns a list once, while loadAlertsNewestFirst returns LiveData that runs
 * the query again whenever the table changes.
 */
package app.core.api;

import androidx.lifecycle.LiveData;
import androidx.room.RoomSQLiteQuery;

import app.databinding3.DateConverter;

import com.veldavan.dal.network.services.alerts.models.Alert;

import java.util.List;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class AlertDaoImpl implements AlertDao {
    /**
     * AlertQueryCallable reads this field directly to run its queries, so it has to stay visible
     * to that class.
     */
    public final RoomDatabase __db;
    public final EntityInsertionAdapter __insertionAdapterOfAlert;
    public final EntityDeletionOrUpdateAdapter __deletionAdapterOfAlert;
    public final EntityDeletionOrUpdateAdapter __updateAdapterOfAlert;
    public final SharedSQLiteStatement __preparedStmtOfDeleteAll;
    public AlertDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        // INSERT OR REPLACE means an insert that hits a uniqueness conflict replaces the stored
        // row instead of failing.
        this.__insertionAdapterOfAlert = new EntityInsertionAdapter(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `alerts`(`id`,`address_id`,`title`,`body`,`created`,`read`,`type`) VALUES (?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Object item) {
                Alert value = (Alert) item;
                // Nullable String fields are bound as SQL NULL. addressId is a primitive long, so
                // it is bound directly without a null check.
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getId());
                }
                stmt.bindLong(2, value.getAddressId());
                if (value.getTitle() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getTitle());
                }
                if (value.getBody() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getBody());
                }
                final long _tmp;
                // The Date is stored as the long that DateConverter returns. AlertQueryCallable
                // turns it back with DateConverter.fromTimestamp.
                _tmp = DateConverter.toTimestamp(value.getCreated());
                stmt.bindLong(5, _tmp);
                final int _tmp_1;
                // SQLite has no boolean type, so read is stored as 1 or 0. The reader treats any
                // nonzero value as true.
                _tmp_1 = value.getRead() ? 1 : 0;
                stmt.bindLong(6, _tmp_1);
                if (value.getType() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getType());
                }
            }
        };
        // Rows are matched by id alone, and the other fields of the passed alert are ignored. If
        // no row has that id, nothing is deleted and no error is raised.
        this.__deletionAdapterOfAlert = new EntityDeletionOrUpdateAdapter(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `alerts` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Object item) {
                Alert value = (Alert) item;
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getId());
                }
            }
        };
        // Every column is rewritten from the alert. OR ABORT makes a constraint violation end the
        // statement with an error instead of replacing a row.
        this.__updateAdapterOfAlert = new EntityDeletionOrUpdateAdapter(__db) {
            @Override
            public String createQuery() {
                return "UPDATE OR ABORT `alerts` SET `id` = ?,`address_id` = ?,`title` = ?,`body` = ?,`created` = ?,`read` = ?,`type` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Object item) {
                Alert value = (Alert) item;
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getId());
                }
                stmt.bindLong(2, value.getAddressId());
                if (value.getTitle() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getTitle());
                }
                if (value.getBody() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getBody());
                }
                final long _tmp;
                _tmp = DateConverter.toTimestamp(value.getCreated());
                stmt.bindLong(5, _tmp);
                final int _tmp_1;
                _tmp_1 = value.getRead() ? 1 : 0;
                stmt.bindLong(6, _tmp_1);
                if (value.getType() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getType());
                }
                // Parameter 8 is the WHERE id and holds the same value as parameter 1, so the row
                // keeps its key. If no row has that id, nothing is updated.
                if (value.getId() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getId());
                }
            }
        };
        // The shared statement is compiled once and reused on every call through acquire and
        // release.
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM alerts";
                return _query;
            }
        };
    }

    @Override
    public List<Alert> loadAllAlerts() {
        // This is Room's guard against running a blocking query while a suspending transaction is
        // open on this database.
        __db.assertNotSuspendingTransaction();
        try {
            // The query takes no bind arguments. The acquired statement is handed to the callable,
            // which releases it in finalize rather than here. Checked exceptions from call are
            // rethrown wrapped in a RuntimeException.
            return (List<Alert>) new AlertQueryCallable(this, RoomSQLiteQuery.acquire("SELECT * FROM alerts", 0)).call();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public LiveData<List<Alert>> loadAlertsNewestFirst() {
        // ORDER BY created DESC puts the alert with the largest stored timestamp first.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM alerts ORDER BY created DESC", 0);
        // The LiveData runs the same callable again each time the alerts table is invalidated. For
        // that reason the one statement must stay usable for as long as the LiveData exists. The
        // false argument means the query is not wrapped in a transaction.
        return __db.getInvalidationTracker().createLiveData(new String[]{"alerts"}, false, new AlertQueryCallable(this, _statement));
    }

    @Override
    public void insert(final Alert alert) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfAlert.insert(alert);
            // The transaction is marked successful only after the insert returns. If the insert
            // throws, the endTransaction in finally rolls it back.
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void update(final Alert alert) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // handle runs the UPDATE for this single alert.
            __updateAdapterOfAlert.handle(alert);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void delete(final Alert alert) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // handle runs the DELETE by id for this single alert.
            __deletionAdapterOfAlert.handle(alert);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteAllAlerts() {
        __db.assertNotSuspendingTransaction();
        // The statement is acquired before the transaction begins. It is released in finally after
        // endTransaction, so it goes back to the shared pool even if the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
            // Every row is removed. The number of affected rows is discarded.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteAll.release(_stmt);
        }
    }
}
