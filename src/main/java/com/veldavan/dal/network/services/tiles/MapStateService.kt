/*
 * Publishes the latest map zoom and bounds; new subscribers to updateObservable first receive the
 * most recent update.
 */
package com.veldavan.dal.network.services.tiles

import androidx.annotation.Keep
import app.map2.MapUpdateModel
import com.google.android.gms.maps.model.LatLngBounds
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

@Keep
class MapStateService {

    private val updateSubject : BehaviorSubject<MapUpdateModel> = BehaviorSubject.create()
    /**
     * hide() stops subscribers from casting back and emitting into the subject.
     */
    val updateObservable : Observable<MapUpdateModel> = updateSubject.hide()

    fun update(zoom: Int, bounds: LatLngBounds) {
        updateSubject.onNext(MapUpdateModel(zoom, bounds))
    }
}
