/*
 * Converts an untyped result array into a list of MapDataResult, keeping the array's order.
 */
package app.map.tiles

import io.reactivex.functions.Function

object MapDataResultsCollector : Function<Array<Any?>, List<MapDataResult>> {
    override fun apply(results: Array<Any?>): List<MapDataResult> {
        val list = ArrayList<MapDataResult>(results.size)
        // Any element that is null or not a MapDataResult makes the cast throw, which fails the
        // whole conversion.
        for (result in results) {
            list.add(result as MapDataResult)
        }
        return list
    }
}
