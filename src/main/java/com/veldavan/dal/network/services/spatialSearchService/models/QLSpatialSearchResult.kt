/*
 * Turns a nullable result count into a rounded, approximate label; implementers supply count() and
 * inherit countString().
 */
package com.veldavan.dal.network.services.spatialSearchService.models

interface QLSpatialSearchResult {
    fun count(): Int?
    fun countString(): String {
        // A null count and any negative count both end as "Tap to see matches", and zero reads
        // "Few Results". Every other count maps to the fixed label of its band; for example, 37
        // lies in 30..49 and yields "~30 Results".
        return count()?.let {
            when (it) {
                0 -> {
                    "Few Results"
                }
                in 1..9 -> {
                    "~5 Results"
                }
                in 10..29 -> {
                    "~20 Results"
                }
                in 30..49 -> {
                    "~30 Results"
                }
                in 50..69 -> {
                    "~60 Results"
                }
                in 70..99 -> {
                    "~90 Results"
                }
                in 100..149 -> {
                    "~125 Results"
                }
                in 150..249 -> {
                    "~200 Results"
                }
                in 250..499 -> {
                    ">250 Results"
                }
                in 500..749 -> {
                    ">500 Results"
                }
                in 750..999 -> {
                    ">750 Results"
                }
                in 1000..Int.MAX_VALUE -> {
                    ">999 Results"
                }
                else -> {
                    "Tap to see matches"
                }
            }
        } ?: "Tap to see matches"
    }
}
