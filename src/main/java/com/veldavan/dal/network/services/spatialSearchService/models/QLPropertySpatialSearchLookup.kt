/*
 * Builds the variables map for a spatial search GraphQL request from typed inputs. The constructor
 * takes the area identifier, optional limits, filters, precision, sale date and sort, plus the
 * signature and delimiter strings that QLLookup requires. variables() turns these into nested
 * HashMaps and adds a key only when its input is non-null. Enums are sent by constant name and the
 * date as a UTC string.
 */
package com.veldavan.dal.network.services.spatialSearchService.models

import android.annotation.SuppressLint
import com.veldavan.dal.network.services.graphQL.QLLookup
import com.veldavan.dal.network.services.spatialSearchService.enums.GeoPrecision
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class QLPropertySpatialSearchLookup (
        val id: PropertiesIdentifierInput,
        val limit: Int? = null,
        val buildingLimit: Int? = null,
        val countLimit: CountLimitInput? = null,
        val filterFormattedApiGetters: List<FilterFormattedApiGetter>? = null,
        val minGeoPrecision: GeoPrecision? = null,
        override val functionSignature: String,
        override val queryDelimiter: String,
        val minSaleDate: Date? = null,
        val sort: SpatialSortInput? = null
) : QLLookup {

    /**
     * Fixed for every instance, unlike functionSignature and queryDelimiter, which callers pass
     * in.
     */
    override val operationName: String = "MercatorTileSearch"
    override val responseKey: String = "propertySpatialSearch"

    @SuppressLint("SimpleDateFormat")
    override fun variables(): Map<String, Any> {

        val _return = HashMap<String, Any>()

        // id is always sent; with every identifier null it becomes an empty map.
        _return["id"] = id.let { _id ->
            val _idMap = HashMap<String, Any>()

            _id.bbox?.let {
                val _bboxMap = hashMapOf(
                        "swLat" to it.swLat,
                        "swLng" to it.swLng,
                        "neLat" to it.neLat,
                        "neLng" to it.neLng
                )

                _idMap["bbox"] = _bboxMap
            }

            _id.tileInput?.let {
                val _tileMap = hashMapOf(
                        "x" to it.x,
                        "y" to it.y,
                        "zoom" to it.zoom
                )

                _idMap["tile"] = _tileMap
            }

            _id.placeId?.let {
                val _placeIdMap = hashMapOf(
                        "placeId" to it
                )
                // placeId is nested one level deeper, under id.place.placeId, not id.placeId.
                _idMap["place"] = _placeIdMap

            }


            _id.geojson?.let {
                val _geojson = HashMap<String, Any>()
                _geojson["geometry"] = it.geometry;
                _idMap["geojson"] = _geojson;
            }

            return@let _idMap
        }


        countLimit?.let {

            val _countLimit = HashMap<String, Any>()

            // limit is omitted when null, but type is required and always sent.
            it.limit?.let { _limit ->
                _countLimit["limit"] = _limit
            }

            _countLimit["type"] = it.type.name

            _return["countLimit"] = _countLimit
        }

        limit?.let {
            _return["limit"] = it
        }

        buildingLimit?.let {
            _return["buildingLimit"] = it
        }

        minGeoPrecision?.let {
            _return["minGeoPrecision"] = it.name
        }

        minSaleDate?.let {
            // Formatted in UTC to the minute with a literal Z, so seconds and milliseconds are
            // dropped.
            val dateFormatGmt = SimpleDateFormat("yyyy-MM-dd'T'HH:mm'Z'", Locale.US)
            dateFormatGmt.timeZone = TimeZone.getTimeZone("UTC")
            _return["minSaleDate"] = dateFormatGmt.format(it)
        }

        // Filter pairs go in at the top level in getter order, so a later pair with the same key
        // overwrites an earlier one and can replace id, limit or any key set above; a non-null
        // sort is written afterwards and still wins.
        filterFormattedApiGetters?.let { getters ->

            val pairs = ArrayList<Pair<String, Any>>()
            for (apiGetter in getters) {
                pairs.addAll(apiGetter.filterFormattedApi)
            }

            pairs.forEach {
                _return[it.first] = it.second
            }
        }

        sort?.let {
            _return["sort"] = HashMap<String, Any>().also { _sort ->

                _sort["field"] = it.field.name
                _sort["order"] = it.order.name
            }
        }

        return _return
    }
}
