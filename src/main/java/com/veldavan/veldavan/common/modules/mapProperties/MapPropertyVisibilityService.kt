package com.veldavan.veldavan.common.modules.mapProperties

import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

/**
 * Whether the property markers are shown on the map; the markers and the map's controls follow it.
 */
class MapPropertyVisibilityService {

    private val visibilitySubject: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(true)

    val visibilityObservable: Observable<Boolean> = visibilitySubject.hide()

    fun getCurrentVisibility(): Boolean = visibilitySubject.value ?: true

    fun updateVisibility(visible: Boolean) {
        visibilitySubject.onNext(visible)
    }

    // the map moved: markers placed since then follow the current visibility
    fun refresh() {
        visibilitySubject.onNext(getCurrentVisibility())
    }
}
