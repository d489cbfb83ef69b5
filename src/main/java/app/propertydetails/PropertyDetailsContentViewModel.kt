/*
 * Builds and refreshes the scrolling list of cards for one property's detail screen. loadData
 * fetches a Property by address id, stores it, and hands it to buildItems. buildItems passes it to
 * ten section objects and assembles an ordered list of item models for the adapter, which changes
 * with whether the property is on the market. User actions inside the cards are relayed through
 * private PublishSubjects exposed as read-only Observables. Subscriptions are kept in two
 * CompositeDisposables: the header subscription is replaced on each rebuild and by hideOverlay,
 * and clear releases everything, including three sections' own disposables.
 */
package app.propertydetails

import android.content.res.Resources
import app.adapter.ItemAdapter
import app.adapter.ClassMatchDelegate
import app.adapter.ListItem
import app.avm.list.AvmListModel
import app.avm.list.AvmListView
import app.backtotop.BackToTopItem
import app.backtotop.BackToTopView
import app.comparable.ComparablePropertiesPresenter
import app.commute.detail.CommuteViewModel
import app.crime.CrimeSummaryCard
import app.findagent.FindAgentView
import app.findagent.FindAgentViewModel
import app.histogram.NeighborhoodInsightsSection
import androidx.databinding.BaseObservable
import app.mortgage.MortgageCalculatorViewModel
import app.photos.AddressHeaderItem
import app.photos.PropertyCardItem
import app.property.details.SelectedPropertyModel
import app.property.forecast.ForecastCard
import app.property.map.PropertyDetailMapView
import app.property.map.PropertyMapItem
import app.property.mortgage.MortgageItem
import app.property.schools.SchoolsSection
import app.property.upsell.HomeownerUpsellView
import app.property.upsell.UpsellViewModel
import c.a.a.b.property.PropertySummaryModel
import app.propertydetails.rental.RentalEstimate
import app.propertydetails.sales.SalesHistory
import c.a.a.b.shadow.ShadowModel
import c.a.a.b.shadow.ShadowView
import app.summary.PropertySummaryView
import app.summary.SummaryViewModel
import app.ui.agent.AgentView
import app.ui.agent.AgentViewModel
import app.ui.footer.PdpFooterView
import app.ui.footer.PdpFooterViewModel
import app.ui.grabber.GrabberItem
import app.ui.grabber.GrabberView
import app.ui.mortgage.EmptyItemModel
import app.ui.mortgage.MortgageCalculatorView
import app.ui.openhouses.OpenHousesView
import app.ui.openhouses.OpenHousesViewModel
import app.ui.otherhomes.OtherHomesView
import app.ui.otherhomes.OtherHomesViewModel
import app.ui.value.ValueItemViewModel
import app.ui.value.ValueView
import app.rx.disposedBy
import app.rx.observeOnMainSingle
import activities.detail.BusinessSummaryFragment
import app.di.HomeDataService
import com.veldavan.dal.network.services.homeOwner.models.HomeOwnerPropertyModel
import app.property.lookup.CachedPropertyRepository
import com.veldavan.dal.network.services.propertyService.models.Property
import com.veldavan.veldavan.R
import app.map.search.SearchModel
import com.veldavan.veldavan.propertyDetails.commuteTimes.CommuteTimesView
import com.veldavan.veldavan.propertyDetails.listingPrice.ListingPriceCardView
import com.veldavan.veldavan.propertyDetails.overview.OverviewDetailsView
import com.veldavan.veldavan.propertyDetails.overview.OverviewView
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject
import org.koin.core.parameter.emptyParametersHolder
import org.koin.core.KoinComponent
import org.koin.core.inject
import timber.log.Timber

class PropertyDetailsContentViewModel : BaseObservable(), KoinComponent, TileOverlayController {

    private val propertyFactory: CachedPropertyRepository by inject()
    internal val homeownerRepository: HomeDataService by inject()
    private val coordinatorService: SearchModel by inject()
    /**
     * Although lazy, this is first read while findAgentCard is initialized, so it resolves during
     * construction; it must stay declared above findAgentCard.
     */
    private val resources: Resources by lazy(ResourcesFactory(this, "", null, ::emptyParametersHolder))

    /**
     * Each of these ten section objects is re-fed by setProperty on every buildItems call and
     * wrapped in a SummaryViewModel, so they keep their identity across rebuilds.
     */
    val heroSection = CrimeSummaryCard()
    val descriptionSection = SchoolsSection()
    val taxSection = ForecastCard()
    val valueSection = SalesHistory()
    val schoolSection = RentalEstimate()
    val historySection = ComparablePropertiesPresenter()
    internal val selectedPropertyModel = SelectedPropertyModel()
    val statsSection = BusinessSummaryFragment()
    val rentSection = NeighborhoodInsightsSection()
    val photosSection = MortgageCalculatorViewModel()

    /**
     * Created once with its strings resolved at construction, and the same instance is added to
     * every on-market build.
     */
    private val findAgentCard = FindAgentViewModel(
            resources.getString(R.string.pdp_find_agent_title),
            resources.getString(R.string.pdp_find_agent_description),
            FindAgentViewModel.ClientType.BUYER)

    /**
     * Internal so other code in the module can push the selected-property model; outside callers
     * only see the hidden showDetails stream.
     */
    internal val showDetailsSubject = PublishSubject.create<SelectedPropertyModel>()
    private val scrollToTopSubject = PublishSubject.create<Unit>()
    private val selectAddressSubject = PublishSubject.create<Long>()
    private val selectedPriceCardSubject = PublishSubject.create<Unit>()
    private val selectedSubject = PublishSubject.create<Unit>()
    private val disposables = CompositeDisposable()
    private val nearbyDisposables = CompositeDisposable()
    /**
     * Evaluated once, on first access, against whatever address is loaded then; later loads with a
     * different address reuse that first result.
     */
    private val home: HomeOwnerPropertyModel? by lazy {
        homeownerRepository.listProperties().firstOrNull { it.property.address.id == getAddressId() }
    }

    /**
     * hide() exposes the subjects as plain Observables so subscribers cannot emit into them. Being
     * PublishSubjects, they do not replay events sent before a subscriber attaches.
     */
    val showDetails: Observable<SelectedPropertyModel> = showDetailsSubject.hide()
            .mergeWith(selectedPropertyModel.toggleSubject)
    val scrollToTop: Observable<Unit> = scrollToTopSubject.hide()
    val selectAddress: Observable<Long> = selectAddressSubject.hide()
    val selectedPriceCard: Observable<Unit> = selectedPriceCardSubject.hide()
    val showFindAgent: Observable<Unit> = findAgentCard.clicks.hide()
    val homeownerUpsellSelectedSubject = PublishSubject.create<Unit>()
    val homeownerUpsellSelected = homeownerUpsellSelectedSubject.hide()

    /**
     * Each selection event becomes a payload built from the currently loaded address id, with the
     * second argument fixed at 0.
     */
    val selected = selectedSubject.map {
        getAddressId()?.let { PropertySelectionPayload(it, 0) }
    }
    /**
     * One instance reused across rebuilds; its action scrolls the list back to the top.
     */
    private val upsellCard = BackToTopItem { scrollToTopSubject.onNext(Unit) }
    /**
     * Read by buildItems to decide whether the address header is compact, so set it before loading
     * or rebuilding.
     */
    var viewState = ScreenState.CLOSED
    /**
     * Pairs item classes with view classes. Every item type that buildItems adds has an entry
     * here, so a new card type added there needs an entry added here as well.
     */
    internal val adapter: ItemAdapter = ItemAdapter(listOf(
            ClassMatchDelegate(GrabberItem::class.java, GrabberView::class.java),
            ClassMatchDelegate(ShadowModel::class.java, ShadowView::class.java),
            ClassMatchDelegate(PropertyCardItem::class.java, OverviewView::class.java),
            ClassMatchDelegate(OpenHousesViewModel::class.java, OpenHousesView::class.java),
            ClassMatchDelegate(AgentViewModel::class.java, AgentView::class.java),
            ClassMatchDelegate(AvmListModel::class.java, AvmListView::class.java),
            ClassMatchDelegate(SummaryViewModel::class.java, PropertySummaryView::class.java),
            ClassMatchDelegate(PropertyMapItem::class.java, PropertyDetailMapView::class.java),
            ClassMatchDelegate(PropertySummaryModel::class.java, c.a.a.b.property.PropertySummaryView::class.java),
            ClassMatchDelegate(BackToTopItem::class.java, BackToTopView::class.java),
            ClassMatchDelegate(EmptyItemModel::class.java, MortgageCalculatorView::class.java),
            ClassMatchDelegate(MortgageItem::class.java, ListingPriceCardView::class.java),
            ClassMatchDelegate(ValueItemViewModel::class.java, ValueView::class.java),
            ClassMatchDelegate(OtherHomesViewModel::class.java, OtherHomesView::class.java),
            ClassMatchDelegate(UpsellViewModel::class.java, HomeownerUpsellView::class.java),
            ClassMatchDelegate(AddressHeaderItem::class.java, OverviewDetailsView::class.java),
            ClassMatchDelegate(CommuteViewModel::class.java, CommuteTimesView::class.java),
            ClassMatchDelegate(FindAgentViewModel::class.java, FindAgentView::class.java),
            ClassMatchDelegate(PdpFooterViewModel::class.java, PdpFooterView::class.java)
    ))

    private var overviewDetailsViewModel: AddressHeaderItem? = null
    internal var property: Property? = null
    private var subscription: Disposable? = null

    /**
     * Clearing first drops the header's propertySubject subscription made in buildItems. After
     * this call, header taps reach selectedSubject instead of showDetails, until the next rebuild
     * restores the header subscription.
     */
    override fun hideOverlay() {

        disposables.clear()
        overviewDetailsViewModel?.selectedEvents?.subscribe(selectedSubject::onNext)?.disposedBy(disposables)
    }

    /**
     * Adds the upsell card only when no owned property matches the loaded address. It is called
     * from both branches of buildItems, so the card's position depends on market status.
     */
    fun addHomeownerUpsell(viewModels: ArrayList<ListItem>) {
        if (home == null) {
            viewModels.add(UpsellViewModel(onSelect = ::onHomeownerUpsellSelected))
        }
    }

    private fun onHomeownerUpsellSelected() {
        // Does nothing if no property has loaded yet; otherwise it tells the search model first
        // and then notifies subscribers.
        getAddressId()?.let {
            coordinatorService.selectHomeowner(it)
            homeownerUpsellSelectedSubject.onNext(Unit)
        }
    }

    fun getAddressId(): Long? = property?.address?.id

    fun loadData(addressId: Long) {
        // Disposing any earlier request keeps a slow earlier response from overwriting the list of
        // a later address.
        subscription?.dispose()
        subscription = propertyFactory.findById(addressId)
            .observeOnMainSingle()
            .subscribe({
                // Stored before building, so getAddressId and the lazy home lookup see the new
                // address while the items are being built.
                property = it
                adapter.updateItems(buildItems(it))
            }, {
                Timber.e(it)
            })
    }

    /**
     * Assembles the full card order. For example, an on-market property gives: grabber, address
     * header, price card, open houses and agent if present, summary, find-agent, AVM, analysis
     * cards, map, commute, upsell, nearby homes, back-to-top, footer.
     */
    fun buildItems(property: Property): List<ListItem> {
        heroSection.setProperty(property)
        descriptionSection.setProperty(property)
        taxSection.setProperty(property)
        valueSection.setProperty(property)
        schoolSection.setProperty(property)
        historySection.setProperty(property)
        selectedPropertyModel.setProperty(property)
        statsSection.setProperty(property)
        rentSection.setProperty(property)
        photosSection.setProperty(property)
        val viewModels = arrayListOf<ListItem>()
        viewModels.add(GrabberItem())
        // Create the view models
        val agentViewModel = property.latestListing?.agentName?.let { AgentViewModel(property) }
        val summaryViewModel = PropertySummaryModel(property)
        val avmViewModel = AvmListModel(property)
        // Kept only when the open-house list is non-empty and its first entry is non-null.
        val openHousesViewModel = property.latestListing?.openHouse?.let {
            if (!it.isEmpty() && it.first() != null) OpenHousesViewModel(it) else null
        }
        // let only groups the steps. The clear removes the previous header's subscription before
        // the new header subscribes, so old headers stop emitting detail requests.
        val addressHeaderModel = property.address.id.let {
            disposables.clear()
            AddressHeaderItem(property, mode = PropertyCardItem.DisplayMode.LARGE, compact = viewState == ScreenState.CLOSED).apply {
                propertySubject.subscribe { showDetailsSubject.onNext(selectedPropertyModel) }.disposedBy(disposables)
                // Kept so hideOverlay can later subscribe to this header's selectedEvents.
                overviewDetailsViewModel = this
            }
        }

        val mortgageCardModel = MortgageItem(property, { selectedPriceCardSubject.onNext(Unit) })

        viewModels.add(addressHeaderModel)
        viewModels.add(mortgageCardModel)

        // On-market properties show listing cards ahead of the AVM. Off-market ones put the upsell
        // and AVM first and leave out open houses and the find-agent card.
        if (property.isOnMarket) {
            openHousesViewModel?.also(viewModels::add)
            agentViewModel?.also(viewModels::add)
            viewModels.add(summaryViewModel)
            viewModels.add(findAgentCard)
            viewModels.add(avmViewModel)
        } else {
            addHomeownerUpsell(viewModels)
            viewModels.add(avmViewModel)
            agentViewModel?.also(viewModels::add)
            viewModels.add(summaryViewModel)
        }

        val analysisModelList = arrayListOf<ListItem>()
        val summaryModelList = arrayListOf<SummaryViewModel>()

        // The photos section is only offered for on-market properties, so off-market lists have at
        // most nine summary cards.
        if (property.isOnMarket)
            summaryModelList.add(SummaryViewModel(photosSection))
        summaryModelList.add(SummaryViewModel(heroSection))
        summaryModelList.add(SummaryViewModel(descriptionSection))
        summaryModelList.add(SummaryViewModel(taxSection))
        summaryModelList.add(SummaryViewModel(valueSection))
        summaryModelList.add(SummaryViewModel(schoolSection))
        summaryModelList.add(SummaryViewModel(historySection))
        summaryModelList.add(SummaryViewModel(selectedPropertyModel))
        summaryModelList.add(SummaryViewModel(statsSection))
        summaryModelList.add(SummaryViewModel(rentSection))

        // Unavailable summaries are gathered into a single trailing card. For example, if the tax
        // and rent sections are unavailable, the remaining summaries keep their order and are
        // followed by one EmptyItemModel holding those two.
        val unavailableList = arrayListOf<SummaryViewModel>()
        summaryModelList.forEach {
            if (!it.isAvailable) unavailableList.add(it)
        }
        if (unavailableList.isNotEmpty()) {
            summaryModelList.removeAll(unavailableList)
            analysisModelList.addAll(summaryModelList)
            val emptyCards = EmptyItemModel(unavailableList)
            analysisModelList.add(emptyCards)
        } else {
            analysisModelList.addAll(summaryModelList)
        }

        viewModels.addAll(analysisModelList)
        val propertyMapItem = PropertyMapItem(property)
        viewModels.add(propertyMapItem)
        viewModels.add(CommuteViewModel(property))

        // On-market properties get the upsell here, after map and commute; off-market ones already
        // got it near the top.
        if (property.isOnMarket) addHomeownerUpsell(viewModels)

        // Nearby homes are shown only when the property is on market and the id list is non-empty.
        // The card shares nearbyDisposables, which rebuilds leave alone and only clear() empties.
        property.nearbyListings?.map { it.address.id }?.also { listings ->
            if (listings.isNotEmpty() && property.isOnMarket) {
                OtherHomesViewModel(listings, nearbyDisposables, selectAddressSubject).also(viewModels::add)
            }
        }

        viewModels.add(upsellCard)
        // The footer and back-to-top card always close the list, whatever the market status.
        viewModels.add(PdpFooterViewModel(property.mls))
        return viewModels
    }

    /**
     * CompositeDisposable.clear disposes current subscriptions but leaves the containers reusable,
     * so buildItems can be called again afterwards.
     */
    override fun clear() {
        disposables.clear()
        nearbyDisposables.clear()
        photosSection.disposables.clear()
        statsSection.disposables.clear()
        historySection.disposables.clear()
    }

    enum class ScreenState {
        OPEN,
        CLOSED
    }

}
