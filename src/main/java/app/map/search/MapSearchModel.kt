/*
 * Keeps map search state in RxJava subjects and hands out streams for the map screen. The apply
 * methods turn a saved or recent search into one of two results: a boundary emission with a label,
 * or a camera move at a chosen zoom. Every stream except radius is switched to the main thread by
 * observeOnMainObservable. The boundary and homeowner subjects hold a current value, which
 * consumeBoundary and the homeowner stream clear after reading. resetMap pushes 0, and resetZoom
 * and selectHomeowner push 3, onto the same stream that tabBarSelection exposes.
 */
package app.map.search

import android.location.Location
import search.boundary.SearchBoundaryItem
import app.ui.text.Optional
import app.rx.observeOnMainObservable
import com.google.android.gms.maps.model.LatLng
import com.veldavan.dal.network.services.savedSearch.SavedSearch
import com.veldavan.dal.search.RecentSearch
import com.veldavan.dal.search.RecentSearchType
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import org.json.JSONObject

class MapSearchModel : SearchModel {
    private val radiusSubject: PublishSubject<Long> = PublishSubject.create()
    private val radiusObservable: Observable<Long> = radiusSubject
    private val locationSubject = PublishSubject.create<Pair<Location, Float>>()
    /**
     * Starts with an empty Optional, so the boundary getter and new subscribers see "no boundary"
     * instead of having to wait for a value.
     */
    private val boundarySubject = BehaviorSubject.createDefault<Optional<SearchBoundaryItem?>>(Optional(null))
    private val searchLabelSubject: PublishSubject<Optional<String?>> = PublishSubject.create()
    private val zoomLevelSubject: PublishSubject<Int> = PublishSubject.create()
    private val _clearMapSearchSubject = PublishSubject.create<Unit>()
    /**
     * hide() keeps callers from casting the stream back to a subject and emitting into it.
     */
    private val clearMapObservable: Observable<Unit> = _clearMapSearchSubject.hide().observeOnMainObservable()
    /**
     * Starts empty. The filter in homeownerObservable drops both this default and the reset value
     * that doOnNext pushes, so subscribers only ever receive real ids.
     */
    private val homeownerSubject: BehaviorSubject<Optional<Long?>> = BehaviorSubject.createDefault(Optional(null))
    // Emits a selected homeowner once and then resets the subject to empty
    private val homeownerObservable: Observable<Optional<Long?>> =
            homeownerSubject
            .hide()
            .filter { it.value != null }
            .doOnNext { homeownerSubject.onNext(Optional(null)) }
            .observeOnMainObservable()


    /**
     * Reads the current boundary without clearing it, unlike consumeBoundary.
     */
    override val boundary: SearchBoundaryItem?
    get() = boundarySubject.value?.value

    override fun observeLocation(): Observable<Pair<Location, Float>> {
        return locationSubject.observeOnMainObservable()
    }

    override fun observeClearMap(): Observable<Unit> {
        return clearMapObservable
    }

    override fun setRadius(radius: Long) {
        radiusSubject.onNext(radius)
    }

    override fun resetMap() {
        zoomLevelSubject.onNext(0)
    }

    override fun applySavedSearch(savedSearch: SavedSearch) {
        // The safe cast yields null when geometry is not a HashMap, and the search then takes the
        // camera-move branch instead.
        val geometry = savedSearch.geometry as? HashMap<Any, Any>
        // Both coordinates must be present. If either is null, the method returns before emitting
        // anything, not even a label.
        val center = savedSearch.centerCoordinate?.first?.let { lat -> savedSearch.centerCoordinate?.second?.let { longitude -> LatLng(lat, longitude) } }
                ?: return
        if (geometry != null) {
            val boundaryItem = SearchBoundaryItem(savedSearch.name, savedSearch.placeId,
                    JSONObject(geometry.toMap()), center)

            // Pushes zoom 0 before the boundary is emitted, so observers of both streams see the
            // reset first.
            resetMap()
            boundarySubject.onNext(Optional(boundaryItem))

            searchLabelSubject.onNext(Optional(savedSearch.name))
        } else {
            searchLabelSubject.onNext(Optional(null))
            moveCamera(center, 13f)
        }
    }

    override fun selectHomeowner(homeownerId: Long) {
        // Order of emissions: clear the map, then push 3 onto the zoom stream, then emit the
        // homeowner id.
        _clearMapSearchSubject.onNext(Unit)
        zoomLevelSubject.onNext(3)
        homeownerSubject.onNext(Optional(homeownerId))
    }

    override fun observeRadius(): Observable<Long> {
        return radiusObservable
    }

    override fun tabBarSelection(): Observable<Int> {
        return zoomLevelSubject.observeOnMainObservable()
    }

    override fun consumeBoundary(): SearchBoundaryItem? {
        // Reads the boundary and then clears it, so a second call returns null until a new
        // boundary is emitted.
        val boundary = boundarySubject.value?.value
        boundarySubject.onNext(Optional(null))

        return boundary
    }

    override fun observeBoundary(): Observable<Optional<SearchBoundaryItem?>> {
        // distinctUntilChanged drops consecutive values that Optional's equals treats as equal,
        // such as repeated empty Optionals.
        return boundarySubject.observeOnMainObservable()
                .distinctUntilChanged()
    }

    override fun applyRecentSearch(recentSearch: RecentSearch) {
        val boundary = recentSearch.geoJsonBoundaryObject
        val placeId = recentSearch.placeId
        if (boundary != null) {
            val boundaryItem = SearchBoundaryItem(recentSearch.displayAddress, placeId,
                    boundary, LatLng(recentSearch.latitude, recentSearch.longitude))

            resetMap()
            boundarySubject.onNext(Optional(boundaryItem))

            searchLabelSubject.onNext(Optional(recentSearch.displayAddress))
        } else {
            searchLabelSubject.onNext(Optional(null))
            // Takes coordinate.first as latitude and coordinate.second as longitude. The
            // exhaustive when picks the zoom: 17 for Property and 13 for every other listed type.
            moveCamera(LatLng(recentSearch.coordinate.first,
                    recentSearch.coordinate.second), when (recentSearch.type) {
                RecentSearchType.Location, RecentSearchType.Saved, RecentSearchType.FilterSet,
                RecentSearchType.PresetFilter -> 13f
                RecentSearchType.Property -> 17f
            })
        }
    }

    override fun observeHomeowner(): Observable<Optional<Long?>> {
        return homeownerObservable
    }

    override fun resetZoom() {
        zoomLevelSubject.onNext(3)
    }

    override fun observeSearchLabel(): Observable<Optional<String?>> {
        return searchLabelSubject.observeOnMainObservable()
    }

    private fun moveCamera(center: LatLng, zoomLevel: Float) {
        // Because resetMap runs here, each camera move also pushes 0 onto the zoom stream before
        // the location is emitted.
        resetMap()
        val initialLocation = Location("SEARCH")

        initialLocation.latitude = center.latitude
        initialLocation.longitude = center.longitude

        locationSubject.onNext(initialLocation to zoomLevel)
    }

    companion object
}
