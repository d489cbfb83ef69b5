/*
 * Data-bound list item holding one property's card image state. imageMetaData resolves an image in
 * this order: the property's first best photo with its MLS attribution, then a cached street view
 * result, then a live street view request. It falls back to a static map when street view finds
 * nothing or fails. The consumer classes write the resulting property, image data and error flag
 * back into this object and call notifyChange.
 */
package app.map.propertyimage

import app.adapter.ListItem
import app.ui.imagemeta.ImageMetaData
import app.ui.util.ImageSize
import app.property.lookup.CachedPropertyRepository
import app.property.lookup.PropertyImageData
import com.veldavan.dal.network.services.propertyService.models.Property
import com.veldavan.dal.network.services.streetView.StaticMapImageService
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.BehaviorSubject
import org.koin.core.KoinComponent
import org.koin.core.inject

class PropertyImageLoader(val propertyId: Long, val compositeDisposable: CompositeDisposable, private val idSubject: io.reactivex.subjects.PublishSubject<Long>?) : androidx.databinding.BaseObservable(), ListItem, KoinComponent {
    /**
     * The inject delegates resolve through this global Koin context, so Koin must be started
     * before propertyFactory or staticMapImageService is first read.
     */
    override fun getKoin(): org.koin.core.Koin {
        return org.koin.core.context.KoinContextHandler.get()
    }

    init {
        // touch ImageSize so that it gets initialised
        ImageSize
    }

    /**
     * Identity is the property id alone.
     */
    override fun areItemsTheSame(item: ListItem): Boolean {
        return when (item) {
            is PropertyImageLoader -> item.propertyId == propertyId
            else -> false
        }
    }

    /**
     * Matching items always count as unchanged in content.
     */
    override fun areContentsTheSame(item: ListItem): Boolean {
        return true
    }

    var imageData: ImageMetaData? = null
    private val propertyFactory: CachedPropertyRepository by inject()
    var property: Property? = null
    val staticMapImageService: StaticMapImageService by inject()


    var _showError: Boolean = false
    /**
     * A BehaviorSubject replays the latest image to a subscriber that arrives later.
     */
    val imageDataSubject: BehaviorSubject<ImageMetaData> = BehaviorSubject.create<ImageMetaData>()
    private val imageDataObservable: Observable<ImageMetaData> = imageDataSubject.hide()
    var loading: Boolean = false
    var isLoaded: Boolean = false

    /** The card of this home was tapped: the id subject hands the home on, to be opened. */
    fun select() {
        idSubject?.onNext(propertyId)
    }

    fun imageMetaData(property: Property): Single<Pair<Property, PropertyImageData?>> {
        // This is null when bestPhotos is null or empty, or when the first photo has no
        // representation or URL.
        val photoUrl = property.bestPhotos?.firstOrNull()?.representation?.httpUrl

        if (photoUrl != null) {
            val mlsAttribution = property.mls?.regulations?.attributionLogoUrlIfAllowed
            return Single.just(Pair<Property, PropertyImageData?>(property, PropertyImageData(photoUrl, mlsAttribution)))
        }

        // A synchronous cache lookup. Null means no entry, which leads to the network request
        // below.
        val cachedImage = staticMapImageService.getCachedStreetViewURL(property.address)
        if (cachedImage != null) {
            // A cached not-found result goes straight to the static map with no new request. That
            // URL may be null, which leaves the image data null.
            return if (cachedImage.found) {
                Single.just(Pair<Property, PropertyImageData?>(property, PropertyImageData(cachedImage.url)))
            } else {
                Single.just(Pair(property, staticMapImageService.getStaticMapImageUrl(property.geoLocation)?.let { PropertyImageData(it) }))
            }
        }

        // Any error from the request or from the flatMap step is replaced by the static-map
        // fallback.
        return staticMapImageService.getStreetViewURL(property.address)
                .flatMap(StreetViewUrlMapper(this, property))
                .onErrorReturn(StaticMapFallbackMapper(this, property))
    }
}
