/*
 * Holds a list of QLSpatialSearchDetail results for nearby homes, together with a suppressed flag.
 */
package com.veldavan.dal.network.services.nearbyHomes

import androidx.annotation.Keep

import com.veldavan.dal.network.services.spatialSearchService.models.QLSpatialSearchDetail

@Keep
data class NearbyHomesResult(val results: List<QLSpatialSearchDetail>, val suppressed: Boolean)
