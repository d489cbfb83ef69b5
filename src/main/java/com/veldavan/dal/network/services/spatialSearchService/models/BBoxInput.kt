/*
 * Box corners as Floats, copied field by field into the lookup's bbox map.
 */
package com.veldavan.dal.network.services.spatialSearchService.models

import androidx.annotation.Keep

@Keep
class BBoxInput(
        val swLat: Float,
        val swLng: Float,
        val neLat: Float,
        val neLng: Float
)
