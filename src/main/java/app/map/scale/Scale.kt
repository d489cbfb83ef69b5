/*
 * Base for legend scales. Min and max start at -1.0, and each subclass supplies its own labels and
 * header string resource.
 */
package app.map.scale

import androidx.annotation.StringRes

abstract class Scale {
    var min = -1.0
    var max = -1.0

    abstract fun formatMax(): String
    abstract fun formatMin(): String
    abstract fun formatBuckets(): List<String>
    @StringRes abstract fun getHeaderResId(): Int
}
