/*
 * Keeps the selected map tab in a BehaviorSubject that the tab callbacks update. Callers read it
 * as a stream through stateObservable or at once through currentState.
 */
package app.map.toggle

import androidx.databinding.BaseObservable
import com.veldavan.dal.network.services.propertyService.models.Property
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import tabs.selector.TabSelectorModel
import tabs.selector.tab.TabViewModel

/**
 * The map tab toggle: holds the selected tab (lot, map view or street view)
 * and the tab selector that changes it.
 */
class MapToggleViewModel(property: Property) : BaseObservable() {
    enum class MapTab {
        LOT_VIEW,
        MAP_VIEW,
        STREET_VIEW,
    }

    /**
     * Starts at LOT_VIEW, so subscribers and currentState have a value before any tab is selected.
     */
    private val stateSubject = BehaviorSubject.createDefault(MapTab.LOT_VIEW)

    /**
     * hide() gives callers only a stream to read, not a subject they could push states into.
     */
    val stateObservable: Observable<MapTab> = stateSubject.hide()

    val currentState: MapTab
        get() {
            return stateSubject.value ?: MapTab.LOT_VIEW
        }

    /**
     * The list order gives the indices that MapController.bindProperty selects.
     */
    val tabs = TabSelectorModel.create(listOf(
        TabViewModel(
            text = "Lot",
            onSelect = { stateSubject.onNext(MapTab.LOT_VIEW) }
        ),
        TabViewModel(
            text = "Map View",
            onSelect = { stateSubject.onNext(MapTab.MAP_VIEW) }
        ),
        TabViewModel(
            text = "Street View",
            onSelect = { stateSubject.onNext(MapTab.STREET_VIEW) }
        )
    ))
}
