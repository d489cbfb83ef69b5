/*
 * Orders values by default score level ascending, treating a missing level as lowest; non-Comp
 * values throw on cast.
 */
package app.comparable

import com.veldavan.dal.network.services.propertyService.models.Comp

class CompScoreComparator<T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        val score1 = (o1 as Comp).summary?.score?.default?.level
        val score2 = (o2 as Comp).summary?.score?.default?.level
        return compareValues(score1, score2)
    }
}
