/*
 * Declares the public entry point for spatial property searches, with one overload for each way of
 * choosing the search area: a bounding box, a place ID or a tile. Each overload returns a Single
 * that emits one QLSpatialSearchResult or an error. All overloads share the paging, count limit
 * and filter arguments.
 */
package com.veldavan.dal.network.services.spatialSearchService

import com.veldavan.dal.network.services.spatialSearchService.enums.CountLimitType
import com.veldavan.dal.network.services.spatialSearchService.models.BBoxInput
import com.veldavan.dal.network.services.spatialSearchService.models.CountLimitInput
import com.veldavan.dal.network.services.spatialSearchService.models.FilterFormattedApiGetter
import com.veldavan.dal.network.services.spatialSearchService.models.QLSpatialSearchResult
import com.veldavan.dal.network.services.spatialSearchService.models.SpatialSortInput
import com.veldavan.dal.network.services.spatialSearchService.models.TileInput

import java.util.Date
import java.util.HashMap

import io.reactivex.Single

/**
 * Default values declared here carry over to implementations, which cannot redeclare them. When
 * not given, countLimit uses type AUTO with a null first argument. The tile overload has no
 * defaults for limit, placeId or filters and takes no date. Only the place ID overload accepts a
 * sort.
 */
interface SpatialSearchProvider
{

    //BBox
    fun spatialSearch(
        bboxInput: BBoxInput,
        offset: Int? = null,
        limit: Int? = null,
        countLimit: CountLimitInput = CountLimitInput(null, type = CountLimitType.AUTO),
        placeId: String? = null,
        geojson: HashMap<String, Any>? = null,
        filters: List<FilterFormattedApiGetter>? = null,
        date: Date? = null
    ): Single<QLSpatialSearchResult>

    //Place ID
    fun spatialSearch(
        placeId: String,
        offset: Int? = null,
        limit: Int? = null,
        countLimit: CountLimitInput = CountLimitInput(null, type = CountLimitType.AUTO),
        filters: List<FilterFormattedApiGetter>? = null,
        date: Date? = null,
        sort: SpatialSortInput? = null
    ): Single<QLSpatialSearchResult>

    //Tiles
    fun spatialSearch(
        tileInput: TileInput,
        offset: Int? = null,
        limit: Int?,
        countLimit: CountLimitInput = CountLimitInput(null, type = CountLimitType.AUTO),
        placeId: String?,
        geojson: HashMap<String, Any>? = null,
        filters: List<FilterFormattedApiGetter>?
    ): Single<QLSpatialSearchResult>
}
