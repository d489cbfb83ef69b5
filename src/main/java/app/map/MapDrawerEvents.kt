package app.map

import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

/**
 * The drawers over the search map: the preview drawer (a building or a property, or none) and the
 * heat-map drawer, which opens on a heat-map click event and closes on a heat-map closed event.
 */
class MapDrawerEvents {

    /** What the preview drawer shows. */
    sealed class DrawerState {
        class None : DrawerState()
        class Building : DrawerState()
        class Property : DrawerState()
    }

    /** Whether the heat-map drawer is open. */
    sealed class HeatmapDrawerState {
        class None : HeatmapDrawerState()
        class Open : HeatmapDrawerState()
    }

    /** A bottom sheet that can be closed by the user. */
    enum class Sheet { Building, Property }

    /** Events sent to the drawers. */
    sealed class MapDrawerEvent {
        class HeatmapClickEvent : MapDrawerEvent()
        class HeatmapClosed : MapDrawerEvent()
    }

    /** The preview drawer, open or closed. */
    sealed class Drawer {
        class Open : Drawer()
        class Closed : Drawer()
    }

    val drawerState: BehaviorSubject<DrawerState> = BehaviorSubject.createDefault(DrawerState.None())

    val eventSubject: PublishSubject<MapDrawerEvent> = PublishSubject.create()

    /** Open while the preview drawer shows a building or a property. */
    val drawerEvents: Observable<Drawer> =
        drawerState.map { if (it is DrawerState.None) Drawer.Closed() else Drawer.Open() }

    fun setDrawerState(state: DrawerState) {
        drawerState.onNext(state)
    }

    fun events(): Observable<MapDrawerEvent> = eventSubject.hide()

    /** Sends the current drawer state again, for views restored from a saved state. */
    fun restore() {
        drawerState.value?.let { drawerState.onNext(it) }
    }

    /** Open from a heat-map click event until a heat-map closed event; closed at first. */
    fun heatmapDrawerState(): Observable<HeatmapDrawerState> =
        eventSubject
            .map { if (it is MapDrawerEvent.HeatmapClickEvent) HeatmapDrawerState.Open() else HeatmapDrawerState.None() }
            .startWith(HeatmapDrawerState.None())
}
