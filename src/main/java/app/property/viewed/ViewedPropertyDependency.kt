/*
 * Room DAO for viewed properties. It bulk-inserts rows, replacing any that conflict, inserts a
 * single row only if it is not already there, and streams the whole table. deleteAll trims the
 * table to the newest rows by created.
 */
package app.property.viewed

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.veldavan.dal.network.services.viewedProperties.ViewedProperty
import io.reactivex.Flowable

@Dao
abstract class ViewedPropertyDependency {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insert(properties: List<ViewedProperty>)

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    abstract fun insertOrIgnore(property: ViewedProperty)

    /**
     * Room re-emits this Flowable whenever the viewed_property table changes.
     */
    @Query("SELECT * FROM viewed_property")
    abstract fun getAllViewedProperties(): Flowable<List<ViewedProperty>>

    // Keeps only the 1000 most recently viewed properties
    @Query("DELETE FROM viewed_property WHERE id NOT IN (SELECT id FROM viewed_property ORDER BY viewed_property.created DESC LIMIT 1000)")
    abstract fun deleteAll()
}
