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
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.model.LatLng
import com.veldavan.dal.network.services.heatmap.models.Layer
import com.veldavan.dal.network.services.heatmap.models.School
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit
import v0.a.a.Timber

class SchoolTileOverlay(layer: Layer,
                        private val mapService: MapService,
                        mapView: MapView,
                        scaleSubject: s0.a.l0.e<LayerScaleConfig>,
                        context: Context) : HeatMapLayer<School>(layer, context), Refreshable, c.e.a.a.i.b.f,
        c.e.a.a.i.b.b_2 {

    override fun isLineEnabled(): Boolean = true

    override fun fillColor(data: School): Paint? = data.rank?.let { intValue ->
        SchoolTileOverlay.tileRanges.withIndex().find { intValue in it.value }?.let { range ->
            paintForIndex(range.index)
        }
    }

    companion object {
        private val schoolCache: c.e.b.b.b<TileKey, List<School>> = c.e.b.b.c_2<TileKey, List<School>>().apply { b(24L, TimeUnit.HOURS) }.a()
        val tileRanges: List<IntRange> = listOf(0..19, 20..39, 40..59, 60..79, 80..100)
    }

    private val markerController: MarkerManager<School> = MarkerManager(mapService.map, mapView, context)
    private val schoolMarkers = ConcurrentHashMap<String, School>()

    init {
        scaleSubject.onNext(LayerScaleConfig(layer, SchoolScale(context), this.palette))
    }

    private var selectedSchoolId: String? = null
    private val minZoom = 10
    var ended = false
    var onSelectionChanged: (() -> Unit)? = null

    override fun g(marker: c.e.a.a.i.k.h?): View? = (marker?.b() as? School)?.let { SchoolInfoView(it, context) }

    override fun s(marker: c.e.a.a.i.k.h?): View? = null

    override fun getMaxZoom(): Int = minZoom

    override fun dispose() {
        Timber.a("Ending display")
        ended = true
        markerController.clear()
        markerController.detach()
    }

    override fun fetchData(x: Int, y: Int, z: Int): List<School> {
        Timber.a("Requesting school tile data:  ($x, $y, $z")
        val key = TileKey(x, y, z)
        val allSchools = schoolCache.a(key) ?: getHeatMapService().getTilesForType(x, y, z).subscribeOnIoSingle().blockingGet().also { schoolCache.put(key, it) }
        val filtered = allSchools.filter { it.isValidForLayer(layer) }
        val itr = filtered.iterator()
        while (itr.hasNext()) {
            val t = itr.next()
            if (!schoolMarkers.containsKey(t.id)) {
                // markers are only added on the main thread
                if (Looper.getMainLooper() == Looper.myLooper()) {
                    addSchoolMarker(t)
                } else {
                    Handler(Looper.getMainLooper()).post(SchoolMarkerTask(this, t))
                }
            }
        }
        return filtered.filter { it.id == selectedSchoolId }
    }

    override fun k(marker: c.e.a.a.i.k.h?): Boolean {
        if (marker == null) return false
        markerController.selectMarker(marker)
        val school = (marker.b() as? School).takeIf { it?.id != selectedSchoolId }
        if (school?.id != null) {
            selectedSchoolId = school.id
            onSelectionChanged?.invoke()
            return true
        }
        return false
    }

    override fun alpha(): Int? = 40

    fun addSchoolMarker(t: School) {
        if (ended) return
        val bitmapDescriptorGenerator: (Int) -> c.e.a.a.i.k.a = { mapService.getBitmapDescriptor(it) }
        val options = c.e.a.a.i.k.i()
        options.h(LatLng(t.latitude, t.longitude))
        options.h = 0.5f
        options.i = 0.89f
        options.g = bitmapDescriptorGenerator(SchoolMarker.pinSelector(t.rank))
        markerController.addHolder(SchoolMarker(t, bitmapDescriptorGenerator, options)).f(t)
        schoolMarkers[t.id] = t
    }
}
