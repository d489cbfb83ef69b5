package app.map.tiles

import s0.a.e0.n

object MapDataResultsCollector : n<Array<Any?>, List<MapDataResult>> {
    override fun apply(results: Array<Any?>): List<MapDataResult> {
        val list = ArrayList<MapDataResult>(results.size)
        for (result in results) {
            list.add(result as MapDataResult)
        }
        return list
    }
}
