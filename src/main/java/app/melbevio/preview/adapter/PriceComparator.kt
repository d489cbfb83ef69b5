/*
 * Orders search details by ascending summary list price, ranking a missing summary or price
 * lowest. Any other T fails the cast.
 */
package app.melbevio.preview.adapter

import com.veldavan.dal.network.services.spatialSearchService.models.QLSpatialSearchDetail

class PriceComparator<T> : Comparator<T> {
    override fun compare(a: T, b: T): Int {
        val aPrice = (a as QLSpatialSearchDetail).summary?.listPrice
        val bPrice = (b as QLSpatialSearchDetail).summary?.listPrice
        return compareValues(aPrice, bPrice)
    }
}
