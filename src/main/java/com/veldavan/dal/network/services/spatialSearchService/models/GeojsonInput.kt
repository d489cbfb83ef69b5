/*
 * Wraps a geometry map, sent as is under id.geojson.geometry.
 */
package com.veldavan.dal.network.services.spatialSearchService.models

import androidx.annotation.Keep

@Keep
data class GeojsonInput (
    val geometry: HashMap<String, Any>
)
