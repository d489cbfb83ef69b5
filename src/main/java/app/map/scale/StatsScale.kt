/*
 * A scale backed by a stats item; it takes the item's min, max and buckets at construction.
 */
package app.map.scale

import com.veldavan.dal.network.services.heatmap.models.StatsItem

abstract class StatsScale(item: StatsItem) : Scale() {
    val buckets = item.buckets

    init {
        min = item.min
        max = item.max
    }

}
