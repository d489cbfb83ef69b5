package app.photos

import android.content.res.Resources
import android.view.View
import app.adapter.ListItem
import app.images.ImagePreloader
import app.images.PhotoCacheStrategy
import app.images.PhotoRequestOptions
import app.listing.details.PropertyDetailsFormatter
import app.property.lookup.PropertyImageData
import app.property.watch.PropertyWatchViewModel
import app.util.disposedBy
import app.watchlist.images.PropertyImageAdapter
import c.e.a.a.d.o.s
import com.veldavan.dal.network.services.propertyService.models.Property
import com.veldavan.dal.network.services.spatialSearchService.models.QLSpatialSearchDetail
import com.veldavan.dal.network.services.streetView.StaticMapImageService
import app.analytics.AnalyticsUtility
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.SingleSubject
import org.koin.standalone.KoinComponent
import org.koin.standalone.inject
import timber.log.Timber

/**
 * a thin wrapper around a [Property] for display purposes.
 */
class PropertyCardItem

@JvmOverloads
constructor(
        var property: Property? = null,
        var searchDetail: QLSpatialSearchDetail? = null,
        position: Int = 0,
        val mode: DisplayMode = DisplayMode.LARGE,
        var itemId: Long = 1
) : r0.k.a(), ListItem, KoinComponent {

    //region DI
    private val analyticsLazy = inject<AnalyticsUtility>()
    val analyticsUtility by analyticsLazy

    private val staticMapImageServiceLazy = inject<StaticMapImageService>()
    private val staticMapImageService by staticMapImageServiceLazy

    private val resourcesLazy = inject<Resources>()
    private val resources by resourcesLazy
    //endregion

    private val headerItem = AddressHeaderItem(property, searchDetail, mode = mode)

    private val mapItem = MapController()

    private val addressId: Long? = (property?.address ?: searchDetail?.address)?.id

    private val viewContext = when (mode) {
        DisplayMode.SMALL -> PropertyWatchViewModel.ViewContext.PropertyCard
        DisplayMode.LARGE -> PropertyWatchViewModel.ViewContext.PropertyDetails
        DisplayMode.LIST -> PropertyWatchViewModel.ViewContext.PropertyList
    }

    val cardConfig = PropertyWatchViewModel(addressId, viewContext)

    // holds the subscriptions of this item
    private val disposables = CompositeDisposable()

    // a signal that the images are loaded and ready for presentation
    private val imagesReady = SingleSubject.create<Unit>()
    val imagesReadyEvents: Single<Unit> = imagesReady.hide()

    // the position to observe in the Adapter
    var selectedPosition: Int = position
        private set

    // events from the photo adapter
    private val pagerEvents = PublishSubject.create<PhotosPayload>()
    private val selectedSubject = PublishSubject.create<Unit>()
    val selectionEvents: Observable<Unit> = selectedSubject.hide()
            .filter { (photoCount ?: 0) > 0 }
            .mergeWith(headerItem.selectedEvents)
            .mergeWith(pagerEvents.map { Unit })
            .mergeWith(headerItem.propertySubject.map { Unit })

    private val scrollState = BehaviorSubject.createDefault(0)
    val scrollStateEvents: Observable<Int> = scrollState.hide()

    // the photo list adapter
    private var adapter: PropertyImageAdapter? = null
    val photoCount: Int?
        get() = adapter?.b()
    val currentIndex: Int
        get() = adapter?.l(selectedPosition) ?: 0

    fun getNextArrowVisibility(): Int {
        val adapter = adapter ?: return View.GONE

        if (adapter.b() <= 1) {
            return View.GONE
        }
        // user is on the last photo
        if (selectedPosition == adapter.b() - 1) {
            return View.GONE
        }

        return View.VISIBLE
    }

    fun getPrevArrowVisibility(): Int {
        val adapter = this.adapter ?: return View.GONE

        if (adapter.b() <= 1) {
            return View.GONE
        }
        if (selectedPosition == 0) {    // user is on the first photo
            return View.GONE
        }

        return View.VISIBLE
    }

    val salePriceText: String?
        get() {
            val property = property ?: return null
            if (!PropertyDetailsFormatter.isRecentlySold(property.saleDate)) {
                return null
            }
            return property.salePrice?.let { s.V(it) }
        }

    val isOnMarket: Boolean
        get() {
            fun boolFor(on: Boolean?) = on ?: false

            return if (property == null) {
                boolFor(searchDetail?.summary?.isOnMarket)
            } else {
                boolFor(property?.isOnMarket)
            }
        }

    fun notifyItemsChanged() {
        p(202)
        p(176)
        p(291)
        p(193)
        p(196)
        p(195)
        p(1)
    }

    override fun areItemsTheSame(item: ListItem): Boolean {
        return item is PropertyCardItem && item.itemId == itemId
    }

    override fun areContentsTheSame(item: ListItem): Boolean {
        val other = item as PropertyCardItem
        return other.headerItem.getStreetLine() == headerItem.getStreetLine() &&
                other.headerItem.getFormattedAddress() == headerItem.getFormattedAddress() &&
                other.headerItem.getDetailText().toString() == headerItem.getDetailText().toString() &&
                other.photoCount == photoCount &&
                other.mode == mode
    }

    init {

        if (property != null) {
            val p = property!!
            this.property = p
            cardConfig.propertyId = p.address.id
            mapItem.property = p
            mapItem.map?.let {
                mapItem.u(it)
            }
            adapter = PropertyImageAdapter(ArrayList(), PhotoListEmitter())

            staticMapImageService.getPropertyImages(
                    p.address,
                    p.mls?.regulations?.attributionLogoUrlIfAllowed,
                    p.bestPhotos)
                    .subscribe(PhotoListConsumer(), Timber::e)
                    .disposedBy(disposables)

            headerItem.property = p
            headerItem.p(6)
            headerItem.p(8)
            headerItem.p(66)
            notifyItemsChanged()

        } else if (searchDetail != null) {
            val d = searchDetail!!
            this.searchDetail = d

            cardConfig.propertyId = d.address.id
            adapter = PropertyImageAdapter(ArrayList(), null)
            headerItem.searchDetail = d
            headerItem.p(6)
            headerItem.p(8)
            headerItem.p(66)
            notifyItemsChanged()
        }
    }

    inner class PhotoListEmitter : View.OnClickListener {

        override fun onClick(v: View) {
            pagerEvents.onNext(PhotosPayload(currentIndex, v, this@PropertyCardItem))
        }
    }

    inner class PhotoListConsumer : Consumer<List<PropertyImageData>> {

        override fun accept(imageUrls: List<PropertyImageData>) {
            adapter?.set(imageUrls)

            preloadImages(imageUrls.map { it.url })

            notifyItemsChanged()

            imagesReady.onSuccess(Unit)
        }
    }

    // preload the second photo
    private fun preloadImages(urls: List<String>) {
        if (urls.size > 1) {
            ImagePreloader.preload(
                    url = urls[1],
                    cacheStrategy = PhotoCacheStrategy,
                    requestOptions = PhotoRequestOptions.defaults())
        }
    }

    fun setPosition(position: Int) {
        if (selectedPosition == position) return
        selectedPosition = position
        p(202)
        p(176)
    }

    /**
     * scroll to a specific position
     * @param position The position to scroll to.
     * @param smoothScroll whether to scroll smoothly
     */
    @JvmOverloads
    fun updateModPosition(position: Int, smoothScroll: Boolean = false) {
        if (position < 0) return
        adapter?.let { adapter ->
            if (position > adapter.b() - 1) return@let
            var current = currentIndex
            val next = position
            setPosition(adapter.l(next) - current + selectedPosition)
            if (smoothScroll) {
                p(193)
            } else {
                p(194)
            }
        }
    }

    enum class DisplayMode {
        SMALL,
        LARGE,
        LIST
    }

}
