/*
 * Legend scale for crime layers that shows fixed localized labels instead of numbers. The title,
 * labels and bucket names are read from resources once at construction. StatsScale still keeps the
 * stats' min, max and buckets, but none of the formatters use them.
 */
package app.map.scale

import android.content.Context
import androidx.annotation.StringRes
import com.veldavan.dal.network.services.heatmap.models.StatsItem
import com.veldavan.veldavan.R

class CrimeScale(item: StatsItem, context: Context) : StatsScale(item) {
    private val title = context.getString(R.string.crime_title)
    private val minLabel = context.getString(R.string.crime_min)
    private val maxLabel = context.getString(R.string.crime_max)
    private val scaleLabels =
        context.resources.getStringArray(R.array.crime_scale).toList()

    override fun formatMax() = maxLabel

    override fun formatMin() = minLabel

    override fun formatBuckets() = scaleLabels

    @StringRes
    override fun getHeaderResId() = R.string.crime_header
}
