/*
 * Shows a property screen as two bottom sheets over a photo grid: a property-details sheet on
 * headerFrame and a homeowner sheet on footerFrame, each filled by a child fragment. onCreate
 * builds the view model from the arguments. onViewCreated wires the grid controller, the child
 * fragments, both sheet behaviors and the Rx streams. onActivityCreated then shows one sheet and
 * hides the other, based on the ownership toggle. The sheet helpers record collapsed or half mode
 * in the view model's single sheetState, and shouldVeto uses back presses to step the sheets down
 * before the activity may finish with the grid position as its result.
 */
package app.propertydetails

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProviders
import app.analytics.AnalyticsTracker
import app.analytics.AnalyticsUtility
import app.databinding2.PropertyDetailsContainerBinding
import app.fragment.BaseDelegateFragment
import app.fragment.FragmentDelegate
import app.gallery.grid.PhotoGridController
import app.gallery.grid.GridSharedElementCallback
import app.gallery.grid.PhotoGallery
import app.gallery.grid.PostponeTransitionRunnable
import app.home.overview.HomeOverviewFragment
import app.image.glide.DisplayUtils
import app.listeners.VetoListener
import app.property.ownership.OwnershipSelector
import app.rx.observeOnMainSingle
import app.ui.util.onPreRender
import app.rx.disposedBy
import androidx.core.app.ActivityCompat
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.veldavan.veldavan.R
import com.veldavan.veldavan.common.events.ReenterEvent
import com.veldavan.veldavan.common.events.ReenterEventSource
import com.veldavan.veldavan.common.views.RoundedCornerFrameLayout
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction
import io.reactivex.rxkotlin.addTo
import org.koin.core.KoinComponent
import org.koin.core.parameter.emptyParametersHolder
import timber.log.Timber

/** A bottom-sheet-based frontend for the property details screen. */
class PropertyDetailsFragment2 : BaseDelegateFragment<FragmentDelegate>(), KoinComponent, VetoListener {

    /**
     * Assigned in onCreateView; every later lifecycle method reads it.
     */
    internal lateinit var binding: PropertyDetailsContainerBinding
    /**
     * Assigned only when onCreate finds an addressId or slug argument, so the arguments must carry
     * one of them before any later lifecycle step reads this lateinit field.
     */
    internal lateinit var viewModel: PropertyDetailsViewModel2

    /**
     * Null until onViewCreated builds it, which is why every access uses ?.; the details sheet
     * starts collapsed and non-hideable.
     */
    private var propertyDetailsBottomBehavior: BottomSheetBehavior<RoundedCornerFrameLayout>? = null
    /**
     * Homeowner sheet behavior; it starts hidden and is swapped with the details sheet when the
     * ownership toggle changes.
     */
    internal var homeownerBottomBehavior: BottomSheetBehavior<RoundedCornerFrameLayout>? = null

    internal var propertyDetailsFragment: PropertyDetailsFragment? = null
    private var homeownerFragment: HomeOverviewFragment? = null

    private var presenter: PhotoGridController? = null

    /**
     * Pixel heights: the collapsed values come from 60dp in onViewCreated, and the half values
     * stay 0 until setupSummaryHeight measures the summary views.
     */
    private var collapsedPropertyDetailsHeight = 0
    private var halfHomeownerHeight = 0
    private var collapsedHomeownerHeight = 0
    private var halfPropertyDetailsHeight = 0

    /**
     * Holds only the reenter-event subscription, separate from compositeDisposable, and is
     * disposed in both onDestroyView and onDestroy.
     */
    private var disposable: Disposable? = null
    private val analytics: AnalyticsUtility by lazy(AnalyticsUtilityFactory(this, "", null, ::emptyParametersHolder))

    /**
     * Replaced in onCreate from the "pdpContext" argument; Home disables the homeowner sheet flag
     * and starts in Owner state.
     */
    private var pdpContext: PdpContext = PdpContext.Property

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // addressId wins when both keys are present; with neither, onCreate returns before the
        // view model exists.
        val locationKey = arguments.let {
            if (it != null && it.containsKey("addressId")) {
                val addressId = it.getLong("addressId")
                LocationKey.AddressId(addressId)
            } else if (it != null && it.containsKey("slug")) {
                val slug = it.getString("slug").orEmpty()
                LocationKey.Slug(slug)
            } else {
                Timber.w("Could not initialize property-details; no identifier passed")
                return
            }
        }

        // A missing key reads as 0 and gives Property; any ordinal other than 0 or 1 makes
        // fromOrdinal's first() throw NoSuchElementException.
        pdpContext = PdpContext.fromOrdinal(arguments?.getInt("pdpContext") ?: 0)

        // Scoped to this fragment, so the factory's location key and context are used only when no
        // instance is stored yet.
        viewModel = ViewModelProviders.of(
            this,
            PropertyDetailsViewModel2.PropertyDetailsViewModelFactory(
                locationKey,
                pdpContext
            )
        ).get(PropertyDetailsViewModel2::class.java)
        if (pdpContext == PdpContext.Home) {
            viewModel.homeownerSheetEnabled = false
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Not attached to the container here; executePendingBindings applies the view model
        // binding at once rather than on the next frame.
        binding = PropertyDetailsContainerBinding.inflate(inflater, container, false)
        binding.propertyContext = viewModel
        binding.executePendingBindings()

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super<BaseDelegateFragment>.onViewCreated(view, savedInstanceState)

        // Both sheets collapse to the same 60dp height; with no context the heights stay 0.
        context?.let {
            collapsedPropertyDetailsHeight = DisplayUtils.dpToPx(60f, it)
            collapsedHomeownerHeight = collapsedPropertyDetailsHeight
        }

        // All wiring below runs only with arguments; for slug-based arguments addressId falls back
        // to 0 and that 0 is what the child fragments receive.
        arguments?.let { args ->
            val addressId = args.getLong("addressId", 0)
            val galleryViewModel = ViewModelProviders.of(this).get(PhotoGallery::class.java)
            // Read before the controller is created, so the transition wait near the end of this
            // method runs only when the gallery model was not yet set up.
            val isSetUp = galleryViewModel.isSetUp
            // The controller is registered as a delegate right after creation, so the !! on the
            // next line always sees the new value.
            presenter = PhotoGridController(this, binding)
            addDelegate(presenter!!)

            binding.propertyDetails = galleryViewModel
            binding.propertyContext = viewModel
            binding.homeownerToggle.bind(viewModel.homeownerToggle)

            (context as? ReenterEventSource)?.let { source ->
                (source as? AppCompatActivity)?.let { activity ->
                    disposable = source.reenterEvents()
                        .subscribe(ReenterConsumer2(this, activity))
                }
            }

            // The callback routes drag and settle events back into this fragment, such as
            // handleStateChange.
            propertyDetailsBottomBehavior = BottomSheetBehavior.from(binding.headerFrame).apply {
                state = BottomSheetBehavior.STATE_COLLAPSED
                isHideable = false
                setBottomSheetCallback(PropertyDetailsSheetCallback(this@PropertyDetailsFragment2))
            }

            // Reuses a child found by tag or container id so that recreating the view does not add
            // a second one; takeIf keeps the cast at the assignment below from failing on a
            // foreign fragment.
            val detailsFragment = with(childFragmentManager) {
                findFragmentByTag(PropertyDetailsFragment::class.java.name)
                    ?: findFragmentById(R.id.detailsContainer)
            }
                ?.takeIf { it is PropertyDetailsFragment }
                ?: PropertyDetailsFragment().also {
                    it.arguments = Bundle().apply {
                        // The child reads the address id under its own key, not the "addressId"
                        // key this fragment uses.
                        putLong("com.veldavan.VeldaVan:address_id", addressId)
                    }
                    childFragmentManager.beginTransaction()
                        .add(
                            R.id.detailsContainer,
                            it,
                            PropertyDetailsFragment::class.java.name
                        )
                        .commit()
                }

            propertyDetailsFragment = detailsFragment as PropertyDetailsFragment

            binding.gridRecyclerView
                .addOnScrollListener(ScrollSheetListener(this))

            // Starts hidden; its peekHeight is halfHomeownerHeight, which is still 0 here until
            // setupSummaryHeight runs.
            homeownerBottomBehavior = BottomSheetBehavior.from(binding.footerFrame)?.apply {
                state = BottomSheetBehavior.STATE_HIDDEN
            }

            homeownerBottomBehavior?.apply {
                peekHeight = halfHomeownerHeight
                setBottomSheetCallback(HomeownerSheetCallback(this@PropertyDetailsFragment2, viewModel))
            }

            viewModel.let {

                // Same reuse-or-add pattern as the details child, passing whether this is the Home
                // context and the transition position (default 0).
                val homeFragment = with(childFragmentManager) {
                    findFragmentByTag(HomeOverviewFragment::class.java.name)
                        ?: findFragmentById(R.id.homeownerContainer)
                }
                    ?.takeIf { it is HomeOverviewFragment }
                    ?: HomeOverviewFragment.newInstance(
                            addressId,
                            pdpContext == PdpContext.Home,
                            arguments?.getInt("transitionPosition") ?: 0)
                        .also {
                            childFragmentManager.beginTransaction()
                                .add(
                                    R.id.homeownerContainer, it,
                                    HomeOverviewFragment::class.java.name
                                )
                                .commit()
                        }

                homeownerFragment = homeFragment as HomeOverviewFragment

                // Toggle selections drive the swap between the two sheets; the subscription lives
                // in compositeDisposable.
                viewModel.homeownerToggle.selections.subscribe(OwnerSheetConsumer(this)).addTo(compositeDisposable)
            }

            propertyDetailsFragment?.homeownerUpsellSelected?.let {
                it.subscribe(
                    HomeownerUpsellConsumer(this),
                    ErrorLogConsumer
                ).disposedBy(compositeDisposable)
            }

            propertyDetailsFragment?.fullScreen?.let {
                it.subscribe(FullScreenConsumer(this)).disposedBy(compositeDisposable)
            }

            // Must happen before onActivityCreated, which reads this state to choose which sheet
            // to show.
            if (pdpContext == PdpContext.Home) {
                viewModel.homeownerToggle.updateState(OwnershipSelector.OwnershipState.Owner)
            }

            // On first setup an activity that is a TransitionPostponer postpones its own enter
            // transition; otherwise the fragment postpones only when a transitionPosition argument
            // exists, and that flag is passed to the callback.
            if (!isSetUp) {
                val postponer = activity as? TransitionPostponer
                if (postponer != null) {
                    postponer.postponeEnterTransition()
                    whenGridReady(SummaryHeightUpdater(this, postponer))
                } else {
                    val hasPosition = arguments?.containsKey("transitionPosition") ?: false

                    if (hasPosition) {
                        postponeEnterTransition()
                    }
                    whenGridReady(SummaryHeightUpdate(this, hasPosition))
                }
            }

            // Logged on every view creation that has arguments, including recreated views.
            analytics.logEvent(AnalyticsTracker.EventName.ClickEnterPdp, AnalyticsTracker.EventCategory.PropertyDetails)
        }
    }

    /**
     * Runs after onViewCreated, so both behaviors exist; exactly one sheet ends up visible, and
     * isHideable is set before the state because a non-hideable behavior does not accept
     * STATE_HIDDEN.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        if (viewModel.homeownerToggle.state == OwnershipSelector.OwnershipState.Owner) {
            propertyDetailsBottomBehavior?.isHideable = true
            propertyDetailsBottomBehavior?.state = BottomSheetBehavior.STATE_HIDDEN
            homeownerBottomBehavior?.isHideable = false
            homeownerBottomBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
        } else {
            homeownerBottomBehavior?.isHideable = true
            homeownerBottomBehavior?.state = BottomSheetBehavior.STATE_HIDDEN
            propertyDetailsBottomBehavior?.isHideable = false
            propertyDetailsBottomBehavior?.state = BottomSheetBehavior.STATE_COLLAPSED
        }
    }

    /**
     * These four wrappers pair each behavior with its own height; the shared sheetState guard
     * below applies to both sheets together.
     */
    internal fun collapseHomeownerBottomSheet() {
        collapseBottomSheet(homeownerBottomBehavior, collapsedHomeownerHeight)
    }

    internal fun collapsePropertyDetailsBottomSheet() {
        collapseBottomSheet(propertyDetailsBottomBehavior, collapsedPropertyDetailsHeight)
    }

    internal fun halfExpandHomeownerBottomSheet() {
        halfExpandBottomSheet(homeownerBottomBehavior, halfHomeownerHeight)
    }

    internal fun halfExpandPropertyDetailsBottomSheet() {
        halfExpandBottomSheet(propertyDetailsBottomBehavior, halfPropertyDetailsHeight)
    }

    /** Squares the sheet's top corners while it is fully expanded and rounds them otherwise. */
    internal fun handleStateChange(newState: Int, layout: RoundedCornerFrameLayout) {
        if (newState == BottomSheetBehavior.STATE_EXPANDED) {
            layout.setTopLeftCornerRadius(0f)
            layout.setTopRightCornerRadius(0f)
            layout.invalidate()
            // An expanded sheet turns the homeowner flag off; if the context is gone, the else
            // branch does nothing and the corners and flag keep their old values.
            viewModel.homeownerSheetEnabled = false
        } else {
            context?.resources?.let { resources ->
                val radius = resources.getDimension(R.dimen.card_corner_radius)
                layout.setTopLeftCornerRadius(radius)
                layout.setTopRightCornerRadius(radius)
                layout.invalidate()
                viewModel.homeownerSheetEnabled = true
            }
        }
    }

    internal fun hideHomeownerBottomSheet() {
        homeownerBottomBehavior?.isHideable = true
        homeownerBottomBehavior?.state = BottomSheetBehavior.STATE_HIDDEN
    }

    internal fun hidePropertyDetailsSheet() {
        propertyDetailsBottomBehavior?.isHideable = true
        propertyDetailsBottomBehavior?.state = BottomSheetBehavior.STATE_HIDDEN
    }

    /**
     * Postpones the activity transition, passes the returned result to the grid controller and
     * installs the exit shared-element callback; the Handler uses the calling thread's Looper, so
     * the runnable runs on a later pass of that loop.
     */
    internal fun onReenter(activity: AppCompatActivity, event: ReenterEvent) {
        presenter?.let { photoGridController ->
            ActivityCompat.postponeEnterTransition(photoGridController.fragment.requireActivity())
            photoGridController.onActivityReenter(event.resultCode, event.data)
            ActivityCompat.setExitSharedElementCallback(
                photoGridController.fragment.requireActivity(),
                GridSharedElementCallback(photoGridController)
            )
            Handler().post(PostponeTransitionRunnable(photoGridController))
        }
    }

    /** Sizes the half-expanded peek heights from the measured summary views. */
    internal fun setupSummaryHeight() {
        binding.root.findViewById<ViewGroup>(R.id.homeownerSummary)?.let {
            halfHomeownerHeight = it.measuredHeight
            homeownerBottomBehavior?.peekHeight = halfHomeownerHeight
        }
        // If any of the three views is missing, the method returns after the homeowner height is
        // already applied and leaves the details height unchanged.
        val expandBar: ViewGroup = binding.root.findViewById(R.id.propertyDetailsExpandBar) ?: return
        val priceCard: ViewGroup = binding.root.findViewById(R.id.listingPriceCard) ?: return
        val overviewDetails: ViewGroup = binding.root.findViewById(R.id.overviewDetailsContainer) ?: return
        // For example, overview 400px + price card 150px + expand bar 50px gives a half height of
        // 600px.
        halfPropertyDetailsHeight = overviewDetails.measuredHeight + (priceCard.measuredHeight + expandBar.measuredHeight)
        propertyDetailsBottomBehavior?.peekHeight = halfPropertyDetailsHeight
    }

    internal fun showHomeownerBottomSheet() {
        homeownerBottomBehavior?.isHideable = false
        homeownerBottomBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
    }

    internal fun showPropertyDetailsSheet() {
        propertyDetailsBottomBehavior?.isHideable = false
        propertyDetailsBottomBehavior?.state = BottomSheetBehavior.STATE_COLLAPSED
    }

    internal fun tryShowFullScreen() {
        // Only changes the state when the sheet is not already expanded.
        if (propertyDetailsBottomBehavior?.state != BottomSheetBehavior.STATE_EXPANDED) {
            propertyDetailsBottomBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    /**
     * The guard reads one sheetState shared by both sheets, so collapsing one sheet after the
     * other was collapsed does nothing until some call sets another state.
     */
    private fun collapseBottomSheet(behavior: BottomSheetBehavior<RoundedCornerFrameLayout>?, peek: Int) {
        if (viewModel.sheetState == PropertyDetailsViewModel2.SheetState.Collapsed) return

        viewModel.sheetState = PropertyDetailsViewModel2.SheetState.Collapsed
        // Going through STATE_EXPANDED first means the final STATE_COLLAPSED assignment is a real
        // state change rather than a repeat of the current state, and it lands at the new peek
        // height.
        behavior?.state = BottomSheetBehavior.STATE_EXPANDED
        behavior?.peekHeight = peek
        behavior?.isHideable = false
        behavior?.state = BottomSheetBehavior.STATE_COLLAPSED
    }

    /**
     * Half mode is the collapsed state with a taller peek, for example 600px measured versus the
     * 60dp collapsed height; it uses the same expand-then-collapse order and the same shared
     * guard.
     */
    private fun halfExpandBottomSheet(behavior: BottomSheetBehavior<RoundedCornerFrameLayout>?, peek: Int) {
        if (viewModel.sheetState == PropertyDetailsViewModel2.SheetState.Half) return

        viewModel.sheetState = PropertyDetailsViewModel2.SheetState.Half
        behavior?.state = BottomSheetBehavior.STATE_EXPANDED
        behavior?.peekHeight = peek
        behavior?.isHideable = false
        behavior?.state = BottomSheetBehavior.STATE_COLLAPSED
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Disposing an already disposed Disposable does nothing, so the second call in onDestroy
        // has no effect.
        disposable?.dispose()
    }

    override fun onDestroyViewInternal() {}

    override fun onDestroy() {
        super.onDestroy()
        disposable?.dispose()
    }

    /**
     * Returning true consumes the back press. The checks run in this order: an enabled homeowner
     * child, then an expanded details sheet in Property context (collapsed), then a visible
     * homeowner sheet in Property context (toggled to Public). Only when none applies does it
     * store the grid position and let back proceed.
     */
    override fun shouldVeto(): Boolean {
        if (homeownerFragment?.isEnabled() == true) return true
        propertyDetailsBottomBehavior?.let {
            if (it.state == BottomSheetBehavior.STATE_EXPANDED && pdpContext == PdpContext.Property) {
                it.state = BottomSheetBehavior.STATE_COLLAPSED
                return true
            }
        }
        if (pdpContext == PdpContext.Property) {
            homeownerBottomBehavior?.let {
                if (it.state == BottomSheetBehavior.STATE_EXPANDED ||
                    it.state == BottomSheetBehavior.STATE_COLLAPSED
                ) {
                    // Back from a visible homeowner sheet returns to the public view
                    viewModel.homeownerToggle.updateState(OwnershipSelector.OwnershipState.Public)
                    return true
                }
            }
        }
        presenter?.let {
            it.photoGridViewModel?.isSelectable = false
            val intent = Intent()
            it.photoGridViewModel?.let { galleryModel ->
                val selectedIndex = it.layoutManager?.findFirstVisibleItemPosition() ?: 0
                galleryModel.selectedPosition = selectedIndex
                intent.putExtra("selectedIndex", selectedIndex)
                intent.putExtra("transitionCanceled", false)
                it.fragment.requireActivity().setResult(10001, intent)
            }
        }
        return false
    }

    /**
     * value equals the ordinal for both entries, but arguments and fromOrdinal use the ordinal.
     */
    enum class PdpContext(val value: Int) {
        Property(0), // Default property-detail
        Home(1);

        companion object {
            fun fromOrdinal(ordinal: Int): PdpContext = values().first { it.ordinal == ordinal }
        }
    }

    /** Runs [fn] once the grid has rendered and both the grid and the details are ready, also on error. */
    private fun whenGridReady(fn: () -> Unit) {
        // If the details child or the controller is null, nothing subscribes and fn never runs.
        // Each zipWith waits for both sources, so fn fires only after all three have emitted.
        propertyDetailsFragment?.let { propertyDetails ->
            presenter?.let { photoGridController ->
                Single.create<Unit> { emitter ->
                    binding.gridRecyclerView.onPreRender(PanelToggleFunction(emitter))
                }
                    .zipWith(
                        photoGridController.transitionReady,
                        BiFunction { _: Unit, _: Unit -> Unit })
                    .zipWith(
                        propertyDetails.createdSingle,
                        BiFunction { _: Unit, _: Unit -> Unit })
                    .observeOnMainSingle()
                    .subscribe(ActionConsumer(fn), ErrorLogActionConsumer(fn))
                    .disposedBy(compositeDisposable)
            }
        }
    }

    companion object {
        /**
         * Writes the keys onCreate reads, with pdp stored as its ordinal; no slug or
         * transitionPosition is written, so such instances are identified by address id.
         */
        fun createArguments(
            addressId: Long,
            selectedIndex: Int = 0,
            pdp: PdpContext = PdpContext.Property
        ) = Bundle().apply {
            putLong("addressId", addressId)
            putInt("selectedIndex", selectedIndex)
            putInt("pdpContext", pdp.ordinal)
        }

        /**
         * Preferred constructor path, since onCreate expects these arguments to be set before the
         * fragment is created.
         */
        fun newInstance(
            addressId: Long,
            selectedIndex: Int = 0,
            pdp: PdpContext = PdpContext.Property
        ) = PropertyDetailsFragment2().apply {
            arguments = createArguments(addressId, selectedIndex, pdp)
        }
    }
}
