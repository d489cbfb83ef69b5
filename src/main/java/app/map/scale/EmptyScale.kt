/*
 * Placeholder scale with zero stats, no buckets and blank labels; it returns -1 as its header id.
 */
package app.map.scale

import com.veldavan.dal.network.services.heatmap.models.StatsItem

class EmptyScale() : StatsScale(StatsItem(0, 0.0, 0.0, 0.0, ArrayList())) {
    override fun formatBuckets() = emptyList<String>()

    override fun formatMax() = ""

    override fun formatMin() = ""

    override fun getHeaderResId() = -1
}
