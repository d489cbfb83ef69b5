package app.map.toggle

import com.veldavan.dal.network.services.propertyService.models.Property
import tabs.selector.TabSelectorModel
import tabs.selector.tab.TabViewModel

/**
 * The map tab toggle: holds the selected tab (lot, map view or street view)
 * and the tab selector that changes it.
 */
class MapToggleViewModel(property: Property) : r0.k.a() {
    enum class MapTab {
        LOT_VIEW,
        MAP_VIEW,
        STREET_VIEW,
    }

    private val stateSubject = s0.a.l0.a.d(MapTab.LOT_VIEW)

    val stateObservable: s0.a.n<MapTab> = stateSubject.hide()

    val currentState: MapTab
        get() {
            return stateSubject.e() ?: MapTab.LOT_VIEW
        }

    val tabs = TabSelectorModel.FACTORY.create(listOf(
        TabViewModel(
            name = "Lot",
            delegate = { stateSubject.onNext(MapTab.LOT_VIEW) }
        ),
        TabViewModel(
            name = "Map View",
            delegate = { stateSubject.onNext(MapTab.MAP_VIEW) }
        ),
        TabViewModel(
            name = "Street View",
            delegate = { stateSubject.onNext(MapTab.STREET_VIEW) }
        )
    ))
}
