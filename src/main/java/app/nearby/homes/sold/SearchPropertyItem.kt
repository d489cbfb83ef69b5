package app.nearby.homes.sold

import android.location.Location
import android.text.SpannableString
import app.adapter.ListItem
import app.listing.details.PropertyDetailsFormatter
import app.nearby.view.HomeCardFormatter
import app.util.disposedBy
import c.e.a.a.d.o.s
import com.google.android.gms.maps.model.LatLng
import com.veldavan.dal.network.services.homeOwner.models.HomeOwnerProperty
import com.veldavan.dal.network.services.propertyService.PropertyFactory
import app.property.lookup.PropertyImageData
import com.veldavan.dal.network.services.spatialSearchService.models.QLSpatialSearchDetail
import com.veldavan.dal.network.services.streetView.StaticMapImageService
import app.analytics.AnalyticsUtility

class SearchPropertyItem(
    val searchDetail: QLSpatialSearchDetail,
    val home: HomeOwnerProperty
) : r0.k.a(), ListItem, v.a.f.a {

    // dependencies resolved lazily through getKoin()
    private val propertyFactory by lazy {
        getKoin().a.c(v.a.a.a.g("", PropertyFactory::class, null, v.a.a.e.b.c)) as PropertyFactory
    }
    private val mapImageService by lazy {
        getKoin().a.c(v.a.a.a.g("", StaticMapImageService::class, null, v.a.a.e.b.c)) as StaticMapImageService
    }
    private val analyticsUtility by lazy {
        getKoin().a.c(v.a.a.a.g("", AnalyticsUtility::class, null, v.a.a.e.b.c)) as AnalyticsUtility
    }

    var images: List<PropertyImageData>? = null

    var imagesLoaded = false

    val compositeDisposable = s0.a.c0.b()

    init {
        propertyFactory.property(searchDetail.address.id)
            .j { property ->
                val logoUrl = property.mls?.regulations?.attributionLogoUrlIfAllowed
                mapImageService.getPropertyImages(property.address, logoUrl, property.bestPhotos)
            }.t({
                images = it
                p(116)
                p(168)
            }, v0.a.a.d::d).disposedBy(compositeDisposable)
    }

    override fun areContentsTheSame(item: ListItem): Boolean {
        item as SearchPropertyItem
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
            val details = searchDetail.summary ?: return null
            val distance = distanceText
            return if (distance != null) {
                PropertyDetailsFormatter.buildSummaryDetails(details, listOf(distance))
            } else {
                PropertyDetailsFormatter.getDetailsText(details)
            }
        }

    val distanceText: String?
        get() {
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

            val distMiles = s.L(loc1, loc2) * 0.000621371
            val miles = s.U0(distMiles, 1)
            return "$miles miles"
        }


    val homeKey: String?
        get() = HomeCardFormatter.priceText(searchDetail)

}
