/*
 * Creates the lot, map and toggle view models for one property and turns each map tab change into
 * a data-binding change notification. bindProperty must run before the lateinit models are read;
 * every call replaces them along with the tab subscription, and onCleared drops that subscription.
 */
package app.heatmap.sheet

import app.map.entry.PropertyMapEntry
import app.map.selection.PropertySelection
import app.map.toggle.MapToggleViewModel
import app.map.toggle.MapToggleViewModel.MapTab
import app.base.BaseViewModel
import app.rx.disposedBy
import com.veldavan.dal.network.services.propertyService.models.Property
import io.reactivex.functions.Consumer

class MapController : BaseViewModel() {

    lateinit var lotViewModel: PropertySelection
    lateinit var mapViewModel: PropertyMapEntry
    lateinit var mapToggleViewModel: MapToggleViewModel

    val stateHolder: HeatmapViewModel =
        HeatmapViewModel()

    val disposables = io.reactivex.disposables.CompositeDisposable()

    override fun onCleared() {
        disposables.clear()
    }

    fun bindProperty(property: Property, initialState: MapTab = MapTab.MAP_VIEW) {
        lotViewModel = PropertySelection(property)

        mapToggleViewModel = MapToggleViewModel(property)
        mapViewModel = PropertyMapEntry(property, mapToggleViewModel)

        // Indices follow the tab order in MapToggleViewModel, where 0 is Lot, 1 is Map View and 2
        // is Street View.
        when (initialState) {
            MapTab.LOT_VIEW -> mapToggleViewModel.tabs.selection.selectAt(0)
            MapTab.MAP_VIEW -> mapToggleViewModel.tabs.selection.selectAt(1)
            else -> mapToggleViewModel.tabs.selection.selectAt(2)
        }

        // The previous property's toggle stops calling notifyChange before the new one subscribes.
        disposables.clear()

            // stateObservable is backed by a BehaviorSubject, so notifyChange also runs once right
            // away with the current tab.
            mapToggleViewModel.stateObservable
                .subscribe(Consumer<MapTab> { notifyChange() },
                    FunctionConsumer2(MapControllerErrorLogger)).disposedBy(disposables)
    }
}
