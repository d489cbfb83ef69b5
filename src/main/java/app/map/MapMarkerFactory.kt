/*
 * Turns spatial search results into map marker models, each pairing a Google Maps marker with the
 * details shown for it. There are three kinds of marker. Count and over-count results become one
 * cluster pin. Individual hits are grouped by building id, or else by rounded position; a group of
 * one becomes a single property pin and larger groups become building pins showing their size. Pin
 * images depend on viewed, watchlisted and ignored state, read by blocking on Rx streams from four
 * Koin services that are resolved lazily, so every bitmap call blocks the calling thread until
 * those streams answer.
 */
package app.map

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import app.map.MarkerDetails.MarkerDetailItem
import app.map.marker.PropertyMarker2
import app.map.marker.PropertyMarker
import app.map.marker.SearchResultMarker
import app.melbevio.preview.adapter.ComparableCoordinate
import app.melbevio.preview.adapter.PreviewSource.PreviewByCoordinate
import app.melbevio.preview.adapter.PreviewSource.PreviewById
import app.property.viewed.ViewedPropertyRepository
import app.watchlist.WatchlistManager
import app.util.formatShortCurrency
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.veldavan.dal.network.services.ignoredProperties.IgnoredPropertyService
import com.veldavan.dal.network.services.spatialSearchService.models.QLSpatialSearchCountResult
import com.veldavan.dal.network.services.spatialSearchService.models.QLSpatialSearchDetail
import com.veldavan.dal.network.services.spatialSearchService.models.QLSpatialSearchDetailResults
import com.veldavan.dal.network.services.spatialSearchService.models.QLSpatialSearchOverCountResult
import com.veldavan.dal.network.services.spatialSearchService.models.QLSpatialSearchResult
import com.veldavan.dal.network.services.spatialSearchService.models.TileInput
import com.veldavan.dal.network.services.spatialSearchService.models.hasOnMarketProperties
import com.veldavan.veldavan.R
import com.veldavan.veldavan.common.modules.mapProperties.MapPropertyVisibilityService
import io.reactivex.Single
import kotlin.Lazy
import org.koin.core.KoinComponent
import org.koin.core.get

object MapMarkerFactory: KoinComponent {

    fun countMarkers(result: QLSpatialSearchCountResult, tileInput: TileInput,
                             context: Context): List<MarkerModel> {
        // When the result has no label location, the tile's centre is used instead, so a cluster
        // pin can still be placed.
        val coordinates = result.labelLocation?.getValue("coordinates") ?: tileInput.centerCoordinate()
        // The safe cast only checks that the value is a List, not its element types;
        // createClusterMarkers casts each element it reads again, and drops the marker if either
        // is not a Double.
        val bounds = coordinates as? List<Double>
        return if (bounds != null) createClusterMarkers(result, bounds, tileInput, context) else emptyList()
    }

    fun hitsMarkers(results: QLSpatialSearchDetailResults, tileInput: TileInput,
                            context: Context): List<MarkerModel> {
        // Both maps are LinkedHashMaps, so markers come out in the order each group's first hit
        // arrived. All building groups are emitted before any position group.
        val buildings = LinkedHashMap<Long, MutableList<QLSpatialSearchDetail>>()
        val coordinates = LinkedHashMap<ComparableCoordinate, MutableList<QLSpatialSearchDetail>>()
        for (detail in results.hits) {
            // A hit missing either coordinate is dropped entirely and never reaches a group.
            val latitude = detail.latitude ?: continue
            val longitude = detail.longitude ?: continue
            val buildingId = detail.summary?.buildingId
            // A building id takes precedence over position: hits in the same building share one
            // group even if their coordinates differ.
            if (buildingId != null) {
                buildings.getOrPut(buildingId) { ArrayList() }.add(detail)
                continue
            }
            // hits without a building are grouped by their position rounded to 5 decimals
            val coordinate = ComparableCoordinate(roundToPlaces(latitude, 5), roundToPlaces(longitude, 5))
            // Grouping relies on ComparableCoordinate equality, so hits whose rounded coordinates
            // match share one pin.
            coordinates.getOrPut(coordinate) { ArrayList() }.add(detail)
        }

        val markers = ArrayList<MarkerModel>()
        // A building pin is placed at the position of the first hit in its group.
        for ((buildingId, details) in buildings) {
            val detail = details.firstOrNull() ?: continue
            val latitude = detail.latitude ?: continue
            val longitude = detail.longitude ?: continue
            // Groups of exactly one hit become a single property pin through addSingleMarker and
            // skip the building pin. For example, building 42 with three hits falls through and
            // gets a pin drawn with the count 3.
            if (addSingleMarker(details, tileInput, { markers.add(it) }, context)) {
                continue
            }
            val markerItem = MarkerDetailItem.BuildingDetail(PreviewById(buildingId, details))
            val options = MarkerOptions()
            checkNotNull(options)
            options.position(LatLng(latitude, longitude))
            // Drawing the icon goes through createGroupBitmap, which blocks on the viewed and
            // watchlist lookups for every address in the group.
            options.icon(BitmapDescriptorFactory.fromBitmap(createMarkerBitmap(markerItem, context)))
            val marker = PropertyMarker(PreviewById(buildingId, details),
                    options,
                    tileInput,
                    viewedPropertyService,
                    watchlistService,
                    mapPropertyVisibilityService)
            markers.add(MarkerModel(marker, MarkerDetails(markerItem, tileInput)))
        }
        // Position groups are placed at the rounded coordinate, not at any hit's exact position.
        for ((coordinate, details) in coordinates) {
            if (addSingleMarker(details, tileInput, { markers.add(it) }, context)) {
                continue
            }
            val markerItem = MarkerDetailItem.BuildingDetail(PreviewByCoordinate(coordinate, details))
            val options = MarkerOptions()
            checkNotNull(options)
            options.position(LatLng(coordinate.latitude, coordinate.longitude))
            options.icon(BitmapDescriptorFactory.fromBitmap(createMarkerBitmap(markerItem, context)))
            val marker = PropertyMarker(PreviewByCoordinate(coordinate, details),
                    options,
                    tileInput,
                    viewedPropertyService,
                    watchlistService,
                    mapPropertyVisibilityService)
            markers.add(MarkerModel(marker, MarkerDetails(markerItem, tileInput)))
        }
        return markers
    }

    /**
     * Works the same way as countMarkers, for results that only report a lower bound on the count.
     */
    fun moreThanMarkers(result: QLSpatialSearchOverCountResult, tileInput: TileInput,
                                context: Context): List<MarkerModel> {
        val coordinates = result.labelLocation?.getValue("coordinates") ?: tileInput.centerCoordinate()
        val bounds = coordinates as? List<Double>
        return if (bounds != null) createClusterMarkers(result, bounds, tileInput, context) else emptyList()
    }

    /**
     * Returns true only when the list holds exactly one hit with both coordinates, after passing
     * its model to addMarker. An empty list, a missing coordinate or two or more hits return false
     * and add nothing, leaving the caller to draw a group pin.
     */
    fun addSingleMarker(result: List<QLSpatialSearchDetail>,
                        tileInput: TileInput,
                        addMarker: (markerModel: MarkerModel) -> Unit, context: Context): Boolean {
        val firstResult = result.firstOrNull() ?: return false
        val latitude = firstResult.latitude ?: return false
        val longitude = firstResult.longitude ?: return false
        val latLng = LatLng(latitude, longitude)

        when (result.size) {
            1 -> {
                val markerOptions = MapMarkerFactory.buildMarkerOptions(
                    PropertyMarkerData(firstResult),
                    latLng, context)
                // The single pin is keyed by the hit's address id, and its icon comes from
                // buildMarkerOptions.
                val marker = PropertyMarker2(firstResult.address.id,
                        markerOptions,
                                tileInput,
                                viewedPropertyService,
                                watchlistService,
                                ignoredPropertyService,
                                mapPropertyVisibilityService)
                // The property data is set after construction, using a new PropertyMarkerData
                // built from the same hit.
                marker.apply { this.property = PropertyMarkerData(firstResult) }
                val markerItem = MarkerDetailItem.SpatialSearchDetail(firstResult)
                val markerDetails = MarkerDetails(markerItem, tileInput)
                addMarker(MarkerModel(marker, markerDetails))
                return true
            }
            else -> {
            }
        }

        return false
    }

    /**
     * The when has no else branch, so adding a MarkerDetailItem subtype will not compile until a
     * branch is added here.
     */
    fun createMarkerBitmap(marker: MarkerDetailItem, context: Context): Bitmap = when (marker) {
        is MarkerDetailItem.ClusterDetail -> {
            // Pin label examples: a count of 37 gives "37", and moreThan 500 gives "500+". A null
            // moreThan, or any other result type, gives "-".
            val text = when (val cluster = marker.cluster) {
                is QLSpatialSearchCountResult -> cluster.count.toString()
                is QLSpatialSearchOverCountResult -> {
                    cluster.moreThan?.let { "$it+" } ?: run { "-" }
                }
                else -> "-"
            }
            MarkerBitmaps.createBitmapWithCenteredText(
                    context, R.drawable.ic_cluster_pin,
                    text,
                    13f, Color.WHITE,
                    R.font.avenir_heavy,
                    0f, -0.75f)
        }
        is MarkerDetailItem.SpatialSearchDetail -> createPropertyBitmap(PropertyMarkerData(marker.spatialSearchDetails), context)
        is MarkerDetailItem.BuildingDetail -> createGroupBitmap(marker.building.properties, context)
    }

    /**
     * Returns a single cluster marker, or an empty list when no position can be read. Callers must
     * pass a non-empty list, since first() and last() throw on an empty one.
     */
    fun createClusterMarkers(result: QLSpatialSearchResult, bounds: List<Double>, tileInput: TileInput,
                           context: Context): List<MarkerModel> {
        // The last element is read as latitude and the first as longitude. For example, [144.96,
        // -37.81] gives LatLng(-37.81, 144.96).
        val latitude = bounds.last() as? Double
        val latlng = if (latitude != null) (bounds.first() as? Double)?.let { LatLng(latitude, it) } else null
        if (latlng == null) {
            return emptyList()
        }
        val markerDetailItem = MarkerDetailItem.ClusterDetail(result)
        val markerOptions = MarkerOptions().apply {
            position(latlng)
            icon(BitmapDescriptorFactory.fromBitmap(MapMarkerFactory.createMarkerBitmap(markerDetailItem, context)))
        }
        // Cluster markers get only the visibility service; viewed and watchlist state play no part
        // in them.
        val marker = SearchResultMarker(result,
            markerOptions,
            tileInput,
            mapPropertyVisibilityService
        )
        val markerDetails = MarkerDetails(markerDetailItem, tileInput)
        return listOf(MarkerModel(marker, markerDetails))
    }

    /**
     * Used for single-property pins; the icon is drawn eagerly, so this blocks on the three
     * lookups in createPropertyBitmap.
     */
    fun buildMarkerOptions(data: PropertyMarkerData, lng: LatLng, context: Context): MarkerOptions {
        return checkNotNull(MarkerOptions().apply {
            position(lng)
            icon(BitmapDescriptorFactory.fromBitmap(MapMarkerFactory.createPropertyBitmap(data, context)))
        })
    }

    /**
     * Building pin showing how many hits the group has. Its image and text colour depend on
     * whether the group includes on-market properties and whether any address was viewed;
     * watchlisting picks a separate bitmap routine.
     */
    @SuppressLint("ResourceAsColor", "ResourceType")
    fun createGroupBitmap(details: List<QLSpatialSearchDetail>, context: Context): Bitmap {


        val imageId: Int
        val size: Int
        val textColor: Int
        val textSize = 10f
        val offset = -12f

        // True if any address in the group was viewed. Only the first emission counts. Errors give
        // false, and so does a source that completes without emitting, because
        // Single.fromObservable then fails with NoSuchElementException. The call blocks until one
        // of these happens.
        val isPropertyViewed = Single.fromObservable(viewedPropertyService.observeAnyViewed(details.map { it.address.id }).take(1))
                .onErrorReturnItem(false).blockingGet()

        // Blocks until the first watchlist emission; an error is treated as not watched.
        val isWatchlistProperty = watchlistService.observeAnyWatched(details.map { it.address.id })
                .onErrorReturnItem(false).take(1).blockingFirst()

        // On-market groups use the for-sale pin, with a viewed variant, and white text. Off-market
        // groups keep one pin and signal viewed state only by turning the text gray instead of
        // black.
        if (details.hasOnMarketProperties()) {

            imageId = if (isPropertyViewed)
                R.drawable.ic_pin_for_sale_viewed
            else
                R.drawable.ic_for_sale_pin
            size = details.size

            textColor = Color.WHITE

        } else {

            size = details.size
            imageId = R.drawable.ic_pin_off_market
            textColor = if (isPropertyViewed) Color.GRAY else Color.BLACK

        }

        // Watchlist state only changes the bitmap routine; the image, count and colours chosen
        // above are passed through unchanged.
        return if (isWatchlistProperty)
            MarkerBitmaps.createWatchlistBitmapForBuilding(context, imageId, size,
                    textSize,
                    textColor,
                    R.font.avenir_medium,
                    R.font.avenir_black,
                    offset)
        else
            MarkerBitmaps.createBitmapForBuilding(context, imageId, size,
                    textSize,
                    textColor,
                    R.font.avenir_medium,
                    R.font.avenir_black,
                    offset)
    }

    /** Pin of one property with [text] on it: the for-sale pin when it is on the market, else the off-market pin. */
    fun createBitmapForProperty(context: Context, isOnMarket: Boolean, text: String): Bitmap =
        if (isOnMarket)
            MarkerBitmaps.createBitmapWithCenteredText(context, R.drawable.ic_for_sale_pin, text, 10f,
                    Color.WHITE, R.font.avenir_medium, -7f)
        else
            MarkerBitmaps.createBitmapWithCenteredText(context, R.drawable.ic_pin_off_market, text, 10f,
                    Color.BLACK, R.font.avenir_medium, -7f)

    /**
     * Pin for one property, labelled with a short currency price with its "$" removed. It makes
     * three blocking lookups per pin, and each one falls back to false on error.
     */
    @SuppressLint("ResourceAsColor", "ResourceType")
    fun createPropertyBitmap(data: PropertyMarkerData, context: Context): Bitmap {
        val text: String
        val textColor: Int
        val textSize = 10f
        val offset = -7f
        val imageId: Int

        val isPropertyViewed: Boolean =
            Single.fromObservable(viewedPropertyService.observeAnyViewed(listOf(data.addressId)).take(1))
                .onErrorReturnItem(false).blockingGet()
        val isWatchlistProperty: Boolean =
            watchlistService.observeWatched(data.addressId).onErrorReturnItem(false).take(1).blockingFirst()
        // Ignored state is read from the ignored property service and only affects which image is
        // drawn, below.
        val addressStatus: Boolean = ignoredPropertyService.addressStatus(data.addressId)
            .onErrorReturnItem(false).take(1).blockingFirst()

        //If the property is on the market, display formattedlistprice
        if (data.isOnMarket == true) {
            imageId = if (isPropertyViewed) R.drawable.ic_pin_for_sale_viewed
            else R.drawable.ic_for_sale_pin

            // A missing list price shows "-" rather than leaving the pin blank.
            text = data.listPrice?.let { formatShortCurrency(it) }?.replace("$", "") ?: "-"
            textColor = Color.WHITE
        } else {
            // Off-market pins show the avmPrice value instead of a list price.
            text = data.avmPrice?.let { formatShortCurrency(it) }?.replace("$", "") ?: "-"
            textColor = if (isPropertyViewed) Color.GRAY else Color.BLACK
            imageId = R.drawable.ic_pin_off_market
        }

        // if it's a watchlisted property, apply indicator overlay
        return if (isWatchlistProperty) {
            MarkerBitmaps.createWatchlistPinBitmap(
                context,
                imageId,
                text,
                textSize,
                textColor,
                R.font.avenir_medium,
                offset
            )
        } else if (addressStatus) {
            MarkerBitmaps.createBitmapWithCenteredText(
                context,
                R.drawable.pin_ignored,
                text,
                textSize,
                textColor,
                R.font.avenir_medium,
                offset
            )
        } else {
            MarkerBitmaps.createBitmapWithCenteredText(
                context,
                imageId,
                text,
                textSize,
                textColor,
                R.font.avenir_medium,
                offset
            )
        }
    }

    /**
     * Each service is fetched from Koin on first use, not when the object initialises. Koin must
     * therefore be started before any method that reads a service runs.
     */
    private val viewedPropertyServiceLazy: Lazy<ViewedPropertyRepository> = lazy {
        get<ViewedPropertyRepository>()
    }
    private val viewedPropertyService by viewedPropertyServiceLazy
    private val watchlistServiceLazy: Lazy<WatchlistManager> = lazy {
        get<WatchlistManager>()
    }
    private val watchlistService by watchlistServiceLazy
    private val ignoredPropertyServiceLazy: Lazy<IgnoredPropertyService> = lazy {
        get<IgnoredPropertyService>()
    }
    private val ignoredPropertyService by ignoredPropertyServiceLazy
    private val mapPropertyVisibilityServiceLazy: Lazy<MapPropertyVisibilityService> = lazy {
        get<MapPropertyVisibilityService>()
    }
    private val mapPropertyVisibilityService by mapPropertyVisibilityServiceLazy
}
