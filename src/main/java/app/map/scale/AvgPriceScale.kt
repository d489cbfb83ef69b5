/*
 * Legend scale for average price. Min and max are rounded to whole numbers and formatted, and a
 * value that rounds to -1 (Scale's initial value) shows "..." instead.
 */
package app.map.scale

import androidx.annotation.StringRes
import com.veldavan.dal.network.services.heatmap.models.StatsItem
import app.util.formatNumber
import com.veldavan.veldavan.R
import kotlin.math.roundToInt

class AvgPriceScale(item: StatsItem) : StatsScale(item) {
    override fun formatMax(): String {
        val num = max.roundToInt()
        return if (num == -1) "..."
        else formatNumber(num)
    }

    override fun formatMin(): String {
        val num = min.roundToInt()
        return if (num == -1) "..."
        else formatNumber(num)
    }

    /**
     * Bucket ranges are formatted bound by bound and then reversed, so the last bucket is listed
     * first.
     */
    override fun formatBuckets() = buckets.map {
        formatNumber(it.start) + " - " + formatNumber(it.endInclusive)
    }.reversed()

    @StringRes
    override fun getHeaderResId() = R.string.avg_price_header
}
