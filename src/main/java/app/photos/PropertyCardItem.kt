/*
 * Backs one property card in a list by pairing an address header, a photo pager adapter, a watch
 * view model and a map controller, all fed from a Property or, failing that, a spatial search
 * detail. The init block does the wiring; for a Property it also starts loading photos into the
 * adapter, and that subscription lives in disposables. Pager position, selection and scroll state
 * flow out through Rx subjects. Data binding re-reads getters such as the arrow visibilities and
 * label texts after the numbered change notifications.
 */
package app.photos

import android.content.res.Resources
import android.view.View
import app.adapter.ListItem
import app.crop.WhiteCropTransformation
import app.image.glide.GlideImageLoader
import app.ui.util.ImageSize
import app.listing.details.PropertyDetailsFormatter
import app.property.lookup.PropertyImageData
import app.property.watch.PropertyWatchViewModel
import app.rx.disposedBy
import app.watchlist.images.PropertyImageAdapter
import app.util.formatCurrency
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
import org.koin.core.KoinComponent
import org.koin.core.inject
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
) : androidx.databinding.BaseObservable(), ListItem, KoinComponent {

    //region DI
    private val analyticsLazy = inject<AnalyticsUtility>()
    val analyticsUtility by analyticsLazy

    private val staticMapImageServiceLazy = inject<StaticMapImageService>()
    private val staticMapImageService by staticMapImageServiceLazy

    internal val resourcesLazy = inject<Resources>()
    private val resources by resourcesLazy
    //endregion

    internal val headerItem = AddressHeaderItem(property, searchDetail, mode = mode)

    private val mapItem = MapController()

    // Prefers the Property's address id, falls back to the search detail's, and is null when
    // neither is set.
    private val addressId: Long? = (property?.address ?: searchDetail?.address)?.id

    private val viewContext = when (mode) {
        DisplayMode.SMALL -> PropertyWatchViewModel.ViewContext.PropertyCard
        DisplayMode.LARGE -> PropertyWatchViewModel.ViewContext.PropertyDetails
        DisplayMode.LIST -> PropertyWatchViewModel.ViewContext.PropertyList
    }

    // Created with the possibly null addressId; init then sets the property id again from
    // whichever source is present.
    val cardConfig = PropertyWatchViewModel(addressId, viewContext)

    // holds the subscriptions of this item
    val disposables = CompositeDisposable()

    // a signal that the images are loaded and ready for presentation
    internal val imagesReady = SingleSubject.create<Unit>()
    val imagesReadyEvents: Single<Unit> = imagesReady.hide()

    // the position to observe in the Adapter
    var selectedPosition: Int = position
        internal set

    // events from the photo adapter
    internal val pagerEvents = PublishSubject.create<PhotosPayload>()
    internal val selectedSubject = PublishSubject.create<Unit>()
    // Direct taps count only when the adapter reports at least one photo, with a missing adapter
    // counting as zero; header selections, every pager event and the header's property emissions
    // are merged in unfiltered.
    val selectionEvents: Observable<Unit> = selectedSubject.hide()
            .filter { (photoCount ?: 0) > 0 }
            .mergeWith(headerItem.selectedEvents)
            .mergeWith(pagerEvents.map { Unit })
            .mergeWith(headerItem.propertySubject.map { Unit })

    // Starts at 0, so a new subscriber receives 0 at once when nothing has been pushed yet.
    internal val scrollState = BehaviorSubject.createDefault(0)
    val scrollStateEvents: Observable<Int> = scrollState.hide()

    // the photo list adapter
    internal var adapter: PropertyImageAdapter? = null
    val photoCount: Int?
        get() = adapter?.itemCount
    val currentIndex: Int
        get() = adapter?.getModPosition(selectedPosition) ?: 0

    // Hidden when there is no adapter, when there is at most one photo, or when selectedPosition
    // equals the last index; with 3 photos the arrow shows at positions 0 and 1 and hides at 2.
    fun getNextArrowVisibility(): Int {
        val adapter = adapter ?: return View.GONE

        if (adapter.itemCount <= 1) {
            return View.GONE
        }
        // user is on the last photo
        if (selectedPosition == adapter.itemCount - 1) {
            return View.GONE
        }

        return View.VISIBLE
    }

    // The mirror rule for the first photo: with 3 photos the arrow hides at position 0 and shows
    // at 1 and 2.
    fun getPrevArrowVisibility(): Int {
        val adapter = this.adapter ?: return View.GONE

        if (adapter.itemCount <= 1) {
            return View.GONE
        }
        if (selectedPosition == 0) {    // user is on the first photo
            return View.GONE
        }

        return View.VISIBLE
    }

    val salePriceText: String?
        get() {
            // Null unless a Property is set, its sale date counts as recent and it has a sale
            // price; the price is then formatted as currency.
            val property = property ?: return null
            if (!PropertyDetailsFormatter.isRecentlySold(property.saleDate)) {
                return null
            }
            return property.salePrice?.let { it.formatCurrency() }
        }

    // Whether the card is shown expanded: a large card then hides its save button and footer
    var isExpanded: Boolean = false

    // The listing status over the photos of a home on the market; none for other homes
    val statusLabelText: String?
        get() {
            if (!isOnMarket) return null
            // The status comes from the Property's latest listing when a Property is set,
            // otherwise from the search detail's MLS state; the status date is only available from
            // a Property's listing.
            val listing = property?.latestListing
            val status = if (property != null) listing?.status else searchDetail?.summary?.mlsState?.listingStatus
            return with(PropertyDetailsFormatter) { status.listingStatusDisplayString(listing?.statusDate) }
        }

    val isOnMarket: Boolean
        get() {
            // A missing flag anywhere along the chain counts as not on the market.
            fun boolFor(on: Boolean?) = on ?: false

            return if (property == null) {
                boolFor(searchDetail?.summary?.isOnMarket)
            } else {
                boolFor(property?.isOnMarket)
            }
        }

    fun notifyItemsChanged() {
        notifyPropertyChanged(202)
        notifyPropertyChanged(176)
        notifyPropertyChanged(291)
        notifyPropertyChanged(193)
        notifyPropertyChanged(196)
        notifyPropertyChanged(195)
        notifyPropertyChanged(1)
    }

    override fun areItemsTheSame(item: ListItem): Boolean {
        return item is PropertyCardItem && item.itemId == itemId
    }

    // Compares the derived header strings rather than the objects, with the detail text compared
    // as plain strings so spans are ignored, plus photo count and mode.
    override fun areContentsTheSame(item: ListItem): Boolean {
        val other = item as PropertyCardItem
        return other.headerItem.getStreetLine() == headerItem.getStreetLine() &&
                other.headerItem.getFormattedAddress() == headerItem.getFormattedAddress() &&
                other.headerItem.getDetailText().toString() == headerItem.getDetailText().toString() &&
                other.photoCount == photoCount &&
                other.mode == mode
    }

    // Runs after every property initializer above, so headerItem, cardConfig, disposables and the
    // null adapter already exist, and the adapter assigned here is not reset afterwards. A
    // Property takes precedence over a search detail; with neither, nothing is wired.
    init {

        if (property != null) {
            val p = property!!
            this.property = p
            cardConfig.setPropertyId(p.address.id)
            mapItem.property = p
            mapItem.map?.let {
                mapItem.onMapReady(it)
            }
            adapter = PropertyImageAdapter(ArrayList(), PhotoListEmitter(this))

            // Results go to PhotoListConsumer and errors are only logged; the subscription is
            // added to disposables, so disposing them stops the load.
            staticMapImageService.getPropertyImages(
                    p.address,
                    p.mls?.regulations?.attributionLogoUrlIfAllowed,
                    p.bestPhotos)
                    .subscribe(PhotoListConsumer(this), Timber::e)
                    .disposedBy(disposables)

            headerItem.property = p
            headerItem.notifyPropertyChanged(6)
            headerItem.notifyPropertyChanged(8)
            headerItem.notifyPropertyChanged(66)
            notifyItemsChanged()

        } else if (searchDetail != null) {
            val d = searchDetail!!
            this.searchDetail = d

            cardConfig.setPropertyId(d.address.id)
            // Search results get an empty adapter with no emitter and no photo request.
            adapter = PropertyImageAdapter(ArrayList(), null)
            headerItem.searchDetail = d
            headerItem.notifyPropertyChanged(6)
            headerItem.notifyPropertyChanged(8)
            headerItem.notifyPropertyChanged(66)
            notifyItemsChanged()
        }
    }

    // preload the second photo
    internal fun preloadImages(urls: List<String>) {
        // Lists of zero or one URL are ignored, and the first URL is not preloaded here.
        if (urls.size > 1) {
            GlideImageLoader.preload(
                    url = urls[1],
                    transformation = WhiteCropTransformation,
                    imageSize = ImageSize.fromScreen())
        }
    }

    fun setPosition(position: Int) {
        // Returning early on an unchanged position avoids raising the two notifications again.
        if (selectedPosition == position) return
        selectedPosition = position
        notifyPropertyChanged(202)
        notifyPropertyChanged(176)
    }

    /**
     * scroll to a specific position
     * @param position The position to scroll to.
     * @param smoothScroll whether to scroll smoothly
     */
    @JvmOverloads
    fun updateModPosition(position: Int, smoothScroll: Boolean = false) {
        // Negative positions and positions past the last photo are ignored, as is the whole call
        // when there is no adapter.
        if (position < 0) return
        adapter?.let { adapter ->
            if (position > adapter.itemCount - 1) return@let
            var current = currentIndex
            val next = position
            // Shifts selectedPosition by the difference between the target's and the current mod
            // positions while keeping its offset: if getModPosition gives 2 for the current
            // position and 4 for the target, a selectedPosition of 10 becomes 12.
            setPosition(adapter.getModPosition(next) - current + selectedPosition)
            if (smoothScroll) {
                notifyPropertyChanged(193)
            } else {
                notifyPropertyChanged(194)
            }
        }
    }

    enum class DisplayMode {
        SMALL,
        LARGE,
        LIST
    }

}
