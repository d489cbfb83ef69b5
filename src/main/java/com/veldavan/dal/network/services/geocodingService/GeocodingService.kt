/*
 * Turns a coordinate into a short address label whose detail level depends on how large the map
 * region is. geocode measures the region in square miles, picks a target GeocodeAreaType, then
 * posts a reverse-geocode GraphQL query carrying only the coordinate. parseResponse uses that
 * target to choose one of the returned results, and formatAddress strips zip codes and the country
 * suffix.
 */
package com.veldavan.dal.network.services.geocodingService

import android.location.Location

import androidx.annotation.Keep

import app.calculator.viewmodel.ApiClient
import app.service.geocoding.GeocodingApi

import com.fasterxml.jackson.annotation.JsonProperty
import com.veldavan.dal.common.BoundingBox
import com.veldavan.dal.network.services.graphQL.GraphQLAPI
import com.veldavan.dal.network.services.graphQL.QLParameters
import com.veldavan.dal.network.services.graphQL.QLResponse

import io.reactivex.Single

class GeocodingService(private val graphQLAPI: GraphQLAPI) : GeocodingApi {
    override fun geocode(lat: Double, lng: Double, region: BoundingBox): Single<String> {
        val neLatLong = doubleArrayOf(region.neLat, region.neLong)
        val swLatLong = doubleArrayOf(region.swLat, region.swLong)

        val result = FloatArray(5)
        var areaType = GeocodeAreaType.Town

        // region size in square miles: north-south distance times east-west distance
        val width = Location.distanceBetween(neLatLong[0], neLatLong[1], swLatLong[0], neLatLong[1], result)
            .let { result.firstOrNull() }?.let {
                // Location.distanceBetween writes meters into result[0]; each leg is scaled by
                // 0.000621371 to miles, so a 2 km by 3 km region gives about 1.24 × 1.86 ≈ 2.3
                // square miles.
                Location.distanceBetween(swLatLong[0], neLatLong[1], swLatLong[0], swLatLong[1], result)
                    .let { result.firstOrNull() }?.let { s ->
                        0.000621371 * s * (0.000621371 * it)
                    }
            }

        if (width == null) {
            areaType = GeocodeAreaType.Town
        } else {

            // The ranges overlap at 1 and the first branch wins, so exactly 1 square mile is
            // Neighborhood; anything above 2, such as the 2.3 above, falls to Town.
            if (width >= 0 && width <= 1) {
                areaType = GeocodeAreaType.Neighborhood
            } else if (width >= 1 && width <= 2) {
                areaType = GeocodeAreaType.Sublocality
            } else {
                areaType = GeocodeAreaType.Town
            }
        }


        val query =
            "query ReverseGeocode(\$lat:Float!,\$lng:Float!){geocode(id:{latitude:\$lat,longitude:\$lng}){results{formattedAddress types}}}"

        val parameters = QLParameters(query, mapOf("lat" to lat, "lng" to lng))

        return graphQLAPI.postGraphQL(parameters).map { parseResponse(it, areaType) }
    }

   fun formatAddress(address: String): String {
        // Every five-digit run and every ", USA" is removed in one pass, so "Austin, TX 78701,
        // USA" becomes "Austin, TX " with the trailing space kept.
        return address.replace("\\d{5}|, USA".toRegex(), "")
    }

    internal fun parseResponse(response: QLResponse, areaType: GeocodeAreaType): String {
        val data = response.data ?: throw Throwable("found null data")
        val geocode = data["geocode"] ?: throw Throwable("found null geocode results")

        // smallest result area that is not smaller than the requested one
        var closest: Pair<GeocodeResult, GeocodeAreaType>? = null
        for (result in ApiClient.mapper.convertValue(geocode, GeocodeResults::class.java).results) {
            val type = result.types.mapNotNull {
                when (it) {
                    "postal_code" -> GeocodeAreaType.Zip
                    "sublocality" -> GeocodeAreaType.Sublocality
                    "neighborhood" -> GeocodeAreaType.Neighborhood
                    "administrative_area_level_1" -> GeocodeAreaType.State
                    "administrative_area_level_2" -> GeocodeAreaType.County
                    "administrative_area_level_3" -> GeocodeAreaType.Town
                    "locality" -> GeocodeAreaType.City
                    else -> null
                }
            }.firstOrNull()
            // Comparisons follow the enum's declaration order. A result is skipped when it is
            // smaller than the target or none of its types is recognised; only a result's first
            // recognised type counts.
            if (type == null || type < areaType) {
                continue
            }
            if (type == areaType) {
                return formatAddress(result.formattedAddress)
            }
            // Strict less-than keeps the first of equally sized results; with target Sublocality,
            // for example, a City result replaces a County one but never the reverse.
            if (closest == null || type < closest.second) {
                closest = result to type
            }
        }

        closest ?: throw Throwable("could not resolve geocode data")
        return formatAddress(closest.first.formattedAddress)
    }

    companion object {

    }

    enum class GeocodeAreaType {
        Neighborhood,
        Sublocality,
        Town,
        City,
        County,
        Zip,
        State;

        companion object
    }

    @Keep
    data class GeocodeResult(
        @param:JsonProperty val formattedAddress: String,
        @param:JsonProperty val types: List<String>
    )

    @Keep
    data class GeocodeResults(@param:JsonProperty
                         val results: List<GeocodeResult>)
}
