/*
 * Hosts a property's detail screen and turns click streams from the view model's heroSection into
 * detail-activity launches, each logged as an analytics event. onCreate gets the view model,
 * starts loading from the address argument and subscribes long-lived streams into viewDisposables,
 * which are cleared in onDestroy. onCreateView binds the layout, and onViewCreated signals
 * createdSingle once the list is about to render. onResume subscribes the click streams into
 * disposables, and onPause clears them, so clicks are handled only while resumed. onAttach and
 * onDetach register and unregister the fragment as a back-press VetoListener, which shouldVeto
 * answers through backPressHelper.
 */
package app.propertydetails

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import app.listeners.ListenerRegistry
import app.listeners.VetoListener
import app.analytics.AnalyticsTracker.EventName as AnalyticsEvent
import app.analytics.AnalyticsTracker.EventCategory as AnalyticsEventParams
import app.ui.util.onPreRender
import app.databinding2.PropertyDetailsBinding5 as PropertyDetailsBinding
import app.findagent.dialog.AgentLoginDialog
import app.propertydetails.PropertyDetailsContentViewModel.ScreenState
import activities.detail.BusinessSummaryFragment
import app.comparable.ComparablePropertiesPresenter
import app.crime.CrimeSummaryCard
import app.property.details.SelectedPropertyModel
import app.property.forecast.ForecastCard
import app.mortgage.MortgageCalculatorViewModel
import app.histogram.NeighborhoodInsightsSection
import app.propertydetails.rental.RentalEstimate
import app.propertydetails.sales.SalesHistory
import app.property.schools.SchoolsSection
import app.rx.disposedBy
import com.veldavan.veldavan.findAgent.FindAgentActivity
import com.veldavan.veldavan.homeOwner.dashboard.ScrollToTopBackPressHelper
import com.veldavan.veldavan.propertyDetails.PropertyDetailsActivity
import com.veldavan.veldavan.propertyDetails.activitiesAndShopping.ActivitiesDetailActivity
import com.veldavan.veldavan.propertyDetails.comparableProperties.ComparablePropertiesActivity
import com.veldavan.veldavan.propertyDetails.crime.CrimeDetailsActivity
import com.veldavan.veldavan.propertyDetails.details.PropertyDetailItemsActivity
import com.veldavan.veldavan.propertyDetails.forecast.ForecastDetailsActivity
import com.veldavan.veldavan.propertyDetails.mortgageCalculator.MortgageCalculatorActivity
import com.veldavan.veldavan.propertyDetails.neighborhoodInsighs.NeighborhoodInsightsActivity
import com.veldavan.veldavan.propertyDetails.rentalEstimate.RentalEstimateDetailsActivity
import com.veldavan.veldavan.propertyDetails.saleHistory.SalesHistoryDetailsActivity
import com.veldavan.veldavan.propertyDetails.schools.SchoolsDetailsActivity
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import java.lang.ref.WeakReference

class PropertyDetailsFragment : Fragment(), VetoListener {
    companion object {}

    /**
     * Holds the click subscriptions made in onResume; cleared in onPause and again at the start of
     * onResume.
     */
    private val disposables = CompositeDisposable()
    /**
     * Holds the subscriptions made in onCreate; they outlive view recreation and are cleared only
     * in onDestroy.
     */
    private val viewDisposables = CompositeDisposable()
    private lateinit var binding: PropertyDetailsBinding
    internal lateinit var viewModel: AnalyticsViewModel

    private val createdSubject = PublishSubject.create<Unit>()
    /**
     * Emits the first Unit from createdSubject and then succeeds. A PublishSubject does not
     * replay, so a subscriber that arrives after the first pre-render gets no value from that
     * emission.
     */
    internal val createdSingle = Single.fromObservable(
            createdSubject.take(1))

    /**
     * homeownerUpsellSelected wraps the subject present at construction. Assigning a new subject
     * here later leaves outside subscribers on the old one.
     */
    internal var homeownerUpsellSubject = PublishSubject.create<Unit>()

    val homeownerUpsellSelected:Observable<Unit> = homeownerUpsellSubject.hide()

    internal val fullScreenSubject = PublishSubject.create<Boolean>()
    val fullScreen:Observable<Boolean> = fullScreenSubject.hide()

    private var cachedRef: WeakReference<Any>? = null
    private var pendingRef: WeakReference<Any>? = null
    var backPressHelper: ScrollToTopBackPressHelper? = null

    /**
     * Read again on every access, so each handler sees the hero section's current address id, or
     * null before one is known.
     */
    private val addressId: Long?
        get() = viewModel.heroSection.getAddressId()

    private fun logClickEvent(event: AnalyticsEvent) {
        viewModel.analyticsUtility.logEvent(event, AnalyticsEventParams.PropertyDetails)
    }

    internal fun openCrimeReports(model: CrimeSummaryCard) {
        // Each open handler returns silently when the address id is not yet known or the fragment
        // has no context, and then neither starts an activity nor logs.
        val addressId = addressId ?: return
        val context = context ?: return

        CrimeDetailsActivity.start(context, addressId)
        logClickEvent(AnalyticsEvent.ClickPropDetailsCrime)
    }

    internal fun openSchools(model: SchoolsSection) {
        val addressId = addressId ?: return
        val context = context ?: return

        SchoolsDetailsActivity.start(context, addressId)
        logClickEvent(AnalyticsEvent.ClickPropDetailsSchools)
    }

    internal fun openForecast(model: ForecastCard) {
        val addressId = addressId ?: return
        val context = context ?: return

        ForecastDetailsActivity.start(context, addressId)
        logClickEvent(AnalyticsEvent.ClickPropDetailsForecast)
    }

    internal fun openSaleHistory(model: SalesHistory) {
        val addressId = addressId ?: return
        val context = context ?: return

        SalesHistoryDetailsActivity.start(context, addressId)
        logClickEvent(AnalyticsEvent.ClickPropDetailsSaleHistory)
    }

    internal fun openRentalEstimate(model: RentalEstimate) {
        val addressId = addressId ?: return
        val context = context ?: return

        RentalEstimateDetailsActivity.start(context, addressId)
        logClickEvent(AnalyticsEvent.ClickPropDetailsRentalAvm)
    }

    internal fun openComparableProperties(model: ComparablePropertiesPresenter) {
        val addressId = addressId ?: return
        val context = context ?: return

        ComparablePropertiesActivity.start(context, addressId)
        logClickEvent(AnalyticsEvent.ClickPropDetailsComps)
    }

    internal fun openPropertyDetails(model: SelectedPropertyModel) {
        // The general-details click depends on the hero section's state. When viewState is
        // anything but OPEN, the fragment only emits true on fullScreen for its host to act on.
        // Only in OPEN does it launch PropertyDetailItemsActivity.
        if (viewModel.heroSection.viewState !== ScreenState.OPEN) {
            fullScreenSubject.onNext(true)
        } else {
            val addressId = addressId ?: return
            val context = context ?: return

            PropertyDetailItemsActivity.start(context, addressId)
            logClickEvent(AnalyticsEvent.ClickPropDetailsGeneralDetails)
        }
    }

    internal fun openActivities(model: BusinessSummaryFragment) {
        val addressId = addressId ?: return
        val context = context ?: return

        ActivitiesDetailActivity.start(context as Activity, addressId)
        logClickEvent(AnalyticsEvent.ClickPropDetailsActivities)
    }

    internal fun openNeighborhoodInsights(model: NeighborhoodInsightsSection) {
        val addressId = addressId ?: return
        val context = context ?: return

        NeighborhoodInsightsActivity.start(context, addressId)
        logClickEvent(AnalyticsEvent.ClickPropDetailsHistograms)
    }

    internal fun openMortgageCalculator(model: MortgageCalculatorViewModel) {
        val addressId = addressId ?: return
        val context = context ?: return

        MortgageCalculatorActivity.start(context, addressId)
        logClickEvent(AnalyticsEvent.ClickPropDetailsCalc)
    }

    internal fun scrollToTop() {
        // Jumps straight to position 0 of the details list without animation.
        binding.propertyDetailsView.binding.recyclerView.scrollToPosition(0)
    }

    internal fun selectProperty(addressId: Long) {
        val context = context ?: return

        // Opens a new details screen for another address, unlike the other handlers, which open
        // sub-screens for the current address.
        startActivity(PropertyDetailsActivity.createIntent(context, addressId))
        viewModel.analyticsUtility.logEvent(AnalyticsEvent.ClickPropDetailsOthersales, AnalyticsEventParams.PropertyDetails)
    }

    internal fun showFindAgent() {
        val intent = Intent(context, FindAgentActivity::class.java).apply {
            putExtra("findAgentContext", 0)
            // Unlike the open handlers, this does not bail out on a missing address; it passes -1
            // instead.
            putExtra("addressId", addressId ?: -1L)
        }
        // Request code 8954 ties this launch to the matching branch in onActivityResult.
        startActivityForResult(intent, 8954, null)
    }

    override fun onResume() {
        super.onResume()
        // Clearing first keeps a repeated onResume from subscribing each stream twice.
        disposables.clear()

        // The wiring is as written: each hero-section stream calls the handler named in its
        // lambda, whatever the section is called. For example, descriptionSection opens schools.
        viewModel.heroSection.heroSection.toggleSubject.subscribe { openCrimeReports(it) }.disposedBy(disposables)
        viewModel.heroSection.descriptionSection.toggleSubject.subscribe { openSchools(it) }.disposedBy(disposables)
        viewModel.heroSection.taxSection.toggleSubject.subscribe { openForecast(it) }.disposedBy(disposables)
        viewModel.heroSection.valueSection.toggleSubject.subscribe { openSaleHistory(it) }.disposedBy(disposables)
        viewModel.heroSection.schoolSection.toggleSubject.subscribe { openRentalEstimate(it) }.disposedBy(disposables)
        viewModel.heroSection.historySection.toggleSubject.subscribe { openComparableProperties(it) }.disposedBy(disposables)
        viewModel.heroSection.showDetails.subscribe { openPropertyDetails(it) }.disposedBy(disposables)
        viewModel.heroSection.statsSection.toggleSubject.subscribe { openActivities(it) }.disposedBy(disposables)
        viewModel.heroSection.rentSection.toggleSubject.subscribe { openNeighborhoodInsights(it) }.disposedBy(disposables)
        viewModel.heroSection.photosSection.toggleSubject.subscribe { openMortgageCalculator(it) }.disposedBy(disposables)
        viewModel.heroSection.scrollToTop.subscribe(SearchActionConsumer(0, this)).disposedBy(disposables)
        viewModel.heroSection.selectAddress.subscribe { selectProperty(it) }.disposedBy(disposables)
        // This is the only subscription here that is given an error consumer.
        viewModel.heroSection.showFindAgent.subscribe(SearchActionConsumer(1, this),
                ErrorLogConsumer).disposedBy(disposables)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Fires createdSubject when the list is about to render. createdSingle uses only the first
        // of these emissions.
        binding.propertyDetailsView.recyclerView?.onPreRender {
            createdSubject.onNext(Unit)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            // A successful find-agent result shows a login dialog tagged "find_agent_success" and
            // logs the buyer-success event. Any other result code for 8954 does nothing.
            8954 -> if (resultCode == Activity.RESULT_OK) {
                AgentLoginDialog().show(requireFragmentManager(), "find_agent_success")
                viewModel.analyticsUtility.logEvent(AnalyticsEvent.ClickFindAgentBuyerSuccess, AnalyticsEventParams.PropertyDetails)
            }
            else -> {
                val transitionCanceled = data?.getBooleanExtra("transitionCanceled", false) ?: false

                if (transitionCanceled) {
                    val selectedIndex = data?.extras?.getInt("selectedIndex", -1)

                    if (selectedIndex != null) { }
                }
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Registration happens only when the host context implements ListenerRegistry; otherwise
        // back presses are never offered to shouldVeto.
        if (context is ListenerRegistry) {
            context.addListener(this)
        }
    }

    /**
     * Returns the helper's scrollToTop result. It returns false when no helper exists, as between
     * onDestroyView and the next onCreateView.
     */
    override fun shouldVeto() = backPressHelper?.scrollToTop() ?: false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProviders.of(this).get(AnalyticsViewModel::class.java)

        // Bundle.getLong returns 0 for an absent key, so whenever arguments exist, loading and the
        // viewed-property record run, even with 0 as the id.
        arguments?.getLong("com.veldavan.VeldaVan:address_id")?.let { addressId ->
            viewModel.heroSection.loadData(addressId)
            viewModel.viewedPropertyService.addViewedProperty(addressId)
        }

        viewModel.heroSection.homeownerUpsellSelected.subscribe {
            homeownerUpsellSubject.onNext(Unit)
        }.disposedBy(viewDisposables)

        // Subscribed here rather than in onResume, so price-card selections are observed for the
        // fragment's whole life, including while it is paused.
        viewModel.heroSection.selectedPriceCard.subscribe(OpenPanelObserver(this)).disposedBy(viewDisposables)

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the helper that holds the old RecyclerView so it is not kept past the view;
        // onCreateView builds a new one.
        backPressHelper = null
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding =  PropertyDetailsBinding.inflate(inflater, container, false)
        // Requires onCreate to have run, since viewModel is lateinit and is assigned there.
        binding.viewModel = viewModel
        binding.propertyDetailsView.presenter = viewModel.heroSection
        // The adapter is owned by the view model's hero section, so the list contents survive view
        // recreation.
        binding.propertyDetailsView.recyclerView.adapter = viewModel.heroSection.adapter
        context?.let {
            binding.propertyDetailsView.recyclerView.apply {
                // Created only when a context is available; otherwise backPressHelper stays null
                // and shouldVeto returns false.
                backPressHelper = ScrollToTopBackPressHelper(it, this, true)
            }
        }
        // Applies the bindings at once so the returned root is fully bound before the view is
        // attached.
        binding.executePendingBindings()
        return binding.root
    }

    override fun onDestroy() {
        viewDisposables.clear()
        super.onDestroy()
    }

    override fun onDetach() {
        super.onDetach()

        cachedRef?.clear()
        pendingRef?.clear()

        // Mirrors the registration made in onAttach.
        context?.let {
            if (it is ListenerRegistry) {
                it.removeListener(this)
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Stops click handling while paused; onResume subscribes again.
        disposables.clear()
    }
}
