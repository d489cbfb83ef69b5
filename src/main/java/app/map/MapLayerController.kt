package app.map

import android.content.Context
import android.view.View
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.TileOverlay
import com.google.android.gms.maps.model.TileOverlayOptions
import com.veldavan.dal.network.services.heatmap.models.Layer
import com.veldavan.veldavan.common.modules.mapFilters.MapFiltersProvider
import com.veldavan.veldavan.search.mls.MlsCoverageManager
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

    data class Config(
        val showMlsOverlay: Boolean = true,
        val showParcelOverlay: Boolean = true
    )

    val mapFiltersProvider: MapFiltersProvider by lazy { getKoin().get<MapFiltersProvider>() }
    val mlsCoverageManager: MlsCoverageManager by lazy { getKoin().get<MlsCoverageManager>() }

    /**
     * Scale config of whatever layer is shown.
     */
    override val visibleRange: Subject<LayerScaleConfig> = stateRelay.layerConfig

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

    val parcelOverlay = ParcelLayer(context)
    val mlsOverlay = MlsCoverageLayer(context)
    internal var mlsTileOverlay: TileOverlay? = null

    init {
        disposables += this.stateRelay.selectedLayer.subscribe({ layer ->
            if (layer != null) {
                if (selectedTileOverlay != null) {
                    selectedTileOverlay!!.isVisible = false
                    selectedTileOverlay!!.remove()
                }
                selectedTileOverlay = null
                selectedLayerOverlay?.dispose()
                selectedLayerOverlay = null

                selectedLayerOverlay = when (layer) {
                    Layer.None -> {
                        visibleRange.onNext(LayerScaleConfig(Layer.None))
                        if (stateRelay.selectedLayer.value != Layer.None) {
                            stateRelay.selectedLayer.onNext(Layer.None)
                        }
                        return@subscribe
                    }
                    Layer.AvmGrade, Layer.MedianSalePrice, Layer.RecentSales, Layer.ConnectedHomes, Layer.MedianAnnualTaxes, Layer.AvgHhi -> {
                        HeatMapOverlay(layer, visibleRegionProvider = VisibleRegionProvider(this), visibleRange = visibleRange, context = context)
                    }
                    Layer.GreatSchools, Layer.GreatSchoolsHomeValue, Layer.GreatSchoolsTrend -> {
                        SchoolTileOverlay(layer, mapService, mapView, visibleRange, context).apply {
                            onSelectionChanged = SelectionChangedHandler(this@MapLayerController)
                        }
                    }
                }
                selectedTileOverlay = mapService.map.addTileOverlay(TileOverlayOptions().tileProvider(selectedLayerOverlay!!))

                when (layer) {
                    Layer.None -> Unit
                    Layer.ConnectedHomes -> analyticsLogger.onConnectedHomesSelected()
                    Layer.RecentSales -> analyticsLogger.onRecentSalesSelected()
                    Layer.MedianAnnualTaxes -> analyticsLogger.onMedianAnnualTaxesSelected()
                    Layer.AvmGrade -> analyticsLogger.onAvmGradeSelected()
                    Layer.MedianSalePrice -> analyticsLogger.onMedianSalePriceSelected()
                    Layer.AvgHhi -> analyticsLogger.onAvgHhiSelected()
                    Layer.GreatSchoolsTrend -> analyticsLogger.onGreatSchoolsTrendSelected()
                    Layer.GreatSchoolsHomeValue -> analyticsLogger.onGreatSchoolsHomeValueSelected()
                    Layer.GreatSchools -> analyticsLogger.onGreatSchoolsSelected()
                }
            }
        }, Timber::e)
        if (config.showParcelOverlay) {
            mapService.map.addTileOverlay(TileOverlayOptions().tileProvider(parcelOverlay))
        }
        if (config.showMlsOverlay) {
            mlsTileOverlay = mapService.map.addTileOverlay(TileOverlayOptions().tileProvider(mlsOverlay))
            observeOnMainObservable( mapFiltersProvider.observeReady() ).subscribe(MlsOverlayVisibilityConsumer(this), Timber::e).observeForever()
        }
    }

    override fun onMarkerClick(marker: Marker): Boolean {
        return if (selectedLayerOverlay is GoogleMap.OnMarkerClickListener)
            (selectedLayerOverlay as GoogleMap.OnMarkerClickListener).onMarkerClick(marker)
        else
            false
    }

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
