package com.veldavan.dal.network.services.spatialSearchService.enums

import androidx.annotation.Keep

/**
 * Provides the semantic meaning of the latitude and longitude of the property.
 */

@Keep
enum class GeoPrecision {
    /**
     * Names are sent as minGeoPrecision, so renaming changes the request.
     */
    ROOFTOP,
    PARCEL,
    MANUAL,
    STREET0,
    VENDOR,
    ZIP9,
    UNKNOWN,
    ZIP8,
    ZIP7,
    ZIP6,
    ZIP
}
