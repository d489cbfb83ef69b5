/*
 * Shows schools as a heat map tile layer and as clickable map markers. fetchData loads a tile's
 * schools from a shared 24-hour cache or the heat map client, keeps those valid for the layer, and
 * queues a marker for each school not yet marked. It returns only the selected school, so tile
 * painting is limited to that school. A marker click stores the selection and fires
 * onSelectionChanged. dispose sets ended, so marker tasks still queued add nothing afterwards.
 */
package app.heatmap.layer

import android.content.Context
import android.graphics.Paint
import android.os.Handler
import android.os.Looper
import android.view.View
import app.map.SchoolInfoView
import app.map.marker.MarkerManager
import app.map.marker.SchoolMarker
import app.map.scale.SchoolScale
import app.resources.style.MapService
import app.rx.subscribeOnIoSingle
import app.scale.TileKey
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.common.cache.Cache
import com.google.common.cache.CacheBuilder
import com.veldavan.dal.network.services.heatmap.models.Layer
import com.veldavan.dal.network.services.heatmap.models.School
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit
import timber.log.Timber

class SchoolTileOverlay(layer: Layer,
                        private val mapService: MapService,
                        mapView: MapView,
                        scaleSubject: io.reactivex.subjects.Subject<LayerScaleConfig>,
                        context: Context) : HeatMapLayer<School>(layer, context), Refreshable, GoogleMap.OnMarkerClickListener,
        GoogleMap.InfoWindowAdapter {

    override val isLineEnabled: Boolean = true

    /**
     * Picks the paint by the index of the band that holds the rank. For example, rank 45 falls in
     * 40..59, which is index 2. A null rank, or one outside 0..100, gives a null paint.
     */
    override fun fillColor(data: School): Paint? = data.rank?.let { intValue ->
        SchoolTileOverlay.tileRanges.withIndex().find { intValue in it.value }?.let { range ->
            paintForIndex(range.index)
        }
    }

    companion object {
        /**
         * Lives in the companion, so every overlay instance shares it. It is keyed by tile x, y
         * and z, and each entry expires 24 hours after it was written.
         */
        private val schoolCache: Cache<TileKey, List<School>> = CacheBuilder.newBuilder().expireAfterWrite(24L, TimeUnit.HOURS).build<TileKey, List<School>>()
        /**
         * There are five bands, and the last one includes 100.
         */
        val tileRanges: List<IntRange> = listOf(0..19, 20..39, 40..59, 60..79, 80..100)
    }

    private val markerController: MarkerManager = MarkerManager(mapService.map, mapView, context)
    /**
     * Keyed by school id. fetchData may run off the main thread and read this map while
     * addSchoolMarker writes to it on the main thread, so the map must be concurrent.
     */
    private val schoolMarkers = ConcurrentHashMap<String, School>()

    init {
        scaleSubject.onNext(LayerScaleConfig(layer, SchoolScale(context), this.palette))
    }

    private var selectedSchoolId: String? = null
    private val minZoom = 10
    /**
     * Checked by addSchoolMarker, so a marker task posted before dispose but run after it has no
     * effect.
     */
    var ended = false
    var onSelectionChanged: (() -> Unit)? = null

    /**
     * Reads back the School that addSchoolMarker stored as the marker's tag. Markers without a
     * School tag get null.
     */
    override fun getInfoContents(marker: Marker): View? = (marker.tag as? School)?.let { SchoolInfoView(it, context) }

    /**
     * Returning null here makes the map call getInfoContents and place its view inside the default
     * info window frame.
     */
    override fun getInfoWindow(marker: Marker): View? = null

    override val maxZoom: Int get() = minZoom

    override fun dispose() {
        Timber.d("Ending display")
        ended = true
        markerController.clear()
        markerController.onDetach()
    }

    override fun fetchData(x: Int, y: Int, z: Int): List<School> {
        Timber.d("Requesting school tile data:  ($x, $y, $z")
        val key = TileKey(x, y, z)
        // On a cache miss this blocks the calling thread until the request finishes, and it caches
        // the result even when the list is empty. If blockingGet throws, nothing is cached and the
        // error propagates.
        val allSchools = schoolCache.getIfPresent(key) ?: heatMapClient.getTilesForType(x, y, z).subscribeOnIoSingle().blockingGet().also { schoolCache.put(key, it) }
        val filtered = allSchools.filter { it.isValidForLayer(layer) }
        val itr = filtered.iterator()
        while (itr.hasNext()) {
            val t = itr.next()
            // A school whose marker already exists is skipped. The id is recorded only when
            // addSchoolMarker actually runs.
            if (!schoolMarkers.containsKey(t.id)) {
                // markers are only added on the main thread
                if (Looper.getMainLooper() == Looper.myLooper()) {
                    addSchoolMarker(t)
                } else {
                    // Off the main thread, a task is posted to the main looper for each new
                    // school.
                    Handler(Looper.getMainLooper()).post(SchoolMarkerTask(this, t))
                }
            }
        }
        // With no selection, nothing matches and the list is empty.
        return filtered.filter { it.id == selectedSchoolId }
    }

    /**
     * The controller always receives the marker. Returning false lets the map do its default
     * handling. For example, clicking marker A when it is not selected stores A, fires the
     * callback and returns true; clicking A again returns false, so the map opens its info window.
     */
    override fun onMarkerClick(marker: Marker): Boolean {
        markerController.selectMarker(marker)
        val school = (marker.tag as? School).takeIf { it?.id != selectedSchoolId }
        if (school?.id != null) {
            selectedSchoolId = school.id
            onSelectionChanged?.invoke()
            return true
        }
        return false
    }

    override val alpha: Int? = 40

    /**
     * Must run on the main thread. The anchor fractions put the pin's horizontal centre and a
     * point 89% down the image on the position.
     */
    fun addSchoolMarker(t: School) {
        if (ended) return
        // This same lambda sets the initial icon and is passed to SchoolMarker.
        val bitmapDescriptorGenerator: (Int) -> BitmapDescriptor = { mapService.getBitmapDescriptor(it) }
        val options = MarkerOptions()
        options.position(LatLng(t.latitude, t.longitude))
        options.anchor(0.5f, 0.89f)
        options.icon(bitmapDescriptorGenerator(SchoolMarker.pinForScore(t.rank)))
        // The tag lets getInfoContents and onMarkerClick recover the School from the marker.
        markerController.addHolder(SchoolMarker(t, bitmapDescriptorGenerator, options)).tag = t
        schoolMarkers[t.id] = t
    }
}
