/*
 * Legend scale for price per square foot that rounds values to whole dollars with a "$" prefix.
 */
package app.map.scale

import androidx.annotation.StringRes
import com.veldavan.dal.network.services.heatmap.models.StatsItem
import com.veldavan.veldavan.R
import kotlin.math.roundToInt

class PricePerSqftScale(item: StatsItem) : StatsScale(item) {
    override fun formatMax() = max.roundToInt().let {
        if (it == -1) "..." else "$" + it
    }

    override fun formatMin() = min.roundToInt().let {
        if (it == -1) "..." else "$" + it
    }

    /**
     * Buckets appear highest first; a bucket from 150.4 to 249.6 reads "$150 - $250".
     */
    override fun formatBuckets() =
        buckets.map { "$" + it.start.roundToInt() + " - $" + it.endInclusive.roundToInt() }
            .reversed()

    @StringRes
    override fun getHeaderResId() = R.string.price_per_sqft_header
}
