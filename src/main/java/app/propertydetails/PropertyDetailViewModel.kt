/*
 * Backs one property card. It starts from an address id or a search result, loads the full
 * Property through the cached repository, and publishes a card item and a listing-header model
 * through behavior subjects that views read. Taps on either the card or the header are funneled
 * into one subject and mapped to a payload with the address id and photo index. When a loaded
 * property is on the market, a mortgage calculation is requested and its results observed.
 * Subscriptions are grouped by purpose so clear() can drop them, and hideOverlay() or a new
 * property rebuilds them.
 */
package app.propertydetails

import android.content.res.Resources
import app.adapter.ListItem
import app.listing.details.PropertyDetailsFormatter
import app.photos.PropertyCardItem
import c.a.a.b.listingpreview.ListingPreviewViewModel
import app.rx.observeOnMainSingle
import app.ui.state.ErrorRetryModel
import app.rx.disposedBy
import app.util.formatCurrency
import app.mortgage.calc.MortgageCalculator
import app.property.lookup.CachedPropertyRepository
import androidx.databinding.BaseObservable
import com.veldavan.dal.network.services.mortgage.MortgageCalculationModel
import com.veldavan.dal.network.services.propertyService.enums.ListingStatus
import com.veldavan.dal.network.services.propertyService.models.Property
import com.veldavan.dal.network.services.spatialSearchService.models.QLSpatialSearchDetail
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import org.koin.core.KoinComponent
import org.koin.core.inject
import timber.log.Timber
import java.util.Date
import kotlin.math.roundToInt

class PropertyDetailViewModel() : BaseObservable(),
    TileOverlayController,
    KoinComponent,
    ListItem {
    /**
     * Picks the LIST card mode instead of SMALL; only the search-detail constructor sets it,
     * before it starts the load.
     */
    private var listMode = false

    /**
     * Set only by the search-detail constructor; when present, a failed load shows no error
     * banner, and it supplies the address id until the property arrives.
     */
    private var searchDetail: QLSpatialSearchDetail? = null

    /**
     * The in-flight lookup; it is disposed when a new load starts, so a late response for an older
     * id is never applied.
     */
    private var propertyDisposable: Disposable? = null
    /**
     * Id of the latest load request, used by currentAddressId() while neither a property nor a
     * search detail is available.
     */
    private var lastAddressId: Long? = null

    private val propertyFactory: CachedPropertyRepository by inject()

    /**
     * Null until the first successful load; loadProperty() compares against it to skip repeat
     * requests and unchanged results.
     */
    internal val propertySubject = BehaviorSubject.create<Property>()

    /**
     * Holds only the header's tap subscription, which subscribeListingHeader() clears and refills.
     */
    private var viewDisposables = CompositeDisposable()
    /**
     * Mortgage request and result subscriptions for the current property, cleared before each new
     * property is applied.
     */
    private var mortgageDisposables = CompositeDisposable()

    /**
     * Holds a single header model; later updates mutate and re-emit that same object instead of
     * creating a new one.
     */
    internal var listingHeaderViewModelSubject = BehaviorSubject.create<ListingPreviewViewModel>()
    val header: Observable<ListingPreviewViewModel> = listingHeaderViewModelSubject.hide()

    internal var overviewViewModelSubject = BehaviorSubject.create<PropertyCardItem>()
    val overview: Observable<PropertyCardItem> = overviewViewModelSubject.hide()

    /**
     * Retry reloads currentAddressId(), which prefers an already loaded property's id over the id
     * of the failed request.
     */
    val errorBanner = ErrorRetryModel("We were unable to load this property.") {
        loadProperty(currentAddressId(), 0)
    }

    var loadFailed = false
        private set
    internal var pendingRefresh = false

    internal var hasLoadedOnce = false

    /**
     * A failed load keeps this false until a later load succeeds and resets loadFailed.
     */
    val needsLoad: Boolean get() {
        if (loadFailed) return false // dont load on error.
        // if overview is still loading
        if (!overviewViewModelSubject.hasValue()) return true
        // or header still loading
        if (!listingHeaderViewModelSubject.hasValue()) return true
        return false
    }

    /**
     * Null until a card item has been emitted by a successful load or by the search-detail
     * constructor.
     */
    fun currentOverview() = overviewViewModelSubject.value

    // the street address (and unit) of the property, shown on the card before it has loaded
    val abbreviatedAddress: String?
        get() = (propertySubject.value?.address ?: searchDetail?.address)
            ?.let { PropertyDetailsFormatter.formatStreetAddress(it) }

    /**
     * Single sink for taps from both the card item and the header model; subscribeSelection() and
     * subscribeListingHeader() feed it.
     */
    internal val selectedSubject: PublishSubject<Unit> = PublishSubject.create()
    val selectedDisposables = CompositeDisposable()

    /**
     * The payload is built at tap time, so it carries the address id and photo index current then,
     * with index 0 when no card exists.
     */
    val selectedObservable: Observable<PropertySelectionPayload> = selectedSubject.map {
        PropertySelectionPayload(
            addressId = currentAddressId(),
            initialPhotoIndex = currentOverview()?.currentIndex ?: 0
        )
    }

    /**
     * Clearing first drops the forwarding from a replaced card, so each tap reaches
     * selectedSubject once; with no card yet, nothing is subscribed.
     */
    internal fun subscribeSelection() {
        selectedDisposables.clear()

        val cardItem = currentOverview()
        if (cardItem != null) {
            cardItem.selectionEvents.subscribe(selectedSubject::onNext)
                .disposedBy(selectedDisposables)
        }
    }


    /**
     * With no header this returns before clearing, so an earlier subscription stays; otherwise the
     * old one is dropped and the current header's taps are forwarded.
     */
    internal fun subscribeListingHeader() {
        val headerViewModel = listingHeaderViewModelSubject.value ?: return
        viewDisposables.clear()

        headerViewModel.selected.subscribe {
            selectedSubject.onNext(Unit)
        }.disposedBy(viewDisposables)
    }

    /**
     * The first call builds the header model from all arguments and wires its taps; later calls
     * change one text field on the existing model and re-emit it.
     */
    private fun updateListingHeader(
        addressId: Long,
        onMarket: Boolean,
        status: ListingStatus?,
        listPrice: Int?,
        priceMean: Int?,
        saleDate: Date?,
        salePrice: Int?
    ) {

        if (!listingHeaderViewModelSubject.hasValue()) {
            // initial create
            val headerViewModel = ListingPreviewViewModel.create(
                    addressId = addressId,
                    isOnMarket = onMarket,
                    listingSaleState = status,
                    listPrice = listPrice,
                    avmPrice = priceMean,
                    saleDate = saleDate,
                    salePrice = salePrice
            )
            listingHeaderViewModelSubject.onNext(headerViewModel)
            subscribeListingHeader()
        } else {
            val headerViewModel = listingHeaderViewModelSubject.value ?: return

            // An on-market property gets a status line from status and listPrice; otherwise the
            // footer shows the formatted mean price, or "Unavailable" when priceMean is null.
            // saleDate and salePrice are read only on the first call.
            if (onMarket) {
                headerViewModel.primaryText = PropertyDetailsFormatter.buildStatusLine(status, listPrice)
                headerViewModel.notifyPropertyChanged(266)
            } else {
                headerViewModel.footerText = priceMean?.formatCurrency() ?: "Unavailable"
                headerViewModel.notifyPropertyChanged(62)
            }

            // Re-emitting the same instance lets subscribers of header react to the change.
            listingHeaderViewModelSubject.onNext(headerViewModel)
        }
    }

    private val mortgageCalculationRepository: MortgageCalculator by inject()
    private val resources: Resources by inject()

    /**
     * other must be a PropertyDetailViewModel or the cast throws. When both have cards, the cards
     * decide. When other has no card, only the address ids are compared, so two loading items for
     * id 7 match. When only this one lacks a card, the result is false.
     */
    override fun areContentsTheSame(other: ListItem): Boolean {
        val o = other as PropertyDetailViewModel
        return when {
            // normal logic where both items' contents have to match.
            currentOverview() != null && other.currentOverview() != null ->
                o.currentOverview()?.areContentsTheSame(currentOverview() ?: return true) ?: false
            // for loading items, we just check if they are loading the same properties.
            other.currentOverview() == null ->
                other.currentAddressId() == currentAddressId()
            // still loading this property, and other item is full overview, so always be different.
            else -> false
        }
    }

    /**
     * Checks the other item's loaded property first, then its search detail, then the current ids,
     * comparing each with the same field here. If other has loaded id 7 but this one has not
     * loaded yet, the result is false even when both point to 7.
     */
    override fun areItemsTheSame(other: ListItem): Boolean {
        if (other !is PropertyDetailViewModel) return false

        return when {
            other.propertySubject.value != null ->
                other.propertySubject.value?.address?.id == propertySubject.value?.address?.id
            other.searchDetail != null ->
                other.searchDetail?.address?.id == searchDetail?.address?.id
            else -> currentAddressId() == other.currentAddressId()
        }
    }

    /**
     * Disposes every subscription this model holds, including the card's own; the subjects keep
     * their last values, so subscribeListingHeader() and subscribeSelection() can wire taps again.
     */
    override fun clear() {
        selectedDisposables.clear()
        currentOverview()?.disposables?.clear()
        viewDisposables.clear()
        mortgageDisposables.clear()
    }

    /**
     * Falls back from the loaded property to the search detail to the last requested id, and to 0
     * when none is known.
     */
    fun currentAddressId(): Long = propertySubject.value?.let { it.address.id }
        ?: searchDetail?.let { it.address.id }
        ?: lastAddressId ?: 0L


    /**
     * "Courtesy of" line built from property.mls name, or null when there is none; set for each
     * new property.
     */
    private var courtesyText: String? = null

    /**
     * position only reaches the card item built on success. A request for the id already loaded
     * returns at once.
     */
    private fun loadProperty(addressId: Long, position: Int) {
        val prevAddressId = propertySubject.value?.let { it.address.id }
        if (prevAddressId != null && prevAddressId == addressId) return

        // Recorded before the request, so currentAddressId() and the retry use this id while it is
        // in flight.
        lastAddressId = addressId
        propertyDisposable?.dispose()

        propertyDisposable = propertyFactory.findById(addressId)
            .observeOnMainSingle()
            .subscribe({ property ->
                val prevProperty = propertySubject.value
                // An equal Property skips the whole rebuild, so the card, header and mortgage
                // subscriptions stay as they are; the banner reset and change notices below still
                // run.
                if (property != prevProperty) {
                    propertySubject.onNext(property)

                    courtesyText = property.mls?.name?.let { "Courtesy of $it" }

                    val mode = if (listMode) PropertyCardItem.DisplayMode.LIST else PropertyCardItem.DisplayMode.SMALL

                    selectedDisposables.clear()
                    val cardItem = PropertyCardItem(property, position = position, mode = mode)
                    overviewViewModelSubject.onNext(cardItem)
                    subscribeSelection()

                    // When the search-detail constructor already created the header, this only
                    // updates its text from the full Property.
                    updateListingHeader(
                            addressId = property.address.id,
                            onMarket = property.isOnMarket,
                            status = property.latestListing?.status,
                            listPrice = property.listPrice,
                            priceMean = property.avm?.priceMean,
                            saleDate = property.saleDate,
                            salePrice = property.salePrice
                    )

                    notifyPropertyChanged(156)
                    notifyPropertyChanged(50)
                    notifyPropertyChanged(19)
                    // Results for the previous property stop here, before the new mortgage
                    // subscriptions are made.
                    mortgageDisposables.clear()

                    if (property.isOnMarket) {
                        // A missing list price counts as 0, which also forces the down payment to
                        // 0 through the cap below.
                        val purchasePrice = property.listPrice ?: 0
                        // A stored down payment wins; otherwise it is minDownPaymentPercent of the
                        // price, rounded: 20 percent of 300000 gives 60000. The cap turns a stored
                        // 400000 against a price of 300000 into 300000.
                        var downPayment = mortgageCalculationRepository.downPayment
                            ?: (mortgageCalculationRepository.minDownPaymentPercent / 100 * purchasePrice).roundToInt()
                        if (downPayment > purchasePrice) {
                            downPayment = purchasePrice
                        }
                        val downPaymentPercent = mortgageCalculationRepository.calculatePercent(downPayment, purchasePrice);

                        val calculationModel = MortgageCalculationModel(
                                purchasePrice,
                                downPayment,
                                downPaymentPercent,
                                mortgageCalculationRepository.selectedLoanTerm?.id,
                                mortgageCalculationRepository.interestRate,
                                mortgageCalculationRepository.maxDownPaymentPercent,
                                mortgageCalculationRepository.toMonths(property.latestAssessment?.taxSummary?.amount)
                        )

                        // calculate() is subscribed only to start the work and log errors; results
                        // come through observeCalculations(), keyed by the new property's id
                        // because propertySubject was just updated.
                        mortgageCalculationRepository.calculate(calculationModel, currentAddressId())
                                .subscribe({}, Timber::e)
                                .disposedBy(mortgageDisposables)

                        mortgageCalculationRepository.observeCalculations(currentAddressId())
                                .subscribe(MortgagePaymentConsumer(this), Timber::e)
                                .disposedBy(mortgageDisposables)
                    }
                }

                // A success after a failure hides the banner and resets loadFailed, so needsLoad
                // depends on the subjects again.
                if (loadFailed) {
                    loadFailed = false
                    errorBanner.clearRetry()
                    errorBanner.show = false
                    notifyPropertyChanged(231)
                }

                notifyPropertyChanged(50)
                notifyPropertyChanged(156)
                errorBanner.clearRetry()
            }, {
                // With a search detail the summary card already has content, so loadFailed stays
                // false and no banner is shown; the error is only logged.
                if (searchDetail == null) {
                    loadFailed = true
                    errorBanner.clearRetry()
                    errorBanner.show = true
                    notifyPropertyChanged(231)
                    notifyPropertyChanged(50)
                    notifyPropertyChanged(156)
                }
                Timber.e(it)
                errorBanner.clearRetry()
            })
    }

    /**
     * Starts the lookup; the card and header appear only once it succeeds.
     */
    constructor(addressId: Long) : this() {
        loadProperty(addressId, 0)

    }

    /**
     * listMode and searchDetail are set before loadProperty(), so the load's result or error
     * handler sees them; the summary then builds a card and header without waiting for the lookup.
     */
    constructor(searchDetail: QLSpatialSearchDetail, listMode: Boolean) : this() {
        this.listMode = listMode

        if (searchDetail != this.searchDetail) {
            this.searchDetail = searchDetail
            loadProperty(searchDetail.address.id, 0)

            val mode = if (listMode) PropertyCardItem.DisplayMode.LIST else PropertyCardItem.DisplayMode.SMALL
            selectedDisposables.clear()
            val cardItem = PropertyCardItem(searchDetail = searchDetail, mode = mode)
            overviewViewModelSubject.onNext(cardItem)
            subscribeSelection()

            updateListingHeader(
                    addressId = searchDetail.address.id,
                    onMarket = searchDetail.summary?.isOnMarket ?: false,
                    status = searchDetail.summary?.mlsState?.listingStatus,
                    listPrice = searchDetail.summary?.listPrice,
                    priceMean = searchDetail.summary?.avm?.priceMean,
                    saleDate = searchDetail.summary?.saleDate,
                    salePrice = searchDetail.summary?.salePrice?.toInt()
            )

            notifyPropertyChanged(156)
            notifyPropertyChanged(50)
            mortgageDisposables.clear()
        }
    }

    /**
     * Restores header and card tap forwarding, for instance after clear() dropped it.
     */
    override fun hideOverlay() {
        subscribeListingHeader()
        subscribeSelection()
    }

}
