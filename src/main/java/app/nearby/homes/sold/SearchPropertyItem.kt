/*
 * Represents one search result in a nearby-homes list, measured against the owner's own home.
 * Construction starts an Rx chain that looks up the full property by the result's address id, then
 * requests its images, stores them and notifies data binding. That subscription lives in
 * `compositeDisposable`, which the owner of the item has to clear. Address, summary, distance and
 * price text are getters, recomputed on every access from `searchDetail` and `home`.
 */
package app.nearby.homes.sold

import android.location.Location
import android.text.SpannableString
import app.adapter.ListItem
import app.listing.details.PropertyDetailsFormatter
import app.nearby.view.HomeCardFormatter
import androidx.databinding.BaseObservable
import app.map.roundToPlaces
import app.rx.disposedBy
import com.google.maps.android.SphericalUtil
import io.reactivex.disposables.CompositeDisposable
import org.koin.core.KoinComponent
import org.koin.core.get
import timber.log.Timber
import com.google.android.gms.maps.model.LatLng
import com.veldavan.dal.network.services.homeOwner.models.HomeOwnerProperty
import app.property.lookup.CachedPropertyRepository as PropertyFactory
import app.property.lookup.PropertyImageData
import com.veldavan.dal.network.services.spatialSearchService.models.QLSpatialSearchDetail
import com.veldavan.dal.network.services.streetView.StaticMapImageService
import app.analytics.AnalyticsUtility

class SearchPropertyItem(
    val searchDetail: QLSpatialSearchDetail,
    val home: HomeOwnerProperty
) : BaseObservable(), ListItem, KoinComponent {

    // dependencies resolved lazily through getKoin()
    private val propertyFactory by lazy {
        getKoin().get<PropertyFactory>()
    }
    private val mapImageService by lazy {
        getKoin().get<StaticMapImageService>()
    }
    val analyticsUtility by lazy {
        getKoin().get<AnalyticsUtility>()
    }

    /**
     * Null until the image request succeeds; a failure leaves it null.
     */
    var images: List<PropertyImageData>? = null

    var imagesLoaded = false

    val compositeDisposable = CompositeDisposable()

    init {
        // Both the lookup and the image request run when the item is created; an error in either
        // step reaches `Timber::e` and the chain ends without images.
        propertyFactory.findById(searchDetail.address.id)
            .flatMap { property ->
                val logoUrl = property.mls?.regulations?.attributionLogoUrlIfAllowed
                mapImageService.getPropertyImages(property.address, logoUrl, property.bestPhotos)
            }.subscribe({
                images = it
                // Two generated data-binding property ids are notified so that views bound to them
                // read `images` again.
                notifyPropertyChanged(116)
                notifyPropertyChanged(168)
            }, Timber::e).disposedBy(compositeDisposable)
    }

    override fun areContentsTheSame(item: ListItem): Boolean {
        item as SearchPropertyItem
        // Because these are recomputed texts, a change in either home's coordinates alters
        // `distanceText` and counts as a content change.
        return homeKey == item.homeKey && distanceText == item.distanceText
                && addressLine == item.addressLine && summaryText == item.summaryText
    }

    override fun areItemsTheSame(item: ListItem): Boolean {
        return item is SearchPropertyItem && item.searchDetail.address.id == searchDetail.address.id
    }

    val addressLine
        get() = searchDetail.address.let { "${it.streetAddress}${it.unit?.let { " $it" } ?: ""}" }
    val summaryText: SpannableString?
        get() {
            // With no summary there is no text at all; the distance joins the details only when it
            // can be computed.
            val details = searchDetail.summary ?: return null
            val distance = distanceText
            return if (distance != null) {
                PropertyDetailsFormatter.getDetailsText(details, listOf(distance))
            } else {
                PropertyDetailsFormatter.getDetailsText(details)
            }
        }

    val distanceText: String?
        get() {
            // Any missing coordinate, on either the result or the home, returns null, and the
            // summary then omits distance.
            val lat1 = searchDetail.latitude ?: return null
            val lon1 = searchDetail.longitude ?: return null
            val lat2 = home.geoLocation?.latitude?.toDouble() ?: return null
            val lon2 =
                home.geoLocation?.longitude?.toDouble() ?: return null

            val loc1 = LatLng(lat1, lon1)
            val loc2 = LatLng(lat2, lon2)
            val distance = FloatArray(1)
            Location.distanceBetween(
                lat1,
                lon1,
                lat2,
                lon2,
                distance
            )

            // `computeDistanceBetween` returns metres, and the factor converts to miles: 3218.7 m
            // times 0.000621371 is about 2.0, which is then rounded to one place and shown as "2.0
            // miles".
            val distMiles = SphericalUtil.computeDistanceBetween(loc1, loc2) * 0.000621371
            val miles = roundToPlaces(distMiles, 1)
            return "$miles miles"
        }


    /**
     * Used as the content key in `areContentsTheSame`, this is the price text that
     * `HomeCardFormatter` builds from the search detail.
     */
    val homeKey: String?
        get() = HomeCardFormatter.priceText(searchDetail)

}
