/*
 * Runs a Google MapView for property search and makes the map, its overlays and the screens around
 * it work together. onCreate builds the combined map view model from four scoped view models,
 * creates the delegates that need it and starts streams that close the drawer and refresh property
 * visibility. onViewCreated adds the view-bound presenters, the heatmap controller and the search
 * bar child fragment, wires the tab buttons and drawer streams, then starts the MapView and asks
 * for the map. onMapReady stores the map, builds the marker manager, map service and layer
 * controller, and installs the listeners and tile loading. From then on, camera-idle, map-load,
 * filter and boundary events all pass through updateMapState.
 */
package app.map

import android.graphics.Point
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.maps.android.data.geojson.GeoJsonLayer
import app.ui.text.Optional
import app.rx.async
import app.rx.observeOnMain
import app.rx.subscribeOnIO
import com.veldavan.dal.network.services.tiles.MapStateService
import com.veldavan.veldavan.R
import app.rx.disposedBy as disposeWith
import app.analytics.AnalyticsTracker.EventName as AnalyticsEvent
import app.analytics.AnalyticsTracker.EventCategory as AnalyticsScreen
import app.map.search.SearchModel as CoordinatorServiceType
import com.veldavan.veldavan.common.modules.mapProperties.MapPropertyVisibilityService
import app.animation.Toggleable as BackPressHandler
import app.animation.Insets as FragmentAnimations
import app.animation.FragmentNavigator
import search.boundary.SearchBoundaryItem
import app.databinding2.MapSearchBinding as FragmentMapSearchBinding
import app.fragment.BaseDelegateFragment
import app.propertylist.PropertyListFragment
import app.map.MapDrawerEvents.DrawerState as DrawerContent
import app.map.MapDrawerEvents.Drawer as DrawerPosition
import app.map.MarkerDetails.MarkerDetailItem
import app.analytics.heatmap.HeatmapTracker
import app.listing.details.PropertyDetailsFormatter
import app.map.alert.MapAlertPresenter
import app.map.filters.HeatmapController
import app.map.filters.MapCallbacks as MapFragmentDelegate
import app.map.filters.SaveSearchPresenter as MapListPresenter
import app.map.filters.MapLocationController
import app.map.filters.MapLocationPresenter as MapPermissionDelegate
import app.map.filters.MapTabsPresenter as MapSearchBarAnimator
import app.map.filters.MelbevioPreviewPresenter
import app.map.filters.PropertyPreviewPresenter
import app.map.savedsearch.SavedSearchPromotionPresenter
import app.filter.ui.FiltersFragment
import app.filter.ui2.SearchFilterViewModel as SearchFiltersViewModel
import com.veldavan.veldavan.search.PropertyPreviewViewModel as MapPropertySelectionViewModel
import app.map.MapViewModel as MapSearchViewModel
import map.visibility.MapVisibilityPresenter
import app.map.marker.BaseMarker
import app.map.marker.MarkerManager
import app.place.coverage.MlsPromptPresenter
import app.map.tiles.MapTileController as MapTileViewModel
import app.search.SearchBarFragment
import com.veldavan.veldavan.common.views.TabFloatingActionButton
import app.search.SearchBarState
import app.search.SearchBarViewModel
import app.image.glide.DisplayUtils
import app.resources.style.MapService
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import app.map.tiles.MapDataResultCallable
import app.map.tiles.MapDataResultConsumer
import org.koin.core.KoinComponent
import org.koin.core.inject
import timber.log.Timber
import java.util.HashMap

/**
 * Implements the map-ready, marker-click and info-window callbacks for the map it receives, and
 * serves as a back-press handler through isEnabled. Subscriptions are added to
 * compositeDisposable.
 */
class SearchMapFragment : BaseDelegateFragment<MapFragmentDelegate>(), OnMapReadyCallback,
        KoinComponent,
        BackPressHandler, GoogleMap.OnMarkerClickListener, GoogleMap.InfoWindowAdapter {

    companion object

    /**
     * Searchbar service
     */
    private val coordinatorService: CoordinatorServiceType by inject()

    /**
     * Each update on this service's stream refreshes mapPropertyVisibilityService, through the
     * subscription made in onCreate.
     */
    private val mapStateService: MapStateService by inject()

    private val mapPropertyVisibilityService: MapPropertyVisibilityService by inject()

    /**
     * These getters look the view up again on every access through requireView, so they throw when
     * no view exists. Only use them between onCreateView and onDestroyView.
     */
    private val mapView: MapView get() = requireView().findViewById(R.id.mapView)
    private val tabFilters: TabFloatingActionButton get() = requireView().findViewById(R.id.tabFilters)
    private val tabHeatMaps: TabFloatingActionButton get() = requireView().findViewById(R.id.tabHeatMaps)
    private val tabListView: TabFloatingActionButton get() = requireView().findViewById(R.id.tabListView)
    private val propertyPreviewControl: View get() = requireView().findViewById(R.id.propertyPreviewControl)
    private val melbevioPreviewControl: View get() = requireView().findViewById(R.id.melbevioPreviewControl)
    private val currentlocationHeatmapsContainer: View get() = requireView().findViewById(R.id.currentlocationHeatmapsContainer)

    /**
     * Animator for the search bar.
     */
    private val searchBarAnimator = MapSearchBarAnimator()

    /**
     * Registered at construction, so the search bar animator is a delegate before any of those
     * added in onCreate.
     */
    init {
        addDelegate(searchBarAnimator)
    }

    /**
     * The searchbar controller.
     */
    var searchBarFragment: SearchBarFragment? = null

    /**
     * The map instance.
     */
    private var map: GoogleMap? = null

    /**
     * Read-only access to the map. It stays null until onMapReady runs with a context.
     */
    val googleMap: GoogleMap? get() = map

    var selectedMarker: BaseMarker? = null

    /**
     * Map service instance.
     */
    var mapService: MapService? = null

    /**
     * Created in onMapReady. Until then, info window requests return null and marker clicks skip
     * it.
     */
    private var mapLayerController: MapLayerController? = null

    /**
     * The filtering fragment. This stays null until it is attached.
     */
    private var filtersFragment: FiltersFragment? = null

    /**
     * The list fragment. This stays null until it is attached.
     */
    private var listFragment: PropertyListFragment? = null

    /**
     * The marker manager.
     */
    internal var mapMarkerManager: MarkerManager? = null

    /**
     * Set in onViewCreated. isEnabled asks it last, after every other back-press consumer has
     * declined.
     */
    private var heatmapController: HeatmapController? = null

    /**
     * The currently shown polygon.
     */
    var activePolygon: GeoJsonLayer? = null

    /**
     * The parcel-outline fetch for the last selected property. It is disposed before each new
     * fetch and in onDestroy, but not when the view is destroyed.
     */
    private var boundarySubscription: Disposable? = null

    /**
     * The map's view model. This is a combination of the search box's view model, the
     * search filters' view model, the property selection view model and the tile view model.
     */
    lateinit var viewModel: MapSearchViewModel

    lateinit var mapPermissionDelegate: MapPermissionDelegate

    /**
     * The current location controller delegate.
     */
    lateinit var mapCurrentLocationDelegate: MapLocationController

    /**
     * This is the layout for the fragment
     */
    private lateinit var binding: FragmentMapSearchBinding

    /**
     * Kept from onCreate so that onMapReady can tell a first start (null) from a restore, and pass
     * that flag to MapService and mapPermissionDelegate.init.
     */
    private var savedState: Bundle? = null

    private lateinit var mlsLimitedCoveragePromptDelegate: MlsPromptPresenter

    /**
     * Boundaries that arrive before the map exists, or while the fragment is detached, are
     * dropped. Otherwise the view model draws the boundary and is handed a callback that
     * recalculates the map state.
     */
    private fun handleNewSearchBoundary(boundary: Optional<SearchBoundaryItem?>) {
        val map = map ?: return
        val context = context ?: return
        viewModel.showSearchBoundary(boundary, map, context) { updateMapState(map) }
    }

    /**
     * The navigation fragment that hosts this one and shows the screens pushed over the map.
     */
    private val rootFragment: FragmentNavigator?
        get() = parentFragment as? FragmentNavigator

    /**
     * Tabs are hidden before the filters open. The cached FiltersFragment is reused when present,
     * and its tag is the one onViewCreated uses to find it again after recreation. If the parent
     * is not a FragmentNavigator nothing is shown, but the analytics event is still logged.
     */
    private fun launchFilters() {
        searchBarAnimator.hideTabs()
        rootFragment?.showFragment({ filtersFragment ?: FiltersFragment().also { filtersFragment = it } }, true,
                FragmentAnimations(R.anim.abc_fade_in, R.anim.abc_fade_out,
                        R.anim.abc_fade_in, R.anim.abc_fade_out),
                "::filtersFragment")
        viewModel.analyticsUtility.logEvent(AnalyticsEvent.ClickSearchFilterButton, AnalyticsScreen.Map)
    }

    /**
     * Works like launchFilters, with its own tag and cache. It does not hide the tabs or log an
     * event.
     */
    private fun launchListView() {
        rootFragment?.showFragment({ listFragment ?: PropertyListFragment().also { listFragment = it } }, true,
                FragmentAnimations(R.anim.abc_fade_in, R.anim.abc_fade_out,
                        R.anim.abc_fade_in, R.anim.abc_fade_out),
                "::propertyListFragment")
    }

    /**
     * Handle the map's state being updated.
     * @param map The google map.
     */
    fun updateMapState(map: GoogleMap) {
        val zoom = zoomLevel(map)
        val projection = map.projection
        // The lat/lng rectangle that encloses the visible area, after padding and rotation.
        val region: LatLngBounds = projection.visibleRegion.latLngBounds

        // Update the global map state.
        viewModel.mapStateService.update(zoom, region)

        // Mark whether the viewport has left the current search boundary.
        val vm = viewModel.searchStateHolder
        // The searching flag is only recalculated when no search is pending and a boundary exists.
        // It emits true when the visible bounds no longer intersect the boundary's bounds; for
        // example, panning the boundary fully off screen emits true, and panning back emits false.
        if (!vm.isSearchPending) {
            val cBound = vm.searchBoundary
            if (cBound != null) {
                if (region.intersectsWith(cBound.bounds)) {
                    vm.searchingSubject.onNext(false)
                } else {
                    vm.searchingSubject.onNext(true)
                }
            }
        }

        // Tell the map delegates.
        for (delegate in delegates) {
            // Delegates receive onMapReady on every state update (camera idle, map load, filter or
            // boundary change), not just once, so they must tolerate repeated calls.
            delegate.onMapReady(map)
        }
    }

    override fun onResume() {
        super.onResume()
        // MapView needs its host's lifecycle forwarded by hand. The same pattern applies in
        // onPause, onDestroyView and onViewCreated.
        mapView.onResume()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Uses view? rather than the mapView getter, because the getter's requireView would throw
        // if this runs without a view.
        val view: MapView? = view?.findViewById(R.id.mapView)
        if (view != null) {
            view.onSaveInstanceState(outState)
        }
    }

    /**
     * Here we allow delegates to participate in this fragment's lifecycle.
     * This also creates the delegates that depend on the MapSearchViewModel.
     * @param savedInstanceState Fragment bundle.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        savedState = savedInstanceState

        // Obtain our view model instances.
        val parent = parentFragment ?: this
        val searchBarViewModel = ViewModelProvider(this).get(SearchBarViewModel::class.java)
        val searchFiltersViewModel = ViewModelProvider(parent).get(SearchFiltersViewModel::class.java)
        val propertySelectionViewModel = ViewModelProvider(parent).get(MapPropertySelectionViewModel::class.java)
        val tileViewModel = ViewModelProvider(parent).get(MapTileViewModel::class.java)

        // Combine view models into the map view model
        viewModel = ViewModelProvider(this, MapSearchViewModel.MapViewModelFactory(searchBarViewModel, searchFiltersViewModel, propertySelectionViewModel, tileViewModel)).get(MapSearchViewModel::class.java)

        // Create delegates and such.
        mapPermissionDelegate = MapPermissionDelegate(this, viewModel)
        // The location controller takes the permission delegate, so the permission delegate must
        // be built first.
        mapCurrentLocationDelegate = MapLocationController(this, viewModel, mapPermissionDelegate)
        mlsLimitedCoveragePromptDelegate = MlsPromptPresenter(viewModel.searchBarViewModel)
        addDelegate(mapPermissionDelegate)
        addDelegate(mapCurrentLocationDelegate)
        addDelegate(mlsLimitedCoveragePromptDelegate)
        addDelegate(MapAlertPresenter(this, viewModel))

        // The list presenter is also passed to the saved-search promotion presenter, so it is
        // created and added first.
        val listDelegate = MapListPresenter(this, viewModel.mapFiltersViewModel)
        addDelegate(listDelegate)
        addDelegate(SavedSearchPromotionPresenter(this, listDelegate))

        // Any boundary with a non-null value closes the map drawer.
        coordinatorService.observeBoundary().filter { it.value != null }.async().subscribe {
            viewModel.mapDrawerCoordinator.setDrawerState(DrawerContent.None())
        }.disposeWith(compositeDisposable)
        mapStateService.updateObservable.async().subscribe({
            mapPropertyVisibilityService.refresh()
        }, Timber::e).disposeWith(compositeDisposable)
    }

    /**
     * Handles a back press; returns true when something on the screen consumed it.
     */
    override fun isEnabled(): Boolean {
        // Back-press consumers are checked in a fixed order: the MLS prompt, the search bar, the
        // drawer, the filters screen, the list screen, then heatmaps. The first one that handles
        // the press stops the chain.
        if (mlsLimitedCoveragePromptDelegate.isEnabled()) {
            return true
        }
        if (searchBarFragment?.isEnabled() == true) {
            return true
        }
        // Close the map drawer if it shows anything.
        val coordinator = viewModel.mapDrawerCoordinator
        if (coordinator.drawerState.value !is DrawerContent.None) {
            coordinator.drawerState.onNext(DrawerContent.None())
            return true
        }
        // Without a parent fragment there is no back stack to pop, so the press is left to the
        // caller.
        val fragmentManager = parentFragment?.childFragmentManager ?: return false
        if (fragmentManager.fragments.last() == filtersFragment) {
            val filters = filtersFragment
            // If the filters screen did not use the press itself, it animates down, and only after
            // that are the tabs shown and the stack popped. In both cases the press counts as
            // consumed.
            if (filters != null && !filters.isEnabled()) {
                filtersFragment?.animateHeightDown {
                    searchBarAnimator.showTabs()
                    fragmentManager.popBackStack()
                }
            }
            return true
        }
        if (fragmentManager.fragments.last() == listFragment) {
            searchBarAnimator.showTabs()
            fragmentManager.popBackStack()
            return true
        }
        heatmapController?.let {
            if (it.handleBackPress()) {
                return true
            }
        }
        return false
    }

    /**
     * Moves the camera so that the marker sits a bit above the centre of the view.
     */
    fun centerOnMarker(marker: Marker) {
        val map = map ?: return
        val view = view ?: return
        // The camera target is moved below the marker by 15% of the view height, which leaves the
        // marker that far above centre. For example, with a 2000 px view the offset is 300 px, so
        // the marker ends up 300 px above the middle at the current zoom.
        val offset = (view.height * 0.15).toInt()
        val projection = map.projection
        val position = marker.position
        val point: Point = projection.toScreenLocation(position)
        point.set(point.x, point.y + offset)
        val target: LatLng = map.projection.fromScreenLocation(point)
        val update = CameraUpdateFactory.newLatLngZoom(target, map.cameraPosition.zoom)
        map.animateCamera(update)
    }

    override fun getInfoContents(marker: Marker): View? = mapLayerController?.getInfoContents(marker)

    /**
     * A null marker returns false so the map's default handling runs. Markers the layer controller
     * claims, or markers without a MarkerDetails tag, stop early. Tagged markers pass through two
     * steps: first the drawer state and analytics, then the camera and selection actions.
     */
    override fun onMarkerClick(marker: Marker?): Boolean {
        if (marker == null) {
            return false
        }
        mapMarkerManager?.selectMarker(marker)
        // Any parcel outline from an earlier selection is removed before the new click is handled.
        activePolygon?.removeLayerFromMap()
        if (mapLayerController?.onMarkerClick(marker) == true) {
            return true
        }
        val tag = marker.tag as? MarkerDetails ?: return false
        val details = tag.detailItem

        val properties = HashMap<String, Any>()
        // Defaults to the property event. Only clusters switch it to the cluster event.
        var event = AnalyticsEvent.ClickSearchMapProperty
        when (details) {
            is MarkerDetailItem.SpatialSearchDetail -> {
                viewModel.mapDrawerCoordinator.setDrawerState(DrawerContent.Property())
                properties["address_id"] = details.spatialSearchDetails.address.id
            }
            is MarkerDetailItem.BuildingDetail -> {
                mapCurrentLocationDelegate.melbevioPreviewPresenter?.bindBuilding(details.building)
                viewModel.mapDrawerCoordinator.setDrawerState(DrawerContent.Building())
                // A building of one home is that home's listing.
                val listing = details.building.properties.singleOrNull()
                if (listing != null) {
                    properties["address_id"] = listing.address.id
                }
            }
            is MarkerDetailItem.ClusterDetail -> {
                viewModel.mapDrawerCoordinator.setDrawerState(DrawerContent.None())
                event = AnalyticsEvent.ClickSearchMapCluster
            }
        }
        // For clusters the properties map is empty.
        viewModel.analyticsUtility.logEvent(event, AnalyticsScreen.Map, properties)

        when (details) {
            is MarkerDetailItem.SpatialSearchDetail -> {
                centerOnMarker(marker)
                viewModel.mapPropertySelectionViewModel.selectProperty(details.spatialSearchDetails)
                val map = map
                if (map != null) {
                    // Disposing the earlier fetch stops a slower, older response from drawing its
                    // parcel over the newer selection.
                    boundarySubscription?.dispose()
                    val id = details.spatialSearchDetails.address.id
                    // The overlay is added only when one can be built. If createParcelOverlay
                    // returns null, activePolygon becomes null.
                    boundarySubscription = viewModel.fetchParcelProperty(id)
                            .subscribeOnIO().observeOnMain()
                            .subscribe({ property ->
                                activePolygon = PropertyDetailsFormatter.createParcelOverlay(property, map)?.also { it.addLayerToMap() }
                            }, Timber::e)
                }
            }
            is MarkerDetailItem.BuildingDetail -> centerOnMarker(marker)
            is MarkerDetailItem.ClusterDetail -> {
                val map = map
                if (map != null) {
                    // Zoom in one level past the current one on the cluster.
                    val update = CameraUpdateFactory.newLatLngZoom(marker.position, Math.ceil(map.cameraPosition.zoom.toDouble()).toFloat() + 1.0F)
                    map.animateCamera(update)
                }
            }
        }
        // Returning true for every tagged marker stops the map's default behaviour of opening an
        // info window and centring on the marker.
        return true
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        // The binding is kept for onViewCreated, which reads the bottom sheet and the visibility
        // view from it.
        binding = FragmentMapSearchBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Pick up fragments that are already attached.
        parentFragment?.let {
            // After recreation, the screens already attached are recovered by tag, so that
            // isEnabled's identity checks against fragments.last() still match them.
            val fragment = it.childFragmentManager.findFragmentByTag("::propertyListFragment")
            if (fragment != null && fragment is PropertyListFragment) {
                listFragment = fragment
            }
        }

        parentFragment?.let {
            val fragment = it.childFragmentManager.findFragmentByTag("::filtersFragment")
            if (fragment != null && fragment is FiltersFragment) {
                filtersFragment = fragment
                // Hiding the tabs is posted to the root view's queue, so it runs after the current
                // view setup has finished.
                binding.root.post {
                    searchBarAnimator.hideTabs()
                }
            }
        }

        // Create map delegates and add as fragment delegates.
        PropertyPreviewPresenter(viewModel, propertyPreviewControl).apply {
            // The location controller keeps both preview presenters. onMarkerClick reaches the
            // building preview through it.
            mapCurrentLocationDelegate.propertyPreviewPresenter = this
            addDelegate(this)
        }
        MelbevioPreviewPresenter(this, viewModel, melbevioPreviewControl).apply {
            mapCurrentLocationDelegate.melbevioPreviewPresenter = this
            addDelegate(this)
        }

        // The heatmap controller is given callbacks so it can hide and show the tabs itself.
        val heatmaps = HeatmapController(
                viewModel,
                binding.bottomBinding,
                mapView,
                { searchBarAnimator.hideTabs() },
                { searchBarAnimator.showTabs() }
        )
        heatmapController = heatmaps
        addDelegate(heatmaps)

        super.onViewCreated(view, savedInstanceState)

        // Initialize MapView
        mapView.onCreate(savedInstanceState)
        mapView.getMapAsync(this)
        tabHeatMaps.setOnClickListener {
            // The heatmap tab only posts a drawer event. It does not change the drawer directly.
            viewModel.mapDrawerCoordinator.eventSubject.onNext(MapDrawerEvents.MapDrawerEvent.HeatmapClickEvent())
        }
        tabFilters.setOnClickListener {
            launchFilters()
        }
        tabListView.setOnClickListener {
            launchListView()
        }

        val fm = childFragmentManager
        val tag = SearchBarFragment::class.toString()
        // The search bar is found by tag or by its container and is only created when neither
        // gives a SearchBarFragment. This avoids a second search bar after recreation.
        var fragment: Fragment? = fm.findFragmentByTag(tag) ?: fm.findFragmentById(R.id.searchBarContainer)
        if (fragment == null || fragment !is SearchBarFragment) {
            fragment = SearchBarFragment()
            val tx = fm.beginTransaction()
            tx.add(R.id.searchBarContainer, fragment, tag)
            tx.commit()
        }
        val searchBar = fragment as SearchBarFragment
        searchBarFragment = searchBar
        // The location controller acts as the search bar's configuration.
        searchBar.searchBarConfig = mapCurrentLocationDelegate

        // Each location event shows the tabs again. Errors are logged.
        coordinatorService.observeLocation().async().subscribe({
            searchBarAnimator.showTabs()
        }, Timber::e).disposeWith(compositeDisposable)

        coordinatorService.observeBoundary().subscribe(::handleNewSearchBoundary, Timber::e).disposeWith(compositeDisposable)

        // Dynamic tab title
        viewModel.filtersButtonText.async().subscribe {
            tabFilters.displayText(it.value)
        }.disposeWith(compositeDisposable)

        // Closing the drawer shows the tabs, clears the marker selection and removes the parcel
        // outline. Any other drawer content hides the tabs.
        viewModel.mapDrawerCoordinator.drawerState.async().subscribe {
            if (it is DrawerContent.None) {
                searchBarAnimator.showTabs()
                mapMarkerManager?.clearSelection()
                activePolygon?.removeLayerFromMap()
            } else {
                searchBarAnimator.hideTabs()
            }
        }.disposeWith(compositeDisposable)

        // Move the search bar out of the way while the drawer is expanded.
        viewModel.mapDrawerCoordinator.drawerEvents.async().subscribe {
            if (it is DrawerPosition.Open) {
                val view = searchBarAnimator.searchBarView
                if (view != null) {
                    view.animate()
                            .translationY(-DisplayUtils.dpToPx(70.0F, view.context).toFloat())
                            .setDuration(searchBarAnimator.animationDuration)
                            .setInterpolator(AccelerateDecelerateInterpolator())
                }
            } else {
                val view = searchBarAnimator.searchBarView
                if (view != null) {
                    view.animate()
                            .translationY(0f)
                            .setDuration(searchBarAnimator.animationDuration)
                            .setInterpolator(AccelerateDecelerateInterpolator())
                }
            }
        }.disposeWith(compositeDisposable)

        val vm = MapVisibilityPresenter()
        binding.showPropertiesView.bind(vm)
        // Both overlays start invisible. onMapDrawerChanged fades them in when a drawer event
        // other than Open arrives.
        binding.showPropertiesView.alpha = 0F
        currentlocationHeatmapsContainer.alpha = 0F

        // skip(1) ignores the first drawer event, so these views stay hidden until a later event.
        viewModel.mapDrawerCoordinator.drawerEvents.skip(1).subscribe { onMapDrawerChanged(it) }.disposeWith(compositeDisposable)

        // The first search bar state is skipped. Each later state shows the tabs.
        val searchBarStates = viewModel.searchBarViewModel.searchBarState().skip(1)
        searchBarStates.async().subscribe { onSearchBarStateChanged(it) }.disposeWith(compositeDisposable)
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // Drawer state is restored after the views have their state back.
        viewModel.mapDrawerCoordinator.restore()
    }

    override fun onDestroy() {
        super.onDestroy()
        boundarySubscription?.dispose()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // the delegates learn that the map goes (as they learnt that it loaded)
        DelegatesNotifyAction(1, this).invoke()
        // Ends the MapView lifecycle together with the view. The mapView getter still works here
        // because the view has not been cleared yet.
        mapView.onDestroy()
    }

    /**
     * Returning null lets the map use its default frame and ask getInfoContents for the body.
     */
    override fun getInfoWindow(marker: Marker): View? = mapLayerController?.getInfoWindow(marker)

    override fun onPause() {
        super.onPause()
        mapView.onPause()
    }

    /**
     * Set in onMapLoadedCallback. Once the map has finished loading, the delegates are notified
     * and then the first full state update is pushed.
     */
    private fun onMapLoadedCallback(map: GoogleMap) {
        DelegatesNotifyAction(0, this).invoke()
        updateMapState(map)
    }

    private fun onMapDrawerChanged(position: DrawerPosition) {
        // The overlays are hidden while the drawer is Open and fully visible otherwise.
        val alpha = if (position is DrawerPosition.Open) 0F else 1F
        binding.showPropertiesView.animate().alpha(alpha)
        currentlocationHeatmapsContainer.animate().alpha(alpha)
    }

    private fun onSearchBarStateChanged(searchBarState: SearchBarState) {
        searchBarAnimator.showTabs()
    }

    private fun onPropertySelectionChanged() {
        // Any change in the selected property removes the current parcel outline.
        activePolygon?.removeLayerFromMap()
    }

    override fun onMapReady(map: GoogleMap) {
        // Without a context the map is never stored, so map-dependent features stay inactive.
        val context = context ?: return
        map.isBuildingsEnabled = false
        val left = DisplayUtils.dpToPx(3.0F, context)
        val top = DisplayUtils.dpToPx(100.0F, context)
        val right = DisplayUtils.dpToPx(3.0F, context)
        val bottom = DisplayUtils.dpToPx(58.0F, context)
        // Padding is 3 dp on the left and right, 100 dp at the top and 58 dp at the bottom. It
        // moves the camera centre and the map controls inward from the edges.
        map.setPadding(left, top, right, bottom)
        this.map = map

        val markerManager = MarkerManager(map, mapView, context)
        addDelegate(markerManager)
        mapMarkerManager = markerManager
        // The same marker manager is registered as a delegate and shared with the tile view model.
        viewModel.mapTileViewModel.mapMarkerManager = markerManager

        val mapService = MapService(context, map, savedState == null)
        this.mapService = mapService
        mapPermissionDelegate.init(mapService, savedState == null)

        // Camera-idle events feed updateMapState, so each pan or zoom that settles refreshes the
        // state and notifies the delegates.
        map.setOnMarkerClickListener(this@SearchMapFragment)
        map.setInfoWindowAdapter(this@SearchMapFragment)
        map.setOnMapLoadedCallback { onMapLoadedCallback(map) }
        map.setOnMapLongClickListener(MapLocationListener(this, map))
        map.setOnCameraIdleListener { updateMapState(map) }
        // Each map state loads the tiles of its region (as MapBoundsConsumer did).
        viewModel.mapStateService.updateObservable.async().subscribe({ model ->
            val tiles = viewModel.mapTileViewModel
            Single.fromCallable(MapDataResultCallable(tiles)).subscribeOnIO().observeOnMain()
                    .subscribe(MapDataResultConsumer(tiles, model.zoom, model.bounds, context), Consumer(Timber::e)).disposeWith(compositeDisposable)
        }, Timber::e).disposeWith(compositeDisposable)

        // A change of filter set recalculates the map state, and so the boundary flag and the
        // delegates' view too.
        viewModel.mapFiltersViewModel._currentFilterSet.async().subscribe { updateMapState(map) }.disposeWith(compositeDisposable)
        viewModel.mapPropertySelectionViewModel.selectionChanges.async().subscribe { onPropertySelectionChanged() }.disposeWith(compositeDisposable)

        val layerController = MapLayerController(mapService, mapView, viewModel.mapLocationTracker, context, analyticsLogger = HeatmapTracker())
        mapLayerController = layerController
        viewModel.mapFiltersViewModel.apply {
            // These filter callbacks read the current visible region, reuse the back-press chain
            // to dismiss, and recalculate the state when the boundary changes. The boundary
            // callback does nothing if the map is gone.
            currentRegionSupplier = { map.projection.visibleRegion }
            dismissHandler = { this@SearchMapFragment.isEnabled() }
            boundaryListener = { this@SearchMapFragment.map?.let { updateMapState(it) } }
        }

        // Delegates get the layer controller and map service once per onMapReady, after all
        // listeners are installed.
        for (delegate in delegates) {
            delegate.onMapLayersReady(map, layerController, mapService)
        }
    }
}
