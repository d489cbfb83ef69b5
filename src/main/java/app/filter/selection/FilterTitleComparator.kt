/*
 * Orders filter selections by title using natural, case-sensitive String ordering.
 */
package app.filter.selection

import kotlin.comparisons.compareValues

class FilterTitleComparator : Comparator<FilterSelection> {
    override fun compare(first: FilterSelection, second: FilterSelection): Int {
        return compareValues(first.getTitle(), second.getTitle())
    }

}
