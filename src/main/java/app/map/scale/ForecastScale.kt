/*
 * Legend scale for the growth forecast that formats min, max and bucket bounds as decimals, with
 * the highest bucket listed first.
 */
package app.map.scale

import androidx.annotation.StringRes
import com.veldavan.dal.network.services.heatmap.models.StatsItem
import app.util.formatDecimal
import com.veldavan.veldavan.R

class ForecastScale(item: StatsItem) : StatsScale(item) {
    override fun formatMax(): String {
        val num = max
        // toInt truncates toward zero, so any value above -2 and up to -1, such as -1.5, shows
        // "...".
        return if (num.toInt() == -1) "..."
        else formatDecimal(num)
    }

    override fun formatMin(): String {
        val num = min
        return if (num.toInt() == -1) "..."
        else formatDecimal(num)
    }

    override fun formatBuckets() = buckets.map {
        formatDecimal(it.start) + " - " + formatDecimal(it.endInclusive)
    }.reversed()

    @StringRes
    override fun getHeaderResId() = R.string.forecast_header
}
