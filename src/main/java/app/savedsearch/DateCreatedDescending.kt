/*
 * Orders saved searches newest first by comparing dateCreated with the arguments swapped.
 */
package app.savedsearch

import com.veldavan.dal.network.services.savedSearch.SavedSearch
import kotlin.comparisons.compareValues

class DateCreatedDescending : Comparator<SavedSearch> {
    override fun compare(o1: SavedSearch, o2: SavedSearch): Int = compareValues(o2.dateCreated, o1.dateCreated)

}
