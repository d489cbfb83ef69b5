package app.recentsearch

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.veldavan.dal.search.RecentSearch
import io.reactivex.Flowable
import io.reactivex.Single

/**
 * Database access object for [RecentSearch] entities
 */
@Dao
interface RecentSearchDao {
    /**
     * Inserts the given [RecentSearch] object into the database, replacing duplicate entries
     */
    fun insert(recentSearch: RecentSearch) {
        // Removes earlier rows for the same place before inserting, so a repeated search leaves
        // one entry. A null argument binds NULL, and `= NULL` never matches in SQL. For example, a
        // search with only a display address removes only rows with that same display address.
        delete(recentSearch.addressId?.toString(), recentSearch.placeId, recentSearch.displayAddress)
        insertInternal(recentSearch)
    }

    /**
     * Deletes the [RecentSearch] entities from the database that match any of the provided parameters
     */
    @Query("DELETE FROM recent_search WHERE address_id = :addressId OR place_id = :placeId OR display_address = :displayAddress")
    fun delete(addressId: String?, placeId: String? = null, displayAddress: String? = null)

    /**
     * Returns a list of [RecentSearch] entities in the database sorted in descending order by created date
     * with a limit
     */
    @Query("SELECT * FROM recent_search ORDER BY created_date DESC LIMIT :limit")
    fun fetchAllDesc(limit: Int = 10): Flowable<@JvmSuppressWildcards List<RecentSearch>>

    /**
     * Returns a list of [RecentSearch] entities whose `display_address` matches the passed in LIKE pattern.
     */
    @Query("SELECT * FROM recent_search WHERE display_address LIKE :text ORDER BY created_date DESC LIMIT :limit")
    fun find(text: String?, limit: Int = 5): Single<@JvmSuppressWildcards List<RecentSearch>>

    /**
     * Trims the number of rows down to the [limit] by removing older entries.
     */
    @Query("DELETE FROM recent_search WHERE id in (SELECT id FROM recent_search ORDER BY created_date DESC LIMIT -1 OFFSET :limit)")
    fun trim(limit: Int = 10)

    /**
     * With REPLACE, a row with the same primary key is overwritten instead of causing a conflict
     * error.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertInternal(search: RecentSearch)
}
