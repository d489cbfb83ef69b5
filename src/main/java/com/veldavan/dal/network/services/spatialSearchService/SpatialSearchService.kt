/*
 * Implements the spatial search provider by turning each overload's area arguments into one
 * PropertiesIdentifierInput and passing it to a shared private search. That search builds a
 * QLPropertySpatialSearchLookup with a query signature and delimiter taken from the bootstrap
 * service. It sends the lookup through the contract and maps the GraphQL response. The response is
 * decoded twice: once to read its type name, and once into the detail, over-count or count result
 * class that the name selects.
 */
package com.veldavan.dal.network.services.spatialSearchService

import app.calculator.viewmodel.ApiClient

import com.veldavan.dal.network.services.bootstrap.BootstrapService
import com.veldavan.dal.network.services.graphQL.QLLookup
import com.veldavan.dal.network.services.graphQL.QLResponse
import com.veldavan.dal.network.services.spatialSearchService.contracts.SpatialSearchContract
import com.veldavan.dal.network.services.spatialSearchService.enums.GeoPrecision
import com.veldavan.dal.network.services.spatialSearchService.enums.SpatialSearchResultType
import com.veldavan.dal.network.services.spatialSearchService.models.BBoxInput
import com.veldavan.dal.network.services.spatialSearchService.models.CountLimitInput
import com.veldavan.dal.network.services.spatialSearchService.models.FilterFormattedApiGetter
import com.veldavan.dal.network.services.spatialSearchService.models.GeojsonInput
import com.veldavan.dal.network.services.spatialSearchService.models.PropertiesIdentifierInput
import com.veldavan.dal.network.services.spatialSearchService.models.QLPropertySpatialSearchLookup
import com.veldavan.dal.network.services.spatialSearchService.models.QLSpacialSearchResponse
import com.veldavan.dal.network.services.spatialSearchService.models.QLSpatialSearchCountResult
import com.veldavan.dal.network.services.spatialSearchService.models.QLSpatialSearchDetailResults
import com.veldavan.dal.network.services.spatialSearchService.models.QLSpatialSearchOverCountResult
import com.veldavan.dal.network.services.spatialSearchService.models.QLSpatialSearchResult
import com.veldavan.dal.network.services.spatialSearchService.models.SpatialSortInput
import com.veldavan.dal.network.services.spatialSearchService.models.TileInput

import java.util.Date
import java.util.HashMap

import io.reactivex.Single

import org.koin.core.KoinComponent

internal class SpatialSearchService(
    private val spatialSearchContract: SpatialSearchContract,
    private val bootstrapService: BootstrapService
) : SpatialSearchProvider, KoinComponent
{
    // Wraps the raw geojson only when no boundary place ID is given, so a place ID takes
    // precedence. For example, geojson with placeId "p1" yields null, while geojson with a null
    // placeId yields a GeojsonInput. A null geojson always yields null.
    private fun createGeojsonInput(geojson: HashMap<String, Any>?, searchBoundaryPlaceId: String?): GeojsonInput?
    {
        return when (geojson != null && searchBoundaryPlaceId == null)
        {
            true -> GeojsonInput(
                geometry = geojson
            )
            false -> null
        }
    }

    // Reads the payload stored under the lookup's responseKey. If data or that payload is null, it
    // throws with the response's error messages joined by "::", so errors "a" and "b" give "a::b".
    // Because this runs inside Single.map, the throw reaches subscribers as an error signal.
    private fun mapResponse(response: QLResponse, lookup: QLLookup): QLSpatialSearchResult = response.data
        ?.let { data -> data.getValue(lookup.responseKey) }
        ?.let { responseData ->
            val getTypeName =
                ApiClient.mapper.convertValue(responseData, QLSpacialSearchResponse::class.java).typeName
            // The typeName read from the generic QLSpacialSearchResponse picks the concrete class
            // for a second conversion of the same payload. Any type name that matches none of the
            // three values throws "Unknown TypeName".
            when
            {
                getTypeName == SpatialSearchResultType.SPATIAL_SEARCH_DETAIL_RESULTS.value ->
                    ApiClient.mapper
                        .convertValue(responseData, QLSpatialSearchDetailResults::class.java)
                //Over_Count
                getTypeName == SpatialSearchResultType.SPATIAL_SEARCH_OVER_COUNT_RESULT.value ->
                    ApiClient.mapper
                        .convertValue(responseData, QLSpatialSearchOverCountResult::class.java)
                //Count
                getTypeName == SpatialSearchResultType.SPATIAL_SEARCH_COUNT_RESULT.value -> {
                    ApiClient.mapper
                        .convertValue(responseData, QLSpatialSearchCountResult::class.java)
                }
                else -> throw Throwable("Unknown TypeName")
            }
        } ?: throw Throwable(response.errors?.joinToString("::") { it.message })

    //Spatial Search for BBox
    override fun spatialSearch(
        bboxInput: BBoxInput,
        offset: Int?,
        limit: Int?,
        countLimit: CountLimitInput,
        placeId: String?,
        geojson: HashMap<String, Any>?,
        filters: List<FilterFormattedApiGetter>?,
        date: Date?
    ): Single<QLSpatialSearchResult> =
        spatialSearch(
            identifier = PropertiesIdentifierInput(
                bbox = bboxInput,
                placeId = placeId,
                geojson = createGeojsonInput(geojson, placeId)
            ),
            offset = offset,
            limit = limit,
            countLimit = countLimit,
            filters = filters,
            date = date
        )

    //Spatial Search for Place ID
    override fun spatialSearch(
        placeId: String,
        offset: Int?,
        limit: Int?,
        countLimit: CountLimitInput,
        filters: List<FilterFormattedApiGetter>?,
        date: Date?,
        sort: SpatialSortInput?
    ): Single<QLSpatialSearchResult> =
        spatialSearch(
            identifier = PropertiesIdentifierInput(
                placeId = placeId
            ),
            offset = offset,
            limit = limit,
            countLimit = countLimit,
            filters = filters,
            date = date,
            sort = sort
        )

    //Spatial Search for Tiles
    override fun spatialSearch(
        tileInput: TileInput,
        offset: Int?,
        limit: Int?,
        countLimit: CountLimitInput,
        placeId: String?,
        geojson: HashMap<String, Any>?,
        filters: List<FilterFormattedApiGetter>?
    ): Single<QLSpatialSearchResult> = spatialSearch(
        identifier = PropertiesIdentifierInput(
            tileInput = tileInput,
            placeId = placeId,
            geojson = createGeojsonInput(geojson, placeId)
        ),
        offset = offset,
        limit = limit,
        countLimit = countLimit,
        filters = filters
    )

    // Shared by all three public overloads. The tile overload leaves date and sort at null, and
    // the bbox overload leaves sort at null.
    private fun spatialSearch(
        identifier: PropertiesIdentifierInput,
        offset: Int?,
        limit: Int?,
        countLimit: CountLimitInput,
        filters: List<FilterFormattedApiGetter>?,
        date: Date? = null,
        sort: SpatialSortInput? = null
    ): Single<QLSpatialSearchResult>
    {
        // Both static definitions are read when this method is called, not on subscription. A
        // missing one falls back to the literal "MISSING_VALUE", which is then sent as the
        // signature or delimiter.
        val signature = bootstrapService.getStaticDefinition("spatial_search_query_signature") ?: "MISSING_VALUE"
        val delimiter = bootstrapService.getStaticDefinition("spatial_search_fields_delimiter") ?: "MISSING_VALUE"

        // The lookup also supplies the responseKey that mapResponse uses to find the payload, so
        // the same instance is passed to both. The minimum geo precision is always PARCEL,
        // whatever the caller passes.
        val lookup = QLPropertySpatialSearchLookup(
            id = identifier,
            limit = limit,
            countLimit = countLimit,
            filterFormattedApiGetters = filters,
            minGeoPrecision = GeoPrecision.PARCEL,
            functionSignature = signature,
            queryDelimiter = delimiter,
            minSaleDate = date,
            sort = sort
        )

        // Each QLResponse the contract emits is converted by mapResponse, so callers see either a
        // typed result or an error. Errors raised by the contract itself pass through to the
        // subscriber unchanged.
        return spatialSearchContract
            .spatialSearch(
                lookup = lookup
            )
            .map { response: QLResponse ->
                mapResponse(response, lookup)
            }
    }
}
