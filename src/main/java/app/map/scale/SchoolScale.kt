/*
 * Legend scale for schools, built only from localized resources with no stats. Its min and max
 * stay at -1.0, and its labels and bucket names are read once at construction.
 */
package app.map.scale

import android.content.Context
import androidx.annotation.StringRes
import com.veldavan.veldavan.R

class SchoolScale(context: Context) : Scale() {
    private val minLabel = context.getString(R.string.school_min)
    private val maxLabel = context.getString(R.string.school_max)
    private val scaleLabels = context.resources.getStringArray(R.array.school_scale).toList()

    override fun formatMax() = maxLabel

    override fun formatMin() = minLabel

    override fun formatBuckets() = scaleLabels

    @StringRes
    override fun getHeaderResId() = R.string.school_header
}
