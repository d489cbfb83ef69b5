package com.veldavan.dal.network.services.streetView

import app.property.lookup.PropertyImageData
import app.rx.subscribeOnIoSingle
import app.ui.util.ImageSize
import com.veldavan.dal.network.services.propertyService.models.Address
import com.veldavan.dal.network.services.propertyService.models.GeoLocation
import com.veldavan.dal.network.services.propertyService.models.Photo
import io.reactivex.Single
import java.net.URLEncoder
import java.util.concurrent.ConcurrentHashMap

/**
 * Image urls for a property: its listing photos, else a Street View image of its address (when Street View
 * has one, asked through [StreetViewAPI]'s metadata), else a satellite static map of its location.
 * Street View answers are cached per address.
 */
class StaticMapImageService(private val streetViewAPI: StreetViewAPI, private val apiKey: String) {

    /**
     * Keyed by address id and never evicted here. Answers with no Street View image are cached
     * too, so an address is asked about only once. Entries are written from the io thread and may
     * be read from any caller thread.
     */
    private val streetViewCache = ConcurrentHashMap<Long, StreetViewImageModel>()

    /**
     * Read from the screen on every call, so each url carries the size current at that moment.
     */
    private fun size(): ImageSize = ImageSize.fromScreen()

    /**
     * Parts that are null are left out rather than written as "null", for example "1 Main St,
     * Oakland, CA". With every part null this is an empty string.
     */
    private fun location(address: Address): String =
        listOfNotNull(address.streetAddress, address.city, address.state, address.zipcode).joinToString(", ")

    private fun streetViewImageUrl(address: Address): String {
        val size = size()
        // The location is form-encoded because it holds spaces and commas. The key is inserted as
        // it is.
        return "$STREET_VIEW_URL?size=${size.width}x${size.height}&location=${encode(location(address))}&key=$apiKey"
    }

    /** A satellite map of [geoLocation], or null when the location is unknown. */
    fun getStaticMapImageUrl(geoLocation: GeoLocation?): String? {
        // Both coordinates are needed, and either one missing gives null.
        val latitude = geoLocation?.latitude ?: return null
        val longitude = geoLocation.longitude ?: return null
        val size = size()
        return "$STATIC_MAP_URL?center=$latitude,$longitude&zoom=19&maptype=satellite" +
                "&size=${size.width}x${size.height}&key=$apiKey"
    }

    /** A satellite map of [address] at [width] x [height], for a row whose image has that size. */
    fun getStaticMapImageUrl(address: Address, width: Int, height: Int): String =
        "$STATIC_MAP_URL?center=${encode(location(address))}&zoom=19&maptype=satellite" +
                "&size=${width}x${height}&key=$apiKey"

    /** The Street View image of [address], or its satellite map (at [width] x [height]) where Street View has none. */
    fun getStreetViewImage(address: Address, width: Int, height: Int): Single<String> =
        getStreetViewURL(address).map { image -> if (image.found) image.url else getStaticMapImageUrl(address, width, height) }

    /** The Street View answer already known for [address], if any. */
    fun getCachedStreetViewURL(address: Address): StreetViewImageModel? = streetViewCache[address.id]

    /** The Street View image of [address]; found is false when Street View has no image there. */
    fun getStreetViewURL(address: Address): Single<StreetViewImageModel> {
        // A cached answer is returned at once and never reaches the io scheduler.
        getCachedStreetViewURL(address)?.let { return Single.just(it) }
        // Only a metadata status of "OK" counts as found. The image url is built either way, and
        // callers check found before using it.
        return streetViewAPI.getStreetViewMetaData(apiKey, location(address))
            .map { StreetViewImageModel(streetViewImageUrl(address), it.status == "OK") }
            .doOnSuccess { streetViewCache[address.id] = it }
            .subscribeOnIoSingle()
    }

    /**
     * The listing photos (each with the MLS attribution logo), or, with none, the Street View image of the
     * address (a static map url when Street View has none; empty when neither is known).
     */
    fun getPropertyImages(address: Address, attributionUrl: String?, bestPhotos: List<Photo>?): Single<List<PropertyImageData>> {
        val photos = bestPhotos.orEmpty().mapNotNull { photo ->
            photo.representation?.httpUrl?.let { PropertyImageData(it, attributionUrl) }
        }
        // Photos without an http url are dropped, and the fallback is used only when none are
        // left.
        if (photos.isNotEmpty()) return Single.just(photos)
        // A failed metadata call yields an empty list. It is never cached, because doOnSuccess
        // does not run on error.
        return getStreetViewURL(address)
            .map { image ->
                if (image.found) listOf(PropertyImageData(image.url))
                else size().let { listOf(PropertyImageData(getStaticMapImageUrl(address, it.width, it.height))) }
            }
            .onErrorReturnItem(emptyList())
    }

    companion object {
        const val STREET_VIEW_URL = "https://maps.googleapis.com/maps/api/streetview"
        const val STATIC_MAP_URL = "https://maps.googleapis.com/maps/api/staticmap"

        /**
         * Form encoding turns spaces into "+" and commas into "%2C".
         */
        private fun encode(value: String): String = URLEncoder.encode(value, "UTF-8")
    }
}
