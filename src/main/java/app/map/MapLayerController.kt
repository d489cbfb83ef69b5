/*
 * Wires tile overlays onto the map: a subscription to the layer source swaps the one selected
 * overlay whenever a non-null layer arrives, while the parcel and MLS overlays are added once in
 * init according to Config. Each new layer removes and disposes the previous overlay, builds a
 * heatmap or school provider, adds it as a tile overlay and logs one analytics event. The shown
 * layer's scale config flows through visibleRange, shared with the layer source and handed to each
 * provider. Marker clicks and info windows go to the selected provider when it implements the
 * matching map interface.
 */
package app.map

import android.content.Context
import android.view.View
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.TileOverlay
import com.google.android.gms.maps.model.TileOverlayOptions
import com.veldavan.dal.network.services.heatmap.models.Layer
import app.filter.cache.FilterRepository
import app.place.coverage.PlaceCoverageManager
import app.analytics.heatmap.HeatmapActions
import app.heatmap.layer.HeatMapLayer
import app.heatmap.layer.HeatMapOverlay
import app.heatmap.layer.LayerScaleConfig
import app.heatmap.layer.MlsCoverageLayer
import app.heatmap.layer.ParcelLayer
import app.heatmap.layer.Refreshable
import app.heatmap.layer.SchoolTileOverlay
import app.resources.style.MapService
import app.rx.observeForever
import app.rx.observeOnMainObservable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.subjects.Subject
import org.koin.core.KoinComponent
import timber.log.Timber

/**
 * Adds tile overlays to a map and keeps the overlay of the selected layer up to date
 */
class MapLayerController(
    val mapService: MapService,
    val mapView: MapView,
    private val stateRelay: MapLayerSource,
    val context: Context,
    val config: Config = Config(),
    private val analyticsLogger: HeatmapActions
) : HeatMapLayer.DataListener, GoogleMap.OnMarkerClickListener, GoogleMap.InfoWindowAdapter, KoinComponent {

    /**
     * Read only in init, so changing these flags after construction adds or removes nothing.
     */
    data class Config(
        val showMlsOverlay: Boolean = true,
        val showParcelOverlay: Boolean = true
    )

    /**
     * Resolved from Koin on first access; init touches it only when the MLS overlay is enabled.
     */
    val mapFiltersProvider: FilterRepository by lazy { getKoin().get<FilterRepository>() }
    val mlsCoverageManager: PlaceCoverageManager by lazy { getKoin().get<PlaceCoverageManager>() }

    /**
     * Scale config of whatever layer is shown.
     */
    val visibleRange: Subject<LayerScaleConfig> = stateRelay.layerConfig

    /**
     * [TileOverlay] of the selected layer
     */
    var selectedTileOverlay: TileOverlay? = null

    /**
     * Tile Overlay provider.
     * [TileProvider] and [GoogleMap.InfoWindowAdapter] and we have multiple options. So this is the selected one,
     * based on the selected layer.
     */
    var selectedLayerOverlay: Refreshable? = null


    private val disposables = CompositeDisposable()

    /**
     * Both providers are created for every controller but reach the map only when their Config
     * flag is set.
     */
    val parcelOverlay = ParcelLayer(context)
    val mlsOverlay = MlsCoverageLayer(context)
    /**
     * Stays null unless the MLS overlay was added.
     */
    internal var mlsTileOverlay: TileOverlay? = null

    init {
        disposables += this.stateRelay.currentLayer.subscribe({ layer ->
            if (layer != null) {
                // Clears the previous selection before building the next, so at most one selected
                // overlay sits on the map.
                if (selectedTileOverlay != null) {
                    selectedTileOverlay!!.isVisible = false
                    selectedTileOverlay!!.remove()
                }
                selectedTileOverlay = null
                selectedLayerOverlay?.dispose()
                selectedLayerOverlay = null

                selectedLayerOverlay = when (layer) {
                    // None publishes an empty scale config, re-emits None only when the source's
                    // value differs, and returns before any overlay is added or analytics logged.
                    Layer.None -> {
                        visibleRange.onNext(LayerScaleConfig(Layer.None))
                        if (stateRelay.currentLayer.value != Layer.None) {
                            stateRelay.currentLayer.onNext(Layer.None)
                        }
                        return@subscribe
                    }
                    // These six layers share one heatmap provider, which reads the visible region
                    // through this controller and pushes its scale to visibleRange.
                    Layer.OneYearGrowthForecast, Layer.AvgPricePerSqft, Layer.AvgPrice, Layer.CrimeAll, Layer.CrimeViolent, Layer.CrimeProperty -> {
                        HeatMapOverlay(layer, regionProvider = VisibleRegionProvider(this), scaleSubject = visibleRange, context = context)
                    }
                    Layer.Elementary, Layer.MiddleSchool, Layer.HighSchool -> {
                        SchoolTileOverlay(layer, mapService, mapView, visibleRange, context).apply {
                            // Selection changes in the school layer are passed back to this
                            // controller.
                            onSelectionChanged = SelectionChangedHandler(this@MapLayerController)
                        }
                    }
                }
                // Reached only for non-None layers, so the provider is set; the overlay is kept so
                // the next emission can remove it.
                selectedTileOverlay = mapService.map.addTileOverlay(TileOverlayOptions().tileProvider(selectedLayerOverlay!!))

                // None never reaches this point because of the early return; its branch keeps the
                // when exhaustive.
                when (layer) {
                    Layer.None -> Unit
                    Layer.OneYearGrowthForecast -> analyticsLogger.clickHeatmapHpi()
                    Layer.AvgPricePerSqft -> analyticsLogger.clickHeatmapPriceSqFt()
                    Layer.AvgPrice -> analyticsLogger.clickHeatmapAveragePrice()
                    Layer.CrimeAll -> analyticsLogger.clickHeatmapAllCrime()
                    Layer.CrimeViolent -> analyticsLogger.clickHeatmapViolentCrime()
                    Layer.CrimeProperty -> analyticsLogger.clickHeatmapPropertyCrime()
                    Layer.Elementary -> analyticsLogger.clickHeatmapElementarySchools()
                    Layer.MiddleSchool -> analyticsLogger.clickHeatmapMiddleSchools()
                    Layer.HighSchool -> analyticsLogger.clickHeatmapHighSchools()
                }
            }
        }, Timber::e)
        // Unlike the MLS overlay, the returned parcel TileOverlay is not stored.
        if (config.showParcelOverlay) {
            mapService.map.addTileOverlay(TileOverlayOptions().tileProvider(parcelOverlay))
        }
        if (config.showMlsOverlay) {
            mlsTileOverlay = mapService.map.addTileOverlay(TileOverlayOptions().tileProvider(mlsOverlay))
            // Readiness flags arrive on the main thread and each one sets the MLS overlay's
            // visibility; this subscription is not added to disposables.
            mapFiltersProvider.observeReady().observeOnMainObservable().subscribe(MlsOverlayVisibilityConsumer(this), Timber::e).observeForever()
        }
    }

    /**
     * False lets the map apply its default marker click behaviour.
     */
    override fun onMarkerClick(marker: Marker): Boolean {
        return if (selectedLayerOverlay is GoogleMap.OnMarkerClickListener)
            (selectedLayerOverlay as GoogleMap.OnMarkerClickListener).onMarkerClick(marker)
        else
            false
    }

    /**
     * Null makes the map fall back to its default contents; getInfoWindow below delegates the same
     * way.
     */
    override fun getInfoContents(marker: Marker): View? {
        return if (selectedLayerOverlay is GoogleMap.InfoWindowAdapter)
            (selectedLayerOverlay as GoogleMap.InfoWindowAdapter).getInfoContents(marker)
        else
            null
    }

    override fun getInfoWindow(marker: Marker): View? {
        return if (selectedLayerOverlay is GoogleMap.InfoWindowAdapter)
            (selectedLayerOverlay as GoogleMap.InfoWindowAdapter).getInfoWindow(marker)
        else
            null
    }


}
