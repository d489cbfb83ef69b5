/*
 * Area identifiers, all optional; the lookup sends each non-null one, so several can go together.
 */
package com.veldavan.dal.network.services.spatialSearchService.models

import androidx.annotation.Keep

@Keep
class PropertiesIdentifierInput(
    val bbox: BBoxInput? = null,
    val tileInput: TileInput? = null,
    val placeId: String? = null,
    val geojson: GeojsonInput? = null
)
