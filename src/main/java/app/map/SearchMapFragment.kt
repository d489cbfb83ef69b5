package app.map

import android.graphics.Point
import android.os.Bundle
import android.os.RemoteException
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import app.ui.text.Optional
import com.veldavan.dal.network.rx.applySchedulers
import com.veldavan.dal.network.rx.applySingleSchedulers
import com.veldavan.dal.network.services.tiles.MapStateService
import com.veldavan.veldavan.R
import com.veldavan.veldavan.common.extensions.disposeWith
import com.veldavan.veldavan.common.extensions.intersectsWith
import com.veldavan.veldavan.common.extensions.toZoom
import com.veldavan.veldavan.common.modules.analytics.events.AnalyticsEvent
import com.veldavan.veldavan.common.modules.analytics.events.AnalyticsScreen
import app.map.search.SearchModel as CoordinatorServiceType
import com.veldavan.veldavan.common.modules.mapProperties.MapPropertyVisibilityService
import com.veldavan.veldavan.common.navigation.BackPressHandler
import com.veldavan.veldavan.common.navigation.FragmentAnimations
import com.veldavan.veldavan.common.navigation.rootFragment
import app.map.filters.SearchBoundaryManager.SearchBoundary
import app.databinding2.MapSearchBinding as FragmentMapSearchBinding
import app.fragment.BaseDelegateFragment
import app.propertylist.PropertyListFragment
import com.veldavan.veldavan.map.MapDrawerCoordinator.DrawerContent
import com.veldavan.veldavan.map.MapDrawerCoordinator.DrawerPosition
import app.map.alert.MapAlertPresenter
import app.map.filters.HeatmapController
import app.map.filters.MapCallbacks as MapFragmentDelegate
import app.map.filters.SaveSearchPresenter as MapListPresenter
import app.map.filters.MapLocationController
import app.map.filters.MapLocationPresenter as MapPermissionDelegate
import com.veldavan.veldavan.map.delegates.MapSearchBarAnimator
import app.map.filters.MelbevioPreviewPresenter
import app.map.filters.PropertyPreviewPresenter
import app.map.savedsearch.SavedSearchPromotionPresenter
import app.filter.ui.FiltersFragment
import app.filter.ui2.SearchFilterViewModel as SearchFiltersViewModel
import com.veldavan.veldavan.search.PropertyPreviewViewModel as MapPropertySelectionViewModel
import app.map.MapViewModel as MapSearchViewModel
import com.veldavan.veldavan.map.layers.LayerColorProvider
import map.visibility.MapVisibilityPresenter
import app.map.marker.BaseMarker
import app.map.marker.MarkerManager
import com.veldavan.veldavan.map.melbevio.MelbevioItem
import app.place.coverage.MlsPromptPresenter
import app.map.tiles.MapTileController as MapTileViewModel
import app.search.SearchBarFragment
import app.search.SearchBarState
import app.search.SearchBarViewModel
import app.image.glide.DisplayUtils
import app.resources.style.MapService
import io.reactivex.disposables.Disposable
import kotlinx.android.synthetic.main.fragment_map_search.*
import org.koin.core.KoinComponent
import org.koin.core.inject
import timber.log.Timber
import java.util.HashMap

class SearchMapFragment : BaseDelegateFragment<MapFragmentDelegate>(), c.e.a.a.i.d,
        KoinComponent,
        BackPressHandler, c.e.a.a.i.b.f, c.e.a.a.i.b.b {

    companion object

    /**
     * Searchbar service
     */
    private val coordinatorService: CoordinatorServiceType by inject()

    private val mapStateService: MapStateService by inject()

    private val mapPropertyVisibilityService: MapPropertyVisibilityService by inject()

    /**
     * Animator for the search bar.
     */
    private val searchBarAnimator = MapSearchBarAnimator()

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
    private var map: c.e.a.a.i.b? = null

    private var selectedMarker: BaseMarker? = null

    /**
     * Map service instance.
     */
    private var mapService: MapService? = null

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
    private var mapMarkerManager: MarkerManager? = null

    private var heatmapController: HeatmapController? = null

    /**
     * The currently shown polygon.
     */
    var activePolygon: c.e.d.a.e.j.d? = null

    private var boundarySubscription: Disposable? = null

    /**
     * The map's view model. This is a combination of the search box's view model, the
     * search filters' view model, the property selection view model and the tile view model.
     */
    private lateinit var viewModel: MapSearchViewModel

    lateinit var mapPermissionDelegate: MapPermissionDelegate

    /**
     * The current location controller delegate.
     */
    lateinit var mapCurrentLocationDelegate: MapLocationController

    /**
     * This is the layout for the fragment
     */
    private lateinit var binding: FragmentMapSearchBinding

    private var savedState: Bundle? = null

    private lateinit var mlsLimitedCoveragePromptDelegate: MlsPromptPresenter

    private fun handleNewSearchBoundary(boundary: Optional<SearchBoundary>) {
        val map = map ?: return
        val context = context ?: return
        viewModel.showSearchBoundary(boundary, map, context) { updateMapState(map) }
    }

    private fun launchFilters() {
        searchBarAnimator.hide()
        rootFragment?.pushFragment({ filtersFragment ?: FiltersFragment() }, true,
                FragmentAnimations(R.anim.abc_fade_in, R.anim.abc_fade_out,
                        R.anim.abc_fade_in, R.anim.abc_fade_out),
                "::filtersFragment")
        viewModel.analyticsService.logEvent(AnalyticsEvent.ClickSearchFilterButton, AnalyticsScreen.Map)
    }

    private fun launchListView() {
        rootFragment?.pushFragment({ listFragment ?: PropertyListFragment() }, true,
                FragmentAnimations(R.anim.abc_fade_in, R.anim.abc_fade_out,
                        R.anim.abc_fade_in, R.anim.abc_fade_out),
                "::propertyListFragment")
    }

    /**
     * Handle the map's state being updated.
     * @param map The google map.
     */
    private fun updateMapState(map: c.e.a.a.i.b) {
        val zoom = map.toZoom()
        val projection = map.e()
        val region: LatLngBounds = projection.a().h

        // Update the global map state.
        viewModel.mapStateService.update(zoom, region)

        // Mark whether the viewport has left the current search boundary.
        val vm = viewModel.searchStateHolder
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
            delegate.onMapReady(map)
        }
    }

    override fun B0() {
        super.B0()
        mapView.e()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        val view: MapView? = mapView
        if (view != null) {
            val lifecycleHelper = view.c
            val delegate = lifecycleHelper.a
            if (delegate != null) {
                delegate.p(outState)
            } else {
                val pendingState = lifecycleHelper.b
                if (pendingState != null) {
                    outState.putAll(pendingState)
                }
            }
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
        mapCurrentLocationDelegate = MapLocationController(this, viewModel, mapPermissionDelegate)
        mlsLimitedCoveragePromptDelegate = MlsPromptPresenter(viewModel.searchBarViewModel)
        addDelegate(mapPermissionDelegate)
        addDelegate(mapCurrentLocationDelegate)
        addDelegate(mlsLimitedCoveragePromptDelegate)
        addDelegate(MapAlertPresenter(this, viewModel))

        val listDelegate = MapListPresenter(this, viewModel.filtersViewModel)
        addDelegate(listDelegate)
        addDelegate(SavedSearchPromotionPresenter(this, listDelegate))

        coordinatorService.searchObservable().applySchedulers().subscribe {
            viewModel.mapDrawerCoordinator.update(DrawerContent.Closed())
        }.disposeWith(compositeDisposable)
        mapStateService.getUpdateObservable().applySchedulers().subscribe({
            mapPropertyVisibilityService.refresh()
        }, Timber::e).disposeWith(compositeDisposable)
    }

    /**
     * Handles a back press; returns true when something on the screen consumed it.
     */
    override fun isEnabled(): Boolean {
        if (mlsLimitedCoveragePromptDelegate.isEnabled()) {
            return true
        }
        if (searchBarFragment?.isEnabled() == true) {
            return true
        }
        // Close the map drawer if it shows anything.
        val coordinator = viewModel.mapDrawerCoordinator
        if (coordinator.drawerState.value !is DrawerContent.Closed) {
            coordinator.drawerState.onNext(DrawerContent.Closed())
            return true
        }
        val fragmentManager = parentFragment?.childFragmentManager ?: return false
        if (fragmentManager.fragments.last() == filtersFragment) {
            val filters = filtersFragment
            if (filters != null && !filters.isEnabled()) {
                filtersFragment?.animateHeightDown {
                    searchBarAnimator.show()
                    fragmentManager.popBackStack()
                }
            }
            return true
        }
        if (fragmentManager.fragments.last() == listFragment) {
            searchBarAnimator.show()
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
    fun centerOnMarker(marker: c.e.a.a.i.k.h) {
        val map = map ?: return
        val view = view ?: return
        val offset = (view.height * 0.15).toInt()
        val projection = map.e()
        val position = marker.a()
        val point: Point = try {
            c.e.a.a.e.d.A(projection.a.y0(position)) as Point
        } catch (e: RemoteException) {
            throw c.e.a.a.i.k.o(e)
        }
        point.set(point.x, point.y + offset)
        val target: LatLng = try {
            map.e().a.G0(c.e.a.a.e.d(point))
        } catch (e: RemoteException) {
            throw c.e.a.a.i.k.o(e)
        }
        val update = c.e.a.a.d.o.s.z0(target, map.d().e)
        try {
            map.a.E0(update.a)
        } catch (e: RemoteException) {
            throw c.e.a.a.i.k.o(e)
        }
    }

    override fun g(marker: c.e.a.a.i.k.h?): View? = mapLayerController?.g(marker)

    override fun k(marker: c.e.a.a.i.k.h?): Boolean {
        if (marker == null) {
            return false
        }
        mapMarkerManager?.onMarkerClicked(marker)
        activePolygon?.a()
        if (mapLayerController?.k(marker) == true) {
            return true
        }
        val tag = marker.b() as? MarkerTag ?: return false
        val details = tag.details

        val properties = HashMap<String, Any>()
        var event = AnalyticsEvent.ClickSearchMapProperty
        when (details) {
            is MarkerTag.Details.Property -> {
                viewModel.mapDrawerCoordinator.update(DrawerContent.PropertyPreview())
                properties["address_id"] = details.property.address.id
            }
            is MarkerTag.Details.Melbevio -> {
                viewModel.mapDrawerCoordinator.update(DrawerContent.MelbevioPreview(details.item))
                val listing = details.item as? MelbevioItem.Listing
                if (listing != null) {
                    properties["address_id"] = listing.addressId
                }
            }
            is MarkerTag.Details.Cluster -> {
                viewModel.mapDrawerCoordinator.update(DrawerContent.Closed())
                event = AnalyticsEvent.ClickSearchMapCluster
            }
        }
        viewModel.analyticsService.logEvent(event, AnalyticsScreen.Map, properties)

        when (details) {
            is MarkerTag.Details.Property -> {
                centerOnMarker(marker)
                viewModel.mapPropertySelectionViewModel.selectProperty(details.property)
                val map = map
                if (map != null) {
                    boundarySubscription?.dispose()
                    val id = details.property.address.id
                    boundarySubscription = viewModel.parcelService.fetchParcel(id)
                            .applySingleSchedulers()
                            .subscribe({ geoJson ->
                                activePolygon = c.e.d.a.e.j.d(map, geoJson).also { it.b() }
                            }, Timber::e)
                }
            }
            is MarkerTag.Details.Melbevio -> centerOnMarker(marker)
            is MarkerTag.Details.Cluster -> {
                val map = map
                if (map != null) {
                    // Zoom in one level past the current one on the cluster.
                    val update = c.e.a.a.d.o.s.z0(marker.a(), Math.ceil(map.d().e.toDouble()).toFloat() + 1.0F)
                    try {
                        map.a.E0(update.a)
                    } catch (e: RemoteException) {
                        throw c.e.a.a.i.k.o(e)
                    }
                }
            }
        }
        return true
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        binding = FragmentMapSearchBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Pick up fragments that are already attached.
        parentFragment?.let {
            val fragment = it.childFragmentManager.findFragmentByTag("::propertyListFragment")
            if (fragment != null && fragment is PropertyListFragment) {
                listFragment = fragment
            }
        }

        parentFragment?.let {
            val fragment = it.childFragmentManager.findFragmentByTag("::filtersFragment")
            if (fragment != null && fragment is FiltersFragment) {
                filtersFragment = fragment
                binding.root.post {
                    searchBarAnimator.hide()
                }
            }
        }

        // Create map delegates and add as fragment delegates.
        PropertyPreviewPresenter(viewModel, propertyPreviewControl).apply {
            mapCurrentLocationDelegate.propertyPreviewPresenter = this
            addDelegate(this)
        }
        MelbevioPreviewPresenter(this, viewModel, melbevioPreviewControl).apply {
            mapCurrentLocationDelegate.melbevioPreviewPresenter = this
            addDelegate(this)
        }

        val heatmaps = HeatmapController(
                viewModel,
                binding.heatmapsLayout,
                mapView,
                { searchBarAnimator.hide() },
                { searchBarAnimator.show() }
        )
        heatmapController = heatmaps
        addDelegate(heatmaps)

        super.onViewCreated(view, savedInstanceState)

        // Initialize MapView
        mapView.b(savedInstanceState)
        mapView.a(this)
        tabHeatMaps.setOnClickListener {
            heatmapController?.expand()
        }
        tabFilters.setOnClickListener {
            launchFilters()
        }
        tabListView.setOnClickListener {
            launchListView()
        }

        val fm = childFragmentManager
        val tag = SearchBarFragment::class.toString()
        var fragment: Fragment? = fm.findFragmentByTag(tag) ?: fm.findFragmentById(R.id.searchBarContainer)
        if (fragment == null || fragment !is SearchBarFragment) {
            fragment = SearchBarFragment()
            val tx = fm.beginTransaction()
            tx.add(R.id.searchBarContainer, fragment, tag)
            tx.commit()
        }
        val searchBar = fragment as SearchBarFragment
        searchBarFragment = searchBar
        searchBar.searchBarConfig = mapCurrentLocationDelegate

        viewModel.searchLocation.applySchedulers().subscribe({
            searchBarAnimator.show()
        }, Timber::e).disposeWith(compositeDisposable)

        viewModel.searchBoundary.subscribe(::handleNewSearchBoundary, Timber::e).disposeWith(compositeDisposable)

        // Dynamic tab title
        viewModel.filtersButtonText.applySchedulers().subscribe {
            tabFilters.displayText(it.value)
        }.disposeWith(compositeDisposable)

        viewModel.mapDrawerCoordinator.drawerState.applySchedulers().subscribe {
            if (it is DrawerContent.Closed) {
                searchBarAnimator.show()
                mapMarkerManager?.clearSelection()
                activePolygon?.a()
            } else {
                searchBarAnimator.hide()
            }
        }.disposeWith(compositeDisposable)

        // Move the search bar out of the way while the drawer is expanded.
        viewModel.mapDrawerCoordinator.drawerPosition().applySchedulers().subscribe {
            if (it is DrawerPosition.Expanded) {
                val view = searchBarAnimator.searchBarContainer
                if (view != null) {
                    view.animate()
                            .translationY(-DisplayUtils.dpToPixels(70.0F, searchBarAnimator.resources).toFloat())
                            .setDuration(searchBarAnimator.animationDuration)
                            .setInterpolator(AccelerateDecelerateInterpolator())
                }
            } else {
                val view = searchBarAnimator.searchBarContainer
                if (view != null) {
                    view.animate()
                            .translationY(0f)
                            .setDuration(searchBarAnimator.animationDuration)
                            .setInterpolator(AccelerateDecelerateInterpolator())
                }
            }
        }.disposeWith(compositeDisposable)

        viewModel.tabState.applySchedulers().subscribe { show ->
            if (show)
                searchBarAnimator.show()
            else
                searchBarAnimator.hide()
        }.disposeWith(compositeDisposable)

        val vm = MapVisibilityPresenter()
        binding.showPropertiesView.bind(vm)
        binding.showPropertiesView.alpha = 0F
        binding.currentlocationHeatmapsContainer.alpha = 0F

        viewModel.mapDrawerCoordinator.drawerPosition().skip(1).subscribe { onMapDrawerChanged(it) }.disposeWith(compositeDisposable)

        val searchBarStates = viewModel.searchBarViewModel.states().skip(1)
        searchBarStates.applySchedulers().subscribe { onSearchBarStateChanged(it) }.disposeWith(compositeDisposable)
    }

    override fun G0(savedInstanceState: Bundle?) {
        super.G0(savedInstanceState)
        viewModel.mapDrawerCoordinator.restore()
    }

    override fun q0() {
        super.q0()
        boundarySubscription?.dispose()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mapView.c()
    }

    override fun s(marker: c.e.a.a.i.k.h?): View? = mapLayerController?.s(marker)

    override fun x0() {
        super.x0()
        mapView.d()
    }

    private fun onMapLoadedCallback(map: c.e.a.a.i.b) {
        updateMapState(map)
    }

    private fun onMapDrawerChanged(position: DrawerPosition) {
        val alpha = if (position is DrawerPosition.Expanded) 0F else 1F
        binding.showPropertiesView.animate().alpha(alpha)
        binding.currentlocationHeatmapsContainer.animate().alpha(alpha)
    }

    private fun onSearchBarStateChanged(searchBarState: SearchBarState) {
        searchBarAnimator.show()
    }

    private fun onPropertySelectionChanged() {
        activePolygon?.a()
    }

    override fun u(map: c.e.a.a.i.b) {
        val context = context ?: return
        try {
            map.a.R(false)
        } catch (e: RemoteException) {
            throw c.e.a.a.i.k.o(e)
        }
        val left = DisplayUtils.dpToPx(3.0F, context)
        val top = DisplayUtils.dpToPx(100.0F, context)
        val right = DisplayUtils.dpToPx(3.0F, context)
        val bottom = DisplayUtils.dpToPx(58.0F, context)
        try {
            map.a.s0(left, top, right, bottom)
        } catch (e: RemoteException) {
            throw c.e.a.a.i.k.o(e)
        }
        this.map = map

        val markerManager = MarkerManager(map, mapView, context)
        addDelegate(markerManager)
        mapMarkerManager = markerManager
        viewModel.tileViewModel.attachMarkerManager(markerManager)

        val mapService = MapService(context, map, savedState == null)
        this.mapService = mapService
        mapPermissionDelegate.init(mapService, savedState == null)

        viewModel.mapServiceProvider = { mapService }
        map.k(this@SearchMapFragment)
        map.h(this@SearchMapFragment)
        try {
            map.a.M(c.e.a.a.i.v { onMapLoadedCallback(map) })
        } catch (e: RemoteException) {
            throw c.e.a.a.i.k.o(e)
        }
        map.j { updateMapState(map) }

        viewModel.filterSetUpdates.applySchedulers().subscribe { updateMapState(map) }.disposeWith(compositeDisposable)
        viewModel.mapPropertySelectionViewModel.selectionChanges.applySchedulers().subscribe { onPropertySelectionChanged() }.disposeWith(compositeDisposable)

        val layerController = MapLayerController(mapService, mapView, viewModel.heatmapLayerModel, context, colorProvider = LayerColorProvider())
        mapLayerController = layerController
        viewModel.filtersViewModel.apply {
            getMapVisibleRegion = { map.e().a() }
            finishAction = { this@SearchMapFragment.isEnabled() }
            updateMapBoundingBox = { this@SearchMapFragment.map?.let { updateMapState(it) } }
        }

        for (delegate in delegates) {
            delegate.onMapLayersReady(map, layerController, mapService)
        }
    }
}
