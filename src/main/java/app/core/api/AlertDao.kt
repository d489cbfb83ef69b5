/*
 * Declares the Room queries on the alerts table: a one-shot read of all rows, an observable read
 * ordered newest created first, single-row insert, update and delete, and clearing the table.
 */
package app.core.api

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.veldavan.dal.network.services.alerts.models.Alert

/**
 * Database access object for the `alerts` table (implemented by [AlertDaoImpl]).
 */
@Dao
interface AlertDao {

    @Query("SELECT * FROM alerts")
    fun loadAllAlerts(): List<Alert>

    @Query("SELECT * FROM alerts ORDER BY created DESC")
    fun loadAlertsNewestFirst(): LiveData<List<Alert>>

    /**
     * An insert whose primary key already exists replaces that row instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(alert: Alert)

    @Update
    fun update(alert: Alert)

    @Delete
    fun delete(alert: Alert)

    @Query("DELETE FROM alerts")
    fun deleteAllAlerts()
}
