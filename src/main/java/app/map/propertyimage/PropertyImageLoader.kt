package app.map.propertyimage

import app.adapter.ListItem
import app.ui.imagemeta.ImageMetaData
import app.ui.util.ImageSize
import com.veldavan.dal.network.services.propertyService.PropertyFactory
import app.property.lookup.PropertyImageData
import com.veldavan.dal.network.services.propertyService.models.Property
import com.veldavan.dal.network.services.streetView.StaticMapImageService
import s0.a.Observable
import s0.a.Single
import s0.a.c0.CompositeDisposable
import s0.a.l0.BehaviorSubject
import v.a.f.KoinComponent
import v.a.f.inject

class PropertyImageLoader(val propertyId: Long, val compositeDisposable: CompositeDisposable, private val idSubject: s0.a.l0.b<Long>?) : r0.k.a(), ListItem, KoinComponent {
    override fun getKoin(): v.a.a.c_2 {
        return s0.a.i0.a.g()
    }

    init {
        // touch ImageSize so that it gets initialised
        ImageSize
    }

    override fun areItemsTheSame(item: ListItem): Boolean {
        return when (item) {
            is PropertyImageLoader -> item.propertyId == propertyId
            else -> false
        }
    }

    override fun areContentsTheSame(item: ListItem): Boolean {
        return true
    }

    var imageData: ImageMetaData? = null
    private val propertyFactory: PropertyFactory by inject()
    var property: Property? = null
    val staticMapImageService: StaticMapImageService by inject()


    var _showError: Boolean = false
    val imageDataSubject: BehaviorSubject<ImageMetaData> = BehaviorSubject.create<ImageMetaData>()
    private val imageDataObservable: Observable<ImageMetaData> = imageDataSubject.hide()
    var loading: Boolean = false
    var isLoaded: Boolean = false

    fun imageMetaData(property: Property): Single<Pair<Property, PropertyImageData?>> {
        val photoUrl = property.bestPhotos?.firstOrNull()?.representation?.httpUrl

        if (photoUrl != null) {
            val mlsAttribution = property.mls?.regulations?.attributionLogoUrlIfAllowed
            return Single.just(Pair<Property, PropertyImageData?>(property, PropertyImageData(photoUrl, mlsAttribution)))
        }

        val cachedImage = staticMapImageService.getCachedStreetViewURL(property.address)
        if (cachedImage != null) {
            return if (cachedImage.found) {
                Single.just(Pair<Property, PropertyImageData?>(property, PropertyImageData(cachedImage.url)))
            } else {
                Single.just(Pair(property, staticMapImageService.getStaticMapImageUrl(property.geoLocation)?.let { PropertyImageData(it) }))
            }
        }

        return staticMapImageService.getStreetViewURL(property.address)
                .flatMap(StreetViewUrlMapper(this, property))
                .onErrorReturn(StaticMapFallbackMapper(this, property))
    }
}
