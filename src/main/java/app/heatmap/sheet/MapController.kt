package app.heatmap.sheet

import app.map.entry.PropertyMapEntry
import app.map.selection.PropertySelection
import app.map.toggle.MapToggleViewModel
import app.map.toggle.MapToggleViewModel.MapTab
import app.viewmodel.BaseViewModel
import c.e.a.a.d.o.s
import com.veldavan.dal.network.services.propertyService.models.Property
import s0.a.e0.f

class MapController : BaseViewModel() {

    lateinit var lotViewModel: PropertySelection
    lateinit var mapViewModel: PropertyMapEntry
    lateinit var mapToggleViewModel: MapToggleViewModel

    val stateHolder: HeatmapViewModel =
        HeatmapViewModel()

    val disposables = s0.a.c0.b()

    override fun onCleared() {
        disposables.e()
    }

    fun bindProperty(property: Property, initialState: MapTab = MapTab.MAP_VIEW) {
        lotViewModel = PropertySelection(property)

        mapToggleViewModel = MapToggleViewModel(property)
        mapViewModel = PropertyMapEntry(property, mapToggleViewModel)

        when (initialState) {
            MapTab.LOT_VIEW -> mapToggleViewModel.tabs.selection.c(0)
            MapTab.MAP_VIEW -> mapToggleViewModel.tabs.selection.c(1)
            else -> mapToggleViewModel.tabs.selection.c(2)
        }

        disposables.e()

        s.Y(
            mapToggleViewModel.stateObservable
                .subscribe(f<MapTab> { notifyChange() },
                    FunctionConsumer2(MapControllerErrorLogger)), disposables)
    }
}
