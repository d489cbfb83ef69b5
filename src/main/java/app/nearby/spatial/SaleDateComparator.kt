/*
 * Descending sale-date ordering for spatial search details.
 */
package app.nearby.spatial

import com.veldavan.dal.network.services.spatialSearchService.models.QLSpatialSearchDetail

import java.util.Comparator

// Orders details by sale date, newest first
class SaleDateComparator<T> : Comparator<T> {
    /**
     * The arguments are swapped to get descending order. compareValues ranks null lowest, so
     * details without a sale date sort last.
     */
    override fun compare(a: T, b: T) = compareValues(
        (b as QLSpatialSearchDetail).summary?.saleDate,
        (a as QLSpatialSearchDetail).summary?.saleDate
    )
}
